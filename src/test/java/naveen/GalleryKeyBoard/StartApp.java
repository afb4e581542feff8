package naveen.GalleryKeyBoard;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, as Android's host would do it: launches MainActivity and prints what it shows, then
 * binds SoftKeyboard to Previewkeyboard's focused field, types -Dtext through onKey (the main looper
 * running after each key, so that key events reach the field) and prints the field.
 * Run with: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dtext="hello world"
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ViewGroup buttons = (ViewGroup) main.findViewById(R.id.style).getParent();
        for (int i = 0; i < buttons.getChildCount(); i++) {
            System.out.println("MainActivity shows: " + ((TextView) buttons.getChildAt(i)).getText());
        }

        Previewkeyboard preview = Robolectric.buildActivity(Previewkeyboard.class).setup().windowFocusChanged(true).get();
        SoftKeyboard ime = ImeHost.bind(preview.textInput);

        String text = System.getProperty("text", "hello world");
        for (char c : text.toCharArray()) {
            ime.onKey(c, null);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Typed on the keyboard: " + preview.textInput.getText());
    }
}

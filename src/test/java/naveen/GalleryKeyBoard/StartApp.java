package naveen.GalleryKeyBoard;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, as Android's host would do it: launches MainActivity and prints what it shows, then
 * binds SoftKeyboard to Previewkeyboard's field, types -Dtext through onKey and prints the field.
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

        Previewkeyboard preview = Robolectric.setupActivity(Previewkeyboard.class);
        SoftKeyboard ime = ImeHost.bind(preview.textInput);

        String text = System.getProperty("text", "hello world");
        for (char c : text.toCharArray()) {
            ime.onKey(c, null);
        }
        System.out.println("Typed on the keyboard: " + preview.textInput.getText());
    }
}

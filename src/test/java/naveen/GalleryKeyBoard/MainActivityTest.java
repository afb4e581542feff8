/*
 * Clicks each of MainActivity's three buttons in turn and checks, through the intent Robolectric
 * recorded, that the matching settings screen is started.
 */
package naveen.GalleryKeyBoard;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void buttonsOpenTheThreeScreens() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // buttons and screens are parallel arrays: the button at index i must start the class at
        // index i.
        int[] buttons = {R.id.style, R.id.color, R.id.gallery};
        Class<?>[] screens = {AppsStyleSettings.class, AppsColorSettings.class, AppsGallerySettings.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // getNextStartedActivity pops one recorded intent, so each click's intent is read
            // before the next click.
            Intent next = Shadows.shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
    }
}

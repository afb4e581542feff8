/*
 * Builds the shared panel screen with colour-specific toggle, camera and main listeners and no
 * banner listener. It then adds four colour buttons, and each one stores its number under "color"
 * and opens the preview.
 */
package naveen.GalleryKeyBoard;

import android.os.Bundle;
import android.widget.LinearLayout;

/** Picks the key text colour: Color 1..4 store "color" in "Score" (2 pink, 3 blue, 4 green, 1 plain). */
public class AppsColorSettings extends PanelActivity {

    static boolean panelTouched;
    static int selectedIndex;

    LinearLayout panel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        panel = setUpScreen(new AppsColorToggleListener(this), new ColorCameraListener(this),
                new ColorAdListener(this), null);
        String[] names = {"Plain", "Pink", "Blue", "Green"};
        // color runs 1..4 while names is 0-based, so color 3 reads names[2] and gets the label
        // "Color 3 Blue".
        for (int color = 1; color <= 4; color++) {
            addChoice(panel, "Color " + color + " " + names[color - 1], new StoreChoiceListener(this, "color", color));
        }
    }
}

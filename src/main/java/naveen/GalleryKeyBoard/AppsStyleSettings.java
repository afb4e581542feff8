/*
 * Builds the shared panel screen with the style screen's own listeners and banner listener. It
 * then adds eight buttons, "Style 1" to "Style 8", and each stores its number under "key" and
 * opens the preview.
 */
package naveen.GalleryKeyBoard;

import android.os.Bundle;
import android.widget.LinearLayout;

/** Picks the key style: Style 1..8 store "key" in "Score". */
public class AppsStyleSettings extends PanelActivity {

    static boolean toggled;
    static int toggleState;

    LinearLayout togglePanel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        togglePanel = setUpScreen(new StyleToggleListener(this), new StyleCameraListener(this),
                new StyleAdButtonListener(this), new StyleAdListener(this, this));
        for (int key = 1; key <= 8; key++) {
            addChoice(togglePanel, "Style " + key, new StoreChoiceListener(this, "key", key));
        }
    }
}

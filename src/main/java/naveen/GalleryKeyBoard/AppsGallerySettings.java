package naveen.GalleryKeyBoard;

import android.os.Bundle;
import android.widget.LinearLayout;

/** Picks the keyboard's background: its panel opens the patterns, its camera button a photo crop. */
public class AppsGallerySettings extends PanelActivity {

    static boolean toggled;
    static int toggleState;

    LinearLayout togglePanel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        togglePanel = setUpScreen(new GalleryToggleListener(this), new GalleryCameraListener(this),
                new GalleryAdButtonListener(this), new GalleryAdListener(this, this));
        addChoice(togglePanel, "Patterns", new OpenActivityListener(this, PaPatternActivity.class));
    }
}

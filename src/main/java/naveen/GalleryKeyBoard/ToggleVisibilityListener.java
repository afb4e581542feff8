/*
 * Click handler that flips the panel of Settings between visible and invisible. Before toggling,
 * it records in static Settings fields, shared by every Settings instance, that the panel was
 * touched and that index 1 is selected.
 */
package naveen.GalleryKeyBoard;

import android.util.Log;
import android.view.View;

/**
 * When toggle is pressed in the settings activity. Extracted from 
 * {@link Settings}.
 */
final class ToggleVisibilityListener implements View.OnClickListener {
    final Settings settings;
    ToggleVisibilityListener(final Settings settings){
        this.settings = settings;
    }

    @Override
    public final void onClick(final View v) {
        Settings.panelTouched = true;
        Settings.selectedIndex = 1;
        Log.d("i is",""+ Settings.selectedIndex);
        // Any state other than INVISIBLE, including GONE, leads to INVISIBLE rather than VISIBLE.
        if (settings.panel.getVisibility() == View.INVISIBLE){
            settings.panel.setVisibility(View.VISIBLE);

        }
        else{
            settings.panel.setVisibility(View.INVISIBLE);
        }
    }
}

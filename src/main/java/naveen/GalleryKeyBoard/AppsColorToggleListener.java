/*
 * Click handler that flips AppsColorSettings' panel between visible and invisible. Before
 * toggling, it records in static AppsColorSettings fields that the panel was touched and that
 * index 1 is selected.
 */
package naveen.GalleryKeyBoard;

import android.util.Log;
import android.view.View;

/**Extracted from {@link AppsColorSettings}*/
final class AppsColorToggleListener implements View.OnClickListener {

    final AppsColorSettings settings;

    AppsColorToggleListener(AppsColorSettings settings){
        this.settings = settings;
    }

    @Override
    public final void onClick(View v) {
        AppsColorSettings.panelTouched = true;
        AppsColorSettings.selectedIndex = 1;
        Log.d("i is",""+AppsColorSettings.selectedIndex);
        // Any state other than INVISIBLE, including GONE, leads to INVISIBLE rather than VISIBLE.
        if (settings.panel.getVisibility() == View.INVISIBLE)
            settings.panel.setVisibility(View.VISIBLE);
        else
            settings.panel.setVisibility(View.INVISIBLE);
    }
}

/*
 * Click handler for a menu dialog entry that opens the app named by PaPatternActivity.appPackage1,
 * or a fallback, and then closes the dialog.
 */
package naveen.GalleryKeyBoard;

import android.app.AlertDialog;
import android.view.View;

/** When launch first app in menu. Extracted from 
 * {@link PaPatternActivity}.*/

final class LaunchFirstAppListener implements View.OnClickListener {
    final PaPatternActivity activity;
    private final AlertDialog dialog;
    LaunchFirstAppListener(final PaPatternActivity activity, final AlertDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        try
        {
            // Values of 6 or fewer characters, such as an empty string, use the fixed package
            // below. A value equal to this app's own package name opens fallbackPackage instead.
            if (activity.appPackage1.length() > 6) {
                if (activity.appPackage1.equals(activity.getPackageName())) {
                    activity.openPackage(activity.fallbackPackage);
                } else {
                    activity.openPackage(activity.appPackage1);
                }
            } else {
                activity.openPackage("sampleapps.Transparent");
            }
        }
        catch(Exception e)
        {
        }
        // Any exception from openPackage is swallowed, so the dialog still closes.
        dialog.dismiss();
    }

}

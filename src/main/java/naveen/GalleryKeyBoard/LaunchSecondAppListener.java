/*
 * Click handler for a menu dialog entry that opens the app named by PaPatternActivity.appPackage2,
 * or a fallback, and then closes the dialog.
 */
package naveen.GalleryKeyBoard;

import android.app.AlertDialog;
import android.view.View;

/** When launch second app in menu. Extracted from {@link PaPatternActivity}.*/
final class LaunchSecondAppListener implements View.OnClickListener {
    final PaPatternActivity activity;
    private final AlertDialog dialog;

    LaunchSecondAppListener(final PaPatternActivity activity, final AlertDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View v) {
        try {
            // Values of 6 or fewer characters, such as an empty string, use the fixed package
            // below. A value equal to this app's own package name opens fallbackPackage instead.
            if (activity.appPackage2.length() > 6) {
                if (activity.appPackage2.equals(activity.getPackageName())) {
                    activity.openPackage(activity.fallbackPackage);
                } else {
                    activity.openPackage(activity.appPackage2);
                }
            } else {
                activity.openPackage("sampleapps.mycomputerthemefilemanager");
            }
        }
        catch(Exception e)
        {
        }
        // Exceptions from openPackage are swallowed, so the dialog is dismissed either way.
        dialog.dismiss();
    }

}

/*
 * Click handler for a Settings dialog entry that opens the app named by settings.linkPackage2, or
 * a fallback, and then closes the dialog.
 */
package naveen.GalleryKeyBoard;

import android.app.AlertDialog;
import android.view.View;

final class SettingsFirstAppListener implements View.OnClickListener {
    final Settings settings;
    private final AlertDialog dialog;

    SettingsFirstAppListener(final Settings settings, final AlertDialog dialog){
        this.settings = settings;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View v) {
        try
        {
            // Values of 6 or fewer characters use the fixed package below. A value equal to this
            // app's own package name opens fallbackPackage instead.
            if (settings.linkPackage2.length() > 6) {
                if (settings.linkPackage2.equals(settings.getPackageName())) {
                    settings.openPackage(settings.fallbackPackage);
                } else {
                    settings.openPackage(settings.linkPackage2);
                }
            } else {
                settings.openPackage("sampleapps.mycomputerthemefilemanager");
            }
        }
        catch(Exception e)
        {
        }
        // Exceptions from openPackage are swallowed, so the dialog is dismissed either way.
        dialog.dismiss();
    }

}

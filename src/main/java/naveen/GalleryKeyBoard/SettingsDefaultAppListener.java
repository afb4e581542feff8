/*
 * Click handler for a Settings dialog entry that opens the app named by settings.linkPackage1, or
 * a fallback, and then closes the dialog.
 */
package naveen.GalleryKeyBoard;

import android.app.AlertDialog;
import android.view.View;

/**Extraced from Settings. <p>For settings default app in {@link Settings}.*/
final class SettingsDefaultAppListener implements View.OnClickListener {
    final Settings settings;
    private final AlertDialog dialog;

    SettingsDefaultAppListener(final Settings settings, final AlertDialog dialog){
        this.settings = settings;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        try
        {
            // Values of 6 or fewer characters, such as an empty string, use the fixed package
            // below. A value equal to this app's own package name opens fallbackPackage instead.
            if (settings.linkPackage1.length() > 6) {
                if (settings.linkPackage1.equals(settings.getPackageName())) {
                    settings.openPackage(settings.fallbackPackage);
                } else {
                    settings.openPackage(settings.linkPackage1);
                }
            } else {
                settings.openPackage("sampleapps.Transparent");
            }
        }
        catch(Exception e)
        {
        }
        // Exceptions from openPackage are swallowed, so the dialog is dismissed either way.
        dialog.dismiss();
    }

}

/*
 * Click handler for a Settings dialog entry that opens the app named by settings.linkPackage4, or
 * a fallback, and then closes the dialog.
 */
package naveen.GalleryKeyBoard;

import android.app.AlertDialog;
import android.view.View;

/** Stuff to launch then third app in Settings. */
final class SettingsThirdAppListener implements View.OnClickListener {

    final Settings settings;
    private final AlertDialog dialog;

    SettingsThirdAppListener(final Settings settings, final AlertDialog dialog){
        this.settings = settings;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        try
        {
            // Values of 6 or fewer characters, such as an empty string, use the fixed package
            // below. A value equal to this app's own package name opens fallbackPackage instead.
            if (settings.linkPackage4.length() > 6) {
                if (settings.linkPackage4.equals(settings.getPackageName())) {
                    settings.openPackage(settings.fallbackPackage);
                } else {
                    settings.openPackage(settings.linkPackage4);
                }
            } else {
                settings.openPackage("otherapps.shiva3d.lingam");
            }

        }
        catch(Exception e)
        {
        }
        // Exceptions from openPackage are swallowed, so the dialog is dismissed either way.
        dialog.dismiss();
    }
}

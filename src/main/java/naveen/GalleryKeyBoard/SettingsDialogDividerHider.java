/*
 * Show listener for an AlertDialog in Settings that makes the platform's title divider line
 * transparent once the dialog appears.
 */
package naveen.GalleryKeyBoard;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

/** Hider for a dialog in settings activity. Extracted from {@link Settings}. */
final class SettingsDialogDividerHider implements DialogInterface.OnShowListener {
    final Settings settings;
    private final AlertDialog dialog;

    SettingsDialogDividerHider(final Settings settings, final AlertDialog dialog){
        this.settings = settings;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(final DialogInterface di) {
        // The divider id is looked up by name at runtime; getIdentifier returns 0 if the platform
        // has no such id.
        int dividerId = settings.getResources().getIdentifier("titleDivider", "id", "android");
        View divider = dialog.findViewById(dividerId);
        // With id 0, or with a layout that has no divider, findViewById yields null and the dialog
        // is left unchanged.
        if (divider != null) {
            divider.setBackgroundColor(Color.TRANSPARENT);
        }
    }

}

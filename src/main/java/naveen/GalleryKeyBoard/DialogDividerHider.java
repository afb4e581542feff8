/*
 * Show listener for an AlertDialog in PaPatternActivity that makes the platform's title divider
 * line transparent once the dialog appears.
 */
package naveen.GalleryKeyBoard;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

/** Hides the divider in an AlertDialog title. Extracted from {@link PaPatternActivity}. */
final class DialogDividerHider implements DialogInterface.OnShowListener {
    private final AlertDialog dialog;
    final PaPatternActivity activity;
    DialogDividerHider(final PaPatternActivity activity, final AlertDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(final DialogInterface di) {
        // The divider id is looked up by name at runtime; getIdentifier returns 0 if the platform
        // has no such id.
        int dividerId = activity.getResources().getIdentifier("titleDivider", "id", "android");
        View divider = dialog.findViewById(dividerId);
        // With id 0, or with a layout that has no divider, findViewById yields null and the dialog
        // is left unchanged.
        if (divider != null) {
            divider.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}

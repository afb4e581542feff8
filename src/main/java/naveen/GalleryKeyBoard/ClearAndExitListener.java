/*
 * Click handler for a dialog button that empties PaPatternActivity's items list, drops the list
 * reference, closes the activity and then closes the dialog.
 */
package naveen.GalleryKeyBoard;

import android.app.AlertDialog;
import android.view.View;

/**
 * When the clear and exit button is pressed. Extracted from {@link PaPatternActivity}.
 */
final class ClearAndExitListener implements View.OnClickListener {
    final PaPatternActivity activity;
    private final AlertDialog dialog;

    ClearAndExitListener(final PaPatternActivity activity, final AlertDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }


    @Override
    public final void onClick(final View v) {
        activity.items.clear();
        activity.items = null;
        activity.finish();
        // finish() does not close a dialog that is showing, so it is dismissed here explicitly.
        dialog.dismiss();
    }
}

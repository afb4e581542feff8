package naveen.GalleryKeyBoard;

import android.app.AlertDialog;
import android.view.View;

/**OnClickListener which dismisses a dialog given to it at construction. */
final class DismissListener implements View.OnClickListener {
    final Settings settings;
    private final AlertDialog dialog;
    DismissListener(final Settings settings, final AlertDialog dialog){
        this.settings = settings;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Only the dialog closes; Settings stays open and the stored reference is unused.
        dialog.dismiss();
    }

}

package naveen.GalleryKeyBoard;

import android.app.AlertDialog;
import android.view.View;

/** {@link View.OnClickListener} that when activated terminates the {@link Settings}
 * activity and dismisses a dialog. */
final class FinishAndDismissListener implements View.OnClickListener {
    final Settings settings;
    private final AlertDialog dialog;

    FinishAndDismissListener(final Settings settings, final AlertDialog dialog){
        this.settings = settings;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Same order as FinishDialogListener: finish is only requested, so dismissing afterwards
        // still works.
        settings.finish();
        dialog.dismiss();
    }

}

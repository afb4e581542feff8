/*
 * Click handler that closes the Settings activity and then the dialog holding the clicked button.
 */
package naveen.GalleryKeyBoard;

import android.app.AlertDialog;
import android.view.View;

/** When the finish button is clicked Extracted from 
 * {@link Settings}.*/
final class FinishDialogListener implements View.OnClickListener {
    final Settings settings;
    private final AlertDialog dialog;

    FinishDialogListener(final Settings settings, final AlertDialog dialog){
        this.settings = settings;
        this.dialog = dialog;
    }

    @Override public final void onClick(View v) {
        settings.finish();
        // finish() leaves a showing dialog open, so it is dismissed as well.
        dialog.dismiss();
    }

}

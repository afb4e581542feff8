package naveen.GalleryKeyBoard;

import android.app.AlertDialog;
import android.view.View;

/** Resets the state and dismisses the dialog. Extracted from {@link PaPatternActivity}.*/
final class ResetChoiceListener implements View.OnClickListener {

    final PaPatternActivity activity;
    private final AlertDialog dialog;

    ResetChoiceListener(final PaPatternActivity activity, final AlertDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override public final void onClick(View arg0) {
        // Only state is reset to 0; the activity stays open, unlike the clear-and-exit listeners.
        activity.state = 0;
        dialog.dismiss();
    }

}

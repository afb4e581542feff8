package naveen.GalleryKeyBoard;

import android.app.AlertDialog;
import android.view.View;

/**When the clear and exit button was clicked,in the dialogue box. This method was extracted from {@link PaPatternActivity}. */
final class ClearAndExitDialogListener implements View.OnClickListener{
	final PaPatternActivity activity;
	private final AlertDialog dialog;
	ClearAndExitDialogListener(final PaPatternActivity activity, final AlertDialog dialog){
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override public final void onClick(View v) {
		// The list is emptied before the field is nulled, so any other holder of that list sees it
		// empty.
		activity.items.clear();
		activity.items = null;
		activity.finish();
		dialog.dismiss();
	}
}

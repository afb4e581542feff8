/*
 * Handles the positive button of the cropped-image dialog: it stores the flag 11 and the saved
 * image path in the "Score" preferences, then opens the keyboard preview and closes the crop
 * activity.
 */
package naveen.GalleryKeyBoard;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

final class ApplyThemeClickListener implements DialogInterface.OnClickListener {
	final CropResultHandler handler;
	
	ApplyThemeClickListener(CropResultHandler handler) {
		this.handler = handler;
	}
	
	public final void onClick(DialogInterface dialog, int id) {
		SharedPreferences values = handler.activityRef.get().getSharedPreferences("Score",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = values.edit();
		editor.putInt("new",11);
		editor.putString("path",CropActivity.savedPath);
		// commit writes synchronously, so both values are stored before the next activity is
		// started.
		editor.commit();
		dialog.cancel();
		try {
			handler.activityRef.get().startActivity(new Intent(handler.activityRef.get(), Previewkeyboard.class));
			handler.activityRef.get().finish();
		} catch (ActivityNotFoundException e) {
		}
	}

}

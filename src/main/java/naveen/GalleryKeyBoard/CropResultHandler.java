/*
 * Receives the merged bitmap from SaveCroppedImageTask and shows it in a dialog whose positive
 * button applies it as the keyboard theme. The activity is held weakly, so a pending message does
 * not keep a finished activity alive.
 */
package naveen.GalleryKeyBoard;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class CropResultHandler extends Handler {
	WeakReference<CropActivity> activityRef;
	
	CropResultHandler(CropActivity activity) {
		super();
		activityRef = new WeakReference<CropActivity>(activity);
	}

	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		CropActivity activity = activityRef.get();
		// Nothing to show once the activity has been collected.
		if (activity == null) {
			return;
		}
		switch (msg.what) {
		// Code 3 carries the bitmap in obj; other codes are ignored.
		case 3: {
				CropActivity.progressDialog.dismiss();
				Bitmap bt = (Bitmap)msg.obj;
				AlertDialog.Builder alert = new AlertDialog.Builder(activity);
				alert.setTitle("Final Cropped Image");
				alert.setIcon(new BitmapDrawable(activity.getResources(), bt));
				alert.setPositiveButton("Apply for Keyboard Theme", new ApplyThemeClickListener(this));
				alert.create().show();
			}
	        break;
		}
	
	}
}

/*
 * On click, launches the camera capture intent from the AppsGallerySettings activity with request
 * code 0, so the photo returns to that activity's onActivityResult.
 */
package naveen.GalleryKeyBoard;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

final class GalleryCameraListener implements View.OnClickListener {
	final AppsGallerySettings settings;
	
	GalleryCameraListener(AppsGallerySettings settings) {
		this.settings = settings;
	}
	
	public final void onClick(View v) {
		Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
	    settings.startActivityForResult(cameraIntent, 0);
	}

}

/*
 * On click, launches the camera capture intent from the AppsStyleSettings activity with request
 * code 0, so the photo returns to that activity's onActivityResult.
 */
package naveen.GalleryKeyBoard;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

final class StyleCameraListener implements View.OnClickListener {
	final AppsStyleSettings settings;
	
	StyleCameraListener(AppsStyleSettings settings) {
		this.settings = settings;
	}
	
	public final void onClick(View v) {
		  Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);  
          settings.startActivityForResult(i, 0);  
        }
}

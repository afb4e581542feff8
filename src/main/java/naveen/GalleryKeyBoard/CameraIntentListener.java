/*
 * Click handler that asks a camera app to take a photo, with the result delivered back to
 * Settings.
 */
package naveen.GalleryKeyBoard;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/** Use camera intent. Extracted from {@link Settings}. */
final class CameraIntentListener implements View.OnClickListener {
    final Settings settings;
    CameraIntentListener(final Settings settings){
        this.settings = settings;
    }

    @Override public final void onClick(View v) {
        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Request code 0 is the value Settings receives when the photo result comes back.
        settings.startActivityForResult(i, 0);
    }
}

/*
 * Merges the photo view and overlay view drawing caches into one bitmap, hands it to the
 * activity's result handler, then saves it as a JPEG in the MyPhotoKeyboard folder and the media
 * store. The handler message is sent before the file is written, so CropActivity.savedPath is set
 * only after the preview dialog may already be up.
 */
package naveen.GalleryKeyBoard;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;

final class SaveCroppedImageTask implements Runnable {
	final CropActivity activity;
	
	SaveCroppedImageTask(CropActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		Bitmap bt = null;
		// Both screen-size branches make the same calls: cropMode 1 selects mergeAlternative, any
		// other value merge, each given offsetX and offsetY.
		if(activity.screenWidth==320 && activity.screenHeight==480){
			if(activity.cropMode == 1){
				bt = BitmapMerger.mergeAlternative(
						activity.photoView.getDrawingCache(true), 
						activity.overlayView.getDrawingCache(true), 
						activity.offsetX, 
						activity.offsetY);
			}else{
				bt = BitmapMerger.merge(
						activity.photoView.getDrawingCache(true), 
						activity.overlayView.getDrawingCache(true), 
						activity.offsetX, 
						activity.offsetY);
			}					
		}else{
			if(activity.cropMode == 1){
				bt = BitmapMerger.mergeAlternative(
						activity.photoView.getDrawingCache(true), 
						activity.overlayView.getDrawingCache(true), 
						activity.offsetX, 
						activity.offsetY);
			}else{
				bt = BitmapMerger.merge(
						activity.photoView.getDrawingCache(true), 
						activity.overlayView.getDrawingCache(true), 
						activity.offsetX, 
						activity.offsetY);
			}
		}
		// The caches are switched off only after the merge has read both.
		activity.photoView.setDrawingCacheEnabled(false);
		activity.overlayView.setDrawingCacheEnabled(false);
		// what 3 with both arguments -1 and the bitmap as obj is the message CropResultHandler
		// turns into the preview dialog.
		Message finalResult = activity.resultHandler.obtainMessage(3, -1, -1, bt);
		finalResult.sendToTarget();
		// Save the cropped image to external storage and the media store
		try
		{
			File root = new File(Environment.getExternalStorageDirectory() + "/MyPhotoKeyboard/");
			root.mkdirs();
			// The current time in milliseconds names the file, so each save gets a new name unless
			// two land in the same millisecond.
			String pathString = Long.toString(System.currentTimeMillis())+".jpg";
			File f = new File(root, pathString);
			try (FileOutputStream out = new FileOutputStream(f)) {
				// Quality 100 is the highest JPEG setting.
				bt.compress(Bitmap.CompressFormat.JPEG, 100, out);
				out.flush();
			}
			MediaStore.Images.Media.insertImage(activity.getContentResolver(), f.getAbsolutePath(), f.getName(), f.getName());
			// Set last, so it changes only after the file write and media store insert both
			// succeed.
			CropActivity.savedPath = f.getAbsolutePath();	
		}catch(Exception e)
		{
			// Any failure while writing or inserting is only logged, and savedPath keeps its
			// previous value.
			e.printStackTrace();
		}
	}

}

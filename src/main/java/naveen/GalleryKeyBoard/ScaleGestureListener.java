/*
 * Multiplies the crop activity's scaleFactor by each pinch step and clamps it to 0.1 through 10.
 * Example: 8 times a step of 1.5 gives 12, stored as 10.
 */
package naveen.GalleryKeyBoard;

import android.view.ScaleGestureDetector;

final class ScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
	final CropActivity activity;
	
	ScaleGestureListener(CropActivity activity) {
		super();
		this.activity = activity;
	}
	
	public final boolean onScale(ScaleGestureDetector detector) {
  		activity.scaleFactor *= detector.getScaleFactor();
  		activity.scaleFactor = Math.max(0.1f, Math.min(activity.scaleFactor, 10.0f));
    	return true;
    }

}

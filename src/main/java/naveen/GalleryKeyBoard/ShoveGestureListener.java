/*
 * Lowers the crop activity's shoveOffset by the pixel delta of each two-finger shove from
 * ShoveGestureDetector; returning true marks the event as handled.
 */
package naveen.GalleryKeyBoard;

import com.almeros.android.multitouch.ShoveGestureDetector;

final class ShoveGestureListener extends ShoveGestureDetector.SimpleOnShoveGestureListener {
	final CropActivity activity;
	
	ShoveGestureListener(CropActivity activity) {
		super();
		this.activity = activity;
	}

    @Override
    public final boolean onShove(ShoveGestureDetector gesture) {
  		// Subtracts each shove's pixel delta, so shoveOffset accumulates across events.
  		activity.shoveOffset -= gesture.getShovePixelsDelta();
    	return true;
    }

}

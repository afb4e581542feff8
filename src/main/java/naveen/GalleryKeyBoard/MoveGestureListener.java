package naveen.GalleryKeyBoard;

import android.graphics.PointF;

import com.almeros.android.multitouch.MoveGestureDetector;

final class MoveGestureListener extends MoveGestureDetector.SimpleOnMoveGestureListener {
	final CropActivity activity;
	
	MoveGestureListener(CropActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final boolean onMove(MoveGestureDetector detector) {
    	// Adds the focus delta to translateX and translateY, so movement accumulates
    	// across events.
    	PointF translation = detector.getFocusDelta();
    	activity.translateX += translation.x;
    	activity.translateY += translation.y;
    	return true;
	}

}

package naveen.GalleryKeyBoard;

import android.graphics.PointF;

final class MoveGestureListener extends com.a.a.a.d {
	final CropActivity activity;
	
	private MoveGestureListener(CropActivity activity) {
		super();
		this.activity = activity;
	}

	MoveGestureListener(CropActivity activity, byte b) {
		this(activity);
	}
	
	@Override
	public final boolean a(com.a.a.a.b detector) {
    	// Adds the PointF from detector.b() to translateX and translateY, so movement accumulates
    	// across events.
    	PointF translation = detector.b();
    	activity.translateX += translation.x;
    	activity.translateY += translation.y;
    	return true;
	}

}

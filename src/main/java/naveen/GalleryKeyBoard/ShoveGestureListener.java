package naveen.GalleryKeyBoard;

final class ShoveGestureListener extends com.a.a.a.g {
	final CropActivity activity;
	
	private ShoveGestureListener(CropActivity activity) {
		super();
		this.activity = activity;
	}

	ShoveGestureListener(CropActivity activity, byte b) {
		this(activity);
	}

    @Override
    public final boolean a(com.a.a.a.e gesture) {
  		// Subtracts each gesture.b() value, so shoveOffset accumulates across events.
  		activity.shoveOffset -= gesture.b();
    	return true;
    }

}

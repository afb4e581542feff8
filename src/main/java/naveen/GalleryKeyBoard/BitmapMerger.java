package naveen.GalleryKeyBoard;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/** Crops a photo to a template: the result has the template's size, the photo seen through it. */
final class BitmapMerger {

    private BitmapMerger() {
    }

    /** The photo, shifted by the template's offset over it, with the template drawn on top. */
    static Bitmap merge(Bitmap photo, Bitmap overlay, int offsetX, int offsetY) {
        Bitmap result = Bitmap.createBitmap(overlay.getWidth(), overlay.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(photo, -offsetX, -offsetY, null);
        canvas.drawBitmap(overlay, 0, 0, null);
        return result;
    }

    /** The same crop, with the photo kept only where the template is opaque. */
    static Bitmap mergeAlternative(Bitmap photo, Bitmap overlay, int offsetX, int offsetY) {
        Bitmap result = Bitmap.createBitmap(overlay.getWidth(), overlay.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(overlay, 0, 0, null);
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(photo, -offsetX, -offsetY, paint);
        return result;
    }
}

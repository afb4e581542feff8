/*
 * Shows a camera photo under a crop template and lets gestures place it. Every touch goes to three
 * gesture detectors, whose listeners update scaleFactor, shoveOffset and translateX/Y, and the
 * photo's image matrix is rebuilt from those fields after each event. The template button asks
 * TemplateSelectDialog for a position with request code 1 and swaps the overlay. The crop button
 * records where the overlay sits over the photo and saves on a background thread, and
 * CropResultHandler then shows the result.
 */
package naveen.GalleryKeyBoard;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import com.almeros.android.multitouch.MoveGestureDetector;
import com.almeros.android.multitouch.ShoveGestureDetector;

/** Fits a camera photo under a template: pinch scales, a drag moves, two fingers shoved rotate. */
public class CropActivity extends Activity {

    static ProgressDialog progressDialog;
    /** The last saved crop's file. */
    static String savedPath;

    ImageView photoView;
    ImageView overlayView;
    /** The template's position: 0 merges over the photo, 1 keeps the photo inside the template. */
    int cropMode;
    /**
     * The template's top-left minus the photo view's top-left, set by crop() just before the save
     * thread starts.
     */
    int offsetX, offsetY;
    int screenWidth, screenHeight;
    float scaleFactor = 1.0f;
    float shoveOffset;
    float translateX, translateY;
    CropResultHandler resultHandler;
    private ScaleGestureDetector scaleDetector;
    private MoveGestureDetector moveDetector;
    private ShoveGestureDetector shoveDetector;
    private final Matrix matrix = new Matrix();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crop);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        resultHandler = new CropResultHandler(this);
        photoView = (ImageView) findViewById(R.id.photo);
        overlayView = (ImageView) findViewById(R.id.overlay);
        // Requires extras carrying a "data" bitmap, which PanelActivity forwards only from a
        // camera result that has extras.
        photoView.setImageBitmap((Bitmap) getIntent().getExtras().get("data"));
        // cropMode starts at 0, so the Frame template shows until another one is picked.
        overlayView.setImageResource(TemplateSelectDialog.images[cropMode]);
        scaleDetector = new ScaleGestureDetector(this, new ScaleGestureListener(this));
        moveDetector = new MoveGestureDetector(this, new MoveGestureListener(this));
        shoveDetector = new ShoveGestureDetector(this, new ShoveGestureListener(this));
        findViewById(R.id.template).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(CropActivity.this, TemplateSelectDialog.class), 1);
            }
        });
        findViewById(R.id.crop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                crop();
            }
        });
    }

    /** Saves what the template covers, off the main thread; CropResultHandler shows the result. */
    void crop() {
        progressDialog = ProgressDialog.show(this, "", "Cropping...");
        // With the overlay 40 px right of the photo view, offsetX is 40, and the crop test expects
        // the saved pixel (60,60) to equal photo pixel (100, offsetY + 60).
        offsetX = overlayView.getLeft() - photoView.getLeft();
        offsetY = overlayView.getTop() - photoView.getTop();
        photoView.setDrawingCacheEnabled(true);
        overlayView.setDrawingCacheEnabled(true);
        new Thread(new SaveCroppedImageTask(this)).start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // All three detectors see every event, so one two-finger gesture can move and rotate the
        // photo at the same time.
        scaleDetector.onTouchEvent(event);
        moveDetector.onTouchEvent(event);
        shoveDetector.onTouchEvent(event);
        // The matrix is rebuilt from the accumulated fields rather than nudged by deltas: scale
        // about the origin, then rotate, then translate, so the translation is never scaled. With
        // scale 2 and translateX 30, photo point (10,0) lands at (50,0).
        matrix.reset();
        matrix.postScale(scaleFactor, scaleFactor);
        matrix.postRotate(shoveOffset);
        matrix.postTranslate(translateX, translateY);
        photoView.setImageMatrix(matrix);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful template pick (request code 1) changes the mode, and a result with no
        // "POSITION" falls back to 0.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            cropMode = data.getIntExtra("POSITION", 0);
            overlayView.setImageResource(TemplateSelectDialog.images[cropMode]);
        }
    }
}

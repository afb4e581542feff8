/*
 * Robolectric tests for the keyboard background flow, with native graphics so bitmaps hold real
 * pixels. They cover a pattern tap, the pattern screen's exit dialog, crop gestures, template
 * choice, saving a crop as the theme, and the preview's Done button. Helpers build multi-pointer
 * touch events with rising times, make a photo whose pixels all differ, read the "Score"
 * preferences, fetch the next started intent, and run the main looper so posted work completes
 * before each assert.
 */
package naveen.GalleryKeyBoard;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import java.io.File;
import java.io.FileInputStream;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundsTest {

    private final Bitmap photo = gradient(320, 480);
    /**
     * touch adds 1000 ms per event, so each event is later than the one before.
     */
    private long time;

    @Test
    public void tappedPatternBecomesKeyboardBackground() {
        PaPatternActivity p = Robolectric.setupActivity(PaPatternActivity.class);
        ListView list = (ListView) content(p);
        // Row 2 is the third row, so "new" 3 and pattern3 as the background are expected.
        list.performItemClick(list.getChildAt(2), 2, 2);
        assertEquals(3, score().getInt("new", 0));
        assertEquals("", score().getString("path", null));
        assertEquals(Previewkeyboard.class.getName(), next(p).getComponent().getClassName());
        assertTrue(keyboardBackground().sameAs(res(R.drawable.pattern3)));
    }

    @Test
    public void exitDialogOpensAppsExitsOrStays() {
        PaPatternActivity p = Robolectric.setupActivity(PaPatternActivity.class);
        p.fallbackPackage = "fallback.app";
        int[] apps = {R.id.app1, R.id.app2, R.id.app3};
        String[] defaults = {"sampleapps.Transparent", "sampleapps.mycomputerthemefilemanager", "sampleapps.mypdfscanner"};
        for (int i = 0; i < 3; i++) {
            // Each app slot is tried with an empty value, another package and this app's own name.
            // want picks the default, the other package or the fallback to match.
            for (String set : new String[] {"", "other.app", p.getPackageName()}) {
                ReflectionHelpers.setField(p, "appPackage" + (i + 1), set);
                AlertDialog d = back(p);
                d.findViewById(apps[i]).performClick();
                String want = set.isEmpty() ? defaults[i] : set.equals("other.app") ? set : p.fallbackPackage;
                assertEquals("market://details?id=" + want, next(p).getDataString());
                assertFalse(d.isShowing());
            }
        }
        AlertDialog d = back(p);
        // Visibility 0 is VISIBLE, so any other value means the fourth button is hidden.
        assertNotEquals(0, d.findViewById(R.id.app4).getVisibility());
        p.state = 2;
        d.findViewById(R.id.cancel).performClick();
        assertEquals(0, p.state);
        assertFalse(d.isShowing() || p.isFinishing());
        List<String> items = p.items;
        back(p).findViewById(R.id.exit).performClick();
        assertTrue(items.isEmpty() && p.isFinishing());
    }

    @Test
    public void gesturesMoveShoveAndScaleThePhoto() {
        CropActivity a = crop();
        // One finger dragged from (100,100) to (130,150) gives a pure translation of (30,50), at
        // scale 1 and with no rotation.
        touch(a, ACTION_DOWN, 100, 100);
        touch(a, ACTION_MOVE, 130, 150);
        touch(a, ACTION_UP, 130, 150);
        Matrix moved = new Matrix();
        moved.setTranslate(30, 50);
        assertEquals(moved, a.photoView.getImageMatrix());
        touch(a, ACTION_DOWN, 100, 200);
        // ACTION_POINTER_DOWN with pointer index 1 in the shifted bits marks the second finger
        // going down.
        touch(a, ACTION_POINTER_DOWN | 1 << ACTION_POINTER_INDEX_SHIFT, 100, 200, 200, 200);
        // Both fingers move down 40 px together. The asserts expect -40 degrees of shove, and the
        // move adds 40 to translateY, giving 50 + 40 = 90 while translateX stays 30.
        touch(a, ACTION_MOVE, 100, 240, 200, 240);
        touch(a, ACTION_POINTER_UP | 1 << ACTION_POINTER_INDEX_SHIFT, 100, 240, 200, 240);
        touch(a, ACTION_UP, 100, 240);
        assertEquals(-40, a.shoveOffset, 0.01);
        assertEquals(30, a.translateX, 0.01);
        assertEquals(90, a.translateY, 0.01);
        // The asserts expect the factor held at 10 after a wide spread and at 0.1 after a hard
        // squeeze; the middle value 0.5 equals 10 times 200/4000, the second pinch's final span
        // ratio.
        pinch(a, 200, 400, 8000);
        assertEquals(10, a.scaleFactor, 0.001);
        pinch(a, 8000, 4000, 200);
        assertEquals(0.5, a.scaleFactor, 0.001);
        pinch(a, 8000, 4000, 200);
        assertEquals(0.1, a.scaleFactor, 0.001);
    }

    @Test
    public void templateDialogReturnsTheChosenTemplate() {
        CropActivity a = crop();
        a.findViewById(R.id.template).performClick();
        // Request code 1 is the one CropActivity.onActivityResult acts on.
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(1, r.requestCode);
        TemplateSelectDialog t = Robolectric.buildActivity(TemplateSelectDialog.class, r.intent).setup().get();
        ListView list = (ListView) content(t);
        String[] labels = {"Frame", "Cut-out"};
        int[] images = {R.drawable.template_frame, R.drawable.template_cutout};
        for (int i = 0; i < 2; i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            assertEquals(labels[i], ((TextView) row.findViewById(R.id.ft_face_template_label)).getText().toString());
            assertTrue(bitmap(((ImageView) row.findViewById(R.id.ft_face_template_image)).getDrawable()).sameAs(res(images[i])));
        }
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertTrue(t.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(t).getResultCode());
        // Feeds the dialog's result back as if the template screen had returned, so cropMode
        // becomes 1 and the overlay shows the cut-out.
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, shadowOf(t).getResultIntent());
        assertEquals(1, a.cropMode);
        assertTrue(bitmap(a.overlayView.getDrawable()).sameAs(res(images[1])));
    }

    @Test
    public void cropMergesSavesAndBecomesKeyboardTheme() throws Exception {
        CropActivity a = crop();
        AlertDialog d = null;
        for (int mode = 0; mode < 2; mode++) {
            a.findViewById(R.id.template).performClick();
            Intent t = shadowOf(a).getNextStartedActivityForResult().intent;
            shadowOf(a).receiveResult(t, Activity.RESULT_OK, new Intent().putExtra("POSITION", mode));
            // Cleared so the poll below waits for this crop's save. The poll gives up after 500
            // tries of 10 ms and idles the main looper each time so posted results run.
            CropActivity.savedPath = null;
            a.findViewById(R.id.crop).performClick();
            for (int i = 0; i < 500 && CropActivity.savedPath == null; i++) {
                Thread.sleep(10);
                idle();
            }
            idle();
            assertFalse(CropActivity.progressDialog.isShowing());
            d = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Final Cropped Image", shadowOf(d).getTitle());
            Bitmap m = bitmap(((ImageView) d.findViewById(android.R.id.icon)).getDrawable());
            // The crop has the template's size, 120 by 120, not the photo's 320 by 480.
            assertEquals(120, m.getWidth());
            assertEquals(120, m.getHeight());
            // The same offset crop() computes; since every gradient pixel differs, a matching
            // centre pixel proves the shift.
            int x = a.overlayView.getLeft() - a.photoView.getLeft(), y = a.overlayView.getTop() - a.photoView.getTop();
            assertEquals(photo.getPixel(x + 60, y + 60), m.getPixel(60, 60));
            // Mode 0 keeps the frame's own corner pixel on top. Mode 1 expects a fully transparent
            // 0 there, because the photo is kept only where the template is opaque.
            assertEquals(mode == 0 ? res(R.drawable.template_frame).getPixel(0, 0) : 0, m.getPixel(0, 0));
            File f = new File(CropActivity.savedPath);
            assertEquals(new File(Environment.getExternalStorageDirectory(), "MyPhotoKeyboard"), f.getParentFile());
            assertTrue(f.getName().endsWith(".jpg") && f.length() > 0);
        }
        a.getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.N; // no world-readable files from here on
        // Accepting the result dialog should store "new" 11, one past the ten pattern numbers, and
        // the saved file as "path", then open the preview and finish.
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(11, score().getInt("new", 0));
        assertEquals(CropActivity.savedPath, score().getString("path", null));
        assertEquals(Previewkeyboard.class.getName(), next(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
        Bitmap bg = keyboardBackground();
        assertEquals(120, bg.getWidth());
        // The keyboard background must match the saved file decoded back from disk.
        assertTrue(bg.sameAs(BitmapFactory.decodeStream(new FileInputStream(CropActivity.savedPath))));
        CropActivity.savedPath = null;
        a.findViewById(R.id.crop).performClick();
        // With the handler's activity reference cleared, its result must show nothing. This poll
        // does not idle, so the handler runs only at the idle below, and the progress dialog must
        // stay the latest dialog.
        a.resultHandler.activityRef.clear();
        for (int i = 0; i < 500 && CropActivity.savedPath == null; i++) {
            Thread.sleep(10);
        }
        idle();
        assertSame(CropActivity.progressDialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void doneToastsTheTextAndCloses() {
        // The empty string checks that Done still toasts and finishes when there is no text.
        for (String s : new String[] {"hello", ""}) {
            Previewkeyboard p = Robolectric.setupActivity(Previewkeyboard.class);
            p.textInput.setText(s);
            p.findViewById(R.id.done).performClick();
            assertEquals(s, ShadowToast.getTextOfLatestToast());
            assertTrue(p.isFinishing());
        }
    }

    private static Bitmap gradient(int w, int h) {
        int[] px = new int[w * h];
        // Each pixel is opaque, with x shifted into bits 12 and up and y in the low bits. (5,7)
        // gives 0xff005007, and since y stays below 4096 no two pixels match.
        for (int i = 0; i < px.length; i++) px[i] = 0xff000000 | i % w << 12 | i / w;
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }

    private CropActivity crop() {
        // Passes the photo as the "data" extra, the same key the camera hand-off uses.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CropActivity.class).putExtra("data", photo);
        CropActivity a = Robolectric.buildActivity(CropActivity.class, i).setup().get();
        idle();
        return a;
    }

    /**
     * Two fingers either side of x 160 on y 200 start spans[0] apart and then step through each
     * span in turn.
     */
    private void pinch(CropActivity a, float... spans) {
        touch(a, ACTION_DOWN, 160 - spans[0] / 2, 200);
        touch(a, ACTION_POINTER_DOWN | 1 << ACTION_POINTER_INDEX_SHIFT, 160 - spans[0] / 2, 200, 160 + spans[0] / 2, 200);
        for (float s : spans) touch(a, ACTION_MOVE, 160 - s / 2, 200, 160 + s / 2, 200);
        float s = spans[spans.length - 1];
        touch(a, ACTION_POINTER_UP | 1 << ACTION_POINTER_INDEX_SHIFT, 160 - s / 2, 200, 160 + s / 2, 200);
        touch(a, ACTION_UP, 160 - s / 2, 200);
    }

    private void touch(CropActivity a, int action, float... xy) {
        // xy holds one x,y pair per pointer, and pointer ids are 0, 1, ... in that order.
        int n = xy.length / 2;
        PointerProperties[] pp = new PointerProperties[n];
        PointerCoords[] pc = new PointerCoords[n];
        for (int i = 0; i < n; i++) {
            pp[i] = new PointerProperties();
            pp[i].id = i;
            pc[i] = new PointerCoords();
            pc[i].x = xy[2 * i];
            pc[i].y = xy[2 * i + 1];
        }
        time += 1000;
        // Down time 0, then the event time, action, pointer count and pointer data, no meta or
        // button state, precision 1, device 0, no edge flags, a touchscreen source and no flags.
        a.onTouchEvent(MotionEvent.obtain(0, time, action, n, pp, pc, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0));
    }

    private static AlertDialog back(PaPatternActivity p) {
        p.onBackPressed();
        idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private Bitmap keyboardBackground() {
        Previewkeyboard preview = Robolectric.setupActivity(Previewkeyboard.class);
        // The keyboard view's background as a bitmap, so tests can compare it pixel for pixel with
        // sameAs.
        return bitmap(ImeHost.bind(preview.textInput).keyboardView.getBackground());
    }

    private static Bitmap bitmap(Drawable d) {
        return ((BitmapDrawable) d).getBitmap();
    }

    private static Bitmap res(int id) {
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), id);
    }

    private static SharedPreferences score() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Score", 0);
    }

    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * The first child of the content frame is the view given to setContentView, which on these
     * screens is the ListView.
     */
    private static ViewGroup content(Activity a) {
        return (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Runs all work queued on the main looper, such as posted handler messages and dialog
     * callbacks.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

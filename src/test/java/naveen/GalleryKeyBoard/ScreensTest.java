/*
 * Drives Settings and the three Apps screens, all PanelActivity subclasses, under Robolectric. The
 * tests cover panel toggling, the camera-to-crop path, the interstitial's behaviour on banner
 * loads, the stored style and colour choices, and Settings' exit dialog and link files. open
 * starts a screen and waits out its loading dialogs, and started pops the next intent an action
 * recorded. One test installs a JVM-wide https handler that answers link-file requests from
 * memory, and another checks what Settings keeps when its tasks get nothing.
 */
package naveen.GalleryKeyBoard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.List;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * One empty request, built once and reused for every banner and interstitial load in these
     * tests.
     */
    private static final AdRequest AD = new AdRequest.Builder().build();

    /** Starts a screen and waits (at most 20 s) until the dialogs of Settings' tasks have closed. */
    private static <T extends Activity> T open(Class<T> screen) throws InterruptedException {
        T activity = Robolectric.setupActivity(screen);
        // 400 rounds of 50 ms give the 20 s bound. Idling the main looper each round lets posted
        // task results run and dismiss their dialogs, and with no dialog showing the loop exits at
        // once.
        for (int i = 0; i < 400 && ShadowDialog.getShownDialogs().stream().anyMatch(Dialog::isShowing); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    /**
     * Returns the next started intent's target class, or, for an intent with no component such as
     * a market link, its data URI. An intent must have been started: with none, next is null and
     * the call fails.
     */
    private static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next.getComponent() != null ? next.getComponent().getClassName() : next.getDataString();
    }

    @Test
    public void everyScreenTogglesItsPanelTakesAPhotoToTheCropAndOpensMain() throws Exception {
        // The panel, toggle, camera and main views are looked up by the same ids on every screen
        // in this list.
        for (Class<? extends PanelActivity> screen : List.of(Settings.class, AppsStyleSettings.class,
                AppsColorSettings.class, AppsGallerySettings.class)) {
            PanelActivity activity = open(screen);
            View panel = activity.findViewById(R.id.panel);
            // Each value is the visibility expected before one toggle click: the panel starts
            // INVISIBLE and each click flips it. The third click's result is not checked.
            for (int visibility : new int[]{View.INVISIBLE, View.VISIBLE, View.INVISIBLE}) {
                assertEquals(screen.getName(), visibility, panel.getVisibility());
                activity.findViewById(R.id.toggle).performClick();
            }

            ShadowActivity shadow = shadowOf(activity);
            activity.findViewById(R.id.camera).performClick();
            // The capture intent is expected in both recorded lists: first popped with its request
            // code 0, then as a plain started intent whose action is checked.
            assertEquals(0, shadow.getNextStartedActivityForResult().requestCode);
            Intent capture = shadow.getNextStartedActivity();
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
            // A cancelled result must start nothing, since the next intent read after the OK
            // result is expected to be the crop screen.
            shadow.receiveResult(capture, Activity.RESULT_CANCELED, null);
            // A 4 by 4 bitmap in the data extra is what the screen receives. assertSame below
            // requires that very object to reach CropActivity.
            Bitmap photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
            shadow.receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", photo));
            Intent crop = shadow.getNextStartedActivity();
            assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
            assertSame(photo, crop.getParcelableExtra("data"));

            // The interstitial is shown before the main click. Afterward the test expects it to
            // report loaded again and MainActivity to be the next screen.
            activity.interstitialAd.show();
            activity.findViewById(R.id.main).performClick();
            assertTrue(activity.interstitialAd.isLoaded());
            assertEquals(MainActivity.class.getName(), started(activity));
        }
    }

    @Test
    public void aBannerLoadShowsTheReadyInterstitialOnlyInAdStateZero() throws Exception {
        for (Class<? extends PanelActivity> screen : List.of(Settings.class, AppsStyleSettings.class,
                AppsGallerySettings.class)) {
            PanelActivity activity = open(screen);
            AdView banner = activity.findViewById(R.id.adView);
            // Loading the interstitial first makes it ready before either banner load is observed.
            activity.interstitialAd.loadAd(AD);
            // With adState 1, a banner load leaves the ready interstitial alone, so it stays
            // loaded. With 0, the same load is expected to show it, after which it no longer
            // reports loaded.
            activity.adState = 1;
            banner.loadAd(AD);
            assertTrue(screen.getName(), activity.interstitialAd.isLoaded());
            activity.adState = 0;
            banner.loadAd(AD);
            assertFalse(screen.getName(), activity.interstitialAd.isLoaded());
        }
    }

    /**
     * Reads a KeyboardView's look from private fields: the default colour of the key background's
     * current state, and the key text colour. The cast requires that state to be a
     * GradientDrawable.
     */
    private static int[] look(KeyboardView view) {
        Drawable keys = ReflectionHelpers.getField(view, "mKeyBackground");
        return new int[]{((GradientDrawable) keys.getCurrent()).getColor().getDefaultColor(),
                ReflectionHelpers.getField(view, "mKeyTextColor")};
    }

    @Test
    public void styleAndColorChoicesAreStoredAndRebuildTheBoundKeyboard() throws Exception {
        // Both screens stay open side by side. Their clicks write to the same Score preferences
        // that the bound keyboard reads.
        AppsStyleSettings style = open(AppsStyleSettings.class);
        AppsColorSettings color = open(AppsColorSettings.class);
        SoftKeyboard ime = ImeHost.bind(new EditText(style));

        // i picks the style and i % 4 picks both the colour button and the layout suffix. For i =
        // 5 that stores key 6 and color 2 and expects layout input6p.
        String[] variants = {"", "p", "b", "g"};
        for (int i = 0; i < 8; i++) {
            style.togglePanel.getChildAt(i).performClick();
            color.panel.getChildAt(i % 4).performClick();
            // started pops each screen's Previewkeyboard intent, so both queues are empty again
            // for the next round.
            assertEquals(Previewkeyboard.class.getName(), started(style));
            assertEquals(Previewkeyboard.class.getName(), started(color));
            assertEquals(i + 1, style.getSharedPreferences("Score", 0).getInt("key", 0));
            assertEquals(i % 4 + 1, style.getSharedPreferences("Score", 0).getInt("color", 0));
            // getIdentifier returns 0 when no such layout exists, and inflating 0 throws, so every
            // style and colour pair needs its own layout.
            int layout = ime.getResources().getIdentifier("input" + (i + 1) + variants[i % 4], "layout",
                    ime.getPackageName());
            // A freshly inflated layout supplies the expected colours, and they are compared with
            // the keyboard's rebuilt view.
            assertArrayEquals(look((KeyboardView) LayoutInflater.from(ime).inflate(layout, null)),
                    look(ime.keyboardView));
        }
    }

    @Test
    public void settingsExitDialogOpensAppsExitsOrCancels() throws Exception {
        Settings settings = open(Settings.class);
        // app2 is pointed at this app and app3 at another package. The expected ids show that app2
        // then opens fallbackPackage instead of this app.
        settings.linkPackage2 = settings.getPackageName();
        settings.linkPackage3 = "com.other.app";
        int[] buttons = {R.id.app1, R.id.app2, R.id.app3, R.id.app4, R.id.cancel, R.id.exit};
        // Market ids for app1 to app4, in button order. cancel and exit come last and open
        // nothing.
        String[] opened = {"sampleapps.Transparent", settings.fallbackPackage, "com.other.app",
                "otherapps.shiva3d.lingam"};
        for (int i = 0; i < buttons.length; i++) {
            // Back opens a fresh exit dialog each round, so getLatestDialog returns the one just
            // shown.
            settings.onBackPressed();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(buttons[i]).performClick();
            assertFalse(dialog.isShowing());
            if (i < opened.length) {
                assertEquals("market://details?id=" + opened[i], started(settings));
            } else {
                assertNull(shadowOf(settings).getNextStartedActivity());
            }
            // Only the exit button finishes Settings. The app buttons and cancel leave it running.
            assertEquals(buttons[i] == R.id.exit, settings.isFinishing());
        }

        // After onLinkMatched, a banner load is expected to leave the ready interstitial loaded,
        // the same outcome as adState 1 in the banner test.
        settings.interstitialAd.loadAd(AD);
        settings.onLinkMatched();
        ((AdView) settings.findViewById(R.id.adView)).loadAd(AD);
        assertTrue(settings.interstitialAd.isLoaded());
    }

    @Test
    public void aLinkFileNamingThisAppIsToastedKeptAndSkipsTheInterstitial() throws Exception {
        // A one-element array lets the handler read the served text while the finally block clears
        // it. Once it is null, every later request fails.
        String[] served = {RuntimeEnvironment.getApplication().getPackageName() + "\n"};
        // The promo host, served here: link files only, while this test runs.
        URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                // Any path not starting with /link, and any request after the test ends, fails
                // with FileNotFoundException, as a missing file would.
                if (served[0] == null || !url.getPath().startsWith("/link")) {
                    throw new FileNotFoundException(url.toString());
                }
                return new URLConnection(url) {
                    @Override
                    public void connect() {
                    }

                    @Override
                    public InputStream getInputStream() {
                        // /link1.txt returns this app's package and every other link path returns
                        // com.other.app, each followed by a newline.
                        String file = url.getPath().equals("/link1.txt") ? served[0] : "com.other.app\n";
                        return new ByteArrayInputStream(file.getBytes());
                    }
                };
            }
        });
        try {
            Settings settings = open(Settings.class);
            // Settings is expected to move adState off 0 once its link files are read. The same 20
            // s polling as open keeps the main looper running meanwhile.
            for (int i = 0; i < 400 && settings.adState == 0; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(1, settings.adState);
            // Both values are checked without the served newline, and linkPackage4 holds the text
            // given for a link path other than link1.txt.
            assertEquals(settings.getPackageName() + " com.other.app", settings.linkPackage1 + " " + settings.linkPackage4);
            assertTrue(ShadowToast.showedToast("msg msg: " + settings.getPackageName()));
        } finally {
            // A URL stream handler factory cannot be replaced once set in a JVM. Clearing the text
            // leaves this handler refusing all later requests.
            served[0] = null;
        }
    }

    @Test
    public void settingsTasksWithoutThePromoHostCloseTheirDialogsAndKeepThePanel() throws Exception {
        Settings settings = open(Settings.class);
        // Settings shows four dialogs on start, and with nothing served, each must have been
        // dismissed by the end of open.
        assertEquals(4, ShadowDialog.getShownDialogs().size());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
        // Without downloads, the panel still holds four ImageViews, and none of them gets a
        // drawable.
        assertEquals(4, settings.panel.getChildCount());
        for (int i = 0; i < 4; i++) {
            assertNull(((ImageView) settings.panel.getChildAt(i)).getDrawable());
        }
        // All four link packages stay empty strings, and adState keeps its starting 0.
        assertEquals("", settings.linkPackage1 + settings.linkPackage2 + settings.linkPackage3
                + settings.linkPackage4);
        assertEquals(0, settings.adState);
    }
}

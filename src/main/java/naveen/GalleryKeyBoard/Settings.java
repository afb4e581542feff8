/*
 * Settings screen built on the shared panel: it adds four empty image places, then starts four
 * link fetches and four image loads that run while the screen shows. Loaded images land in
 * firstBitmap..fourthBitmap, and onImagesLoaded copies each non-null one into the place with the
 * same index. Back opens an exit dialog with four app buttons, exit and cancel, and its listeners
 * act on this activity's fields.
 */
package naveen.GalleryKeyBoard;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/** The keyboard's settings screen, opened by the -17 key and by the input method's settings. */
public class Settings extends PanelActivity {

    /**
     * Static, so every instance of this screen shares them and they outlive a single instance.
     */
    static boolean panelTouched;
    static int selectedIndex;

    LinearLayout panel;
    final ImageView[] promoViews = new ImageView[4];
    Bitmap firstBitmap, secondBitmap, thirdBitmap, fourthBitmap;
    ProgressDialog firstProgressDialog, secondProgressDialog, thirdProgressDialog, fourthProgressDialog;
    ProgressDialog progressDialog;
    /** The promoted app's image; the exit dialog's icon once loaded. */
    Bitmap loadedBitmap;
    /** Promoted packages from the link files; a failed fetch leaves them empty. */
    String linkPackage1 = "", linkPackage2 = "", linkPackage3 = "", linkPackage4 = "";
    /** Opened in place of a link that names this app. */
    String fallbackPackage = "sampleapps.Transparent";
    String imageUrl = "https://promo.example/promo.png";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        panel = setUpScreen(new ToggleVisibilityListener(this), new CameraIntentListener(this),
                new LoadAdAndOpenMainListener(this), new SettingsAdListener(this, this));
        // Views are added in index order, so promoViews[i] is the panel place for the i-th bitmap
        // below.
        for (int i = 0; i < promoViews.length; i++) {
            promoViews[i] = new ImageView(this);
            panel.addView(promoViews[i]);
        }
        // The eight tasks are only started here and nothing waits for them, so the screen shows
        // before any promo content arrives.
        new LinkOneFetchTask(this).execute();
        new LinkTwoFetchTask(this).execute();
        new LinkThreeFetchTask(this).execute();
        new LinkFourFetchTask(this).execute();
        new FirstBitmapLoadTask(this).execute(new String[]{"https://promo.example/image1.png"});
        new SecondBitmapLoadTask(this).execute(new String[]{"https://promo.example/image2.png"});
        new ThirdBitmapLoadTask(this).execute(new String[]{"https://promo.example/image3.png"});
        new FourthBitmapLoadTask(this).execute(new String[]{"https://promo.example/image4.png"});
    }

    /** Fills the panel's places with the promo images that loaded. */
    void onImagesLoaded() {
        // A bitmap that has not loaded is skipped, so its place keeps what it showed, and a later
        // call after more loads fills the rest.
        Bitmap[] bitmaps = {firstBitmap, secondBitmap, thirdBitmap, fourthBitmap};
        for (int i = 0; i < bitmaps.length; i++) {
            if (bitmaps[i] != null) {
                promoViews[i].setImageBitmap(bitmaps[i]);
            }
        }
    }

    /** The promoted app is this one: no interstitial. */
    void onLinkMatched() {
        adState = 1;
    }

    /**
     * Sends an ACTION_VIEW intent for the package's store details page, and the system picks the
     * app that handles it.
     */
    void openPackage(String packageName) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }

    @Override
    public void onBackPressed() {
        // A new dialog is inflated on every back press, so its listeners are bound to the current
        // dialog.
        View view = getLayoutInflater().inflate(R.layout.exit_dialog, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        if (loadedBitmap != null) {
            dialog.setIcon(new BitmapDrawable(getResources(), loadedBitmap));
        }
        view.findViewById(R.id.app1).setOnClickListener(new SettingsDefaultAppListener(this, dialog));
        view.findViewById(R.id.app2).setOnClickListener(new SettingsFirstAppListener(this, dialog));
        view.findViewById(R.id.app3).setOnClickListener(new SettingsSecondAppListener(this, dialog));
        // Unlike on the pattern screen, all four app buttons are wired here.
        view.findViewById(R.id.app4).setOnClickListener(new SettingsThirdAppListener(this, dialog));
        view.findViewById(R.id.exit).setOnClickListener(new FinishDialogListener(this, dialog));
        view.findViewById(R.id.cancel).setOnClickListener(new DismissListener(this, dialog));
        view.findViewById(R.id.message).setOnClickListener(new NoOpSettingsClickListener(this));
        dialog.setOnShowListener(new SettingsDialogDividerHider(this, dialog));
        dialog.show();
    }
}

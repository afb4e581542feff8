package naveen.GalleryKeyBoard;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * What Settings and the three Apps* screens share: a toggle button, a panel, a camera button, a
 * main button and a banner, and the camera's way on to the crop screen.
 */
abstract class PanelActivity extends Activity {

    InterstitialAd interstitialAd;
    int adState;

    /** Shows the shared layout, wires its buttons, loads the ads and returns the panel. */
    final LinearLayout setUpScreen(View.OnClickListener toggle, View.OnClickListener camera,
            View.OnClickListener main, AdListener banner) {
        setContentView(R.layout.panel_screen);
        findViewById(R.id.toggle).setOnClickListener(toggle);
        findViewById(R.id.camera).setOnClickListener(camera);
        findViewById(R.id.main).setOnClickListener(main);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.loadAd(new AdRequest.Builder().build());
        AdView adView = (AdView) findViewById(R.id.adView);
        adView.setAdListener(banner);
        adView.loadAd(new AdRequest.Builder().build());
        return (LinearLayout) findViewById(R.id.panel);
    }

    /** Adds a button to the panel. */
    final void addChoice(LinearLayout panel, String label, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(label);
        button.setOnClickListener(listener);
        panel.addView(button);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A camera capture (request code 0) goes on to the crop screen with its "data" bitmap.
        if (requestCode == 0 && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            Intent crop = new Intent(this, CropActivity.class);
            crop.putExtras(data.getExtras());
            startActivity(crop);
        }
    }
}

/*
 * Click handler that starts loading the interstitial ad of Settings and opens MainActivity right
 * away.
 */
package naveen.GalleryKeyBoard;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdRequest;

/** for when ad and main was clicked. 
 * Extracted from {@link Settings}. */
final class LoadAdAndOpenMainListener implements View.OnClickListener {
    final Settings settings;
    LoadAdAndOpenMainListener(final Settings settings){
        this.settings = settings;
    }

    @Override
    public final void onClick(View v) {
        // loadAd only starts an asynchronous load; nothing here waits for the ad or shows it.
        settings.interstitialAd.loadAd(new AdRequest.Builder().build());
        settings.startActivity(new Intent(settings, MainActivity.class));
    }
}

/*
 * Ad listener for Settings that shows its interstitial ad when an ad load completes, if the
 * interstitial is ready and settings.adState is 0.
 */
package naveen.GalleryKeyBoard;

import android.content.Context;

/** {@link BannerAdListener} that shows the interstitial ad of {@link Settings} once loaded. */
final class SettingsAdListener extends BannerAdListener {

    final Settings settings;
    SettingsAdListener(final Settings settings, final Context context){
        super(context);
        this.settings = settings;
    }

    @Override public final void onAdFailedToLoad(final int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }
    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        // Both conditions must hold. Any adState other than 0 suppresses showing, even when the
        // interstitial is loaded.
        if (settings.interstitialAd.isLoaded() && settings.adState == 0) {

            settings.interstitialAd.show();
        }
    }

}

/*
 * Banner ad callbacks for AppsStyleSettings that defer to BannerAdListener; when a banner loads,
 * the interstitial is also shown if it has finished loading and adState is 0.
 */
package naveen.GalleryKeyBoard;

import android.content.Context;

final class StyleAdListener extends BannerAdListener {
	final AppsStyleSettings settings;
	
	StyleAdListener(AppsStyleSettings settings, Context context) {
		super(context);
		this.settings = settings;
	}
	
	public final void onAdFailedToLoad(int errorCode) {
		super.onAdFailedToLoad(errorCode);
	}
	
	public final void onAdLoaded() {
		super.onAdLoaded();
        if(settings.interstitialAd.isLoaded()&&(settings.adState==0))
        {				  
  		  settings.interstitialAd.show();
        }
	}

}

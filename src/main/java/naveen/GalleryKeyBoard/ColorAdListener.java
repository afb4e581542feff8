/*
 * On click, starts loading a new interstitial ad for the AppsColorSettings activity and opens
 * MainActivity while the ad loads.
 */
package naveen.GalleryKeyBoard;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdRequest;

final class ColorAdListener implements View.OnClickListener {
	final AppsColorSettings settings;
	
	ColorAdListener(AppsColorSettings settings) {
		this.settings = settings;
	}
	
	public final void onClick(View v) {
		 settings.interstitialAd.loadAd(new AdRequest.Builder().build());   		      
	     settings.startActivity(new Intent(settings, MainActivity.class));	
	}

}

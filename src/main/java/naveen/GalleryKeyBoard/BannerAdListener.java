package naveen.GalleryKeyBoard;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;

/** Logs what happens to a banner; the screens' listeners add what they do on a load. */
class BannerAdListener extends AdListener {

    final Context context;

    BannerAdListener(Context context) {
        this.context = context;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.d("ads", "banner failed to load: " + errorCode);
    }

    @Override
    public void onAdLoaded() {
        Log.d("ads", "banner loaded");
    }
}

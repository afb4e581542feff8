/*
 * On click, sets the static flags toggled to true and toggleState to 1, then flips togglePanel
 * between visible and invisible.
 */
package naveen.GalleryKeyBoard;

import android.util.Log;
import android.view.View;

final class GalleryToggleListener implements View.OnClickListener {
	final AppsGallerySettings settings;
	
	GalleryToggleListener(AppsGallerySettings settings) {
		this.settings = settings;
	}
	
	public final void onClick(View v) {
		AppsGallerySettings.toggled=true;
		AppsGallerySettings.toggleState=1;
		Log.d("i is", "" + AppsGallerySettings.toggleState);
		// Any state other than INVISIBLE, including GONE, becomes INVISIBLE.
		if(settings.togglePanel.getVisibility()==View.INVISIBLE){
			settings.togglePanel.setVisibility(View.VISIBLE);
		}else{
			settings.togglePanel.setVisibility(View.INVISIBLE);
		}
	}

}

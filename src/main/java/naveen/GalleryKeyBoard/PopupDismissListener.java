/*
 * On click, dismisses the keyboard's key list popup and logs the close, but only if it is showing.
 */
package naveen.GalleryKeyBoard;

import android.util.Log;
import android.view.View;

final class PopupDismissListener implements View.OnClickListener {
	final SoftKeyboard keyboard;
	
	PopupDismissListener(SoftKeyboard keyboard) {
		this.keyboard = keyboard;
	}
	
	public final void onClick(View v) {
		if(keyboard.keyListPopup.isShowing()){
			keyboard.keyListPopup.dismiss();
			Log.d("sssssssssssssssssss", "close");
			}
	}

}

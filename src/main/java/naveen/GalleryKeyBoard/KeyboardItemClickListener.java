/*
 * On a popup list click, shows the chosen predefined phrase as a toast, stores it as the
 * keyboard's shortcut and dismisses the popup. position indexes predefinedPhrases directly.
 */
package naveen.GalleryKeyBoard;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

final class KeyboardItemClickListener implements AdapterView.OnItemClickListener {
	final SoftKeyboard keyboard;
	
	KeyboardItemClickListener(SoftKeyboard keyboard) {
		this.keyboard = keyboard;
	}
	
	public final void onItemClick(AdapterView parent, View v, int position, long id) {
		 Toast.makeText(keyboard.getApplicationContext(), keyboard.predefinedPhrases[position], Toast.LENGTH_SHORT).show();
	     System.out.println("Item Clicked");
	     keyboard.shortcut = keyboard.predefinedPhrases[position];
	     keyboard.keyListPopup.dismiss();			
	}

}

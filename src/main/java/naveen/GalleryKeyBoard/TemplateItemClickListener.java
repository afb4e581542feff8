/*
 * On a template click, sets RESULT_OK with the clicked position under the extra "POSITION" and
 * finishes TemplateSelectDialog, so the activity that started it receives the choice.
 */
package naveen.GalleryKeyBoard;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class TemplateItemClickListener implements AdapterView.OnItemClickListener {
	final TemplateSelectDialog dialog;
	
	TemplateItemClickListener(TemplateSelectDialog dialog) {
		this.dialog = dialog;
	}
	
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		Intent i = new Intent();
		i.putExtra("POSITION", position);
		dialog.setResult(Activity.RESULT_OK, i);
		dialog.finish();
	}

}

/*
 * Item click handler for PaPatternActivity's list that saves the chosen item in the "Score"
 * preferences and opens Previewkeyboard.
 */
package naveen.GalleryKeyBoard;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

final class PreviewLaunchListener implements AdapterView.OnItemClickListener {

    final PaPatternActivity activity;

    PreviewLaunchListener(final PaPatternActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SharedPreferences prefs = activity.getSharedPreferences("Score", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = prefs.edit();
        // Stored one-based: the first item, at position 0, is saved as 1. The "path" entry is
        // reset to empty.
        ed.putInt("new", position+1);
        ed.putString("path", "");
        // commit writes synchronously, so both values are saved before Previewkeyboard is started.
        ed.commit();
        Intent i1 = new Intent(activity,Previewkeyboard.class);
        // If Previewkeyboard cannot be found, the exception is ignored and the click has no
        // visible effect.
        try{
            activity.startActivity(i1);
        } catch (ActivityNotFoundException e) {
        }
    }
}

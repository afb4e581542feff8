package naveen.GalleryKeyBoard;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

/** Stores a keyboard choice in the "Score" preferences, then opens the preview. */
final class StoreChoiceListener implements View.OnClickListener {

    private final Activity activity;
    private final String name;
    private final int value;

    StoreChoiceListener(Activity activity, String name, int value) {
        this.activity = activity;
        this.name = name;
        this.value = value;
    }

    @Override
    public void onClick(View v) {
        // Private mode and commit, as the other writers of "Score" do.
        SharedPreferences.Editor editor = activity.getSharedPreferences("Score", Activity.MODE_PRIVATE).edit();
        editor.putInt(name, value);
        editor.commit();
        activity.startActivity(new Intent(activity, Previewkeyboard.class));
    }
}

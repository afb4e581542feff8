/*
 * Click listener that holds a source activity and a target class, and on each click starts the
 * target from the source with a new explicit intent.
 */
package naveen.GalleryKeyBoard;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/** Opens one screen from a button of another. */
final class OpenActivityListener implements View.OnClickListener {

    private final Activity activity;
    private final Class<?> target;

    OpenActivityListener(Activity activity, Class<?> target) {
        this.activity = activity;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, target));
    }
}

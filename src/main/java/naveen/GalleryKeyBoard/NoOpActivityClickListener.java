package naveen.GalleryKeyBoard;

import android.view.View;

/** No-op click listener in {@link PaPatternActivity}. Extracted from it. */
final class NoOpActivityClickListener implements View.OnClickListener {
    final PaPatternActivity activity;
    NoOpActivityClickListener(final PaPatternActivity activity){
        this.activity = activity;
    }

    /**
     * Clicks have no effect; the activity reference is stored but never read.
     */
    @Override
    public final void onClick(View v) {
    }

}

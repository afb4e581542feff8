/*
 * Click handler whose onClick ignores the click, so attaching it consumes taps without any effect.
 */
package naveen.GalleryKeyBoard;

import android.view.View;

/** No-op click listener in settings. */
final class NoOpSettingsClickListener implements View.OnClickListener {
    final Settings settings;
    NoOpSettingsClickListener(final Settings settings){
        this.settings = settings;
    }

    @Override
    public final void onClick(View v) {

    }

}

/*
 * Click handler in Previewkeyboard that shows the typed text in a long toast and then closes the
 * preview.
 */
package naveen.GalleryKeyBoard;

import android.view.View;
import android.widget.Toast;

/** Shows the typed text and closes the preview. */
final class PreviewDoneListener implements View.OnClickListener {
    final Previewkeyboard preview;

    PreviewDoneListener(final Previewkeyboard preview){
        this.preview = preview;
    }

    @Override
    public final void onClick(View v) {
        String value= preview.textInput.getText().toString();

        // The toast is queued by the system, so it stays visible after finish() below.
        Toast.makeText(preview.getBaseContext(), value, Toast.LENGTH_LONG).show();
        preview.finish();

    }
}

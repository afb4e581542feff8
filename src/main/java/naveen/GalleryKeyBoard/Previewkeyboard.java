/*
 * A single text field takes focus at once so the keyboard can be tried; the preview test expects
 * Done to toast the typed text, even when empty, and to finish.
 */
package naveen.GalleryKeyBoard;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

/** A text field to try the keyboard on. */
public class Previewkeyboard extends Activity {

    EditText textInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preview);
        textInput = (EditText) findViewById(R.id.textInput);
        textInput.requestFocus();
        findViewById(R.id.done).setOnClickListener(new PreviewDoneListener(this));
    }
}

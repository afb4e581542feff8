/*
 * Launcher screen with three buttons, each opening the style, colour or gallery settings screen
 * through OpenActivityListener, which starts that activity class with an explicit intent on every
 * tap.
 */
package naveen.GalleryKeyBoard;

import android.app.Activity;
import android.os.Bundle;

/** The launcher: opens the style, colour and background screens. */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        findViewById(R.id.style).setOnClickListener(new OpenActivityListener(this, AppsStyleSettings.class));
        findViewById(R.id.color).setOnClickListener(new OpenActivityListener(this, AppsColorSettings.class));
        findViewById(R.id.gallery).setOnClickListener(new OpenActivityListener(this, AppsGallerySettings.class));
    }
}

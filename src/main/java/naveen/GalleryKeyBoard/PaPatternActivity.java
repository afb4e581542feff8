/*
 * Shows one list row per pattern drawable and hands taps to PreviewLaunchListener; the pattern
 * test expects a tap on row 2 to store "new" 3 with an empty "path" and to open the preview. Back
 * shows an exit dialog with three promoted-app buttons, exit and cancel. Its listeners read
 * appPackage1..3, fallbackPackage, state and items from this activity.
 */
package naveen.GalleryKeyBoard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/** Lists the ten background patterns; a tap stores one as the keyboard's theme. */
public class PaPatternActivity extends Activity {

    /** The pattern drawables; "Score" new = n shows patterns[n-1] behind the keyboard. */
    static final int[] patterns = {R.drawable.pattern1, R.drawable.pattern2, R.drawable.pattern3,
            R.drawable.pattern4, R.drawable.pattern5, R.drawable.pattern6, R.drawable.pattern7,
            R.drawable.pattern8, R.drawable.pattern9, R.drawable.pattern10};

    ArrayList<String> items = new ArrayList<String>();
    int state;
    /**
     * An empty value makes its button open a built-in package instead; the exit-dialog test checks
     * this for each of the three buttons.
     */
    String appPackage1 = "", appPackage2 = "", appPackage3 = "";
    /** Opened in place of a link that names this app. */
    String fallbackPackage = "sampleapps.Transparent";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Labels are 1-based, so row i reads "Pattern i+1", the same number the pattern test
        // expects under "new".
        for (int i = 1; i <= patterns.length; i++) {
            items.add("Pattern " + i);
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, items));
        list.setOnItemClickListener(new PreviewLaunchListener(this));
        setContentView(list);
    }

    void openPackage(String packageName) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }

    @Override
    public void onBackPressed() {
        View view = getLayoutInflater().inflate(R.layout.exit_dialog, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        view.findViewById(R.id.app1).setOnClickListener(new LaunchFirstAppListener(this, dialog));
        view.findViewById(R.id.app2).setOnClickListener(new LaunchSecondAppListener(this, dialog));
        view.findViewById(R.id.app3).setOnClickListener(new LaunchThirdAppListener(this, dialog));
        // Only three packages exist on this screen, so the fourth app button is hidden.
        view.findViewById(R.id.app4).setVisibility(View.GONE);
        view.findViewById(R.id.exit).setOnClickListener(new ClearAndExitListener(this, dialog));
        view.findViewById(R.id.cancel).setOnClickListener(new ResetChoiceListener(this, dialog));
        view.findViewById(R.id.message).setOnClickListener(new NoOpActivityClickListener(this));
        dialog.setOnShowListener(new DialogDividerHider(this, dialog));
        dialog.show();
    }
}

package naveen.GalleryKeyBoard;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

/** Lists the crop templates; returns the picked one's "POSITION". */
public class TemplateSelectDialog extends Activity {

    /** Frame (cropMode 0, merged over the photo) and Cut-out (cropMode 1, the photo kept inside). */
    static final String[] labels = {"Frame", "Cut-out"};
    static final Integer[] images = {R.drawable.template_frame, R.drawable.template_cutout};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        list.setAdapter(new TemplateAdapter(this, this, labels, images));
        list.setOnItemClickListener(new TemplateItemClickListener(this));
        setContentView(list);
    }
}

/*
 * Supplies list rows for TemplateSelectDialog, each pairing labels[position] as text with the
 * drawable resource icons[position]. The row count comes from labels alone, so icons must be at
 * least as long.
 */
package naveen.GalleryKeyBoard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

final class TemplateAdapter extends BaseAdapter {
	final TemplateSelectDialog dialog;  
    private Context context;  
    private String[] labels;  
    private Integer[] icons; 

    private LayoutInflater inflater;  
 
    public TemplateAdapter(TemplateSelectDialog dialog, Context c, String[] labels, Integer[] icons) {
    	super();
    	this.dialog = dialog;
        this.context = c;  
        this.labels = labels;  
        this.icons = icons;  
    }

	public final int getCount() {
		return labels.length;
	}

	/**
	 * getItem returns null and getItemId returns 0 for every row, so listeners can rely only on
	 * the position.
	 */
	public final Object getItem(int position) {
		return null;
	}

	public final long getItemId(int position) {
		return 0;
	}

	/**
	 * A new row is inflated on every call and convertView is not reused; passing parent with
	 * attachToRoot false applies the parent's layout parameters without adding the row.
	 */
	public final View getView(int position, View convertView, ViewGroup parent) {
            inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
            View vi = inflater.inflate(R.layout.face_template_listivew_layout, parent, false);  

            TextView tx=(TextView)vi.findViewById(R.id.ft_face_template_label);  
            ImageView iv=(ImageView)vi.findViewById(R.id.ft_face_template_image);  
            tx.setText(labels[position]);  
            iv.setImageResource(icons[position]);  

        return vi;  
	}

}

/*
 * Downloads an image from a URL in the background while a progress dialog is shown, then stores
 * the bitmap in the settings' loadedBitmap. onPreExecute creates and shows the dialog on the UI
 * thread before doInBackground runs, and onPostExecute dismisses it afterwards.
 */
package naveen.GalleryKeyBoard;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.URL;

final class ImageLoadTask extends AsyncTask {
	final Settings settings;
	
	ImageLoadTask(Settings settings) {
		super();
		this.settings = settings;
	}
	
	@Override protected final void onPostExecute(Object result) {
		settings.loadedBitmap = (Bitmap) result;  
	    settings.progressDialog.dismiss();
	}


	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		settings.progressDialog = new ProgressDialog(settings);
		settings.progressDialog.setMessage("Loading...");
		settings.progressDialog.setIndeterminate(false);
		settings.progressDialog.show();
	}

	@Override 
	protected final Object doInBackground(Object ... params) {
		return loadBitmap((String[]) params);
	}
	
	private static Bitmap loadBitmap(String ... params) {
		// Only the first string is used, as the URL.
		String url = params[0];
	    Bitmap bitmap = null;
	    try (InputStream in = (new URL(url)).openStream()) {
	    	bitmap = BitmapFactory.decodeStream(in);
	    } catch (Exception e) {
	    	e.printStackTrace();
	    }
	    return bitmap;
	}
}

/*
 * Downloads one image for Settings in the background. onPreExecute shows a progress dialog stored
 * in settings.firstProgressDialog, and doInBackground fetches and decodes the image off the main
 * thread. onPostExecute then stores the image in settings.firstBitmap and closes the dialog.
 * AsyncTask runs onPreExecute before onPostExecute, so the dialog field is always set by the time
 * it is dismissed.
 */
package naveen.GalleryKeyBoard;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.URL;

/**
* AsyncTask for loading a bitmap with a progress dialog,
* here used for the first preview image. Extracted from {@link Settings}.
*/
final class FirstBitmapLoadTask extends AsyncTask<Object,Object,Object> {
    final Settings settings;
    FirstBitmapLoadTask(final Settings settings){
        this.settings = settings;
    }

    /**
     * Only the first URL is used. Any failure, or data that BitmapFactory cannot decode, yields
     * null.
     */
    private static Bitmap loadBitmapFromUrl(final String... urls){
        final String path = urls[0];
        Bitmap bmp = null;
        try (InputStream in = new URL(path).openStream()) {
            bmp = BitmapFactory.decodeStream(in);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return bmp;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // The cast needs execute to receive a single String[]. Separate arguments arrive as an
        // Object[] and throw ClassCastException.
        return loadBitmapFromUrl((String[])params);
    }

    @Override
    protected final void onPostExecute(final Object result) {
        // On the main thread; firstBitmap is null here if the download or decode failed.
        settings.firstBitmap = (Bitmap) result;
        settings.firstProgressDialog.dismiss();
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        settings.firstProgressDialog = new ProgressDialog(settings);
        settings.firstProgressDialog.setMessage("Loading...");
        settings.firstProgressDialog.setIndeterminate(false);
        settings.firstProgressDialog.show();
    }


}

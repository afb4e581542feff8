/*
 * Downloads one image for Settings in the background. onPreExecute shows a progress dialog stored
 * in settings.fourthProgressDialog, and doInBackground fetches and decodes the image off the main
 * thread. onPostExecute stores it in settings.fourthBitmap, closes the dialog and then calls
 * settings.onImagesLoaded. AsyncTask's call order ensures the dialog exists before it is
 * dismissed.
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
* here used for the fourth preview image. Extracted from {@link Settings}.
*/
final class FourthBitmapLoadTask extends AsyncTask<Object,Object,Object> {
    final Settings settings;
    FourthBitmapLoadTask(final Settings settings){
        this.settings = settings;
    }

    /**
     * Only the first URL is used. Any failure, or undecodable data, yields null.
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
        // execute must be given a single String[]; separate arguments arrive as an Object[] and
        // the cast throws ClassCastException.
        return loadBitmapFromUrl((String[])params);
    }

    @Override
    protected final void onPostExecute(final Object result) {
        settings.fourthBitmap = (Bitmap) result;
        settings.fourthProgressDialog.dismiss();
        // Unlike the other three image tasks, this one follows up with onImagesLoaded. It runs
        // even when fourthBitmap is null after a failed download.
        settings.onImagesLoaded();
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        settings.fourthProgressDialog = new ProgressDialog(settings);
        settings.fourthProgressDialog.setMessage("Loading...");
        settings.fourthProgressDialog.setIndeterminate(false);
        settings.fourthProgressDialog.show();
    }


}

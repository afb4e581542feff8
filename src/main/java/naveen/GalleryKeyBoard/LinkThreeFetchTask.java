/*
 * Fetches a remote text file on a background thread, stores its last line in settings.linkPackage3
 * and shows each line in a toast. Back on the main thread, onPostExecute compares that value with
 * this app's own package name. On a match it calls settings.onLinkMatched and then starts an
 * ImageLoadTask for settings.imageUrl.
 */
package naveen.GalleryKeyBoard;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

/** Task for loading link 3. */
final class LinkThreeFetchTask extends AsyncTask<Object,Object,Object> {
    final Settings settings;

    LinkThreeFetchTask(final Settings settings){
        this.settings = settings;
    }

    /**
     * Every failure, whether a bad URL, a network error or a read error, is swallowed, and the
     * method always returns null. Lines read before an error stay applied. An empty or unreachable
     * file leaves linkPackage3 with whatever value it had before.
     */
    private String downloadLink3() {
        try {
            URL u3 = new URL("https://promo.example/link3.txt");
            try (BufferedReader reader3 = new BufferedReader(new InputStreamReader(u3.openStream()))) {
                // Each line read overwrites linkPackage3, so the field ends with the last line.
                String line;
                while ((line = reader3.readLine()) != null) {
                    settings.linkPackage3 = line;
                    final String message = "msg msg: " + line;
                    // A toast can only be made on the main thread.
                    settings.runOnUiThread(() -> Toast.makeText(settings.getApplicationContext(), message,
                            Toast.LENGTH_LONG).show());
                }
            }
        } catch (MalformedURLException mue) {

        } catch (IOException ioe) {

        } catch (Exception e) {

        }
        return null;

    }
    @Override
    protected final void onPreExecute() {
        super.onPreExecute();

    }
    @Override
    protected final Object doInBackground(Object... params) {
        // Runs off the main thread. The null result is not used by onPostExecute.
        return downloadLink3();
    }
    @Override
    protected final void onProgressUpdate(Object... values) {
        Log.d("ANDRO_ASYNC", ((String[]) values)[0]);
    }
    @Override
    protected final void onPostExecute(Object result) {
        // For example, a file whose last line is exactly this app's package name triggers both
        // steps below; any other text does nothing.
        if (settings.linkPackage3.equals(settings.getPackageName())) {
            try{
                settings.onLinkMatched();}
            catch(Exception ignored){

            }

            // Each step has its own try, so an exception in onLinkMatched does not stop the image
            // load.
            try{
                ImageLoadTask imageTask = new ImageLoadTask(settings);
                imageTask.execute(new String[]{settings.imageUrl});}
            catch(Exception ignored){

            }
        }
    }
}

/*
 * Fetches a remote text file on a background thread, stores its last line in settings.linkPackage1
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

/** Inner class for downloading link one, extracted from Settings activity. */
final class LinkOneFetchTask extends AsyncTask<Object,Object,Object> {

    final Settings settings;

    LinkOneFetchTask(final Settings settings){
        this.settings =  settings;
    }

    /**
     * Every failure, whether a bad URL, a network error or a read error, is swallowed, and the
     * method always returns null. Lines read before an error stay applied. An empty or unreachable
     * file leaves linkPackage1 with whatever value it had before.
     */
    private String downloadLink1() {
        try {
            URL u1 = new URL("https://promo.example/link1.txt");
            try (BufferedReader reader1 = new BufferedReader(new InputStreamReader(u1.openStream()))) {
                // Each line read overwrites linkPackage1, so the field ends with the last line.
                String line;
                while ((line = reader1.readLine()) != null) {
                    settings.linkPackage1 = line;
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
        return downloadLink1();
    }
    @Override
    protected final void onProgressUpdate(Object... values) {
        Log.d("ANDRO_ASYNC", ((String[]) values)[0]);
    }
    @Override
    protected final void onPostExecute(Object result) {
        // For example, a file whose last line is exactly this app's package name triggers both
        // steps below; any other text, even with extra spaces, does nothing.
        if (settings.linkPackage1.equals(settings.getPackageName())) {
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

package com.pelsania.speedpassplus.utilities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.pelsania.speedpassplus.lib.utilities.LogUtility;

import java.net.URL;

/**
 * Utility functions specific to downloading images.
 */
public class DownloadImageUtility
{
    /**
     * Interface for communicating between classes and async functions.
     */
    public interface DownloadImageUtilCallback
    {
        /**
         * Called on complete download execution. Any post execution code should be added
         * in this function.
         *
         * @param result the downloaded image, or null if the download failed
         */
        void downloadComplete(final Bitmap result);
    }

    /**
     * Downloads on a background thread and reports on the main thread; callback receives null on
     * any failure.
     */
    public static void downloadImageFromURL(final String imageURL,
                                            final DownloadImageUtilCallback callback)
    {
        new AsyncTask<String, Void, Bitmap>() {

            @Override
            protected void onPreExecute() {
            }

            @Override
            protected Bitmap doInBackground(String... params) {

                try {
                    Bitmap result = null;
                    final String imageUrl = params[0]; // URL to call

                    try {
                        final URL url = new URL(imageUrl);
                        // Any network or decode error is logged and results in null; decodeStream
                        // also returns null for undecodable data.
                        result = BitmapFactory.decodeStream(url.openStream());
                    } catch (Exception e) {
                        LogUtility.debug("Exception downloading the image : " + e.toString());
                    }
                    return result;
                } catch (Exception e) {
                    LogUtility.error("Generate Payload Error", e);
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Bitmap result) {
                LogUtility.debug("Returning the downloaded icon ");
                if (callback != null)
                {
                    // A null callback means the result is discarded.
                    callback.downloadComplete(result);
                }
            }
        }.execute(imageURL);
    }
}

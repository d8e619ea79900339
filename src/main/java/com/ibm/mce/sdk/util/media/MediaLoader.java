package com.ibm.mce.sdk.util.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;

import co.ralbevio.mobile.push.sdk.api.MediaManager;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Loader for images and other media.
 */
public class MediaLoader {

    private static final String TAG = "MediaManager";

    //Executor used for loading images.
    private static final Executor LOAD_EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * Opens its own connection only to read the image bounds, so a full load downloads the image
     * twice.
     */
    private static int calculateInSampleSize(String downloadUrl, int reqWidth,
                                             int reqHeight) throws IOException {
        URL url = new URL(downloadUrl);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setDoInput(true);
        connection.setInstanceFollowRedirects(true);
        connection.connect();
        InputStream inputStream = null;

        // Raw height and width of image
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeStream fills outWidth and outHeight without
        // allocating pixels.
        options.inJustDecodeBounds = true;

        try {
            inputStream = connection.getInputStream();
            BitmapFactory.decodeStream(inputStream, null, options);
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            connection.disconnect();
        }

        // Calculate inSampleSize
        int inSampleSize = 1;

        // Don't attempt to shrink if the requested width or height was not set
        if (reqHeight != -1 && reqWidth != -1) {
            final int height = options.outHeight;
            final int width = options.outWidth;
            final int smallerDimension;
            final int biggerDimension;

            // Handle portrait versus landscape mode. For portrait mode, get the larger dimension.
            if (reqHeight > reqWidth) {
                // The height and width requested are for a specific view
                // Portrait mode => height > width
                biggerDimension = Math.max(height, width);
                smallerDimension = Math.min(options.outHeight, options.outWidth);
            } else {
                biggerDimension = Math.min(height, width);
                smallerDimension = Math.max(options.outHeight, options.outWidth);
            }

            if (biggerDimension > reqHeight || smallerDimension > reqWidth) {
                final int halfHeight = biggerDimension / 2;
                final int halfWidth = smallerDimension / 2;

                // Calculate the largest inSampleSize value that is a power of 2 and keeps both
                // height and width larger than the requested height and width.
                while ((halfHeight / inSampleSize) > reqHeight
                        && (halfWidth / inSampleSize) > reqWidth) {
                    inSampleSize *= 2;
                }
            }
        }
        return inSampleSize;
    }

    private static Bitmap getBitmapFromURL(String urlString, int requiredWidth, int requiredHeight) {
        try {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // inSampleSize is computed first so the second download decodes straight to the
            // reduced size.
            options.inSampleSize = calculateInSampleSize(urlString, requiredWidth, requiredHeight);
            options.inJustDecodeBounds = false;

            URL url = new URL(urlString);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.setInstanceFollowRedirects(true);
            connection.connect();
            InputStream inputStream = null;
            Bitmap bitmap;
            try {
                inputStream = connection.getInputStream();
                bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
                connection.disconnect();
            }
            Logger.d(TAG, "Downloaded image: " + bitmap);
            return bitmap;
        } catch (IOException e) {
            Logger.e(TAG, "Failed to download image from " + urlString, e);
        }
        return null;
    }



    /**
     * Spawns a new task to load an image and calls the {@link co.ralbevio.mobile.push.sdk.api.MediaManager.OnImageLoadTask#imageLoaded(String, android.graphics.Bitmap)} method when it is completed.
     *
     * <br>
     * @param url A valid url for a picture.
     * @param requiredDimensions The required dimensions for the bitmap.
     * @param onImageLoadTask Callback notified when the image was loaded or failed to load; may be null
     */
    public static void loadImage(final String url, final Point requiredDimensions, final MediaManager.OnImageLoadTask onImageLoadTask) {
        //Asynchronous call.
        LOAD_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                loadImageInCurrentThread(url, requiredDimensions, onImageLoadTask);
            }
        });
    }

    /**
     * Blocks the calling thread for any download; reads and writes all cache levels, persistent
     * ones included.
     */
    public static void loadImageInCurrentThread(String url, Point requiredDimensions, MediaManager.OnImageLoadTask onImageLoadTask) {
        Bitmap image;
        Logger.d(TAG, "Loader getting " + url);
        //Check the cache for a stored image at this url.
        image = MediaManager.getImageCache().getImage(url, false);
        if (image == null) {
            Logger.d(TAG, "Loader couldn't find stored image in cache for  " + url);
            int requiredWidth = requiredDimensions != null ? requiredDimensions.x : -1;
            int requiredHeight = requiredDimensions != null ? requiredDimensions.y : -1;
            //No stored image, so we have to fetch it from the web.
            image = getBitmapFromURL(url, requiredWidth, requiredHeight);
            if (image != null) {
                // Only a successfully decoded bitmap is cached; failures leave the caches
                // untouched.
                MediaManager.getImageCache().storeImage(url, image, false);
            }
            Logger.d(TAG, "Image downloaded from " + url);
        } else {
            Logger.d(TAG, "Loader found stored image in cache for " + url);
        }
        // The callback runs on the thread that did the loading, not on the caller's thread.
        if(onImageLoadTask != null) {
            if (image != null) {
                onImageLoadTask.imageLoaded(url, image);
            } else {
                onImageLoadTask.imageLoadFailed(url);
            }
        }
    }
}

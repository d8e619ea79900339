package co.ralbevio.mobile.push.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.widget.ImageView;

import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.util.Logger;
import com.ibm.mce.sdk.util.media.FileSystemLruImageCache;
import com.ibm.mce.sdk.util.media.InMemoryLruImageCache;
import com.ibm.mce.sdk.util.media.MediaCache;
import com.ibm.mce.sdk.util.media.MediaLoader;

/**
 * The media manager can be used to get images shown in the MCE push messages and inbox messages,
 * and to manage the in-memory (LRU) and file (LRU) image caches.
 * The image caches can be configured in the {@link MceSdkConfiguration}.
 */
@SuppressWarnings("unused")
public class MediaManager implements SdkTags {

    public static final String TAG = "MediaManager";

    /**
     * Multi level cache for media (e.g. images).
     * Will use LRU in-memory cache and/or LRU file-system based cache if configured 
     * in the {@link MceSdkConfiguration}.
     */
    private static final MediaCache MEDIA_CACHE = new MediaCache();

    /**
     * The memory level is added before the file level, so the cache levels follow that order. If
     * both flags are false, no level is added.
     */
    static void initCache(Context context, MceSdkConfiguration sdkConfiguration) {
        Logger.d(TAG, "Initializing media cache:" +
                               (sdkConfiguration.isUseInMemoryImageCache() ? " [" + sdkConfiguration.getInMemoryImageCacheCapacityInMB() + "MB memory cache]" : "") +
                               (sdkConfiguration.isUseFileImageCache() ? " [" + sdkConfiguration.getFileImageCacheCapacityInMB() + "MB file cache]" : ""), "Notif");

        if (sdkConfiguration.isUseInMemoryImageCache()) {
            // The size in MB is turned into bytes with int arithmetic. For example, the default of
            // 20 MB gives 20 * 1024 * 1024 = 20,971,520 bytes.
            MEDIA_CACHE.addCacheLevel(new InMemoryLruImageCache(
                    sdkConfiguration.getInMemoryImageCacheCapacityInMB() * 1024 * 1024));
        }

        if (sdkConfiguration.isUseFileImageCache()) {
            // This uses long arithmetic. For example, the default of 100 MB gives 104,857,600
            // bytes.
            MEDIA_CACHE.addCacheLevel(new FileSystemLruImageCache(context,
                    sdkConfiguration.getFileImageCacheCapacityInMB() * 1024L * 1024L));
        }
    }

    /**
     * Returns the cache used to store images shown in MCE push messages and inbox messages.
     * @return the cache instance.
     */
    public static MediaCache getImageCache() {
        return MEDIA_CACHE;
    }

    /**
     * Loads an image asynchronously in another thread.
     * @param url the image URL
     * @param size the image size
     * @param task optional callback to be notified when load is complete
     */
    public static void loadImage(String url, Point size, OnImageLoadTask task) {
        MediaLoader.loadImage(url, size, task);
    }

    /**
     * Loads an image in the current thread.
     * @param url the image URL
     * @param size the image size
     * @param task optional callback to be notified when load completes
     */
    public static void loadImageInCurrentThread(String url, Point size, OnImageLoadTask task) {
        MediaLoader.loadImageInCurrentThread(url, size, task);
    }

    /**
     * Loads an image in the current thread with default size.
     * @param url the image URL
     */
    public static void loadImageInCurrentThread(String url) {
        MediaLoader.loadImageInCurrentThread(url, null, null);
    }

    /**
     * On a cache hit, the bitmap is set right away on the calling thread. On a miss, the image
     * loads asynchronously and is applied later on the UI thread.
     */
    public static void setImage(final String url, final ImageView imageView, final Activity activity) {
        Bitmap bitmap = MEDIA_CACHE.getImage(url, true);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            OnImageLoadTask imageLoadTask = new UpdateViewTask(activity, imageView);
            Point point = new Point();
            // The full display size is used as the target size of the loaded image.
            activity.getWindowManager().getDefaultDisplay().getSize(point);
            MediaManager.loadImage(url, point, imageLoadTask);
        }
    }

    public interface OnImageLoadTask {
        void imageLoaded(String url, Bitmap bitmap);

        void imageLoadFailed(String url);
    }

    public static class UpdateViewTask implements OnImageLoadTask {
        private Activity activity;
        private ImageView imageView;

        public UpdateViewTask(Activity activity, ImageView imageView) {
            this.activity = activity;
            this.imageView = imageView;
        }

        @Override
        public void imageLoaded(String url, final Bitmap bitmap) {
            // loadImage completes on another thread, and Android views may only be touched on the
            // UI thread, so the update is posted there.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Any failure while setting the bitmap is logged and swallowed, so it never
                    // escapes the posted Runnable.
                    try {
                        imageView.setImageBitmap(bitmap);
                    } catch (Exception e) {
                        Logger.e(TAG, "Error while setting image", e, "Notif");
                    }
                }
            });
        }

        @Override
        public void imageLoadFailed(String url) {

        }
    }
}

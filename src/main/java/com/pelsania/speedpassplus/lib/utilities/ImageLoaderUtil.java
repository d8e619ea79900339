package com.pelsania.speedpassplus.lib.utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.impl.LimitedAgeDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public class ImageLoaderUtil
{
    /**
     * Seconds, not milliseconds: 60*60*24*30 = 2,592,000, the unit LimitedAgeDiskCache takes.
     */
    private static final long THIRTY_DAYS = 60 * 60 * 24 * 30;

    private static ImageLoader imageLoader;

    private static DisplayImageOptions mOptions;

    /**
     * Load an image into the view, showing the loader while loading
     *
     * @param context Caller {@link Context}
     * @param image {@link ImageView} to update with loaded image
     * @param loader loader {@link View} to show while the image is loading
     * @param imageUrl Image url to load
     */
    public static void loadImage(Context context, final ImageView image,
            final View loader, String imageUrl)
    {
        // Reassigning the static field returns the same cached instance after the first call.
        imageLoader = getImageLoaderInstance(context);
        imageLoader.displayImage(imageUrl, image, getDisplayOptions(), new SimpleImageLoadingListener()
        {
            @Override
            public void onLoadingStarted(String imageUri, View view)
            {
                loader.setVisibility(View.VISIBLE);
                // The image is hidden while loading and shown again on both success and failure,
                // so a failed load still leaves the view visible.
                image.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason)
            {
                loader.setVisibility(View.GONE);
                image.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
            {
                loader.setVisibility(View.GONE);
                image.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Get Image Loader instance with config
     *
     * @param context Caller {@link Context}
     *
     * @return {@link ImageLoader}
     */
    private static ImageLoader getImageLoaderInstance(Context context)
    {
        // Lazy and unsynchronized; this is meant for the main thread. ImageLoader is a
        // process-wide singleton, so init runs only once here.
        if (imageLoader == null)
        {
            File cacheDir = StorageUtils.getOwnCacheDirectory(context, "RewardImagesCache");
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).diskCache(
                    new LimitedAgeDiskCache(cacheDir, THIRTY_DAYS)).diskCacheFileNameGenerator(new HashCodeFileNameGenerator()).build();

            imageLoader = ImageLoader.getInstance();
            imageLoader.init(config);
        }

        return imageLoader;
    }

    /**
     * Defines custom image-caching behavior
     *
     * @return {@link com.nostra13.universalimageloader.core.DisplayImageOptions}
     */
    private static DisplayImageOptions getDisplayOptions()
    {
        if (mOptions == null)
        {
            // Memory cache is off, so repeated displays read back from the 30-day disk cache.
            mOptions = new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisk(true).build();
        }
        return mOptions;
    }

}

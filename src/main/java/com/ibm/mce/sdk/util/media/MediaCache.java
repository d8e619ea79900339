/*
 * Chains ImageCache levels in the order they were added, checking earlier levels first. Lookups
 * return the first hit and copy the image into each level before the hit level. Stores write to
 * every level that lacks the url. With nonPersistentOnly set, persistent levels are skipped and
 * the walk stops after the first non-persistent level.
 */
package com.ibm.mce.sdk.util.media;

import android.graphics.Bitmap;

import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.LinkedList;
import java.util.List;

/**
 * Cache for downloaded media elements (images).
 */
public class MediaCache {

    private static final String TAG = "MediaManager.MediaCache";

    private List<ImageCache> cacheLevels;

    /**
     * Constructs a MediaCache.
     */
    public MediaCache() {
        cacheLevels = new LinkedList<ImageCache>();
    }

    public void addCacheLevel(ImageCache cacheLevel) {
        cacheLevels.add(cacheLevel);
    }

    public Bitmap getImage(String url, boolean nonPersistentOnly) {
        int level = 0;
        Bitmap stored = null;
        for (ImageCache cache : cacheLevels) {
            if (!nonPersistentOnly || !cache.isPersistent()) {
                stored = cache.getImage(url);
                if (stored != null) {
                    break;
                }
            }
            if (nonPersistentOnly && !cache.isPersistent()) {
                break;
            }
            // level ends as the index of the hit level. For example, with levels [A, B], a hit in
            // B gives level 1 and the image is copied into A.
            level++;
        }
        if (stored != null) {
            Logger.d(TAG, "Image " + ((nonPersistentOnly ? "non-persistent ":"")) + "cache hit (level " + level + ") for " + url);
            for (int i = 0; i < level; i++) {
                cacheLevels.get(i).storeImage(url, stored);
            }
            return stored;
        } else {
            Logger.d(TAG, "Image " + ((nonPersistentOnly ? "non-persistent ":"")) + "cache miss for " + url);
            return null;
        }
    }

    public boolean hasImage(String url) {
        for (ImageCache cache : cacheLevels) {
            if (cache.hasImage(url)) {
                return true;
            }
        }
        return false;
    }

    public boolean storeImage(String url, Bitmap image, boolean nonPersistentOnly) {
        boolean result = false;
        for (ImageCache cache : cacheLevels) {
            // Levels already holding the url are left alone. The result is true if at least one
            // level stored the image, and false when there are no levels.
            if ((!nonPersistentOnly || !cache.isPersistent()) && !cache.hasImage(url)) {
                boolean stored = cache.storeImage(url, image);
                result = result || stored;
            }
            if (nonPersistentOnly && !cache.isPersistent()) {
                break;
            }
        }
        return result;
    }
}

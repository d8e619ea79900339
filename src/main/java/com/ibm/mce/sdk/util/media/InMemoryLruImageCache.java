/*
 * Keeps bitmaps in a HashMap keyed by string and tracks their recency in an LruOrder, with size
 * counting the bytes held against a byte capacity fixed at construction. storeImage adds or
 * replaces an entry and adjusts size by the byte difference. It then evicts least recently used
 * keys until size fits. getImage marks a key as used before returning it, and the cache reports
 * itself as never persistent.
 */
package com.ibm.mce.sdk.util.media;

import android.graphics.Bitmap;
import android.os.Build;

import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Implementation of {@link ImageCache} which stores images in memory
 * and removes the least recently used images when the cache capacity
 * is reached.
 */
public class InMemoryLruImageCache implements ImageCache {

    private static final String TAG = "MediaManager.ImageCacheInMemory";

    private Map<String, Bitmap> cache;
    private LruOrder<String> lruOrder;
    private int capacity;
    private int size;
    /**
     * Bytes per megabyte, used only in log output; integer division truncates, so 3,500,000 bytes
     * logs as 3MB.
     */
    private static final int MB = (1 << 20);

    public InMemoryLruImageCache(int capacity) {
        this.cache = new HashMap<String, Bitmap>();
        this.lruOrder = new LruOrder<String>();
        this.size = 0;
        this.capacity = capacity;
    }

    private String getAllocationStatusString() {
        return "[" + (size / MB) + "MB / " + (capacity / MB) + "MB]";
    }

    /**
     * A null bitmap counts as zero bytes, which is how storing a key with no previous entry adds
     * the full size of the new image.
     */
    private int getImageAllocationSize(Bitmap image) {
        if (image == null) {
            return 0;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return getNewBitmapAllocationSize(image);
        }
        return getOldBitmapAllocationSize(image);
    }

    private int getNewBitmapAllocationSize(Bitmap image) {
        return image.getAllocationByteCount();
    }

    private int getOldBitmapAllocationSize(Bitmap image) {
        return image.getByteCount();
    }

    private void updateCapacity(int delta) {
        if (delta > 0) {
            Logger.d(TAG, "Allocating " + (delta / MB) + "MB. Status: " + getAllocationStatusString());
        } else {
            Logger.d(TAG, "Deallocating " + (delta / MB) + "MB. Status: " + getAllocationStatusString());
        }
        size += delta;
        Logger.d(TAG, "Allocation status after: " + getAllocationStatusString());
    }

    @Override
    public Bitmap getImage(String key) {
        // Reordering only moves keys already tracked, so looking up an absent key leaves the order
        // unchanged and returns null.
        lruOrder.used(key);
        return cache.get(key);
    }

    @Override
    public boolean hasImage(String key) {
        return cache.containsKey(key);
    }

    @Override
    public boolean isPersistent() {
        return false;
    }

    @Override
    public boolean storeImage(String key, Bitmap image) {
        int delta = getImageAllocationSize(image);
        // An image larger than the whole capacity is rejected before the map or the order is
        // touched.
        if (delta > capacity) {
            Logger.d(TAG, "Image too big: " + key + " (" + (delta / MB) + " / " + (capacity / MB) + ")");
            return false;
        }
        // Storing an existing key replaces the bitmap and moves the key to most recently used, and
        // size grows only by the difference from the old entry.
        Bitmap previous = cache.put(key, image);
        lruOrder.add(key);
        Logger.d(TAG, "Image stored in cache: " + key + " (" + lruOrder + ")");
        updateCapacity(delta - getImageAllocationSize(previous));
        // Example: with capacity 10MB holding 8MB, storing a new 4MB image gives 12MB, so the
        // oldest key is removed, say 3MB, leaving 9MB. The new key is most recent and its size is
        // at most capacity, so the loop ends before reaching it.
        while (size > capacity) {
            String imageKey = lruOrder.removeLeastRecentlyUsed();
            Bitmap leastRecentlyUsed = cache.remove(imageKey);
            if (leastRecentlyUsed != null) {
                int allocationSize = getImageAllocationSize(leastRecentlyUsed);
                Logger.d(TAG, "Removing cache image: " + imageKey);
                updateCapacity(-1 * allocationSize);
            }
        }
        return true;
    }
}

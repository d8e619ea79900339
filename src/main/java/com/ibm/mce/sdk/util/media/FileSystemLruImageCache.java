/*
 * Caches Bitmaps as PNG files in the app's cache storage and evicts the least recently used ones
 * when their total size passes a byte capacity. Each image lives in a file named by a numeric
 * index inside one cache folder. FileBasedLruOrder maps URLs to those indexes, tracks use order
 * and rewrites order.json after every change, so the order survives restarts. storeImage creates
 * an entry before writing the file, getImage marks the entry used before decoding, and
 * updateCapacity keeps the byte total in size and deletes files from the least recent end. When
 * setup fails, cacheFolder stays null and getImage, hasImage and storeImage log and return null or
 * false.
 */
package com.ibm.mce.sdk.util.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import co.ralbevio.mobile.push.sdk.util.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FileSystemLruImageCache implements ImageCache
{
    /**
     * Use order of cached entries, kept as an in-memory LruOrder plus a URL index and mirrored to
     * a JSON file shaped as an order array of url and fileIndex objects; each synchronized method
     * that changes the order rewrites the file.
     */
    class FileBasedLruOrder
    {
        private static final String FILE_INDEX_KEY = "fileIndex";
        private static final String ORDER_KEY = "order";
        private static final String URL_KEY = "url";
        private LruOrder<ImageFileEntry> lruOrder;
        /**
         * Kept one above the highest index read or created, e.g. stored indexes 3 and 7 make the
         * next new file 8.
         */
        private long maxIndex;
        /**
         * Owning cache, used to check that an entry's file exists and to update the size total.
         */
        private FileSystemLruImageCache parent;
        private File storageFile;
        private Map<String, ImageFileEntry> urlToFileEntryMap;

        /**
         * Joins lines with newlines and trims the text, so the trailing newline written by
         * saveOrder does no harm; reading stops early if the reader reports not ready.
         */
        private JSONObject readJSON(File file)
            throws IOException, JSONException
        {
            FileInputStream fileinputstream = new FileInputStream(file);
            BufferedReader bufferedreader = new BufferedReader(new InputStreamReader(fileinputstream));
            StringBuilder stringbuilder = new StringBuilder();
            boolean firstLine = true;
            do
            {
                if(!bufferedreader.ready())
                    break;
                String line = bufferedreader.readLine();
                if(line == null)
                    break;
                if(!firstLine)
                    stringbuilder.append("\n");
                stringbuilder.append(line);
                firstLine = false;
            } while(true);
            bufferedreader.close();
            return new JSONObject(stringbuilder.toString().trim());
        }

        /**
         * Loads entries in stored order and skips any whose image file no longer exists; each kept
         * entry raises maxIndex and is passed to updateCapacity so its file length counts toward
         * the owner's size.
         */
        private void readOrder()
            throws IOException, JSONException
        {
            JSONArray jsonarray = readJSON(storageFile).getJSONArray(ORDER_KEY);
            for(int i = 0; i < jsonarray.length(); i++)
            {
                JSONObject jsonobject = jsonarray.getJSONObject(i);
                long fileIndex = jsonobject.getLong(FILE_INDEX_KEY);
                String url = jsonobject.getString(URL_KEY);
                ImageFileEntry imagefileentry = new ImageFileEntry(url, fileIndex);
                if(parent.isEntryValid(imagefileentry))
                {
                    lruOrder.add(imagefileentry);
                    urlToFileEntryMap.put(url, imagefileentry);
                    maxIndex = Math.max(maxIndex, fileIndex + 1L);
                    parent.updateCapacity(true, imagefileentry);
                }
            }

            Logger.d(TAG, (new StringBuilder()).append("Lru order after read: ").append(lruOrder).toString());
        }

        /**
         * Replaces the whole file with the entries in LruOrder's order, in the same format that
         * readOrder parses.
         */
        private void saveOrder()
            throws IOException, JSONException
        {
            JSONObject jsonobject = new JSONObject();
            JSONArray jsonarray = new JSONArray();
            for(Iterator iterator = lruOrder.getOrder().iterator(); iterator.hasNext();)
            {
                ImageFileEntry imagefileentry = (ImageFileEntry)iterator.next();
                JSONObject entryJson = new JSONObject();
                entryJson.put(URL_KEY, imagefileentry.getUrl());
                entryJson.put(FILE_INDEX_KEY, imagefileentry.getFileIndex());
                jsonarray.put(entryJson);
            }

            jsonobject.put(ORDER_KEY, jsonarray);
            PrintWriter printwriter = new PrintWriter(storageFile);
            printwriter.println(jsonobject.toString());
            printwriter.close();
            Logger.d(TAG, (new StringBuilder()).append("Lru order after store: ").append(lruOrder).toString());
        }

        /**
         * Takes the next index and persists the entry before any image file exists, so the caller
         * must write the file or remove the entry if writing fails.
         */
        public synchronized ImageFileEntry createNewEntry(String url)
            throws IOException, JSONException
        {
            long fileIndex = maxIndex;
            maxIndex = 1L + maxIndex;
            ImageFileEntry imagefileentry = new ImageFileEntry(url, fileIndex);
            lruOrder.add(imagefileentry);
            urlToFileEntryMap.put(url, imagefileentry);
            saveOrder();
            return imagefileentry;
        }

        /**
         * Returns null for an unknown URL; a hit is marked as used and the order file is saved, so
         * even a read writes to disk.
         */
        public synchronized ImageFileEntry getEntry(String url)
            throws JSONException, IOException
        {
            ImageFileEntry imagefileentry;
            if(hasEntry(url))
            {
                imagefileentry = urlToFileEntryMap.get(url);
                lruOrder.used(imagefileentry);
                saveOrder();
            } else
            {
                imagefileentry = null;
            }
            return imagefileentry;
        }

        /**
         * Checks only the URL map, not whether the image file exists.
         */
        public synchronized boolean hasEntry(String url)
        {
            boolean flag;
            if(urlToFileEntryMap.containsKey(url))
                flag = true;
            else
                flag = false;
            return flag;
        }

        public synchronized boolean isEmpty()
        {
            return lruOrder.isEmpty();
        }

        public synchronized void remove(ImageFileEntry imagefileentry)
            throws IOException, JSONException
        {
            lruOrder.remove(imagefileentry);
            urlToFileEntryMap.remove(imagefileentry.getUrl());
            saveOrder();
        }

        /**
         * updateCapacity checks isEmpty before each call during eviction.
         */
        public synchronized ImageFileEntry removeLeastRecentlyUsed()
            throws IOException, JSONException
        {
            ImageFileEntry imagefileentry = lruOrder.removeLeastRecentlyUsed();
            urlToFileEntryMap.remove(imagefileentry.getUrl());
            saveOrder();
            return imagefileentry;
        }

        public String toString()
        {
            return (new StringBuilder()).append("FileBasedLruOrder{parent=").append(parent).append(", storageFile=").append(storageFile).append(", lruOrder=").append(lruOrder).append(", urlToFileEntryMap=").append(urlToFileEntryMap).append(", maxIndex=").append(maxIndex).append("}").toString();
        }

        /**
         * Rebuilds the owner's size from zero: entries whose files are gone are dropped from both
         * the order and the map, and each remaining entry's length is added back through
         * updateCapacity, which evicts if the total passes capacity.
         */
        public synchronized void validateOrder()
            throws IOException, JSONException
        {
            parent.size = 0L;
            Iterator iterator = lruOrder.getOrder().iterator();
            do
            {
                if(!iterator.hasNext())
                    break;
                ImageFileEntry imagefileentry = (ImageFileEntry)iterator.next();
                if(!parent.isEntryValid(imagefileentry))
                {
                    urlToFileEntryMap.remove(imagefileentry.getUrl());
                    lruOrder.remove(imagefileentry);
                } else
                {
                    parent.updateCapacity(true, imagefileentry);
                }
            } while(true);
            saveOrder();
        }

        /**
         * Starts with an empty order; if the order file exists, readOrder fills it and the
         * constructor returns.
         */
        public FileBasedLruOrder(FileSystemLruImageCache filesystemlruimagecache, File file)
            throws IOException, JSONException
        {
            maxIndex = 0L;
            parent = filesystemlruimagecache;
            storageFile = file;
            lruOrder = new LruOrder();
            urlToFileEntryMap = new HashMap();
            if(file.exists())
            {
                try
                {
                    readOrder();
                    return;
                }
                catch(Exception exception)
                {
                    // unreadable order file is overwritten below
                }
            }
            // Writes the current order so the file exists afterwards; with no earlier file it
            // holds an empty order array.
            saveOrder();
        }
    }

    /**
     * An image's URL paired with the index that names its file in the cache folder.
     */
    class ImageFileEntry
    {
        private long fileIndex;
        private String url;

        /**
         * Equality and hashCode use only the URL, so two entries for the same URL with different
         * file indexes are equal.
         */
        public boolean equals(Object obj)
        {
            boolean flag = true;
            if(this == obj)
                return flag;
            if(obj == null || getClass() != obj.getClass())
            {
                flag = false;
                return flag;
            }
            ImageFileEntry imagefileentry = (ImageFileEntry)obj;
            if(!url.equals(imagefileentry.url))
                flag = false;
            return flag;
        }

        public long getFileIndex()
        {
            return fileIndex;
        }

        public String getUrl()
        {
            return url;
        }

        public int hashCode()
        {
            return url.hashCode();
        }

        public String toString()
        {
            return (new StringBuilder()).append("ImageFileEntry{url='").append(url).append('\'').append(", fileIndex=").append(fileIndex).append('}').toString();
        }

        public ImageFileEntry(String entryUrl, long entryFileIndex)
        {
            url = entryUrl;
            fileIndex = entryFileIndex;
        }
    }


    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5725E28, 5725S01, 5725I03\n\u00c2\u00a9 Copyright Example Corp. 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    /**
     * One megabyte in bytes (1,048,576), used only in log text; size and capacity themselves are
     * kept in bytes.
     */
    private static final long MB = 0x100000L;

    private static final String TAG = "MediaManager.ImageCacheFile";

    /**
     * Maximum total bytes of cached files before updateCapacity starts evicting.
     */
    private long capacity;

    private File baseCacheDir;

    private File cacheFolder;

    private FileBasedLruOrder lruOrder;

    /**
     * Running total of cached file lengths; changed by updateCapacity and reset to zero by
     * validateOrder.
     */
    private long size;

    /**
     * Integer division truncates, e.g. size 1,500,000 and capacity 10,485,760 print as [1MB /
     * 10MB].
     */
    private String getAllocationStatusString()
    {
        return (new StringBuilder()).append("[").append(size / MB).append("MB / ").append(capacity / MB).append("MB]").toString();
    }

    /**
     * Image files are named by their index directly under cacheFolder, e.g. index 7 gives a file
     * named 7.
     */
    private File getStoredImageFile(long fileIndex)
    {
        return new File(cacheFolder, (new StringBuilder()).append("/").append(fileIndex).toString());
    }

    private boolean isExternalCacheAvailable()
    {
        String storageState = Environment.getExternalStorageState();
        boolean flag = false;
        if(Environment.MEDIA_MOUNTED.equals(storageState))
            flag = true;
        return flag;
    }

    /**
     * An entry counts as valid only if its image file still exists; the file's contents are not
     * checked.
     */
    boolean isEntryValid(ImageFileEntry imagefileentry)
    {
        boolean flag;
        if(getStoredImageFile(imagefileentry.getFileIndex()).exists())
            flag = true;
        else
            flag = false;
        return flag;
    }

    /**
     * Uses external cache storage when it is mounted and the internal cache directory otherwise;
     * any failure leaves cacheFolder null, which disables getImage, hasImage and storeImage.
     */
    public FileSystemLruImageCache(Context context, long cacheCapacity)
    {
        capacity = cacheCapacity;
        size = 0L;
        try
        {
            File file;
            if(isExternalCacheAvailable())
                file = context.getExternalCacheDir();
            else
                file = context.getCacheDir();
            baseCacheDir = file;
            if(baseCacheDir != null && baseCacheDir.exists())
            {
                // The cache works only if this folder already exists or can be created.
                cacheFolder = new File(baseCacheDir, "/example-mce-android-sdk/cache/images");
                if(!cacheFolder.exists() && !cacheFolder.mkdirs())
                {
                    Logger.w(TAG, (new StringBuilder()).append("Failed to create file cache folder ").append(cacheFolder).toString());
                    cacheFolder = null;
                }
                if(cacheFolder != null)
                {
                    Logger.d(TAG, (new StringBuilder()).append("File cache initiated with folder ").append(cacheFolder).toString());
                    try
                    {
                        // The order file sits inside the image folder; if it cannot be set up,
                        // clearing cacheFolder disables the cache.
                        lruOrder = new FileBasedLruOrder(this, new File(cacheFolder, "/order.json"));
                    }
                    catch(Exception exception)
                    {
                        Logger.e(TAG, "Failed to initiate file cache", exception);
                        cacheFolder = null;
                    }
                }
            }
        }
        catch(Throwable throwable)
        {
            Logger.e(TAG, "Failed to initiate LRU file cache", throwable);
            baseCacheDir = null;
            cacheFolder = null;
        }
    }

    /**
     * Returns null on a miss, when the folder or the image file is missing, and on any load error.
     */
    public Bitmap getImage(String url)
    {
        Bitmap bitmap;
        if(cacheFolder == null || !cacheFolder.exists())
        {
            Logger.w(TAG, (new StringBuilder()).append("Can't get image ").append(url).append(" from file cache. cache folder does not exist").toString());
            bitmap = null;
        } else
        {
            try
            {
                // getEntry also marks the URL as most recently used and rewrites the order file.
                ImageFileEntry imagefileentry = lruOrder.getEntry(url);
                if(imagefileentry == null)
                {
                    Logger.d(TAG, (new StringBuilder()).append("Can't get image ").append(url).append(" from file cache. Not found in cache").toString());
                } else
                {
                    File file = getStoredImageFile(imagefileentry.getFileIndex());
                    // The entry exists but its file is gone: validateOrder drops every such entry
                    // and recomputes size, and the call still returns null.
                    if(!file.exists())
                    {
                        Logger.w(TAG, (new StringBuilder()).append("Can't get image ").append(url).append(" from file cache. File is missing. Re-validating cache").toString());
                        lruOrder.validateOrder();
                    } else
                    {
                        try
                        {
                            FileInputStream fileinputstream = new FileInputStream(file);
                            Bitmap decodedBitmap;
                            try
                            {
                                // decodeStream can return null for data it cannot decode, and that
                                // null is returned as is.
                                decodedBitmap = BitmapFactory.decodeStream(fileinputstream);
                            }
                            finally
                            {
                                fileinputstream.close();
                            }
                            Logger.d(TAG, (new StringBuilder()).append("Gor image ").append(url).append(" from file cache file: ").append(file.getAbsolutePath()).append(" [").append(file.length()).append("] using entry ").append(imagefileentry).append(" from ").append(lruOrder).toString());
                            return decodedBitmap;
                        }
                        catch(IOException ioexception)
                        {
                            Logger.e(TAG, (new StringBuilder()).append("Failed to image file for ").append(url).append(" from ").append(file).toString());
                            // An unreadable file is deleted and its entry removed before
                            // rethrowing, so the outer catch logs the error and the method returns
                            // null.
                            file.delete();
                            lruOrder.remove(imagefileentry);
                            throw ioexception;
                        }
                    }
                }
            }
            catch(Exception exception)
            {
                Logger.e(TAG, (new StringBuilder()).append("Failed to load ").append(url).append(" image from file cache").toString());
            }
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * Answers from the URL map only, so it can return true for an entry whose file was deleted
     * outside the cache.
     */
    public boolean hasImage(String url)
    {
        boolean flag;
        if(cacheFolder == null || !cacheFolder.exists())
        {
            Logger.w(TAG, (new StringBuilder()).append("Can't find image ").append(url).append(" in file cache. Cache folder does not exist").toString());
            flag = false;
        } else
        {
            flag = lruOrder.hasEntry(url);
        }
        return flag;
    }

    public boolean isPersistent()
    {
        return true;
    }

    /**
     * Returns true only when a new file was written; an already stored URL, a null bitmap, a
     * missing folder or any failure all return false.
     */
    public boolean storeImage(String url, Bitmap bitmap)
    {
        boolean flag = false;
        if(cacheFolder == null || !cacheFolder.exists())
        {
            Logger.w(TAG, (new StringBuilder()).append("Can't store image ").append(url).append(" to file cache. Cache folder does not exist").toString());
        } else
        if(bitmap == null)
        {
            Logger.w(TAG, (new StringBuilder()).append("Can't store image ").append(url).append(" to file cache. Image is null").toString());
        } else
        {
            Logger.d(TAG, (new StringBuilder()).append("Trying to store image in file cache: ").append(url).toString());
            if(!hasImage(url))
            {
                try
                {
                    // The entry is already saved in the order file at this point, so the inner
                    // catch removes it when writing fails.
                    ImageFileEntry imagefileentry = lruOrder.createNewEntry(url);
                    File file = getStoredImageFile(imagefileentry.getFileIndex());
                    try
                    {
                        FileOutputStream fileoutputstream = new FileOutputStream(file);
                        try
                        {
                            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, fileoutputstream);
                        }
                        finally
                        {
                            fileoutputstream.close();
                        }
                        // Adding the new file's length may evict least recently used files.
                        updateCapacity(true, imagefileentry);
                        Logger.d(TAG, (new StringBuilder()).append("Stored image from url content of ").append(url).append(" into file ").append(file.getAbsolutePath()).append(" [").append(file.length()).append("]. Used entry: ").append(imagefileentry).append(" from ").append(lruOrder).toString());
                        return true;
                    }
                    catch(Exception exception)
                    {
                        Logger.d(TAG, (new StringBuilder()).append("Removing entry for exception ").append(imagefileentry).toString(), exception);
                        lruOrder.remove(imagefileentry);
                        throw exception;
                    }
                }
                catch(Exception storeException)
                {
                    Logger.e(TAG, (new StringBuilder()).append("Failed to store ").append(url).append(" image on file cache").toString(), storeException);
                }
            } else
            {
                Logger.d(TAG, (new StringBuilder()).append("Not storing ").append(url).append(" image in file cache. Already stored").toString());
            }
        }
        return flag;
    }

    /**
     * Adds (allocate true) or subtracts (allocate false) the file's length from size, and does nothing if
     * the file does not exist.
     */
    void updateCapacity(boolean allocate, ImageFileEntry imagefileentry)
        throws IOException, JSONException
    {
        File file = getStoredImageFile(imagefileentry.getFileIndex());
        if(file.exists())
        {
            long fileLength = file.length();
            if(allocate)
            {
                Logger.d(TAG, (new StringBuilder()).append("Allocating ").append(fileLength / MB).append("MB. Status: ").append(getAllocationStatusString()).toString());
                // Example: with a 10 MB capacity and 9 MB in use, a new 2 MB file brings size to
                // 11 MB, so least recently used files are deleted and their lengths subtracted
                // until size is at most 10 MB or no entries remain.
                size = fileLength + size;
                // evict least recently used entries until the cache fits its capacity
                while(size > capacity && !lruOrder.isEmpty()) 
                {
                    File evictedFile = getStoredImageFile(lruOrder.removeLeastRecentlyUsed().getFileIndex());
                    // An evicted entry whose file is already gone frees no bytes, and the loop
                    // moves on to the next entry.
                    if(evictedFile.exists())
                    {
                        size = size - evictedFile.length();
                        evictedFile.delete();
                    }
                }
            } else
            {
                Logger.d(TAG, (new StringBuilder()).append("Deallocating ").append(fileLength / MB).append("MB. Status: ").append(getAllocationStatusString()).toString());
                size = size - fileLength;
            }
            Logger.d(TAG, (new StringBuilder()).append("Allocation status after: ").append(getAllocationStatusString()).toString());
        }
    }
}

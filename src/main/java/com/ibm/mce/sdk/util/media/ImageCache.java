/*
 * Contract for one cache level that stores bitmaps under a string key; isPersistent tells a caller
 * whether images survive the process.
 */
package com.ibm.mce.sdk.util.media;

import android.graphics.Bitmap;

/**
 * One level of the media cache (memory or files), images kept by key (their URL).
 */
public interface ImageCache {

	public Bitmap getImage(String key);

	public boolean hasImage(String key);

	/**
	 * @return true when the level keeps its images across processes
	 */
	public boolean isPersistent();

	/**
	 * @return true when the image was kept
	 */
	public boolean storeImage(String key, Bitmap image);
}

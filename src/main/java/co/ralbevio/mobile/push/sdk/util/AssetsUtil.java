/*
 * Reads a whole asset into memory as one string. It copies the stream in 4096-byte chunks, decodes
 * all the bytes as UTF-8 at the end, and closes the stream in the finally block even when reading
 * fails.
 */
package co.ralbevio.mobile.push.sdk.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the app's asset files (the SDK's MceConfig.json and plugin files).
 */
public class AssetsUtil {

	/**
	 * @return the asset's text (UTF-8)
	 * @throws IOException when the asset is missing or can't be read
	 */
	public static String getAssetAsString(Context context, String path) throws IOException {
		InputStream in = context.getAssets().open(path);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
			return out.toString("UTF-8");
		} finally {
			in.close();
		}
	}
}

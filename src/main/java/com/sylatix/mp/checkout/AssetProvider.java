package com.sylatix.mp.checkout;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

final class AssetProvider {
    private static String LOG_TAG = "AssetProvider";

    private Context context;

    AssetProvider(Context context) {
        this.context = context;
    }

    /**
     * Reads an asset file into a single string, without line separators.
     * @param fileName name of the asset file to read
     * @return the file content, or null if it could not be read
     */
    final String getJsonStringFromAssets(String fileName) {
        try {
            StringBuilder buf = new StringBuilder();
            // Both the stream and the reader are closed even when reading fails part way.
            try (InputStream json = context.getAssets().open(fileName);
                 BufferedReader in = new BufferedReader(new InputStreamReader(json))) {
                String line;
                // readLine drops line breaks, so a multi-line file comes back joined into one
                // line.
                while ((line = in.readLine()) != null) {
                    buf.append(line);
                }
            }
            return buf.toString();
        } catch (IOException e) {
            Log.e(LOG_TAG, "IOException while getting json string: " + e);
            return null;
        }
    }

}

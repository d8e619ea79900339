/*
 * Static helpers whose private constructor keeps the class from being instantiated outside it.
 */
package com.belnevio;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Small helpers of the public SDK.
 */
public final class MMEUtilities {

    private MMEUtilities() {
    }

    /**
     * Reads the stream to its end; the stream is left open.
     */
    public static byte[] toByteArray(InputStream inputStream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        // Copies the stream in chunks of up to 8192 bytes until read returns -1. An empty stream
        // yields an empty array, and an IOException from the stream propagates to the caller.
        while ((read = inputStream.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }
}

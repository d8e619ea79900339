package com.pelsania.speedpassplus.lib.utilities;

import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;

public class IOUtils
{
    /**
     * The default buffer size to use for copying
     */
    private static final int DEFAULT_BUFFER_SIZE = 1024 * 4;

    /**
     * Read bytes from input stream
     *
     * @param is the input stream to scrutinize
     * @return bytes from the stream
     * @throws IOException exception while reading/writing
     */
    public static byte[] readBytes(InputStream is) throws IOException
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int count;

        // Reads until end of stream; does not close the stream.
        while ((count = is.read(buffer)) != -1)
        {
            baos.write(buffer, 0, count);
        }

        return baos.toByteArray();
    }

    /**
     * Write to the file
     *
     * @param filename Filename
     * @param data Data to write
     */
    public static void writeToSDFile(String filename, String data)
    {
        File root = Environment.getExternalStorageDirectory();

        File dir = new File(root.getAbsolutePath() + "/download");
        dir.mkdirs();
        File file = new File(dir, filename + ".txt");

        try
        {
            FileOutputStream f;
            // Throws FileNotFoundException if the directory could not be created.
            f = new FileOutputStream(file);

            PrintWriter pw = new PrintWriter(f);
            pw.println(data);
            pw.flush();
            // PrintWriter swallows write errors, so a failed write is never reported.
            closeQuietly(pw, f);
        }
        catch (FileNotFoundException e)
        {
            LogUtility.error("writeToSDFile error. ", e);
        }
    }

    /**
     * Remove directory content or create directory
     *
     * @param directory Directory to clean
     */
    public static void emptyOrCreateDirectory(File directory)
    {
        if (!directory.exists() || !directory.isDirectory())
        {
            // If a plain file exists at the path, mkdir fails and the file is left in place.
            directory.mkdir();
        }
        else
        {
            // listFiles returns null on an I/O error, which would throw here. Only direct children
            // are deleted; non-empty subdirectories stay.
            for (File files : directory.listFiles())
            {
                files.delete();
            }
        }
    }

    /**
     * Write data into target stream
     *
     * @param input Original data source
     * @param output Target data source
     * @return Number of bytes written into target stream
     * @throws IOException Input stream read error
     */
    public static int copy(InputStream input, OutputStream output) throws IOException
    {
        long count = 0;
        int n;
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];

        while (-1 != (n = input.read(buffer)))
        {
            output.write(buffer, 0, n);
            count += n;
            // Flushing on every 4 KB chunk trades speed for output that is always up to date.
            output.flush();
        }

        // Returns -1 for copies over 2 GB, though all bytes were still written.
        if (count > Integer.MAX_VALUE)
        {
            return -1;
        }

        return (int) count;
    }

    /**
     * Safely close all streams passed as parameters
     *
     * @param closeables streams to be closed
     */
    public static void closeQuietly(Closeable... closeables)
    {
        if (closeables == null || closeables.length == 0)
        {
            return;
        }

        for (Closeable temp : closeables)
        {
            try
            {
                // A null element throws a NullPointerException, which is not caught.
                temp.close();
            }
            catch (IOException e)
            {
                LogUtility.error("Stream closing error. ", e);
            }
        }
    }
}

package com.pelsania.speedpassplus.lib.utilities;

import android.app.Activity;
import android.os.Environment;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class ExternalStorageUtil
{
    /** Filename */
    private String filename = "tempData.txt";

    /** Folder name */
    private String foldername = "/.spp";

    /**
     * Check file system state
     *
     * @return <tt>True</tt> if file system readable and writable
     * <tt>False</tt> otherwise
     */
    public boolean checkExternalMedia()
    {
        boolean mExternalStorageAvailable;
        boolean mExternalStorageWriteable;
        String state = Environment.getExternalStorageState();

        if (Environment.MEDIA_MOUNTED.equals(state))
        {
            // Can read and write the media
            mExternalStorageAvailable = mExternalStorageWriteable = true;
        }
        else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state))
        {
            // Can only read the media
            mExternalStorageAvailable = true;
            mExternalStorageWriteable = false;
        }
        else
        {
            // Cannot read or write the media
            mExternalStorageAvailable = mExternalStorageWriteable = false;
        }
        LogUtility.debug("External Media: readable=" + mExternalStorageAvailable + " writable=" + mExternalStorageWriteable);

        // Read-only media counts as unavailable because callers need to write.
        return mExternalStorageAvailable && mExternalStorageWriteable;
    }

    /**
     * Write Base64-encoded data to the file
     *
     * @param data String to write
     * @param activity Activity that calls the method
     */
    public void writeToSDFile(Activity activity, String data)
    {
        // Find the root of the external storage.
        File root = Environment.getExternalStorageDirectory();
        LogUtility.debug("External file system root: " + root);

        // The folder name is the fixed prefix joined directly to the country code with no
        // separator, so each country code gets its own directory.
        String dirString = root.getAbsolutePath() + foldername + Utilities.getStringResourceByName(activity, "country_code");
        File dir = new File(dirString);
        // The result is ignored; if the directory cannot be made, the stream open below fails with
        // FileNotFoundException.
        dir.mkdirs();

        File file = new File(dir, filename);

        try
        {
            // This first stream is opened and never closed; the file is truncated twice before the
            // write.
            new FileOutputStream(file);
            FileOutputStream out = new FileOutputStream(file);
            // Base64 output is ASCII, so the platform default charset used by getBytes does not
            // alter it.
            out.write(getUTF8String(data).getBytes());
            out.close();
            LogUtility.debug("Contents written to File - " + data);
        }
        catch (FileNotFoundException e)
        {
            LogUtility.error(getClass().getSimpleName(), e);
            LogUtility.debug("File not found.");
        }
        catch (IOException e)
        {
            LogUtility.error(getClass().getSimpleName(), e);
        }

        LogUtility.debug("File written to" + file);
    }

    /**
     * Read data from the file
     *
     * @param activity Activity that calls this method
     * @return Read data
     */
    public String readContents(Activity activity)
    {
        String strimg = "";
        try
        {
            File root = Environment.getExternalStorageDirectory();
            String dirString = root.getAbsolutePath() + foldername + Utilities.getStringResourceByName(activity, "country_code");
            File dir = new File(dirString);

            File file = new File(dir, filename);

            if (file.exists())
            {
                FileInputStream fstream = new FileInputStream(file);
                DataInputStream in = new DataInputStream(fstream);
                BufferedReader br = new BufferedReader(new InputStreamReader(in));
                String strLine;

                while ((strLine = br.readLine()) != null)
                {
                    // Line breaks are dropped on purpose: the Base64 DEFAULT encoding wraps lines,
                    // and decoding ignores the missing breaks.
                    strimg = strimg + strLine;
                }
                in.close();

                // If the decode fails this is null and the next line throws a
                // NullPointerException, which the IOException handler does not catch.
                byte[] decodedString = decodeUTF8String(strimg);
                // Decoded with the platform default charset, though the bytes were encoded as
                // UTF-8.
                strimg = new String(decodedString);
            }
            LogUtility.debug("Contents written - " + strimg);
        }
        catch (IOException e)
        {
            LogUtility.error(getClass().getSimpleName(), e);
        }

        // Returns "" when the file does not exist or reading fails.
        return strimg;
    }

    /**
     * Encode given string's UTF-8 bytes as Base64
     *
     * @param text String to encode
     * @return Base64 string
     */
    public static String getUTF8String(String text)
    {
        String base64Str = "";

        try
        {
            // DEFAULT inserts line breaks every 76 characters. On any failure this returns "",
            // which then writes an empty file.
            base64Str = Base64.encodeToString(text.getBytes("UTF-8"), Base64.DEFAULT);
        }
        catch (Exception e)
        {
            // DEV: ignore
        }

        return base64Str;
    }

    /**
     * Decode Base64 string to byte array
     *
     * @param text String to decode
     * @return byte array
     */
    public static byte[] decodeUTF8String(String text)
    {
        byte[] decodedString = null;

        try
        {
            // Returns null on bad Base64 input rather than throwing.
            decodedString = Base64.decode(text, Base64.DEFAULT);
        }
        catch (Exception e)
        {
            // DEV: ignore
        }

        return decodedString;
    }
}

/*
 * Looks up values in the app.properties asset, opening and parsing the whole file on each call.
 * Any failure to open or read it is logged and returns null, as does a key that is absent.
 */
package com.pelsania.speedpassplus.utilities;

import android.content.Context;
import android.content.res.AssetManager;

import com.pelsania.speedpassplus.lib.utilities.LogUtility;

import java.io.InputStream;
import java.util.Properties;

public class PropertyReader {

    private static PropertyReader _instance = null;
    private Context context;

    public PropertyReader(Context context) {
        this.context = context;
    }
    public String getAppProperties(String key) {


        String result = null;

        try {
            AssetManager resources = context.getAssets();

            // Getting a reference to existing properties file
            Properties properties = new Properties();
            InputStream rawResource = resources.open("app.properties");

            properties.load(rawResource);
            result = properties.getProperty(key);

            rawResource.close();

        } catch (Exception e) {
            LogUtility.error("Asset Error", e);
        }

        return result;
    }
    /**
     * Lazily creates one shared instance that keeps the first Context; later calls ignore their
     * argument.
     */
    public static PropertyReader getInstance(Context context)
    {
        if(null==_instance)
        {
            _instance = new PropertyReader(context);
        }
        return(_instance);
    }
}

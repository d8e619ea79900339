package com.pelsania.speedpassplus.lib.utilities;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.InputStream;
import java.util.Properties;

public class AssetsPropertyReader
{
    /**
     * Get plain app properties from apps .properties file located under assets folder
     *
     * @param context App context
     * @param keys Property keys
     * @return Property value for each key
     * @throws Exception App properties reading exception
     */
    public String[] getAppProperties(Context context, String keys[]) throws Exception
    {
        String values[] = new String[keys.length];
        Properties properties;
        AssetManager assetManager = context.getAssets();

        properties = new Properties();
        // Throws if the asset is missing. The stream is not closed when load or a lookup throws,
        // because the close is not in a finally block.
        InputStream inputStream = assetManager.open("app.properties");
        properties.load(inputStream);

        for (int i = 0; i < keys.length; i++) {
            // A missing key leaves null at that index. The output array always has the same length
            // and order as keys.
            values[i] = properties.getProperty(keys[i]);
        }

        //close input stream
        inputStream.close();

        return values;
    }
}

/*
 * Reads one string from the app's manifest meta-data, falling back to an empty string when the
 * name is blank or the lookup fails. The static method asks the package manager for the app's own
 * ApplicationInfo with meta-data included, then reads the named entry. Every exception is logged
 * and swallowed, so callers get a value instead of a throw.
 */
package com.pelsania.speedpassplus.lib.utilities;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import androidx.annotation.NonNull;
import android.text.TextUtils;

public class ApplicationUtils
{
    /**
     * Private constructor to prevent instantiation
     */
    private ApplicationUtils()
    {
    }

    /**
     * Get application meta-data by name
     *
     * @param context Application context
     * @param name Resource name
     * @return Resource value
     */
    public static String getMetaDataValue(@NonNull Context context, @NonNull String name)
    {
        String value = "";

        // Trimming first means a name of only spaces is also rejected.
        if (TextUtils.isEmpty(name.trim()))
        {
            LogUtility.debug("wrong metadata name passed, returning..");
            return value;
        }

        try
        {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data, which raises the
            // NullPointerException caught below. A missing key returns null, not the empty
            // default.
            value = applicationInfo.metaData.getString(name);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            LogUtility.error("Failed to find meta-data name: ", e);
        }
        catch (NullPointerException e)
        {
            LogUtility.error("Failed to find meta-data value: ", e);
        }
        catch (Exception e)
        {
            LogUtility.error("Error finding meta-data value: ", e);
        }

        return value;
    }
}

/*
 * Helpers shared by the app's Worklight calls and screens: they turn server response codes (as
 * text or nested in JSON) into the ResponseCode enum, and build correlation IDs, request IDs and
 * local time strings for requests. They also read values from the bundled app.properties asset,
 * report the installed version, and build styled text spans. Most helpers catch their own errors
 * and return a fallback value such as UNKNOW_RESPONSECODE, "-1", an empty string or null instead
 * of throwing. isResponseSuccessful checks a Worklight result pair by reading the code from its
 * response JSON and comparing it with ResponseCode.SUCCESS.
 */
package com.aldedex.speedpassplus.util

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Base64

import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.data.remote.worklight.ServiceFailResponse
import com.worklight.wlclient.api.WLResponse

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Properties
import java.util.UUID

import org.json.JSONObject

import timber.log.Timber

/**
 * Minute precision with no seconds and no zone offset, formatted in the device's default time zone
 * by getCurrentDateTime.
 */
const val DateTimeFormat = "yyyy-MM-dd'T'HH:mm"

object WLUtilities {

    /**
     * Parses the text as an Int and looks for the enum entry with that value. A non-numeric input
     * such as "abc" throws NumberFormatException, which is caught here. So an unknown number and
     * unparseable text both give UNKNOW_RESPONSECODE, and this never throws.
     */
    fun getIBMResponseCode(responseCode: String): ResponseCode {
        return try {
            val responseCodeInt = responseCode.toInt()

            ResponseCode.values().find { it.value == responseCodeInt } ?: run {
                Timber.d("The following response code was not expected from the server: $responseCode")
                ResponseCode.UNKNOW_RESPONSECODE
            }
        } catch (e: Exception) {
            Timber.d("Error happened while parsing the response code: $e")
            Timber.d("The following response code was not expected from the server: $responseCode")
            ResponseCode.UNKNOW_RESPONSECODE
        }
    }
    fun getStringResourceByName(
        context: Context,
        aString: String
    ): String? {
        // Looks up a string resource by its name at runtime. getIdentifier returns 0 when no
        // string has that name, and that case becomes null instead of a
        // Resources.NotFoundException.
        val packageName = context.packageName
        val resId = context.resources
            .getIdentifier(aString, "string", packageName)
        return if (resId == 0) {
            null
        } else context.getString(resId)
    }
    // This method is used to get the Application Version Name
    fun getVersionName(activity: Activity): String {
        // If the package lookup fails, the builder stays empty, so callers get "" rather than an
        // exception.
        val version = StringBuilder()
        try {
            val pInfo = activity.packageManager.getPackageInfo(activity.packageName, 0)
            version.append(pInfo.versionName)
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.e("Version Name Not Found $e")
        }
        return version.toString()
    }

    /**
     * This helper method is being used to read the key from the app.properties
     * */
    fun readAppProperty(
        context: Context,
        keyName: String
    ): String {
        // Each call reopens and reparses app.properties with no caching. An IOException from open
        // or load reaches the caller.
        val assetManager = context.assets
        val properties = Properties()
        /*
         * getAssets() Return an AssetManager instance for your application's
         * package. AssetManager Provides access to an application's raw
         * asset files;
         */
        val inputStream = assetManager.open("app.properties")
        // Loading the property file from the assets directory
        properties.load(inputStream)
        val hostname = properties.getProperty(keyName)
        // We have fetched the data, so we can go ahead and close the
        // input stream
        inputStream.close()
        return hostname
    }
    fun getVersionNameAndCode(context: Context): String {
        val version = StringBuilder()
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            version.append(packageInfo.versionName)
            version.append(".")
            // From API 28, versionCode is deprecated in favor of the 64-bit longVersionCode, which
            // is truncated to Int here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                version.append(
                        context.packageManager
                                .getPackageInfo(context.packageName, 0).longVersionCode
                                .toInt()
                )
            } else {
                version.append(
                        context.packageManager
                                .getPackageInfo(context.packageName, 0).versionCode
                )
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.e("Version Code Not Found $e")
        }
        return version.toString()
    }

    /**
     * Despite the name, this returns Base64 of the UTF-8 bytes, for example "hi" becomes "aGk=".
     * NO_WRAP keeps the output on one line, and any failure yields "".
     */
    fun getUTF8String(text: String): String {
        var base64 = ""
        try {
            val data = text.toByteArray(charset("UTF-8"))
            base64 = Base64.encodeToString(data, Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return base64
    }

    /**
     * Expects {"data":{"responseCode":...}}. A null object, a missing or non-object "data", or a
     * missing "responseCode" all lead to "-1". org.json's get/getString throw JSONException for a
     * missing key, which is caught below, and getString turns a numeric code such as 200 into
     * "200".
     */
    fun getResponseCode(jsonObject: JSONObject?): String {
        try {
            (jsonObject?.get("data") as? JSONObject)?.let {
                return it.getString("responseCode")
            }
        } catch (exe: Exception) {
            Timber.d(exe)
        }
        return "-1"
    }

    fun generateCorrelationID(sessionToken: String): String {
        // A 14-digit local timestamp (year down to seconds) is placed directly before the session
        // token.
        val simpleDateFormat = SimpleDateFormat("yyyyMMddHHmmss")
        val date = Date()
        return simpleDateFormat.format(date) + sessionToken
    }

    fun getCurrentDate(): String {
        // Day/month/year in the default time zone, for example 05/03 style with a four-digit year
        // last.
        val dateFormat = SimpleDateFormat("dd/MM/yyyy")
        val cal = Calendar.getInstance()
        return dateFormat.format(cal.time)
    }

    fun getCurrentDateTime(): String {
        return SimpleDateFormat(DateTimeFormat).format(Calendar.getInstance().time)
    }

    fun getOffsetFromGMT(): String {
       // On Android, five Z letters give the colon form of the current zone offset, such as
       // "+05:30".
       return SimpleDateFormat("ZZZZZ", Locale.getDefault())
                .format(System.currentTimeMillis())
    }

    fun generateRequestId(): String {
        // The random UUID loses its dashes and is cut to 6 hex characters, then the current epoch
        // milliseconds are appended. The ID is unique only as far as these 6 characters plus the
        // millisecond clock allow.
        val uuid = UUID.randomUUID().toString()
        return uuid.replace(Regex("-"), "").substring(0, 6) + Date().time
    }

    /**
     * start and end are character offsets into text and must lie within it, or setSpan throws.
     * EXCLUSIVE_EXCLUSIVE means text inserted at either edge is not styled, and a null color
     * applies only the typeface.
     */
    fun setSpannable(text: String, start: Int, end: Int, typeFace: Typeface, color: Int? = null): SpannableString {
        val spannableString = SpannableString(text)
        spannableString.setSpan(CustomTypefaceSpan("", typeFace), start, end,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        color?.let {
            spannableString.setSpan(ForegroundColorSpan(it), start, end,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableString
    }

    fun isResponseSuccessful(response: Pair<WLResponse?, ServiceFailResponse?>): Boolean {
        // True only when the WLResponse is present, has response JSON, and its code equals
        // SUCCESS's value. The ServiceFailResponse half of the pair is never read.
        return (response.first != null && response.first?.responseJSON != null
                && response.first?.responseJSON?.getResponseCode() == ResponseCode.SUCCESS.value)
    }
}

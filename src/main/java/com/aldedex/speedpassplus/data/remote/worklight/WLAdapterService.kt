/*
 * Invokes Worklight adapter procedures from coroutines through one shared WLClient, which is
 * created lazily and connected on demand. wlState moves from OFFLINE to PENDING when a connect
 * starts, and then to CONNECTED or back to OFFLINE when the connect callback fires. A caller that
 * finds OFFLINE starts a connect, one that finds PENDING polls until it ends, and one that finds
 * CONNECTED goes straight to the call. generateMakeCall checks connectivity, settles the
 * connection, adds common fields to the request JSON, then suspends until the procedure callback
 * returns a response or a failure.
 */
package com.aldedex.speedpassplus.data.remote.worklight

import android.app.Activity
import android.content.Context
import android.os.Build

import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences
import com.aldedex.speedpassplus.data.remote.AdapterInfo
import com.aldedex.speedpassplus.data.remote.ProcedureInfo
import com.aldedex.speedpassplus.data.remote.enums.RequestType
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.injection.ActivityContext
import com.aldedex.speedpassplus.util.ConnectivityUtil
import com.aldedex.speedpassplus.util.Constants
import com.aldedex.speedpassplus.util.WLUtilities
import com.worklight.wlclient.api.WLClient
import com.worklight.wlclient.api.WLFailResponse
import com.worklight.wlclient.api.WLProcedureInvocationData
import com.worklight.wlclient.api.WLRequestOptions
import com.worklight.wlclient.api.WLResponse
import com.worklight.wlclient.api.WLResponseListener

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import org.json.JSONObject

import timber.log.Timber

@Singleton
class WLAdapterService @Inject constructor(
    @param:ActivityContext var activity: Context,
    var userSharedPreferences: UserSpecificPreferences
) {


    /**
     * Created by whichever entry point runs first; both check isInitialized so the client is built
     * once.
     */
    lateinit var mClient: WLClient

    /**
     * Applied to each procedure call in launchCallAdapter. It is a var, so a new value affects the
     * calls made after it is set.
     */
    var timeout = Constants.adapterTimeOut

    val connectTimeout = 3000

    /**
     * Shared by both connect paths and waitForClientConnection, which reads it to decide when to
     * stop polling.
     */
    var wlState: WlConnectedState = WlConnectedState.OFFLINE


    enum class WlConnectedState {
        OFFLINE,
        CONNECTED,
        PENDING
    }

    /**
     * Creates the WL client if needed and starts connecting it when offline.
     */
    fun oneTimeInitializationConnect(
        callingActivity: Activity
    ) {
        // Uses the passed Activity instead of the injected context when this runs before any call.
        if (!::mClient.isInitialized) {
            mClient = WLClient.createInstance(callingActivity)
        }
        if (wlState == WlConnectedState.OFFLINE) {
            // PENDING is set before connect is issued so that a generateMakeCall made meanwhile
            // waits instead of starting a second connect. This method itself returns without
            // waiting for the result.
            wlState = WlConnectedState.PENDING
            val responseListener = object : WLResponseListener {
                override fun onSuccess(response: WLResponse) {
                    wlState = WlConnectedState.CONNECTED
                }

                override fun onFailure(response: WLFailResponse) {
                    Timber.d("WL client failed to connect: $response")
                    wlState = WlConnectedState.OFFLINE
                }
            }
            val options = WLRequestOptions()
            options.timeout = connectTimeout
            mClient.connect(responseListener, options)
        }
    }

    //makes the call
    suspend fun generateMakeCall(
        requestType: RequestType,
        parameters: JSONObject
    ): Pair<WLResponse?, ServiceFailResponse?> {
        // Maps the request type to adapter and procedure names, then delegates to the string
        // overload.
        val adapterName = AdapterInfo.getAdapterName(requestType)
        val procedureName = ProcedureInfo.getProcedureName(requestType)
        return generateMakeCall(adapterName, procedureName, parameters)
    }

    suspend fun generateMakeCall(
        adapter: String, procedure: String, parameters: JSONObject
    ): Pair<WLResponse?, ServiceFailResponse?> {
        // Returns early without creating or touching the client, with a null response and
        // CONNECTIVITY_ERROR as the code string.
        if (!ConnectivityUtil.hasInternetConnection(activity)) {
            return Pair(
                null, ServiceFailResponse(
                    null,
                    ResponseCode.CONNECTIVITY_ERROR.value.toString()
                )
            )
        }

        if (!::mClient.isInitialized) {
            mClient = WLClient.createInstance(activity)
        }
        if (wlState == WlConnectedState.OFFLINE) {
            wlState = WlConnectedState.PENDING
            // Resumes on success and on failure alike, so the procedure call below is made even
            // when the connect failed and wlState is back to OFFLINE.
            connectClient()
        } else if (wlState == WlConnectedState.PENDING) {
            waitForClientConnection()
        }

        // Writes into the caller's JSONObject in place, replacing any existing values under the
        // same keys.
        buildParameters(parameters)
        val mParams = arrayOf<Any?>(parameters)
        Timber.d("JSON Request Adapter: $adapter Procedure: $procedure")
        val loginResponse = launchCallAdapter(mParams, adapter, procedure)
        // A WLFailResponse is wrapped with a null code, while a success leaves the second element
        // null.
        return Pair(loginResponse.first, loginResponse.second?.let { ServiceFailResponse(it, null) })
    }

    private fun buildParameters(params: JSONObject) {
        try {
            params.put(
                "language_locale", activity.getString(R.string.language)
            )
            params.put(
                "residency", activity.getString(R.string.residency)
            )
            params.put("app_name", "SPP")
            params.put(
                "app_version", WLUtilities.getVersionNameAndCode(activity)
            )
            params.put("os_version", Build.VERSION.RELEASE)
            var sharedPref =
                userSharedPreferences.sessionToken
            // An empty token or data center is left out of the request instead of being sent as an
            // empty string.
            if (sharedPref.isNotEmpty()) {
                params.put("sessionToken", sharedPref)
            }
            sharedPref = userSharedPreferences.dataCenter
            if (sharedPref.isNotEmpty()) {
                params.put("dataCenter", sharedPref)
            }
            // For example, {"source":"sync"} gets os_type from the ford_os_type string resource,
            // while any other or missing source gets "Android".
            if (params.has("source") && params.getString("source") == "sync") {
                params.put(
                    "os_type", WLUtilities.getStringResourceByName(activity, "ford_os_type")
                )
            } else {
                params.put("os_type", "Android")
            }
        } catch (e: Exception) {
            // An exception stops the remaining puts, but the fields already added stay and the
            // call still goes ahead.
            e.printStackTrace()
        }
    }

    private suspend fun connectClient() = suspendCancellableCoroutine<Unit> { cont ->

        val responseListener = object : WLResponseListener {
            override fun onSuccess(response: WLResponse) {
                wlState = WlConnectedState.CONNECTED
                cont.resume(Unit)
            }

            override fun onFailure(response: WLFailResponse) {
                Timber.d("WL client failed to connect: $response")
                wlState = WlConnectedState.OFFLINE
                // A failure resumes normally instead of throwing, so the caller goes on to the
                // procedure call.
                cont.resume(Unit)
            }
        }
        val options = WLRequestOptions()
        options.timeout = connectTimeout
        mClient.connect(responseListener, options)
    }

    // Polls until a pending connect attempt has finished
    private suspend fun waitForClientConnection() {
        // Checks every 30 ms and ends only when a connect callback changes the state. Cancelling
        // the coroutine interrupts the delay.
        while (wlState == WlConnectedState.PENDING) {
            delay(30)
        }
    }

    private suspend fun launchCallAdapter(
        mParams: Array<Any?>, adapter: String, procedure: String
    ) = suspendCancellableCoroutine<Pair<WLResponse?, WLFailResponse?>> { cont ->

        val wlData = WLProcedureInvocationData(adapter, procedure)
        wlData.parameters = mParams
        val options = WLRequestOptions()
        options.timeout = timeout
        try {
            mClient.invokeProcedure(wlData, object : WLResponseListener {
                override fun onSuccess(wlResponse: WLResponse) {
                    Timber.d("Success Procedure Call %s", wlResponse.responseText)
                    cont.resume(Pair(wlResponse, null))
                }

                override fun onFailure(wlFailResponse: WLFailResponse) {
                    Timber.d("Failed Procedure Call %s", wlFailResponse.responseText)
                    // A failed procedure resumes with a value, not an exception, so callers
                    // inspect the second element.
                    cont.resume(Pair(null, wlFailResponse))

                }
            }, options)
        } catch (e: Exception) {
            // Only an exception thrown synchronously by invokeProcedure reaches the caller as a
            // thrown exception.
            cont.resumeWithException(e)
        }
    }

}

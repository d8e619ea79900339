/*
 * Sends AARP membership events to Mixpanel, with one named event for each public method. Three of
 * them attach a single property that holds the caller's string. The Mixpanel client is set up once
 * per instance from the key string resource, using the injected application context. After that,
 * the track methods can be called in any order.
 */
package com.aldedex.speedpassplus.data.analytics

import android.content.Context
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.injection.ApplicationContext
import com.mixpanel.android.mpmetrics.MixpanelAPI
import javax.inject.Inject
import org.json.JSONObject

class AARPAnalytics @Inject constructor(@ApplicationContext var context: Context) {

    private val mixPanelAPI: MixpanelAPI = MixpanelAPI.getInstance(context, context.getString(R.string.mixPanelKey))

    /**
     * AARP membership link screen
     */
    fun trackLinkScreen(value: String) {
        // The value becomes part of the event name itself, so each distinct value is recorded as a
        // separate event; "Profile", for example, gives "AARP Membership in Profile".
        mixPanelAPI.track("AARP Membership in $value")
    }

    /**
     * AARP number of card unknown
     */
    fun trackNumberUnknown(value: String) {
        mixPanelAPI.track("AARP Membership Number Unknown", JSONObject().also { jsonObject ->
            jsonObject.put("Flow", value)
        })
    }

    /**
     * AARP successful linkage
     */
    fun trackLinkAARPSuccess(value: String) {
        mixPanelAPI.track("Link AARP Membership success", JSONObject().also { jsonObject ->
            jsonObject.put("Flow", value)
        })
    }

    /**
     * Skip step link AARP
     */
    fun trackSkipStep(value: String) {
        // Unlike the two methods above, the value goes under the "Registration screens" key rather
        // than "Flow".
        mixPanelAPI.track("Skip AARP Linkage", JSONObject().also { jsonObject ->
            jsonObject.put("Registration screens", value)
        })
    }

    /**
     * Visit AARP website
     */
    fun trackVisitWebsite() {
        mixPanelAPI.track("Visit AARP Website")
    }

    /**
     * Displays AARP details
     */
    fun trackAARPDetails() {
        mixPanelAPI.track("View AARP Membership Details")
    }
}

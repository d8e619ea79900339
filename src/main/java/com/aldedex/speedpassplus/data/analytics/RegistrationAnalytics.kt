/*
 * Implements RegistrationActions by sending one Mixpanel event per registration screen. Each event
 * is named by a RegistrationEvents constant and carries the caller's source under the "Button
 * Selected" property key. The Mixpanel client is built at construction from the same key string
 * resource that AARPAnalytics uses.
 */
package com.aldedex.speedpassplus.data.analytics

import android.content.Context
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.data.analytics.RegistrationEvents.ENROLL_IN_REWARDS_SCREEN
import com.aldedex.speedpassplus.data.analytics.RegistrationEvents.JOIN_NOW_SCREEN
import com.aldedex.speedpassplus.data.analytics.RegistrationEvents.WELCOME_SCREEN
import com.aldedex.speedpassplus.data.analytics.RegistrationProperties.BUTTON_SELECTED
import com.aldedex.speedpassplus.injection.ApplicationContext
import com.mixpanel.android.mpmetrics.MixpanelAPI
import javax.inject.Inject
import org.json.JSONObject

class RegistrationAnalytics @Inject constructor(@ApplicationContext private var context: Context) :
    RegistrationActions {

    /**
     * Created once when the class is constructed; the injected application context supplies both
     * the client and its key.
     */
    private val mixpanelAPI: MixpanelAPI =
            MixpanelAPI.getInstance(context, context.getString(R.string.mixPanelKey))

    /**
     * Tracks on Welcome screen
     */
    override fun trackWelcomeScreen(source: String) {
        // The source is passed through unchanged; trackWelcomeScreen("Sign In"), for example,
        // records "Welcome Screen" with "Button Selected" set to "Sign In".
        mixpanelAPI.track(WELCOME_SCREEN, JSONObject().also { jsonObject ->
            jsonObject.put(
                BUTTON_SELECTED,
                source
            )
        })
    }

    /**
     * Tracked on Join Now screen
     */
    override fun trackJoinNowScreen(source: String) {
        mixpanelAPI.track(JOIN_NOW_SCREEN, JSONObject().also { jsonObject ->
            jsonObject.put(
                BUTTON_SELECTED,
                source
            )
        })
    }

    /**
     * Tracked on Enroll in Rewards screen
     */
    override fun trackEnrollInRewardsScreen(source: String) {
        mixpanelAPI.track(ENROLL_IN_REWARDS_SCREEN, JSONObject().also { jsonObject ->
            jsonObject.put(
                BUTTON_SELECTED,
                source
            )
        })
    }
}

package com.p97.pelsania.theme.data

import com.p97.pelsania.BuildConfig

/**
 * The app's feature switches and links, as the screens and previews build it (two flags, then five
 * strings). The Canadian-app switch follows the build.
 */
data class ConfigAppFeature(
    val enableXDailyLimitedFeature: Boolean,
    val useCxUI: Boolean,
    val contactFormUrl: String,
    val feedbackFormUrl: String,
    val customerSupportPhone: String,
    val deepLinkScheme: String,
    val deepLinkBaseUrl: String,
) {
    val isExxonCAApp: Boolean
        get() = BuildConfig.IS_EXXON_CA

    companion object {
        /** The values this build carries. */
        fun fromBuild() = ConfigAppFeature(
            false, true, BuildConfig.CONTACT_FORM_URL, BuildConfig.FEEDBACK_FORM_URL,
            BuildConfig.CUSTOMER_SUPPORT_PHONE, BuildConfig.DEEP_LINK_SCHEME, BuildConfig.DEEP_LINK_BASE_URL
        )
    }
}

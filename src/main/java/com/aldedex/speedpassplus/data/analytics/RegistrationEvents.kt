/*
 * Event names that RegistrationAnalytics passes to Mixpanel, one for each tracked registration
 * screen.
 */
package com.aldedex.speedpassplus.data.analytics

/**
 * Holds registration events for tracking
 */
object RegistrationEvents {
    const val WELCOME_SCREEN = "Welcome Screen"
    const val JOIN_NOW_SCREEN = "Join Now"
    const val ENROLL_IN_REWARDS_SCREEN = "Enroll in Rewards"
}

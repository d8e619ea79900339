package com.aldedex.speedpassplus.data.analytics

/**
 * Each method takes the button or source that led to the screen, as a RegistrationSources value.
 */
interface RegistrationActions {
    /**
     * Tracks on Welcome screen
     */
    fun trackWelcomeScreen(source: String)

    /**
     * Tracked on Join Now screen
     */
    fun trackJoinNowScreen(source: String)

    /**
     * Tracked on Enroll in Rewards screen
     */
    fun trackEnrollInRewardsScreen(source: String)
}

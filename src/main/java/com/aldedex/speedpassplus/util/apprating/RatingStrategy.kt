/*
 * Contract for a rating prompt: show it over the given activity and report the user's choice
 * through one of three callbacks.
 */
package com.aldedex.speedpassplus.util.apprating

import android.app.Activity

interface RatingStrategy {
    fun launch(
        activity: Activity,
        onCompleted: () -> Unit,
        onDismissed: () -> Unit,
        onPostponed: () -> Unit,
    )
}

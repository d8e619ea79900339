/*
 * Asks the Play Core review API for an in-app review flow and launches it when the request
 * succeeds. Outcome is reported only through onCompleted, and onDismissed and onPostponed are
 * never called here.
 */
package com.aldedex.speedpassplus.util.apprating

import android.app.Activity

import com.google.android.play.core.review.ReviewManagerFactory

import timber.log.Timber

class InAppRatingStrategy : RatingStrategy {

    override fun launch(
        activity: Activity,
        onCompleted: () -> Unit,
        onDismissed: () -> Unit,
        onPostponed: () -> Unit,
    ) {
        try {
            val reviewManager = ReviewManagerFactory.create(activity)
            val flow = reviewManager.requestReviewFlow()
            // onCompleted fires whether or not the request succeeded, and without waiting for the
            // launched review flow to finish.
            flow.addOnCompleteListener { request ->
                if (request.isSuccessful) {
                    reviewManager.launchReviewFlow(activity, request.result)
                }
                onCompleted.invoke()
            }
            flow.addOnFailureListener { e -> Timber.e(e) }
        } catch (e: NoClassDefFoundError) {
            Timber.e(e)
        }
    }
}

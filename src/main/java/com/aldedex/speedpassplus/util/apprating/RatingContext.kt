/*
 * Binds one activity to a replaceable rating strategy, and execute forwards the three outcome
 * callbacks to that strategy's launch.
 */
package com.aldedex.speedpassplus.util.apprating

import android.app.Activity

class RatingContext(
    private val activity: Activity,
    var ratingStrategy: RatingStrategy) {

    fun execute(
        onCompleted: () -> Unit,
        onDismissed: () -> Unit,
        onPostponed: () -> Unit,
    ){
        // ratingStrategy is read at call time, so reassigning it changes which prompt the next
        // execute shows. The wrapper lambdas just forward each callback.
        ratingStrategy.launch(activity, { onCompleted() }, { onDismissed() }, { onPostponed() })
    }
}

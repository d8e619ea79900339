/*
 * Parcelable rewards state: next milestone points, last milestone transaction date, and one-time
 * flags for the first rewards center visit and the milestone confetti.
 */
package com.aldedex.speedpassplus.data.remote.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 *  Model class for rewards information.
 */
@Parcelize
data class RewardModel(
    private val cuid: String = "",
    var nextRCMileStonePoints: Int = 0,
    var lastMileStoneTransactionDate: Date? = null,
    var isFirstTimeOnRewardsCenter: Boolean = true,
    var hasShownMilestoneConfetti: Boolean = false
) : Parcelable {

    /**
     * Only sets the flag to false. Nothing here sets it back to true; that happens only through
     * the constructor default.
     */
    fun dismissFirstTimeOnRewardsCenter() {
        isFirstTimeOnRewardsCenter = false
    }
}

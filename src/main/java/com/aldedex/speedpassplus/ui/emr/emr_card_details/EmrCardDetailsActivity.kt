package com.aldedex.speedpassplus.ui.emr.emr_card_details

/**
 * Both values are plain strings matched elsewhere, so changing either breaks the matching side.
 */
const val DEEP_REWARDS: String = "rewards"
const val FROM_REWARDS: String = "FROM_REWARDS"

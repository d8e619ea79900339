package com.aldedex.speedpassplus.ui.rewardsCenter

/**
 * Only START is a Double; HALF, NEAR_COMPLETION and END are Ints on the same 0 to 100 scale.
 */
const val START = 0.0
const val HALF = 50
const val NEAR_COMPLETION = 75
const val END = 100

const val DEEP_HOME = "home"
const val FROM_REWARDS = "FROM_REWARDS"

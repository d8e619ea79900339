/*
 * Gives get and set access to the activity's first-time rewards list through the activity passed
 * in, which the base class keeps as the receiver.
 */
package com.aldedex.speedpassplus.ui.rewardsCenter

import com.aldedex.speedpassplus.data.remote.model.RewardsFTModel

import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * Binds the activity's rewardsFirstTimeModelList as a mutable property reference; the name and JVM
 * getter signature passed up must match the real property.
 */
internal class RewardsCenterActivityFirstTimeModelListReference(activity: RewardsCenterActivity)
    : MutablePropertyReference0Impl(activity, RewardsCenterActivity::class.java,
    "rewardsFirstTimeModelList", "getRewardsFirstTimeModelList()Ljava/util/ArrayList;", 0) {

    /**
     * The receiver cast holds because the constructor always binds a RewardsCenterActivity.
     */
    override fun get(): Any? {
        return (receiver as RewardsCenterActivity).rewardsFirstTimeModelList
    }

    /**
     * Unchecked cast: any value that is not an ArrayList<RewardsFTModel> fails here or later on
     * element access.
     */
    override fun set(value: Any?) {
        (receiver as RewardsCenterActivity).rewardsFirstTimeModelList = value as java.util.ArrayList<RewardsFTModel>
    }
}

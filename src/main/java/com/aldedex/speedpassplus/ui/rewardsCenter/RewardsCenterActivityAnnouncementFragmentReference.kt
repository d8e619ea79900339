/*
 * Exposes RewardsCenterActivity.announcementBSFragment as a mutable property reference bound to
 * one activity. The base class gets the owner class, the property name and its JVM getter
 * signature, and get and set read and write the property on that activity.
 */
package com.aldedex.speedpassplus.ui.rewardsCenter

import com.aldedex.speedpassplus.widget.bottomsheet.AnnouncementBottomSheetFragment

import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * Property reference to announcementBSFragment; the closure reads it through this to check whether
 * the lateinit field has been set.
 */
internal class RewardsCenterActivityAnnouncementFragmentReference(activity: RewardsCenterActivity)
    : MutablePropertyReference0Impl(activity, RewardsCenterActivity::class.java,
    "announcementBSFragment", "getAnnouncementBSFragment()Lcom/aldedex/speedpassplus/widget/bottomsheet/AnnouncementBottomSheetFragment" +
        ";", 0) {
    /**
     * If the lateinit property was never assigned, this read throws
     * UninitializedPropertyAccessException.
     */
    override fun get(): Any? {
        return (receiver as RewardsCenterActivity).announcementBSFragment
    }

    /**
     * A null or wrong-typed value throws on the cast, since the target property holds a non-null
     * fragment.
     */
    override fun set(value: Any?) {
        (receiver as RewardsCenterActivity).announcementBSFragment = value as AnnouncementBottomSheetFragment
    }
}

/*
 * A Kotlin property reference to one PayForFuelActivity's announcementBSFragment: get and set go
 * through the stored receiver, and name, owner and signature describe the property to Kotlin
 * reflection.
 */
package com.aldedex.speedpassplus.ui.pay_fuel

import com.aldedex.speedpassplus.widget.bottomsheet.AnnouncementBottomSheetFragment
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Bound reference to announcementBSFragment on one activity instance.
 */
internal class PayForFuelActivityAnnouncementFragmentReference(activity: PayForFuelActivity) :
    MutablePropertyReference0(activity) {
    /**
     * Returns the current value on each call, not the value it had at creation.
     */
    override fun get(): Any? = (receiver as PayForFuelActivity).announcementBSFragment
    /**
     * The value is cast, so anything that is not an AnnouncementBottomSheetFragment throws.
     */
    override fun set(value: Any?) { (receiver as PayForFuelActivity).announcementBSFragment = value as AnnouncementBottomSheetFragment }
    /**
     * The name must stay equal to the property's name for reflection to match it.
     */
    override val name: String
        get() = "announcementBSFragment"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(PayForFuelActivity::class.java)
    /**
     * The signature must match the getter of announcementBSFragment.
     */
    override fun getSignature(): String = "getAnnouncementBSFragment()Lcom/aldedex/speedpassplus/widget/bottomsheet/AnnouncementBottomSheetFragment;"
}

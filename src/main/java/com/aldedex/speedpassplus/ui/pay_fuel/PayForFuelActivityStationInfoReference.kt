/*
 * Lets Kotlin reflection read and write the stationInfo of one PayForFuelActivity. The stored
 * receiver is cast back to PayForFuelActivity on each call, and the owner, name and signature
 * identify the property.
 */
package com.aldedex.speedpassplus.ui.pay_fuel

import com.aldedex.speedpassplus.data.remote.model.StationInfo
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Reference to PayForFuelActivity.stationInfo bound to one activity instance; reads and writes go
 * through the receiver.
 */
internal class PayForFuelActivityStationInfoReference(activity: PayForFuelActivity) :
    MutablePropertyReference0(activity) {
        /**
         * Each call reads the live value, so later changes on the activity are seen.
         */
        override fun get(): Any? = (receiver as PayForFuelActivity).stationInfo
        /**
         * The value is cast to StationInfo, so a value of any other type throws.
         */
        override fun set(value: Any?) { (receiver as PayForFuelActivity).stationInfo = value as StationInfo }
        /**
         * Must stay the property's exact name.
         */
        override val name: String
            get() = "stationInfo"
        override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(PayForFuelActivity::class.java)
        /**
         * This JVM getter signature must match the stationInfo property's type.
         */
        override fun getSignature(): String = "getStationInfo()Lcom/aldedex/speedpassplus/data/remote/model/StationInfo;"
    }

/*
 * Base of the premium progress states: each subclass fixes the colours, the illustration and
 * whether the end date shows, while the shared text fields are copied from the PremiumStatus at
 * construction.
 */
package com.aldedex.speedpassplus.ui.premium

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import com.aldedex.speedpassplus.data.remote.model.PremiumStatus

sealed class PremiumState(
    data: PremiumStatus
) {


    @get:ColorRes
    abstract val textColor: Int

    @get:DrawableRes
    abstract val progressIllustration: Int

    @get:ColorRes
    abstract val subheaderTextColor: Int

    val header: String? = data.heading
    val subheader: String? = data.message
    val title: String? = data.messageLine1
    val description: String? = data.messageLine2
    val endDate: String? = data.messageLine3

    /**
     * True only when the promo state is exactly the string instantStatus.
     */
    val instantInfoTextVisible = data.promoState == "instantStatus"
    abstract val isEndDateVisible: Boolean

    @get:ColorRes
    abstract val background: Int

}

/*
 * Premium state for the first step: the step-one pump ring, with white text and subheader on dark
 * blue and the end date visible.
 */
package com.aldedex.speedpassplus.ui.premium

import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.data.remote.model.PremiumStatus

class FirstStep(data: PremiumStatus) : PremiumState(data) {
    override val progressIllustration: Int = R.drawable.ic_ring_pump_1
    override val background: Int = R.color.dark_blue
    override val textColor: Int = R.color.white
    override val subheaderTextColor = textColor
    override val isEndDateVisible = true
}

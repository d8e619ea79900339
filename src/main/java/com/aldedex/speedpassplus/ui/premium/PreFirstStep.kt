/*
 * Light-themed premium state before step one: the step-one ring, with black text and a brownish
 * grey subheader on white, end date hidden.
 */
package com.aldedex.speedpassplus.ui.premium

import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.data.remote.model.PremiumStatus

class PreFirstStep(data: PremiumStatus) : PremiumState(data) {
    override val progressIllustration: Int = R.drawable.ic_ring_pump_1
    override val background: Int = R.color.white
    override val textColor: Int = R.color.black
    override val subheaderTextColor = R.color.brownish_grey
    override val isEndDateVisible = false
}

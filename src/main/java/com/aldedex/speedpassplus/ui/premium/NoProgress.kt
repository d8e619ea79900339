/*
 * Premium state with no progress yet: the empty pump ring, with white text and subheader on dark
 * blue and the end date visible.
 */
package com.aldedex.speedpassplus.ui.premium

import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.data.remote.model.PremiumStatus

class NoProgress(data: PremiumStatus) : PremiumState(data) {
    override val progressIllustration: Int = R.drawable.ic_ring_pump_0
    override val background: Int = R.color.dark_blue
    override val textColor: Int = R.color.white
    override val subheaderTextColor = textColor
    override val isEndDateVisible = true
}

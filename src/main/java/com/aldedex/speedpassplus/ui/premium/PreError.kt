/*
 * Light-themed premium state before an error: the pre-error pump ring, with black text and
 * subheader on white and the end date hidden.
 */
package com.aldedex.speedpassplus.ui.premium

import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.data.remote.model.PremiumStatus

class PreError(data: PremiumStatus) : PremiumState(data) {
    override val progressIllustration: Int = R.drawable.ic_ring_pump_pre_error
    override val background: Int = R.color.white
    override val textColor: Int = R.color.black
    override val subheaderTextColor = textColor
    override val isEndDateVisible = false
}

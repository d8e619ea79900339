/*
 * Premium state for an instant promotion: it uses the same full pump ring, dark blue background,
 * white text and visible end date as Completed.
 */
package com.aldedex.speedpassplus.ui.premium

import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.data.remote.model.PremiumStatus

class InstantStep(data: PremiumStatus) : PremiumState(data) {
    override val progressIllustration: Int = R.drawable.ic_ring_pump_full
    override val background: Int = R.color.dark_blue
    override val textColor: Int = R.color.white
    override val subheaderTextColor = textColor
    override val isEndDateVisible = true
}

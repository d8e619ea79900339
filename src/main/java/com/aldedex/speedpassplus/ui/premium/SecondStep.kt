/*
 * Display values for the second enrolled step: the second pump-ring illustration on dark blue,
 * white header and subheader text, and a visible end date.
 */
package com.aldedex.speedpassplus.ui.premium

import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.data.remote.model.PremiumStatus

class SecondStep(premiumStatus: PremiumStatus): PremiumState(premiumStatus) {
    override val progressIllustration = R.drawable.ic_ring_pump_2
    override val background = R.color.dark_blue
    override val textColor = R.color.white
    override val subheaderTextColor = textColor
    override val isEndDateVisible = true
}

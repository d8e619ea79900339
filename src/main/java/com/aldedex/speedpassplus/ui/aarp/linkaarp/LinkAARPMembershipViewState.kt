/*
 * Holds view state: the cancel button is visible only in the "LINK_AARP_IN_ACCOUNT" variation.
 */
package com.aldedex.speedpassplus.ui.aarp.linkaarp

import androidx.lifecycle.MutableLiveData

class LinkAARPMembershipViewState {
    var isCancelButtonVisible = MutableLiveData<Boolean>()

    fun init(variation: String) {
        isCancelButtonVisible.value = variation == "LINK_AARP_IN_ACCOUNT"
    }
}

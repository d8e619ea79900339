/*
 * Turns the user's choice on the delete-account reason screen into a ReasonState: a chosen reason
 * carries its index, and no choice gives NoReasonState. Events are wrapped in Event before being
 * exposed.
 */
package com.aldedex.speedpassplus.ui.deleteaccount.reason

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import o4.Event
import x7.ReasonEvent

class DeleteAccountReasonViewModel : ViewModel() {
    var selectedIndex: Int = -1

    private val mutableReasonState: MutableLiveData<ReasonState> = MutableLiveData()
    val reasonState: LiveData<ReasonState> = mutableReasonState

    private val mutableEvent: MutableLiveData<Event<ReasonEvent>> = MutableLiveData()
    val event: LiveData<Event<ReasonEvent>> = mutableEvent

    /**
     * For example, selectReason(REASON_SELECTED, 2) posts ReasonSelected(2). With
     * NO_REASON_SELECTED the index is ignored, and the parameter shadows the selectedIndex
     * property, which this call does not update.
     */
    fun selectReason(choice: ReasonChoice, selectedIndex: Int) {
        when(choice) {
            // Setting value directly must happen on the main thread.
            ReasonChoice.REASON_SELECTED -> mutableReasonState.value = ReasonState.ReasonSelected(selectedIndex)
            ReasonChoice.NO_REASON_SELECTED -> mutableReasonState.value = ReasonState.NoReasonState
        }
    }

    enum class ReasonChoice {
        REASON_SELECTED,
        NO_REASON_SELECTED
    }
}

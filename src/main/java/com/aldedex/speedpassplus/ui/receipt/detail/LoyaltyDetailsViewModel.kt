/*
 * Holds the display state for loyalty details: amount, formatted amount, count, visibility,
 * points, history, empty state and a details event. Each value lives in a private mutable source
 * and is exposed through a getter, and nonZeroAmount is derived from formattedAmount.
 */
package com.aldedex.speedpassplus.ui.receipt.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import i6.ReceiptRepository
import o4.SingleLiveEvent
import v6.UserSession

class LoyaltyDetailsViewModel(
    private val repository: ReceiptRepository,
    private val session: UserSession
) : ViewModel() {

    private val amountSource = MutableLiveData<String>()
    val amount: LiveData<String> get() = amountSource

    private val formattedAmountSource = MutableLiveData<String>()
    val formattedAmount: LiveData<String> get() = formattedAmountSource

    /**
     * True for any formatted value except the exact text "0.00", so "0" or "0,00" count as
     * non-zero. It has no value until formattedAmount has one.
     */
    val nonZeroAmount: LiveData<Boolean> =
        formattedAmount.map { value -> value != "0.00" }

    private val countSource = MutableLiveData<Int>()
    val count: LiveData<Int> get() = countSource

    /**
     * Only isVisible starts with a value (true); the other sources stay empty until set.
     */
    private val isVisibleSource = MutableLiveData(true)
    val isVisible: LiveData<Boolean> get() = isVisibleSource

    private val pointsSource = MutableLiveData<Pair<String, Int>>()
    val points: LiveData<Pair<String, Int>> get() = pointsSource

    private val historySource = MutableLiveData<List<Pair<String, Int>>>()
    val history: LiveData<List<Pair<String, Int>>> get() = historySource

    private val emptyStateSource = MutableLiveData<Boolean>()
    val emptyState: LiveData<Boolean> get() = emptyStateSource

    private val detailsEvent = SingleLiveEvent<Boolean>()
    val details: SingleLiveEvent<Boolean> get() = detailsEvent
}

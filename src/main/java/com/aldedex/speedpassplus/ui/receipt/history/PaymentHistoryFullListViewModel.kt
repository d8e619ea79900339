/*
 * Pages through loyalty history and appends each page to loyaltyHistory as UI items.
 * loadNextLoyaltyPage asks the repository for page nextPage, then sorts and converts its items and
 * sets hasMorePages and nextPage from the response. isPageLoading keeps further calls from
 * starting a new fetch. SessionState.lastRefreshTime decides when the whole list is dropped and
 * paging restarts at page 1. Empty, missing and final pages are reported through noResultsEvent
 * and emptyEvent.
 */
package com.aldedex.speedpassplus.ui.receipt.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aldedex.speedpassplus.domain.receipt.model.LoyaltyHistory
import com.aldedex.speedpassplus.domain.receipt.model.LoyaltyHistoryItem
import com.aldedex.speedpassplus.ui.receipt.model.UILoyaltyHistory
import com.aldedex.speedpassplus.ui.receipt.model.UIReceipt
import da.HistoryComparator
import g5.SessionState
import i6.LoyaltyHistoryRepository
import i6.PaymentHistoryRepository
import kotlinx.coroutines.launch
import o4.SingleLiveEvent
import sa.DateFormatter
import v6.UserSession
import java.text.SimpleDateFormat

class PaymentHistoryFullListViewModel(
    private val receiptRepository: PaymentHistoryRepository,
    private val loyaltyRepository: LoyaltyHistoryRepository,
    private val session: UserSession
) : ViewModel() {

    /**
     * Set when a fetch starts and left true after the last page. It therefore blocks both
     * overlapping calls and requests past the end, until the hourly reset or an empty first page
     * clears it.
     */
    private var isPageLoading = false

    private val receiptsSource = MutableLiveData<List<UIReceipt>>()
    val receipts: LiveData<List<UIReceipt>> get() = receiptsSource


    private val pageEvent = SingleLiveEvent<Boolean>()
    val pageEventView: LiveData<Boolean> get() = pageEvent

    private val errorEvent = SingleLiveEvent<String>()
    val errorEventView: LiveData<String> get() = errorEvent

    private val loadingEvent = SingleLiveEvent<Boolean>()
    val loadingEventView: LiveData<Boolean> get() = loadingEvent

    val loyaltyHistory: MutableLiveData<List<UILoyaltyHistory>> = MutableLiveData(emptyList())
    val loyaltyHistoryView: LiveData<List<UILoyaltyHistory>> get() = loyaltyHistory

    private val noResultsEvent = SingleLiveEvent<Boolean>()
    val noResultsEventView: LiveData<Boolean> get() = noResultsEvent

    private val emptyEvent = SingleLiveEvent<Boolean>()
    val emptyEventView: LiveData<Boolean> get() = emptyEvent

    var hasMorePages: Boolean = true

    /**
     * Page to request next. The response's nextPage replaces it, and 0 marks that no page follows.
     */
    private var nextPage: Int = 1

    fun loadNextLoyaltyPage() {
        viewModelScope.launch {
            // Start over from the first page once the loaded history is older than an hour
            if (System.currentTimeMillis() - SessionState.lastRefreshTime > 3600000) {
                nextPage = 1
                loyaltyHistory.j(emptyList())
                SessionState.historyPage = 1
                // Clearing the flag lets the reload go ahead even if the last page had been
                // reached.
                isPageLoading = false
            }
            if (isPageLoading)
                return@launch
            // loadingEvent gets true only when fetching the first page; later pages give false.
            loadingEvent.j(nextPage == 1)
            isPageLoading = true
            val history: LoyaltyHistory? =
                loyaltyRepository.getLoyaltyHistoryPage(nextPage).first
            var list: List<LoyaltyHistoryItem>? = null
            if (history != null) {
                list = history.items
            }
            if (history != null && !list!!.isEmpty()) {

                nextPage = history.nextPage
                // When nextPage is 0 the flag stays true, so later calls return early instead of
                // asking for page 0.
                isPageLoading = nextPage == 0
                if (nextPage == 0) {
                    emptyEvent.j(false)
                    hasMorePages = false
                } else {
                    emptyEvent.j(false)
                    hasMorePages = true
                }
                val inputList: MutableList<UILoyaltyHistory>? =
                    loyaltyHistory.value?.toMutableList()
                // Only the new page is sorted, so the order holds within a page but not across
                // pages.
                val newList = list?.sortedWith(HistoryComparator())
                val uiHistoriesList = newList?.map {
                    // Amounts get two decimals in the default locale, e.g. 3.5 becomes "3.50". A
                    // null formatted date leaves type as an empty string.
                    UILoyaltyHistory(
                        title = it.title,
                        type = DateFormatter.formatDate(it.date) ?: "",
                        monthYear = SimpleDateFormat(
                            "MMMM",
                            DateFormatter.defaultLocale
                        ).format(
                            it.date
                        ),
                        code = when (it.typeCode) {
                            // ER and BR map across by name; every other type code becomes PC.
                            LoyaltyHistoryItem.TypeCode.ER -> UILoyaltyHistory.TypeCode.ER
                            LoyaltyHistoryItem.TypeCode.BR -> UILoyaltyHistory.TypeCode.BR
                            else -> UILoyaltyHistory.TypeCode.PC
                        },
                        amount = String.format(
                            "%.2f",
                            it.amount
                        ),
                        points = it.points,
                        isPending = it.isPending,
                        idNumber = it.hasIdNumber
                    )
                }

                // The new page goes after the items already loaded. If the current value is null
                // the list becomes null.
                val updatedList = inputList?.let { it + uiHistoriesList.orEmpty() }
                loyaltyHistory.j(updatedList)
            } else {
                // An empty or missing first page reports no results and clears the flag so a later
                // call can retry. An empty later page ends paging and leaves the flag set.
                if (nextPage == 1) {
                    noResultsEvent.j(true)
                    isPageLoading = false
                } else {
                    emptyEvent.j(true)
                    hasMorePages = false
                }
            }
            // Reached on both branches, so loadingEvent always ends with false after a fetch.
            loadingEvent.j(false)
        }
    }
}

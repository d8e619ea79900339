/*
 * Loads the full payment history and marks which transactions included a car wash. One coroutine
 * fetches the transactions and then the wash codes. It merges them in place and posts the list.
 * Observers watch showLoading, errorResponse and paymentHistoryFullList, and cancelJob stops a
 * load in progress.
 */
package com.aldedex.speedpassplus.ui.account.payment_history_full_list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aldedex.speedpassplus.base.SingleLiveEvent
import com.aldedex.speedpassplus.data.remote.model.TransactionData
import com.aldedex.speedpassplus.domain.account.PaymentHistoryFullListUseCase
import com.aldedex.speedpassplus.ui.account.receipt_details.WashCodesUseCase
import javax.inject.Inject
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class PaymentHistoryFullListViewModel @Inject constructor(
    var paymentHistoryFullListUseCase: PaymentHistoryFullListUseCase,
    var washCodesUseCase: WashCodesUseCase
) : ViewModel(){

    var showLoading = SingleLiveEvent<Boolean>()
    val errorResponse = SingleLiveEvent<String>()
    var paymentHistoryFullList = MutableLiveData<List<TransactionData>>()

    fun getPaymentHistoryFullList() {
        showLoading.value = true

        viewModelScope.launch {
            // The result is a pair: first holds the transactions and second holds an error
            // message. On an error the message is posted and the screen still gets an empty list,
            // as it also does when both are null.
            var paymentHistoryFullListResponse = paymentHistoryFullListUseCase.execute(null).let { result ->

                when {
                    result.first != null -> {
                        result.first!!
                    }
                    result.second != null -> {
                        errorResponse.postValue(result.second!!)
                        emptyList<TransactionData>()
                    }
                    else -> {
                        emptyList<TransactionData>()
                    }
                }
            }
            // Wash codes are optional. Any failure yields null without reporting an error, and the
            // transactions are then shown without car wash marks.
            var washCodesResponse = washCodesUseCase.execute(Unit).let { result ->

                when {
                    result.first != null -> {
                        result.first
                    }
                    result.second != null -> {
                        null
                    }
                    else -> {
                        null
                    }
                }
            }
            // Attach each car wash code to the transaction with the same global transaction id
            if (washCodesResponse != null){
                // Each wash code goes only to the first transaction with an equal
                // globalTransactionId. For example, codes for ids A and B over transactions A, C,
                // B set carWash on the first and third.
                for (washCode in washCodesResponse) {
                    for (transactionId in paymentHistoryFullListResponse){
                        if (washCode.globalTransactionId.equals(transactionId.globalTransactionId)){
                            transactionId.carWash = washCode.washCode
                            break
                        }
                    }
                }
            }

            paymentHistoryFullList.postValue(paymentHistoryFullListResponse)
            // This is set directly because viewModelScope runs on the main thread, and it is
            // reached on error paths too.
            showLoading.value = false
        }
    }

    fun cancelJob(){
        // Cancels the running coroutines only; later launches in this ViewModel still run.
        viewModelScope.coroutineContext.cancelChildren()
    }
}

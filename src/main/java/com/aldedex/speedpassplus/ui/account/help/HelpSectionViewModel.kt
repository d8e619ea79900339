/*
 * Exposes the FAQ fetch to the UI through three one-shot live events. Each call turns loading on,
 * posts either the list or an error string, then turns loading off. Coroutines run on the main
 * dispatcher under one job.
 */
package com.aldedex.speedpassplus.ui.account.help

import androidx.lifecycle.ViewModel
import com.aldedex.speedpassplus.base.SingleLiveEvent
import com.aldedex.speedpassplus.data.remote.model.Faq
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class HelpSectionViewModel @Inject constructor(var helpSectionUseCase : HelpSectionUseCase)
    : ViewModel() , CoroutineScope {

    /**
     * Parent of every coroutine started by initHelpSectionList.
     */
    private var job: Job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    var showLoading: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()
    var error: SingleLiveEvent<String> = SingleLiveEvent<String>()
    var faqList: SingleLiveEvent<ArrayList<Faq>> =
            SingleLiveEvent<ArrayList<Faq>>()

    fun initHelpSectionList() {
        launch {
            showLoading.postValue(true)
            val (data, errorCode) = helpSectionUseCase.getFaqsList()
            // A list takes priority over an error; at most one of faqList or error fires per call.
            if (data != null) {
                faqList.postValue(data)
            } else if (errorCode != null) {
                error.postValue(errorCode)
            } else {
                error.postValue(null)
            }
            // Posted after the result, so observers get the list or error before loading is
            // cleared.
            showLoading.postValue(false)
        }
    }

}

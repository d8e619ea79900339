/*
 * Pauses one second on its own thread, then dismisses the observer's dialog and finishes the host
 * activity.
 */
package com.aldedex.speedpassplus.ui.payment_method.add_credit_card

class FinishActivityThread internal constructor(private val observer: AddCreditCardFragmentCardSavedObserver) : Thread() {

    override fun run() {
        try {
            sleep(1000)
        } catch (e: InterruptedException) {
            observer.fragment.baseActivity.finish()
        } finally {
            observer.dialog.dismiss()
            observer.fragment.baseActivity.finish()
        }
    }
}

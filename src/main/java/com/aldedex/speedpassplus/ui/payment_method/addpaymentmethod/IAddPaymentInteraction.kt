/*
 * Callbacks for opening the debit, checking and card web-view flows, toggling the secondary
 * toolbar, and showing onboarding errors or the security-check sheet with its limits.
 */
package com.aldedex.speedpassplus.ui.payment_method.addpaymentmethod

interface IAddPaymentInteraction {
    fun openAddDebitCardFlow()
    fun openAddCheckingCardFlow()
    fun openExxonCardWebView()
    fun showSecondaryToolbar(show: Boolean)
    fun showOnBoardingAlertError(error : String)
    fun showBottomSecurityCheck(
        responseCode: Int,
        maxPaymentTypes: String,
        maxVelocityNumber: String,
        maxAddVelocityTimeFrame: String,
    )
}

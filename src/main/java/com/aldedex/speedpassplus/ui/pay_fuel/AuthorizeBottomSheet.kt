/*
 * Shows the pay-fuel steps inside a bottom sheet dialog whose one container is swapped between
 * child screens. Once the view exists, the pump screen loads without animation. The public load
 * methods let child fragments switch the container to car wash, payment method or loyalty screens
 * with enter and exit animations, and onBackPressed brings the pump screen back. Every swap goes
 * through redirectToFragment, which does nothing once the sheet has lost its host.
 */
package com.aldedex.speedpassplus.ui.pay_fuel

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseFragment
import com.aldedex.speedpassplus.data.remote.model.LoyaltyCard
import com.aldedex.speedpassplus.ui.pay_fuel.authorize_pump_details.AuthorizePumpFragment
import com.aldedex.speedpassplus.ui.pay_fuel.car_wash.CarWashFragment
import com.aldedex.speedpassplus.ui.pay_fuel.payment_method.PaymentMethodsBottomFragment
import com.aldedex.speedpassplus.ui.pay_fuel.select_loyalty.SelectLoyaltyFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AuthorizeBottomSheet : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The fragment is not kept across configuration changes, so the dialog and its children
        // are rebuilt from scratch.
        retainInstance = false
        return inflater.inflate(R.layout.bottom_sheet_authorize, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // context!! throws if the fragment is not attached; the dialog uses the dim style.
        return BottomSheetDialog(context!!, R.style.BottomSheetDim)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadAuthorizePumpFragment()
    }

    private fun loadAuthorizePumpFragment() {
        redirectToFragment(AuthorizePumpFragment(), false)
    }

    fun loadCarWashFragment() {
        redirectToFragment(CarWashFragment())
    }

    /**
     * Back does not pop a stack; it replaces the container with a new AuthorizePumpFragment.
     */
    fun onBackPressed() {
        loadAuthorizePumpFragment()
    }

    fun loadPaymentCardsFragment() {
        redirectToFragment(PaymentMethodsBottomFragment())
    }

    fun loadSelectLoyaltyFragment(loyaltyCard: LoyaltyCard) {
        redirectToFragment(SelectLoyaltyFragment.newInstance(loyaltyCard))
    }

    /**
     * Only the first pump screen passes false; every other switch is animated by default.
     */
    private fun redirectToFragment(fragment: BaseFragment, isCustomAnimationIncluded: Boolean = true) {
        // When host is null the fragment is detached and childFragmentManager would throw, so late
        // calls from children are dropped.
        if (host != null) {
            val transaction = childFragmentManager.beginTransaction()
            if (isCustomAnimationIncluded)
                transaction.setCustomAnimations(R.anim.enter, R.anim.exit)

            // Not added to the back stack, so only this sheet's onBackPressed returns to the pump
            // screen.
            transaction.replace(R.id.container, fragment)
                    .commit()
        }
    }
}

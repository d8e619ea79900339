/*
 * Shows the user's payment cards as a panel inside AuthorizePumpParentFragment. Cards come from a
 * fragment-scoped view model. Tapping a card writes it to the activity-scoped
 * AuthorizePumpViewModel, then asks the parent to navigate back. Injection in onCreate must run
 * before either view model is touched, because both depend on the injected factory.
 */
package com.aldedex.speedpassplus.ui.pay_fuel.payment_method

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseFragment
import com.aldedex.speedpassplus.ui.account.adapter.PaymentCardAdapter
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.pay_fuel.authorize_pump_details.AuthorizePumpParentFragment
import com.aldedex.speedpassplus.ui.pay_fuel.authorizepump.AuthorizePumpViewModel
import javax.inject.Inject

class PaymentMethodsBottomFragment : BaseFragment() {
  lateinit var paymentCardAdapter: PaymentCardAdapter
  lateinit var viewModel: PaymentMethodsBottomViewModel

  /**
   * Set by presentationComponent.inject in onCreate. Reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  @Inject lateinit var viewModelFactory: ViewModelFactory

  /**
   * Shared with the activity, so a selection written here is visible to other fragments that get
   * this view model from the same activity.
   */
  private val mainViewModel by
      activityViewModels<AuthorizePumpViewModel>() { viewModelFactory }

  companion object {
    fun newInstance(): PaymentMethodsBottomFragment {
      return PaymentMethodsBottomFragment()
    }
  }

  override fun getViewId(): Int {
    return R.layout.payment_methods_bottom_fragment
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    presentationComponent.inject(this)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Scoped to this fragment, so the card list survives configuration changes and is not fetched
    // again on view recreation.
    viewModel = ViewModelProvider(this, viewModelFactory)
        .get(PaymentMethodsBottomViewModel::class.java)

    val allPaymentCard = viewModel.paymentCards;
    // Each emission builds a fresh adapter seeded with the currently selected method, replacing
    // the previous adapter and its listener.
    allPaymentCard.observe(viewLifecycleOwner, Observer { resource ->
              paymentCardAdapter =
                  PaymentCardAdapter(
                      mainViewModel.selectedPaymentMethod, resource, false
                  )

          paymentCardAdapter.disableSelection = true

          requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter =
              paymentCardAdapter
          requireView().findViewById<RecyclerView>(R.id.recyclerView)
              .setHasFixedSize(true)
          paymentCardAdapter.notifyDataSetChanged()

              // A null card skips the update but still closes the panel. The parent must be an
              // AuthorizePumpParentFragment, or the cast throws.
              paymentCardAdapter.listener = { seletedCard ->
                  if(seletedCard != null) mainViewModel.updateSelectedPaymentMethod(seletedCard)
                  // Delegate back navigation to the parent fragment.
                  if (parentFragment != null) {
                      (parentFragment as AuthorizePumpParentFragment).onBackPressed()
                  }
              }
        })

    // The back button leaves the same way a card tap does, without changing the selection.
    requireView().findViewById<ImageButton>(R.id.backButton).setOnClickListener {
        (parentFragment as AuthorizePumpParentFragment).onBackPressed()
    }

  }

}

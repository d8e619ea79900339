/*
 * Hosts a two-step payment card flow in one container: onCreate reads a PaymentCard from the
 * "CARD" intent extra and shows the edit screen as the root fragment, and openUpdatePaymentScreen
 * pushes the update screen on top of it. Back handling looks at the topmost fragment. On the
 * update screen it either asks for confirmation when that screen's view model reports changes, or,
 * after a save marked by isSuccessBack, refreshes the edit screen's card before popping.
 * showOnBoardingAlertError turns a server response code into a matching bottom sheet.
 */
package com.aldedex.speedpassplus.ui.account.edit_payment_method

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseActivity
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.data.remote.model.PaymentCard
import com.aldedex.speedpassplus.ui.account.edit_payment_method.edit_payment_screen.EditPaymentScreenFragment
import com.aldedex.speedpassplus.ui.account.edit_payment_method.update_payment_screen.UpdatePaymentScreenFragment
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.util.WLUtilities
import javax.inject.Inject

class EditPaymentActivity: BaseActivity() {
  @Inject
  override lateinit var viewModelFactory: ViewModelFactory
  /**
   * Assigned only in onCreate, and only when the "CARD" extra is a PaymentCard; onBackPressed
   * reads it after a successful update.
   */
  lateinit var editPaymentScreenFragment: EditPaymentScreenFragment
  /**
   * Replaced by each openUpdatePaymentScreen call, so it always refers to the most recently pushed
   * update screen, which onBackPressed treats as the top fragment.
   */
  lateinit var updatePaymentScreenFragment: UpdatePaymentScreenFragment

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection runs before super.onCreate, so viewModelFactory is already assigned while the base
    // class sets up.
    getPresentationComponent().inject(this)
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_edit_payment)
    (intent.getParcelableExtra<Parcelable>("CARD") as? PaymentCard)?.let {
      // Because of the safe cast, a missing extra or a Parcelable of another type leaves the
      // container empty and this field unset.
      editPaymentScreenFragment = EditPaymentScreenFragment.newInstance(it)
      pushFragmentRoot(R.id.container, editPaymentScreenFragment)
    }
  }

  fun openUpdatePaymentScreen(screenType: String, card: PaymentCard) {
    // screenType is passed through unchanged to the fragment's factory method.
    updatePaymentScreenFragment = UpdatePaymentScreenFragment.newInstance(screenType, card)
    // Pushed over the root edit screen, so popping it returns to the card being edited.
    pushFragment(R.id.container, updatePaymentScreenFragment)
  }

  /**
   * Sends the on-screen back button through the same unsaved-changes logic as the system back key.
   */
  override fun backButtonPressed(view: View) {
    onBackPressed()
  }

  override fun onBackPressed() {
    // Runs in every branch, so the keyboard is closed whether the screen pops or a confirmation
    // sheet opens.
    hideSoftKeyboard()
    if (supportFragmentManager.fragments.last() is UpdatePaymentScreenFragment) {
      // isSuccessBack false means the user is leaving the update screen without a completed save.
      if (!updatePaymentScreenFragment.viewModel.isSuccessBack) {
        // Ask for confirmation before discarding unsaved changes
        val hasChanges = updatePaymentScreenFragment.viewModel.checkChanges()
        if (hasChanges) {
          showCancelBottomSheet()
        } else super.onBackPressed()
      } else {
        // The flag is cleared before popping so it does not stay set on this view model for the
        // next back press.
        updatePaymentScreenFragment.viewModel.isSuccessBack = false
        // Reloads the card on the edit screen so it shows the saved data once the update screen is
        // popped.
        editPaymentScreenFragment.viewModel.refreshCard()
        super.onBackPressed()
      }
    } else super.onBackPressed()
  }

  /**
   * "No" dismisses the sheet and does nothing else. "Yes" calls the base onBackPressed directly,
   * which skips this class's change check; going through the override would open this same sheet
   * again.
   */
  fun showCancelBottomSheet() {
    val message = getString(R.string.back_pressing_confirming_message)
    showDefaultBottomSheetFragment(
      title = getString(R.string.back_pressing_warning_message),
      description = message,
      primaryButtonText = getString(R.string.no),
      primaryButtonClickListener = {},
      secondaryButtonText = getString(R.string.yes),
      secondaryButtonClickListener = { super.onBackPressed() }
    )
  }

  fun showOnBoardingAlertError(responseCode: String) {
    // An unrecognised code string yields null and falls to the generic handler at the end. Each
    // branch pairs the FDC and IBM forms of the same condition, and codes not listed fall to the
    // else branch.
    WLUtilities.getIBMResponseCode(responseCode)?.let { errorCode ->
      when (errorCode) {
        ResponseCode.BLOCKED_IBM,
        ResponseCode.BLOCKED_FDC -> {
          showDefaultBottomSheetFragment(
            icon = R.drawable.ic_error_exclamation,
            title = getString(R.string.error_1039_title),
            description = getString(R.string.error_1039_message)
          )
        }

        ResponseCode.PROFILE_NOT_FOUND_FDC,
        ResponseCode.PROFILE_NOT_FOUND_IBM -> {
          // Its button goes through this class's onBackPressed, so leaving still follows the
          // unsaved-changes rules.
          showDefaultBottomSheetFragment(
            icon = R.drawable.ic_error_exclamation,
            title = getString(R.string.account_issue),
            description = getString(R.string.error_2004_message),
            secondaryButtonClickListener = { onBackPressed() }
          )
        }

        // Here "call us now" passes isSpeedPass = true, while the inactive-account case below uses
        // the default argument.
        ResponseCode.INVALID_REQUEST_IBM,
        ResponseCode.INVALID_REQUEST_FDC -> {
          val title = getString(R.string.title_sorry)
          val description = getString(R.string.error_2102_message)
          val caption = getString(R.string.call_us_now)
          showDefaultBottomSheetFragment(
            title = title,
            description = description,
            primaryButtonText = getString(R.string.cancel),
            secondaryButtonText = caption,
            secondaryButtonClickListener = { callCustomerService(isSpeedPass = true) }
          )
        }

        ResponseCode.UPDATE_FAILED_FDC,
        ResponseCode.UPDATE_FAILED_IBM -> {
          val title = getString(R.string.title_sorry)
          val description = getString(R.string.error_2602_message)
          showDefaultBottomSheetFragment(
            title = title,
            description = description
          )
        }
        ResponseCode.PROFILE_INACTIVE_FDC, ResponseCode.PROFILE_INACTIVE_IBM, ResponseCode.ACCOUNT_INACTIVE_FDC, ResponseCode.ACCOUNT_INACTIVE_IBM -> {
          val title = getString(R.string.error_2903_title)
          val description = getString(R.string.error_2903_message)
          val caption = getString(R.string.call_us_now)
          showDefaultBottomSheetFragment(
            title = title,
            description = description,
            primaryButtonText = getString(R.string.cancel),
            secondaryButtonText = caption,
            secondaryButtonClickListener = { callCustomerService() },
            enableSingleButtonTouch = true
          )
        }

        ResponseCode.DECRYPTION_FAILED_FDC, ResponseCode.DECRYPTION_FAILED_IBM -> {
          val title = getString(R.string.error_2905_title)
          val description = getString(R.string.error_2905_message)
          showDefaultBottomSheetFragment(
            icon = R.drawable.ic_error_security_check,
            title = title,
            description = description
          )
        }

        ResponseCode.REGISTRATION_FAILED_FDC, ResponseCode.REGISTRATION_FAILED_IBM -> {
          val title = getString(R.string.title_sorry)
          val description = getString(R.string.error_2906_message)
          showDefaultBottomSheetFragment(
            icon = R.drawable.ic_error_security_check,
            title = title,
            description = description
          )
        }

        ResponseCode.ALREADY_REGISTERED_FDC, ResponseCode.ALREADY_REGISTERED_IBM -> {
          val title = getString(R.string.error_2907_title)
          val description = getString(R.string.error_2907_message)
          showDefaultBottomSheetFragment(
            icon = R.drawable.ic_error_security_check,
            title = title,
            description = description
          )
        }

        ResponseCode.UNABLE_PROCESS_FDC, ResponseCode.UNABLE_PROCESS_IBM -> {
          showDefaultBottomSheetFragment(
            title = getString(R.string.error_title_9000),
            description = getString(R.string.error_9000_message)
          )
        }
        else -> showGenericErrors(responseCode)
      }
    } ?: showGenericErrors(responseCode)
  }
}

/*
 * Screen for changing the password, driven by UpdatePasswordViewModel through LiveData. The view
 * model is bound into the layout. The fragment observes its loading, saved, error, focus and
 * password-text streams to drive a loading dialog, a verification layout and a checklist of
 * password rules. A successful save shows a saved state briefly and then closes the hosting
 * UpdateAccountActivity.
 */
package com.aldedex.speedpassplus.ui.account.updatePassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseFragment
import com.aldedex.speedpassplus.databinding.FragmentUpdatePasswordBinding
import com.aldedex.speedpassplus.ui.account.UpdateAccountActivity
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.login.signin.CustomLoadingDialog
import com.aldedex.speedpassplus.util.containsDigit
import com.aldedex.speedpassplus.util.containsLowerCaseLetter
import com.aldedex.speedpassplus.util.containsSpecialCharacter
import com.aldedex.speedpassplus.util.containsUpperCaseLetter
import com.aldedex.speedpassplus.util.setVisible
import javax.inject.Inject

class UpdatePasswordFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = UpdatePasswordFragment()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var viewModel: UpdatePasswordViewModel

    override fun getToolbarTitle(): String {
        return getString(R.string.update_password_title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen here, before onCreateView reads viewModelFactory, or the lateinit
        // field throws on access.
        getPresentationComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        viewModel = ViewModelProvider(this, viewModelFactory).get(UpdatePasswordViewModel::class.java)
        val binding = DataBindingUtil.inflate<FragmentUpdatePasswordBinding>(inflater, R.layout.fragment_update_password, container, false)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after onCreateView has returned the root, so requireView in initView and
        // onTextChanged finds the inflated layout; init is called before any observer is attached.
        viewModel.init()
        initView()

        viewModel.passwordChanged.observe(this, Observer {
            onTextChanged(it)
        })
    }


    private fun initView() {
        // Cancelling the dialog cancels the view model's running job.
        val customLoadingDialog = CustomLoadingDialog(activity!!, onCancel = {
            viewModel.cancelJob()
        })

        viewModel.showLoading.observe(this, Observer { b ->
            if (b)
                customLoadingDialog.show()
            else
                customLoadingDialog.dismiss()
        })

        viewModel.passwordSaved.observe(this, Observer {
            customLoadingDialog.setText(getString(R.string.saved))
            customLoadingDialog.showSavedIcon()
            // Waits about one second on a background thread so the saved state stays visible. The
            // finally block hides the loader with postValue, because setValue is only allowed on
            // the main thread, and then closes the activity.
            object : Thread() {
                override fun run() {
                    try {
                        sleep(1000L)
                    } catch (ex: InterruptedException) {
                        (baseActivity as UpdateAccountActivity).finish()
                    } finally {
                        viewModel.showLoading.postValue(false)
                        (baseActivity as UpdateAccountActivity).finish()
                    }
                }
            }.start()
        })

        viewModel.errorResponse.observe(this, Observer { msg ->
            baseActivity.showChangePasswordError(msg)
        })

        requireView().findViewById<AppCompatTextView>(R.id.forgotPasswordButton)
                .setOnClickListener {
                    (baseActivity as UpdateAccountActivity).openForgotPasswordScreen()
                }

        // Shows the newPasswordVerification layout while the value is true and hides it otherwise.
        viewModel.passwordVerificationFocused.observe(this, Observer { focused->
            val passwordVerificationLayout = requireView().findViewById<View>(R.id.newPasswordVerification)
            passwordVerificationLayout.setVisible(focused)
        })
    }

    private fun onTextChanged(s: CharSequence?) {
        val characterNumber = requireView().findViewById<AppCompatCheckedTextView>(R.id.charactersNumber)
        // Elvis binds tighter than >, so null text counts as length 0. The box is checked from 8
        // characters up: "abcd1234" (8) checks it and "abc1234" (7) does not.
        characterNumber.isChecked = s?.length ?: 0 > 7

        val containsNumbers = requireView().findViewById<AppCompatCheckedTextView>(R.id.contains_numbers)
        // Either a digit or a special character is enough to check this rule.
        containsNumbers.isChecked = (s?.let { it.containsDigit() } ?: false) || (s?.let { it.containsSpecialCharacter() } ?: false)

        val hasBothCases = requireView().findViewById<AppCompatCheckedTextView>(R.id.caseState)
        // Needs at least one lower case and one upper case letter; null or empty text leaves it
        // unchecked.
        hasBothCases.isChecked = (s?.run { length > 0 && s.containsLowerCaseLetter() && s.containsUpperCaseLetter() } ?: false)

        requireView().findViewById<AppCompatCheckedTextView>(R.id.caseState).requestLayout()
        requireView().findViewById<AppCompatCheckedTextView>(R.id.charactersNumber).requestLayout()
        requireView().findViewById<AppCompatCheckedTextView>(R.id.contains_numbers).requestLayout()
    }

    /**
     * Same layout that onCreateView inflates.
     */
    override fun getViewId(): Int = R.layout.fragment_update_password


}

/*
 * Collects a passcode through the edit field dummyEdit and, depending on the navigation argument
 * action, checks it against the stored pin, turns the passcode off, turns it on with a new pin, or
 * changes it. Typed digits go through PassCodeTextWatcher, which calls onStepCompleted with a
 * step, the entered value and the action. The fragment then validates the value, swaps the prompt
 * or error text, and moves the watcher's shared currentStep. The stored pin arrives from the view
 * model's passCode LiveData into actualPin. Successful checks and saves reach the host activity
 * through OnPassCodeValidationListener.
 */
package com.aldedex.speedpassplus.ui.payment_method.security_pass_code.update_pass_code

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy

import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseActivity
import com.aldedex.speedpassplus.base.BaseFragment
import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics
import com.aldedex.speedpassplus.databinding.UpdatePasscodeFragmentBinding
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.login.signin.CustomLoadingDialog
import com.aldedex.speedpassplus.ui.payment_method.security_pass_code.PassCodeActivity
import com.aldedex.speedpassplus.util.setVisible
import com.aldedex.speedpassplus.util.showKeyboard
import com.aldedex.speedpassplus.widget.PassCodeTextWatcher

import javax.inject.Inject

import kotlinx.android.synthetic.main.update_passcode_fragment.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Acts as the watcher's StepCompletedListener, so every completed entry lands in onStepCompleted.
 */
class UpdatePasscodeFragment : BaseFragment(), PassCodeTextWatcher.StepCompletedListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run here, before onCreateView and initView read viewModelFactory and
        // mixpanelAnalytics.
        getPresentationComponent().inject(this)
    }

    override fun onResume() {
        super.onResume()
        // The keyboard is requested again on every resume, so entry can continue after the screen
        // returns to the foreground.
        dummyEdit.showKeyboard(baseActivity)
    }

    /**
     * Set only by the passCode observer in initView; comparing against it before that observer has
     * fired throws UninitializedPropertyAccessException.
     */
    internal lateinit var actualPin: String
    /**
     * The first entry of the new pin in the change flow; the next entry is compared against it.
     */
    internal lateinit var newPin: String

    /**
     * Used only by turnPassCodeOn: the first entry, later compared with confirmationPasscode.
     */
    lateinit var firstPassCode: String
    lateinit var confirmationPasscode: String

    /**
     * Created in initView; onDestroy reads it unconditionally.
     */
    lateinit var dialog: CustomLoadingDialog

    /**
     * Stays null unless the host context implements the interface, so every callback through it is
     * a no-op in that case.
     */
    internal var passCodeValidationListener: OnPassCodeValidationListener? = null
    private var resetPasscode = false

    internal lateinit var viewModel: UpdatePasscodeViewModel
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var mixpanelAnalytics: MixPanelAnalytics

    /**
     * Arguments are resolved lazily through UpdatePasscodeFragmentArgumentsProvider on first
     * access to args.
     */
    private val args: UpdatePasscodeFragmentArgs by NavArgsLazy(
        UpdatePasscodeFragmentArgs::class,
        UpdatePasscodeFragmentArgumentsProvider(this)
    )


    /**
     * In the change flow's confirmation step, true means the next entry is the new pin and false
     * means it is the verification of newPin; it is reset to true on mismatch, on save and in
     * onActivityCreated.
     */
    var firstTime = true

    override fun getViewId(): Int = R.layout.update_passcode_fragment

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Scoped to this fragment, so the same view model is returned while the fragment's
        // ViewModelStore lives.
        viewModel = ViewModelProvider(this, viewModelFactory).get(UpdatePasscodeViewModel::class.java)

        val binding = DataBindingUtil.inflate<UpdatePasscodeFragmentBinding>(
            inflater,
            getViewId(),
            container,
            false
        )
        // Exposes the view model to the layout's data-binding expressions.
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Restarts the change flow at new-pin entry whenever the activity is created again.
        firstTime = true
        super.onActivityCreated(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnPassCodeValidationListener) {
            passCodeValidationListener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        passCodeValidationListener = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // getActualPin is called before the observers are attached; LiveData hands its latest
        // value to a newly registered observer, so a value posted early still reaches actualPin.
        viewModel.getActualPin()
        initView()
    }

    fun initView() {
        dialog = CustomLoadingDialog(activity!!)

        viewModel.showLoading.observe(this, UpdatePasscodeFragmentLoadingObserver(this))

        viewModel.passCode.observe(
            this,
            object : Observer<String?> {
                override fun onChanged(passCodeSecurity: String?) {
                    // Null emissions are ignored, so actualPin keeps its previous value.
                    passCodeSecurity?.let {
                        actualPin = viewModel.passCode.value!!
                    }
                }
            }
        )

        viewModel.navigateNextScreen
            .observe(viewLifecycleOwner, object : Observer<Boolean?> {
                override fun onChanged(isActive: Boolean?) {
                    // The emitted value is not inspected, so any emission, even false or null,
                    // reports success to the host.
                    passCodeValidationListener?.onPassCodeSuccess()
                }
            }
            )

        forgotPassword.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                passCodeValidationListener?.onForgotPassCodeClicked()
            }
        })

        viewModel.error.observe(viewLifecycleOwner, object : Observer<String?> {
            override fun onChanged(error: String?) {
                // The loading dialog is closed first, so the error does not appear behind it.
                dialog.dismiss()
                (activity as BaseActivity).showGenericErrors(error, isCancelable = true)
            }
        })

        // Focus has to sit on dummyEdit so the soft keyboard's input drives the watcher.
        dummyEdit.isFocusable = true
        dummyEdit.showSoftInputOnFocus = true
        dummyEdit.requestFocus()

        // The watcher updates passwordEntry and passes args.action back in every onStepCompleted
        // call.
        dummyEdit.addTextChangedListener(
            PassCodeTextWatcher(
                passwordEntry, dummyEdit, this,
                args.action
            )
        )

        // The forgot-passcode link is hidden during a reset; the PASSCODE_ON branch below hides it
        // in any case.
        forgotPassword.setVisible(!args.resetPasscode)
        when (args.action) {
            PassCodeActivity.PASSCODE_OFF -> {
                baseActivity.findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.turn_passcode_off)
            }
            PassCodeActivity.PASSCODE_CHECK -> {
                updatePassCodeText.text = getString(R.string.enter_your_4_digit_passcode)
                baseActivity.findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.security_passcode)
                mixpanelAnalytics.trackSpPasscodeScreenShown()
            }
            PassCodeActivity.PASSCODE_CHANGE -> {
                baseActivity.findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.change_passcode)
                if (args.resetPasscode) {
                    // When resetting, the old passcode is skipped and entry starts at the new one
                    updatePassCodeText.text =
                        getString(R.string.enter_your_new_4_digit_passcode)
                    // currentStep is static on PassCodeTextWatcher, so this skips the old-pin step
                    // for every watcher until it is reset.
                    PassCodeTextWatcher.currentStep = PassCodeTextWatcher.StepCompletedListener.CONFIRMATION_STEP
                }
            }
            PassCodeActivity.PASSCODE_ON -> {
                baseActivity.findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.turn_passcode_on)
                forgotPassword.setVisible(false)
                updatePassCodeText.text =
                    getString(R.string.enter_your_new_4_digit_passcode)
            }
        }
    }

    /**
     * A null action or one outside the four constants leaves the entry without any effect.
     */
    override fun onStepCompleted(step: Int, pinValue: String, action: String?) {

        when (action) {
            PassCodeActivity.PASSCODE_CHECK -> checkAndExecute(pinValue) {
                passCodeValidationListener?.onPassCodeSuccess()
            }
            PassCodeActivity.PASSCODE_CHANGE -> changePassCode(step, pinValue)
            PassCodeActivity.PASSCODE_OFF -> checkAndExecute(pinValue, UpdatePasscodeFragmentTurnOffAction(this))
            PassCodeActivity.PASSCODE_ON -> turnPassCodeOn(step, pinValue)
        }
    }

    /**
     * On a mismatch the prompt is hidden, the error is shown, and callBack never runs. For
     * example, with actualPin "1234", entering "1235" shows the error, while "1234" invokes
     * callBack.
     */
    private fun checkAndExecute(pinValue: String, callBack: () -> Unit) {
        if (pinValue != actualPin) {
            updatePassCodeText.visibility = View.INVISIBLE
            updatePassCodeTextError.setVisible(true)
            return
        }

        callBack.invoke()
    }

    /**
     * A FIRST_STEP entry stores the pin and asks for verification. A CONFIRMATION_STEP entry is
     * compared with it, and only a match is saved.
     */
    private fun turnPassCodeOn(step: Int, pinValue: String) {
        if (step == PassCodeTextWatcher.StepCompletedListener.FIRST_STEP) {
            passwordEntry.text = ""
            firstPassCode = pinValue
            updatePassCodeTextError.visibility = View.INVISIBLE
            updatePassCodeText.setVisible(true)
            updatePassCodeText.text = getString(R.string.verify_your_new_passcode)
        } else if (step == PassCodeTextWatcher.StepCompletedListener.CONFIRMATION_STEP) {
            confirmationPasscode = pinValue
            // On a mismatch firstPassCode is kept, so the next confirmation entry is checked
            // against the same first pin.
            if (firstPassCode != confirmationPasscode) {
                updatePassCodeText.visibility = View.INVISIBLE
                updatePassCodeTextError.setVisible(true)
                updatePassCodeTextError.text = getString(R.string.your_passcode_dont_match)
            } else {
                // The step reset, keyboard hiding and save run together in an IO coroutine that is
                // not tied to the fragment's lifecycle.
                CoroutineScope(Dispatchers.IO).launch {
                    PassCodeTextWatcher.currentStep = PassCodeTextWatcher.StepCompletedListener.FIRST_STEP
                    baseActivity.hideSoftKeyboard()
                    viewModel.savePassCode(firstPassCode)
                }
            }
        }
    }

    /**
     * Example with actualPin "1234". FIRST_STEP "1234" moves to CONFIRMATION_STEP. There, "1234"
     * is rejected as a reuse, "5678" becomes newPin, and a following "5678" is saved. Entering
     * "9999" instead makes firstTime true again, so the next entry is treated as a new pin.
     */
    private fun changePassCode(step: Int, pinValue: String) {
        if (step == PassCodeTextWatcher.StepCompletedListener.FIRST_STEP) {
            // A wrong old pin keeps the flow at FIRST_STEP and reveals the forgot-passcode link.
            if (pinValue != actualPin) {
                updatePassCodeText.visibility = View.INVISIBLE
                updatePassCodeTextError.setVisible(true)
                forgotPassword.setVisible(true)
                PassCodeTextWatcher.currentStep = PassCodeTextWatcher.StepCompletedListener.FIRST_STEP
                return
            }
            updatePassCodeTextError.visibility = View.INVISIBLE
            updatePassCodeText.setVisible(true)
            forgotPassword.setVisible(false)
            updatePassCodeText.text = getString(R.string.enter_your_new_passcode)
            PassCodeTextWatcher.currentStep = PassCodeTextWatcher.StepCompletedListener.CONFIRMATION_STEP
        }

        // When the block above runs, step is still FIRST_STEP, so this check only runs for calls
        // that arrive with CONFIRMATION_STEP.
        if (step == PassCodeTextWatcher.StepCompletedListener.CONFIRMATION_STEP) {
            if (firstTime) {
                if (pinValue == actualPin) {
                    updatePassCodeText.visibility = View.INVISIBLE
                    updatePassCodeTextError.setVisible(true)
                    updatePassCodeTextError.text = getString(R.string.cannot_reuse_same_passcode)
                } else {
                    updatePassCodeTextError.visibility = View.INVISIBLE
                    updatePassCodeText.setVisible(true)
                    updatePassCodeText.text = getString(R.string.verify_your_new_passcode)
                    newPin = pinValue
                    firstTime = false
                    return
                }
            } else {
                if (pinValue != newPin) {
                    updatePassCodeText.visibility = View.INVISIBLE
                    updatePassCodeTextError.setVisible(true)
                    updatePassCodeTextError.text =
                        getString(R.string.your_passcode_dont_match)
                    firstTime = true
                    return
                }
                CoroutineScope(Dispatchers.IO).launch {
                    PassCodeTextWatcher.currentStep = PassCodeTextWatcher.StepCompletedListener.FIRST_STEP
                    firstTime = true
                    baseActivity.hideSoftKeyboard()
                    viewModel.savePassCode(newPin)
                }
            }
        }
    }

    override fun onDestroy() {
        if (dialog.isShowing) dialog.dismiss()
        // currentStep is shared across instances; without this reset, the next fragment could
        // start at CONFIRMATION_STEP.
        PassCodeTextWatcher.currentStep = PassCodeTextWatcher.StepCompletedListener.FIRST_STEP
        resetPasscode = false
        baseActivity.hideSoftKeyboard()
        super.onDestroy()
    }

    /**
     * onPassCodeSuccess has an empty default body, so an implementer only has to provide
     * onForgotPassCodeClicked.
     */
    interface OnPassCodeValidationListener {
        fun onPassCodeSuccess() {}
        fun onForgotPassCodeClicked()
    }
}

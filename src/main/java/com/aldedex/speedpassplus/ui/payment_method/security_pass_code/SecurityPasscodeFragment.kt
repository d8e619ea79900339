/*
 * Shows whether a security passcode is set and lets the user turn it on, turn it off or change it,
 * each by launching PassCodeActivity for a result with the matching action. The ViewModel reloads
 * the stored passcode on every onResume. The observer set up in initView turns that value into the
 * toggle state and the visibility of the change-passcode row. When PassCodeActivity returns
 * RESULT_SUCCESS, the fragment leaves the screen through the host activity.
 */
package com.aldedex.speedpassplus.ui.payment_method.security_pass_code

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseFragment
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.payment_method.PaymentMethodActivity
import com.aldedex.speedpassplus.util.setVisible
import com.aldedex.speedpassplus.widget.ListItemToggle

import javax.inject.Inject

class SecurityPasscodeFragment : BaseFragment() {

    private lateinit var viewModel: SecurityPasscodeViewModel
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * One request code serves all three launches, so onActivityResult handles on, off and change
     * alike.
     */
    private val requestCodePassCodeVerification = 121

    companion object {
        fun newInstance() = SecurityPasscodeFragment()
    }

    override fun getViewId(): Int = R.layout.security_passcode_layout

    override fun getToolbarTitle(): String {
        return getString(R.string.security_passcode_lower_case)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must happen before onCreateView, where viewModelFactory is first used.
        getPresentationComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProvider(this, viewModelFactory).get(SecurityPasscodeViewModel::class.java)
        (baseActivity as PaymentMethodActivity).showSecondaryToolbar(true)
        return inflater.inflate(R.layout.security_passcode_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == requestCodePassCodeVerification) {
            if (resultCode == PassCodeActivity.RESULT_SUCCESS) {
                // Any other result, including the 0 a back-pressed PassCodeActivity returns,
                // leaves this screen open.
                activity?.onBackPressed()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from PassCodeActivity, so the toggle reflects
        // a passcode that was just set or removed.
        viewModel.init()
    }

    fun initView() {
        viewModel.passCode.observe(this, Observer {
            // Null, empty or the literal "NOT AVAILABLE" all count as no passcode, so the toggle
            // is unchecked and the change row hidden.
            if (!it.isNullOrEmpty() && it != "NOT AVAILABLE") {
                requireView().findViewById<ConstraintLayout>(R.id.changePassCodeLayout).setVisible(
                    true
                )
                requireView().findViewById<ListItemToggle>(R.id.security_passcode).setChecked(true)
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.changePassCodeLayout).setVisible(
                    false
                )
                requireView().findViewById<ListItemToggle>(R.id.security_passcode).setChecked(false)
            }
        })

        requireView().findViewById<ListItemToggle>(R.id.security_passcode).onCheckListener {

            val intent = Intent(context, PassCodeActivity::class.java)
            // The new checked state picks the action: checked asks PassCodeActivity to turn the
            // passcode on, unchecked to turn it off.
            if (it) {
                intent.putExtra(PassCodeActivity.EXTRA_ACTION, PassCodeActivity.PASSCODE_ON)
            } else {
                intent.putExtra(PassCodeActivity.EXTRA_ACTION, PassCodeActivity.PASSCODE_OFF)
            }
            startActivityForResult(intent, requestCodePassCodeVerification)
        }


        requireView().findViewById<ConstraintLayout>(R.id.changePassCodeLayout)
            .setOnClickListener {
                val intent = Intent(context, PassCodeActivity::class.java)
                intent.putExtra(PassCodeActivity.EXTRA_ACTION, PassCodeActivity.PASSCODE_CHANGE)
                startActivityForResult(intent, requestCodePassCodeVerification)
            }
    }
}

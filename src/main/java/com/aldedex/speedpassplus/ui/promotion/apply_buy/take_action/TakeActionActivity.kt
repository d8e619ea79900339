/*
 * Shows a screen with two buttons that each call a phone number from string resources, plus a
 * close icon. Closing the screen, by the icon or by back, asks the view model to refresh the
 * status instead of finishing straight away. The activity observes two one-shot events from the
 * view model: one shows the loading dialog, and the other dismisses it and finishes.
 */
package com.aldedex.speedpassplus.ui.promotion.apply_buy.take_action

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseActivity
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.login.signin.CustomLoadingDialog
import com.google.android.material.button.MaterialButton
import javax.inject.Inject

class TakeActionActivity : BaseActivity() {

    private lateinit var loadingDialog: CustomLoadingDialog

    @Inject
    override lateinit var viewModelFactory: ViewModelFactory
    private lateinit var viewModel: TakeActionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection fills viewModelFactory, which must be set before the ViewModelProvider call
        // below reads it, because a lateinit read before assignment throws.
        getPresentationComponent().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_take_action)
        viewModel = ViewModelProvider(this, viewModelFactory)[TakeActionViewModel::class.java]
        loadingDialog = CustomLoadingDialog(this)

        findViewById<MaterialButton>(R.id.takeActionCallButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // An empty trailing lambda is passed as callPhoneNumber's callback, so nothing
                // runs after the call request.
                callPhoneNumber(getString(R.string.take_action_service_number)) {}
            }
        })

        findViewById<MaterialButton>(R.id.takeActionCallImpairedButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                callPhoneNumber(getString(R.string.take_action_impaired_service_number)) {}
            }
        })

        findViewById<ImageView>(R.id.closeTakeAction).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The screen does not close here; it closes only when the view model later posts
                // finishProcess.
                viewModel.checkAndUpdateStatus()
            }
        })

        viewModel.finishProcess.observe(this, object : Observer<Unit> {
            override fun onChanged(t: Unit) {
                // The dialog is dismissed before finish() so it is not left showing on a finishing
                // activity.
                dismissDialogIfShowing()
                finish()
            }
        })

        viewModel.showLoadingDialog.observe(this, object : Observer<Unit> {
            override fun onChanged(t: Unit) {
                showLoadingDialog()
            }
        })
    }

    private fun dismissDialogIfShowing() {
        // This guard means a finish event with no visible dialog skips the dismiss.
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    private fun showLoadingDialog() {
        // A repeated loading event while the dialog is visible is ignored rather than showing it
        // twice.
        if (!loadingDialog.isShowing) {
            loadingDialog.show()
        }
    }

    /**
     * super is not called, so back never closes the screen directly; it runs the same status
     * refresh as the close icon.
     */
    override fun onBackPressed() {
        viewModel.checkAndUpdateStatus()
    }
}

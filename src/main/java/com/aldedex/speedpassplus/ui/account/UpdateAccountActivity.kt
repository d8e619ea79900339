/*
 * Hosts the account update screens, placing the name, email or password fragment as the root of
 * the container according to an integer intent extra. It also offers two ways back to login: the
 * forgot-password flow, or a full logout that clears the task. Update error codes are mapped to
 * specific bottom sheets, with a generic fallback.
 */
package com.aldedex.speedpassplus.ui.account

import android.content.Intent
import android.os.Bundle
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseActivity
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.ui.account.updateEmailAddress.UpdateEmailFragment
import com.aldedex.speedpassplus.ui.account.updateName.UpdateNameFragment
import com.aldedex.speedpassplus.ui.account.updatePassword.UpdatePasswordFragment
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.login.LoginActivity
import com.aldedex.speedpassplus.util.WLUtilities
import javax.inject.Inject

class UpdateAccountActivity : BaseActivity() {

    @Inject
    override lateinit var viewModelFactory: ViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the view model factory is already set when the
        // base class's onCreate runs.
        getPresentationComponent().inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_update_account)
        // The extras must exist or the !! throws. A missing key reads as 0 and opens the name
        // flow, and any value other than 0, 1 or 2 leaves the container empty.
        when (intent.extras!!.getInt("fragmentToLoad"))
        {
            0-> { openUpdateNameFlow() }
            1-> { openUpdateEmailFlow() }
            2-> { openUpdatePasswordFlow() }
        }
    }

    fun openUpdateNameFlow() {
        pushFragmentRoot(R.id.container, UpdateNameFragment.newInstance())
    }

    fun openUpdateEmailFlow() {
        pushFragmentRoot(R.id.container, UpdateEmailFragment.newInstance())
    }

    fun openUpdatePasswordFlow() {
        pushFragmentRoot(R.id.container, UpdatePasswordFragment.newInstance())
    }

    fun openForgotPasswordScreen() {
        var intent = Intent(this, LoginActivity::class.java)
        // This activity is not finished here, so it stays on the back stack under LoginActivity.
        intent.putExtra("ARG_FORGOT_PASSWORD", true)
        startActivity(intent)
    }

    fun logout() {
        val intent = Intent(this, LoginActivity::class.java)
        // Clearing the task leaves the new LoginActivity as the only activity, so Back cannot
        // return to the account screens.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    fun showUpdateError(responseCode:String) {
        // A null mapping or any other code falls through to showGenericErrors with the raw string.
        // The two handled codes return early, so only one sheet appears.
        val ibmResponseCode = WLUtilities.getIBMResponseCode(responseCode)
        if (ibmResponseCode != null) {
            when (ibmResponseCode) {
                ResponseCode.EMAIL_EXISTS -> {
                    showDefaultBottomSheetFragment(
                        R.drawable.ic_error_exclamation,
                        getString(R.string.login_error_3_title), null,
                        getString(R.string.login_error_3_account_text)
                    )
                    return;
                }
                ResponseCode.SERVER_ERROR -> {
                    showDefaultBottomSheetFragment(
                        0,
                        getString(R.string.title_error),
                        null,
                        getString(R.string.error_9001_message)
                    )
                    return;
                }
                else -> {
                }
            }
        }
        showGenericErrors(responseCode)
    }

}

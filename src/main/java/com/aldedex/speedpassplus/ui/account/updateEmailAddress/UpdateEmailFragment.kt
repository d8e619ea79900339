/*
 * Shows the stored account email and opens an external loyalty portal for changing it, then closes
 * the host activity once the user comes back. Clicking the portal button sets fromWebView, so the
 * next onResume asks the view model to reload loyalty cards. That reload raises showLoading around
 * the call and then sets returnToAccount, whose observer finishes the activity.
 */
package com.aldedex.speedpassplus.ui.account.updateEmailAddress

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseFragment
import com.aldedex.speedpassplus.databinding.FragmentUpdateEmailBinding
import com.aldedex.speedpassplus.ui.account.UpdateAccountActivity
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.login.signin.CustomLoadingDialog
import com.aldedex.speedpassplus.util.WLUtilities
import com.google.android.material.button.MaterialButton
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UpdateEmailFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = UpdateEmailFragment()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var viewModel: UpdateEmailViewModel
    /**
     * Set only by the portal button click, and never cleared here, so while it is true every
     * onResume triggers a loyalty card reload.
     */
    var fromWebView = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run here, before onCreateView reads viewModelFactory; otherwise the
        // lateinit access throws.
        getPresentationComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProvider(this, viewModelFactory).get(UpdateEmailViewModel::class.java)

        val binding: FragmentUpdateEmailBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_update_email, container, false
        )
        binding.viewModel = this.viewModel
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.init()
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Coming back from the website: reload the loyalty cards and leave the screen
        if (fromWebView) {
            // getLoyaltyCard is a suspend function, so it needs a coroutine. Its LiveData updates
            // use postValue, which accepts values sent from off the main thread.
            GlobalScope.launch {
                viewModel.getLoyaltyCard()
            }
        }
    }

    private fun initView() {
        // One dialog instance is reused for every showLoading change: true shows it and false
        // dismisses it.
        val loading =  CustomLoadingDialog(activity!!)
        viewModel.showLoading.observe(this, Observer {
            if (it) {
                loading.show()
            } else {
                loading.dismiss()
            }
        })

        requireView().findViewById<MaterialButton>(R.id.goToWebsiteButton).setOnClickListener {
            fromWebView = true
            // The portal address comes from the app property loyaltyPortalURL and is opened
            // through ACTION_VIEW.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(WLUtilities.readAppProperty(requireContext(), "loyaltyPortalURL")))
            startActivity(intent)
        }

        viewModel.returnToAccount.observe(this, Observer {
            if (it) {
                returnToAccountActivity()
            }
        })
    }

    /**
     * Casts the host to UpdateAccountActivity, so this fragment must be hosted there or the cast
     * throws.
     */
    fun returnToAccountActivity() {
        (baseActivity as UpdateAccountActivity).finish()
    }

    override fun getViewId(): Int = R.layout.fragment_update_email

    override fun getToolbarTitle(): String = getString(R.string.update_email_title)
}

/*
 * Shows a data-bound screen for editing the user's name and acts on the view model's LiveData. It
 * shows a loading dialog, reports errors to the hosting UpdateAccountActivity, and finishes that
 * activity once the name is saved or a return is requested. The view model is created in
 * onCreateView. Its init and the observers in initView run once, either in onActivityCreated or
 * otherwise in onResume, guarded by a shared flag.
 */
package com.aldedex.speedpassplus.ui.account.updateName

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseFragment
import com.aldedex.speedpassplus.databinding.FragmentUpdateNameBinding
import com.aldedex.speedpassplus.ui.account.UpdateAccountActivity
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.login.signin.CustomLoadingDialog
import javax.inject.Inject

class UpdateNameFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var viewModel: UpdateNameViewModel

    /**
     * Set after init and initView have run, so the observers are registered only once across
     * onActivityCreated and onResume.
     */
    private var viewInitialized = false

    override fun getToolbarTitle(): String { //is for toolbar title
        return getString(R.string.update_name_title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presentationComponent.inject(this)
    }

    override fun onResume() {
        super.onResume()

        // init and initView normally run in onActivityCreated, so they run here only if that
        // has not happened yet.
        if (!viewInitialized) {
            viewModel.init()
            initView()
            viewInitialized = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model is created here because the binding needs it, and both init paths later
        // use it.
        viewModel = ViewModelProvider(
            this, viewModelFactory
        ).get(UpdateNameViewModel::class.java)

        val binding = DataBindingUtil.inflate<FragmentUpdateNameBinding>(inflater, R.layout.fragment_update_name, container, false)
        binding.viewModel = viewModel
        return binding.root
    }

    companion object {
        fun newInstance(): UpdateNameFragment {
            return UpdateNameFragment()
        }
    }

    override fun getViewId(): Int {
        return R.layout.fragment_update_name
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.init()

        initView()
        viewInitialized = true
    }


    private fun initView() {
        //Loading Dialog
        val customDialog = CustomLoadingDialog(activity!!, getString(R.string.saving)) {
            viewModel.cancelJob()
        }

        viewModel.showLoading.observe(this, Observer {
            if (it) {
                customDialog.show()
            } else {
                customDialog.dismiss()
            }
        })

        // Error values are handed to the hosting activity; the cast requires the fragment to be
        // hosted by UpdateAccountActivity.
        viewModel.errorResponse.observe(this, Observer {
            (baseActivity as UpdateAccountActivity).showUpdateError(it)
        })

        viewModel.nameSaved.observe(this, Observer {
            customDialog.setText(getString(R.string.saved))
            customDialog.showSavedIcon()

            // Sleeps on a separate thread so the main thread stays free while the saved icon stays
            // visible for one second.
            object : Thread() {
                override fun run() {
                    try {
                        sleep(1000)
                    } catch (ie: InterruptedException) {
                        (baseActivity as UpdateAccountActivity).finish()
                    }finally {
                        // This uses postValue because it runs off the main thread; finally makes
                        // the activity finish whether or not the sleep was interrupted.
                        viewModel.showLoading.postValue(false)
                        (baseActivity as UpdateAccountActivity).finish()
                    }
                }
            }.start()
        })

        // Only a true value closes the activity; false is ignored.
        viewModel.returnToAccount.observe(this, Observer {
            if(it){
                returnToAccountActivity()
            }
        })
    }

    fun returnToAccountActivity(){
        (baseActivity as UpdateAccountActivity).finish()
    }
}

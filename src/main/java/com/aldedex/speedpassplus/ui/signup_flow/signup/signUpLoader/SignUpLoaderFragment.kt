/*
 * Shows a loading screen after sign-up, asks its view model which screen to open next and then
 * starts that screen as a new task. If coarse location permission is granted and GPS is on, the
 * view model is started with the last known location from LocationProvider. Otherwise it is
 * started with null. Injection in onCreate must come before onCreateView, because the view model
 * is built from the injected factory. The navigation and error observers are registered before
 * init is called, so they are in place before the view model posts a result.
 */
package com.aldedex.speedpassplus.ui.signup_flow.signup.signUpLoader

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseFragment
import com.aldedex.speedpassplus.databinding.FragmentSignUpLoaderBinding
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.pay_fuel.PayForFuelActivity
import com.aldedex.speedpassplus.ui.rewardsCenter.RewardsCenterActivity
import com.aldedex.speedpassplus.ui.signup_flow.SignUpActivity
import com.aldedex.speedpassplus.util.LocationProvider
import javax.inject.Inject

class SignUpLoaderFragment : BaseFragment() {

    private lateinit var viewModel: SignUpLoaderViewModel

    @Inject
    lateinit var locationProvider: LocationProvider

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun getViewId() = R.layout.fragment_sign_up_loader

    companion object {
        fun newInstance(): SignUpLoaderFragment = SignUpLoaderFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills viewModelFactory and locationProvider; both are lateinit, so any use before this
        // call throws.
        presentationComponent.inject(this@SignUpLoaderFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {

        // Scoped to this fragment, so the same view model instance is returned if the view is
        // created again while the fragment lives.
        viewModel = ViewModelProvider(this@SignUpLoaderFragment, viewModelFactory)
            .get(SignUpLoaderViewModel::class.java)
        val binding: FragmentSignUpLoaderBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_sign_up_loader,
            container,
            false
        )
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (baseActivity as SignUpActivity).showSecondaryToolbar(false)

        initView()

        if (hasPermission(ACCESS_COARSE_LOCATION) && isGPSEnabled()){
            // In this branch init runs only from the location callback, not directly.
            locationProvider.getLastLocation(object : LocationProvider.LastLocationCallback {
                override fun onLastLocation(location: Location) {
                    viewModel.init(location)
                }
            })
        } else {
            viewModel.init(null)
        }
    }

    private fun initView() {
        // Observing with the view lifecycle owner stops delivery once the fragment's view is
        // destroyed.
        viewModel.navigatePayForFuelScreen.observe(this@SignUpLoaderFragment.viewLifecycleOwner, Observer {
            openPayForFuelScreen()
        })
        viewModel.navigateRewardsCenter.observe(this@SignUpLoaderFragment.viewLifecycleOwner, Observer {
            openRewardsCenterScreen()
        })
        viewModel.errorResponse.observe(this@SignUpLoaderFragment.viewLifecycleOwner, Observer {
            // The use case's message string is handed to the host activity's generic error
            // display.
            baseActivity.showGenericErrors(msg = it, isException = true)
        })
    }

    private fun openPayForFuelScreen() {
        val intent = Intent(activity, PayForFuelActivity::class.java)
        // The two flags together start the destination in a new task and clear the existing one,
        // so back does not return to the sign-up flow.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
            .or(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        activity?.finish()
    }

    private fun openRewardsCenterScreen (){
        val intent = Intent(activity, RewardsCenterActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
            .or(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        activity?.finish()
    }
}

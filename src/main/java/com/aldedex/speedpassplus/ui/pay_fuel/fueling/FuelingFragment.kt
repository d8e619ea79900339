/*
 * Shows the fueling progress screen. It reads the fueling parameters from its arguments and binds
 * the layout to a FuelingViewModel that is shared at activity scope. It then subscribes a set of
 * observer objects to the view model's LiveData, so each state change drives the UI. On a fresh
 * start it calls initFueling once. Every time the view is built, it picks a screen density bucket
 * and asks the view model to load resources for it.
 */
package com.aldedex.speedpassplus.ui.pay_fuel.fueling

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseFragment
import core.app.main.data.location.LocationSettings
import core.app.main.data.model.Fueling
import core.app.main.databinding.FragmentFuelingBinding
import core.app.main.di.component.fueling.FuelingComponent
import core.app.main.ui.factory.ViewModelFactory
import core.app.main.ui.payfuel.fueling.CardLineObserver
import core.app.main.ui.payfuel.fueling.FuelingStatusObserver
import core.app.main.ui.payfuel.fueling.FuelingViewModel
import core.app.main.ui.payfuel.fueling.LoadSuccessObserver
import core.app.main.ui.payfuel.fueling.PersonalizeObserver
import core.app.main.ui.payfuel.fueling.PersonalizedObserver
import core.app.main.ui.payfuel.fueling.PledgeImageObserver
import core.app.main.ui.payfuel.fueling.PledgedUiObserver
import core.app.main.ui.payfuel.fueling.ShowPledgeObserver
import core.app.main.ui.payfuel.fueling.ShowProgress1Observer
import core.app.main.ui.payfuel.fueling.ShowProgress2Observer
import core.app.main.ui.widget.animation.CountDownAnimator
import o2.a0.r
import o2.n.a.b
import o2.n.a.d
import unnamed.FuelingCaseObserver
import unnamed.FuelingIndexedObserver

class FuelingFragment : BaseFragment() {

    /**
     * Filled from the ARG_FUELING argument in onCreate and handed to the view model only through
     * initFueling.
     */
    lateinit var authorizingParams: Fueling.Params

    lateinit var viewModelFactory: ViewModelFactory
    /**
     * The view model is scoped to the host activity, so fragments of that activity share one
     * instance and it outlives recreation of this fragment. The factory lambda runs only on first
     * access, so viewModelFactory must be set by then.
     */
    private val viewModelDelegate: Lazy<FuelingViewModel> =
            activityViewModels<FuelingViewModel> { viewModelFactory }
    val viewModel: FuelingViewModel by viewModelDelegate

    private var mediaPlayer: MediaPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is assigned first because the lazy view-model delegate reads this lateinit factory.
        // Reading viewModel before this line would throw UninitializedPropertyAccessException.
        viewModelFactory = (component() as FuelingComponent).viewModelFactory()
        super.onCreate(savedInstanceState)
        LocationSettings.isWfcPreemptLocationRequestsEnabled = false
        // The double-bang throws NullPointerException if the fragment has no arguments or no
        // Fueling.Params under ARG_FUELING.
        authorizingParams = arguments?.getParcelable<Fueling.Params>("ARG_FUELING")!!
    }


    // Setup UI
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentFuelingBinding.inflate(
                inflater, container, false).apply {
            // Binding to the view lifecycle makes the layout's LiveData expressions stop updating
            // when the view is destroyed, even while the fragment itself still exists.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@FuelingFragment.viewModel
        }
        return binding.root
    }

    override fun onDestroy() {
        mediaPlayer?.release()
        super.onDestroy()
    }

    // Setup Logic
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On recreation from saved state observers are attached and resources are reloaded,
        // but initFueling is skipped.
        viewModel.codePledge.observe(viewLifecycleOwner, FuelingCaseObserver(0, this))
        // Every observer is tied to viewLifecycleOwner, so it is detached with the view and a
        // recreated view does not stack duplicate subscriptions. The integer passed to
        // FuelingCaseObserver and FuelingIndexedObserver is what tells the reused observer classes
        // apart at each subscription.
        viewModel.bottomProgressBarMessageId.observe(viewLifecycleOwner, FuelingCaseObserver(1, this))
        viewModel.shouldShowProgress1.observe(viewLifecycleOwner, ShowProgress1Observer(this))
        viewModel.shouldShowProgress2.observe(viewLifecycleOwner, ShowProgress2Observer(this))
        viewModel.shouldLoadSuccess.observe(viewLifecycleOwner, LoadSuccessObserver(this))
        viewModel.progress1Value.observe(viewLifecycleOwner, FuelingIndexedObserver(1, this))
        viewModel.progress2Value.observe(viewLifecycleOwner, FuelingIndexedObserver(2, this))
        viewModel.progress2pledgeImagePath.observe(viewLifecycleOwner, PledgeImageObserver(this))
        viewModel.pledgedAmountText.observe(viewLifecycleOwner, FuelingCaseObserver(2, this))
        viewModel.shouldShowCardLine.observe(viewLifecycleOwner, CardLineObserver(this))
        // One animator instance is shared by the interval observer and the pledged-UI observer.
        // The context!! call throws if the fragment is detached.
        val countDownAnimator = CountDownAnimator(context!!, "")
        viewModel.intervalProgress1.observe(viewLifecycleOwner, FuelingIndexedObserver(3, countDownAnimator))
        viewModel.animatePledgedUI.observe(viewLifecycleOwner, PledgedUiObserver(this, countDownAnimator))
        viewModel.intervalCheckFuelingStatus.observe(viewLifecycleOwner, FuelingStatusObserver(this))
        viewModel.intervalProgress1AnimationStarted.observe(viewLifecycleOwner,
                FuelingIndexedObserver(0, this))
        // The observers above are attached before fueling starts. The three spring-animation
        // observers below are subscribed only after that.
        if (savedInstanceState == null) initFueling()
        viewModel.intervalSpringAnimPersonalize.observe(viewLifecycleOwner, PersonalizeObserver(this))
        viewModel.intervalSpringAnimPersonalized.observe(viewLifecycleOwner, PersonalizedObserver(this))
        viewModel.intervalSpringAnimPersonalizedShowPledge.observe(viewLifecycleOwner, ShowPledgeObserver(this))
        // Screen density bucket name
        val density = context!!.resources.displayMetrics.density
        // Thresholds are checked from highest to lowest. For example, a density of 2.625 fails the
        // 4.0 and 3.0 checks and gives xhdpi, while 1.0 falls through to mdpi.
        val resolution = when {
            density >= 4.0f -> "xxxhdpi"
            density >= 3.0f -> "xxhdpi"
            density >= 2.0f -> "xhdpi"
            density >= 1.5f -> "hdpi"
            else -> "mdpi"
        }
        // This runs on every view creation, including restores from saved state.
        viewModel.loadResources(resolution)
    }

    /**
     * Starts fueling with the stored params and adjusts the host's toolbar. The casts throw
     * ClassCastException if the host is not a FuelingActivity.
     */
    fun initFueling() {
        viewModel.setAuthorizingParamsAndInitFueling(authorizingParams)
        (lifecycleActivity as FuelingActivity).showIAdded(true)
        (lifecycleActivity as FuelingActivity).setToolbar(showBack = false)
    }

    companion object {
        const val defaultIndex = 0
    }

    /**
     * startValue is passed through r.W with the current context before the animation gets it.
     * requireContext throws IllegalStateException when the fragment is not attached.
     */
    fun animateSpring(view: View, startValue: Float) {
        val animation = d(view, b.a_4, 0f)
        animation.u.b(200f)
        animation.u.a(0.9f)
        animation.d(r.W(requireContext(), startValue))
        animation.e()
    }

    override val layoutId: Int
        get() = R.layout.fragment_fueling
}

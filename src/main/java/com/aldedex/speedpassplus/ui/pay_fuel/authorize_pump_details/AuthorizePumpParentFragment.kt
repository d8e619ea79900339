/*
 * Hosts the pump-authorization screen as a parent fragment. It inflates a data-bound layout tied
 * to the activity-scoped AuthorizePumpViewModel, puts AuthorizePumpFragment in its container and
 * slides the pump illustration and number upward. The pump layout becomes visible once the view
 * model's onAuthorizePumpReady emits, and tapping it triggers the activity's back press. Child
 * screens such as the payment methods sheet replace the container through a back-stack transaction
 * that onBackPressed pops, while fixHeight and clearHeight let callers pin or release the
 * container's height.
 */
package com.aldedex.speedpassplus.ui.pay_fuel.authorize_pump_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseFragment
import com.aldedex.speedpassplus.databinding.FragmentAuthorizePumpParentBinding
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.pay_fuel.AuthorizePumpActivity
import com.aldedex.speedpassplus.ui.pay_fuel.authorizepump.AuthorizePumpViewModel
import com.aldedex.speedpassplus.ui.pay_fuel.payment_method.PaymentMethodsBottomFragment
import com.aldedex.speedpassplus.util.convertDpToPx
import java.util.Timer
import javax.inject.Inject
import kotlin.concurrent.schedule

/**
 * A simple [Fragment] subclass.
 * Use the [AuthorizePumpParentFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class AuthorizePumpParentFragment : BaseFragment() {

    lateinit var binding: FragmentAuthorizePumpParentBinding

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Shared with the hosting activity through activityViewModels; the factory lambda runs lazily
     * on first access, so the injected factory must already be set by then.
     */
    private val mainViewModel: AuthorizePumpViewModel by activityViewModels { viewModelFactory }

    /**
     * Largest height the pump illustration has reported so far; it only grows and serves as the
     * denominator for scaling the pump text.
     */
    private var maxPumpViewHeight = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before mainViewModel is first read in onCreateView, because the lazy delegate
        // reads the lateinit viewModelFactory.
        presentationComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, getViewId(), container, false)
        binding.mainViewModel = mainViewModel
        // Uses the view lifecycle so bound LiveData stops updating once the view is destroyed,
        // even while the fragment instance remains.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // host is null when the fragment is not attached, in which case the initial child fragment
        // is not added.
        host?.run {
            childFragmentManager.beginTransaction().setCustomAnimations(
                R.anim.slide_in_bottom,
                R.anim.slide_out_bottom
            )
                .replace(
                    R.id.container,
                    AuthorizePumpFragment
                        .newInstance()
                )
                .commit()
        }

        // Observed with viewLifecycleOwner so the callback is removed with the view and
        // requireView() is not reached after destruction.
        mainViewModel.onAuthorizePumpReady.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<FrameLayout>(R.id.pumpLayout).visibility = View.VISIBLE
        })

        // Scale the pump number with the illustration relative to its largest height so far
        requireView().findViewById<ImageView>(R.id.pumpIllustration)
            .addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
                if (maxPumpViewHeight < v.height) {
                    maxPumpViewHeight = v.height
                }

                // Because the maximum is updated first, the ratio is at most 1: with a max of 400
                // and a current height of 300 the text is scaled to 0.75.
                val scaleValue = v.height.toFloat() / maxPumpViewHeight
                requireView().findViewById<TextView>(R.id.pumpText).scaleX = scaleValue
                requireView().findViewById<TextView>(R.id.pumpText).scaleY = scaleValue
            }

        animatePumpNumber()

        // Timer runs the task on a background thread after 200 ms, so the dimming is posted back
        // with runOnUiThread; if the fragment has lost its activity by then, nothing happens.
        Timer().schedule(200) {
            activity?.runOnUiThread {
                (activity as AuthorizePumpActivity?)?.showDimWithAnimation()
            }
        }
        requireView().findViewById<FrameLayout>(R.id.pumpLayout).setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun animatePumpNumber() {
        // Moves both views up by 50 dp converted to pixels; without a context the translation
        // falls back to 0, so nothing moves.
        val translation = context?.let { convertDpToPx(it, -50f).toFloat() }

        requireView().findViewById<ImageView>(R.id.pumpIllustration).animate().apply {
            duration = 600
            translationY(translation ?: 0f)
        }
        requireView().findViewById<TextView>(R.id.pumpText).animate().apply {
            duration = 600
            translationY(translation ?: 0f)
        }
    }

    fun fixHeight(height: Int) {
        requireView().findViewById<FrameLayout>(R.id.container)?.let { container ->
            container.post {
                val params = requireView().findViewById<FrameLayout>(R.id.container).layoutParams
                // The height is taken as pixels, as required by LayoutParams.
                params.height = height
                requireView().findViewById<FrameLayout>(R.id.container).layoutParams = params
            }
        }
    }

    fun clearHeight() {
        requireView().findViewById<FrameLayout>(R.id.container)?.let { container ->
            container.post {
                val params =
                    requireView().findViewById<FrameLayout>(R.id.container).layoutParams
                // Returns the container to sizing by its content, undoing fixHeight.
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                requireView().findViewById<FrameLayout>(R.id.container).layoutParams = params
            }
        }
    }

    fun loadPaymentCardsFragment() {
        saveAndRedirectToFragment(PaymentMethodsBottomFragment())
    }


    private fun saveAndRedirectToFragment(baseFragment: BaseFragment) {
        host?.run {

            val childFragmentTransaction =
                childFragmentManager.beginTransaction()
            childFragmentTransaction.setCustomAnimations(R.anim.enter, R.anim.exit)
            // Recording the replace on the back stack lets onBackPressed pop it and bring back the
            // previous child fragment.
            childFragmentTransaction.addToBackStack("Main fragment")
            childFragmentTransaction.replace(R.id.container, baseFragment)
                .commit()
        }
    }

    fun onBackPressed() {
        // Pops the most recent child transaction asynchronously; when the back stack is empty it
        // does nothing.
        childFragmentManager.popBackStack()
    }

    /**
     * Layout resource that onCreateView inflates.
     */
    override fun getViewId() = R.layout.fragment_authorize_pump_parent

    companion object {
        @JvmStatic
        fun newInstance() = AuthorizePumpParentFragment()
    }
}

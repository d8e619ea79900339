/*
 * Shows convenience-store offers during fueling, driven entirely by the activity-scoped
 * FuelingViewModel. Once the view exists, it asks for offers sized for the device's resolution and
 * observes three streams. The offer list toggles between an empty-state card and a pager of up to
 * five cards. A shimmer placeholder is cross-faded to the content when hideShimmer is true. The
 * "more offers" event either shows an empty dialog or opens CStoreActivity with the current list.
 * A one-shot timer slides the cards in 500ms after creation, and onDestroy cancels it if it has
 * not yet fired.
 */
package com.aldedex.speedpassplus.ui.pay_fuel.fueling.cstore

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.fragment.app.activityViewModels
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseFragment
import com.aldedex.speedpassplus.databinding.CstoreOfferBottomFragmentBinding
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.pay_fuel.fueling.FuelingViewModel
import com.aldedex.speedpassplus.ui.pay_fuel.fueling.cstore.adapter.OfferFuelingAdapter
import com.aldedex.speedpassplus.ui.promotion.EmptyOfferBottomSheet
import com.aldedex.speedpassplus.ui.promotion.Offer
import com.aldedex.speedpassplus.ui.promotion.OfferBottomSheet
import com.aldedex.speedpassplus.util.PromotionsUtils
import com.aldedex.speedpassplus.util.WLUtilities
import com.aldedex.speedpassplus.util.convertDpToPx
import kotlinx.android.synthetic.main.cstore_offer_bottom_fragment.*
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

class CStoreOfferBottomFragment : BaseFragment() {

    companion object {
        fun newInstance() = CStoreOfferBottomFragment()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The factory is only used when mainViewModel is first read, so injection must have happened
     * by then. The instance is shared with the host activity and its other fragments.
     */
    private val mainViewModel: FuelingViewModel by activityViewModels { viewModelFactory }

    override fun getViewId(): Int = R.layout.cstore_offer_bottom_fragment

    /**
     * Kept so onDestroy can cancel the pending slide-in.
     */
    var animationTimer: TimerTask? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything touches mainViewModel, because the delegate needs
        // viewModelFactory.
        presentationComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            DataBindingUtil.inflate<CstoreOfferBottomFragmentBinding>(
                inflater,
                getViewId(),
                container,
                false
            )
        binding.viewModel = mainViewModel
        // Lets bound expressions observe LiveData only while this view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // context!! throws if the fragment is detached; onViewCreated runs only while it is
        // attached.
        val resolution = PromotionsUtils.getResolutionName(context!!)
        mainViewModel.fetchOffers(resolution)

        // A true value shows the empty dialog. A false value copies the current offers into an
        // ArrayList for the extra, and value!! throws if cStoreOffers has never been set.
        mainViewModel.showMoreOffers.observe(viewLifecycleOwner) { showEmptyDialog ->
            if (showEmptyDialog) {
                showEmptyOfferDialog()
            } else {
                val intent = Intent(activity, CStoreActivity::class.java)
                intent.putParcelableArrayListExtra(
                    ARG_OFFERS,
                    ArrayList(mainViewModel.cStoreOffers.value!!.toList())
                )
                startActivity(intent)
            }
        }

        mainViewModel.cStoreOffers.observe(viewLifecycleOwner) { offerList ->
            if (offerList.isEmpty()) {
                showEmpty()
            } else {
                showOffers(offerList)
            }
        }

        mainViewModel.hideShimmer.observe(viewLifecycleOwner) { hideShimmer ->
            if (hideShimmer) {
                // Stops the shimmer effect before fading it, so it does not keep animating while
                // invisible.
                shimmerLayout.stopShimmer()
                shimmerLayout
                    .animate()
                    .alpha(0.0f)
                    .setDuration(500L)
                    .setListener(object : AnimatorListenerAdapter() {
                        // The content fades in while the shimmer fades out. The shimmer takes
                        // 500ms to reach alpha 0, and the container takes 600ms to go from 0 to 1.
                        // Alpha is set to 0 before the view becomes visible, which avoids a flash.
                        override fun onAnimationStart(animation: Animator) {
                            container.apply {
                                alpha = 0.0f
                                visibility = View.VISIBLE
                            }
                                .animate()
                                .alpha(1.0f)
                                .setDuration(600L)
                        }
                    })
            }
        }

        // Slide the cards in shortly after the view is shown
        val timer = Timer()
        // Timer runs the task on a background thread, so the view work is posted with
        // runOnUiThread. If the fragment is detached, activity is null and the task does nothing.
        animationTimer = object : TimerTask() {
            override fun run() {
                activity?.runOnUiThread {
                    startBouncingAnimation(cardsContainer)
                }
            }
        }
        // Fires once, 500ms after scheduling.
        timer.schedule(animationTimer, 500L)
    }

    fun startBouncingAnimation(view: View) {
        // Springs the view's X position toward 0 from a start of 5000px, so it enters from far
        // right. Stiffness 200 gives a fairly soft pull, and damping 0.85 (below 1) allows a small
        // overshoot.
        val anim = SpringAnimation(view, DynamicAnimation.X, 0f)

        view.visibility = View.VISIBLE

        val spring =
            anim.spring
        spring.stiffness = 200f
        spring.dampingRatio = 0.85f
        anim.setStartValue(5000f)

        anim.start()
    }

    private fun showOffers(offerList: List<Offer>) {
        with(viewPager) {
            // Keeps three pages on each side of the current one alive rather than recreating them.
            offscreenPageLimit = 3
            val pagerAdapter =
                OfferFuelingAdapter(offerList.take(5)) { offerItem -> showOfferDialog(offerItem) }

            // Sets the gap between pages to 10dp, converted to pixels for this screen.
            pageMargin = convertDpToPx(viewPager.context, 10f)
            adapter = pagerAdapter
        }
    }

    private fun showEmpty() {
        emptyPromoCardView.setOnClickListener { showEmptyOfferDialog() }
        // activity!! throws if the fragment is detached when the empty state is shown.
        emptyPromoDescription.text = WLUtilities.setSpannable(
            getString(R.string.earn_2_points),
            5,
            26,
            Typeface.create(
                ResourcesCompat.getFont(activity!!, R.font.emprintw01_semibold),
                Typeface.BOLD
            )
        )
    }

    private fun showOfferDialog(offer: Offer) {
        val bottomSheet = OfferBottomSheet.newInstance(offer, true)
        // Using childFragmentManager ties the sheet to this fragment's lifecycle rather than the
        // activity's.
        bottomSheet.show(childFragmentManager, null)
    }

    private fun showEmptyOfferDialog() {
        val bottomSheet = EmptyOfferBottomSheet()
        bottomSheet.show(childFragmentManager, null)
    }

    override fun onDestroy() {
        // Cancels the task only if it has not run yet, so the slide-in never targets a destroyed
        // view.
        animationTimer?.cancel()
        super.onDestroy()
    }
}

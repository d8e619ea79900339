/*
 * Shows the promotions screen, where a PromotionViewModel drives everything through LiveData and
 * the fragment only reacts. The view model is built in onCreateView from the factory injected in
 * onCreate, and every observer is wired there against the view lifecycle. The observers fill two
 * offer lists, show or hide the promo and feedback cards, launch browser intents, bottom sheets
 * and TakeActionActivity, and ask the host activity to scroll. onResume reloads all promotions
 * each time the screen comes back.
 */
package com.aldedex.speedpassplus.ui.promotion

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseFragment
import com.aldedex.speedpassplus.databinding.PromotionFragmentBinding
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.promotion.advocacy.AdvocacyBottomSheet
import com.aldedex.speedpassplus.ui.promotion.apply_buy.take_action.TakeActionActivity
import com.aldedex.speedpassplus.ui.rewardsCenter.RewardsCenterActivity
import com.aldedex.speedpassplus.util.PromotionsUtils
import com.aldedex.speedpassplus.util.setVisible
import com.aldedex.speedpassplus.widget.VerticalMarginItemDecoration
import com.aldedex.speedpassplus.widget.bottomsheet.DefaultBottomSheetFragment
import com.aldedex.speedpassplus.widget.cards.CardPromoMedium
import com.aldedex.speedpassplus.widget.cards.CardSurvey
import com.google.android.material.button.MaterialButton

import javax.inject.Inject

const val INITIAL_SHOW_VALUE = 5

class PromotionFragment : BaseFragment() {

    /**
     * Assigned in onCreateView. onResume reads it safely because the lifecycle always runs
     * onCreateView before onResume.
     */
    internal lateinit var viewModel: PromotionViewModel

    /**
     * Filled by presentationComponent.inject in onCreate, which must run before onCreateView reads
     * it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Set in onAttach only when the host implements OnHideOffersListener; while it is null, scroll
     * events are dropped.
     */
    internal var onHideOffersListener: OnHideOffersListener? = null
    /**
     * Stays true when the fragment is built with newInstance; onInflate overwrites it when the
     * fragment is declared in XML.
     */
    private var showAllSitesOnly = true

    /**
     * Starts empty; only the showMore observer fills it. Clicks on a card go to the view model.
     */
    internal var cStoreAdapter = OfferAdapter(emptyList()) { offer ->
        viewModel.onOfferCardClicked(offer)
    }

    /**
     * Filled by the q4Offers observer, with the same click routing as cStoreAdapter.
     */
    internal var q4PromoAdapter = OfferAdapter(emptyList()) { q4Promo ->
        viewModel.onOfferCardClicked(q4Promo)
    }

    override fun getViewId(): Int {
        return R.layout.promotion_fragment
    }

    /**
     * Runs only for layout-declared fragments. It reads the boolean at index 0 and falls back to
     * false when the attribute is absent or there is no activity.
     */
    override fun onInflate(context: Context, attrs: AttributeSet,
            savedInstanceState: Bundle?) {
        super.onInflate(context, attrs, savedInstanceState)
        val typedArray = activity?.obtainStyledAttributes(attrs,
                R.styleable.PromotionFragment)
        // first attribute of the PromotionFragment styleable
        showAllSitesOnly = typedArray?.getBoolean(0, false) ?: false
        // Returns the TypedArray to its pool, so it must not be read after this line.
        typedArray?.recycle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presentationComponent.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the lists refresh after returning from the browser or
        // TakeActionActivity.
        viewModel.getAllPromotions(PromotionsUtils.getResolutionName(baseActivity), showAllSitesOnly)
    }

    override fun onCreateView(inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Scoped to this fragment, so the same view model survives configuration changes.
        viewModel =
                ViewModelProvider(this, viewModelFactory).get(PromotionViewModel::class.java)
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        val binding =
                DataBindingUtil.inflate<PromotionFragmentBinding>(inflater,
                        viewId,
                        container,
                        false)

        binding.viewModel = viewModel
        // Tells the view model whether the host is RewardsCenterActivity.
        viewModel.init(activity is RewardsCenterActivity)
        // LiveData delivers to viewLifecycleOwner only once it has started, after onCreateView has
        // returned, so view!! is set by then.
        viewModel.showFeedbackCard.observe(viewLifecycleOwner, { show ->
            view!!.findViewById<CardSurvey>(R.id.feedCardFeedback).visibility = if (show) View.VISIBLE else View.GONE
        })

        viewModel.openFeedbackUrl.observe(viewLifecycleOwner,
                PromotionFragmentFeedbackUrlObserver<String>(this))

        // A null URL is ignored. The intent starts only if some installed app resolves it, which
        // avoids ActivityNotFoundException.
        viewModel.openOfferUrl.observe(viewLifecycleOwner) { url ->
            if (url != null) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                if (intent.resolveActivity(activity!!.packageManager) != null) {
                    startActivity(intent)
                }
            }
        }

        // Each emission builds and shows a new sheet with no tag.
        viewModel.openOfferBottomSheet.observe(viewLifecycleOwner) { offer ->
            val offerBottomSheetFragment = OfferBottomSheet.newInstance(offer)
            offerBottomSheetFragment.show(childFragmentManager, null)
        }

        // Swaps in the whole list and redraws every row.
        viewModel.q4Offers.observe(viewLifecycleOwner) { q4Offers ->
            q4PromoAdapter.offers = q4Offers
            q4PromoAdapter.notifyDataSetChanged()
        }

        // A null promo hides the card. A non-null one only sets its text, and the
        // showCitiPromoUnderMoreSection observer is what makes it visible.
        viewModel.citiPromoCard.observe(viewLifecycleOwner, { promoUI ->
            if (promoUI != null) {
                view!!.findViewById<CardPromoMedium>(R.id.feedCardPromo).setTitle(promoUI.title)
                view!!.findViewById<CardPromoMedium>(R.id.feedCardPromo).setDescription(promoUI.description)
            } else {
                view!!.findViewById<CardPromoMedium>(R.id.feedCardPromo).visibility = View.GONE
            }
        })

        // The group is shown on every emission, even false. The card is made visible only on true,
        // and false never hides it here.
        viewModel.showCitiPromoUnderMoreSection.observe(viewLifecycleOwner, { showMore ->
            if (showMore) {
                view!!.findViewById<CardPromoMedium>(R.id.feedCardPromo).setVisible(true)
            }
            view!!.findViewById<Group>(R.id.moreFromExxonGroup).visibility = View.VISIBLE
        })

        viewModel.navigateToTakeAction.observe(viewLifecycleOwner, {
            startActivity(Intent(activity, TakeActionActivity::class.java))
        })

        // Asks for confirmation through the leaving dialog instead of navigating at once.
        viewModel.navigateToCitiWebView.observe(viewLifecycleOwner, {
            showLeavingDialog()

        })
        // Reads cStoreOffers at the moment of the toggle. With 12 offers, true shows all 12 and
        // the "show less" label, while false shows the first 5 and the "show more" label.
        viewModel.showMore.observe(viewLifecycleOwner) { showMore ->
            val cStoreOffers = viewModel.cStoreOffers.value ?: emptyList()

            if (showMore) {
                cStoreAdapter.offers = cStoreOffers
                view!!.findViewById<MaterialButton>(R.id.toggleOffersButton).text = getString(R.string.show_less_offers)
            } else {
                cStoreAdapter.offers = cStoreOffers.take(5)
                view!!.findViewById<MaterialButton>(R.id.toggleOffersButton).text = getString(R.string.show_more_offers)
            }
            cStoreAdapter.notifyDataSetChanged()
        }

        viewModel.scrollEvent.observe(viewLifecycleOwner) {
            // Index 4 is the fifth child that is currently laid out. With fewer laid-out rows it
            // returns null and no scroll happens. The target offset is the list's top plus that
            // row's top.
            val listItem = view!!.findViewById<RecyclerView>(R.id.offersRecyclerView).getChildAt(4)
            if (listItem != null) {
                onHideOffersListener?.scrollTo(view!!.findViewById<RecyclerView>(R.id.offersRecyclerView).top + listItem.top)
            }
        }

        // Promo clicks go through the view model, while the advocacy card opens its sheet directly
        // under the tag "advocacy_dialog".
        binding.root.findViewById<CardPromoMedium>(R.id.feedCardPromo).setOnClickListener {
            viewModel.onPromoCardClicked()
        }

        binding.root.findViewById<CardPromoMedium>(R.id.feedCardAdvocacy).setOnClickListener {
            val advocacyBottomSheetFragment = AdvocacyBottomSheet()
            advocacyBottomSheetFragment.show(childFragmentManager, "advocacy_dialog")
        }

        // Both lists get the same spacing, with the dimension truncated to whole pixels.
        binding.offersRecyclerView.addItemDecoration(VerticalMarginItemDecoration(
                itemSpace = resources.getDimension(R.dimen.exxon_space_xsmall).toInt()
                                                                                 ))
        binding.featuredRecyclerView.addItemDecoration(VerticalMarginItemDecoration(
                itemSpace = resources.getDimension(R.dimen.exxon_space_xsmall).toInt()
                                                                                 ))
        binding.offersRecyclerView.adapter = cStoreAdapter
        binding.featuredRecyclerView.adapter = q4PromoAdapter
        // Lets the binding's LiveData expressions update with the view lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnHideOffersListener) {
            onHideOffersListener = context
        }
    }


    /**
     * Public entry for showing the error. Its single OK button runs
     * PromotionFragmentDismissErrorDialog on the sheet.
     */
    fun showApplicationErrorDialog() {
        DefaultBottomSheetFragment.newInstance(
                descriptionText = getString(R.string.apply_buy_error_application_description),
                primaryButtonText = getString(R.string.ok),
                title = getString(R.string.apply_buy_error_application_title)
        ).apply {
            setPrimaryButtonAction(PromotionFragmentDismissErrorDialog(this))
            show(childFragmentManager, "error_apply_buy_webview_dialog")
        }
    }

    /**
     * Yes runs PromotionFragmentOpenApplyBuy, and No runs PromotionFragmentDismissLeavingDialog,
     * both bound to this sheet.
     */
    private fun showLeavingDialog() {
        DefaultBottomSheetFragment.newInstance(
                descriptionText = getString(R.string.apply_buy_leaving_description),
                primaryButtonText = getString(R.string.yes),
                secondaryV1ButtonText = getString(R.string.no),
                title = getString(R.string.apply_buy_leaving_title)
        ).apply {
            setPrimaryButtonAction(PromotionFragmentOpenApplyBuy(this))
            setSecondaryV1ButtonAction(PromotionFragmentDismissLeavingDialog(this))
            // Inside apply the sheet is the nearest receiver, so the qualifier picks this
            // fragment's child manager.
            show(this@PromotionFragment.childFragmentManager, "apply_buy_dialog")
        }
    }



    companion object {
        /**
         * Not inflated from XML, so showAllSitesOnly keeps its default of true.
         */
        fun newInstance(): PromotionFragment {
            return PromotionFragment()
        }

        const val APPLY_BUY_REQUEST = 7222
    }

    /**
     * The host implements this to scroll its container to the pixel offset worked out by the
     * scrollEvent observer.
     */
    interface OnHideOffersListener {
        fun scrollTo(viewPosition: Int)
    }
}

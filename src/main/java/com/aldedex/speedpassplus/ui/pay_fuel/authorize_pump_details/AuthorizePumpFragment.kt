/*
 * Shows the pump authorization screen through an AuthorizePumpViewModel that is shared with the
 * host activity. It builds one reward button per loyalty detail and keeps a collapsible car wash
 * offer list. It starts FuelingActivity whenever the view model emits fueling parameters. The view
 * model's selectedLoyaltyDetails and the local selectedTextView are changed together by
 * selectRewardButton and unSelectRewardButton. Injection in onCreate must run before the view
 * model is first read, and onDestroy clears the shared selections.
 */
package com.aldedex.speedpassplus.ui.pay_fuel.authorize_pump_details

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseFragment
import com.aldedex.speedpassplus.data.authorizepump.AuthorizePumpRepository
import com.aldedex.speedpassplus.data.remote.model.CarWashDetails
import com.aldedex.speedpassplus.data.remote.model.LoyaltyDetails
import com.aldedex.speedpassplus.databinding.FragmentAuthorizePumpBinding
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.pay_fuel.authorize_pump_details.adapter.CarWashAdapter
import com.aldedex.speedpassplus.ui.pay_fuel.authorizepump.AuthorizePumpViewModel
import com.aldedex.speedpassplus.ui.pay_fuel.fueling.FuelingActivity
import com.aldedex.speedpassplus.util.convertDpToPx
import com.aldedex.speedpassplus.util.RecyclerViewPumpManager
import com.aldedex.speedpassplus.widget.CounterTextView
import com.aldedex.speedpassplus.widget.DividerItemDecorationLeftPadding
import com.google.android.material.button.MaterialButton
import javax.inject.Inject

class AuthorizePumpFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var binding: FragmentAuthorizePumpBinding

    /**
     * Resolved lazily on first access and scoped to the activity, so its state outlives view
     * recreation; viewModelFactory is only set once inject runs in onCreate.
     */
    private val mainViewModelDelegate = activityViewModels<AuthorizePumpViewModel> {
        viewModelFactory
    }

    private var carWashAdapter = CarWashAdapter(
        emptyList(),
        ::onCarWashClick
    )

    /**
     * The reward button currently drawn as selected, or null when no reward is applied.
     */
    private var selectedTextView: TextView? = null

    private var recyclerViewCollapsingCarWash : RecyclerViewPumpManager? = null

    override fun getViewId(): Int {
        return R.layout.fragment_authorize_pump
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getPresentationComponent().inject(this)
        // Observed with the fragment's lifecycle rather than the view's. The list toggles only
        // while the switch reports pressed, so a change that comes from a touch animates the list
        // and a value set in code does not; the emitted value itself is not read.
        getMainViewModel().isCarWashChecked.observe(this,
            Observer<Boolean> { toggleChecked ->
                requireView().findViewById<Switch>(R.id.car_wash_toggle_button).let {
                    if (it.isPressed) {
                        recyclerViewCollapsingCarWash?.toggleVisibility()
                    }
                }
            })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            getViewId(),
            container,
            false
        )
        binding.mainViewModel = getMainViewModel()
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getMainViewModel().handleCarWash()
        getMainViewModel().loyaltyDetailsList.observe(viewLifecycleOwner,
            Observer<List<LoyaltyDetails>> { loyaltyDetailsList ->
                createRewardsUI(loyaltyDetailsList)
                // Rebuilding the buttons may reassign selectedLoyaltyDetails, so the binding is
                // made to re-read view model values.
                binding.invalidateAll()
            })
        getMainViewModel().openFuelingScreen.observe(viewLifecycleOwner,
            Observer<AuthorizePumpRepository.AuthorizePumpParameters> { fuelingBundle ->
                Intent(activity, FuelingActivity::class.java).apply {
                    putExtra(FuelingActivity.ARG_FUELING, fuelingBundle)
                    startActivity(this)
                }
                // Replaces the default activity transition with a fade.
                activity?.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            })
        requireView().findViewById<ConstraintLayout>(R.id.paymentCardContainer).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                (parentFragment as AuthorizePumpParentFragment).run {
                    // The parent is given the current height of this layout before the payment
                    // cards fragment is loaded; clearHeight at the end of onViewCreated lets that
                    // height go when this view is created again.
                    fixHeight(this@AuthorizePumpFragment.requireView().findViewById<LinearLayout>(R.id.authorizePumpLayout).height)
                    loadPaymentCardsFragment()
                }
            }
        })
        requireView().findViewById<MaterialButton>(R.id.authorizeButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                getMainViewModel().onAuthorizePumpClick()
            }
        })

        // observe car wash offers list
        getMainViewModel().carWashOffers.observe(viewLifecycleOwner,
            Observer<List<CarWashDetails>> { carWashList ->
                carWashAdapter.items = carWashList
                carWashAdapter.notifyDataSetChanged()
            })

        // setup car wash adapter
        requireView().findViewById<RecyclerView>(R.id.car_wash_recycler_view).apply {
            adapter = carWashAdapter
            setHasFixedSize(true)
            // The double-bang means isCarWashChecked must already hold a value here; it decides
            // whether the list starts expanded or collapsed.
            val initialCheckState = getMainViewModel().isCarWashChecked.value!!
            addItemDecoration(DividerItemDecorationLeftPadding(baseActivity))
            // With minItemsToShow set to 0, the collapsed state hides every offer row.
            recyclerViewCollapsingCarWash = RecyclerViewPumpManager(requireView().findViewById<RecyclerView>(R.id.car_wash_recycler_view),
                false,
                minItemsToShow = 0,
                initialState = if (initialCheckState) RecyclerViewPumpManager.RecyclerViewCollapsingState.EXPANDED else RecyclerViewPumpManager.RecyclerViewCollapsingState.COLLAPSED)
        }

        // load the loyalty card and observe its points balance
        getMainViewModel().getLoyaltyCardValue()
        // Each balance string is parsed as an Int before being shown in the counter, so it must
        // contain only an integer.
        getMainViewModel().pointsBalance.observe(viewLifecycleOwner, Observer<String> { it ->
            requireView().findViewById<CounterTextView>(R.id.rewardsPoints).setValue(Integer.parseInt(it))
        })
        (parentFragment as AuthorizePumpParentFragment).clearHeight()
    }

    /**
     * Method to handle clicks on car wash item
     */
    private fun onCarWashClick(carWashOffer: CarWashDetails) {
        // Selection is stored in the view model and not tracked by the adapter here.
        getMainViewModel().updateLastSelectedCarWash(carWashOffer)
    }

    private fun createRewardsUI(listValues: List<LoyaltyDetails>?) {
        // weightSum equals the number of buttons, and each button has weight 1, so they share the
        // row evenly. For example, 3 details give weightSum 3 and each button gets a third. A null
        // list gives weightSum 1 and no buttons.
        setRewardsButtonsLayout(listValues?.count()?:1)
        listValues?.forEach { value ->
            val textView = layoutInflater.inflate(
                R.layout.include_btn_rewards,
                requireView().findViewById<LinearLayout>(R.id.rewardsButtonsLayout),
                false
            ) as TextView
            textView?.text = getString(R.string.pump_discount, value.name)
            // The view id holds redeemValue so the button can be matched against the saved
            // selection below.
            textView?.id = value.redeemValue
            textView?.tag = value
            textView?.layoutParams = getButtonLayoutParams()
            textView?.setOnClickListener(AuthorizePumpFragmentRewardButtonClickListener(textView, value, this))
            textView?.requestLayout()

            requireView().findViewById<LinearLayout>(R.id.rewardsButtonsLayout).addView(textView)
            val savedSelectedId = textView.id

            // Elvis binds tighter than equality, so the id is compared with the saved redeemValue,
            // or with -1 when nothing is selected. For example, if 50 was saved, the button with
            // id 50 is selected again after a rebuild.
            if (savedSelectedId == getMainViewModel().selectedLoyaltyDetails?.redeemValue ?: -1) {
                getMainViewModel().selectedLoyaltyDetails = textView.tag as LoyaltyDetails
                selectRewardButton(textView)
            }
        }
        requireView().findViewById<LinearLayout>(R.id.rewardsButtonsLayout).requestLayout()
    }

    private fun setRewardsButtonsLayout(weight : Int) {
        // Old buttons are removed first, so each new list emission replaces the row instead of
        // adding to it.
        requireView().findViewById<LinearLayout>(R.id.rewardsButtonsLayout).removeAllViews()
        requireView().findViewById<LinearLayout>(R.id.rewardsButtonsLayout).let {
            it.weightSum = weight.toFloat()

            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                it.context?.let { context -> convertDpToPx(context, 59f) } ?: LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // The side margins of 19dp are converted to pixels, while the top value of -24 is
                // raw pixels and pulls the row upward. If there is no context, the raw numbers are
                // used as pixels.
                setMargins(
                    it.context?.let { context -> convertDpToPx(context, 19f) } ?: 19 ,
                    -24,
                    it.context?.let { context -> convertDpToPx(context, 19f) } ?: 19 ,
                    0
                )
            }

            it.layoutParams = layoutParams
        }
    }

    private fun getButtonLayoutParams(): LinearLayout.LayoutParams {
        // The width starts at WRAP_CONTENT and weight 1 spreads the leftover space, with a height
        // of 44dp and 6dp side margins.
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            context?.let { convertDpToPx(it, 44f) } ?: LinearLayout.LayoutParams.WRAP_CONTENT,
            1f
        ).apply {
            setMargins(
                context?.let { convertDpToPx(it, 6f) } ?: 6,
                0,
                context?.let { convertDpToPx(it, 6f) } ?: 6,
                0
            )
        }
        return layoutParams
    }


    /**
     * Puts the button back to its unselected look, drops the chosen reward, and shows the full
     * card balance with no redemption. A missing loyalty card counts as 0.
     */
    internal fun unSelectRewardButton() {
        selectedTextView?.setBackgroundResource(R.drawable.btn_rewards_bg_unselected)
        selectedTextView?.setTextColor(ContextCompat.getColor(context!!, R.color.azure))
        getMainViewModel().selectedLoyaltyDetails = null
        getMainViewModel().showCardBalance(getMainViewModel().loyaltyCard?.cardBalance ?: 0)
        binding.invalidateAll()
        selectedTextView = null
    }

    internal fun selectRewardButton(button: TextView) {
        selectedTextView = button
        // The tag is overwritten with the view model's current selection, which in createRewardsUI
        // is the same object already in the tag.
        selectedTextView!!.tag = getMainViewModel().selectedLoyaltyDetails
        selectedTextView!!.setBackgroundResource(R.drawable.btn_rewards_bg_selected)
        selectedTextView!!.setTextColor(ContextCompat.getColor(context!!, R.color.white))
        // The balance is shown together with the chosen reward's redeemValue, using 0 for a
        // missing card or a missing reward.
        getMainViewModel().showCardBalance(getMainViewModel().loyaltyCard?.cardBalance ?: 0, getMainViewModel().selectedLoyaltyDetails?.redeemValue ?: 0)
        binding.invalidateAll()
    }

    /**
     * onAuthorizePumpReady is called when the transition animation starts, whether it is entering
     * or exiting. When nextAnim cannot be loaded, for example an id of 0 that throws
     * NotFoundException, it is called right away and the default animation is returned.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return try {
            AnimationUtils.loadAnimation(activity, nextAnim).apply {
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                        getMainViewModel().onAuthorizePumpReady()
                    }
                    override fun onAnimationEnd(animation: Animation?) {}
                    override fun onAnimationRepeat(animation: Animation?) {}
                })
            }
        } catch (e: Resources.NotFoundException) {
            getMainViewModel().onAuthorizePumpReady()
            super.onCreateAnimation(transit, enter, nextAnim)
        }
    }

    /**
     * The view model outlives this fragment, so the car wash and reward selections are cleared
     * here so the next instance starts without them.
     */
    override fun onDestroy() {
        getMainViewModel().resetCarWashSelection()
        getMainViewModel().selectedLoyaltyDetails = null
        super.onDestroy()
    }

    /**
     * Every access goes through the lazy delegate and returns the same activity-scoped instance.
     */
    internal fun getMainViewModel(): AuthorizePumpViewModel {
        return mainViewModelDelegate.value
    }

    companion object {
        @JvmStatic
        fun newInstance(): AuthorizePumpFragment {
            return AuthorizePumpFragment()
        }
    }
}

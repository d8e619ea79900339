/*
 * Builds a single-choice list of loyalty point redemptions for a card passed in the fragment
 * arguments. It writes the user's pick to the activity-scoped AuthorizePumpViewModel, then asks
 * the parent AuthorizeBottomSheet to go back. newInstance must be used so the card is present in
 * the arguments. onViewCreated reads the card, fills the toolbar with its points balance and hands
 * a list of nullable options to the inner adapter. The adapter checks a row by comparing its
 * redeem value with the one stored on the view model, so the selection state lives only on that
 * view model.
 */
package com.aldedex.speedpassplus.ui.pay_fuel.select_loyalty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseFragment
import com.aldedex.speedpassplus.data.remote.model.LoyaltyCard
import com.aldedex.speedpassplus.data.remote.model.LoyaltyDetails
import com.aldedex.speedpassplus.ui.pay_fuel.AuthorizeBottomSheet
import com.aldedex.speedpassplus.ui.pay_fuel.authorizepump.AuthorizePumpViewModel
import com.aldedex.speedpassplus.util.RewardsCenterUtil

/**
 * Bundle key of the loyalty card whose points can be redeemed.
 */
private const val ARG_LOYALTY_CARD: String = "ARG_LOYALTY_CARD"

/**
 * Lists the point redemptions the loyalty card allows (plus "not today") inside
 * AuthorizeBottomSheet; the picked one is kept on the activity's AuthorizePumpViewModel and the
 * sheet goes back to the pump screen.
 */
class SelectLoyaltyFragment : BaseFragment() {

    /**
     * Scoped to the activity, so the selection written here outlives this fragment and is seen by
     * other fragments of the same activity; the factory is taken from the base activity.
     */
    private val mainViewModel: AuthorizePumpViewModel by activityViewModels { baseActivity.viewModelFactory }

    companion object {
        fun newInstance(loyaltyCard: LoyaltyCard): SelectLoyaltyFragment {
            val fragment = SelectLoyaltyFragment()
            val arguments = Bundle()
            arguments.putParcelable(ARG_LOYALTY_CARD, loyaltyCard)
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun getViewId(): Int {
        return R.layout.fragment_select_loyalty
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the fragment was created without newInstance, since only newInstance
        // puts the card into the arguments.
        val loyaltyCard = requireArguments().getParcelable<LoyaltyCard>(ARG_LOYALTY_CARD)!!

        view.findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.redeem_points)
        // A null balance is shown as 0 rather than being left out of the string.
        view.findViewById<TextView>(R.id.toolbarSubTitle).text =
            getString(R.string.points_balance, loyaltyCard.cardBalance ?: 0)
        // This fragment must be a child of AuthorizeBottomSheet, or the cast throws.
        view.findViewById<ImageButton>(R.id.backButton).setOnClickListener {
            (parentFragment as AuthorizeBottomSheet).onBackPressed()
        }

        // Index 0 is "not today": no redemption, redeem value -1 as when nothing is selected.
        val options = ArrayList<LoyaltyDetails?>()
        options.add(null)
        // The redemption options follow the null entry, in the order RewardsCenterUtil returns
        // them, so list positions are shifted by one against that list.
        options.addAll(RewardsCenterUtil.getRewardPointsList(loyaltyCard))

        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.setHasFixedSize(true)
        // A click stores the option, which is null for "not today", and closes this page at once.
        // The list is not re-bound, so the new checked mark is only seen if the page is opened
        // again.
        recyclerView.adapter = LoyaltyOptionsAdapter(options) { selected ->
            mainViewModel.selectedLoyaltyDetails = selected
            (parentFragment as AuthorizeBottomSheet).onBackPressed()
        }
    }

    private inner class LoyaltyOptionsAdapter(
        private val options: List<LoyaltyDetails?>,
        private val listener: (LoyaltyDetails?) -> Unit
    ) : RecyclerView.Adapter<LoyaltyOptionsAdapter.ViewHolder>() {

        inner class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            /**
             * The platform's single-choice row layout has a CheckedTextView as its root, which is
             * why the cast to TextView holds and why the checked state can be set in
             * onBindViewHolder.
             */
            val textView = LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_single_choice, parent, false) as TextView
            return ViewHolder(textView)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val option = options[position]
            holder.textView.text = option?.let { getString(R.string.pump_discount, it.name) }
                ?: getString(R.string.not_today)
            // Rows are matched by redeem value, not by identity, and -1 stands for no selection.
            // With nothing chosen, only the "not today" row at index 0 is checked. If the stored
            // option has redeem value 200, every row whose value is 200 is checked.
            val selectedValue = mainViewModel.selectedLoyaltyDetails?.redeemValue ?: -1
            (holder.textView as? android.widget.CheckedTextView)?.isChecked =
                (option?.redeemValue ?: -1) == selectedValue
            // The listener gets the row's own option, which is null for the first row.
            holder.textView.setOnClickListener { listener(option) }
        }

        override fun getItemCount(): Int = options.size
    }
}

/*
 * Shows the fueling confirmation screen for a receipt passed in through the fragment arguments.
 * newInstance stores the ConfirmationReceipt under ARG_TRANSACTION_DATA. onCreate injects the
 * factory, onCreateView builds the view model and binds the layout, and onViewCreated reads the
 * receipt back, passes it to viewModel.init and observes two LiveData values. The earned-points
 * observer styles the points text and plays the card motion, confetti and haptic feedback. The
 * message observer fades the text in, and the receipt card opens ReceiptDetailsActivity.
 */
package com.aldedex.speedpassplus.ui.pay_fuel.confirmation

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseFragment
import com.aldedex.speedpassplus.data.remote.model.ConfirmationReceipt
import com.aldedex.speedpassplus.databinding.FragmentFuelConfirmationBinding
import com.aldedex.speedpassplus.ui.account.receipt_details.ReceiptDetailsActivity
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.pay_fuel.fueling.FuelingActivity
import com.aldedex.speedpassplus.util.scaleAndShowText
import com.aldedex.speedpassplus.util.startFadeInAnimation
import javax.inject.Inject

const val ARG_TRANSACTION_DATA = "ARG_TRANSACTION_DATA"

class FuelConfirmationFragment : BaseFragment() {

    /**
     * Set by presentationComponent in onCreate, which the fragment lifecycle runs before
     * onCreateView reads this field.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var viewModel: FuelConfirmationViewModel

    companion object {
        fun newInstance(transactionData: ConfirmationReceipt) =
            FuelConfirmationFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_TRANSACTION_DATA, transactionData)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view model is created here, before onViewCreated, because the binding below needs
        // it.
        viewModel = ViewModelProvider(this, viewModelFactory)[FuelConfirmationViewModel::class.java]
        val fragmentBinding: FragmentFuelConfirmationBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_fuel_confirmation, container, false
        )
        fragmentBinding.viewModel = viewModel
        return fragmentBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this injection, the lateinit viewModelFactory would throw when onCreateView
        // reads it.
        presentationComponent.inject(this)
    }

    override fun getViewId() = R.layout.fragment_fuel_confirmation

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the fragment was not created through newInstance, because arguments is then
        // null or lacks this key.
        val transactionData = arguments!!.getParcelable<Parcelable>(ARG_TRANSACTION_DATA) as ConfirmationReceipt
        viewModel.init(transactionData)

            // The string is "+" followed by the points and the confirmation_points text. Both
            // spans cover only its last three characters. For example, with a total length of 12,
            // they cover indices 9 to 12, and RelativeSizeSpan draws those characters at 30% size.
            viewModel.textEarnedPointsMessage.observe(viewLifecycleOwner, Observer { input ->
                val inputPoints = "+${input}${activity?.getString(R.string.confirmation_points)}"
                val span = SpannableString(inputPoints)
                span.setSpan(
                    ResourcesCompat.getFont(
                        activity!!,
                        R.font.emprint_regular
                    ), span.length - 3, span.length, 0)
                span.setSpan(
                    RelativeSizeSpan(0.3f),
                    span.length - 3,
                    span.length,
                    0)
                val earnedPointsText = requireView().findViewById<AppCompatTextView>(R.id.textEarnedPoints)
                earnedPointsText.text = span
                playCardsMotionAnimation()
                val earnedPoints = requireView().findViewById<AppCompatTextView>(R.id.textEarnedPoints)
                earnedPoints.scaleAndShowText()
                (activity as FuelingActivity).playFallingConfetti()
                performHapticFeedback()
            })
            viewModel.confirmationMessage.observe(viewLifecycleOwner, Observer {
                val tv = requireView().findViewById<AppCompatTextView>(R.id.confirmationMessageText)
                tv.text = it
                tv.startFadeInAnimation()
                // When a points message exists, the points observer already plays the card motion,
                // so it is played here only when there is none.
                if (viewModel.textEarnedPointsMessage.value.isNullOrEmpty()) {
                    playCardsMotionAnimation()
                }
            })

        requireView().findViewById<CardView>(R.id.receiptLayout).setOnClickListener {
            val intent = Intent(activity, ReceiptDetailsActivity::class.java).apply {
                // Passes the first history entry, and it throws if transactionHistory is empty.
                putExtra("ARG_TRANSACTION", transactionData.transactionHistory[0])
                putExtra("ARG_CONFIRMATION" , true)
            }
            startActivity(intent)
        }
    }

    /**
     * Play cards scaling up animation by calling transition to end in 'motionAnim' and
     * 'motionBackground' layouts.
     */
    private fun playCardsMotionAnimation() {
        (activity as FuelingActivity).findViewById<MotionLayout>(R.id.motionBackground)
            .transitionToEnd()
        // motionBackground is looked up in the host activity, and motionAnim in this fragment's
        // own view, so both animate together.
        requireView().findViewById<MotionLayout>(R.id.motionAnim)
            .transitionToEnd()
    }

    /**
     * FLAG_IGNORE_GLOBAL_SETTING asks for the haptic pulse even when the system haptic setting is
     * off.
     */
    private fun performHapticFeedback() {
        requireView().findViewById<MotionLayout>(R.id.motionAnim)
            .performHapticFeedback(
                HapticFeedbackConstants.VIRTUAL_KEY,
                HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
    }

}

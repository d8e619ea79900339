/*
 * Shows a loyalty card in a bottom sheet that the user cannot cancel. When the card is active, the
 * sheet shows a scannable barcode and the point balance; when it is blocked, it asks the user to
 * call to unlock the account. The card goes from newInstance into the arguments bundle, and
 * onViewCreated reads it back and hands it to initView, which picks the layout state by the card's
 * status. While the sheet exists, the host's screen brightness is saved and raised in
 * onActivityCreated, then restored from previousBrightness in onDestroy. A dialog show listener
 * expands the sheet to the content's measured height and turns off hiding.
 */
package com.aldedex.speedpassplus.ui.rewardsCenter.points_bottom_sheet

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.data.remote.enums.LoyaltyCardStatus
import com.aldedex.speedpassplus.data.remote.model.LoyaltyCard
import com.aldedex.speedpassplus.util.BarcodeUtility
import com.aldedex.speedpassplus.util.addSpacingInCardNumber
import com.aldedex.speedpassplus.util.getBrightness
import com.aldedex.speedpassplus.util.setBrightness
import com.aldedex.speedpassplus.util.setVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.zxing.BarcodeFormat
import timber.log.Timber
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Bundle key shared by newInstance, which writes the card, and onViewCreated, which reads it back.
 */
const val ARG_EMR_CARD = "ARG_EMR_CARD"
private const val PERMISSIONS_REQUEST_CODE = 47

class PointsBottomSheet : BottomSheetDialogFragment() {
    companion object {
        private const val MAX_BRIGHTNESS = 1f

        /**
         * Passes the card through arguments rather than a field, so the card survives the fragment
         * being recreated.
         */
        fun newInstance(emrCard: LoyaltyCard): PointsBottomSheet =
            PointsBottomSheet().apply {
                arguments = Bundle().apply { putParcelable(ARG_EMR_CARD, emrCard) }
            }
    }
    /**
     * Holds the host's brightness from before the sheet raised it. It starts at MAX_BRIGHTNESS, so
     * if onActivityCreated cannot read a value, onDestroy restores full brightness.
     */
    private var previousBrightness: Float = MAX_BRIGHTNESS

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            : View? {
        return inflater.inflate(R.layout.bottom_sheet_points, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(context!!, R.style.BottomSheetDim)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The read must come before the set on the next line; otherwise the saved value would
        // already be MAX_BRIGHTNESS. It falls back to MAX_BRIGHTNESS when the host is not an
        // AppCompatActivity or the read yields null.
        previousBrightness = (activity as? AppCompatActivity)?.getBrightness() ?: MAX_BRIGHTNESS
        (activity as? AppCompatActivity)?.setBrightness(MAX_BRIGHTNESS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With the sheet non-cancelable, back press and outside taps do nothing, so the buttons
        // wired in initView are the only way to close it.
        isCancelable = false
        // Open the sheet fully expanded at the content's height and keep it from being swiped away
        dialog?.setOnShowListener {
            val bottomSheet = dialog!!.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behavior =
                BottomSheetBehavior.from(bottomSheet)

            // Posting waits until the view has been laid out, so measuredHeight is the real
            // content height and not zero.
            view.post {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.peekHeight = view.measuredHeight
                behavior.isHideable = false
            }
        }
        // A missing argument gives null, and a null card matches neither status branch, so the
        // inflated layout is left as it is.
        initView(emrCard = arguments?.getParcelable(ARG_EMR_CARD))
    }

    /**
     * Adds the fragment in a transaction without a back stack. commitAllowingStateLoss lets the
     * sheet be shown even after the host has saved its state, where a normal commit would throw.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            Timber.d("CustomDialogFragment ${Unit}")
        }
    }

    @SuppressLint("SetTextI18n", "UseRequireInsteadOfGet")
    fun initView(emrCard: LoyaltyCard?){
        if (emrCard?.status == LoyaltyCardStatus.ACTIVE.status) {
            requireView().findViewById<TextView>(R.id.headerText).text =
                getString(R.string.scan_to_earn_and_use_your_points)

            requireView().findViewById<TextView>(R.id.loyalty_details_points_txt).setVisible(true)
            requireView().findViewById<TextView>(R.id.todayDateTxt).setVisible(true)
            requireView().findViewById<ImageView>(R.id.barCodeContainer).setVisible(true)
            requireView().findViewById<TextView>(R.id.loyalty_details_card_number).setVisible(true)

            // Spaces the card number into groups using the 4, 4, 4 arguments.
            requireView().findViewById<TextView>(R.id.loyalty_details_card_number).text = emrCard.loyaltyCardNumber?.addSpacingInCardNumber(4, 4, 4)

            emrCard.cardBalance?.let {
                    val intNumber = it.toInt()
                    val numberFormat = NumberFormat.getIntegerInstance(Locale.ENGLISH)

                    // Shrink the "pts" suffix relative to the number
                    val string = SpannableString(numberFormat.format(intNumber) + "pts").apply {
                    setSpan(
                        RelativeSizeSpan(0.66f), numberFormat.format(intNumber).length,
                        numberFormat.format(intNumber).length + 3,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                requireView().findViewById<TextView>(R.id.loyalty_details_points_txt).text =
                    string
                }
            initBarCode(emrCard)
            requireView().findViewById<TextView>(R.id.todayDateTxt).text = getString(R.string.as_of_today) + " " + getTodayDate()

            requireView().findViewById<MaterialButton>(R.id.bsPrimaryButton).setVisible(false)
            requireView().findViewById<MaterialButton>(R.id.bsSecondaryV1Button).setVisible(true)

            requireView().findViewById<MaterialButton>(R.id.bsSecondaryV1Button).text = getString(R.string.done)

            requireView().findViewById<MaterialButton>(R.id.bsSecondaryV1Button).setOnClickListener {
                dismiss()
            }
        }else if (emrCard?.status == LoyaltyCardStatus.BLOCKED.status){
            requireView().findViewById<TextView>(R.id.headerText).text =
                getString(R.string.please_call_to_unlock_account)

            requireView().findViewById<TextView>(R.id.loyalty_details_points_txt).setVisible(true)
            requireView().findViewById<TextView>(R.id.todayDateTxt).setVisible(true)
            requireView().findViewById<TextView>(R.id.todayDateTxt).text = getString(R.string.as_of_today) + " " + getTodayDate()

            requireView().findViewById<MaterialButton>(R.id.bsPrimaryButton).setVisible(true)
            requireView().findViewById<MaterialButton>(R.id.bsSecondaryV1Button).setVisible(true)

            requireView().findViewById<MaterialButton>(R.id.bsPrimaryButton).text = getString(R.string.call_us_now)
            requireView().findViewById<MaterialButton>(R.id.bsSecondaryV1Button).text = getString(R.string.cancel)

            requireView().findViewById<MaterialButton>(R.id.bsSecondaryV1Button).setOnClickListener {
                dismiss()
            }
            requireView().findViewById<MaterialButton>(R.id.bsPrimaryButton).setOnClickListener {
                // dismiss runs right after the call attempt, whether or not the permission was
                // held, so the sheet closes in both cases.
                callCustomerService()
                dismiss()
            }

            emrCard.cardBalance?.let {
                val intNumber = it.toInt()
                val numberFormat = NumberFormat.getIntegerInstance(Locale.ENGLISH)
                // Unlike the active branch, the "pts" suffix here is not shrunk.
                requireView().findViewById<TextView>(R.id.loyalty_details_points_txt).text =
                    numberFormat.format(intNumber) + "pts"
            }
            requireView().findViewById<ConstraintLayout>(R.id.loyalty_details_card_layout).background =
                context?.getDrawable(R.drawable.blocked_emr_container)
        }
    }

    /**
     * Draws the card token (not the card number) as a CODE_128 barcode. The two sizes are 75dp and
     * 252dp converted to pixels and truncated; at density 2.0 they become 150 and 504 px.
     */
    private fun initBarCode(loyaltyCard: LoyaltyCard) {
        val bitmap = BarcodeUtility.createBarCode(
            loyaltyCard.cardToken,
            BarcodeFormat.CODE_128,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 75f, resources
                    .displayMetrics
            ).toInt(),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 252f, resources
                    .displayMetrics
            ).toInt(),
            false
        )
        requireView().findViewById<ImageView>(R.id.barCodeContainer).setImageBitmap(bitmap)
    }

    /**
     * ACTION_CALL dials straight away rather than opening the dialer, which is why it is guarded
     * by CALL_PHONE.
     */
    private fun callCustomerService() {
        checkPermission(
            android.Manifest.permission.CALL_PHONE
        ) {
            if (it) {
                val intent =
                    Intent(Intent.ACTION_CALL, Uri.parse(getString(R.string.reward_costumer_service)))
                startActivity(intent)
            }
        }
    }

    /**
     * The callback runs only when the permission is already granted, or when the API level is
     * below M, where permissions are granted at install. Otherwise a runtime request is made with
     * PERMISSIONS_REQUEST_CODE.
     */
    private fun checkPermission(permission: String, callback: (isGranted: Boolean) -> Unit) {
        val currentApiVersion = Build.VERSION.SDK_INT
        if (currentApiVersion >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(
                    activity!!,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(
                    arrayOf(permission),
                    PERMISSIONS_REQUEST_CODE
                )
            } else {
                callback(true)
            }
        } else {
            callback(true)
        }
    }
    /**
     * Formats the current date as zero-padded month/day/year using the default locale; the result
     * is appended after the "as of today" label.
     */
    fun getTodayDate(): String {
        return SimpleDateFormat("MM/dd/yyyy").format(Date()).toString()
    }
    override fun onDestroy() {
        (activity as? AppCompatActivity)?.setBrightness(previousBrightness)
        super.onDestroy()
    }
}

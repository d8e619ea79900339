/*
 * Shows one offer in a full-height bottom sheet dialog and asks its view model for the offer's
 * terms. onCreate injects the factory and obtains the view model. The framework then calls
 * onCreateView, which binds the offer, the view model and the medium flag to the layout, before
 * onViewCreated sizes the sheet and starts the terms request.
 */
package com.aldedex.speedpassplus.ui.promotion

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseBottomSheet
import com.aldedex.speedpassplus.data.promotion.offers.PromotionTemplates
import com.aldedex.speedpassplus.databinding.BottomSheetOfferBinding
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.util.getScreenHeight
import com.aldedex.speedpassplus.util.setParams
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject

/**
 * offer and fromSite travel in the fragment's arguments (see newInstance), so a sheet that the
 * framework re-creates gets them back.
 */
class OfferBottomSheet : BaseBottomSheet() {
    companion object {
        fun newInstance(offer: Offer, fromSite: Boolean = false): OfferBottomSheet =
            OfferBottomSheet().apply {
                arguments = Bundle().apply {
                    putParcelable("ARG_OFFER", offer)
                    putBoolean("ARG_FROM_SITE", fromSite)
                }
            }
    }

    /**
     * Reads the Bundle on every access and throws if the sheet was built without ARG_OFFER, that
     * is, other than through newInstance.
     */
    val offer: Offer get() = arguments?.getParcelable<Offer>("ARG_OFFER")!!
    /**
     * Falls back to false when there are no arguments.
     */
    val fromSite: Boolean get() = arguments?.getBoolean("ARG_FROM_SITE") ?: false
    lateinit var viewModel: PromotionOfferModalViewModel
    lateinit var binding: BottomSheetOfferBinding
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the next line, because viewModelFactory is lateinit and is set only
        // by this injection.
        presentationComponent.inject(this)
        // The view model is scoped to this fragment, so it outlives re-creation of the view.
        viewModel = ViewModelProvider(this, viewModelFactory)
                .get(PromotionOfferModalViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BottomSheetOfferBinding.inflate(inflater, container, false)
        binding.offer = offer
        binding.viewModel = viewModel
        // This uses the same medium-template test that OfferAdapter uses to choose the card
        // layout.
        binding.isMedium = offer.cardType == PromotionTemplates.MEDIUM.value
        // A lifecycle owner is needed for the layout's LiveData bindings to update.
        binding.lifecycleOwner = this@OfferBottomSheet
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(context!!,  R.style.Widget_Exxon_BottomSheet)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Once shown, expand the sheet to the full screen height and keep it from being hidden
        dialog?.setOnShowListener { _ ->
            val bottomSheet = dialog!!.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet)

            // Sizing is posted so that it runs after the view's pending layout pass. With the peek
            // height equal to the full height, even the collapsed state shows the whole sheet.
            view.post(object: Runnable {
                override fun run() {
                    val height = (activity as AppCompatActivity).getScreenHeight()
                    view.setParams(height = height)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.peekHeight = height
                    behavior.isHideable = false
                }
            })
        }

        // The terms are requested every time the view is created, using fromSite as given to
        // newInstance.
        viewModel.fetchTCs(offer, fromSite)
        // The close image dismisses the dialog.
        view.findViewById<ImageView>(R.id.closeWindowImage).setOnClickListener {
            dismiss()
        }
    }
}

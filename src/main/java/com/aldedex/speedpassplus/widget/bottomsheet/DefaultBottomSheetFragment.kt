package com.aldedex.speedpassplus.widget.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.updateLayoutParams

import com.aldedex.speedpassplus.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton

/**
 * Argument keys for the bottom sheets in this package. ErrorBottomSheetFragment also reads
 * ARG_TITLE, ARG_MESSAGE and ARG_CANCELABLE from here.
 */
const val ARG_FULL_SCREEN = "ARG_FULL_SCREEN"
const val ARG_TITLE = "ARG_TITLE"
const val ARG_IMAGE = "ARG_IMAGE"
const val ARG_MESSAGE = "ARG_MESSAGE"
const val ARG_DESCRIPTION = "ARG_DESCRIPTION"
const val ARG_BOTTOM_TEXT = "ARG_BOTTOM_TEXT"
const val ARG_LEFT_BUTTON_TEXT = "ARG_LEFT_BUTTON_TEXT"
const val ARG_RIGHT_BUTTON_TEXT = "ARG_RIGHT_BUTTON_TEXT"
const val ARG_COLLAPSABLE = "ARG_COLLAPSABLE"
const val ARG_CANCELABLE = "ARG_CANCELABLE"
const val ARG_BOTTOM_BUTTON_TEXT = "ARG_BOTTOM_BUTTON_TEXT"
const val ARG_SECONDARY_V2_BUTTON_TEXT = "ARG_SECONDARY_V2_BUTTON_TEXT"

/**
 * Generic sheet built from its arguments. Each text that is null or empty hides its view. The
 * right button runs primaryButtonAction, the left button runs secondaryV1ButtonAction and the
 * bottom text runs tertiaryButtonAction; every click then dismisses.
 */
open class DefaultBottomSheetFragment: BottomSheetDialogFragment() {

    /**
     * These callbacks live only on this instance, not in arguments. A fragment the system
     * recreates therefore has none set. Every click checks isInitialized and dismisses either way.
     */
    lateinit var primaryButtonAction: ()-> Unit
    lateinit var secondaryV1ButtonAction: ()-> Unit
    lateinit var secondaryV2ButtonAction: ()-> Unit
    lateinit var tertiaryButtonAction: ()-> Unit

    override fun getTheme(): Int = R.style.BottomSheetDialogThemeNoFloatingNew

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_default, container, false)
    }

    /**
     * The dialog uses the style from getTheme() above. Once shown, the peek height becomes the
     * content's measured height, so the sheet opens with all its content visible.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            setOnShowListener {
                view?.let { v ->
                    val behavior = behavior
                    behavior.peekHeight = v.measuredHeight
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val theTitle: String? = arguments?.getString(ARG_TITLE)
        // getInt returns 0 for a missing key, so image is null only when arguments itself is null.
        // newInstance stores 0 to mean no image.
        val image: Int? = arguments?.getInt(ARG_IMAGE)
        val message: String? = arguments?.getString(ARG_MESSAGE)
        val description: String? = arguments?.getString(ARG_DESCRIPTION)
        val bottomText: String? = arguments?.getString(ARG_BOTTOM_TEXT)
        val leftButtonText: String? = arguments?.getString(ARG_LEFT_BUTTON_TEXT)
        val rightButtonText: String? = arguments?.getString(ARG_RIGHT_BUTTON_TEXT)
        val collapsable: Boolean = arguments?.getBoolean(ARG_COLLAPSABLE) ?: false
        // A missing argument leaves the sheet non-cancelable.
        isCancelable = arguments?.getBoolean(ARG_CANCELABLE) ?: false

        if (collapsable) {
            // view.parent is the sheet container that carries the BottomSheetBehavior, and from()
            // throws if it has none. Dialog holds a single show listener, so this one replaces the
            // listener from onCreateDialog. In this mode the peek height is not set to the content
            // height; instead the container shrinks to 1 px when shown.
            val bottomSheet: FrameLayout? = view.parent as FrameLayout?
            val bottomSheetBehavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet!!)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            dialog!!.setOnShowListener {
                bottomSheet.updateLayoutParams<ViewGroup.LayoutParams> { height = 1 }
            }
        }

        if (theTitle.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.bsTitle).visibility = View.GONE
            requireView().findViewById<View>(R.id.titleVerticalSpacer)?.visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.bsTitle).text = theTitle
            requireView().findViewById<View>(R.id.titleVerticalSpacer)?.visibility = View.GONE
        }

        if (image == null) {
            requireView().findViewById<ImageView>(R.id.bsImage).visibility = View.GONE
        } else {
            requireView().findViewById<ImageView>(R.id.bsImage).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.bsImage).setImageResource(image)
        }

        if (message.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.bsMessage).visibility = View.GONE
            requireView().findViewById<View>(R.id.messageVerticalSpacer)?.visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.bsMessage).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.bsMessage).text = message
            requireView().findViewById<View>(R.id.messageVerticalSpacer)?.visibility = View.GONE
        }

        if (description.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.bsDescription).visibility = View.GONE
            requireView().findViewById<View>(R.id.descriptionVerticalSpacer)?.visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.bsDescription).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.bsDescription).text = description
            requireView().findViewById<View>(R.id.descriptionVerticalSpacer)?.visibility = View.GONE
        }

        if (bottomText.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.bsBottomText).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.bsBottomText).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.bsBottomText).text = bottomText
            // The bottom text acts as a third button.
            requireView().findViewById<TextView>(R.id.bsBottomText).setOnClickListener {
                if (this::tertiaryButtonAction.isInitialized) {
                    tertiaryButtonAction()
                }
                dismiss()
            }
        }

        // With no left text, the whole button row is hidden, including the right button. The
        // right-button block below runs afterwards and shows that button again if it has text.
        // Keep this order.
        if (leftButtonText.isNullOrEmpty()) {
            requireView().findViewById<View>(R.id.buttonHorizontalSeparator)?.visibility = View.GONE
            requireView().findViewById<View>(R.id.leftBsButton)?.visibility = View.GONE
            requireView().findViewById<View>(R.id.rightBsButton)?.visibility = View.GONE
        } else {
            requireView().findViewById<View>(R.id.buttonHorizontalSeparator)?.visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.leftBsButton)?.visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.rightBsButton)?.visibility = View.VISIBLE
            requireView().findViewById<MaterialButton>(R.id.leftBsButton).text = leftButtonText
            requireView().findViewById<MaterialButton>(R.id.leftBsButton).setOnClickListener {
                if (this::secondaryV1ButtonAction.isInitialized) {
                    secondaryV1ButtonAction()
                }
                dismiss()
            }
        }

        if (rightButtonText.isNullOrEmpty()) {
            requireView().findViewById<MaterialButton>(R.id.rightBsButton).visibility = View.GONE
        } else {
            requireView().findViewById<MaterialButton>(R.id.rightBsButton).visibility = View.VISIBLE
            requireView().findViewById<MaterialButton>(R.id.rightBsButton).text = rightButtonText
            requireView().findViewById<MaterialButton>(R.id.rightBsButton).setOnClickListener {
                if (this::primaryButtonAction.isInitialized) {
                    primaryButtonAction()
                }
                dismiss()
            }
        }

    }

    companion object {
        /**
         * Here title, message and description must always be passed, while the overload below
         * defaults every parameter.
         */
        fun newInstance(
            fullScreen: Boolean = false,
            title: String?,
            image: Int? = null,
            message: String?,
            description: String?,
            bottomText: String? = null,
            leftButtonText: String? = null,
            rightButtonText: String? = null,
            collapsable: Boolean = false,
            cancelable: Boolean = false,
            primaryButtonAction: (()-> Unit)? = null,
            secondaryV1ButtonAction: (()-> Unit)? = null,
            tertiaryButtonAction: (()-> Unit)? = null
        ): DefaultBottomSheetFragment {
            return DefaultBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_FULL_SCREEN, fullScreen)
                    putString(ARG_TITLE, title)
                    putString(ARG_MESSAGE, message)
                    // A Bundle int cannot hold null, so no image is stored as 0.
                    putInt(ARG_IMAGE, image ?: 0)
                    putString(ARG_DESCRIPTION, description)
                    putString(ARG_BOTTOM_TEXT, bottomText)
                    putString(ARG_LEFT_BUTTON_TEXT, leftButtonText)
                    putString(ARG_RIGHT_BUTTON_TEXT, rightButtonText)
                    putBoolean(ARG_COLLAPSABLE, collapsable)
                    putBoolean(ARG_CANCELABLE, cancelable)
                }
                // Only non-null callbacks are assigned. Otherwise the lateinit stays unset, which
                // the click handlers check for.
                primaryButtonAction?.let {
                    this.primaryButtonAction = it
                }
                secondaryV1ButtonAction?.let {
                    this.secondaryV1ButtonAction = it
                }
                tertiaryButtonAction?.let {
                    this.tertiaryButtonAction = it
                }
            }
        }

        /**
         * Every parameter here has a default. The empty title and description defaults hide those
         * views.
         */
        fun newInstance(
            fullScreen: Boolean = false,
            title: String? = "",
            description: String? = "",
            bottomText: String? = null,
            leftButtonText: String? = null,
            rightButtonText: String? = null,
            collapsable: Boolean = false,
            cancelable: Boolean = false,
            primaryButtonAction: (()-> Unit)? = null,
            secondaryV1ButtonAction: (()-> Unit)? = null,
            tertiaryButtonAction: (()-> Unit)? = null,
            message: String? = null,
            image: Int? = 0,
            secondaryV2ButtonText: String? = null,
            secondaryV2ButtonAction: (()-> Unit)? = null
        ): DefaultBottomSheetFragment {
            return DefaultBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_FULL_SCREEN, fullScreen)
                    putString(ARG_TITLE, title)
                    putString(ARG_DESCRIPTION, description)
                    putString(ARG_BOTTOM_TEXT, bottomText)
                    putString(ARG_LEFT_BUTTON_TEXT, leftButtonText)
                    putString(ARG_RIGHT_BUTTON_TEXT, rightButtonText)
                    putBoolean(ARG_COLLAPSABLE, collapsable)
                    putBoolean(ARG_CANCELABLE, cancelable)
                    putString(ARG_MESSAGE, message)
                    putInt(ARG_IMAGE, image ?: 0)
                    putString(ARG_SECONDARY_V2_BUTTON_TEXT, secondaryV2ButtonText)
                }
                primaryButtonAction?.let {
                    this.primaryButtonAction = it
                }
                secondaryV1ButtonAction?.let {
                    this.secondaryV1ButtonAction = it
                }
                tertiaryButtonAction?.let {
                    this.tertiaryButtonAction = it
                }
                secondaryV2ButtonAction?.let {
                    this.secondaryV2ButtonAction = it
                }
            }
        }
    }
}

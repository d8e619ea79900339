/*
 * Builds a Material bottom sheet whose content comes entirely from a Bundle of ARG_ keys. The
 * companion factories fill that Bundle and may store click lambdas in the fragment's fields.
 * onCreate reads the full-screen flag, and onCreateView and onCreateDialog use it to pick the
 * layout and the dialog style. onViewCreated then fills or hides each view and wires the clicks,
 * and when the sheet is full screen or not collapsable a show listener pins its height through
 * fixBottomSheetHeight after layout. The click lambdas live only in fields, so only the Bundle
 * values come back when the fragment is recreated.
 */
package com.aldedex.speedpassplus.widget.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import com.aldedex.speedpassplus.R
import androidx.appcompat.app.AppCompatActivity
import com.aldedex.speedpassplus.util.getScreenHeight
import com.aldedex.speedpassplus.util.setParams
import com.aldedex.speedpassplus.util.setVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.android.synthetic.main.default_bottom_sheet.view.*
import timber.log.Timber

/**
 * Bundle keys written by the factories and read back in onViewCreated, where some appear as the
 * same string literals; ARG_TITLE, ARG_MESSAGE and ARG_CANCELABLE are also read by
 * ErrorBottomSheetFragment in this package.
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
 * Text of the primary button (bsPrimaryButton, runs primaryButtonAction) and of the secondary V1
 * button (bsSecondaryV1Button, runs secondaryV1ButtonAction). The older newInstance overloads
 * name these the right and the left button.
 */
const val ARG_PRIMARY_BUTTON_TEXT = ARG_LEFT_BUTTON_TEXT
/**
 * Resolves to the right-button key, so a value put under either name is the same Bundle entry.
 */
const val ARG_SECONDARY_V1_BUTTON_TEXT = ARG_RIGHT_BUTTON_TEXT

/**
 * Generic sheet built from its arguments. Each text that is null or empty hides its view. The
 * primary button runs primaryButtonAction, the secondary buttons run secondaryV1ButtonAction and
 * secondaryV2ButtonAction and the bottom text runs tertiaryButtonAction; every click then
 * dismisses.
 */
open class DefaultBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * The JVM setter is renamed so that it does not clash with setPrimaryButtonAction, which has
     * the same JVM signature.
     */
    @set:JvmName("assignPrimaryButtonAction")
    lateinit var primaryButtonAction: () -> Unit
    /**
     * Same rename, so that it does not clash with setSecondaryV1ButtonAction.
     */
    @set:JvmName("assignSecondaryV1ButtonAction")
    lateinit var secondaryV1ButtonAction: () -> Unit
    /**
     * There is no default here: every click handler checks isInitialized first, so a view whose
     * action is never set only dismisses the sheet.
     */
    lateinit var secondaryV2ButtonAction: () -> Unit
    lateinit var tertiaryButtonAction: () -> Unit

    fun setPrimaryButtonAction(action: () -> Unit) {
        primaryButtonAction = action
    }

    fun setSecondaryV1ButtonAction(action: () -> Unit) {
        secondaryV1ButtonAction = action
    }

    /**
     * Holds the ARG_FULL_SCREEN flag. onCreate replaces the false default before onCreateView and
     * onCreateDialog read it, and the value is null when the fragment has no arguments.
     */
    var isFullScreen: Boolean? = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The literal equals ARG_FULL_SCREEN, and a missing key reads as false.
        isFullScreen = arguments?.getBoolean("ARG_FULL_SCREEN", false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both layouts must carry the ids that onViewCreated looks up (bsImage, bsTitle and the
        // rest), because the same lookups run whichever layout is inflated.
        return if (isFullScreen!!){
            inflater.inflate(R.layout.full_bottom_sheet, container, false)
        }
        else inflater.inflate(R.layout.default_bottom_sheet, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        return BottomSheetDialog(
            context!!, if (isFullScreen!!) R.style.Widget_Exxon_FullBottomSheet
            else R.style.BottomSheetDim
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Holds a drawable resource id that is passed to setImageResource; 0, which is also the
        // value read for a missing key, hides bsImage.
        var imageUrl = arguments?.getInt("ARG_IMAGE", 0)
        var message = arguments?.getString("ARG_MESSAGE")
        val title = arguments?.getString("ARG_TITLE")
        val description = arguments?.getString("ARG_DESCRIPTION")
        val secondaryV1ButtonText = arguments?.getString(ARG_SECONDARY_V1_BUTTON_TEXT)
        val secondaryV2ButtonText = arguments?.getString("ARG_SECONDARY_V2_BUTTON_TEXT")
        val primaryButtonText = arguments?.getString(ARG_PRIMARY_BUTTON_TEXT)
        val bottomText = arguments?.getString("ARG_BOTTOM_TEXT")
        val bottomButtonText = arguments?.getString("ARG_BOTTOM_BUTTON_TEXT")
        // Missing keys read as not cancelable and as collapsable, so a Bundle without
        // ARG_COLLAPSABLE keeps the default drag behaviour.
        val cancelable = arguments?.getBoolean("ARG_CANCELABLE", false)
        val collapsable = arguments?.getBoolean("ARG_COLLAPSABLE",true)

        isCancelable = cancelable ?: false

        // DialogFragment builds the dialog in onCreateDialog before inflating the view, so the
        // dialog already exists here to take the listener.
        if (collapsable!!.not()){
            dialog?.setOnShowListener {
                // Posting waits for the pending layout pass, so measuredHeight holds the laid-out
                // content height instead of 0.
                view.post {
                    val height = view.measuredHeight

                    fixBottomSheetHeight(height)
                }
            }
        }
        // A Dialog keeps a single show listener, so a sheet that is both full screen and not
        // collapsable gets only this listener, and the screen height wins.
        if (isFullScreen!!){
            dialog?.setOnShowListener {
                view.post {
                    // The cast needs the host context to be an AppCompatActivity; any other
                    // context throws ClassCastException.
                    val baseActivity = context as AppCompatActivity
                    val screenHeight = baseActivity.getScreenHeight()
                    view.setParams(height = screenHeight)//this force the bottom sheet to always be full screen height

                    fixBottomSheetHeight(screenHeight)
                }
            }
        }

        if (imageUrl != 0)
            requireView().bsImage.setImageResource(imageUrl!!)
        else requireView().bsImage.setVisible(false)

        if (title.isNullOrEmpty())
            requireView().bsTitle.setVisible(false)
        else requireView().bsTitle.text = title

        if (message.isNullOrEmpty())
            requireView().bsMessage.setVisible(false)
        else requireView().bsMessage.text = message

        if (description.isNullOrEmpty())
            requireView().bsDescription.setVisible(false)
        else requireView().bsDescription.text = description

        if (secondaryV1ButtonText.isNullOrEmpty())
            requireView().bsSecondaryV1Button.setVisible(false)
        else {
            requireView().bsSecondaryV1Button.text = secondaryV1ButtonText
            requireView().bsSecondaryV1Button.setOnClickListener {
                // The check reads the lateinit field at click time, so an action assigned after
                // the factory returns, even after show, is still used.
                if (this::secondaryV1ButtonAction.isInitialized)
                    secondaryV1ButtonAction()
                dismiss()
            }
        }

        if (secondaryV2ButtonText.isNullOrEmpty())
            requireView().bsSecondaryV2Button.setVisible(false)
        else {
            requireView().bsSecondaryV2Button.text = secondaryV2ButtonText
            requireView().bsSecondaryV2Button.setOnClickListener {
                if (this::secondaryV2ButtonAction.isInitialized)
                    secondaryV2ButtonAction()
                dismiss()
            }
        }

        if (primaryButtonText.isNullOrEmpty())
            requireView().bsPrimaryButton.setVisible(false)
        else {
            requireView().bsPrimaryButton.text = primaryButtonText
            requireView().bsPrimaryButton.setOnClickListener {
                if (this::primaryButtonAction.isInitialized)
                    primaryButtonAction()
                dismiss()
            }
        }

        // The bottom line is hidden only when both parts are empty; a button text on its own still
        // goes through setupBottomText.
        if (bottomText.isNullOrEmpty() && bottomButtonText.isNullOrEmpty())
            requireView().bsBottomText.setVisible(false)
        else {
            setupBottomText(bottomText, bottomButtonText)
        }

    }

    /**
     * fix the bottom sheet height
     */
    private fun fixBottomSheetHeight(height: Int) {

        // Only called from the show listeners, so the dialog exists at this point.
        val sheetDialog = dialog!!

        // design_bottom_sheet is the Material FrameLayout that BottomSheetDialog wraps the content
        // in, and BottomSheetBehavior.from needs that view because it carries the behavior.
        val bottomSheet = sheetDialog.findViewById<FrameLayout>(
            R.id.design_bottom_sheet
        )!!
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.apply {

            // The peek height is set to the sheet's own height, so the collapsed position also
            // shows the whole sheet; with hiding turned off, a 900 px sheet dragged down settles
            // back at 900 px.
            state = BottomSheetBehavior.STATE_EXPANDED
            peekHeight = height
            isHideable = false//this prevent the bottom sheet to disappear when dragged down
        }
    }

    /**
     * method to setup the bottom text in the default BS
     * Set one color and it's bold for the bottom text and then also place a click action
     */
    private fun setupBottomText(bottomText: String?, bottomButtonText: String?) {
        // With a button text, the two parts are joined by one space. For example, "Need help?" and
        // "Contact us" give "Need help? Contact us", and the span below covers indices 11 to 21.
        val fullString = if (bottomButtonText == null) bottomText.orEmpty() else "$bottomText $bottomButtonText"
        val spannStr = SpannableString(fullString)
        // UnderlineSpan is used for its updateDrawState hook rather than for an underline. It is
        // not a ClickableSpan, so it only styles the text, and taps are handled by the view's
        // listener below.
        val nlpClick = object : UnderlineSpan() {
            override fun updateDrawState(ds: TextPaint) { // override updateDrawState
                ds.isUnderlineText = false // set to false to remove underline
                // The context is read on each redraw of the span, so the fragment must still be
                // attached whenever the text is drawn.
                ds.color = ContextCompat.getColor(this@DefaultBottomSheetFragment.context!!,R.color.twilight_blue)
                ds.typeface = ResourcesCompat.getFont(this@DefaultBottomSheetFragment.context!!,R.font.emprintw01_semibold)
            }
        }

        //retrieve the index of where the bottomButtonText starts
        if (bottomButtonText != null) {
            val startIndexOfLink =
                fullString.indexOf(bottomButtonText)
            spannStr.setSpan(
                nlpClick,
                startIndexOfLink,
                startIndexOfLink + bottomButtonText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        //click listener
        requireView().bsBottomText.setOnClickListener {
            if (this::tertiaryButtonAction.isInitialized)
                tertiaryButtonAction()
            dismiss()
        }

        requireView().bsBottomText.text = spannStr
        requireView().bsBottomText.movementMethod = LinkMovementMethod.getInstance()
    }

    //override this to prevent a crash when the transaction cannot be committed
    override fun show(manager: FragmentManager, tag: String?){
        // commitAllowingStateLoss lets the add go through even after the host has saved its state,
        // but then the sheet is not restored with that state. If the FragmentManager still throws,
        // the catch swallows the exception and the sheet is not shown.
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss();
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            Timber.d("CustomDialogFragment ${Unit}")

        }
    }

    companion object{

        /**
         * Stores no click lambdas; the caller assigns them through the properties or setters
         * afterwards. Of the three factories, only this one writes ARG_BOTTOM_BUTTON_TEXT, so only
         * its bottom line can have a styled trailing part.
         */
        fun newInstance(
            imageUrl: Int = 0,
            title: String? = "",
            message: String? = "",
            description: String? = "",
            secondaryV1ButtonText: String? = "",
            secondaryV2ButtonText: String? = "",
            primaryButtonText: String? = "",
            tertiaryText: String? = "",
            tertiaryButtonText: String? = "",
            cancelable: Boolean = false,
            fullScreen: Boolean = false,
            collapsable: Boolean = true,
            // Other names the screens use for the same arguments; a non-empty one wins over the
            // empty default of the argument it stands for.
            imageResource: Int = 0,
            imageRes: Int = 0,
            messageTitle: String? = null,
            messageBody: String? = null,
            details: String? = null,
            descriptionText: String? = null,
            positiveText: String? = null,
            positiveButtonText: String? = null,
            acceptText: String? = null,
            button: String? = null,
            negativeText: String? = null,
            negativeButtonText: String? = null
        ) : DefaultBottomSheetFragment {
            // Takes the first non-zero id in the order imageUrl, imageResource, imageRes; (0, 0,
            // 7) gives 7, and all zeros give 0, which hides the image.
            val imageUrl = listOf(imageUrl, imageResource, imageRes).firstOrNull { it != 0 } ?: 0
            // takeUnless turns an empty or null title into null so that the alias can take over.
            // If the alias is null too, the original "" or null is kept and the title stays
            // hidden.
            val title = title.takeUnless { it.isNullOrEmpty() } ?: messageTitle ?: title
            val message = message.takeUnless { it.isNullOrEmpty() } ?: messageBody ?: details ?: message
            val description = description.takeUnless { it.isNullOrEmpty() } ?: descriptionText ?: description
            // Aliases are tried in the listed order. For example, an empty primaryButtonText with
            // positiveText null and acceptText "OK" yields "OK". An alias set to "" still ends the
            // chain, because ?: skips only null.
            val primaryButtonText = primaryButtonText.takeUnless { it.isNullOrEmpty() }
                ?: positiveText ?: positiveButtonText ?: acceptText ?: button ?: primaryButtonText
            // The secondary V2 text and the two bottom texts have no aliases and are stored as
            // given.
            val secondaryV1ButtonText = secondaryV1ButtonText.takeUnless { it.isNullOrEmpty() }
                ?: negativeText ?: negativeButtonText ?: secondaryV1ButtonText
            val fragment = DefaultBottomSheetFragment()
            val args = Bundle()

            args.putInt("ARG_IMAGE", imageUrl)
            args.putString("ARG_TITLE", title)
            args.putString("ARG_MESSAGE", message)
            args.putString("ARG_DESCRIPTION", description)
            args.putString(ARG_SECONDARY_V1_BUTTON_TEXT, secondaryV1ButtonText)
            args.putString("ARG_SECONDARY_V2_BUTTON_TEXT", secondaryV2ButtonText)
            args.putString(ARG_PRIMARY_BUTTON_TEXT, primaryButtonText)
            args.putString("ARG_BOTTOM_TEXT", tertiaryText)
            args.putString("ARG_BOTTOM_BUTTON_TEXT", tertiaryButtonText)
            args.putBoolean("ARG_CANCELABLE", cancelable)
            args.putBoolean("ARG_FULL_SCREEN", fullScreen)
            args.putBoolean("ARG_COLLAPSABLE", collapsable)
            fragment.arguments = args
            return fragment
        }


        /**
         * The older form: the right button is the primary one and the left button the secondary
         * V1 one. Here title, message and description must always be passed, while the overload
         * below defaults every parameter.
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
            // The lambdas go into the fragment's fields, not the Bundle. A null lambda leaves its
            // field uninitialised, so that button only dismisses.
            return DefaultBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_FULL_SCREEN, fullScreen)
                    putString(ARG_TITLE, title)
                    putString(ARG_MESSAGE, message)
                    putInt(ARG_IMAGE, image ?: 0)
                    putString(ARG_DESCRIPTION, description)
                    // Only the plain bottom text is stored. With no ARG_BOTTOM_BUTTON_TEXT,
                    // setupBottomText shows it unstyled, and the whole line runs
                    // tertiaryButtonAction.
                    putString(ARG_BOTTOM_TEXT, bottomText)
                    putString(ARG_SECONDARY_V1_BUTTON_TEXT, leftButtonText)
                    putString(ARG_PRIMARY_BUTTON_TEXT, rightButtonText)
                    putBoolean(ARG_COLLAPSABLE, collapsable)
                    putBoolean(ARG_CANCELABLE, cancelable)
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
            }
        }

        /**
         * Adds a message, an image and a secondary V2 text and action to the older form.
         * collapsable defaults to false here as it does above, but to true in the first factory,
         * so sheets from these two factories are pinned to their measured height unless the caller
         * passes true.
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
                    putString(ARG_SECONDARY_V1_BUTTON_TEXT, leftButtonText)
                    putString(ARG_PRIMARY_BUTTON_TEXT, rightButtonText)
                    putBoolean(ARG_COLLAPSABLE, collapsable)
                    putBoolean(ARG_CANCELABLE, cancelable)
                    putString(ARG_MESSAGE, message)
                    // Both the default and a passed null are stored as 0, which hides bsImage.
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

/*
 * Builds the screen where the user enters an AARP membership card number. It also shows a carousel
 * of benefit cards and a disclosure text cut short to three lines. The variation string is read
 * from the arguments in onCreate, and the screen's own view model is created and bound in
 * onCreateView. onViewCreated then passes the variation to the view model, watches edits to the
 * number field and subscribes to the view model's events. Success, error and card-detail events,
 * along with the help, skip and cancel taps, are passed on to the activity-scoped AARPViewModel,
 * which the hosting activity shares.
 */
package com.aldedex.speedpassplus.ui.aarp.linkaarp

import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseFragment
import com.aldedex.speedpassplus.databinding.LinkAarpMembershipFragmentBinding
import com.aldedex.speedpassplus.ui.aarp.AARPActivity
import com.aldedex.speedpassplus.ui.aarp.AARPViewModel
import com.aldedex.speedpassplus.ui.aarp.linkaarp.adapter.BenefitsCardPagerAdapter
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.login.signin.CustomLoadingDialog
import com.aldedex.speedpassplus.util.Utils
import com.aldedex.speedpassplus.util.convertDpToPx

import javax.inject.Inject

import kotlinx.android.synthetic.main.link_aarp_membership_fragment.*

const val DISCLOSURE_MAX_LINES = 3

class LinkAARPMembershipFragment : BaseFragment() {

    /**
     * Filled by presentationComponent.inject in onCreate. This must happen before mainViewModel or
     * viewModel is first read, because both are built with this factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Scoped to the activity, so other screens of the same activity see the same instance. It is
     * created lazily on its first access, which is trackLinkScreen in onCreate.
     */
    private val mainViewModel: AARPViewModel by activityViewModels { viewModelFactory }
    /**
     * Scoped to this fragment and created in onCreateView, before onViewCreated calls init on it.
     */
    private lateinit var viewModel: LinkAARPMembershipViewModel
    private lateinit var variation : String
    private val cardAdapter = BenefitsCardPagerAdapter()
    private lateinit var dialog: CustomLoadingDialog

    override fun getViewId(): Int {
        return R.layout.link_aarp_membership_fragment
    }

    companion object {
        /**
         * Stores the variation under the key that onCreate reads back.
         */
        fun newInstance(variation: String) =
            LinkAARPMembershipFragment().apply {
                arguments = Bundle().apply {
                    putString(
                        "ARG_AARP_VARIATION",
                        variation
                    )
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presentationComponent.inject(this)
        // If the key is missing, the default "LINK_AARP_IN_REGISTRATION" is used. If there are no
        // arguments at all, orEmpty turns the null result into an empty string.
        variation = arguments?.getString(
            "ARG_AARP_VARIATION",
            "LINK_AARP_IN_REGISTRATION"
        ).orEmpty()
        // Placed after inject, because this first access builds mainViewModel through
        // viewModelFactory.
        mainViewModel.trackLinkScreen()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (baseActivity as AARPActivity).showSecondaryToolbar(false)
        val factory: ViewModelProvider.Factory = viewModelFactory
        viewModel = ViewModelProvider(this, factory).get(LinkAARPMembershipViewModel::class.java)
        val binding = DataBindingUtil.inflate<LinkAarpMembershipFragmentBinding>(
            inflater,
            R.layout.link_aarp_membership_fragment,
            container,
            false
        ).apply {
            // Gives the layout's data-binding expressions this view model. Setting lifecycleOwner
            // lets LiveData bound in the layout refresh the views.
            viewModel = this@LinkAARPMembershipFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first: it stores the variation that onLinkMembershipClick later compares
        // against, and it sets whether the cancel button is visible.
        viewModel.init(variation)
        // Modify Disclosure information text
        setDisclosureText()

        // Loading dialog
        dialog = CustomLoadingDialog(baseActivity)

        // After each edit the view model reformats the number. When formatCardNumber returns
        // false, the cursor is adjusted so it does not sit after a space.
        aarp_edit_text.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (!viewModel.formatCardNumber()) {
                    moveCursor()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Prepare Benefits Carousel View
        createBenefitsCarousel()
        // A true value shows the loading dialog and false dismisses it, each through a wrapper
        // object invoked at once.
        viewModel.showLoading.observe(viewLifecycleOwner, Observer { shouldShow ->
            (if (shouldShow) LinkAARPMembershipFragmentShowLoading(dialog) else LinkAARPMembershipFragmentDismissLoading(dialog)).invoke()
        })
        // SingleLiveEvent emissions are forwarded to the activity view model, which handles
        // navigation, error sheets and card-detail loading.
        viewModel.navigateToSuccessScreen.observe(viewLifecycleOwner, Observer {
            mainViewModel.openLinkingSuccessScreen()
        })

        viewModel.linkingErrorCode.observe(viewLifecycleOwner, Observer {
            mainViewModel.showErrorBottomSheet(it)
        })

        viewModel.getCardDetails.observe(viewLifecycleOwner, Observer {
            mainViewModel.getLoyaltyCardDetails()
        })
        text_dont_know_number.setOnClickListener { mainViewModel.openUnknownNumber() }

        button_skip.setOnClickListener {
            mainViewModel.showSkipBottomSheet("Link AARP Membership number")
        }

        button_cancel.setOnClickListener { activity?.onBackPressed() }
    }

    /**
     * Items are added before the adapter is assigned, so the pager reads the full count when it
     * first lays out. Up to three pages on each side are kept alive. The padding is 16dp at the
     * start and 40dp at the end.
     */
    private fun createBenefitsCarousel() {
        cardAdapter.addCardItems(Utils.getAARPBenefits())
        val viewPager = this.viewPager
        viewPager.offscreenPageLimit = 3
        viewPager.setPadding(convertDpToPx(viewPager.context, 16f), 0, convertDpToPx(viewPager.context, 40f), 0)
        viewPager.adapter = cardAdapter
    }

    /**
     * Runs 50 ms later on the field's message queue, after the current edit has been applied. If
     * the character just before the cursor is a space, the cursor moves back one place. Example:
     * text "1234 " with the cursor at 5 gives pos 4, which is a space, so the cursor moves to 4.
     * Empty text returns early, and coerceAtLeast(0) keeps pos at 0 when the cursor is at the
     * start.
     */
    private fun moveCursor() {
        aarp_edit_text.postDelayed({
            val pos = (aarp_edit_text.selectionStart - 1).coerceAtLeast(0)
            if (aarp_edit_text.text.isNullOrEmpty()) return@postDelayed
            if (aarp_edit_text.text?.get(pos) == ' ') {
                aarp_edit_text.setSelection(pos)
            }
        }, 50)
    }

    /**
     * Waits for layout so that lineCount and layout are filled in. The listener removes itself
     * first, so the truncation runs once per view.
     */
    private fun setDisclosureText() {
        val textView = aarp_disclosure
        textView.movementMethod = LinkMovementMethod.getInstance()
        val ellipsisMore = getString(R.string.ellipsis_more)

        // Trim text to three lines with ellipsis more
        textView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                aarp_disclosure.viewTreeObserver.removeGlobalOnLayoutListener(this)
                // With more than three lines, the text is kept up to the end of the third line
                // minus 10 characters, and a space and the ellipsis string are added. Example: if
                // the third line ends at index 180, the first 170 characters are kept.
                if (textView.lineCount > 3) {
                    val lineEndIndex = textView.layout.getLineEnd(2)
                    val text = textView.text.subSequence(0, lineEndIndex - 10).toString() + " "
                    val spannable = SpannableStringBuilder(text).apply { append(ellipsisMore) }
                    decorateText(spannable, ellipsisMore)
                    textView.text = spannable
                }
            }
        })
    }

    /**
     * Looks for the ellipsis string ignoring case and makes only that range clickable; if it is
     * not found, no span is set. The span draws in the twilight_blue colour with the semibold
     * font.
     */
    private fun decorateText(spannable: SpannableStringBuilder, ellipsisMore: String) {
        val start = spannable.indexOf(ellipsisMore, 0, true)
        if (start == -1) return else spannable.setSpan(
            object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(activity!!, R.color.twilight_blue)
                    ds.typeface =
                        ResourcesCompat.getFont(activity!!, R.font.emprintw01_semibold)
                }

                override fun onClick(widget: View) {
                    // Puts back the full disclosure string. Because the layout listener has
                    // already removed itself, the text is not cut short again.
                    aarp_disclosure.text = getString(R.string.aarp_disclosure)
                }
            },
            start,
            start + ellipsisMore.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

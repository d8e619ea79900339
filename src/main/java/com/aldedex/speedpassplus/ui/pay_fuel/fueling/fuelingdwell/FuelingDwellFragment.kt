/*
 * Runs the fueling wait screen. It observes a FuelingViewModel shared with the host
 * FuelingActivity and turns each event into UI changes, animations, a loading dialog or calls on
 * that activity. Authorization reveals the authorized header and counter with spring bounces,
 * haptic feedback and a one-shot sound. Starting fueling loops a Lottie animation until the view
 * model reports completion. A cancel tap asks for confirmation in a bottom sheet and keeps
 * pendingCancelResponse set on the view model until the user declines.
 */
package com.aldedex.speedpassplus.ui.pay_fuel.fueling.fuelingdwell

import android.media.MediaPlayer
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseFragment
import com.aldedex.speedpassplus.data.push.NotificationUtility
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.login.signin.CustomLoadingDialog
import com.aldedex.speedpassplus.ui.pay_fuel.fueling.FuelingActivity
import com.aldedex.speedpassplus.ui.pay_fuel.fueling.FuelingViewModel
import com.aldedex.speedpassplus.util.convertDpToPx
import com.aldedex.speedpassplus.util.hideViewFadeOut
import com.aldedex.speedpassplus.util.setVisible
import com.aldedex.speedpassplus.util.startFadeInAnimation
import java.io.IOException
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_fueling_dwell.*
import timber.log.Timber

class FuelingDwellFragment : BaseFragment() {

    /**
     * Scoped to the activity, so it is the same instance the activity and its other fragments use;
     * the lazy delegate first reads viewModelFactory in initView, after onCreate has injected it.
     */
    private val mainViewModel: FuelingViewModel by activityViewModels { viewModelFactory }

    /**
     * Keeps the player made by playFuellingSound so onDestroy can release it; stays null until
     * authorization plays the sound.
     */
    private var fuellingAuthorizedSound : MediaPlayer? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun getViewId(): Int = R.layout.fragment_fueling_dwell

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presentationComponent.inject(this)
        // Clears a shared static flag on NotificationUtility when this screen is created.
        NotificationUtility.SHOW_NOTIFICATION = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // Each observer is tied to viewLifecycleOwner, so it is removed with the view and
        // registered again when the view is recreated.
        mainViewModel.transactionCanceledEvent.observe(viewLifecycleOwner,{ cancelled ->
            if (cancelled)
                (baseActivity as FuelingActivity).showTransactionCanceled()
        })

        mainViewModel.cancelErrorResponse.observe(viewLifecycleOwner,{ msg ->
            (baseActivity as FuelingActivity).showCancelError(msg)
        })

        mainViewModel.showAuthorizing.observe(viewLifecycleOwner, FuelingDwellAuthorizingObserver(this))

        mainViewModel.selectGrade.observe(viewLifecycleOwner,{ authorized ->
            if (authorized)
                fuelingAuthorized()
        })

        mainViewModel.startFueling.observe(viewLifecycleOwner,{ started ->
            if (started)
                fuelingStart()
        })

        // One dialog serves both the cancel-loading observer and the receipt-loading observer, so
        // either event can show or dismiss it.
        val cancelLoadingDialog = CustomLoadingDialog(context!!, "")
        mainViewModel.showCancelLoading.observe(viewLifecycleOwner, FuelingDwellLoadingObserver(cancelLoadingDialog))

        mainViewModel.showReceiptLoading.observe(viewLifecycleOwner,{ show ->
            cancelLoadingDialog.setText(getString(R.string.finishing_up))
            // The text is set to finishing_up on every emission, including the one that hides the
            // dialog.
            if (show)
                cancelLoadingDialog.show()
            else
                cancelLoadingDialog.dismiss()
        })

        mainViewModel.showCompletedScreen.observe(viewLifecycleOwner, { receipt ->
            (activity as FuelingActivity).openConfirmationScreen(receipt)
        })

        mainViewModel.cancelClicked.observe(viewLifecycleOwner, Observer { cancelClicked ->
            if (cancelClicked)
                onCancelButtonClicked()
        })
    }

    /**
     * Fades the bubble in and springs its absolute Y from 400 px toward 5 dp; a damping ratio of
     * 0.75 allows a small overshoot before it settles.
     */
    internal fun animateSynergyBubble() {
        synergy_bubble.visibility = View.VISIBLE
        synergy_bubble.startFadeInAnimation()
        val springY = SpringAnimation(
            synergy_bubble,
            DynamicAnimation.Y,
            requireContext().convertDpToPx(5f).toFloat()
        ).apply {
            spring.stiffness = SpringForce.STIFFNESS_LOW
            spring.dampingRatio = 0.75f
        }
        springY.setStartValue(400f)
        springY.start()
    }

    /**
     * Runs when selectGrade emits true. It shows and enables the activity's action menu, bounces
     * the header in from 1000 dp above and the counter from 500 dp above, plays the sound and
     * finally posts true to hideShimmer.
     */
    private fun fuelingAuthorized() {
        (activity as FuelingActivity).showActionMenu(true)
        (activity as FuelingActivity).enableActionMenu(true)
        authorizedTopLayout.setVisible(true)
        startBounceAnimation(authorizedTopLayout, -1000f)
        authorizedTopLayout.performHapticFeedback(
            HapticFeedbackConstants.VIRTUAL_KEY,
            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
        )
        pump_number.text = getString(R.string.pump_x_is_authorized, mainViewModel.authorizingParams.selectedPump)
        playFuellingSound()

        counterChars.setVisible(true)
        counterChars.startFadeInAnimation()
        startBounceAnimation(counterChars, -500f)

        mainViewModel.hideShimmer.value = true
    }

    /**
     * Springs translationY back to 0, the view's laid-out position, starting from startY given in
     * dp. For example, startY of -500 on a screen with density 2 starts 1000 px above; damping 0.9
     * keeps the overshoot slight.
     */
    private fun startBounceAnimation(itemView: View, startY: Float) {
        val springY = SpringAnimation(itemView, DynamicAnimation.TRANSLATION_Y, 0f).apply {
            spring.stiffness = SpringForce.STIFFNESS_LOW
            spring.dampingRatio = 0.9f
        }
        springY.setStartValue(requireContext().convertDpToPx(startY).toFloat())
        springY.start()
    }

    private fun startLottieAnimation() {
        dwell_fuelling_animation.playAnimation()
        // Checked on every frame. If fuelingCompleted is true, the animation rewinds to 0 and
        // pauses. Otherwise, once progress passes 98 percent it jumps back to 0.64, so the 64 to
        // 98 percent stretch repeats; a value of 0.99 gives 99, which triggers the jump.
        dwell_fuelling_animation.addAnimatorUpdateListener { objectAnimator ->
            val progressValue = objectAnimator.animatedValue as Float
            val progress = (progressValue * 100).toInt()
            if (mainViewModel.fuelingCompleted.value == true) {
                dwell_fuelling_animation.progress = 0f
                dwell_fuelling_animation.pauseAnimation()
            } else if (progress > 98) {
                // Loop the fuelling part of the animation until fueling completes
                dwell_fuelling_animation.progress = 0.64f
                dwell_fuelling_animation.resumeAnimation()
            }
        }
    }

    /**
     * Runs when startFueling emits true: it hides the action menu, runs the counter's transition
     * to its end state and fades the bubble out.
     */
    private fun fuelingStart() {
        startLottieAnimation()
        (activity as FuelingActivity).showActionMenu(false)

        counterChars.transitionToEnd()
        synergy_bubble.hideViewFadeOut()
    }

    private fun onCancelButtonClicked() {
        // Set before the sheet appears. The No button clears it, while Yes leaves it set and calls
        // cancelRequest.
        mainViewModel.pendingCancelResponse = true
        baseActivity.showDefaultBottomSheetFragment(primaryMessage = getString(R.string.cancel_transaction_popup_title),
            secondaryMessage = getString(R.string.cancel_transaction_popup_description),
            positiveButtonMessage = getString(R.string.yes),
            negativeButtonMessage = getString(R.string.no),
            positiveButtonClickFunction = {
                mainViewModel.cancelRequest()
            },
            negativeButtonClickFunction = {
                mainViewModel.pendingCancelResponse = false
            })
    }

    private fun playFuellingSound(){
        // The player reads only the startOffset..length slice of the descriptor, because a raw
        // resource is a region inside the packaged file, not a whole file.
        val afd = requireActivity().resources.openRawResourceFd(R.raw.ding_two_step)
        val fileDescriptor = afd.fileDescriptor
        MediaPlayer().apply {
            fuellingAuthorizedSound = this
            try {
                setDataSource(fileDescriptor, afd.startOffset, afd.length)
                isLooping = false
                prepare()
                start()
            } catch (e: IOException) {
                Timber.e(e.localizedMessage)
            }
        }
    }

    override fun onDestroy() {
        // Releases the player's native resources when the fragment itself is destroyed.
        fuellingAuthorizedSound?.release()
        super.onDestroy()
    }

    companion object {
        /**
         * Makes newInstance callable from Java as a static method.
         */
        @JvmStatic
        fun newInstance(): FuelingDwellFragment {
            return FuelingDwellFragment()
        }
    }
}

/*
 * A non-cancellable loading dialog with an optional text, a self-dismissing time-out and a done
 * state. show starts or restarts the time-out on the main looper, and dismiss and showSavedIcon
 * stop it. The runnable dismisses the dialog and runs the chosen action only if the dialog is
 * still showing. Text set before the dialog is first created is kept in text and applied once
 * onCreate has found the views.
 */
package com.aldedex.speedpassplus.ui.login.signin

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.aldedex.speedpassplus.R

/**
 * The app's blocking loading dialog (layout dialog_loading): a text under an animation. It can't
 * be cancelled by the user; when it stays shown for [timeout] milliseconds it closes itself and
 * runs [onTimeOut], which the screens use to cancel the request they wait for.
 *
 * Screens name the time-out action and the time-out differently; the parameters between the time-out
 * and [onTimeOut] are those other names.
 */
class CustomLoadingDialog(
    context: Context,
    private var text: String? = null,
    timeout: Long = DEFAULT_TIMEOUT_MS,
    // other names the screens use for the same arguments
    timer: Long? = null,
    cancelJob: (() -> Unit)? = null,
    onCancel: (() -> Unit)? = null,
    cancelClick: (() -> Unit)? = null,
    cancelash: (() -> Unit)? = null,
    cancelListener: (() -> Unit)? = null,
    action: (() -> Unit)? = null,
    // last, so a trailing lambda is the time-out action
    onTimeOut: (() -> Unit)? = null
) : Dialog(context) {

    /**
     * The first non-null lambda in this order wins. With only cancelJob given, it is cancelJob;
     * with both onTimeOut and action given, action is ignored.
     */
    private val timeOutAction: (() -> Unit)? =
        onTimeOut ?: cancelJob ?: onCancel ?: cancelClick ?: cancelash ?: cancelListener ?: action

    /**
     * timer, when given, replaces timeout: timer = 30_000 gives 30 seconds whatever timeout says.
     */
    private val timeOutMs: Long = timer ?: timeout

    /**
     * A main-looper handler, so the time-out and onShown run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val timeOutRunnable = Runnable {
        // If other code has already dismissed the dialog, both the dismissal and the action are
        // skipped.
        if (isShowing) {
            dismiss()
            timeOutAction?.invoke()
        }
    }

    private var loadingText: TextView? = null
    private var animationView: LottieAnimationView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_loading)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        loadingText = findViewById(R.id.loadingText)
        animationView = findViewById(R.id.animation_view)
        // Applies text given to the constructor or set before this dialog was first created, while
        // the views were still null.
        text?.let { setDialogText(it) }
    }

    override fun show() {
        super.show()
        setLoaderAnimation()
        // Removing before posting makes repeated show calls restart the countdown instead of
        // stacking several time-outs.
        handler.removeCallbacks(timeOutRunnable)
        // A time-out of zero or less disables it.
        if (timeOutMs > 0) {
            handler.postDelayed(timeOutRunnable, timeOutMs)
        }
    }

    override fun dismiss() {
        // Cancelling first means a dismissed dialog never fires its time-out later; the isShowing
        // check makes a second dismiss a no-op.
        handler.removeCallbacks(timeOutRunnable)
        if (isShowing) {
            super.dismiss()
        }
    }

    /**
     * Changes the text under the animation; an empty text hides it.
     */
    fun setDialogText(newText: String) {
        text = newText
        loadingText?.let {
            it.text = newText
            it.visibility = if (newText.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    fun setText(newText: String) = setDialogText(newText)

    /**
     * Shows the running loader again (after [showSavedIcon]).
     */
    fun setLoaderAnimation() {
        animationView?.let {
            it.setImageDrawable(null)
            it.visibility = View.VISIBLE
        }
    }

    /**
     * Replaces the loader with the done mark, and [doneText] as text when given; the request
     * finished, so the time-out no longer applies. [onShown] runs once the mark has been shown
     * for a moment (the screens close the dialog there).
     */
    fun showSavedIcon(doneText: String? = null, onShown: (() -> Unit)? = null) {
        handler.removeCallbacks(timeOutRunnable)
        doneText?.let { setDialogText(it) }
        animationView?.let {
            it.cancelAnimation()
            it.setImageResource(R.drawable.icon_blue_checkmark)
            it.visibility = View.VISIBLE
        }
        // onShown runs SAVED_ICON_MS, one second, later on the main thread.
        onShown?.let { handler.postDelayed({ it() }, SAVED_ICON_MS) }
    }

    companion object {
        private const val DEFAULT_TIMEOUT_MS = 60_000L
        private const val SAVED_ICON_MS = 1_000L
    }
}

/*
 * A counter that animates from one integer to the next, with the current number in one TextView
 * and the incoming number in a second TextView that slides into place. setValue compares the
 * target with the number currently shown to choose the direction. It then moves the old text out
 * by the view's height and brings the new text to zero offset. When the new text's animation ends,
 * the value is copied back into the first TextView and its offset is reset, so that TextView ends
 * up holding the value the next call parses.
 */
package com.aldedex.speedpassplus.widget

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.aldedex.speedpassplus.R
import java.util.Locale

private const val ANIMATION_DURATION = 300L

class CounterTextView : LinearLayout {
    private lateinit var textFirst: TextView
    private lateinit var textSecond: TextView

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.widget_counter_text_view, this)
        textFirst = rootView.findViewById<View>(R.id.textFirst) as TextView
        textSecond = rootView.findViewById<View>(R.id.textSecond) as TextView
        // This runs during construction, before any layout, so height is still 0 here.
        textSecond.translationY = height.toFloat()
        // With textFirst empty, this first writes 0 there and then takes the else branch, because
        // 0 < 0 is false.
        setValue(0)
    }

    fun setValue(desiredValue: Int) {
        // Seeds the shown value on the first call so that the toInt parse below has a number to
        // read.
        if (textFirst.text.isNullOrEmpty()) {
            textFirst.text = String.format(Locale.getDefault(), "%d", desiredValue)
        }

        // For example, if 5 is shown and 8 is requested, this branch runs; a request for 5 or 3
        // takes the else branch, so an equal value also animates downward.
        if (textFirst.text.toString().toInt() < desiredValue) {
            // New value slides in from below while the old one moves up
            textSecond.text = String.format(Locale.getDefault(), "%d", desiredValue)

            textFirst.animate().translationY(-height.toFloat()).setDuration(ANIMATION_DURATION).start()

            textSecond.translationY = textSecond.height.toFloat()
            textSecond.animate()
                .translationY(0f)
                .setDuration(ANIMATION_DURATION)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }

                    // textFirst goes back to offset 0 showing the new value, ready to be parsed
                    // and moved by the next call.
                    override fun onAnimationEnd(animation: Animator) {
                        textFirst.text = String.format(Locale.getDefault(), "%d", desiredValue)
                        textFirst.translationY = 0f
                    }
                })
                .start()
        } else {
            // New value slides in from above while the old one moves down
            textSecond.text = String.format(Locale.getDefault(), "%d", desiredValue)

            textFirst.animate().translationY(height.toFloat()).setDuration(ANIMATION_DURATION).start()

            textSecond.translationY = -textSecond.height.toFloat()
            textSecond.animate()
                .translationY(0f)
                .setDuration(ANIMATION_DURATION)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        textFirst.text = String.format(Locale.getDefault(), "%d", desiredValue)
                        textFirst.translationY = 0f
                    }
                })
                .start()
        }
    }
}

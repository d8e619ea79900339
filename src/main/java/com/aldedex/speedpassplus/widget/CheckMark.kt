/*
 * A compound view that inflates a title and a switch into itself, with the starting title and
 * checked state read from XML attributes or set through its setters. The switch is made
 * unclickable, so taps land on the surrounding container, whose listener toggles the switch. The
 * nested Builder creates an instance in code. init must be called before any other Builder method,
 * because they all use the lateinit view it creates.
 */
package com.aldedex.speedpassplus.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.aldedex.speedpassplus.R

class CheckMark : FrameLayout {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Both are copied out before recycle().
        context.obtainStyledAttributes(attrs, R.styleable.CheckMark, defStyleAttr, 0).run {
            val title = getString(R.styleable.CheckMark_checkMarkTitle)
            val isChecked = getBoolean(R.styleable.CheckMark_checkMarkChecked, false)
            recycle()


            LayoutInflater.from(context).inflate(R.layout.item_check_mark, this@CheckMark, true)

            findViewById<TextView>(R.id.checkMark_title).text = title
            findViewById<Switch>(R.id.checkMark_button).apply {
                this.isChecked = isChecked
                // Turning off clicks on the switch leaves the container as the only tap target, so
                // one tap toggles the switch once.
                isClickable = false
            }

            findViewById<ConstraintLayout>(R.id.checkMark_container).apply {
                isClickable = true
                setOnClickListener {
                    findViewById<Switch>(R.id.checkMark_button).toggle()
                }
            }
        }
    }

    fun setTitle(text: String) {
        findViewById<TextView>(R.id.checkMark_title).text = text
    }

    fun setChecked(checked: Boolean) {
        findViewById<Switch>(R.id.checkMark_button).isChecked = checked
    }

    class Builder {

        private lateinit var checkBox: CheckMark

        /**
         * Calling any other Builder method before this one throws, because checkBox is still
         * uninitialized.
         */
        fun init(context: Context): Builder {
            checkBox = CheckMark(context)
            return this
        }

        fun setTitle(title: String): Builder {
            checkBox.setTitle(title)
            return this
        }

        fun setIsChecked(isChecked: Boolean): Builder {
            checkBox.setChecked(isChecked)

            return this
        }

        fun build(): CheckMark {
            return checkBox
        }

        fun onClick(callback: (isChecked: Boolean) -> Unit): Builder {
            checkBox.findViewById<ConstraintLayout>(R.id.checkMark_container).apply {
                // This replaces the listener set in the constructor, so the toggle happens here
                // and the callback then receives the switch's new isChecked value.
                setOnClickListener {
                    checkBox.findViewById<Switch>(R.id.checkMark_button).apply {
                        toggle()

                        callback(isChecked)
                    }
                }
            }

            return this
        }
    }
}

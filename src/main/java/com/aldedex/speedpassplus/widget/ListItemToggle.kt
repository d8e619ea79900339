/*
 * Builds a settings row of title, optional description and switch, configured from XML attributes
 * at inflation. The switch ignores taps; the container takes clicks and toggles it, so the whole
 * row acts as one control. onCheckListener replaces that click handler with one that also reports
 * the new state, while setChecked and the query methods work on the switch directly.
 */
package com.aldedex.speedpassplus.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.aldedex.speedpassplus.R

class ListItemToggle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    init {
        val attributes =
            context.obtainStyledAttributes(attrs, R.styleable.ListItemToggle, defStyleAttr, 0)
        val title = attributes.getString(R.styleable.ListItemToggle_toggleTitle)
        // Rows default to enabled and unchecked; these locals shadow the view's own isEnabled
        // inside the apply blocks below.
        val isEnabled = attributes.getBoolean(R.styleable.ListItemToggle_toggleIsEnabled, true)
        val isChecked = attributes.getBoolean(R.styleable.ListItemToggle_toggleIsChecked, false)
        val description = attributes.getString(R.styleable.ListItemToggle_toggleDescription)
        attributes.recycle()
        LayoutInflater.from(context).inflate(R.layout.item_list_toggle, this, true)

        findViewById<TextView>(R.id.toggle_title).apply {
            text = title
            setEnabled(isEnabled)
        }

        findViewById<TextView>(R.id.toggle_description).apply {
            if (description.isNullOrEmpty()) visibility = View.GONE
            else text = description
        }

        findViewById<Switch>(R.id.toggle_button).apply {
            setChecked(isChecked)
            // Not clickable, so the switch doesn't consume taps itself; its state changes only
            // through the container's click handler or setChecked.
            isClickable = false
            setEnabled(isEnabled)
        }

        findViewById<ConstraintLayout>(R.id.toggle_container).apply {
            setEnabled(isEnabled)
            setClickable(true)
            setOnClickListener {
                findViewById<Switch>(R.id.toggle_button).toggle()
            }
        }
    }

    fun onCheckListener(callback: (Boolean) -> Unit) {
        findViewById<ConstraintLayout>(R.id.toggle_container).apply {
            // Toggles first, so the callback gets the new state: tapping an unchecked row calls
            // callback(true).
            setOnClickListener {
                this@ListItemToggle.findViewById<Switch>(R.id.toggle_button).toggle()
                callback(this@ListItemToggle.findViewById<Switch>(R.id.toggle_button).isChecked)
            }
        }
    }

    fun setChecked(checked: Boolean) {
        findViewById<Switch>(R.id.toggle_button).apply {
            // Inside apply this resolves to Switch.setChecked, not this method, and no
            // onCheckListener callback runs.
            setChecked(checked)
        }
    }

    fun isItemChecked(): Boolean {
        val switchItem: Switch = findViewById<Switch>(R.id.toggle_button)!!
        return switchItem.isChecked
    }

    fun isItemEnabled(): Boolean {
        val switchItem: Switch = findViewById<Switch>(R.id.toggle_button)!!
        return switchItem.isEnabled

    }
}

/*
 * Cell for a completed fill-up: it inflates its layout, loads the icon SVG into the background
 * without a spinner, and shows the order number. PromotionEarningPointsManager creates it in code;
 * the two-argument constructor serves XML inflation.
 */
package com.pelsania.speedpassplus.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.pelsania.speedpassplus.R
import com.pelsania.speedpassplus.utilities.loadSVG

class PromotionPointsEarnedLayout constructor(
        context: Context,
        orderNumber: Int = 1,
        imageURL: String? = ""): RelativeLayout(context) {
    /**
     * Properties initialize in declaration order before init, so init reads the value passed in.
     */
    var orderNumber = orderNumber
    init {
        inflate(context, R.layout.promotion_points_earned_layout, this)

        val background = findViewById<ImageView>(R.id.background_image)
        // No loader is passed, so the cell shows no spinner while the icon downloads.
        background.loadSVG(imageURL,false)

        val orderNumberLabel = findViewById<TextView>(R.id.order_number_text_view)
        orderNumberLabel.text = this.orderNumber.toString()
    }

    /**
     * The XML constructor runs the primary init with the default orderNumber, so the label is
     * updated after the styled value is stored.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.PromotionPointsToEarnLayout)
        // Styleable index 0, defaulting to 1 like the primary constructor.
        orderNumber = attributes.getInteger(0, 1)
        findViewById<TextView>(R.id.order_number_text_view).text = orderNumber.toString()
        // TypedArray instances are pooled, so this one is released once read.
        attributes.recycle()
    }
}

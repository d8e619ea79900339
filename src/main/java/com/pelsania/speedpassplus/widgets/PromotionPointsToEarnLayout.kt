/*
 * Cell for a fill-up not yet completed: it inflates its layout, loads the background SVG without a
 * spinner, and shows the points per fill-up through the earned_points string plus the order
 * number. The four-argument form is used from code. The two-argument form reads both values from
 * XML attributes.
 */
package com.pelsania.speedpassplus.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.pelsania.speedpassplus.R
import com.pelsania.speedpassplus.utilities.loadSVG

class PromotionPointsToEarnLayout constructor(
        context: Context,
        pointsValue: Int = 100,
        orderNumber: Int = 1,
        imageURL: String? = ""): RelativeLayout(context) {
    /**
     * Declared before init, so the labels filled in init use the passed values.
     */
    var pointsValue = pointsValue
    var orderNumber = orderNumber
    init {
        inflate(context, R.layout.promotion_points_to_earn_layout, this)

        val background = findViewById<ImageView>(R.id.background_image)
        background.loadSVG(imageURL,false)

        val pointsText = findViewById<TextView>(R.id.earned_points_text_view)
        // The points value fills the earned_points format string, for example 100 by default.
        pointsText.text = context.getString(R.string.earned_points, this.pointsValue)

        val orderNumberLabel = findViewById<TextView>(R.id.order_number_text_view)
        orderNumberLabel.text = this.orderNumber.toString()
    }

    /**
     * Both styled values are assigned after init has already filled the labels, so the labels are
     * updated again here.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.PromotionPointsToEarnLayout)
        // Index 1 holds the points (default 100) and index 0 the order number (default 1),
        // matching the primary constructor's defaults.
        pointsValue = attributes.getInteger(1, 100)
        orderNumber = attributes.getInteger(0, 1)
        findViewById<TextView>(R.id.earned_points_text_view).text = context.getString(R.string.earned_points, pointsValue)
        findViewById<TextView>(R.id.order_number_text_view).text = orderNumber.toString()
        // Recycled only after both values and labels are set.
        attributes.recycle()
    }
}

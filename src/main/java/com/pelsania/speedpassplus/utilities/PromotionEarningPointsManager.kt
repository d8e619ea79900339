/*
 * Fills a FlexboxLayout with one cell per fill-up of a promotion, and does all of its work in the
 * constructor. Cells up to the user's completed count are earned cells showing the icon. The
 * remaining cells show the points per fill-up over the icon background. Each cell's flex basis is
 * one over the larger of the fill-up count and three, so a cell never takes more than a third of a
 * row.
 */
package com.pelsania.speedpassplus.utilities

import android.content.Context
import android.view.Gravity
import android.widget.RelativeLayout

import com.pelsania.speedpassplus.lib.models.PromotionV2
import com.pelsania.speedpassplus.widgets.PromotionPointsEarnedLayout
import com.pelsania.speedpassplus.widgets.PromotionPointsToEarnLayout
import com.google.android.flexbox.FlexboxLayout

private const val MAX_ITEMS_PER_ROW = 3

class PromotionEarningPointsManager(view: FlexboxLayout, promotion: PromotionV2) {

    var view = view
    private var context : Context

    init {
        context = view.context
        val currentOrderNumber = promotion.promotionInformation.userProgress.numFillupsCompleted
        val totalOrdersNumber = promotion.promotionInformation.details.maxFillups
        val pointsPerOrder = promotion.promotionInformation.details.numPointsPerFillup
        val iconLabel = promotion.content.detailsScreen?.icon
        val iconLabelBackground = promotion.content.detailsScreen?.iconBackground
        // At least three, so one or two fill-ups still get third-width cells rather than half or
        // full width.
        val minItems = totalOrdersNumber.coerceAtLeast(MAX_ITEMS_PER_ROW)
        // A zero or negative maxFillups adds no cells.
        if(totalOrdersNumber > 0){
            for (index in 1..totalOrdersNumber) {
                lateinit var pointsLayout : RelativeLayout
                // The index is 1-based, so with 2 completed fill-ups, cells 1 and 2 are earned.
                if (currentOrderNumber >= index) {
                    pointsLayout = PromotionPointsEarnedLayout(context,index,iconLabel)
                } else {
                    pointsLayout = PromotionPointsToEarnLayout(context,pointsPerOrder,index,iconLabelBackground)
                }
                view.addView(pointsLayout)
                // The params are read after addView, which gives the child the parent's default
                // layout params, so the cast to FlexboxLayout's type applies.
                val layoutParams = pointsLayout.layoutParams as FlexboxLayout.LayoutParams
                pointsLayout.gravity = Gravity.CENTER
                // Rounds to a whole percent: 7 fill-ups give 100/7 = 14.29, rounded to 14, giving
                // 0.14; 2 fill-ups use 3, so 33.33 becomes 0.33.
                val flexBasis = Math.rint((100f / minItems).toDouble()).toFloat() / 100f
                layoutParams.flexBasisPercent = flexBasis
                // Reassigned so the new basis takes effect on the next layout.
                pointsLayout.layoutParams = layoutParams
            }
        }
    }
}

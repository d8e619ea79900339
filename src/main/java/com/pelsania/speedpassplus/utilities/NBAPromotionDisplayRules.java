/*
 * Builds two promotion messages from string resources: one formats the promotion's amount
 * threshold into its text when an entry is available, the other is fixed text once an entry is
 * earned.
 */
package com.pelsania.speedpassplus.utilities;

import android.content.Context;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.lib.models.NBAPromotion;

/**
 * Small class to help centralize NBA display rules for promotions.
 */

public class NBAPromotionDisplayRules {


    public static String getEntryAvailableMessage(NBAPromotion promotion, Context context) {
        return context.getString(R.string.nba_promotion, promotion.getAmountThreshold());
    }

    public static String getEntryEarnedMessage(Context context) {
        return context.getString(R.string.nba_promotion_with_qualifying_transaction);
    }
}

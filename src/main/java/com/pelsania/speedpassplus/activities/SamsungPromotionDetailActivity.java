/*
 * Shows the discount offer stored in TransactionSession on an InfoScreenActivity. One line gives
 * the offer value. Below it, a vertical layout is added to mContent, and
 * SamsungPromotionLayoutManager fills it from the maximum and used redemption counts.
 */
package com.pelsania.speedpassplus.activities;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.lib.models.SamsungPayDiscount;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.widgets.SamsungPromotionLayoutManager;

/**
 * The phone-wallet discount promotion: one numbered bubble per discounted fill-up, the used ones marked, and how much
 * each saves.
 */
public class SamsungPromotionDetailActivity extends InfoScreenActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText(R.string.payment_card_samsung_pay);
        SamsungPayDiscount discount = TransactionSession.getSamsungPayDiscount();
        // Without a discount object or a maximum count there is nothing to lay out, so only the
        // no-discount line shows.
        if (discount == null || discount.getMaxRedemptionCount() == null) {
            addLine(getString(R.string.authorize_pump_spay_cpg_no_discount));
            return;
        }
        int max = discount.getMaxRedemptionCount();
        // A missing redemption count is treated as zero used. For example, a maximum of 3 with a
        // null count passes 3 and 0 to the layout manager.
        int used = discount.getRedemptionCount() == null ? 0 : discount.getRedemptionCount();
        addLine(getString(R.string.authorize_pump_spay_cpg_discount, String.valueOf(discount.getOfferValue())));
        LinearLayout bubbles = new LinearLayout(this);
        bubbles.setOrientation(LinearLayout.VERTICAL);
        mContent.addView(bubbles);
        new SamsungPromotionLayoutManager(max, used).getLayout(this, bubbles);
    }
}

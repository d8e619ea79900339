package com.pelsania.speedpassplus.activities;

import android.os.Bundle;

import com.google.android.flexbox.FlexboxLayout;
import com.pelsania.speedpassplus.lib.models.PromotionContentDetailsScreen;
import com.pelsania.speedpassplus.lib.models.PromotionV2;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.utilities.PromotionEarningPointsManager;

import java.util.List;

/**
 * One promotion of the home slider ("extra.promotion.index" in the session's promotion list): its heading and
 * message, the user's progress as one mark per fill-up (earned or still to earn), and when it ends.
 */
public class PromotionDetailsActivity extends InfoScreenActivity {

    public static final String EXTRA_PROMOTION_INDEX = "extra.promotion.index";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int index = getIntent().getIntExtra(EXTRA_PROMOTION_INDEX, -1);
        List<PromotionV2> promotions = TransactionSession.getPromotionsList();
        if (promotions == null || index < 0 || index >= promotions.size()) {
            finish();
            return;
        }
        PromotionV2 promotion = promotions.get(index);
        PromotionContentDetailsScreen details = promotion.getContent().getDetailsScreen();
        mTitle.setText(details != null && details.getHeading() != null ? details.getHeading()
                : promotion.getContent().getHomeScreen().getHeading());
        addLine(details != null && details.getMessage() != null ? details.getMessage()
                : promotion.getContent().getHomeScreen().getMessage());
        FlexboxLayout progress = new FlexboxLayout(this);
        progress.setFlexWrap(com.google.android.flexbox.FlexWrap.WRAP);
        mContent.addView(progress);
        new PromotionEarningPointsManager(progress, promotion);
        if (promotion.getPromotionInformation().getEarnCriteria() != null
                && promotion.getPromotionInformation().getEarnCriteria().getEarnEndDate() != null) {
            addLine(promotion.getPromotionInformation().getEarnCriteria().getEarnEndDate());
        }
    }
}

/*
 * Shows how far the user has got with a promotion discount, using the discount held in
 * TransactionSession. onCreate binds the views and the sharing button and applies fonts; onResume
 * reads the current discount each time the screen returns and, if there is one, sets the progress
 * message and rebuilds the redemption bubbles through CPGPromotionLayoutManager. The views must be
 * bound in onCreate before onResume uses them. Both the home button and the back key return to
 * HomeActivity and finish this screen.
 */
package com.pelsania.speedpassplus.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.lib.models.CPGDiscount;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.utilities.SocialSharing;
import com.pelsania.speedpassplus.utilities.Utilities;
import com.pelsania.speedpassplus.widgets.CPGPromotionLayoutManager;

/**
 * Displays the promotion page no matter if the discount is active or not
 */
public class CPGPromotionDetailsActivity extends SppBaseActivity {

	private TextView mPromotionMessage;
	private LinearLayout mDiscountsMainLayout;

	private Button mHome;
	private TextView mScreenTitle;
	private TextView aboutPromotion;
	private View socialSharingButton;
	private ViewFlipper mStatesFlipper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cpg_promotion_detail);
		// The view returned here is kept so that displayDiscountBubbles can show or hide it once
		// the redemption count is known.
		socialSharingButton = SocialSharing.init(this);

		mHome = findViewById(R.id.label_home);
		mScreenTitle = findViewById(R.id.cpg_promotion_details_title);
		mDiscountsMainLayout = findViewById(R.id.discountsMainLayout);
		mStatesFlipper = findViewById(R.id.statesFlipper);
		mPromotionMessage = findViewById(R.id.promotionMessage);
		aboutPromotion = findViewById(R.id.about_link);

		applyFonts();
	}

	private void displayDiscountBubbles(LinearLayout layout, CPGDiscount discount, Context context) {
		// Clearing first matters because this runs on every resume; without it each return to the
		// screen would add another set of bubbles.
		mDiscountsMainLayout.removeAllViews();
		CPGPromotionLayoutManager strategy;
		strategy = new CPGPromotionLayoutManager(discount.getMaxRedemptionCount(), discount.getRedemptionCount(), discount.getOfferValue());
		strategy.getLayout(this, mDiscountsMainLayout);

		// Sharing is offered only after at least one redemption; with no redemptions yet there is
		// nothing to share. A null count counts as no redemptions, as in the layout manager.
		if (discount.getRedemptionCount() == null || discount.getRedemptionCount() == 0) {
			socialSharingButton.setVisibility(View.GONE);
		} else {
			socialSharingButton.setVisibility(View.VISIBLE);
		}
	}


	/** Event triggered when coming back to this Activity */
	@Override
	protected void onResume() {
		super.onResume();
		// The discount is read again on every resume, so a redemption recorded elsewhere shows up
		// when the user comes back; a null discount leaves whatever was shown before.
		CPGDiscount discount = TransactionSession.getCPGDiscount();
		refreshDiscountStatus(discount);
	}

	private void refreshDiscountStatus(CPGDiscount discount) {
		if (discount != null) {
			setPromotionMessage(discount, mPromotionMessage, this);
			displayDiscountBubbles((LinearLayout) findViewById(R.id.discountsMainLayout), discount, this);
		}
	}

	private void setPromotionMessage(CPGDiscount discount, TextView promotionMsgTextView, Context context) {
		// If any of the three values is null, no message is set and the text view keeps its
		// existing content.
		if (discount.getOfferValue() != null && discount.getRedemptionCount() != null && discount.getMaxRedemptionCount() != null) {
			// The cases are checked in order; with a max of 5, count 5 gives the ended message,
			// count 0 the start message, count 4 leaves 1 for the last message, and count 2 shows
			// 3 remaining.
			if(discount.getRedemptionCount()>=discount.getMaxRedemptionCount()){
				promotionMsgTextView.setText(context.getResources().getString(R.string.cpg_promotion_details_ended_message,
						discount.getOfferValue(),discount.getMaxRedemptionCount()));
			} else {
				Integer remaining = discount.getMaxRedemptionCount() - discount.getRedemptionCount();
				// Testing zero before remaining means a max of 1 with count 0 shows the start
				// message, not the last one.
				if (discount.getRedemptionCount().equals(0)) {
					promotionMsgTextView.setText(context.getResources().getString(R.string.cpg_promotion_details_start_message,
							discount.getOfferValue(),discount.getMaxRedemptionCount()));
				} else if (remaining.equals(1)) {
					promotionMsgTextView.setText(context.getResources().getString(R.string.cpg_promotion_details_last_message,
							discount.getOfferValue()));
				} else {
					promotionMsgTextView.setText(context.getResources().getString(R.string.cpg_promotion_details_progress_message,
							discount.getOfferValue(),remaining));
				}
			}
		}
	}

	public void btn_about(View view) {
		Utilities.displayWebView(this, getResources().getString(R.string.CPGProgURL));
	}

	public void btn_home(View view) {
		Intent intent = new Intent(this, HomeActivity.class);
		// With CLEAR_TOP, if HomeActivity is already in the back stack, the activities above it
		// are removed rather than a second home screen being stacked.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent(this, HomeActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

	private void applyFonts() {
		mHome.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
		mScreenTitle.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.TITLE_FONT));
		mPromotionMessage.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.SUBTITLE_FONT));
		aboutPromotion.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.BUTTON_FONT));
	}
}

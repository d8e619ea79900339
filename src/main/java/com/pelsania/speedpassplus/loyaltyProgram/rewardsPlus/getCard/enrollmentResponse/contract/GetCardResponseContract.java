/*
 * Interface for a screen that fills in its own views: each method receives a title, icon, button
 * or description view for the implementer to set up.
 */
package com.pelsania.speedpassplus.loyaltyProgram.rewardsPlus.getCard.enrollmentResponse.contract;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public interface GetCardResponseContract {
    void setMainTitle(TextView mainTitleTextView);

    void setTopIcon(ImageView topIconImageView);

    void setButtonText(Button buttonText);

    void setButtonClickedAction(Button buttonClickedAction);

    void setDescription(TextView descriptionTextView);
}

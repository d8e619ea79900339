/*
 * Implemented by each programme and handed out by LoyaltyProgramsFactory, so screens call these
 * methods without checking which programme is active.
 */
package com.pelsania.speedpassplus.common;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TabHost;

import com.pelsania.speedpassplus.lib.common.RequestType;
import com.pelsania.speedpassplus.lib.models.LoyaltyCard;

import java.util.List;

/**
 * A loyalty programme the app works with (the partner points programme or Rewards+): what the home screen, the
 * account tabs and the pump authorisation show of it, and its flows (add a card, redeem, promotions).
 */
public interface ILoyaltyProgram {

    boolean showLoyaltyIconOnHomeScreen();

    boolean showLoyaltyTab();

    boolean showPromotions();

    boolean showPlentiPointsHistory();

    boolean checkLoyaltySupport();

    boolean loyaltyUnAvailable();

    boolean enableOrientation(Context context);

    void callLoyaltyFlow();

    /**
     * The overload with flowSource lets the caller say where the flow was started from.
     */
    void callLoyaltyFlow(String flowSource);

    void addLoyaltyCard();

    void addLoyaltyCards(ViewGroup parent, List<LoyaltyCard> loyaltyCards);

    Activity getAddLoyaltyActivity();

    LoyaltyPanel getLoyaltyPanelData();

    LoyaltyPanel getPromotionStatus();

    /**
     * Returns the class of the screen, not an instance.
     */
    Class getActivityNextToCarwash();

    void initialiseLoyaltyOnAuthorizetion();

    void onLoyaltySelection();

    void setMyAccountSettingTabs(TabHost host);

    /**
     * Two separate request types: one for the promotion state, one for the list of promotions.
     */
    RequestType getPromotionStateRequestType();

    RequestType getPromotionsRequestType();

    /**
     * A boxed Boolean: a null from an implementation would throw wherever a caller unboxes it.
     */
    Boolean checkPromotions();

    void setHomeRightPanel();

    void checkLoyaltyOnAuthorizePumpReturnCode();
}

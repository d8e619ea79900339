/*
 * Builds a card tile for the business screens, handing the label and brand image to the app-wide
 * UIUtility of the same name, hence the fully qualified calls.
 */
package com.pelsania.speedpassplus.business;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.pelsania.speedpassplus.lib.models.PaymentCard;

/**
 * Views of a card for the business screens.
 */
public final class UIUtility {

    private UIUtility() {
    }

    /**
     * The card as a plain tile: its brand mark and masked number (with the gift-card balance when withInfo), sized
     * to its container.
     */
    public static View getCardViewWithoutInfo(Activity activity, PaymentCard card, ViewGroup container, boolean withInfo) {
        // Brand text, then " *" and the last four digits: a card ending 1234 gives the brand text
        // followed by " *1234".
        String label = com.pelsania.speedpassplus.lib.utilities.Utilities.getPaymentString(activity, card.getCardType())
                + " *" + card.getLast4digit();
        if (withInfo && card.getGiftCardAmount() != null) {
            label += "<br/>" + card.getGiftCardAmount();
        }
        // A null card type is looked up as the empty string for the brand image.
        View view = com.pelsania.speedpassplus.utilities.UIUtility.createCardWithLabel(activity, label,
                com.pelsania.speedpassplus.utilities.UIUtility.getCorrespondingPaymentMethodBrandImageId(
                        card.getCardType() == null ? "" : card.getCardType()));
        // Fills the container's width and wraps its height, replacing whatever layout the created
        // view had.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }
}

/*
 * Loads the discount cards through PaymentImplementation and presents them on a screen through the
 * IDiscountProgram callbacks. The static getDiscountCards only reports that the request has ended.
 * init reads TransactionSession.defaultDiscountCard and lstCarWashCards and makes no request of
 * its own. An instance holds the activity that opens AccountActivity, and onDestroy should be
 * called when that activity ends, to release it.
 */
package com.pelsania.speedpassplus.business;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.activities.AccountActivity;
import com.pelsania.speedpassplus.activities.UsePlentiActivity;
import com.pelsania.speedpassplus.lib.common.RequestType;
import com.pelsania.speedpassplus.lib.common.ServiceResponse;
import com.pelsania.speedpassplus.lib.models.Card;
import com.pelsania.speedpassplus.lib.models.DiscountCard;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.lib.payment.PaymentImplementation;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * The prepaid discount cards (fuel discount and car wash) of the user: loads them, and gives the pump authorisation
 * screen the discount line (value of the default card, tap to manage the cards) and the car-wash note.
 */
public class DiscountProgram {

    /** The pump authorisation screen as the discount cards see it. */
    public interface IDiscountProgram {
        /**
         * value is the formatted balance, or empty when the balance is null. action opens the
         * wallet tab of the account screen.
         */
        void setDiscountValueAndAction(String value, View.OnClickListener action, Card defaultCard);

        void setCarWashDiscountAvailability(int resourceId);

        void hideCarWashDiscountAvailability();
    }

    /**
     * Used by the discount line's tap action to open the account screen; onDestroy sets it to
     * null.
     */
    private Activity mActivity;

    public DiscountProgram(Activity activity) {
        mActivity = activity;
    }

    /** Loads the user's discount cards into the session, then runs onDone on the UI thread (also on failure). */
    public static void getDiscountCards(final Activity activity, final Runnable onDone) {
        JSONObject params = new JSONObject();
        try {
            params.put("sessionToken", TransactionSession.sessionToken);
            params.put("dataCenter", TransactionSession.dataCenter);
            params.put("language_locale", activity.getString(R.string.language));
            params.put("residency", activity.getString(R.string.residency));
        } catch (JSONException e) {
            LogUtility.error("getDiscountCards", e);
        }
        // Success and failure end the same way: onDone learns only that the request is over, not
        // whether it worked.
        new PaymentImplementation().getDiscountCards(RequestType.GET_DISCOUNT_CARDS, params, activity, new ServiceResponse() {
            @Override
            public void onSuccess() {
                finish();
            }

            @Override
            public void onFailure(String error) {
                finish();
            }

            private void finish() {
                if (onDone != null) {
                    // runOnUiThread runs onDone at once when already on the UI thread and posts it
                    // otherwise. A null onDone is skipped.
                    activity.runOnUiThread(onDone);
                }
            }
        });
    }

    /** Shows the default discount card on the screen, or the car-wash note when the user has car-wash cards only. */
    public void init(final IDiscountProgram screen) {
        DiscountCard card = TransactionSession.defaultDiscountCard;
        if (card != null) {
            // A null balance gives an empty value. Otherwise the balance is formatted as US
            // currency, so 5.5 becomes "$5.50".
            String value = card.getCardBalance() == null ? ""
                    : NumberFormat.getCurrencyInstance(Locale.US).format(card.getCardBalance());
            // Tapping the discount line opens AccountActivity with WALLET_TAB_EXTRA set to true.
            screen.setDiscountValueAndAction(value, v -> mActivity.startActivity(new Intent(mActivity, AccountActivity.class).putExtra(AccountActivity.WALLET_TAB_EXTRA, true)), card);
        }
        // The car-wash note depends only on lstCarWashCards and not on the default card, so the
        // discount line and the note can both show.
        if (showDetailsOnNoCarWash()) {
            screen.setCarWashDiscountAvailability(R.string.exxon_common_fuel_discount_cards);
        } else {
            screen.hideCarWashDiscountAvailability();
        }
    }

    /** Opens the choice of loyalty card for this fill-up. */
    public void startNoLoyaltyCard(Activity activity) {
        activity.startActivity(new Intent(activity, UsePlentiActivity.class));
    }

    /** Whether the station has no car wash to sell but the user holds car-wash cards, so the screen explains. */
    public boolean showDetailsOnNoCarWash() {
        // Rests only on the session's car-wash card list: a null or empty list gives false, and
        // any card gives true.
        return TransactionSession.lstCarWashCards != null && !TransactionSession.lstCarWashCards.isEmpty();
    }

    public void onDestroy() {
        // Drops the activity so that this object no longer holds on to it after the screen ends.
        mActivity = null;
    }
}

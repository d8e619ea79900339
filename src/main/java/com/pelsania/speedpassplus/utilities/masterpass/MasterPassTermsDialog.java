/*
 * Builds an agree/cancel alert after a Masterpass checkout. On agree, it sends an onboarding
 * request carrying the session token, the data center and the checkout's transaction id. The
 * caller must pass the activity, the response and the callback through setContext before showing
 * it, since both the dialog and the request read those fields. A loading spinner covers the
 * request. Success runs the callback and failure shows a generic error dialog, while Cancel only
 * closes the alert.
 */
package com.pelsania.speedpassplus.utilities.masterpass;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.common.Spinner;
import com.pelsania.speedpassplus.lib.common.Constants;
import com.pelsania.speedpassplus.lib.common.RequestType;
import com.pelsania.speedpassplus.lib.models.PaymentCard;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.lib.payment.MasterPassOnboardingResponse;
import com.pelsania.speedpassplus.lib.payment.PaymentImplementation;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.lib.utilities.Utilities;
import com.pelsania.speedpassplus.utilities.DialogUtility;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shown after a Masterpass checkout: the user agrees that the card chosen in the wallet is added
 * to the payment methods. Agree onboards the card on the server with the checkout's transaction
 * id, then runs the callback given to {@link #setContext}.
 */
public class MasterPassTermsDialog extends DialogFragment {

    private Activity activity;
    private String checkoutResponse;
    private Runnable onCardAdded;

    public static MasterPassTermsDialog getInstance() {
        return new MasterPassTermsDialog();
    }

    public void setContext(Activity activity, String checkoutResponse, Runnable onCardAdded) {
        this.activity = activity;
        this.checkoutResponse = checkoutResponse;
        this.onCardAdded = onCardAdded;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.native_add_payment_masterpass_terms_title)
                .setMessage(R.string.master_pass_dialog_message)
                .setPositiveButton(R.string.agree, (dialog, which) -> addCard())
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    /**
     * Each request gets a fresh correlation id and client request id. If a put fails, the
     * exception is logged and the request is still sent with the keys put before it.
     */
    private void addCard() {
        JSONObject params = new JSONObject();
        try {
            params.put("sessionToken", TransactionSession.sessionToken);
            params.put("dataCenter", TransactionSession.dataCenter);
            params.put("correlationId", Utilities.generateCorrelationID());
            params.put(Constants.MasterPassKeys.TransactionID, checkoutResponse);
            params.put(Constants.MasterPassKeys.CLIENT_REQUEST_ID, Utilities.generateRequestId());
        } catch (JSONException e) {
            LogUtility.error("Masterpass onboarding", e);
        }
        // Copied to locals so the response callbacks keep the values from the moment Agree was
        // pressed, whatever later happens to the fragment's fields.
        final Activity activity = this.activity;
        final Runnable onCardAdded = this.onCardAdded;
        // Shown before the request starts; both outcomes below dismiss it, so the spinner ends
        // hidden whichever way the server answers.
        Spinner.showSpinner(activity);
        new PaymentImplementation(RequestType.ONBOARD_MASTERPASS, params, activity, new MasterPassOnboardingResponse() {
            @Override
            public void onSuccess(PaymentCard card) {
                Spinner.dismissSpinner();
                onCardAdded.run();
            }

            @Override
            public void onFailure(String responseText) {
                Spinner.dismissSpinner();
                // The server's response text is not shown; the user sees only the generic message.
                DialogUtility.createErrorDialog(activity, activity.getString(R.string.generic_error_message));
            }
        });
    }
}

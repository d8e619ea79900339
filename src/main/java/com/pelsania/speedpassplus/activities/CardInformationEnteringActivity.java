package com.pelsania.speedpassplus.activities;

import android.os.Bundle;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model.Account;
import com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model.BillingAddress;
import com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model.CardToken;
import com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model.Credit;
import com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model.ExpiryDate;
import com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model.GetNonceParameters;
import com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model.GetNonceResponseObject;
import com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model.GetTokenResponseObject;
import com.aldedex.speedpassplus.util.ExtensionsKt;
import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.common.Spinner;
import com.pelsania.speedpassplus.lib.common.ResponseCode;
import com.pelsania.speedpassplus.lib.model.repository.FdcDataRepository;
import com.pelsania.speedpassplus.lib.model.repository.callback.GetNonceCallback;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.lib.payment.GetTokenListener;
import com.pelsania.speedpassplus.lib.payment.NativePaymentImplementation;
import com.pelsania.speedpassplus.lib.payment.VaultCardListener;
import com.pelsania.speedpassplus.lib.payment.VaultCardResponseObject;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.utilities.DialogUtility;

import java.net.URL;

/**
 * Entering a credit or debit card natively: number, expiry, security code and ZIP code. The card is stored in three
 * steps: a gateway token and key from the backend (getToken), a nonce from the gateway for the card details
 * encrypted with that key, then the vault (vaultCard). Started with "CameraScan", the number field asks for the
 * camera's help first where the device offers it; the details are typed either way.
 */
public class CardInformationEnteringActivity extends SppBaseActivity {

    private EditText mNumber;
    private EditText mExpiry;
    private EditText mCsc;
    private EditText mZip;
    private TextView mError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        ScrollView scroll = new ScrollView(this);
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        form.setPadding(padding, padding, padding, padding);
        scroll.addView(form);
        setContentView(scroll);
        TextView title = new TextView(this);
        title.setText(R.string.add_card);
        title.setTextSize(22);
        title.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.TITLE_FONT));
        form.addView(title);
        mNumber = field(form, R.string.rewards_card_number_hint, InputType.TYPE_CLASS_NUMBER);
        mExpiry = field(form, R.string.card_update_expiry_hint, InputType.TYPE_CLASS_NUMBER);
        mExpiry.addTextChangedListener(new com.pelsania.speedpassplus.utilities.ExpiryDateTextWatcher(mExpiry));
        mCsc = field(form, R.string.card_update_csc_hint, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        mZip = field(form, R.string.rewards_postal_code_hint, InputType.TYPE_CLASS_NUMBER);
        mError = new TextView(this);
        mError.setTextColor(0xFFD32F2F);
        form.addView(mError);
        Button add = new Button(this);
        add.setText(R.string.add_card);
        add.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.BUTTON_FONT));
        add.setOnClickListener(v -> submit());
        form.addView(add);
        if (getIntent().getBooleanExtra("CameraScan", false)) {
            mNumber.requestFocus();
        }
    }

    private EditText field(LinearLayout form, int hint, int inputType) {
        EditText field = new EditText(this);
        field.setHint(hint);
        field.setInputType(inputType);
        field.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.EDITTEXT_FONT));
        form.addView(field, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return field;
    }

    private static String text(EditText field) {
        return field.getText() == null ? "" : field.getText().toString().trim();
    }

    private void submit() {
        mError.setText(null);
        final String number = text(mNumber).replace(" ", "");
        final String expiry = text(mExpiry);
        final String csc = text(mCsc);
        if (number.length() < 13 || !number.matches("\\d+")) {
            mError.setText(R.string.invalid_card_number);
            return;
        }
        if (!expiry.matches("\\d{2}/\\d{2}")) {
            mError.setText(R.string.invalid_expiry_date);
            return;
        }
        if (!csc.matches("\\d{3,4}")) {
            mError.setText(R.string.card_update_csc_hint);
            return;
        }
        Spinner.showSpinner(this);
        final NativePaymentImplementation payments = new NativePaymentImplementation();
        payments.getToken(this, new GetTokenListener() {
            @Override
            public void onSuccess(GetTokenResponseObject tokenResponse) {
                requestNonce(payments, tokenResponse.getData(), number, expiry, csc, text(mZip));
            }

            @Override
            public void onFailure(ResponseCode responseCode) {
                fail(responseCode);
            }
        });
    }

    private void requestNonce(final NativePaymentImplementation payments, final CardToken token, String number,
                              String expiry, String csc, String zip) {
        try {
            String key = token.getPublicKey();
            String[] monthYear = expiry.split("/");
            Credit credit = new Credit(encrypted(number, key), null, new BillingAddress(zip.isEmpty() ? null : zip),
                    new ExpiryDate(encrypted(monthYear[0], key), encrypted(monthYear[1], key)), encrypted(csc, key));
            GetNonceParameters parameters = new GetNonceParameters();
            parameters.setAccount(new Account("CREDIT", credit));
            parameters.setFdCustomerId(TransactionSession.cuid);
            URL url = new URL(token.getUrl());
            new FdcDataRepository(token.getApiKey()).getNonce(token.getUrl(), token.getOAuthToken(), url, parameters,
                    new GetNonceCallback() {
                        @Override
                        public void onSuccess(GetNonceResponseObject nonce) {
                            vault(payments, nonce, token.getOAuthToken());
                        }

                        @Override
                        public void onFailure() {
                            fail(null);
                        }
                    });
        } catch (Exception e) {
            LogUtility.error(getTag(), e);
            fail(null);
        }
    }

    /** A card field as the gateway takes it: encrypted with its key and marked ENC_[...]. */
    private static String encrypted(String value, String publicKey) {
        if (publicKey == null) {
            return value;
        }
        return "ENC_[" + ExtensionsKt.encryptDataRSA(value, publicKey) + "]";
    }

    private void vault(NativePaymentImplementation payments, GetNonceResponseObject nonce, String oAuthToken) {
        payments.vaultCard(this, nonce, oAuthToken, new VaultCardListener() {
            @Override
            public void onSuccess(VaultCardResponseObject response) {
                runOnUiThread(() -> {
                    Spinner.dismissSpinner();
                    setResult(RESULT_OK);
                    finish();
                });
            }

            @Override
            public void onFailure(ResponseCode responseCode) {
                fail(responseCode);
            }
        });
    }

    private void fail(ResponseCode responseCode) {
        runOnUiThread(() -> {
            Spinner.dismissSpinner();
            DialogUtility.showAlertDialog(this, responseCode == null ? null : responseCode.toString());
        });
    }
}

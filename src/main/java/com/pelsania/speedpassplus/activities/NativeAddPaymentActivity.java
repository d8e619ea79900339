/*
 * Screen for adding a payment method, with rows for smart card, checking account and credit/debit
 * card, plus Masterpass and Samsung Pay buttons. A tap on the three rows or on Masterpass first
 * goes through a server-side add-payment security check using the session token. The chosen action
 * runs only after that check succeeds, and error codes 1028 and 1029 produce limit dialogs
 * instead. Samsung Pay status is re-read on each resume and stored in TransactionSession, which
 * then decides both whether the button shows and what its tap does. The activity registers with
 * the Masterpass coordinator on resume and unregisters on destroy, so checkout results arrive
 * through onSDKCheckoutComplete and onSDKCheckoutError.
 */
package com.pelsania.speedpassplus.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.business.Payment;
import com.pelsania.speedpassplus.common.Spinner;
import com.pelsania.speedpassplus.lib.common.RequestType;
import com.pelsania.speedpassplus.lib.common.ServiceResponse;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.lib.payment.NativePaymentImplementation;
import com.pelsania.speedpassplus.lib.samsungpay.SamsungPayImplementation;
import com.pelsania.speedpassplus.lib.samsungpay.SamsungPayStatus;
import com.pelsania.speedpassplus.lib.samsungpay.SamsungPayStatusResponse;
import com.pelsania.speedpassplus.utilities.DialogUtility;
import com.pelsania.speedpassplus.utilities.masterpass.AddCardConfirmationDialog;
import com.pelsania.speedpassplus.utilities.masterpass.CheckoutListener;
import com.pelsania.speedpassplus.utilities.masterpass.InitializeSdkUseCase;
import com.pelsania.speedpassplus.utilities.masterpass.MasterPassTermsDialog;
import com.pelsania.speedpassplus.utilities.masterpass.MasterpassSdkCoordinator;
import com.pelsania.speedpassplus.utilities.masterpass.MasterpassSdkInterface;
import com.sylatix.mp.checkout.MasterpassError;

import org.json.JSONObject;

public class NativeAddPaymentActivity extends SppBaseActivity implements CheckoutListener {
    LinearLayout addPelsaNiaSmartCard, addCheckingAccount, addCreditCard;
    /**
     * samsungPayButton is shown or hidden by setSamsungPayButtonVisibility, based on the status
     * held in TransactionSession.
     */
    ImageButton masterPassButton, samsungPayButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_native_add_payment);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so the button reflects the current status after the user
        // returns from the Samsung Pay app or its store page.
        checkSamsungPayStatus();
        MasterpassSdkCoordinator.getInstance(this).addCheckoutListener(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy undoes the registration made in onResume, so the
        // coordinator no longer calls back into this finished screen.
        MasterpassSdkCoordinator.getInstance(this).removeCheckoutListener(this);
        super.onDestroy();
    }


    /**
     * Initializes the Masterpass SDK and, only on success, opens checkout through launchCheckout.
     * It is reached from the Masterpass button after the security check passes.
     */
    public void initializeMasterpassMerchant(final Context context) {
        InitializeSdkUseCase.initializeSdk(context, new MasterpassSdkInterface.GetFromMasterpassSdk() {
            @Override
            public void sdkResponseError(String description) {

            }

            @Override
            public void sdkResponseSuccess() {
              launchCheckout();
            }
        });
    }

    private void checkSamsungPayStatus() {
        Spinner.showSpinner(this);
        // The callback settles the button state: onSuccess marks the session Ready and onFailure
        // stores the reported status. Both paths dismiss the spinner shown just above.
        new SamsungPayImplementation().getSamsungPayStatus(this, new SamsungPayStatusResponse() {
            @Override
            public void onSuccess() {
                if (TransactionSession.getSamsungPayStatus() != SamsungPayStatus.Ready) {
                    finish();
                }
                TransactionSession.setSamsungPayStatus(SamsungPayStatus.Ready);
                setSamsungPayButtonVisibility();
                Spinner.dismissSpinner();
            }

            @Override
            public void onFailure(SamsungPayStatus samsungPayStatus) {
                TransactionSession.setSamsungPayStatus(samsungPayStatus);
                setSamsungPayButtonVisibility();
                Spinner.dismissSpinner();
            }
        });
    }

    /**
     * The button shows only for statuses other than Ready, NotSupported and Unknown, such as
     * SetupNotCompleted, where the user still has an action to take. For example, Ready hides it.
     */
    private void setSamsungPayButtonVisibility() {
        if (TransactionSession.getSamsungPayStatus() != SamsungPayStatus.Ready
                && TransactionSession.getSamsungPayStatus() != SamsungPayStatus.NotSupported
                && TransactionSession.getSamsungPayStatus() != SamsungPayStatus.Unknown) {
            samsungPayButton.setVisibility(View.VISIBLE);
        } else {
            samsungPayButton.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        addPelsaNiaSmartCard = findViewById(R.id.native_add_payment_exxon_smartcard_layout);
        addCheckingAccount = findViewById(R.id.native_add_payment_checking_account_layout);
        masterPassButton = findViewById(R.id.native_add_payment_masterpass_button);
        samsungPayButton = findViewById(R.id.native_add_payment_samsung_pay_button);
        addCreditCard = findViewById(R.id.native_add_payment_credit_debit_layout);

        // The smart card and checking account rows both lead to the same webview flow in
        // onAddEMSCorACHClick, each behind the security check.
        addPelsaNiaSmartCard.setOnClickListener(view -> checkAddPaymentAvailability(this::onAddEMSCorACHClick));

        addCheckingAccount.setOnClickListener(view -> checkAddPaymentAvailability(this::onAddEMSCorACHClick));

        addCreditCard.setOnClickListener(view -> checkAddPaymentAvailability(this::onAddCreditDebitClick));

        masterPassButton.setOnClickListener(view -> {
            checkAddPaymentAvailability(() -> this.initializeMasterpassMerchant(this));
        });

        // This tap has no security check. SetupNotCompleted starts activation through the Samsung
        // Pay SDK, and any other visible status sends the user to the Samsung Pay app or its store
        // listing.
        samsungPayButton.setOnClickListener(view -> {
            if (TransactionSession.getSamsungPayStatus() == SamsungPayStatus.SetupNotCompleted) {
                setupSPay();
            } else {
                redirectToSPayUpdate();
            }
        });
    }
    /**
     * Asks the coordinator to start Masterpass checkout. The outcome comes back later through the
     * CheckoutListener methods rather than this callback, so its success method has nothing to do.
     */
    public void launchCheckout() {
        MasterpassSdkCoordinator.getInstance(this).onMasterpassClicked(new MasterpassSdkInterface.GetFromMasterpassSdk() {
            @Override public void sdkResponseSuccess() { }

            @Override
            public void sdkResponseError(String description) {
                Toast.makeText(NativeAddPaymentActivity.this, "Masterpass not Initialized : " + "error", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Takes a View so it can serve as a layout click handler, and behaves like the back key.
     */
    public void onCancelClickNative(View button) {
        NativeAddPaymentActivity.this.onBackPressed();
    }

    /**
     * Payment chooses which webview-based add-payment activity to use, and only the class of the
     * returned instance is used, to build an explicit intent. The extra marks the flow as started
     * from manage/add payment, and request code 101 is matched in onActivityResult.
     */
    public void onAddEMSCorACHClick() {
        Spinner.showSpinner(this);
        Activity nextActivity = new Payment(NativeAddPaymentActivity.this).addWebviewPayment();
        Intent intent = new Intent(getApplicationContext(), nextActivity.getClass());
        intent.putExtra(AddPaymentActivity.addPaymentFrom, AddPaymentActivity.WhereAddPayementFrom.MANAGE_ADD_PAYMENT.toString());
        Spinner.dismissSpinner();
        startActivityForResult(intent, 101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_CANCELED from the 101 flow closes this screen too,
        // returning the user to the screen before it.
        if (resultCode != RESULT_CANCELED && requestCode == 101) {
            finish();
        }
    }
    private void setupSPay() {
        try {
            // If activation throws, an alert dialog is shown instead of letting the exception
            // leave the click handler.
            new SamsungPayImplementation().activateSamsungPay(this);
        } catch (Exception e) {
            DialogUtility.showAlertDialog(this, null);
        }
    }

    private void redirectToSPayUpdate() {
        final String spayPkgName = "com.samsung.android.spay";
        // Opens the installed Samsung Pay app when the package manager has a launch intent for it,
        // and otherwise falls back to a market URI for its store listing. NEW_TASK makes the other
        // app run in its own task.
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(spayPkgName);
        if (launchIntent == null) {
            launchIntent = new Intent(Intent.ACTION_VIEW);
            launchIntent.setData(Uri.parse("market://details?id=" + spayPkgName));
        }
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(launchIntent);
    }
    public void onAddCreditDebitClick() {
        startActivity(new Intent(this, NativeAddDebitCreditActivity.class));
    }
    @Override
    public void onSDKCheckoutComplete(String checkoutResponse) {
        // A completed checkout is not added directly; it first goes through the Masterpass terms
        // dialog.
        createMasterPassTermsDialog(checkoutResponse);
    }

    @Override
    public void onSDKCheckoutError(MasterpassError masterpassError) {
        Toast.makeText(this, "onSDKCheckoutError :" + masterpassError.message(), Toast.LENGTH_SHORT).show();
    }
    /**
     * Shows the Masterpass terms dialog with the checkout response. The callback it is given opens
     * the add-card confirmation dialog, and both dialogs are shown on the framework fragment
     * manager.
     */
    public void createMasterPassTermsDialog(final String checkoutResponse) {
        MasterPassTermsDialog masterPassDialog = MasterPassTermsDialog.getInstance();
        masterPassDialog.setContext(NativeAddPaymentActivity.this, checkoutResponse, () -> {
            AddCardConfirmationDialog addCardDialog = AddCardConfirmationDialog.getInstance();
            addCardDialog.setup(NativeAddPaymentActivity.this, null);
            addCardDialog.show(getFragmentManager(), "AddCard");
        });
        masterPassDialog.show(getFragmentManager(), "Masterpass");
    }

    /**
     * postAction runs only after the server accepts the check, and passing null makes this a bare
     * check. The request body is a JSON object with a single sessionToken entry.
     */
    public void checkAddPaymentAvailability(@Nullable Runnable postAction) {
        NativePaymentImplementation nativePaymentImplementation = new NativePaymentImplementation();
        nativePaymentImplementation.checkAddCardSecurity(NativeAddPaymentActivity.this, RequestType.ADD_PAYMENT_SECURITY_CHECK, new JSONObject(java.util.Collections.singletonMap("sessionToken", TransactionSession.sessionToken)), new ServiceResponse() {
            @Override
            public void onSuccess() {
                // The spinner is dismissed first on both paths, so a spinner left up by the caller
                // never outlives the check.
                Spinner.dismissSpinner();
                if (postAction != null) {
                    postAction.run();
                }
            }

            @Override
            public void onFailure(String errorCode) {
                // Codes other than 1028 and 1029 get no dialog; they only dismiss the spinner.
                Spinner.dismissSpinner();
                // Code 1028 shows a message built from TransactionSession.maxPaymentTypes.
                if (errorCode.equalsIgnoreCase("1028")) {
                    final String errorMessage = Html.fromHtml(NativeAddPaymentActivity.this.getResources().getString(R.string.error_message_1028, TransactionSession.maxPaymentTypes)).toString();
                    DialogUtility.createAlertDialog(NativeAddPaymentActivity.this, (dialog, which) -> dialog.dismiss(), "Oops!", errorMessage);
                } else if (errorCode.equalsIgnoreCase("1029")) {
                    final String errorTime;
                    Double maxTime = ((double) TransactionSession.maxTimeFrame) / 60.0;
                    if (maxTime < 1.0) {
                        errorTime = getString(R.string.error_card_limit_per_day_min);
                        maxTime = (double) TransactionSession.maxTimeFrame;
                    } else if (maxTime <= 72.0) {
                        errorTime = getString(R.string.error_card_limit_per_day_hours);
                    } else {
                        errorTime = getString(R.string.error_card_limit_per_day_days);
                        maxTime = Math.ceil(maxTime / 24.0);
                    }
                    final String errorMessage=Html.fromHtml(NativeAddPaymentActivity.this.getResources().getString(R.string.error_message_1029, TransactionSession.maxPaymentTypesPerDay, maxTime.intValue(), errorTime)).toString();
                    DialogUtility.createAlertDialog(NativeAddPaymentActivity.this, (dialog, which) -> dialog.dismiss(), "Oops!", errorMessage);
                }
            }
        });

    }
}

/*
 * Collects the wallet PIN for a checkout and passes it, with a view model built from the fragment
 * arguments and the shared checkout context, to a presenter that calls back into this fragment
 * through the view methods. On success the transaction ids go to the merchant callback and the
 * host activity finishes. If the presenter reports updated legal documents, a dialog with one
 * clickable link per document is shown. Opening a link sets a pending flag so that onResume shows
 * the dialog again. A 3-D Secure step-up screen is opened as a target fragment with request code
 * 901, and its result returns through onActivityResult. Other choices, such as password, PIN
 * reset, fingerprint and wallet suspension, are passed to the host's callbacks after the PIN is
 * cleared.
 */
package com.sylatix.mp.checkout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.VisibleForTesting;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.sylatix.mp.checkout.merchant.R;

import java.util.Collections;
import java.util.List;

public class CheckoutWithPinFragment extends BasePinFragment<CheckoutWithPinViewModel> implements CheckoutWithPinView {


    /**
     * Holds the updated-documents dialog currently on screen, so that a link click inside it can
     * dismiss it before the document page opens.
     */
    VanillaDialog legalDocsDialog;
    /**
     * The last sorted list of updated documents shown. It is reused by onResume, by the decline
     * dialog's go-back action and by the accept action.
     */
    List<LegalDocument> legalDocs;
    @VisibleForTesting
    CheckoutWithPinPresenter presenter;
    /**
     * Set when a document link is opened. onResume then shows the documents dialog once more and
     * clears the flag.
     */
    @VisibleForTesting
    boolean pendingLegalDocsDialog;
    /**
     * Read once from CheckoutSdk in the constructor and given to the presenter, which exposes it
     * as presenter.checkoutContext.
     */
    private CheckoutContext checkoutContext;
    private boolean showFingerprint;
    private CheckoutWithPinCallbacks callbacks;

    /**
     * Navigation handled by the host. Every method here except onStopCheckout and onErrorDismissed
     * is called only after clearPin, so the typed PIN never outlives the screen change.
     */
    interface CheckoutWithPinCallbacks {
        void onUsePasswordSelected();

        void onResetPasswordSelected();

        void onResetPinSelected();

        void onSuspendWalletConfirmed();

        void onFingerprintSelected();

        void onStopCheckout();

        void onErrorDismissed();
    }

    /**
     * The presenter is built in the constructor and stored both as pinPresenter for the base class
     * and as the typed field. A fragment recreated by the system through this constructor takes
     * its callbacks from its host in onAttach, and showFingerprint reverts to false.
     */
    public CheckoutWithPinFragment() {
        CheckoutDataRepository dataRepository = new CheckoutDataRepository(new CheckoutRemoteSource());
        TermsInteractor termsInteractor = new TermsInteractor(dataRepository);
        checkoutContext = CheckoutSdk.getCheckoutContext();
        pinPresenter = presenter = new CheckoutWithPinPresenter(RuntimeProvider.getInstance(), termsInteractor, new UpdateLegalDocsUseCase(dataRepository), new CheckoutUseCase(dataRepository), checkoutContext);
    }

    /**
     * Callbacks and the fingerprint flag are set on fields instead of arguments, so they do not
     * survive fragment recreation; the recreated fragment takes the callbacks from its host.
     */
    static CheckoutWithPinFragment newInstance(boolean showCheckoutFingerPrintButton, CheckoutWithPinCallbacks callbacks) {
        CheckoutWithPinFragment instance = new CheckoutWithPinFragment();
        instance.callbacks = callbacks;
        instance.showFingerprint = showCheckoutFingerPrintButton;
        return instance;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Callbacks set by newInstance take priority. Otherwise the host activity is used, but
        // only if it implements the interface.
        if (callbacks == null && context instanceof CheckoutWithPinCallbacks) {
            callbacks = (CheckoutWithPinCallbacks) context;
        }
    }

    @Override
    public CheckoutWithPinViewModel getViewModel() {
        // The arguments must carry the card id, the registration parcelable and the public key
        // value under these exact keys. The wallet id and locale come from the checkout context.
        String cardId = getArguments().getString("checkout_card_id");
        MexRegistrationInfo mexRegistrationInfo = getArguments().getParcelable("REGISTRATION_BUNDLE_EXTRA");

        return new CheckoutWithPinViewModel(checkoutContext.getWallet().getWalletId(),
                cardId,
                checkoutContext.getMerchantConfig().checkoutRequest.getLocale().toString(),
                mexRegistrationInfo,
                getArguments().getString("checkout_public_key_fp"));
    }

    /**
     * Left empty. This screen is left through checkoutCompleted or the navigate methods.
     */
    @Override
    public void navigateToNext(CheckoutWithPinViewModel viewModel) {
    }

    @Override
    public byte[] getEnteredPinBytes() {
        // Hands the PIN typed into the base class to the presenter as bytes.
        return enteredPin.getBytes();
    }

    public void navigateUpdatedLegalDocs(String type, String url) {
        Fragment fragment = TermsAndConditionFragment.newInstance(url, type);
        // Replaces the content container and adds the change to the back stack. Back returns here,
        // and onResume then shows the documents dialog again.
        commitTransaction(getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).addToBackStack(null));
    }

    @Override
    public void checkoutCompleted(String transactionId, String checkoutResourceUrl, String pairingTransactionId) {
        //Notify Merchant.
        Bundle outputExtras = new Bundle();
        // The merchant reads the results from these three bundle keys. The activity is then
        // finished, which ends the checkout UI.
        outputExtras.putString("TransactionId", transactionId);
        outputExtras.putString("CheckoutResourceUrl", checkoutResourceUrl);
        outputExtras.putString("PairingTransactionId", pairingTransactionId);

        CheckoutSdk.getCheckoutContext().merchantCallback.onCheckoutComplete(outputExtras);

        getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The view is attached again before presenter.view is used, so that the calls below reach
        // this fragment.
        presenter.attachView(this);
        // 901 is the request code of the step-up authentication screen
        if (requestCode == 901) {
            // RESULT_OK completes the step-up and reports the ids the presenter kept from the
            // checkout call. Result 501 shows the failure dialog, and any other code is ignored.
            if (resultCode == Activity.RESULT_OK) {
                presenter.completeStepUp();
                presenter.view.checkoutCompleted(presenter.transactionId, presenter.checkoutResourceUrl, presenter.pairingTransactionId);
            } else if (resultCode == 501) {
                presenter.view.showStepUpFailedError();
            }
        }
    }

    @Override
    public void showUpdatedLegalDocDialog(List<LegalDocument> legalDocs) {
        // Sorts the given list in place, in reverse natural order. After this, the title at index
        // i is linked to the url of legalDocs.get(i).
        Collections.sort(legalDocs, Collections.<LegalDocument>reverseOrder());
        this.legalDocs = legalDocs;
        SpannableString updatedTncAndPpText = null;
        String acceptDialogMsg = "";
        String[] titles = new String[legalDocs.size()];
        // With a single document, the type "TERMS_CONDITIONS" picks the terms title and any other
        // type picks the privacy policy title.
        if (legalDocs.size() == 1) {
            if (legalDocs.get(0).type.equals("TERMS_CONDITIONS")) {
                titles[0] = ResourceStrings.get(R.string.terms_and_condition_title);
                acceptDialogMsg = ResourceStrings.format(R.string.updated_the_tnc_or_pp_description, titles[0]);
            } else {
                titles[0] = ResourceStrings.get(R.string.privacy_policy_title);
                acceptDialogMsg = ResourceStrings.format(R.string.updated_the_tnc_or_pp_description, titles[0]);
            }
        } else {
            // Both Terms & condition and privacy policy are updated.
            acceptDialogMsg = ResourceStrings.format(R.string.updated_tnc_and_pp_description, ResourceStrings.get(R.string.link_terms_and_condition_updated), ResourceStrings.get(R.string.link_privacy_policy_updated));
            // With two documents the spannable is built once before the loop. With one document it
            // is built inside the loop, whose single pass creates it.
            updatedTncAndPpText = new SpannableString(acceptDialogMsg);
            titles[0] = ResourceStrings.get(R.string.terms_and_condition_title);
            titles[1] = ResourceStrings.get(R.string.privacy_policy_title);
        }
        // For each title, the matching text in the message is colored with the accent color and
        // made clickable.
        for (int i = 0; i < titles.length; i++) {
            if (legalDocs.size() == 1) {
                String sPartialText = String.format(acceptDialogMsg, titles[0]);
                updatedTncAndPpText = new SpannableString(sPartialText);
            }
            SpanUtils.setColor(updatedTncAndPpText, titles[i], ContextCompat.getColor(getActivity(), R.color.color_accent));
            final String title = titles[i];
            final String url = legalDocs.get(i).url;
            SpanUtils.setClickable(updatedTncAndPpText, titles[i], new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The flag is set before the dialog is dismissed and the page opened, so that
                    // coming back from the document page shows the dialog again.
                    pendingLegalDocsDialog = true;
                    legalDocsDialog.dismiss();
                    navigateUpdatedLegalDocs(title, url);
                }
            });
        }
        VanillaDialog.VanillaDialogBuilder builder = new VanillaDialog.VanillaDialogBuilder(getContext(), "vanillaDialog");
        builder.title = LocalizedStrings.getInstance().getString(R.string.tnc_dialog_title);
        builder.spannableMessage = updatedTncAndPpText;
        builder.negativeButtonText = LocalizedStrings.getInstance().getString(R.string.accept_updated_tnc_dialog_cancel);
        builder.positiveButtonText = LocalizedStrings.getInstance().getString(R.string.accept_updated_tnc_dialog_ok);
        // OK accepts the stored list through the presenter. Cancel opens a second dialog
        // confirming the decline.
        builder.actionListener = new DialogActionListener() {

            @Override
            public void onPositiveClick() {
                presenter.acceptUpdatedDocs(CheckoutWithPinFragment.this.legalDocs);
            }

            @Override
            public void onNegativeClick() {
                // Decline Terms&Condition/ or/and privacy policy
                VanillaDialog.VanillaDialogBuilder declineBuilder = new VanillaDialog.VanillaDialogBuilder(getContext(), "vanillaDialog");
                declineBuilder.title = LocalizedStrings.getInstance().getString(R.string.tnc_decline_dialog_title);
                // In the decline dialog the negative button carries the accept text and the
                // positive button carries the go-back text. Only the positive click is handled,
                // and it shows the documents again, where OK accepts them.
                declineBuilder.negativeButtonText = LocalizedStrings.getInstance().getString(R.string.accept_updated_tnc_dialog_accept);
                declineBuilder.positiveButtonText = LocalizedStrings.getInstance().getString(R.string.accept_updated_tnc_dialog_go_back);
                declineBuilder.actionListener = new DialogActionListener() {
                    @Override
                    public void onPositiveClick() {
                        // Rebuilds the documents dialog from the stored list, which sorts it again
                        // and replaces legalDocsDialog.
                        showUpdatedLegalDocDialog(CheckoutWithPinFragment.this.legalDocs);
                    }
                };
                VanillaDialog dialog = declineBuilder.build();
                dialog.show();
            }
        };
        // Kept in the field so that the link spans can dismiss this exact dialog.
        legalDocsDialog = builder.build();
        legalDocsDialog.show();
    }

    @Override
    public void navigateToFingerprintAuthentication() {
        clearPin();
        callbacks.onFingerprintSelected();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        promptText.setText(ResourceStrings.get(R.string.txt_enterpin));
        if (getView() != null) {
            final View rootView = getView();
            // The fragment itself handles touches on its root view.
            rootView.setOnTouchListener(this);
        }
        // Both the reset PIN and use password options are always shown. Only fingerprint depends
        // on the checks below.
        showResetPin();
        showUsePassword();

        // Keeps the soft keyboard hidden when the screen is created. onResume later switches the
        // window to ADJUST_PAN.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Fingerprint login is offered only when all stored fingerprint data is present
        if (presenter.checkoutContext.getWallet().getFingerprintAlias() != null
                && !presenter.checkoutContext.getWallet().getFingerprintAlias().equals("")
                && presenter.checkoutContext.getWallet().getFingerprintCipherText() != null
                && !presenter.checkoutContext.getWallet().getFingerprintCipherText().equals("")
                && presenter.checkoutContext.getWallet().getFingerprintIv() != null
                && !presenter.checkoutContext.getWallet().getFingerprintIv().equals("")
                && showFingerprint) {
            showFingerPrintView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, including pauses caused by this fragment replacing itself with the
        // document or step-up screen.
        callbacks.onStopCheckout();
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(ResourceStrings.get(R.string.title_enterpin));
        }
        // Runs after returning from a document page opened through a dialog link.
        if (pendingLegalDocsDialog) {
            showUpdatedLegalDocDialog(legalDocs);
            pendingLegalDocsDialog = false;
        }
    }

    @Override
    public void showStepUpFailedError() {
        // Clears the PIN so that a new attempt starts empty. The dialog's positive handler does
        // nothing more.
        clearPin();
        VanillaDialog.VanillaDialogBuilder builder = new VanillaDialog.VanillaDialogBuilder(getContext(), "mexErrorDialog");
        builder.title = ResourceStrings.get(R.string.dialog_title_error);
        builder.message = ResourceStrings.get(R.string.step_up_failed_message);
        builder.actionListener = new DialogActionListener() {
            @Override
            public void onPositiveClick() {
            }
        };
        builder.build().show();
    }

    @Override
    public void navigateToUsePassword() {
        clearPin();
        callbacks.onUsePasswordSelected();
    }

    @Override
    public void showSessionExpiredAndNavigateUserBack(String message) {
        VanillaDialog.VanillaDialogBuilder builder = new VanillaDialog.VanillaDialogBuilder(getContext(), "mexErrorDialog");
        builder.title = LocalizedStrings.getInstance().getString(R.string.error_dialog_title);
        builder.message = message;
        builder.actionListener = new DialogActionListener() {
            @Override
            public void onNegativeClick() {
            }

            @Override
            public void onPositiveClick() {
                ((BackStackActivity) getActivity()).clearBackStack();
            }
        };
        builder.build().show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Attached after the base class has built the view, so the presenter has a view before the
        // PIN is entered.
        presenter.attachView(this);
        return view;
    }

    @Override
    public void navigateForStepUpAuthentication(String authenticationUrl) {
        Fragment fragment = StepUp3DSFragment.newInstance(authenticationUrl);
        // Targeting this fragment with code 901 routes the step-up result to onActivityResult.
        fragment.setTargetFragment(this, 901);
        commitTransaction(getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).addToBackStack(null));
    }

    @Override
    public void navigateToResetPin() {
        clearPin();
        callbacks.onResetPinSelected();
    }

    public void showResetPassword() {
        clearPin();
        callbacks.onResetPasswordSelected();
    }

    /**
     * Suspended and missing wallets end the checkout in the same way, through dismissCheckout.
     */
    @Override
    public void onSuspendWalletDialogClick() {
        dismissCheckout();
    }

    @Override
    public void onWalletNotFoundDialogClick() {
        dismissCheckout();
    }

    private void dismissCheckout() {
        clearPin();
        callbacks.onSuspendWalletConfirmed();
    }

    /**
     * The card list is not used here. Only the expired-card title and the given message are shown.
     */
    @Override
    public void showCardExpired(String message, List<PaymentCard> paymentCardList) {
        showErrorDialog(ResourceStrings.get(R.string.error_dialog_card_expired), message);
    }

    @Override
    public void showCardDeleted(String message, List<PaymentCard> paymentCardList) {
        showErrorDialog(ResourceStrings.get(R.string.error_dialog_card_deleted), message);
    }

    private void showErrorDialog(String title, String message) {
        VanillaDialog.VanillaDialogBuilder builder = new VanillaDialog.VanillaDialogBuilder(getContext(), "vanillaDialog");
        builder.title = title;
        builder.message = message;
        builder.positiveButtonText = ResourceStrings.get(R.string.checkout_error_dialog_ok);
        builder.actionListener = new DialogActionListener() {
            @Override
            public void onPositiveClick() {
                // OK notifies the host that the error was dismissed, stops the checkout and then
                // pops the back stack to leave this screen.
                super.onPositiveClick();
                callbacks.onErrorDismissed();
                callbacks.onStopCheckout();
                getActivity().getSupportFragmentManager().popBackStack();
            }
        };
        builder.build().show();
    }
}

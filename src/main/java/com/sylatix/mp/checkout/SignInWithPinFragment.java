/*
 * Drives the PIN sign-in screen of checkout: it builds its presenter and use cases in onCreate,
 * attaches itself as the presenter's view in onCreateView, and answers the presenter's callbacks
 * by swapping fragments into R.id.content for the OTP, password, reset-PIN or fresh sign-in
 * screens. getViewModel combines the stored SignIn argument with a PIN block made under the
 * session's pinKeyId. Updated legal documents are shown in a dialog whose linked titles open each
 * document; the pendingLegalDocDialog flag and the stored legalDocs list let onResume reshow that
 * dialog when the user comes back. Accepting builds an update request and runs it through the
 * presenter's runtime provider.
 */
package com.sylatix.mp.checkout;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sylatix.mp.checkout.merchant.R;

import java.util.Collections;
import java.util.List;

public class SignInWithPinFragment extends BasePinFragment<SignIn> implements SignInPinView {

    /**
     * Bundle key under which newIntance and navigateToResetPin store the SignIn; onCreate reads it
     * back from the arguments.
     */
    private static final String SIGN_IN_KEY = "SIGN_IN_KEY";
    /**
     * The legal-document dialog last shown; LegalDocSpan dismisses it before opening a document.
     */
    VanillaDialog dialog;
    /**
     * Set by LegalDocSpan when a document is opened from the dialog; onResume reshows the dialog
     * once and then clears it.
     */
    boolean pendingLegalDocDialog;
    /**
     * Created in onCreate, with its view field set in onCreateView; dialog listeners and
     * LegalDocSpan reach this fragment through it.
     */
    SignInWithPinPresenter presenter;
    /**
     * Read from the arguments in onCreate and stays null when there are none, while most
     * navigation methods dereference it.
     */
    private SignIn signIn;
    private PinInput pinInput;
    /**
     * Loaded in onCreate and reloaded in navigateToOtp; its pinKeyId is the key under which the
     * PIN block is made.
     */
    private SessionDetails sessionDetails;
    private CheckoutContext checkoutContext;
    /**
     * The list sorted by the last showUpdatedLegalDocDialog call, reused when the dialog is
     * reshown or accepted.
     */
    private List<LegalDocument> legalDocs;

    /**
     * Puts the SignIn into the fragment arguments, which the framework restores on re-creation, so
     * onCreate can always read it back.
     */
    public static SignInWithPinFragment newIntance(SignIn signIn) {
        SignInWithPinFragment fragment = new SignInWithPinFragment();
        Bundle args = new Bundle();
        args.putParcelable(SIGN_IN_KEY, signIn);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void declineUpdatedLegalDocDialog() {
        VanillaDialog.Builder builder = new VanillaDialog.Builder(getContext(), "vanillaDialog");
        builder.title = LocalizedStrings.getInstance().getString(R.string.tnc_decline_dialog_title);
        builder.negativeButtonText = LocalizedStrings.getInstance().getString(R.string.accept_updated_tnc_dialog_accept);
        builder.positiveButtonText = LocalizedStrings.getInstance().getString(R.string.accept_updated_tnc_dialog_go_back);
        builder.listener = new DialogActionListener() {
            @Override
            public final void onPositiveClick() {
                showUpdatedLegalDocDialog(legalDocs);
            }
        };
        builder.build().show();
    }

    @Override
    public byte[] getEnteredPinBytes() {
        return enteredPin.getBytes();
    }

    @Override
    public SignIn getViewModel() {
        String pin = pinInput == null ? "" : pinInput.getPinBlock(sessionDetails.pinKeyId);

        SignIn.Builder builder = new SignIn.Builder(signIn);
        builder.pinBlock = pin;
        builder.mpinKeyId = sessionDetails.pinKeyId;
        return builder.build();
    }

    @Override
    public void logError(String message) {
        Log.e(SignInWithPinFragment.class.getSimpleName(), message);
    }

    /**
     * Opens the URL with ACTION_VIEW; startActivity throws ActivityNotFoundException when no
     * installed app can handle it.
     */
    public void navigateToForgotPassword(String resetPasswordUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String url = resetPasswordUrl;
        intent.setData(Uri.parse(url));
        getContext().startActivity(intent);
    }

    @Override
    public void navigateToNext(SignIn params) {
        //No implemetation
    }

    @Override
    public void navigateToOtp(SignInResult result) {
        sessionDetails = new SessionRepositoryImpl(
                checkoutContext.getMerchantConfig().host.getContext()).getSessionDetails(
                new TokenProvider(ContextHelper.from(getActivity())).getToken());

        final String sessionCookie = result.tokens != null
                ? result.tokens.sessionCookie : DefaultValues.sessionCookie();
        final String idToken = result.tokens != null
                ? result.tokens.idToken : DefaultValues.idToken();
        final String refreshToken = result.tokens != null
                ? result.tokens.refreshToken : DefaultValues.refreshToken();
        final String maskedTokenId = result.tokens != null ? result.tokens.maskedTokenId :
                DefaultValues.maskedTokenId(signIn.walletId);
        final String mckKeyId = result.tokens != null ? result.tokens.mckKeyId :
                DefaultValues.mckKeyId(signIn.walletId);

        Otp.Builder builder = new Otp.Builder();
        // Integer.parseInt throws NumberFormatException when the auth code is not a decimal
        // integer.
        builder.authCode = Integer.parseInt(result.otpInfo.authCode);
        builder.sessionCookie = sessionCookie;
        builder.idToken = idToken;
        builder.checkoutId = signIn.checkoutId;
        builder.countryId = signIn.countryId;
        builder.secureToken = signIn.secureToken;
        builder.requestId = result.requestId;
        builder.walletId = signIn.walletId;
        builder.transactionId = result.otpInfo.transactionId;
        builder.refreshToken = refreshToken;
        builder.maskedTokenId = maskedTokenId;
        builder.pinBlockPrefix = signIn.pinBlockPrefix;
        builder.mckKeyId = mckKeyId;
        builder.rngRand = signIn.rngRand;
        builder.pinKeyId = sessionDetails.pinKeyId;
        // This runs after the reload above, so the PIN block is made under the refreshed key id.
        builder.pinBlock = getViewModel().pinBlock;
        Otp otp = builder.build();

        OtpFragment otpFragment = OtpFragment.newInstance(otp);
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        commitTransaction(fragmentTransaction.replace(R.id.content, otpFragment));
    }

    @Override
    public void navigateToResetPin() {
        SignInFragment reSignInFragment;
        SignIn.Builder builder = new SignIn.Builder();
        builder.mpinKeyId = signIn.mpinKeyId;
        builder.pinBlock = signIn.pinBlock;
        builder.mckKeyId = DefaultValues.mckKeyId("101");
        builder.uuid = signIn.uuid;
        builder.checkoutId = signIn.checkoutId;
        builder.countryId = signIn.countryId;
        builder.secureToken = signIn.secureToken;
        builder.walletId = "101";
        builder.walletName = "MasterCard";
        builder.userName = signIn.userName;
        builder.maskedTokenId = DefaultValues.maskedTokenId("101");
        SignIn signInReset = builder.build();

        reSignInFragment = new SignInFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(SIGN_IN_KEY, signInReset);
        bundle.putBoolean("IS_RESET_PIN", true);
        bundle.putBoolean("IS_ADD_CARD_FLOW", true);
        reSignInFragment.setArguments(bundle);
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content, reSignInFragment)
                .commit();
    }

    @Override
    public void navigateToSignIn(String otpRequestType) {
        Intent intent = getActivity().getIntent();
        PendingIntent
                .getActivity(getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Fragment signInFragment;
        SignIn.Builder builder = new SignIn.Builder();
        builder.mckKeyId = DefaultValues.mckKeyId("101");
        builder.uuid = checkoutContext.getMerchantConfig().merchantAppInstanceId;
        builder.checkoutId = signIn.checkoutId;
        builder.countryId = signIn.countryId;
        builder.secureToken = signIn.secureToken;
        builder.walletId = "101";
        builder.pinBlockPrefix = null;
        builder.walletName = "MasterCard";
        builder.userName = signIn.userName;
        builder.maskedTokenId = DefaultValues.maskedTokenId("101");
        SignIn signInReset = builder.build();

        signInFragment = SignInFragment.newInstance(signInReset);
        clearBackStack();
        commitTransaction(getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content,
                signInFragment));
    }

    @Override
    public void navigateToSignInWithPassword() {
        ViewUtils.hideKeyboard(getView());
        SignInFragment fragment = SignInFragment.newInstanceWithPassword(signIn);
        commitTransaction(getFragmentManager().beginTransaction().replace(R.id.content, fragment));
    }

    @Override
    public void navigateUpdatedLegalDocs(String title, String url) {
        Fragment innerFragment = TermsAndConditionFragment.newInstance(url, title);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content,
                innerFragment).addToBackStack(null);
        commitTransaction(fragmentTransaction);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle nullable) {
        super.onActivityCreated(nullable);
        titleView.setText(ResourceStrings.getString(R.string.txt_enterpin));
        if (getView() != null) {
            getView().setOnTouchListener(this);
        }
        showResetPin();
        showUsePassword();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //No otp fragment as back press
                for (int entry = 0; entry < getFragmentManager().getBackStackEntryCount();
                     ++entry) {
                    getFragmentManager().popBackStack();
                }
                getFragmentManager().popBackStack();
                // The queued pops run first, and commitNow then applies the replacement
                // immediately. The manager is kept, as the pops can detach this fragment.
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.executePendingTransactions();
                fragmentManager
                        .beginTransaction().replace(R.id.content,
                        SignInFragment.newInstance(signIn))
                        .commitNow();
            }
        });
        // Initialize the PIN input with its validators.
        final ValidatedText userInput = new ValidatedText(ResourceStrings.getString(R.string.regex_email));
        // StringUtils.toRegex turns the user name into a pattern, and a null result becomes the
        // empty string for the second validator.
        String userName = signIn.userName;
        userName = StringUtils.toRegex(userName);
        pinInput = new PinInput(userInput, new ValidatedText(userName == null ? "" : userName));
    }

    @Override
    public void onCreate(@Nullable Bundle nullable) {
        super.onCreate(nullable);
        CheckoutDataRepository repository = new CheckoutDataRepository(new CheckoutRemoteSource());
        checkoutContext = CheckoutSdk.getCheckoutContext();
        TokenProvider tokenProvider = new TokenProvider(
                ContextHelper.from(checkoutContext.getMerchantConfig().host.getContext()));
        SessionRepositoryImpl sessionRepositoryImpl = new SessionRepositoryImpl(
                checkoutContext.getMerchantConfig().host.getContext());
        SignInWithPinUseCase signInWithPinUseCase =
                new SignInWithPinUseCase(repository, sessionRepositoryImpl, tokenProvider);
        RuntimeProvider runtimeProvider = RuntimeProvider.getInstance();

        presenter = new SignInWithPinPresenter(
                signInWithPinUseCase,
                new UpdateLegalDocsUseCase(repository), runtimeProvider,
                checkoutContext);
        // basePresenter lets the base class, and onDestroyView below, reach this presenter.
        basePresenter = presenter;
        sessionDetails = sessionRepositoryImpl.getSessionDetails(tokenProvider.getToken());
        if (getArguments() != null) {
            signIn = getArguments().getParcelable(SIGN_IN_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Attached here, after onCreate has built the presenter; dialog callbacks reach the
        // fragment only through presenter.view.
        this.presenter.view = this;
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        basePresenter.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reshows the dialog after returning from a document opened through LegalDocSpan; clearing
        // the flag keeps later resumes from showing it again.
        if (pendingLegalDocDialog) {
            showUpdatedLegalDocDialog(legalDocs);
            pendingLegalDocDialog = false;
        }
        // The cast requires the host to be an AppCompatActivity, and the action bar may be absent.
        ActionBar actionbar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionbar != null) {
            actionbar.setTitle(ResourceStrings.getString(R.string.title_enterpin));
        }
    }

    @Override
    public void onSuspendWalletDialogClick() {
        presenter.doSignout(signIn.walletId);
    }

    @Override
    public void onWalletNotFoundDialogClick() {
        presenter.doSignout(signIn.walletId);
    }

    @Override
    public void showError(String message) {
        VanillaDialog.Builder builder = new VanillaDialog.Builder(getContext(), "mexErrorDialog");
        builder.title = ResourceStrings.getString(R.string.error_dialog_title);
        builder.message = message;
        builder.listener = new DialogActionListener();
        builder.build().show();
    }

    @Override
    public void showPinError(String message) {
        errorView.setText(message);
        errorView.setVisibility(View.VISIBLE);
        hintView.setVisibility(View.GONE);
    }

    @Override
    public void showUpdatedLegalDocDialog(List<LegalDocument> apiLegalDocs) {
        // sorts Legal Docs in reverse natural order
        Collections.sort(apiLegalDocs, Collections.reverseOrder());
        legalDocs = apiLegalDocs;
        final int numOfLegalDocs = apiLegalDocs.size();
        final String[] legalDocsTitles = new String[numOfLegalDocs];
        String allDocs = "";
        SpannableString messageString = null;
        if (apiLegalDocs.size() == 1) {
            // The type must match exactly; any other type, or different letter case, gets the
            // privacy-policy title.
            if (apiLegalDocs.get(0).type.equals("TERMS_CONDITIONS")) {
                legalDocsTitles[0] = ResourceStrings.getString(R.string.terms_and_condition_title);
                allDocs = (ResourceStrings.getString(R.string.updated_the_tnc_or_pp_description,
                        legalDocsTitles[0]));
            } else {
                legalDocsTitles[0] = ResourceStrings.getString(R.string.privacy_policy_title);
                allDocs = ResourceStrings.getString(R.string.updated_the_tnc_or_pp_description,
                        legalDocsTitles[0]);
            }
        } else {
            // With two or more documents the combined message names both titles, whatever their
            // types.
            String testText = ResourceStrings.getString(R.string.updated_tnc_and_pp_description,
                    ResourceStrings.getString(R.string.terms_and_condition_title),
                    ResourceStrings.getString(R.string.privacy_policy_title));
            messageString = new SpannableString(testText);
            legalDocsTitles[0] = ResourceStrings.getString(R.string.terms_and_condition_title);
            legalDocsTitles[1] = ResourceStrings.getString(R.string.privacy_policy_title);

        }
        for (int x = 0; x < numOfLegalDocs; x++) {
            if (apiLegalDocs.size() == 1) {
                // The single-document text was already formatted above; with no format specifiers
                // left, String.format returns it unchanged and ignores the extra argument.
                allDocs = String.format(allDocs, legalDocsTitles[x]);
                messageString = new SpannableString(allDocs);
            }
            // messageString is non-null here because either branch above creates it; SpanUtils
            // finds the title inside the message text.
            SpanUtils.setColor(messageString, legalDocsTitles[x],
                    ContextCompat.getColor(getActivity(), R.color.color_accent));
            final String title = legalDocsTitles[x];
            SpanUtils.setClickable(messageString, legalDocsTitles[x],
                    new LegalDocSpan(this, title, apiLegalDocs.get(x).url));
        }
        VanillaDialog.Builder builder = new VanillaDialog.Builder(getContext(), "vanillaDialog");
        builder.title = LocalizedStrings.getInstance().getString(R.string.tnc_dialog_title);
        builder.spannableMessage = messageString;
        builder.negativeButtonText = LocalizedStrings.getInstance().getString(R.string.accept_updated_tnc_dialog_cancel);
        builder.positiveButtonText = LocalizedStrings.getInstance().getString(R.string.accept_updated_tnc_dialog_ok);
        builder.listener = new DialogActionListener() {
            @Override
            public final void onNegativeClick() {
                SignInWithPinPresenter signInPresenter = SignInWithPinFragment.this.presenter;
                signInPresenter.view.logError("Legal Docs Declined");
                signInPresenter.view.declineUpdatedLegalDocDialog();
            }

            @Override
            public final void onPositiveClick() {
                SignInWithPinPresenter signInPresenter = SignInWithPinFragment.this.presenter;
                List<LegalDocument> docs = SignInWithPinFragment.this.legalDocs;
                signInPresenter.view.showProgress();
                UpdateLegalDocsRequest request = new UpdateLegalDocsRequest();
                request.setWalletId(signInPresenter.view.getViewModel().walletId);
                request.setMerchantAppInstanceId(signInPresenter.checkoutContext.getMerchantConfig().merchantAppInstanceId);
                request.setSecureToken(signInPresenter.sessionDetails.secureToken);
                for (LegalDocument doc : docs) {
                    // Terms match case-insensitively, and any other type marks the privacy policy
                    // as accepted; both versions come from the checkout context, not from the
                    // documents.
                    if (doc.type.equalsIgnoreCase("TERMS_CONDITIONS")) {
                        request.setAcceptedTermsOfUseVersion(
                                signInPresenter.checkoutContext.getLegalDocuments().getTermsOfUse().getCurrentVersion());
                        continue;
                    }
                    request.setAcceptedPrivacyPolicyVersion(
                            signInPresenter.checkoutContext.getLegalDocuments().getPrivacyPolicy().getCurrentVersion());
                }
                RemoteLogger.log(new RemoteApiLogRequest.Builder().setTag("Update_LegalDocs")
                        .setUUID(signInPresenter.view.getViewModel().uuid)
                        .setPreferredLanguage(signInPresenter.sessionDetails.userProfile.getUserPrefferedLanguage())
                        .setCheckoutId(signInPresenter.view.getViewModel().checkoutId).build());
                signInPresenter.runtimeProvider.execute(signInPresenter.updateLegalDocsUseCase,
                        new UpdateLegalDocsUseCase.UpdateLegalDocsRequestValues(request),
                        new SignInWithPinPresenter.UpdateLegalDocsCallback(signInPresenter, request));
            }
        };
        // Kept in the field so LegalDocSpan can dismiss it.
        dialog = builder.build();
        dialog.show();
    }
}

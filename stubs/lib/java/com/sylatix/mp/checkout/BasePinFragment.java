// Stand-in for the Masterpass checkout SDK's BasePinFragment, absent from the tree: the PIN entry the PIN screens build on (title, PIN field, hint,
// error, continue, and the reset-PIN / use-password / fingerprint choices the screens turn on); continue hands the entered PIN to the presenter.
package com.sylatix.mp.checkout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sylatix.mp.checkout.merchant.R;

public abstract class BasePinFragment<T> extends Fragment implements View.OnTouchListener {

    /** What the PIN entry asks of the screen's presenter. */
    interface PinPresenter {
        void onPinEntered();

        void onResetPinSelected();

        void onUsePasswordSelected();

        void onFingerprintSelected();

        void onDestroyView();
    }

    PinPresenter basePresenter;
    PinPresenter pinPresenter;
    String enteredPin = "";
    TextView titleView;
    TextView promptText;
    TextView hintView;
    TextView errorView;
    View backButton;
    private EditText pinEntry;
    private View resetPinView;
    private View usePasswordView;
    private View fingerprintView;

    public abstract T getViewModel();

    public abstract void navigateToNext(T viewModel);

    public abstract byte[] getEnteredPinBytes();

    private PinPresenter presenter() {
        return pinPresenter != null ? pinPresenter : basePresenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mp_fragment_pin, container, false);
        titleView = promptText = view.findViewById(R.id.mp_pin_title);
        hintView = view.findViewById(R.id.mp_pin_hint);
        errorView = view.findViewById(R.id.mp_pin_error);
        backButton = view.findViewById(R.id.mp_pin_back);
        pinEntry = view.findViewById(R.id.mp_pin_entry);
        resetPinView = view.findViewById(R.id.mp_pin_reset);
        usePasswordView = view.findViewById(R.id.mp_pin_use_password);
        fingerprintView = view.findViewById(R.id.mp_pin_fingerprint);
        view.findViewById(R.id.mp_pin_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enteredPin = pinEntry.getText().toString();
                errorView.setVisibility(View.GONE);
                hintView.setVisibility(View.VISIBLE);
                ViewUtils.hideKeyboard(v);
                presenter().onPinEntered();
            }
        });
        resetPinView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter().onResetPinSelected();
            }
        });
        usePasswordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter().onUsePasswordSelected();
            }
        });
        fingerprintView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter().onFingerprintSelected();
            }
        });
        return view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ViewUtils.hideKeyboard(v);
        return false;
    }

    void showResetPin() {
        resetPinView.setVisibility(View.VISIBLE);
    }

    void showUsePassword() {
        usePasswordView.setVisibility(View.VISIBLE);
    }

    void showFingerPrintView() {
        fingerprintView.setVisibility(View.VISIBLE);
    }

    void clearPin() {
        enteredPin = "";
        if (pinEntry != null) {
            pinEntry.setText("");
        }
    }

    void commitTransaction(FragmentTransaction transaction) {
        transaction.commit();
    }

    void clearBackStack() {
        getParentFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public void showProgress() {
        ProgressDialogFragment.showProgress(getParentFragmentManager());
    }

    public void hideProgress() {
        ProgressDialogFragment.hideProgress();
    }

    public void showError(String message) {
        VanillaDialog.Builder builder = new VanillaDialog.Builder(getContext(), "mexErrorDialog");
        builder.title = ResourceStrings.get(R.string.error_dialog_title);
        builder.message = message;
        builder.build().show();
    }

    public void showPinError(String message) {
        errorView.setText(message);
        errorView.setVisibility(View.VISIBLE);
        hintView.setVisibility(View.GONE);
    }
}

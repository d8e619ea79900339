/*
 * Declares the views and the view model slot of the OTP verification screen for data binding.
 * VerifyOtpFragmentBindingImpl fills these fields from its mapped view array and implements
 * setViewModel. inflate and bind both go through ViewDataBinding with the verify_otp_fragment
 * layout and cast the result back to this type.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.widget.OTPEditText;
import com.google.android.material.button.MaterialButton;

import otp.VerifyOtpViewModel;

public abstract class VerifyOtpFragmentBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final MaterialButton actionButton;

    public final TextView errorText;

    public final TextView expiryText;

    public final TextView instructionText;

    public final OTPEditText otpInput;

    public final IncludeSecondaryToolbarBinding secondaryToolbar;

    public final TextView resendButton;

    /**
     * Read by the Impl's click handlers, its inverse text listener and executeBindings. A null
     * value makes each of them skip all view model access.
     */
    public VerifyOtpViewModel mViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public VerifyOtpFragmentBinding(Object bindingComponent,
            View root,
            TextView resendButton,
            MaterialButton actionButton,
            OTPEditText otpInput,
            IncludeSecondaryToolbarBinding secondaryToolbar,
            TextView instructionText,
            TextView errorText,
            TextView expiryText) {
        // 5 is the number of observed local field ids, matching cases 0 to 4 of onFieldChange in
        // the Impl.
        super(bindingComponent, root, 5);
        this.resendButton = resendButton;
        this.actionButton = actionButton;
        this.otpInput = otpInput;
        this.secondaryToolbar = secondaryToolbar;
        this.instructionText = instructionText;
        this.errorText = errorText;
        this.expiryText = expiryText;
    }

    public abstract void setViewModel(VerifyOtpViewModel viewModel);


    public static VerifyOtpFragmentBinding inflate(LayoutInflater inflater) {
        // No parent, not attached, and a null binding component.
        return (VerifyOtpFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.verify_otp_fragment, null, false, null);
    }

    public static VerifyOtpFragmentBinding bind(View view) {
        // Binds an already inflated view of this layout, with a null binding component.
        return (VerifyOtpFragmentBinding) ViewDataBinding.bind(null, view, R.layout.verify_otp_fragment);
    }

}

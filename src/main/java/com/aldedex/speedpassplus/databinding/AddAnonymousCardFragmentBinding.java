/*
 * Base type for the add-anonymous-card form binding. It holds final references to that layout's
 * views: PIN, PIN confirmation, activation code, phone number and referral code fields with their
 * input layouts, a barrier, an info icon, a text view and cancel and submit buttons. The view
 * model is held in mViewModel and is set through the abstract setViewModel. Instances come from
 * the static inflate overloads, which inflate add_anonymous_card_fragment, or from bind, which
 * wraps an already inflated view. All of them route through ViewDataBinding and cast the result to
 * this type.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.ui.emr.add_anonymous_card.AddAnonymousCardViewModel;
import com.aldedex.speedpassplus.widget.CustomTextInputLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class AddAnonymousCardFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText PINConfirmEditText;
    @NonNull
    public final CustomTextInputLayout PINConfirmInput;
    @NonNull
    public final TextInputEditText PINEditText;
    @NonNull
    public final CustomTextInputLayout PINInput;
    @NonNull
    public final TextInputEditText activationCodeEditText;
    @NonNull
    public final CustomTextInputLayout activationCodeInput;
    @NonNull
    public final AppCompatTextView appCompatTextView2;
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final MaterialButton cancelButton;
    @NonNull
    public final TextInputEditText phoneNumberEditText;
    @NonNull
    public final CustomTextInputLayout phoneNumberInput;
    @NonNull
    public final TextInputEditText referralCodeEditText;
    @NonNull
    public final AppCompatImageView referralCodeInfoIcon;
    @NonNull
    public final CustomTextInputLayout referralCodeTextInputLayout;
    @NonNull
    public final MaterialButton submitButton;
    /**
     * Marked bindable so its property can be notified. It stays null until setViewModel is called,
     * and getViewModel returns that null until then.
     */
    @Bindable
    protected AddAnonymousCardViewModel mViewModel;

    /**
     * Subclass constructors supply the views already found in the layout, and this constructor
     * only stores them. _localFieldCount is passed to ViewDataBinding unchanged.
     */
    protected AddAnonymousCardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextInputEditText PINConfirmEditText, CustomTextInputLayout PINConfirmInput,
            TextInputEditText PINEditText, CustomTextInputLayout PINInput,
            TextInputEditText activationCodeEditText, CustomTextInputLayout activationCodeInput,
            AppCompatTextView appCompatTextView2, Barrier barrier, MaterialButton cancelButton,
            TextInputEditText phoneNumberEditText, CustomTextInputLayout phoneNumberInput,
            TextInputEditText referralCodeEditText, AppCompatImageView referralCodeInfoIcon,
            CustomTextInputLayout referralCodeTextInputLayout, MaterialButton submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.PINConfirmEditText = PINConfirmEditText;
        this.PINConfirmInput = PINConfirmInput;
        this.PINEditText = PINEditText;
        this.PINInput = PINInput;
        this.activationCodeEditText = activationCodeEditText;
        this.activationCodeInput = activationCodeInput;
        this.appCompatTextView2 = appCompatTextView2;
        this.barrier = barrier;
        this.cancelButton = cancelButton;
        this.phoneNumberEditText = phoneNumberEditText;
        this.phoneNumberInput = phoneNumberInput;
        this.referralCodeEditText = referralCodeEditText;
        this.referralCodeInfoIcon = referralCodeInfoIcon;
        this.referralCodeTextInputLayout = referralCodeTextInputLayout;
        this.submitButton = submitButton;
    }

    /**
     * Left abstract so the concrete binding can both store the model and schedule the rebind that
     * applies it.
     */
    public abstract void setViewModel(@Nullable AddAnonymousCardViewModel viewModel);

    @Nullable
    public AddAnonymousCardViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static AddAnonymousCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AddAnonymousCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout, attaching it to root only when attachToRoot is
        // true, and returns its binding cast to this type.
        return (AddAnonymousCardFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.add_anonymous_card_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static AddAnonymousCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the overload below inflates with a null root and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AddAnonymousCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (AddAnonymousCardFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.add_anonymous_card_fragment, null, false, component);
    }

    public static AddAnonymousCardFragmentBinding bind(@NonNull View view) {
        // Wraps a view inflated elsewhere from add_anonymous_card_fragment, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddAnonymousCardFragmentBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding type to build for the view. The result
        // is cast to this type.
        return (AddAnonymousCardFragmentBinding) bind(component, view, R.layout.add_anonymous_card_fragment);
    }
}

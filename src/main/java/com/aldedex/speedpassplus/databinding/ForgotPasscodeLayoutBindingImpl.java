/*
 * Keeps the forgot-passcode screen's password views in step with ForgotPassCodeViewModel and
 * routes focus, text and click events back to it. setViewModel, the observed passwordField and its
 * passwordError and passwordToggleEnabled fields each set a bit in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the lock and refreshes only the
 * views whose masks they hit. Observable changes reach onFieldChange through three slots
 * registered with updateRegistration: 0 for the error, 1 for the password field, 2 for the toggle.
 * The three listeners are built once in the constructor and attached only when bit 0x10, set by
 * invalidateAll, is present; each forwards to the current view model and drops the event when none
 * is set.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldedex.speedpassplus.ui.login.changepassword.ChangePasswordViewModel;
import com.aldedex.speedpassplus.ui.payment_method.security_pass_code.forgot_pass_code.ForgotPassCodeViewModel;
import com.aldedex.speedpassplus.widget.CustomTextInputLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.webmarketing.exxonmpl.R;

/**
 * Implementing the three listener interfaces lets this binding receive the callbacks of the three
 * listener objects created in the constructor.
 */
public class ForgotPasscodeLayoutBindingImpl extends ForgotPasscodeLayoutBinding implements com.aldedex.speedpassplus.generated.callback.OnFocusChangeListener.Listener, com.aldedex.speedpassplus.generated.callback.OnTextChanged.Listener, com.aldedex.speedpassplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps resetPasswordText's id to slot 4 of the array mapBindings fills; the private
        // constructor reads that slot as the TextView.
        sViewsWithIds.put(R.id.resetPasswordText, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback6;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10 before
     * any binding pass.
     */
    private long mDirtyFlags = -1L;

    public ForgotPasscodeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings sizes the array at 5, matching slots 0 to 4 cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ForgotPasscodeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots that executeBindings registers through
        // updateRegistration (0, 1 and 2).
        super(bindingComponent, root, 3
            , (TextInputEditText) bindings[2]
            , (CustomTextInputLayout) bindings[1]
            , (TextView) bindings[4]
            , (MaterialButton) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordEditText.setTag(null);
        this.passwordTextInputLayout.setTag(null);
        this.submitForgotPassCodeButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.aldedex.speedpassplus.generated.callback.OnFocusChangeListener(this, 2);
        mCallback7 = new com.aldedex.speedpassplus.generated.callback.OnTextChanged(this, 1);
        mCallback8 = new com.aldedex.speedpassplus.generated.callback.OnClickListener(this, 3);
        // Marks the whole layout dirty so the first pass attaches the listeners and reads the view
        // model, even while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone is enough because every mask tested in
                // executeBindings (0x1f, 0x1b, 0x1e and 0x10) includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from an observable change that has not
            // been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 51 is the id of the viewModel variable
        if (51 == variableId) {
            setViewModel((ForgotPassCodeViewModel) variable);
        }
        else {
            // Any other id is not a variable of this layout; false tells the caller nothing was
            // set.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ForgotPassCodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in both the error mask 0x1b and the toggle mask 0x1e, so a new model
            // refreshes both but does not reattach listeners; those read mViewModel at event time
            // anyway.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.aldedex.speedpassplus.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; returning true asks the
        // base class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPasswordFieldPasswordError((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelPasswordField((com.aldedex.speedpassplus.ui.payment_method.security_pass_code.forgot_pass_code.model.PasswordField) object, fieldId);
            case 2 :
                return onChangeViewModelPasswordFieldPasswordToggleEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPasswordFieldPasswordError(androidx.databinding.ObservableField<java.lang.Integer> ViewModelPasswordFieldPasswordError, int fieldId) {
        // Only field id 0, a change to the whole observable, sets the bit; any other id returns
        // false and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordField(com.aldedex.speedpassplus.ui.payment_method.security_pass_code.forgot_pass_code.model.PasswordField ViewModelPasswordField, int fieldId) {
        // Bit 0x2 is in both masks, so a passwordField change refreshes the error and the toggle
        // together.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordFieldPasswordToggleEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelPasswordFieldPasswordToggleEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a change arriving during this pass sets a fresh bit
            // and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelPasswordFieldPasswordErrorGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelPasswordFieldPasswordError = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelPasswordFieldPasswordToggleEnabled = null;
        java.lang.Boolean viewModelPasswordFieldPasswordToggleEnabledValue = null;
        com.aldedex.speedpassplus.ui.payment_method.security_pass_code.forgot_pass_code.model.PasswordField viewModelPasswordField = null;
        com.aldedex.speedpassplus.ui.payment_method.security_pass_code.forgot_pass_code.ForgotPassCodeViewModel viewModel = mViewModel;
        boolean viewModelPasswordFieldPasswordToggleEnabledGet = false;

        if ((dirtyFlags & 0x1fL) != 0) {



                if (viewModel != null) {
                    // read viewModel.passwordField
                    viewModelPasswordField = viewModel.getPasswordField();
                }
                // Registers slot 1 again on every pass so observation follows the current
                // passwordField; a null value just drops the old registration.
                updateRegistration(1, viewModelPasswordField);


                // 0x1b covers 0x1, 0x2, 0x8 and 0x10, so the error is reread when the error, the
                // password field, the model or the whole layout changes; a toggle-only change
                // (0x4) skips this block.
                if ((dirtyFlags & 0x1bL) != 0) {

                        if (viewModelPasswordField != null) {
                            // read viewModel.passwordField.passwordError
                            viewModelPasswordFieldPasswordError = viewModelPasswordField.getPasswordError();
                        }
                        updateRegistration(0, viewModelPasswordFieldPasswordError);

                        if (viewModelPasswordFieldPasswordError != null) {
                            viewModelPasswordFieldPasswordErrorGet = viewModelPasswordFieldPasswordError.get();
                        }
                }
                // 0x1e covers 0x2, 0x4, 0x8 and 0x10; for example an error-only change (0x1) skips
                // this block.
                if ((dirtyFlags & 0x1eL) != 0) {

                        if (viewModelPasswordField != null) {
                            // read viewModel.passwordField.passwordToggleEnabled
                            viewModelPasswordFieldPasswordToggleEnabled = viewModelPasswordField.getPasswordToggleEnabled();
                        }
                        updateRegistration(2, viewModelPasswordFieldPasswordToggleEnabled);

                        if (viewModelPasswordFieldPasswordToggleEnabled != null) {
                            viewModelPasswordFieldPasswordToggleEnabledValue = viewModelPasswordFieldPasswordToggleEnabled.get();
                        }
                        // safeUnbox turns a null Boolean, from a missing model, field or value,
                        // into false.
                        viewModelPasswordFieldPasswordToggleEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPasswordFieldPasswordToggleEnabledValue);
                }
        }
        // Runs only after invalidateAll, so the focus, text and click listeners are attached once
        // rather than on every model change.
        if ((dirtyFlags & 0x10L) != 0) {

            ChangePasswordViewModel.bindFocusChange(this.passwordEditText, mCallback6);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback7, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            this.submitForgotPassCodeButton.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // Receives null when any link in viewModel.passwordField.passwordError is missing or
            // the field holds no value.
            com.aldedex.speedpassplus.util.BindingAdaptersKt.setError(this.passwordTextInputLayout, viewModelPasswordFieldPasswordErrorGet);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            com.aldedex.speedpassplus.util.BindingAdaptersKt.setEnabling(this.passwordTextInputLayout, viewModelPasswordFieldPasswordToggleEnabledGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        com.aldedex.speedpassplus.ui.payment_method.security_pass_code.forgot_pass_code.ForgotPassCodeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is copied to a local first so the null check and the call use the same
        // reference.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Passes on the view and whether it now has focus.
            viewModel.onPasswordFocused(callbackArg_0, callbackArg_1);
        }
    }
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel
        com.aldedex.speedpassplus.ui.payment_method.security_pass_code.forgot_pass_code.ForgotPassCodeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Only the new text is forwarded; start, before and count are dropped.
            viewModel.passwordChanged(callbackArg_0);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.aldedex.speedpassplus.ui.payment_method.security_pass_code.forgot_pass_code.ForgotPassCodeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // With no view model set, a tap on the submit button does nothing.
            viewModel.onSubmitButtonClick();
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.passwordField.passwordError
        flag 1 (0x2L): viewModel.passwordField
        flag 2 (0x4L): viewModel.passwordField.passwordToggleEnabled
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}

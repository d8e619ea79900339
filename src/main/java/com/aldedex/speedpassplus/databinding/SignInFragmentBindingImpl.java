/*
 * Binds the sign-in form to a SignInViewModel using the Android data binding library. Email and
 * password text, their error messages, the password layout's pin toggle and the two focus
 * listeners come from the view model and its login object. Typed text flows back into that
 * LoginFields object through two inverse listeners, and the sign-in button calls onButtonClick.
 * Each change sets a bit in mDirtyFlags via setViewModel or onFieldChange; executeBindings
 * snapshots and clears the bits under the lock, reads only the values whose masks match, then
 * updates the matching views.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.webmarketing.exxonmpl.R;

public class SignInFragmentBindingImpl extends SignInFragmentBinding implements com.aldedex.speedpassplus.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are used. Only forgotPassword is found by id (slot 6); slots 0 to 5 are
     * the views whose tags the constructor clears.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.forgotPassword, 6);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Click callback for signInButton, source id 1. It is attached only on a full rebind (0x80).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener emailEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies emailEditText's text, read through getStringWIthSelection, into viewModel.login
        // via setEmail. With no view model or no login object the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.login.email
            //         is viewModel.login.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsViewModel.getStringWIthSelection(emailEditText);
            // localize variables for thread safety
            // viewModel.login != null
            boolean viewModelLoginJavaLangObjectNull = false;
            // viewModel.login
            com.aldedex.speedpassplus.ui.login.signin.model.LoginFields viewModelLogin = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.aldedex.speedpassplus.ui.login.signin.SignInViewModel viewModel = mViewModel;



            // mViewModel is read once into a local, so the null check and the setEmail call use
            // the same object.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLogin = viewModel.getLogin();

                viewModelLoginJavaLangObjectNull = (viewModelLogin) != (null);
                if (viewModelLoginJavaLangObjectNull) {




                    viewModelLogin.setEmail(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener passwordEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Follows the same path as the email listener, but reads passwordEditText and calls
        // setPassword.
        @Override
        public void onChange() {
            // Inverse of viewModel.login.password
            //         is viewModel.login.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsViewModel.getStringWIthSelection(passwordEditText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.login
            com.aldedex.speedpassplus.ui.login.signin.model.LoginFields viewModelLogin = null;
            // viewModel
            com.aldedex.speedpassplus.ui.login.signin.SignInViewModel viewModel = mViewModel;
            // viewModel.login != null
            boolean viewModelLoginJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLogin = viewModel.getLogin();

                viewModelLoginJavaLangObjectNull = (viewModelLogin) != (null);
                if (viewModelLoginJavaLangObjectNull) {




                    viewModelLogin.setPassword(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };


    public SignInFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has seven slots: the root at 0 and views at 1 to 6. The local field count of 4
        // below matches the four updateRegistration slots (passwordError, login, pinToggleEnabled,
        // emailError).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SignInFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.aldedex.speedpassplus.widget.CustomTextInputLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.aldedex.speedpassplus.widget.CustomTextInputLayout) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            );
        // Tags are reset once the views are found. forgotPassword, found by id in slot 6, gets no
        // reset.
        this.emailEditText.setTag(null);
        this.emailTextInputLayout.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordEditText.setTag(null);
        this.passwordTextInputLayout.setTag(null);
        this.signInButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.aldedex.speedpassplus.generated.callback.OnClickListener(this, 1);
        // Sets only 0x80, replacing the all-ones initial value, so the first pass runs every
        // block, including the one-time wiring of watchers and the click listener.
        invalidateAll();
    }

    /**
     * 0x80 is part of every mask in executeBindings. This forces a full re-read and re-attaches
     * the text watchers and the click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means a rebind is still pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 51 is routed to setViewModel; any other id returns false and leaves state
        // unchanged.
        if (51 == variableId) {
            setViewModel((com.aldedex.speedpassplus.ui.login.signin.SignInViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.aldedex.speedpassplus.ui.login.signin.SignInViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every mask except the 0x80-only one. A new view model therefore refreshes
            // all values and focus listeners but does not re-attach the watchers or the click
            // listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.aldedex.speedpassplus.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the updateRegistration slot: 0 passwordError, 1 login, 2
        // pinToggleEnabled, 3 emailError. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoginPasswordError((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelLogin((com.aldedex.speedpassplus.ui.login.signin.model.LoginFields) object, fieldId);
            case 2 :
                return onChangeViewModelLoginPinToggleEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelLoginEmailError((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoginPasswordError(androidx.databinding.ObservableField<java.lang.Integer> ViewModelLoginPasswordError, int fieldId) {
        // Bit 0x1 is tested by the 0x93 mask, which refreshes the password layout's error.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLogin(com.aldedex.speedpassplus.ui.login.signin.model.LoginFields ViewModelLogin, int fieldId) {
        // LoginFields reports three kinds of change; any other id returns false. Id 0 marks the
        // whole object (0x2). Id 15 marks 0x20, so the next pass re-reads login and then only the
        // email text. Id 34 marks 0x40, so the next pass re-reads login and then only the password
        // text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginPinToggleEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLoginPinToggleEnabled, int fieldId) {
        // Bit 0x4 is tested by the 0x96 mask, which re-reads pinToggleEnabled and updates the
        // password layout.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginEmailError(androidx.databinding.ObservableField<java.lang.Integer> ViewModelLoginEmailError, int fieldId) {
        // Bit 0x8 is tested by the 0x9a mask, which refreshes the email layout's error.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits: 0x1 passwordError, 0x2 login, 0x4 pinToggleEnabled, 0x8 emailError, 0x10 view model,
     * 0x20 login property 15, 0x40 login property 34, 0x80 full rebind. Example: dirtyFlags 0x20
     * matches only 0xff and 0xb2 (0x80|0x20|0x10|0x2). Login and its email are read and
     * emailEditText's text is set, while the 0x90, 0x93, 0x96, 0x9a, 0xd2 and 0x80 blocks are
     * skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. Bits set while this pass runs are kept for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPassword = null;
        java.lang.String viewModelEmail = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoginPinToggleEnabled = null;
        java.lang.Integer viewModelLoginPasswordErrorGet1 = null;
        com.aldedex.speedpassplus.ui.login.signin.SignInViewModel viewModel = mViewModel;
        android.view.View.OnFocusChangeListener viewModelPasswordOnFocusChangeListener = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelLoginEmailError = null;
        boolean viewModelLoginPinToggleEnabledGetBoxedSafeUnbox = false;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelLoginPasswordError = null;
        java.lang.Integer viewModelLoginEmailErrorGet1 = null;
        com.aldedex.speedpassplus.ui.login.signin.model.LoginFields viewModelLogin = null;
        java.lang.Boolean viewModelLoginPinToggleEnabledGet = null;
        android.view.View.OnFocusChangeListener viewModelEmailOnFocusChangeListener = null;

        // The focus listeners depend only on the view model (0x10) or a full rebind.
        if ((dirtyFlags & 0x90L) != 0) {

                if (viewModel != null) {
                    // read viewModel.passwordOnFocusChangeListener
                    viewModelPasswordOnFocusChangeListener = viewModel.getPasswordOnFocusChangeListener();
                    // read viewModel.emailOnFocusChangeListener
                    viewModelEmailOnFocusChangeListener = viewModel.getEmailOnFocusChangeListener();
                }
        }
        // Any bit matches 0xff, so login is read and slot 1 is re-registered, since every later
        // read goes through login. With a null view model, login stays null and null is registered
        // in slot 1.
        if ((dirtyFlags & 0xffL) != 0) {

                if (viewModel != null) {
                    // read viewModel.login
                    viewModelLogin = viewModel.getLogin();
                }
                updateRegistration(1, viewModelLogin);
        }
        // A null login or a null passwordError field leaves the error value null.
        if ((dirtyFlags & 0x93L) != 0) {

                if (viewModelLogin != null) {
                    // read viewModel.login.passwordError
                    viewModelLoginPasswordError = viewModelLogin.getPasswordError();
                }
                updateRegistration(0, viewModelLoginPasswordError);


                if (viewModelLoginPasswordError != null) {
                    // read viewModel.login.passwordError.get()
                    viewModelLoginPasswordErrorGet1 = viewModelLoginPasswordError.get();
                }
        }
        // The password is not an observable registration. Only property 34 on login, a login
        // change, a new view model or a full rebind re-reads it.
        if ((dirtyFlags & 0xd2L) != 0) {

                if (viewModelLogin != null) {
                    // read viewModel.login.password
                    viewModelPassword = viewModelLogin.getPassword();
                }
        }
        if ((dirtyFlags & 0xb2L) != 0) {

                if (viewModelLogin != null) {
                    // read viewModel.login.email
                    viewModelEmail = viewModelLogin.getEmail();
                }
        }
        // safeUnbox turns a null Boolean, from a missing login or field, into false, so the
        // password layout receives false in that case.
        if ((dirtyFlags & 0x96L) != 0) {

                if (viewModelLogin != null) {
                    // read viewModel.login.pinToggleEnabled
                    viewModelLoginPinToggleEnabled = viewModelLogin.getPinToggleEnabled();
                }
                updateRegistration(2, viewModelLoginPinToggleEnabled);


                if (viewModelLoginPinToggleEnabled != null) {
                    // read viewModel.login.pinToggleEnabled.get()
                    viewModelLoginPinToggleEnabledGet = viewModelLoginPinToggleEnabled.get();
                }


                // read safeUnbox(viewModel.login.pinToggleEnabled.get())
                viewModelLoginPinToggleEnabledGetBoxedSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoginPinToggleEnabledGet);
        }
        if ((dirtyFlags & 0x9aL) != 0) {

                if (viewModelLogin != null) {
                    // read viewModel.login.emailError
                    viewModelLoginEmailError = viewModelLogin.getEmailError();
                }
                updateRegistration(3, viewModelLoginEmailError);


                if (viewModelLoginEmailError != null) {
                    // read viewModel.login.emailError.get()
                    viewModelLoginEmailErrorGet1 = viewModelLoginEmailError.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xb2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailEditText, viewModelEmail);
        }
        // Both listeners are passed to ChangePasswordViewModel.bindFocusChange. They are null when
        // no view model is set.
        if ((dirtyFlags & 0x90L) != 0) {

            com.aldedex.speedpassplus.ui.login.changepassword.ChangePasswordViewModel.bindFocusChange(this.emailEditText, viewModelEmailOnFocusChangeListener);
            com.aldedex.speedpassplus.ui.login.changepassword.ChangePasswordViewModel.bindFocusChange(this.passwordEditText, viewModelPasswordOnFocusChangeListener);
        }
        // Runs only on a full rebind. It attaches the text watchers that feed the inverse
        // listeners, and the click callback.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordEditTextandroidTextAttrChanged);
            this.signInButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x9aL) != 0) {

            // The Integer passed here is null when login or emailError is missing.
            com.aldedex.speedpassplus.util.BindingAdaptersKt.setError(this.emailTextInputLayout, viewModelLoginEmailErrorGet1);
        }
        if ((dirtyFlags & 0xd2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEditText, viewModelPassword);
        }
        if ((dirtyFlags & 0x93L) != 0) {

            com.aldedex.speedpassplus.util.BindingAdaptersKt.setError(this.passwordTextInputLayout, viewModelLoginPasswordErrorGet1);
        }
        if ((dirtyFlags & 0x96L) != 0) {

            com.aldedex.speedpassplus.util.BindingAdaptersKt.setEnabling(this.passwordTextInputLayout, viewModelLoginPinToggleEnabledGetBoxedSafeUnbox);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.aldedex.speedpassplus.ui.login.signin.SignInViewModel viewModel = mViewModel;



        // sourceId is unused because only callback id 1 exists. Without a view model the click is
        // ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onButtonClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;




}

/*
 * Two-way binds the password field of a ChangePasswordViewModel and wires up the submit button.
 * executeBindings pushes the password text, its error and a focus listener from the view model
 * into the views. A text watcher runs an inverse listener that writes typed text back into the
 * password LiveData, and a button click calls onSubmitButtonClick. The error and password LiveData
 * are observed in slots 0 and 1. Their changes, the view model setter and invalidateAll set bits
 * in mDirtyFlags, which executeBindings takes and clears to decide which views to refresh.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentChangeTempPasswordBindingImpl extends FragmentChangeTempPasswordBinding implements com.aldedex.speedpassplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 and 6 are views reached only by id. Slots 0 to 4 are the scroll root, the inner
        // layout, the input layout, the edit text and the button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.passwordVerification, 5);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.description, 6);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener passwordEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after each text change in passwordEditText, through the watcher attached in
        // executeBindings. It reads the text with getStringWIthSelection and stores it in
        // viewModel.passwordField.password. If the view model, its field or that LiveData is null,
        // the text is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.passwordField.password
            //         is viewModel.passwordField.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsViewModel.getStringWIthSelection(passwordEditText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.passwordField.password
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPasswordFieldPassword = null;
            // viewModel.passwordField != null
            boolean viewModelPasswordFieldJavaLangObjectNull = false;
            // viewModel.passwordField
            com.aldedex.speedpassplus.ui.login.changepassword.model.ChangePasswordField viewModelPasswordField = null;
            // viewModel
            com.aldedex.speedpassplus.ui.login.changepassword.ChangePasswordViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPasswordField = viewModel.getPasswordField();

                viewModelPasswordFieldJavaLangObjectNull = (viewModelPasswordField) != (null);
                if (viewModelPasswordFieldJavaLangObjectNull) {




                    viewModelPasswordFieldPassword = viewModelPasswordField.getPassword();

                    if (viewModelPasswordFieldPassword != null) {
                        // setValue notifies observers at once, including this binding's slot 1.
                        // That sets bit 0x2 and schedules a rebind that writes the text back into
                        // the field.
                        viewModelPasswordFieldPassword.setValue(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };

    public FragmentChangeTempPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indexes 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentChangeTempPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: the error MediatorLiveData in slot 0 and the password MutableLiveData in
        // slot 1.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.aldedex.speedpassplus.widget.CustomTextInputLayout) bindings[2]
            , (android.view.View) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.passwordEditText.setTag(null);
        this.passwordTextInputLayout.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback44 = new com.aldedex.speedpassplus.generated.callback.OnClickListener(this, 1);
        // invalidateAll has to run after mCallback44 is built, because the full-refresh pass
        // attaches that listener to submitButton.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit and appears in every mask tested in executeBindings.
                // Only this bit attaches the text watcher and the click listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Only id 51 is accepted, and it is routed to setViewModel. Any other id returns false.
        if (51 == variableId) {
            setViewModel((com.aldedex.speedpassplus.ui.login.changepassword.ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.aldedex.speedpassplus.ui.login.changepassword.ChangePasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 sits in masks 0xc, 0xd and 0xe, so a new view model refreshes the focus
            // listener, the error and the text. The watcher and click listener are not
            // re-attached, because they read mViewModel only when they fire.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.aldedex.speedpassplus.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any slot other than 0 or 1 returns false and leaves the flags unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPasswordFieldPasswordError((androidx.lifecycle.MediatorLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelPasswordFieldPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 is acted on: it sets bit 0x1 so the next pass rereads the error, and the
     * password helper below does the same with bit 0x2.
     */
    private boolean onChangeViewModelPasswordFieldPasswordError(androidx.lifecycle.MediatorLiveData<java.lang.Integer> ViewModelPasswordFieldPasswordError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordFieldPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPasswordFieldPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared under the lock, so a change that arrives during this pass
            // is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnFocusChangeListener passwordPasswordOnFocusChangeListener = null;
        java.lang.Integer viewModelPasswordFieldPasswordErrorGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Integer> viewModelPasswordFieldPasswordError = null;
        com.aldedex.speedpassplus.ui.login.changepassword.ChangePasswordViewModel viewModel = mViewModel;
        java.lang.String viewModelPasswordFieldPasswordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPasswordFieldPassword = null;
        com.aldedex.speedpassplus.ui.login.changepassword.model.ChangePasswordField viewModelPasswordField = null;

        // Example: typing sets bit 0x2. 0x2 & 0xf and 0x2 & 0xe are nonzero, so the password is
        // reread and written back. 0x2 & 0xc and 0x2 & 0xd are zero, so the focus listener and the
        // error stay as they are.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passwordOnFocusChangeListener
                        passwordPasswordOnFocusChangeListener = viewModel.getPasswordOnFocusChangeListener();
                    }
            }


            // passwordField is read for any dirty bit, because both the error branch and the
            // password branch below need it.
            if (viewModel != null) {
                // read viewModel.passwordField
                viewModelPasswordField = viewModel.getPasswordField();
            }


            if ((dirtyFlags & 0xdL) != 0) {



                    if (viewModelPasswordField != null) {
                        // read viewModel.passwordField.passwordError
                        viewModelPasswordFieldPasswordError = viewModelPasswordField.getPasswordError();
                    }
                    // Re-registering slot 0 keeps observing the current error LiveData, or drops
                    // the observer when the field or its LiveData is null.
                    updateLiveDataRegistration(0, viewModelPasswordFieldPasswordError);


                    if (viewModelPasswordFieldPasswordError != null) {
                        // read viewModel.passwordField.passwordError.getValue()
                        viewModelPasswordFieldPasswordErrorGetValue = viewModelPasswordFieldPasswordError.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {



                    if (viewModelPasswordField != null) {
                        // read viewModel.passwordField.password
                        viewModelPasswordFieldPassword = viewModelPasswordField.getPassword();
                    }
                    // Slot 1 is re-registered the same way, so a replaced password LiveData is
                    // observed from now on.
                    updateLiveDataRegistration(1, viewModelPasswordFieldPassword);


                    if (viewModelPasswordFieldPassword != null) {
                        // read viewModel.passwordField.password.getValue()
                        viewModelPasswordFieldPasswordGetValue = viewModelPasswordFieldPassword.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEditText, viewModelPasswordFieldPasswordGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.aldedex.speedpassplus.ui.login.changepassword.ChangePasswordViewModel.bindFocusChange(this.passwordEditText, passwordPasswordOnFocusChangeListener);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The watcher and click listener are fixed objects, so they are attached only on the
            // full refresh from invalidateAll and not on every rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordEditTextandroidTextAttrChanged);
            this.submitButton.setOnClickListener(mCallback44);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // setError receives null when there is no view model, no error LiveData or no value
            // yet.
            com.aldedex.speedpassplus.util.BindingAdaptersKt.setError(this.passwordTextInputLayout, viewModelPasswordFieldPasswordErrorGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.aldedex.speedpassplus.ui.login.changepassword.ChangePasswordViewModel viewModel = mViewModel;



        // sourceId is not checked because mCallback44, created with id 1, is the only click source
        // here. A click with no view model does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onSubmitButtonClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.passwordField.passwordError
        flag 1 (0x2L): viewModel.passwordField.password
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Connects the update-password layout to an UpdatePasswordViewModel in both directions. Model
 * changes arrive through setViewModel or onFieldChange, which set bits in mDirtyFlags and ask for
 * a rebind; executeBindings then takes and clears those bits under the object lock, reads only the
 * model values whose bits are set and writes them into the views. Edits in the two password fields
 * flow back through the InverseBindingListener fields into the model's PasswordFields, and the
 * click and text-change callbacks forward to onSaveButtonClick and passwordChanged. Every read or
 * write of mDirtyFlags is synchronized on this binding.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsViewModel;
import com.webmarketing.exxonmpl.R;

/**
 * Implements both callback Listener interfaces so the listener objects built in the constructor
 * can call back into _internalCallbackOnClick and _internalCallbackOnTextChanged.
 */
public class FragmentUpdatePasswordBindingImpl extends FragmentUpdatePasswordBinding implements com.aldedex.speedpassplus.generated.callback.OnClickListener.Listener, com.aldedex.speedpassplus.generated.callback.OnTextChanged.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps two view ids to slots 7 and 8 of the array that mapBindings fills; the constructor
        // casts those slots to forgotPasswordButton and newPasswordVerification.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.newPasswordVerification, 7);
        sViewsWithIds.put(R.id.forgotPasswordButton, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // callbacks
    @NonNull
    private final android.view.View.OnClickListener mCallback43;
    @NonNull
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback42;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener currentPwdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.passwordFields.currentPassword
            //         is viewModel.passwordFields.setCurrentPassword(EnrollForRewardsViewModel.getStringWIthSelection(currentPwd))
            java.lang.String currentPwdJavaLangObjectNull = null;
            currentPwdJavaLangObjectNull = EnrollForRewardsViewModel.getStringWIthSelection(currentPwd);



            // The view model is copied into a local once so the null check and the setter call use
            // the same reference even if setViewModel runs meanwhile.
            com.aldedex.speedpassplus.ui.account.updatePassword.UpdatePasswordViewModel viewModel = mViewModel;
            if (viewModel != null) {
                com.aldedex.speedpassplus.ui.account.updatePassword.model.PasswordFields viewModelPasswordFields = viewModel.getPasswordFields();
                if (viewModelPasswordFields != null) {
                    viewModelPasswordFields.setCurrentPassword(((java.lang.String) currentPwdJavaLangObjectNull));
                }
            }
        }
    };
    /**
     * Same path for the new-password field, ending in setNewPassword.
     */
    private androidx.databinding.InverseBindingListener newPwdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.passwordFields.newPassword
            //         is viewModel.passwordFields.setNewPassword(EnrollForRewardsViewModel.getStringWIthSelection(newPwd))
            java.lang.String newPwdJavaLangObjectNull = null;
            newPwdJavaLangObjectNull = EnrollForRewardsViewModel.getStringWIthSelection(newPwd);



            com.aldedex.speedpassplus.ui.account.updatePassword.UpdatePasswordViewModel viewModel = mViewModel;
            if (viewModel != null) {
                com.aldedex.speedpassplus.ui.account.updatePassword.model.PasswordFields viewModelPasswordFields = viewModel.getPasswordFields();
                if (viewModelPasswordFields != null) {
                    viewModelPasswordFields.setNewPassword(((java.lang.String) newPwdJavaLangObjectNull));
                }
            }
        }
    };

    public FragmentUpdatePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a nine-slot array, indices 0 to 8, which the private constructor casts
        // to the concrete view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentUpdatePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable objects this binding watches, matching local field ids 0
        // to 3 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.aldedex.speedpassplus.widget.CustomTextInputLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.view.View) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.aldedex.speedpassplus.widget.CustomTextInputLayout) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            );
        // Tags are cleared after mapBindings has used them to find the views.
        this.currentPwd.setTag(null);
        this.currentPwdLayout.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.newPwd.setTag(null);
        this.newPwdLayout.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new com.aldedex.speedpassplus.generated.callback.OnClickListener(this, 2);
        mCallback42 = new com.aldedex.speedpassplus.generated.callback.OnTextChanged(this, 1);
        // Schedules the first bind so every view is filled once the binding exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the initial-binding bit 0x80; every mask in
                // executeBindings includes 0x80, so the next pass rereads every model value and
                // also installs the text watchers and click listener, which happen only under this
                // bit.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass of executeBindings is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the viewModel id; any other id is ignored and reported as not set,
        // telling the caller this layout has no such variable.
        boolean variableSet = true;
        // 51: viewModel
        if (51 == variableId) {
            setViewModel((com.aldedex.speedpassplus.ui.account.updatePassword.UpdatePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.aldedex.speedpassplus.ui.account.updatePassword.UpdatePasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every read mask, so a new view model refreshes the focus listeners
            // and every PasswordFields value.
            mDirtyFlags |= 0x10L;
        }
        // Observers of this binding learn that viewModel changed before the rebind is requested.
        notifyPropertyChanged(com.aldedex.speedpassplus.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0
        // newPasswordError, 1 currentPasswordError, 2 passwordFields, 3 pinToggleEnabled. A true
        // return means a dirty bit was set and a rebind is needed; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPasswordFieldsNewPasswordError((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelPasswordFieldsCurrentPasswordError((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelPasswordFields((com.aldedex.speedpassplus.ui.account.updatePassword.model.PasswordFields) object, fieldId);
            case 3 :
                return onChangeViewModelPasswordFieldsPinToggleEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPasswordFieldsNewPasswordError(androidx.databinding.ObservableField<java.lang.Integer> ViewModelPasswordFieldsNewPasswordError, int fieldId) {
        // An ObservableField reports a change of its value with field id 0, so only that id marks
        // newPasswordError dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordFieldsCurrentPasswordError(androidx.databinding.ObservableField<java.lang.Integer> ViewModelPasswordFieldsCurrentPasswordError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 0 means every property changed and sets 0x4, which is in every model mask; ids 11 and
     * 32 set only one text bit, so a change to currentPassword alone sets 0x20, matches only 0xb4
     * and refreshes only currentPwd's text.
     */
    private boolean onChangeViewModelPasswordFields(com.aldedex.speedpassplus.ui.account.updatePassword.model.PasswordFields ViewModelPasswordFields, int fieldId) {
        // 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 11: currentPassword
        if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // 32: newPassword
        if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordFieldsPinToggleEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelPasswordFieldsPinToggleEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving while views are
            // being updated sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Integer> viewModelPasswordFieldsNewPasswordError = null;
        java.lang.Integer viewModelPasswordFieldsNewPasswordErrorGet = null;
        java.lang.String viewModelPasswordFieldsCurrentPassword = null;
        java.lang.String viewModelPasswordFieldsNewPassword = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelPasswordFieldsCurrentPasswordError = null;
        android.view.View.OnFocusChangeListener viewModelCurrentPasswordOnFocusChangeListener = null;
        android.view.View.OnFocusChangeListener viewModelNewPasswordOnFocusChangeListener = null;
        java.lang.Integer viewModelPasswordFieldsCurrentPasswordErrorGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelPasswordFieldsPinToggleEnabled = null;
        boolean viewModelPasswordFieldsPinToggleEnabledGet = false;
        com.aldedex.speedpassplus.ui.account.updatePassword.UpdatePasswordViewModel viewModel = mViewModel;
        com.aldedex.speedpassplus.ui.account.updatePassword.model.PasswordFields viewModelPasswordFields = null;

        // 0xff covers all eight flags, so the model is read whenever any bit is set.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0x90 is viewModel 0x10 plus initial 0x80: the focus listeners come from the view
            // model itself, so changes inside PasswordFields never refetch them.
            if ((dirtyFlags & 0x90L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentPasswordOnFocusChangeListener
                        viewModelCurrentPasswordOnFocusChangeListener = viewModel.getCurrentPasswordOnFocusChangeListener();
                        // read viewModel.newPasswordOnFocusChangeListener
                        viewModelNewPasswordOnFocusChangeListener = viewModel.getNewPasswordOnFocusChangeListener();
                    }
            }

            if (viewModel != null) {
                // read viewModel.passwordFields
                viewModelPasswordFields = viewModel.getPasswordFields();
            }
            // Runs on every pass so slot 2 always watches the current PasswordFields; with a null
            // view model it registers null and the old object stops raising changes here.
            updateRegistration(2, viewModelPasswordFields);


            // 0x95 is initial 0x80 + viewModel 0x10 + passwordFields 0x4 + newPasswordError 0x1;
            // the error field is re-registered in slot 0 before its value is read.
            if ((dirtyFlags & 0x95L) != 0) {

                    if (viewModelPasswordFields != null) {
                        // read viewModel.passwordFields.newPasswordError
                        viewModelPasswordFieldsNewPasswordError = viewModelPasswordFields.getNewPasswordError();
                    }
                    updateRegistration(0, viewModelPasswordFieldsNewPasswordError);


                    if (viewModelPasswordFieldsNewPasswordError != null) {
                        // read viewModel.passwordFields.newPasswordError.get()
                        viewModelPasswordFieldsNewPasswordErrorGet = viewModelPasswordFieldsNewPasswordError.get();
                    }
            }
            // 0xb4 is 0x80 + currentPassword 0x20 + 0x10 + 0x4; the string is read without
            // registration because its changes arrive through PasswordFields field id 11.
            if ((dirtyFlags & 0xb4L) != 0) {

                    if (viewModelPasswordFields != null) {
                        // read viewModel.passwordFields.currentPassword
                        viewModelPasswordFieldsCurrentPassword = viewModelPasswordFields.getCurrentPassword();
                    }
            }
            // 0xd4 is the same with newPassword 0x40 in place of 0x20.
            if ((dirtyFlags & 0xd4L) != 0) {

                    if (viewModelPasswordFields != null) {
                        // read viewModel.passwordFields.newPassword
                        viewModelPasswordFieldsNewPassword = viewModelPasswordFields.getNewPassword();
                    }
            }
            // 0x96 adds currentPasswordError 0x2 to 0x80, 0x10 and 0x4, with the field registered
            // in slot 1.
            if ((dirtyFlags & 0x96L) != 0) {

                    if (viewModelPasswordFields != null) {
                        // read viewModel.passwordFields.currentPasswordError
                        viewModelPasswordFieldsCurrentPasswordError = viewModelPasswordFields.getCurrentPasswordError();
                    }
                    updateRegistration(1, viewModelPasswordFieldsCurrentPasswordError);


                    if (viewModelPasswordFieldsCurrentPasswordError != null) {
                        // read viewModel.passwordFields.currentPasswordError.get()
                        viewModelPasswordFieldsCurrentPasswordErrorGet = viewModelPasswordFieldsCurrentPasswordError.get();
                    }
            }
            // 0x9c adds pinToggleEnabled 0x8; safeUnbox turns a null Boolean into false, and the
            // local also stays false when the field is missing.
            if ((dirtyFlags & 0x9cL) != 0) {


                    if (viewModelPasswordFields != null) {
                        // read viewModel.passwordFields.pinToggleEnabled
                        viewModelPasswordFieldsPinToggleEnabled = viewModelPasswordFields.getPinToggleEnabled();
                    }
                    updateRegistration(3, viewModelPasswordFieldsPinToggleEnabled);


                    if (viewModelPasswordFieldsPinToggleEnabled != null) {
                        // read viewModel.passwordFields.pinToggleEnabled.get()
                        viewModelPasswordFieldsPinToggleEnabledGet = ViewDataBinding.safeUnbox(viewModelPasswordFieldsPinToggleEnabled.get());
                    }
            }
        }
        // The view updates use the same masks as the reads, so a view is written only when a value
        // it shows was reread; a value left null because its owner was null is passed on as null.
        if ((dirtyFlags & 0xb4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentPwd, viewModelPasswordFieldsCurrentPassword);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            // When the view model is null both listeners are passed as null.
            com.aldedex.speedpassplus.ui.login.changepassword.ChangePasswordViewModel.bindFocusChange(this.currentPwd, viewModelCurrentPasswordOnFocusChangeListener);
            com.aldedex.speedpassplus.ui.login.changepassword.ChangePasswordViewModel.bindFocusChange(this.newPwd, viewModelNewPasswordOnFocusChangeListener);
        }
        // Only the initial-binding bit attaches listeners, so they are installed once and later
        // passes leave them alone; currentPwd gets only the inverse listener, while newPwd also
        // reports each text change to mCallback42.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.currentPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, currentPwdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback42, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newPwdandroidTextAttrChanged);
            this.saveButton.setOnClickListener(mCallback43);
        }
        if ((dirtyFlags & 0x96L) != 0) {

            // The error is a possibly null Integer; null reaches setError when PasswordFields or
            // its error field is absent.
            com.aldedex.speedpassplus.util.BindingAdaptersKt.setError(this.currentPwdLayout, viewModelPasswordFieldsCurrentPasswordErrorGet);
        }
        if ((dirtyFlags & 0x9cL) != 0) {

            // One boolean drives both layouts, so they are always enabled or disabled together.
            com.aldedex.speedpassplus.util.BindingAdaptersKt.setEnabling(this.currentPwdLayout, viewModelPasswordFieldsPinToggleEnabledGet);
            com.aldedex.speedpassplus.util.BindingAdaptersKt.setEnabling(this.newPwdLayout, viewModelPasswordFieldsPinToggleEnabledGet);
        }
        if ((dirtyFlags & 0xd4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPwd, viewModelPasswordFieldsNewPassword);
        }
        if ((dirtyFlags & 0x95L) != 0) {

            com.aldedex.speedpassplus.util.BindingAdaptersKt.setError(this.newPwdLayout, viewModelPasswordFieldsNewPasswordErrorGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.aldedex.speedpassplus.ui.account.updatePassword.UpdatePasswordViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not read since only one click callback exists, and a click does nothing
        // until a view model is set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onSaveButtonClick();
        }
    }
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.aldedex.speedpassplus.ui.account.updatePassword.UpdatePasswordViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Only the new text is forwarded; the start, before and count arguments of the change
            // are dropped.
            viewModel.passwordChanged(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.passwordFields.newPasswordError
        flag 1 (0x2L): viewModel.passwordFields.currentPasswordError
        flag 2 (0x4L): viewModel.passwordFields
        flag 3 (0x8L): viewModel.passwordFields.pinToggleEnabled
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): viewModel.passwordFields.currentPassword
        flag 6 (0x40L): viewModel.passwordFields.newPassword
        flag 7 (0x80L): initial binding
    flag mapping end*/
}

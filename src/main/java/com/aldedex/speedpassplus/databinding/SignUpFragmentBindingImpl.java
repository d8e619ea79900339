/*
 * Keeps the sign-up form's views and a SignUpViewModel in step in both directions, using a 12-bit
 * dirty mask so that only stale values are refreshed. setViewModel and the observable callbacks
 * reached through onFieldChange set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears the mask under the object lock, reads only the values whose masks it hits from
 * the view model and its SignUpFields, and writes them to the views. In the other direction,
 * inverse listeners copy edits from the first-name, last-name, email and fingerprint widgets back
 * into SignUpFields. Clicks and password text changes go through numbered callbacks to view-model
 * methods. The flag mapping comment at the end names every bit.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.webmarketing.exxonmpl.R;

/**
 * Implements both Listener interfaces so that the numbered click and text-changed callback objects
 * created in the constructor can call back into _internalCallbackOnClick and
 * _internalCallbackOnTextChanged.
 */
public class SignUpFragmentBindingImpl extends SignUpFragmentBinding implements com.aldedex.speedpassplus.generated.callback.OnClickListener.Listener, com.aldedex.speedpassplus.generated.callback.OnTextChanged.Listener {

    /**
     * Null because the layout pulls in no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives views that carry an id but have no bound expression fixed slots 14 to 18 in the
     * bindings array. This lets the constructor pass them to the base class alongside the tagged
     * views in slots 0 to 13.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.passwordVerification, 14);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.pageTitle, 15);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.sign_upDescription, 16);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.fingerPrintDescription, 17);
        sViewsWithIds.put(R.id.cancelButton, 18);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * The Group at slot 13, whose visibility follows SignUpFields.getFingerprintEnabled() in
     * executeBindings.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView13;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    /**
     * Click callback for the sign-in button; its source id 3 selects case 3 in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    /**
     * Text-changed callback for the password field; _internalCallbackOnTextChanged hands the new
     * text to passwordChanged.
     */
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback22;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener fNameEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Attached to fNameEditText as a text watcher during the first binding pass (flag 0x800).
        // On each edit it copies the field's string into SignUpFields.setFirstName, and it drops
        // the edit when the view model or its SignUpFields is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.getSignUpFields().getFirstName()
            //         is viewModel.getSignUpFields().setFirstName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsViewModel.getStringWIthSelection(fNameEditText);
            // localize variables for thread safety
            // viewModel.getSignUpFields()
            com.aldedex.speedpassplus.ui.signup_flow.signup.model.SignUpFields viewModelSignUpFields = null;
            // viewModel.getSignUpFields() != null
            boolean viewModelSignUpFieldsJavaLangObjectNull = false;
            // viewModel
            com.aldedex.speedpassplus.ui.signup_flow.signup.SignUpViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSignUpFields = viewModel.getSignUpFields();

                viewModelSignUpFieldsJavaLangObjectNull = (viewModelSignUpFields) != (null);
                if (viewModelSignUpFieldsJavaLangObjectNull) {




                    viewModelSignUpFields.setFirstName(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener lNameEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back as the first-name listener, but for lNameEditText into setLastName. If
        // SignUpFields then reports a lastName change, the resulting setText receives text the
        // view already holds.
        @Override
        public void onChange() {
            // Inverse of viewModel.getSignUpFields().getLastName()
            //         is viewModel.getSignUpFields().setLastName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsViewModel.getStringWIthSelection(lNameEditText);
            // localize variables for thread safety
            // viewModel.getSignUpFields()
            com.aldedex.speedpassplus.ui.signup_flow.signup.model.SignUpFields viewModelSignUpFields = null;
            // viewModel.getSignUpFields() != null
            boolean viewModelSignUpFieldsJavaLangObjectNull = false;
            // viewModel
            com.aldedex.speedpassplus.ui.signup_flow.signup.SignUpViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSignUpFields = viewModel.getSignUpFields();

                viewModelSignUpFieldsJavaLangObjectNull = (viewModelSignUpFields) != (null);
                if (viewModelSignUpFieldsJavaLangObjectNull) {




                    viewModelSignUpFields.setLastName(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener emailEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Write-back for emailEditText into setEmail. It reads mViewModel once into a local so
        // that a concurrent setViewModel cannot change the object between the null check and the
        // call.
        @Override
        public void onChange() {
            // Inverse of viewModel.getSignUpFields().getEmail()
            //         is viewModel.getSignUpFields().setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsViewModel.getStringWIthSelection(emailEditText);
            // localize variables for thread safety
            // viewModel.getSignUpFields()
            com.aldedex.speedpassplus.ui.signup_flow.signup.model.SignUpFields viewModelSignUpFields = null;
            // viewModel.getSignUpFields() != null
            boolean viewModelSignUpFieldsJavaLangObjectNull = false;
            // viewModel
            com.aldedex.speedpassplus.ui.signup_flow.signup.SignUpViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSignUpFields = viewModel.getSignUpFields();

                viewModelSignUpFieldsJavaLangObjectNull = (viewModelSignUpFields) != (null);
                if (viewModelSignUpFieldsJavaLangObjectNull) {




                    viewModelSignUpFields.setEmail(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener fingerPrintCheckboxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Installed on the checkbox through CompoundButtonBindingAdapter.setListeners. It passes
        // isChecked() to setFingerprintChecked, so the model follows user taps; executeBindings
        // pushes the model value back to the box under mask 0xc48.
        @Override
        public void onChange() {
            // Inverse of viewModel.getSignUpFields().getFingerprintChecked()
            //         is viewModel.getSignUpFields().setFingerprintChecked((boolean) callbackArg_0)
            boolean callbackArg_0 = fingerPrintCheckbox.isChecked();
            // localize variables for thread safety
            // viewModel.getSignUpFields()
            com.aldedex.speedpassplus.ui.signup_flow.signup.model.SignUpFields viewModelSignUpFields = null;
            // viewModel.getSignUpFields() != null
            boolean viewModelSignUpFieldsJavaLangObjectNull = false;
            // viewModel
            com.aldedex.speedpassplus.ui.signup_flow.signup.SignUpViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSignUpFields = viewModel.getSignUpFields();

                viewModelSignUpFieldsJavaLangObjectNull = (viewModelSignUpFields) != (null);
                if (viewModelSignUpFieldsJavaLangObjectNull) {




                    viewModelSignUpFields.setFingerprintChecked(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with every bit set (-1). The constructor's invalidateAll then replaces it with 0x800,
     * which every refresh mask includes, so the first executeBindings writes all views and
     * installs all listeners. Every read and write goes through synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * The 6 passed to super equals the six observable slots, 0 to 5, that executeBindings fills
     * through updateRegistration and that onFieldChange switches on. Each view is cast from the
     * slot mapBindings filled for it; for example, email sits in slot 7 and its layout in slot 6.
     */
    private SignUpFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 6
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.aldedex.speedpassplus.widget.CustomTextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.aldedex.speedpassplus.widget.CustomTextInputLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageButton) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.aldedex.speedpassplus.widget.CustomTextInputLayout) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.aldedex.speedpassplus.widget.CustomTextInputLayout) bindings[8]
            , (android.view.View) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (android.widget.TextView) bindings[16]
            );
        // The tags that mapBindings used to locate the bound views are reset to null once each
        // view has been captured.
        this.emailEditText.setTag(null);
        this.emailTextInputLayout.setTag(null);
        this.fNameEditText.setTag(null);
        this.fNameTextInputLayout.setTag(null);
        this.fingerPrintCheckbox.setTag(null);
        this.infoFingerPrintButton.setTag(null);
        this.lNameEditText.setTag(null);
        this.lNameTextInputLayout.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView13 = (androidx.constraintlayout.widget.Group) bindings[13];
        this.mboundView13.setTag(null);
        this.passwordEditText.setTag(null);
        this.passwordTextInputLayout.setTag(null);
        this.signInButton.setTag(null);
        // Associates this binding with the root view so that it can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback23 = new com.aldedex.speedpassplus.generated.callback.OnClickListener(this, 2);
        mCallback24 = new com.aldedex.speedpassplus.generated.callback.OnClickListener(this, 3);
        mCallback22 = new com.aldedex.speedpassplus.generated.callback.OnTextChanged(this, 1);
        // Schedules the first full binding pass; nothing is shown in the views until
        // executeBindings runs.
        invalidateAll();
    }

    public SignUpFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 19-slot array, with tagged views in
        // slots 0 to 13 and the sViewsWithIds views in slots 14 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    /**
     * Assigns exactly 0x800 rather than OR-ing it in. That is enough because every mask tested in
     * executeBindings contains 0x800, so all reads, writes and listener installs run again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * True from any change until the next executeBindings clears the mask; with no included
     * sub-bindings there is nothing else to check.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the variable id 51 is accepted and routed to setViewModel, even when the variable is
     * null. Any other id returns false, so the caller can tell that this layout has no such
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (51 == variableId) {
            setViewModel((com.aldedex.speedpassplus.ui.signup_flow.signup.SignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 0x40, which is part of every mask in executeBindings, so a new or null view model
     * causes every value and listener to be read again. mViewModel is assigned before the lock, so
     * a rebind that has already started may see the new model early.
     */
    @Override
    public void setViewModel(@Nullable com.aldedex.speedpassplus.ui.signup_flow.signup.SignUpViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.aldedex.speedpassplus.BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateRegistration, from 0 to 5. Returning true
     * marks the binding dirty so that it rebinds; an unknown slot returns false and nothing is
     * refreshed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSignUpFieldsLastNameError((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelSignUpFieldsEmailError((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelSignUpFieldsPasswordError((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelSignUpFields((com.aldedex.speedpassplus.ui.signup_flow.signup.model.SignUpFields) object, fieldId);
            case 4 :
                return onChangeViewModelSignUpFieldsFirstNameError((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelSignUpFieldsPasswordToggleEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Every single-value holder (the four error fields and the toggle) reacts only to fieldId 0,
     * the whole-object notification that ObservableField and ObservableBoolean send from set().
     * Each sets its own bit, here 0x1, which is tested in mask 0x849.
     */
    private boolean onChangeViewModelSignUpFieldsLastNameError(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSignUpFieldsLastNameError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, the emailError bit, which mask 0x84a tests in both the read and the write step.
     */
    private boolean onChangeViewModelSignUpFieldsEmailError(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSignUpFieldsEmailError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, tested by mask 0x84c, which refreshes the password layout's error.
     */
    private boolean onChangeViewModelSignUpFieldsPasswordError(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSignUpFieldsPasswordError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * SignUpFields reports per-property ids. fieldId 0 sets 0x8, a whole-object change that every
     * SignUpFields mask contains. Ids 20, 28, 15 and 19 set flags 7 to 10 (firstName, lastName,
     * email and fingerprintChecked in the mapping). Example: setLastName notifying id 28 sets
     * 0x100, so only mask 0x948 hits and only lNameEditText gets new text. Any other id returns
     * false and causes no rebind.
     */
    private boolean onChangeViewModelSignUpFields(com.aldedex.speedpassplus.ui.signup_flow.signup.model.SignUpFields ViewModelSignUpFields, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10, tested by mask 0x858 for the first-name error.
     */
    private boolean onChangeViewModelSignUpFieldsFirstNameError(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSignUpFieldsFirstNameError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x20, tested by mask 0x868, which refreshes the password toggle state.
     */
    private boolean onChangeViewModelSignUpFieldsPasswordToggleEnabled(androidx.databinding.ObservableBoolean ViewModelSignUpFieldsPasswordToggleEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies every pending change to the views, reading from the model only what the dirty bits
     * call for.
     */
    @Override
    protected void executeBindings() {
        // The mask is copied and cleared in one locked step, so changes that arrive while this
        // method runs set fresh bits and lead to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null or false. When the view model or SignUpFields is null, the
        // views therefore get null text, null errors and unchecked or hidden states rather than
        // keeping stale values.
        android.view.View.OnFocusChangeListener passwordOnFocusChangeListener = null;
        com.aldedex.speedpassplus.ui.signup_flow.signup.SignUpViewModel viewModel = mViewModel;
        java.lang.Integer fNameError = null;
        java.lang.Integer passwordError = null;
        android.view.View.OnFocusChangeListener emailOnFocusChangeListener = null;
        java.lang.Integer emailError = null;
        java.lang.Integer lNameError = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSignUpFieldsLastNameError = null;
        java.lang.String viewModelSignUpFieldsFirstName = null;
        com.aldedex.speedpassplus.ui.signup_flow.signup.model.SignUpFields viewModelSignUpFields = null;
        java.lang.String viewModelSignUpFieldsEmail = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSignUpFieldsEmailError = null;
        android.view.View.OnFocusChangeListener lNameOnFocusChangeListener = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSignUpFieldsFirstNameError = null;
        boolean viewModelSignUpFieldsPasswordToggleEnabledPasswordToggleEnabled = false;
        boolean viewModelSignUpFieldsFingerPrintCheckedFingerPrintEnabledFingerPrintEnabled = false;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSignUpFieldsPasswordError = null;
        java.lang.String viewModelSignUpFieldsLastName = null;
        android.view.View.OnFocusChangeListener fNameOnFocusChangeListener = null;
        androidx.databinding.ObservableBoolean viewModelSignUpFieldsPasswordToggleEnabled = null;
        boolean viewModelSignUpFieldsFingerPrintCheckedFingerPrintEnabledFingerPrintChecked = false;

        // 0xfff covers all 12 flags; if none is set, no model reads happen at all.
        if ((dirtyFlags & 0xfffL) != 0) {


            // The focus listeners depend only on the view model itself, so they are fetched just
            // on the initial pass (0x800) or after setViewModel (0x40).
            if ((dirtyFlags & 0x840L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPasswordOnFocusChangeListener()
                        passwordOnFocusChangeListener = viewModel.getPasswordOnFocusChangeListener();
                        // read viewModel.getEmailOnFocusChangeListener()
                        emailOnFocusChangeListener = viewModel.getEmailOnFocusChangeListener();
                        // read viewModel.getLNameOnFocusChangeListener()
                        lNameOnFocusChangeListener = viewModel.getLNameOnFocusChangeListener();
                        // read viewModel.getFNameOnFocusChangeListener()
                        fNameOnFocusChangeListener = viewModel.getFNameOnFocusChangeListener();
                    }
            }
            // read viewModel.getSignUpFields()
            viewModelSignUpFields = viewModel != null ? viewModel.getSignUpFields() : null;
            // Re-registers slot 3 on whatever SignUpFields the current model returns, on every
            // pass. A replaced fields object is then observed instead of the old one, and a null
            // value leaves slot 3 with nothing registered.
            updateRegistration(3, viewModelSignUpFields);


            // 0x849 is 0x800, 0x40, 0x8 and 0x1: the initial pass, a new view model, a whole
            // SignUpFields change, or the lastNameError holder changing. The holder is registered
            // in slot 0 before its value is read, so later set() calls are tracked.
            if ((dirtyFlags & 0x849L) != 0) {

                    if (viewModelSignUpFields != null) {
                        // read viewModel.getSignUpFields().getLastNameError()
                        viewModelSignUpFieldsLastNameError = viewModelSignUpFields.getLastNameError();
                    }
                    updateRegistration(0, viewModelSignUpFieldsLastNameError);


                    if (viewModelSignUpFieldsLastNameError != null) {
                        // read viewModel.getSignUpFields().getLastNameError().get()
                        lNameError = viewModelSignUpFieldsLastNameError.get();
                    }
            }
            // 0x948 adds the lastName bit 0x100 to the base 0x848, so a lastName-only notification
            // re-reads just this value.
            if ((dirtyFlags & 0x948L) != 0) {

                    if (viewModelSignUpFields != null) {
                        // read viewModel.getSignUpFields().getLastName()
                        viewModelSignUpFieldsLastName = viewModelSignUpFields.getLastName();
                    }
            }
            // 0x84a adds emailError (0x2); the holder is re-registered in slot 1 in case
            // SignUpFields now returns a different instance.
            if ((dirtyFlags & 0x84aL) != 0) {

                    if (viewModelSignUpFields != null) {
                        // read viewModel.getSignUpFields().getEmailError()
                        viewModelSignUpFieldsEmailError = viewModelSignUpFields.getEmailError();
                    }
                    updateRegistration(1, viewModelSignUpFieldsEmailError);


                    if (viewModelSignUpFieldsEmailError != null) {
                        // read viewModel.getSignUpFields().getEmailError().get()
                        emailError = viewModelSignUpFieldsEmailError.get();
                    }
            }
            // 0xc48 adds the fingerprintChecked bit 0x400 to the base 0x848.
            if ((dirtyFlags & 0xc48L) != 0) {

                    if (viewModelSignUpFields != null) {
                        // read viewModel.getSignUpFields().getFingerprintChecked()
                        viewModelSignUpFieldsFingerPrintCheckedFingerPrintEnabledFingerPrintChecked = viewModelSignUpFields.getFingerprintChecked();
                    }
            }
            // fingerprintEnabled has no bit of its own. It is re-read only on the initial pass,
            // after setViewModel, or after a whole-object SignUpFields notification.
            if ((dirtyFlags & 0x848L) != 0) {

                    if (viewModelSignUpFields != null) {
                        // read viewModel.getSignUpFields().getFingerprintEnabled()
                        viewModelSignUpFieldsFingerPrintCheckedFingerPrintEnabledFingerPrintEnabled = viewModelSignUpFields.getFingerprintEnabled();
                    }
            }
            // 0x84c adds passwordError (0x4); the holder is kept registered in slot 2.
            if ((dirtyFlags & 0x84cL) != 0) {

                    if (viewModelSignUpFields != null) {
                        // read viewModel.getSignUpFields().getPasswordError()
                        viewModelSignUpFieldsPasswordError = viewModelSignUpFields.getPasswordError();
                    }
                    updateRegistration(2, viewModelSignUpFieldsPasswordError);


                    if (viewModelSignUpFieldsPasswordError != null) {
                        // read viewModel.getSignUpFields().getPasswordError().get()
                        passwordError = viewModelSignUpFieldsPasswordError.get();
                    }
            }
            // 0xa48 adds the email bit 0x200.
            if ((dirtyFlags & 0xa48L) != 0) {

                    if (viewModelSignUpFields != null) {
                        // read viewModel.getSignUpFields().getEmail()
                        viewModelSignUpFieldsEmail = viewModelSignUpFields.getEmail();
                    }
            }
            // 0x858 adds firstNameError (0x10), registered in slot 4.
            if ((dirtyFlags & 0x858L) != 0) {

                    if (viewModelSignUpFields != null) {
                        // read viewModel.getSignUpFields().getFirstNameError()
                        viewModelSignUpFieldsFirstNameError = viewModelSignUpFields.getFirstNameError();
                    }
                    updateRegistration(4, viewModelSignUpFieldsFirstNameError);


                    if (viewModelSignUpFieldsFirstNameError != null) {
                        // read viewModel.getSignUpFields().getFirstNameError().get()
                        fNameError = viewModelSignUpFieldsFirstNameError.get();
                    }
            }
            // 0x868 adds passwordToggleEnabled (0x20); that ObservableBoolean is registered in
            // slot 5, and a null holder leaves the flag false.
            if ((dirtyFlags & 0x868L) != 0) {

                    if (viewModelSignUpFields != null) {
                        // read viewModel.getSignUpFields().getPasswordToggleEnabled()
                        viewModelSignUpFieldsPasswordToggleEnabled = viewModelSignUpFields.getPasswordToggleEnabled();
                    }
                    updateRegistration(5, viewModelSignUpFieldsPasswordToggleEnabled);


                    if (viewModelSignUpFieldsPasswordToggleEnabled != null) {
                        // read viewModel.getSignUpFields().getPasswordToggleEnabled().get()
                        viewModelSignUpFieldsPasswordToggleEnabledPasswordToggleEnabled = viewModelSignUpFieldsPasswordToggleEnabled.get();
                    }
            }
            // 0x8c8 adds the firstName bit 0x80.
            if ((dirtyFlags & 0x8c8L) != 0) {

                    if (viewModelSignUpFields != null) {
                        // read viewModel.getSignUpFields().getFirstName()
                        viewModelSignUpFieldsFirstName = viewModelSignUpFields.getFirstName();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xa48L) != 0) {

            // TextViewBindingAdapter.setText returns early when the view already shows the same
            // text, which stops the email inverse listener and this write from feeding each other
            // endlessly.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailEditText, viewModelSignUpFieldsEmail);
        }
        // Reapplied only when the view model is new or on the initial pass; a null model passes
        // null listeners to bindFocusChange for all four fields.
        if ((dirtyFlags & 0x840L) != 0) {

            com.aldedex.speedpassplus.ui.login.changepassword.ChangePasswordViewModel.bindFocusChange(this.emailEditText, emailOnFocusChangeListener);
            com.aldedex.speedpassplus.ui.login.changepassword.ChangePasswordViewModel.bindFocusChange(this.fNameEditText, fNameOnFocusChangeListener);
            com.aldedex.speedpassplus.ui.login.changepassword.ChangePasswordViewModel.bindFocusChange(this.lNameEditText, lNameOnFocusChangeListener);
            com.aldedex.speedpassplus.ui.login.changepassword.ChangePasswordViewModel.bindFocusChange(this.passwordEditText, passwordOnFocusChangeListener);
        }
        // Only the 0x800 bit, so the text watchers, checkbox listener and click handlers are
        // attached once per full invalidation. The password field gets mCallback22 as its
        // on-text-changed hook and no inverse listener, so this binding never writes its text into
        // SignUpFields.
        if ((dirtyFlags & 0x800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fNameEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fNameEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.fingerPrintCheckbox, (android.widget.CompoundButton.OnCheckedChangeListener)null, fingerPrintCheckboxandroidCheckedAttrChanged);
            this.infoFingerPrintButton.setOnClickListener(mCallback23);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lNameEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, lNameEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback22, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            this.signInButton.setOnClickListener(mCallback24);
        }
        if ((dirtyFlags & 0x84aL) != 0) {

            // emailError is a nullable Integer taken from the holder; it stays null when the view
            // model, fields or holder are missing.
            com.aldedex.speedpassplus.util.BindingAdaptersKt.setError(this.emailTextInputLayout, emailError);
        }
        if ((dirtyFlags & 0x8c8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fNameEditText, viewModelSignUpFieldsFirstName);
        }
        if ((dirtyFlags & 0x858L) != 0) {

            com.aldedex.speedpassplus.util.BindingAdaptersKt.setError(this.fNameTextInputLayout, fNameError);
        }
        // CompoundButtonBindingAdapter.setChecked changes the box only when the state differs, so
        // a value that just came from the checkbox's own listener does not trigger it again.
        if ((dirtyFlags & 0xc48L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.fingerPrintCheckbox, viewModelSignUpFieldsFingerPrintCheckedFingerPrintEnabledFingerPrintChecked);
        }
        if ((dirtyFlags & 0x948L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lNameEditText, viewModelSignUpFieldsLastName);
        }
        if ((dirtyFlags & 0x849L) != 0) {

            com.aldedex.speedpassplus.util.BindingAdaptersKt.setError(this.lNameTextInputLayout, lNameError);
        }
        if ((dirtyFlags & 0x848L) != 0) {

            // Runs under 0x848, which holds no fingerprintEnabled bit, so the group's visibility
            // follows the rules given at the read above.
            com.aldedex.speedpassplus.ui.account.updatePassword.UpdatePasswordViewModel.setVisibility(this.mboundView13, viewModelSignUpFieldsFingerPrintCheckedFingerPrintEnabledFingerPrintEnabled);
        }
        if ((dirtyFlags & 0x84cL) != 0) {

            com.aldedex.speedpassplus.util.BindingAdaptersKt.setError(this.passwordTextInputLayout, passwordError);
        }
        if ((dirtyFlags & 0x868L) != 0) {

            // Uses the toggle boolean, which is false whenever the holder or any object above it
            // is null.
            com.aldedex.speedpassplus.util.BindingAdaptersKt.setEnabling(this.passwordTextInputLayout, viewModelSignUpFieldsPasswordToggleEnabledPasswordToggleEnabled);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.aldedex.speedpassplus.ui.signup_flow.signup.SignUpViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The ids match those given to mCallback23 (2) and mCallback24 (3). A click while no view
        // model is set is ignored, and any other id does nothing.
        switch(sourceId) {
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onFingerPrintInfoClicked();
                }
                break;
            }
            case 3: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSignUpButtonClick();
                }
                break;
            }
        }
    }
    /**
     * sourceId is not checked because only mCallback22 (id 1) uses this path. Just the full new
     * text, callbackArg_0, is forwarded to passwordChanged; the start, before and count values are
     * ignored, and nothing happens when no view model is set.
     */
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.aldedex.speedpassplus.ui.signup_flow.signup.SignUpViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {






            viewModel.passwordChanged(callbackArg_0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.signUpFields.lastNameError
        flag 1 (0x2L): viewModel.signUpFields.emailError
        flag 2 (0x4L): viewModel.signUpFields.passwordError
        flag 3 (0x8L): viewModel.signUpFields
        flag 4 (0x10L): viewModel.signUpFields.firstNameError
        flag 5 (0x20L): viewModel.signUpFields.passwordToggleEnabled
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): viewModel.signUpFields.firstName
        flag 8 (0x100L): viewModel.signUpFields.lastName
        flag 9 (0x200L): viewModel.signUpFields.email
        flag 10 (0x400L): viewModel.signUpFields.fingerprintChecked
        flag 11 (0x800L): null
    flag mapping end*/
}

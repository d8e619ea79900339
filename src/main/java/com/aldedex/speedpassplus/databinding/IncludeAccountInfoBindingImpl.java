/*
 * Connects the account-info layout to an AccountViewModel. The view model's AccountFields supply
 * four LiveData values: full name, email, fingerprint-enabled and fingerprint-checked. A change to
 * one of them sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes and
 * clears those bits, and refreshes only the views whose mask matches. User input flows back the
 * other way: toggling the switch writes into fingerprintChecked, and tapping the info button calls
 * onFingerPrintInfoClicked. All of these paths read mViewModel at call time, so a null view model
 * or null fields leaves the views empty and drops the input.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldedex.speedpassplus.R;

/**
 * The class also acts as the click listener target, so the one OnClickListener it creates can
 * route taps back into _internalCallbackOnClick.
 */
public class IncludeAccountInfoBindingImpl extends IncludeAccountInfoBinding implements com.aldedex.speedpassplus.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other binding layouts, so mapBindings has no nested
     * bindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to slots 6–17 of the bindings array.
     * Slots 0–5 are found through the layout's binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.accountTitle, 6);
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.nameLayout, 7);
        sViewsWithIds.put(R.id.nameTitle, 8);
        sViewsWithIds.put(R.id.separator_1, 9);
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.emailLayout, 10);
        sViewsWithIds.put(R.id.emailAddressTitle, 11);
        sViewsWithIds.put(R.id.separator_2, 12);
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.passwordLayout, 13);
        sViewsWithIds.put(R.id.passwordTitle, 14);
        sViewsWithIds.put(R.id.password, 15);
        sViewsWithIds.put(R.id.separator_3, 16);
        sViewsWithIds.put(R.id.TouchIDDescription, 17);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * Created once in the constructor with source id 1, and attached to infoFingerPrintButton only
     * on a full invalidation.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback34;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener fingerPrintCheckboxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the switch's checked state changes. It pushes isChecked() into
        // fingerprintChecked, completing two-way binding for that attribute.
        @Override
        public void onChange() {
            // Inverse of viewModel.accountFields.fingerprintChecked.getValue()
            //         is viewModel.accountFields.fingerprintChecked.setValue((boolean) callbackArg_0)
            boolean callbackArg_0 = fingerPrintCheckbox.isChecked();
            // localize variables for thread safety
            // viewModel
            com.aldedex.speedpassplus.ui.account.AccountViewModel viewModel = mViewModel;
            // viewModel.accountFields != null
            boolean viewModelAccountFieldsJavaLangObjectNull = false;
            // viewModel.accountFields.fingerprintChecked
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAccountFieldsFingerprintChecked = null;
            // viewModel
            if (viewModel != null) {
                // viewModel.accountFields
                com.aldedex.speedpassplus.ui.account.model.AccountFields viewModelAccountFields = viewModel.getAccountFields();

                // viewModel.accountFields != null
                viewModelAccountFieldsJavaLangObjectNull = (viewModelAccountFields) != (null);
                // Each link in viewModel.accountFields.fingerprintChecked is null-checked in turn,
                // so a missing view model, fields object or LiveData silently drops the user's
                // toggle.
                if (viewModelAccountFieldsJavaLangObjectNull) {


                    // viewModel.accountFields.fingerprintChecked
                    viewModelAccountFieldsFingerprintChecked = viewModelAccountFields.getFingerprintChecked();

                    // viewModel.accountFields.fingerprintChecked != null
                    boolean viewModelAccountFieldsFingerprintCheckedJavaLangObjectNull = (viewModelAccountFieldsFingerprintChecked) != (null);
                    if (viewModelAccountFieldsFingerprintCheckedJavaLangObjectNull) {


                        // setValue notifies the observer registered in slot 2, which marks flag
                        // 0x4 and rebinds. CompoundButtonBindingAdapter.setChecked skips views
                        // already in that state, so the echo does not loop back here.
                        viewModelAccountFieldsFingerprintChecked.setValue(((boolean) (callbackArg_0)));
                    }
                }
            }
        }
    };

    /**
     * Starts with every bit set, meaning the whole binding is pending. The constructor's
     * invalidateAll then replaces it with 0x20, which falls inside every refresh mask.
     */
    private long mDirtyFlags = -1L;

    /**
     * Asks mapBindings for 18 slots, indices 0–17. These cover both the tagged views and the
     * id-mapped views in sViewsWithIds.
     */
    public IncludeAccountInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private IncludeAccountInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local fields. It matches the LiveData slots 0–3 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.Switch) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        // Clears the binding tags on views 0–5 that mapBindings used to find them, so the tags
        // don't linger on the views.
        this.emailAddress.setTag(null);
        this.fingerPrintCheckbox.setTag(null);
        this.infoFingerPrintButton.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.touchIDLayout.setTag(null);
        // Stores this binding on the root view, which lets a later bind call on the same view find
        // it.
        setRootTag(root);
        // listeners
        mCallback34 = new com.aldedex.speedpassplus.generated.callback.OnClickListener(this, 1);
        // Schedules the first executeBindings with flag 0x20, so every view is filled and both
        // listeners are attached.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x20 rather than OR-ing in a bit. 0x20 matches every mask in
     * executeBindings, so a full pass redoes everything, including attaching the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reports true whenever any dirty bit is still set, that is, between a change notification and
     * the next executeBindings.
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
     * Returns false for any variable id other than 51, so callers can tell that this layout does
     * not declare that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 51: id of the viewModel variable
        if (51 == variableId) {
            setViewModel((com.aldedex.speedpassplus.ui.account.AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 0x10. That bit is in every field mask (0x31, 0x32, 0x34, 0x38), so swapping the
     * view model re-reads and re-registers all four LiveData, but does not reattach the listeners.
     */
    public void setViewModel(@Nullable com.aldedex.speedpassplus.ui.account.AccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding that the viewModel property changed, before the
        // rebind is requested.
        notifyPropertyChanged(com.aldedex.speedpassplus.BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration, from 0 to 3. Unknown slots
     * return false, and no rebind is scheduled for them.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAccountFieldsFullName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAccountFieldsFingerprintEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelAccountFieldsFingerprintChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelAccountFieldsEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * For LiveData only fieldId 0, the whole value, is reported. Matching it sets flag 0x1, and
     * returning true tells the base class to request a rebind.
     */
    private boolean onChangeViewModelAccountFieldsFullName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAccountFieldsFullName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccountFieldsFingerprintEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAccountFieldsFingerprintEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccountFieldsFingerprintChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAccountFieldsFingerprintChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccountFieldsEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAccountFieldsEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits are taken and cleared in one locked step, so a change that arrives during this pass
     * schedules another pass instead of being lost. For example, dirty = 0x4 refreshes only the
     * switch's checked state, while dirty = 0x10 re-reads all four values.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAccountFieldsFullNameGetValue = null;
        java.lang.String viewModelAccountFieldsEmailGetValue = null;
        com.aldedex.speedpassplus.ui.account.AccountViewModel viewModel = mViewModel;
        com.aldedex.speedpassplus.ui.account.model.AccountFields viewModelAccountFields = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAccountFieldsFingerprintEnabled = null;
        boolean viewModelAccountFieldsFingerprintCheckedGetValueUnboxViewModelAccountFieldsFingerprintChecked = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccountFieldsEmail = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccountFieldsFullName = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAccountFieldsFingerprintChecked = null;
        boolean viewModelAccountFieldsFingerprintEnabledGetValueUnboxViewModelAccountFieldsFingerprintEnabled = false;
        java.lang.Boolean viewModelAccountFieldsFingerprintEnabledGetValue = null;
        java.lang.Boolean viewModelAccountFieldsFingerprintCheckedGetValue = null;

        // 0x3f is every defined bit. With none set, nothing is read and no view is touched.
        if ((dirtyFlags & 0x3fL) != 0) {


                // A null view model leaves accountFields null. Every value below then stays null
                // or false, which blanks the texts and unchecks and disables the switch.
                if (viewModel != null) {
                    // read viewModel.accountFields
                    viewModelAccountFields = viewModel.getAccountFields();
                }

            // 0x31 is fullName (0x1), viewModel (0x10) or full invalidation (0x20). Any of these
            // requires re-reading the name.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModelAccountFields != null) {
                        // read viewModel.accountFields.fullName
                        viewModelAccountFieldsFullName = viewModelAccountFields.getFullName();
                    }
                    // The observer is registered on the current LiveData before its value is read.
                    // Passing null drops the registration for slot 0.
                    updateLiveDataRegistration(0, viewModelAccountFieldsFullName);


                    if (viewModelAccountFieldsFullName != null) {
                        // read viewModel.accountFields.fullName.getValue()
                        viewModelAccountFieldsFullNameGetValue = viewModelAccountFieldsFullName.getValue();
                    }
            }
            // Same pattern for fingerprintEnabled in slot 1. safeUnbox turns a null Boolean into
            // false, so the switch ends up disabled when no value has been posted.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModelAccountFields != null) {
                        // read viewModel.accountFields.fingerprintEnabled
                        viewModelAccountFieldsFingerprintEnabled = viewModelAccountFields.getFingerprintEnabled();
                    }
                    updateLiveDataRegistration(1, viewModelAccountFieldsFingerprintEnabled);


                    if (viewModelAccountFieldsFingerprintEnabled != null) {
                        // read viewModel.accountFields.fingerprintEnabled.getValue()
                        viewModelAccountFieldsFingerprintEnabledGetValue = viewModelAccountFieldsFingerprintEnabled.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.accountFields.fingerprintEnabled.getValue())
                    viewModelAccountFieldsFingerprintEnabledGetValueUnboxViewModelAccountFieldsFingerprintEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAccountFieldsFingerprintEnabledGetValue);
            }
            // fingerprintChecked in slot 2. A null value unboxes to false, leaving the switch
            // unchecked.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModelAccountFields != null) {
                        // read viewModel.accountFields.fingerprintChecked
                        viewModelAccountFieldsFingerprintChecked = viewModelAccountFields.getFingerprintChecked();
                    }
                    updateLiveDataRegistration(2, viewModelAccountFieldsFingerprintChecked);


                    if (viewModelAccountFieldsFingerprintChecked != null) {
                        // read viewModel.accountFields.fingerprintChecked.getValue()
                        viewModelAccountFieldsFingerprintCheckedGetValue = viewModelAccountFieldsFingerprintChecked.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.accountFields.fingerprintChecked.getValue())
                    viewModelAccountFieldsFingerprintCheckedGetValueUnboxViewModelAccountFieldsFingerprintChecked = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAccountFieldsFingerprintCheckedGetValue);
            }
            // email in slot 3. A null value or missing LiveData sets the email text to null.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModelAccountFields != null) {
                        // read viewModel.accountFields.email
                        viewModelAccountFieldsEmail = viewModelAccountFields.getEmail();
                    }
                    updateLiveDataRegistration(3, viewModelAccountFieldsEmail);


                    if (viewModelAccountFieldsEmail != null) {
                        // read viewModel.accountFields.email.getValue()
                        viewModelAccountFieldsEmailGetValue = viewModelAccountFieldsEmail.getValue();
                    }
            }
        }
        // Each view update reuses the same mask as its read block above, so a view only changes
        // when its own source, the view model or a full invalidation is dirty.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailAddress, viewModelAccountFieldsEmailGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.fingerPrintCheckbox, viewModelAccountFieldsFingerprintCheckedGetValueUnboxViewModelAccountFieldsFingerprintChecked);
        }
        // The one fingerprintEnabled flag drives two things. It sets whether the switch accepts
        // input, and the same value goes to UpdatePasswordViewModel.setVisibility for
        // touchIDLayout.
        if ((dirtyFlags & 0x32L) != 0) {

            this.fingerPrintCheckbox.setEnabled(viewModelAccountFieldsFingerprintEnabledGetValueUnboxViewModelAccountFieldsFingerprintEnabled);
            com.aldedex.speedpassplus.ui.account.updatePassword.UpdatePasswordViewModel.setVisibility(this.touchIDLayout, viewModelAccountFieldsFingerprintEnabledGetValueUnboxViewModelAccountFieldsFingerprintEnabled);
        }
        // Only a full invalidation attaches the change listener and the click callback, so setting
        // a new view model does not attach them again.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.fingerPrintCheckbox, null, fingerPrintCheckboxandroidCheckedAttrChanged);
            this.infoFingerPrintButton.setOnClickListener(mCallback34);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelAccountFieldsFullNameGetValue);
        }
    }
    /**
     * sourceId is not checked because mCallback34, with id 1, is the only callback created. The
     * view model is read at tap time, so a tap while it is null does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.aldedex.speedpassplus.ui.account.AccountViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onFingerPrintInfoClicked();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.accountFields.fullName
        flag 1 (0x2L): viewModel.accountFields.fingerprintEnabled
        flag 2 (0x4L): viewModel.accountFields.fingerprintChecked
        flag 3 (0x8L): viewModel.accountFields.email
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}

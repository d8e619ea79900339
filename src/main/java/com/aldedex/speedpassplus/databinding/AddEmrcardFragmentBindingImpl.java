/*
 * Binds the add-card screen to an AddEMRCardViewModel in both directions: view-model live data
 * drives the card-number text, its error, the checkbox and the tooltip, while two
 * InverseBindingListener fields write user edits back and the click callback forwards submit taps.
 * Change state lives as bits in mDirtyFlags; live-data callbacks and setViewModel set bits, and
 * executeBindings snapshots and clears them, then re-reads and re-applies only what those bits
 * cover. Until a view model is set, every read yields null or false.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AddEmrcardFragmentBindingImpl extends AddEmrcardFragmentBinding implements com.aldedex.speedpassplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These three views are located in mapBindings by view id at the given index; the other
        // bound views, indices 0 to 5, are located by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.parentLayout, 6);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.addCardDescription, 7);
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.aarpCheckboxDescription, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    /**
     * Bits: 0x1 text live data, 0x2 error live data, 0x4 link live data, 0x8 view model replaced,
     * 0x10 full pass. The -1 start is narrowed to 0x10 by invalidateAll at the end of the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    public AddEmrcardFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AddEmrcardFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed live-data slots, 0 to 2, shared by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.aldedex.speedpassplus.widget.CustomTextInputLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            );
        // Tags that located views 0 to 5 are reset to null; the id-located views keep theirs.
        this.aarpCheckbox.setTag(null);
        this.aarpTooltip.setTag(null);
        this.cardNumberEditText.setTag(null);
        this.cardNumberTextInputLayout.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.submitButton.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding on that root returns
        // this instance.
        setRootTag(root);
        // listeners
        mCallback29 = new com.aldedex.speedpassplus.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass, which installs the listeners and reads every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of ORing: 0x10 alone passes every mask executeBindings tests, so
        // narrower pending bits add nothing.
        synchronized(this) {
                mDirtyFlags = 0x10L;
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

    /**
     * Only the single variable id tested here is accepted and routed to setViewModel; any other id
     * changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (51 == variableId) {
                setViewModel((com.aldedex.speedpassplus.ui.emr.add_existing_card.AddEMRCardViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Bit 0x8 makes the next pass re-read the text, error and link live data and the focus
     * listener from the new view model and move the observers onto its live data; the once-only
     * listeners under 0x10 stay as they are.
     */
    public void setViewModel(@Nullable com.aldedex.speedpassplus.ui.emr.add_existing_card.AddEMRCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.aldedex.speedpassplus.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration (0 text, 1 error, 2 link);
        // returning true makes the base class request a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCardOrPhoneNumberFieldCardOrPhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCardOrPhoneNumberFieldCardOrPhoneNumberError((androidx.lifecycle.MediatorLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelCardOrPhoneNumberFieldLinkAARP((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCardOrPhoneNumberFieldCardOrPhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCardOrPhoneNumberFieldCardOrPhoneNumber, int fieldId) {
        // All three handlers share this rule: only field id 0 sets their bit, here 0x1; any other
        // id returns false and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardOrPhoneNumberFieldCardOrPhoneNumberError(androidx.lifecycle.MediatorLiveData<java.lang.Integer> ViewModelCardOrPhoneNumberFieldCardOrPhoneNumberError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardOrPhoneNumberFieldLinkAARP(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCardOrPhoneNumberFieldLinkAARP, int fieldId) {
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
        // Snapshotting and clearing under the lock means a change arriving mid-pass sets fresh
        // bits and schedules another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults mean a missing view model, field holder or live data gives null text,
        // null error, no focus listener, an unchecked box and a hidden tooltip.
        java.lang.String viewModelCardOrPhoneNumberFieldCardOrPhoneNumberGet = null;
        java.lang.Integer viewModelCardOrPhoneNumberFieldCardOrPhoneNumberErrorGet = null;
        android.view.View.OnFocusChangeListener viewModelCardOrPhoneNumberOnFocusChangeListener = null;
        java.lang.Boolean viewModelCardOrPhoneNumberFieldLinkAARPGet = null;
        com.aldedex.speedpassplus.ui.emr.add_existing_card.model.CardOrPhoneNumberField viewModelCardOrPhoneNumberField = null;
        com.aldedex.speedpassplus.ui.emr.add_existing_card.AddEMRCardViewModel viewModel = mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelCardOrPhoneNumberFieldLinkAARPGetViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCardOrPhoneNumberFieldLinkAARPGet = false;

        if ((dirtyFlags & 0x1fL) != 0) {

                if (viewModel != null) {
                    // read viewModel.cardOrPhoneNumberField
                    viewModelCardOrPhoneNumberField = viewModel.getCardOrPhoneNumberField();
                }

            // 0x19 is 0x1, 0x8 and 0x10. Example: if only the error live data fired, dirtyFlags is
            // 0x2, and 0x2 & 0x19 is 0, so the text is neither re-read nor re-set, while 0x2 &
            // 0x1a below is 0x2.
            if ((dirtyFlags & 0x19L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCardOrPhoneNumberFieldCardOrPhoneNumber = null;
                    if (viewModelCardOrPhoneNumberField != null) {
                        // read viewModel.cardOrPhoneNumberField.cardOrPhoneNumber
                        viewModelCardOrPhoneNumberFieldCardOrPhoneNumber = viewModelCardOrPhoneNumberField.getCardOrPhoneNumber();
                    }
                    // Points slot 0 at the current live data and drops any observer on the
                    // previous one; null leaves the slot unobserved.
                    updateLiveDataRegistration(0, viewModelCardOrPhoneNumberFieldCardOrPhoneNumber);

                    if (viewModelCardOrPhoneNumberFieldCardOrPhoneNumber != null) {
                        // read viewModel.cardOrPhoneNumberField.cardOrPhoneNumber.getValue()
                        viewModelCardOrPhoneNumberFieldCardOrPhoneNumberGet = viewModelCardOrPhoneNumberFieldCardOrPhoneNumber.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    androidx.lifecycle.MediatorLiveData<java.lang.Integer> viewModelCardOrPhoneNumberFieldCardOrPhoneNumberError = null;
                    if (viewModelCardOrPhoneNumberField != null) {
                        // read viewModel.cardOrPhoneNumberField.cardOrPhoneNumberError
                        viewModelCardOrPhoneNumberFieldCardOrPhoneNumberError = viewModelCardOrPhoneNumberField.getCardOrPhoneNumberError();
                    }
                    updateLiveDataRegistration(1, viewModelCardOrPhoneNumberFieldCardOrPhoneNumberError);

                    if (viewModelCardOrPhoneNumberFieldCardOrPhoneNumberError != null) {
                        // read viewModel.cardOrPhoneNumberField.cardOrPhoneNumberError.getValue()
                        viewModelCardOrPhoneNumberFieldCardOrPhoneNumberErrorGet = viewModelCardOrPhoneNumberFieldCardOrPhoneNumberError.getValue();
                    }
            }
            // 0x1c is 0x4, 0x8 and 0x10; slot 2 holds the link flag.
            if ((dirtyFlags & 0x1cL) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCardOrPhoneNumberFieldLinkAARP = null;
                    if (viewModelCardOrPhoneNumberField != null) {
                        // read viewModel.cardOrPhoneNumberField.LinkAARP
                        viewModelCardOrPhoneNumberFieldLinkAARP = viewModelCardOrPhoneNumberField.getLinkAARP();
                    }
                    updateLiveDataRegistration(2, viewModelCardOrPhoneNumberFieldLinkAARP);

                    if (viewModelCardOrPhoneNumberFieldLinkAARP != null) {
                        // read viewModel.cardOrPhoneNumberField.LinkAARP.getValue()
                        viewModelCardOrPhoneNumberFieldLinkAARPGet = viewModelCardOrPhoneNumberFieldLinkAARP.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.cardOrPhoneNumberField.LinkAARP.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCardOrPhoneNumberFieldLinkAARPGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCardOrPhoneNumberFieldLinkAARPGet);
                // safeUnbox maps a null Boolean to false, so a never-set flag unchecks the box and
                // selects GONE for the tooltip.
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelCardOrPhoneNumberFieldLinkAARPGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.cardOrPhoneNumberField.LinkAARP.getValue()) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewModelCardOrPhoneNumberFieldLinkAARPGetViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelCardOrPhoneNumberFieldLinkAARPGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The focus listener is a plain property, not live data, so it is refreshed only on a
            // view-model swap (0x8) or a full pass (0x10).
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.cardOrPhoneNumberOnFocusChangeListener
                    viewModelCardOrPhoneNumberOnFocusChangeListener = viewModel.getCardOrPhoneNumberOnFocusChangeListener();
                }
            }
        }
        // One unboxed flag drives both views: true gives checked and VISIBLE, false unchecked and
        // GONE. setChecked touches the box only when its state differs, so a tap echoed back
        // through the live data does not fire the listener again.
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.aarpCheckbox, androidxDatabindingViewDataBindingSafeUnboxViewModelCardOrPhoneNumberFieldLinkAARPGet);
            this.aarpTooltip.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelCardOrPhoneNumberFieldLinkAARPGetViewVISIBLEViewGONE);
        }
        // 0x10 comes only from invalidateAll, so the inverse listeners and submit handler are
        // installed once per full pass; they read mViewModel when fired, so a view-model swap
        // needs no reinstall.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.aarpCheckbox, (android.widget.CompoundButton.OnCheckedChangeListener)null, aarpCheckboxandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardNumberEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cardNumberEditTextandroidTextAttrChanged);
            this.submitButton.setOnClickListener(mCallback29);
        }
        // setText skips a value equal to what the field already shows, so text the user just typed
        // and wrote back is not set again.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumberEditText, viewModelCardOrPhoneNumberFieldCardOrPhoneNumberGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Hands the edit text and the view model's listener, null without a view model, to the
            // static bindFocusChange on ChangePasswordViewModel.
            com.aldedex.speedpassplus.ui.login.changepassword.ChangePasswordViewModel.bindFocusChange(this.cardNumberEditText, viewModelCardOrPhoneNumberOnFocusChangeListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The error value, null if any link of the chain is missing, goes to the shared
            // setError adapter for the input layout.
            com.aldedex.speedpassplus.util.BindingAdaptersKt.setError(this.cardNumberTextInputLayout, viewModelCardOrPhoneNumberFieldCardOrPhoneNumberErrorGet);
        }
    }
        // Writes the checkbox state back to viewModel.cardOrPhoneNumberField.LinkAARP
        private androidx.databinding.InverseBindingListener aarpCheckboxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Fires on each checked-state change; every step down to the live data is
                // null-checked, so with no view model the change stays in the view.
                boolean aarpCheckboxIsChecked = aarpCheckbox.isChecked();
                com.aldedex.speedpassplus.ui.emr.add_existing_card.AddEMRCardViewModel viewModel = AddEmrcardFragmentBindingImpl.this.mViewModel;
                if (viewModel != null) {
                    com.aldedex.speedpassplus.ui.emr.add_existing_card.model.CardOrPhoneNumberField cardOrPhoneNumberField = viewModel.getCardOrPhoneNumberField();
                    if (cardOrPhoneNumberField != null) {
                        androidx.lifecycle.MutableLiveData<java.lang.Boolean> linkAARP = cardOrPhoneNumberField.getLinkAARP();
                        if (linkAARP != null) {
                            linkAARP.setValue(aarpCheckboxIsChecked);
                        }
                    }
                }
            }
        };
        // Writes the entered text back to viewModel.cardOrPhoneNumberField.cardOrPhoneNumber
        private androidx.databinding.InverseBindingListener cardNumberEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // The stored text comes from EnrollForRewardsViewModel.getStringWIthSelection; a
                // missing view model, field holder or live data drops the edit.
                java.lang.String text = com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsViewModel.getStringWIthSelection(AddEmrcardFragmentBindingImpl.this.cardNumberEditText);
                com.aldedex.speedpassplus.ui.emr.add_existing_card.AddEMRCardViewModel viewModel = AddEmrcardFragmentBindingImpl.this.mViewModel;
                if (viewModel != null) {
                    com.aldedex.speedpassplus.ui.emr.add_existing_card.model.CardOrPhoneNumberField cardOrPhoneNumberField = viewModel.getCardOrPhoneNumberField();
                    if (cardOrPhoneNumberField != null) {
                        androidx.lifecycle.MutableLiveData<java.lang.String> cardOrPhoneNumber = cardOrPhoneNumberField.getCardOrPhoneNumber();
                        if (cardOrPhoneNumber != null) {
                            cardOrPhoneNumber.setValue(text);
                        }
                    }
                }
            }
        };
    /**
     * sourceId is not examined because the submit callback, id 1, is the only one created here;
     * with no view model a tap does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.aldedex.speedpassplus.ui.emr.add_existing_card.AddEMRCardViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onSubmitClicked();
        }
    }
}

/*
 * Binds the add-pending-card PIN screen to its view model: the PIN text and its focus listener,
 * the input layout's error and enabled state, and the submit button's click. A change sets bits in
 * mDirtyFlags and schedules a rebind. The change can come from setViewModel, from the observable
 * pin fields registered in slots 0 to 2, or from invalidateAll. executeBindings later takes and
 * clears those bits and re-runs only the view updates whose mask they hit. Edits in the PIN box
 * flow back through the inverse text listener into pinFields, and a click on the button calls
 * onSubmitClicked.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;

public class AddPendingEmrcardFragmentBindingImpl extends AddPendingEmrcardFragmentBinding implements com.aldedex.speedpassplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lets mapBindings find the title text view by its id and store it in slot 4; the other bound
     * views are found by their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appCompatTextView2, 4);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView3;
    /**
     * Single click listener for the submit button, created with source id 1 and routed back to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback51;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener pinInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited pin text back to viewModel.getPinFields().setPin(...)
            java.lang.String callbackArg_0 = com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsViewModel.getStringWIthSelection(pinInput);
            // viewModel.getPinFields() != null
            boolean viewModelPinFieldsJavaLangObjectNull = false;
            // viewModel
            com.aldedex.speedpassplus.ui.emr.add_pending_card.AddPendingEMRCardViewModel viewModel = mViewModel;
            // viewModel.getPinFields()
            com.aldedex.speedpassplus.ui.emr.add_pending_card.model.AddPinCardFields viewModelPinFields = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelPinFields = viewModel.getPinFields();

                viewModelPinFieldsJavaLangObjectNull = (viewModelPinFields) != (null);
                if (viewModelPinFieldsJavaLangObjectNull) {




                    viewModelPinFields.setPin(callbackArg_0);
                }
            }
        }
    };
    /**
     * Bit set of pending updates: 0x1 toggle-enabled changed, 0x2 pin error changed, 0x4 pin
     * fields replaced, 0x8 view model set, 0x10 pin fields property 38 changed, 0x20 full refresh.
     * It starts as all ones, but the constructor's invalidateAll replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;

    public AddPendingEmrcardFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AddPendingEmrcardFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves three observable slots: 0 for pinToggleEnabled, 1 for pinError and 2 for
        // pinFields, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.aldedex.speedpassplus.widget.CustomTextInputLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.google.android.material.button.MaterialButton) bindings[3];
        this.mboundView3.setTag(null);
        this.pinInput.setTag(null);
        this.textInputLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback51 = new com.aldedex.speedpassplus.generated.callback.OnClickListener(this, 1);
        // Forces the first executeBindings pass to set every binding, including the one-time click
        // listener and text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings, so one full refresh
                // re-runs all view updates.
                mDirtyFlags = 0x20L;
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
        if (51 == variableId) {
            setViewModel((com.aldedex.speedpassplus.ui.emr.add_pending_card.AddPendingEMRCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.aldedex.speedpassplus.ui.emr.add_pending_card.AddPendingEMRCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the view model as changed. 0x8 falls in the focus, error, text and enabling
            // masks, so all of those updates re-run, but the click listener and text watcher are
            // not reinstalled.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.aldedex.speedpassplus.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPinFieldsPinToggleEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelPinFieldsPinError((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelPinFields((com.aldedex.speedpassplus.ui.emr.add_pending_card.model.AddPinCardFields) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPinFieldsPinToggleEnabled(androidx.databinding.ObservableBoolean ViewModelPinFieldsPinToggleEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPinFieldsPinError(androidx.databinding.ObservableField<java.lang.Integer> ViewModelPinFieldsPinError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPinFields(com.aldedex.speedpassplus.ui.emr.add_pending_card.model.AddPinCardFields ViewModelPinFields, int fieldId) {
        // fieldId 0 means the pin fields object changed as a whole, which dirties every value read
        // from it through bit 0x4; property 38 only dirties the pin text, through bit 0x10 in mask
        // 0x3c.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock, so a change that arrives mid-pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnFocusChangeListener viewModelOnonFocusPinChangeListener = null;
        boolean viewModelPinFieldsPinToggleEnabledGet = false;
        java.lang.String viewModelPinFieldsPin = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelPinFieldsPinError = null;
        com.aldedex.speedpassplus.ui.emr.add_pending_card.model.AddPinCardFields viewModelPinFields = null;
        com.aldedex.speedpassplus.ui.emr.add_pending_card.AddPendingEMRCardViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelPinFieldsPinToggleEnabled = null;
        java.lang.Integer viewModelPinFieldsPinErrorGet1 = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x28L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onFocusPinChangeListener
                        viewModelOnonFocusPinChangeListener = viewModel.getonFocusPinChangeListener();
                    }
            }

            if (viewModel != null) {
                // read viewModel.pinFields
                viewModelPinFields = viewModel.getPinFields();
            }
            // Registered again on every pass so that slot 2 follows the current pin fields object;
            // when the object is replaced, the new one reports through onFieldChange case 2.
            updateRegistration(2, viewModelPinFields);


            // 0x2e covers full refresh, view model, pin fields and pin error. For example, a pin
            // error change alone sets 0x2, which hits only this mask, so only setError runs below.
            if ((dirtyFlags & 0x2eL) != 0) {

                    if (viewModelPinFields != null) {
                        // read viewModel.pinFields.pinError
                        viewModelPinFieldsPinError = viewModelPinFields.getPinError();
                    }
                    updateRegistration(1, viewModelPinFieldsPinError);


                    if (viewModelPinFieldsPinError != null) {
                        // read viewModel.pinFields.pinError.get()
                        viewModelPinFieldsPinErrorGet1 = viewModelPinFieldsPinError.get();
                    }
            }
            if ((dirtyFlags & 0x3cL) != 0) {

                    if (viewModelPinFields != null) {
                        // read viewModel.pinFields.pin
                        viewModelPinFieldsPin = viewModelPinFields.getPin();
                    }
            }
            // 0x2d fires for full refresh, view model, pin fields or the toggle itself; a null
            // observable leaves the enabled value false.
            if ((dirtyFlags & 0x2dL) != 0) {

                    if (viewModelPinFields != null) {
                        // read viewModel.pinFields.pinToggleEnabled
                        viewModelPinFieldsPinToggleEnabled = viewModelPinFields.getPinToggleEnabled();
                    }
                    updateRegistration(0, viewModelPinFieldsPinToggleEnabled);


                    if (viewModelPinFieldsPinToggleEnabled != null) {
                        // read viewModel.pinFields.pinToggleEnabled.get()
                        viewModelPinFieldsPinToggleEnabledGet = viewModelPinFieldsPinToggleEnabled.get();
                    }
            }
        }
        // Runs only on a full refresh, so the click listener and text watcher are installed once
        // per invalidateAll rather than on each data change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView3.setOnClickListener(mCallback51);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pinInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, pinInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            com.aldedex.speedpassplus.ui.login.changepassword.ChangePasswordViewModel.bindFocusChange(this.pinInput, viewModelOnonFocusPinChangeListener);
        }
        if ((dirtyFlags & 0x3cL) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text already matches, which
            // keeps the inverse listener from looping.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pinInput, viewModelPinFieldsPin);
        }
        if ((dirtyFlags & 0x2eL) != 0) {

            // Receives the boxed Integer from pinError, which stays null when the view model, the
            // pin fields or the error field is missing.
            com.aldedex.speedpassplus.util.BindingAdaptersKt.setError(this.textInputLayout, viewModelPinFieldsPinErrorGet1);
        }
        if ((dirtyFlags & 0x2dL) != 0) {

            com.aldedex.speedpassplus.util.BindingAdaptersKt.setEnabling(this.textInputLayout, viewModelPinFieldsPinToggleEnabledGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.aldedex.speedpassplus.ui.emr.add_pending_card.AddPendingEMRCardViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onSubmitClicked();
        }
    }
}

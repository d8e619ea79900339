/*
 * Keeps the enrolment form's views and an EnrollForRewardsViewModel in step in both directions.
 * The fields object and its observable parts are registered in six listener slots, and
 * onFieldChange turns each change into one bit of mDirtyFlags. requestRebind then schedules
 * executeBindings, which reads only the values the set bits need and pushes text, error and
 * toggle-tint state into the views. In the other direction, text watchers copy typed text back
 * into the fields object, and numbered focus and click callbacks forward to the view model.
 * mDirtyFlags is guarded by synchronized(this), and mSharedViewModel may be null at any time,
 * which turns every forwarded event into a no-op.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldedex.speedpassplus.R;

public class FragmentEnrollForRewardsSharedCardBindingImpl extends FragmentEnrollForRewardsSharedCardBinding implements com.aldedex.speedpassplus.generated.callback.OnClickListener.Listener, com.aldedex.speedpassplus.generated.callback.OnFocusChangeListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts, so there is nothing to map for included bindings.
        sIncludes = null;
        // Gives the five views that carry only an id their slot in the bindings array, slots 8 to
        // 12; slots 0 to 7 are the root and the tagged views, found by tag in mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.new_card_image, 8);
        sViewsWithIds.put(R.id.rewards_message, 9);
        sViewsWithIds.put(R.id.rewards_description_top, 10);
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.callForHelpButton, 11);
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.backButton, 12);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Click callback with source id 4, attached to the submit button in the first binding pass and
     * sent to _internalCallbackOnClick.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Focus callback with source id 2, attached to the PIN field; _internalCallbackOnFocusChange
     * sends it to onPinFocusChanged.
     */
    @NonNull
    private final android.view.View.OnFocusChangeListener mCallback6;
    /**
     * Focus callback with source id 3, attached to the confirm-PIN field and sent to
     * onConfirmPinFocusChanged.
     */
    @NonNull
    private final android.view.View.OnFocusChangeListener mCallback7;
    /**
     * Focus callback with source id 1, attached to the phone number field and sent to
     * onPhoneNumberFocusChanged.
     */
    @NonNull
    private final android.view.View.OnFocusChangeListener mCallback5;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener confirmPinEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Called by the confirm-PIN text watcher after each edit; it reads the field through
            // getStringWIthSelection and stores the result with setConfirmedPin. If the view model
            // or its fields object is null, the typed text is not stored anywhere.
            java.lang.String callbackArg_0 = com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsViewModel.getStringWIthSelection(confirmPinEditText);
            // localize variables for thread safety
            // viewModel.getEnrollForRewardsFields()
            com.aldedex.speedpassplus.ui.emr.rewardenrolling.model.EnrollForRewardFields sharedViewModelEnrollForRewardsFields = null;
            // viewModel
            com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsViewModel viewModel = mSharedViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getEnrollForRewardsFields() != null
            boolean sharedViewModelEnrollForRewardsFieldsJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                sharedViewModelEnrollForRewardsFields = viewModel.getEnrollForRewardsFields();

                sharedViewModelEnrollForRewardsFieldsJavaLangObjectNull = (sharedViewModelEnrollForRewardsFields) != (null);
                if (sharedViewModelEnrollForRewardsFieldsJavaLangObjectNull) {




                    sharedViewModelEnrollForRewardsFields.setConfirmedPin(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same two-way path as above for the phone number field: each edit is read from
     * newPhoneNumberEditText and stored with setPhoneNumber, and it is dropped when the view model
     * or fields object is null.
     */
    private androidx.databinding.InverseBindingListener newPhoneNumberEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsViewModel.getStringWIthSelection(newPhoneNumberEditText);
            // localize variables for thread safety
            // viewModel.getEnrollForRewardsFields()
            com.aldedex.speedpassplus.ui.emr.rewardenrolling.model.EnrollForRewardFields sharedViewModelEnrollForRewardsFields = null;
            // viewModel
            com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsViewModel viewModel = mSharedViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getEnrollForRewardsFields() != null
            boolean sharedViewModelEnrollForRewardsFieldsJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                sharedViewModelEnrollForRewardsFields = viewModel.getEnrollForRewardsFields();

                sharedViewModelEnrollForRewardsFieldsJavaLangObjectNull = (sharedViewModelEnrollForRewardsFields) != (null);
                if (sharedViewModelEnrollForRewardsFieldsJavaLangObjectNull) {




                    sharedViewModelEnrollForRewardsFields.setPhoneNumber(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same two-way path for the PIN field: each edit is stored with setPin, and it is dropped when
     * the view model or fields object is missing.
     */
    private androidx.databinding.InverseBindingListener pinEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsViewModel.getStringWIthSelection(pinEditText);
            // localize variables for thread safety
            // viewModel.getEnrollForRewardsFields()
            com.aldedex.speedpassplus.ui.emr.rewardenrolling.model.EnrollForRewardFields sharedViewModelEnrollForRewardsFields = null;
            // viewModel
            com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsViewModel viewModel = mSharedViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getEnrollForRewardsFields() != null
            boolean sharedViewModelEnrollForRewardsFieldsJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                sharedViewModelEnrollForRewardsFields = viewModel.getEnrollForRewardsFields();

                sharedViewModelEnrollForRewardsFieldsJavaLangObjectNull = (sharedViewModelEnrollForRewardsFields) != (null);
                if (sharedViewModelEnrollForRewardsFieldsJavaLangObjectNull) {




                    sharedViewModelEnrollForRewardsFields.setPin(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * One bit per dependency, as listed in the flag mapping at the end of the class. The start
     * value of -1 has every bit set, so hasPendingBindings reports true even before invalidateAll
     * runs in the constructor.
     */
    private long mDirtyFlags = -1;
    public FragmentEnrollForRewardsSharedCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots match bindings indices 0 through 12: the root, seven tagged views and the
        // five id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentEnrollForRewardsSharedCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 6 matches local field ids 0 to 5, which are the slots used by
        // updateRegistration and switched on in onFieldChange. The array indices must agree with
        // the layout's tags and with sViewsWithIds, or the casts below would fail.
        super(bindingComponent, root, 6
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.aldedex.speedpassplus.widget.CustomTextInputLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.aldedex.speedpassplus.widget.CustomTextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.aldedex.speedpassplus.widget.CustomTextInputLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            );
        // Clears the layout tags that mapBindings used to find these views, so later code sees
        // them untagged.
        this.confirmPinEditText.setTag(null);
        this.confirmPinTextInputLayout.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.newPhoneNumberEditText.setTag(null);
        this.newPhoneNumberInputLayout.setTag(null);
        this.pinEditText.setTag(null);
        this.pinTextInputLayout.setTag(null);
        this.submitButton.setTag(null);
        // Links the root view to this binding so the library can find this binding again from the
        // view.
        setRootTag(root);
        // listeners
        mCallback8 = new com.aldedex.speedpassplus.generated.callback.OnClickListener(this, 4);
        // The integer passed to each listener is the source id that the _internal callback methods
        // switch on.
        mCallback6 = new com.aldedex.speedpassplus.generated.callback.OnFocusChangeListener(this, 2);
        mCallback7 = new com.aldedex.speedpassplus.generated.callback.OnFocusChangeListener(this, 3);
        mCallback5 = new com.aldedex.speedpassplus.generated.callback.OnFocusChangeListener(this, 1);
        // Must run after the callbacks are built, because the first pass installs mCallback5 to
        // mCallback8 on the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 10 is part of every mask in executeBindings, so this one bit forces a full
                // read and write of all views, including the one-time install of listeners.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks only this binding's own flags; this layout has no included or child bindings
            // to consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other variable id, so a caller can tell that this layout does not
        // declare that variable.
        boolean variableSet = true;
        // sharedViewModel
        if (44 == variableId) {
            setSharedViewModel((com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSharedViewModel(@Nullable com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsViewModel SharedViewModel) {
        // The field is written outside the lock; only the dirty bit is set inside it. Flag 6
        // (0x40) is part of every read mask, so a new view model causes its fields object to be
        // read again and every dependent view to be rewritten.
        this.mSharedViewModel = SharedViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.aldedex.speedpassplus.BR.sharedViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, and each case
        // casts the object to the type registered in that slot. A true result tells the base class
        // to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSharedViewModelEnrollForRewardsFieldsPinToggleTintEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSharedViewModelEnrollForRewardsFieldsPinError((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeSharedViewModelEnrollForRewardsFields((com.aldedex.speedpassplus.ui.emr.rewardenrolling.model.EnrollForRewardFields) object, fieldId);
            case 3 :
                return onChangeSharedViewModelEnrollForRewardsFieldsConfirmPinError((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeSharedViewModelEnrollForRewardsFieldsPhoneNumberError((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeSharedViewModelEnrollForRewardsFieldsConfirmPinToggleTintEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSharedViewModelEnrollForRewardsFieldsPinToggleTintEnabled(androidx.databinding.ObservableField<java.lang.Boolean> SharedViewModelEnrollForRewardsFieldsPinToggleTintEnabled, int fieldId) {
        // fieldId 0 is the library's id for a change to the whole observable, which is what an
        // ObservableField set raises; any other id leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSharedViewModelEnrollForRewardsFieldsPinError(androidx.databinding.ObservableField<java.lang.Integer> SharedViewModelEnrollForRewardsFieldsPinError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * The fields object reports both whole-object changes and named properties. Id 0 sets flag 2,
     * which appears in every read mask and so refreshes all views, while the named ids each set a
     * single flag that refreshes one text field.
     */
    private boolean onChangeSharedViewModelEnrollForRewardsFields(com.aldedex.speedpassplus.ui.emr.rewardenrolling.model.EnrollForRewardFields SharedViewModelEnrollForRewardsFields, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // phoneNumber
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // pin
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // confirmedPin
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSharedViewModelEnrollForRewardsFieldsConfirmPinError(androidx.databinding.ObservableField<java.lang.Integer> SharedViewModelEnrollForRewardsFieldsConfirmPinError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSharedViewModelEnrollForRewardsFieldsPhoneNumberError(androidx.databinding.ObservableField<java.lang.Integer> SharedViewModelEnrollForRewardsFieldsPhoneNumberError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSharedViewModelEnrollForRewardsFieldsConfirmPinToggleTintEnabled(androidx.databinding.ObservableField<java.lang.Boolean> SharedViewModelEnrollForRewardsFieldsConfirmPinToggleTintEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> sharedViewModelEnrollForRewardsFieldsPinToggleTintEnabled = null;
        java.lang.String sharedViewModelEnrollForRewardsFieldsConfirmedPin = null;
        com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsViewModel sharedViewModel = mSharedViewModel;
        java.lang.Integer sharedViewModelEnrollForRewardsFieldsPinErrorGetValue = null;
        androidx.databinding.ObservableField<java.lang.Integer> sharedViewModelEnrollForRewardsFieldsPinError = null;
        com.aldedex.speedpassplus.ui.emr.rewardenrolling.model.EnrollForRewardFields sharedViewModelEnrollForRewardsFields = null;
        java.lang.Integer sharedViewModelEnrollForRewardsFieldsConfirmPinErrorGetValue = null;
        java.lang.Integer sharedViewModelEnrollForRewardsFieldsPhoneNumberErrorGetValue = null;
        java.lang.Boolean sharedViewModelEnrollForRewardsFieldsConfirmPinToggleTintEnabledGetValue = null;
        androidx.databinding.ObservableField<java.lang.Integer> sharedViewModelEnrollForRewardsFieldsPhoneNumberError = null;
        java.lang.String sharedViewModelEnrollForRewardsFieldsPhoneNumber = null;
        androidx.databinding.ObservableField<java.lang.Boolean> sharedViewModelEnrollForRewardsFieldsConfirmPinToggleTintEnabled = null;
        java.lang.Boolean sharedViewModelEnrollForRewardsFieldsPinToggleTintEnabledGetValue = null;
        java.lang.String sharedViewModelEnrollForRewardsFieldsPin = null;
        boolean sharedViewModelEnrollForRewardsFieldsConfirmPinToggleTintEnabled1 = false;
        boolean sharedViewModelEnrollForRewardsFieldsPinToggleTintEnabled1 = false;
        androidx.databinding.ObservableField<java.lang.Integer> sharedViewModelEnrollForRewardsFieldsConfirmPinError = null;

        // 0x7ff covers all eleven flags, so any pass re-reads the fields object.
        // updateRegistration on slot 2 moves the listener to the current object, or drops it when
        // the value is null, so an old fields object stops triggering rebinds.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // read viewModel.enrollForRewardsFields
            sharedViewModelEnrollForRewardsFields = ((sharedViewModel != null) ? sharedViewModel.getEnrollForRewardsFields() : null);
            updateRegistration(2, sharedViewModelEnrollForRewardsFields);

            // 0x644 combines flags 2, 6, 9 and 10: a new fields object, a new view model, a
            // confirmedPin change or a full invalidation. For example, a pass with flags 0x200
            // enters here, but not the PIN block at 0x544.
            if ((dirtyFlags & 0x644L) != 0) {

                    if (sharedViewModelEnrollForRewardsFields != null) {
                        // read viewModel.enrollForRewardsFields.confirmedPin
                        sharedViewModelEnrollForRewardsFieldsConfirmedPin = sharedViewModelEnrollForRewardsFields.getConfirmedPin();
                    }
            }
            // Mask 0x445 covers flags 0, 2, 6 and 10. Registering a null ObservableField clears
            // slot 0, and safeUnbox turns a missing or null value into false, so the tint toggle
            // falls back to disabled.
            if ((dirtyFlags & 0x445L) != 0) {

                    if (sharedViewModelEnrollForRewardsFields != null) {
                        // read viewModel.enrollForRewardsFields.pinToggleTintEnabled
                        sharedViewModelEnrollForRewardsFieldsPinToggleTintEnabled = sharedViewModelEnrollForRewardsFields.getPinToggleTintEnabled();
                    }
                updateRegistration(0, sharedViewModelEnrollForRewardsFieldsPinToggleTintEnabled);


                    if (sharedViewModelEnrollForRewardsFieldsPinToggleTintEnabled != null) {
                        // read viewModel.enrollForRewardsFields.pinToggleTintEnabled.get()
                        sharedViewModelEnrollForRewardsFieldsPinToggleTintEnabledGetValue = sharedViewModelEnrollForRewardsFieldsPinToggleTintEnabled.get();
                    }

                sharedViewModelEnrollForRewardsFieldsPinToggleTintEnabled1 = androidx.databinding.ViewDataBinding.safeUnbox(sharedViewModelEnrollForRewardsFieldsPinToggleTintEnabledGetValue);
            }
            // Mask 0x446 covers flags 1, 2, 6 and 10. With no ObservableField or no value, the
            // error stays a null Integer, and that null is passed on to setError below.
            if ((dirtyFlags & 0x446L) != 0) {

                    if (sharedViewModelEnrollForRewardsFields != null) {
                        // read viewModel.enrollForRewardsFields.pinError
                        sharedViewModelEnrollForRewardsFieldsPinError = sharedViewModelEnrollForRewardsFields.getPinError();
                    }
                updateRegistration(1, sharedViewModelEnrollForRewardsFieldsPinError);


                    if (sharedViewModelEnrollForRewardsFieldsPinError != null) {
                        // read viewModel.enrollForRewardsFields.pinError.get()
                        sharedViewModelEnrollForRewardsFieldsPinErrorGetValue = sharedViewModelEnrollForRewardsFieldsPinError.get();
                    }
            }
            // Mask 0x4c4 covers flags 2, 6, 7 and 10, so a phoneNumber property change refreshes
            // only this text and no error or tint state.
            if ((dirtyFlags & 0x4c4L) != 0) {

                    if (sharedViewModelEnrollForRewardsFields != null) {
                        // read viewModel.enrollForRewardsFields.phoneNumber
                        sharedViewModelEnrollForRewardsFieldsPhoneNumber = sharedViewModelEnrollForRewardsFields.getPhoneNumber();
                    }
            }
            // Mask 0x44c covers flags 2, 3, 6 and 10; slot 3 is re-registered so that later
            // confirmPinError changes arrive as flag 3.
            if ((dirtyFlags & 0x44cL) != 0) {

                    if (sharedViewModelEnrollForRewardsFields != null) {
                        // read viewModel.enrollForRewardsFields.confirmPinError
                        sharedViewModelEnrollForRewardsFieldsConfirmPinError = sharedViewModelEnrollForRewardsFields.getConfirmPinError();
                    }
                updateRegistration(3, sharedViewModelEnrollForRewardsFieldsConfirmPinError);


                    if (sharedViewModelEnrollForRewardsFieldsConfirmPinError != null) {
                        // read viewModel.enrollForRewardsFields.confirmPinError.get()
                        sharedViewModelEnrollForRewardsFieldsConfirmPinErrorGetValue = sharedViewModelEnrollForRewardsFieldsConfirmPinError.get();
                    }
            }
            // Mask 0x454 covers flags 2, 4, 6 and 10; slot 4 follows the current phoneNumberError
            // ObservableField.
            if ((dirtyFlags & 0x454L) != 0) {

                    if (sharedViewModelEnrollForRewardsFields != null) {
                        // read viewModel.enrollForRewardsFields.phoneNumberError
                        sharedViewModelEnrollForRewardsFieldsPhoneNumberError = sharedViewModelEnrollForRewardsFields.getPhoneNumberError();
                    }
                updateRegistration(4, sharedViewModelEnrollForRewardsFieldsPhoneNumberError);


                    if (sharedViewModelEnrollForRewardsFieldsPhoneNumberError != null) {
                        // read viewModel.enrollForRewardsFields.phoneNumberError.get()
                        sharedViewModelEnrollForRewardsFieldsPhoneNumberErrorGetValue = sharedViewModelEnrollForRewardsFieldsPhoneNumberError.get();
                    }
            }
            // Mask 0x464 covers flags 2, 5, 6 and 10; as for the PIN toggle, a missing value
            // unboxes to false.
            if ((dirtyFlags & 0x464L) != 0) {

                    if (sharedViewModelEnrollForRewardsFields != null) {
                        // read viewModel.enrollForRewardsFields.confirmPinToggleTintEnabled
                        sharedViewModelEnrollForRewardsFieldsConfirmPinToggleTintEnabled = sharedViewModelEnrollForRewardsFields.getConfirmPinToggleTintEnabled();
                    }
                updateRegistration(5, sharedViewModelEnrollForRewardsFieldsConfirmPinToggleTintEnabled);


                    if (sharedViewModelEnrollForRewardsFieldsConfirmPinToggleTintEnabled != null) {
                        // read viewModel.enrollForRewardsFields.confirmPinToggleTintEnabled.get()
                        sharedViewModelEnrollForRewardsFieldsConfirmPinToggleTintEnabledGetValue = sharedViewModelEnrollForRewardsFieldsConfirmPinToggleTintEnabled.get();
                    }

                sharedViewModelEnrollForRewardsFieldsConfirmPinToggleTintEnabled1 = androidx.databinding.ViewDataBinding.safeUnbox(sharedViewModelEnrollForRewardsFieldsConfirmPinToggleTintEnabledGetValue);
            }
            // Mask 0x544 covers flags 2, 6, 8 and 10, so a pin property change rereads only the
            // PIN text.
            if ((dirtyFlags & 0x544L) != 0) {

                    if (sharedViewModelEnrollForRewardsFields != null) {
                        // read viewModel.enrollForRewardsFields.pin
                        sharedViewModelEnrollForRewardsFieldsPin = sharedViewModelEnrollForRewardsFields.getPin();
                    }
            }
        }

        // Each write below uses the same mask as its read above, so a view is touched only when
        // the value it shows may have changed. Example: a pinError change sets flag 0x2, and of
        // all the write masks only 0x446 includes that bit, so only the PIN layout's error is
        // rewritten.
        if ((dirtyFlags & 0x644L) != 0) {

            // The library's setText adapter leaves the view alone when the content is unchanged,
            // which keeps text that the inverse listener just stored from being written back and
            // resetting the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmPinEditText, sharedViewModelEnrollForRewardsFieldsConfirmedPin);
        }
        // Only invalidateAll sets flag 10 (0x400), so the focus listeners, text watchers and click
        // listener are installed in the first pass and not replaced by later passes. Each field is
        // paired with its own callback id: confirm PIN uses 3, phone number uses 1 and PIN uses 2.
        if ((dirtyFlags & 0x400L) != 0) {

            com.aldedex.speedpassplus.ui.login.changepassword.ChangePasswordViewModel.bindFocusChange(this.confirmPinEditText, (android.view.View.OnFocusChangeListener)mCallback7);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmPinEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, confirmPinEditTextandroidTextAttrChanged);
            com.aldedex.speedpassplus.ui.login.changepassword.ChangePasswordViewModel.bindFocusChange(this.newPhoneNumberEditText, (android.view.View.OnFocusChangeListener)mCallback5);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPhoneNumberEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newPhoneNumberEditTextandroidTextAttrChanged);
            com.aldedex.speedpassplus.ui.login.changepassword.ChangePasswordViewModel.bindFocusChange(this.pinEditText, (android.view.View.OnFocusChangeListener)mCallback6);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pinEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, pinEditTextandroidTextAttrChanged);
            this.submitButton.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x44cL) != 0) {

            // The error arrives as a possibly null Integer; how null or a specific value is shown
            // depends on the setError adapter.
            com.aldedex.speedpassplus.util.BindingAdaptersKt.setError(this.confirmPinTextInputLayout, sharedViewModelEnrollForRewardsFieldsConfirmPinErrorGetValue);
        }
        if ((dirtyFlags & 0x464L) != 0) {

            // Receives the unboxed flag, which is false whenever the confirm-PIN toggle value is
            // missing.
            com.aldedex.speedpassplus.util.BindingAdaptersKt.setEnabling(this.confirmPinTextInputLayout, sharedViewModelEnrollForRewardsFieldsConfirmPinToggleTintEnabled1);
        }
        if ((dirtyFlags & 0x4c4L) != 0) {

            // Runs for phone-number text changes and for full refreshes, but not when only the
            // phone error changes (mask 0x454).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPhoneNumberEditText, sharedViewModelEnrollForRewardsFieldsPhoneNumber);
        }
        if ((dirtyFlags & 0x454L) != 0) {

            com.aldedex.speedpassplus.util.BindingAdaptersKt.setError(this.newPhoneNumberInputLayout, sharedViewModelEnrollForRewardsFieldsPhoneNumberErrorGetValue);
        }
        if ((dirtyFlags & 0x544L) != 0) {

            // Same unchanged-content check as the other setText calls applies to the PIN text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pinEditText, sharedViewModelEnrollForRewardsFieldsPin);
        }
        if ((dirtyFlags & 0x446L) != 0) {

            // Written only when the PIN error observable, the fields object, the view model or
            // everything is dirty.
            com.aldedex.speedpassplus.util.BindingAdaptersKt.setError(this.pinTextInputLayout, sharedViewModelEnrollForRewardsFieldsPinErrorGetValue);
        }
        if ((dirtyFlags & 0x445L) != 0) {

            // Uses the value unboxed in the 0x445 block, defaulting to false when absent.
            com.aldedex.speedpassplus.util.BindingAdaptersKt.setEnabling(this.pinTextInputLayout, sharedViewModelEnrollForRewardsFieldsPinToggleTintEnabled1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // sharedViewModel != null
        boolean sharedViewModelJavaLangObjectNull = false;
        // sharedViewModel
        com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsViewModel sharedViewModel = mSharedViewModel;



        // sourceId is not checked because the only click callback created has source id 4, on the
        // submit button. A click with no view model set does nothing.
        sharedViewModelJavaLangObjectNull = (sharedViewModel) != (null);
        if (sharedViewModelJavaLangObjectNull) {



            sharedViewModel.onButtonClicked();
        }
    }
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        // Routes by the source id given when each focus listener was built. Every case reads
        // mSharedViewModel once into a local and skips the call when it is null, passing on the
        // view and whether it now has focus.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // sharedViewModel
                com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsViewModel sharedViewModel = mSharedViewModel;
                // sharedViewModel != null
                boolean sharedViewModelJavaLangObjectNull = false;



                sharedViewModelJavaLangObjectNull = (sharedViewModel) != (null);
                if (sharedViewModelJavaLangObjectNull) {


                    sharedViewModel.onPinFocusChanged(callbackArg_0, callbackArg_1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // sharedViewModel != null
                boolean sharedViewModelJavaLangObjectNull = false;
                // sharedViewModel
                com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsViewModel sharedViewModel = mSharedViewModel;



                sharedViewModelJavaLangObjectNull = (sharedViewModel) != (null);
                if (sharedViewModelJavaLangObjectNull) {


                    sharedViewModel.onConfirmPinFocusChanged(callbackArg_0, callbackArg_1);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // sharedViewModel != null
                boolean sharedViewModelJavaLangObjectNull = false;
                // sharedViewModel
                com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsViewModel sharedViewModel = mSharedViewModel;



                sharedViewModelJavaLangObjectNull = (sharedViewModel) != (null);
                if (sharedViewModelJavaLangObjectNull) {


                    sharedViewModel.onPhoneNumberFocusChanged(callbackArg_0, callbackArg_1);
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): sharedViewModel.enrollForRewardsFields.pinToggleTintEnabled
        flag 1 (0x2L): sharedViewModel.enrollForRewardsFields.pinError
        flag 2 (0x4L): sharedViewModel.enrollForRewardsFields
        flag 3 (0x8L): sharedViewModel.enrollForRewardsFields.confirmPinError
        flag 4 (0x10L): sharedViewModel.enrollForRewardsFields.phoneNumberError
        flag 5 (0x20L): sharedViewModel.enrollForRewardsFields.confirmPinToggleTintEnabled
        flag 6 (0x40L): sharedViewModel
        flag 7 (0x80L): sharedViewModel.enrollForRewardsFields.phoneNumber
        flag 8 (0x100L): sharedViewModel.enrollForRewardsFields.pin
        flag 9 (0x200L): sharedViewModel.enrollForRewardsFields.confirmedPin
        flag 10 (0x400L): null
    flag mapping end*/
}

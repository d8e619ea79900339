/*
 * Keeps a phone, PIN and referral-code sign-up form and a checkbox in two-way sync with LiveData
 * fields of EMRSignUpViewModel. A model change sets a bit in mDirtyFlags, either through
 * setViewModel or through an observed LiveData reaching onFieldChange. A rebind is then requested,
 * and executeBindings takes and clears the bits and refreshes only the views those bits cover.
 * Text and checkbox edits go the other way through four inverse listeners, which write the widget
 * value back into the matching LiveData. The submit button's click is routed through mCallback1 to
 * the model's onConfirmClick. Each pass through executeBindings re-registers observers on the
 * LiveData it reads, so a swapped field object is tracked.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;

/**
 * Implements the callback Listener so that one click dispatcher (mCallback1) can call back into
 * _internalCallbackOnClick.
 */
public class FragmentEmrSignUpBindingImpl extends FragmentEmrSignUpBinding implements com.aldedex.speedpassplus.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 10 to 16 in the bindings array; views in slots 0 to 9 are not listed
     * here, and the constructor clears their tags after lookup.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rewards_message, 10);
        sViewsWithIds.put(R.id.rewards_description, 11);
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.alreadyHaveCardButton, 12);
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.referralCodeInfoIcon, 13);
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.aarpCheckboxDescription, 14);
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.backButton, 15);
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.privacyTextView, 16);
    }
    // views
    @NonNull
    private final android.widget.ScrollView scrollRoot;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener aarpCheckboxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the checkbox's checked state changes and copies it into the model's checkbox
        // LiveData.
        @Override
        public void onChange() {
            // Inverse of viewModel.emrSignUpFields.linkAARP.value
            //         is viewModel.emrSignUpFields.linkAARP.setValue(((boolean) callbackArg_0))
            boolean callbackArg_0 = aarpCheckbox.isChecked();
            // localize variables for thread safety
            // viewModel
            com.aldedex.speedpassplus.ui.emr.rewardenrolling.EMRSignUpViewModel viewModel = mViewModel;
            // viewModel.emrSignUpFields.linkAARP != null
            boolean viewModelEmrSignUpFieldsLinkAARPJavaLangObjectNull = false;
            // viewModel.emrSignUpFields.linkAARP
            com.aldedex.speedpassplus.base.SingleLiveEvent<java.lang.Boolean> viewModelEmrSignUpFieldsLinkAARP = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.emrSignUpFields
            com.aldedex.speedpassplus.ui.emr.rewardenrolling.model.EMRSignUpFields viewModelEmrSignUpFields = null;
            // viewModel.emrSignUpFields != null
            boolean viewModelEmrSignUpFieldsJavaLangObjectNull = false;



            // Walks model, then fields, then the LiveData; a null at any step drops the new value
            // with no error.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEmrSignUpFields = viewModel.getEmrSignUpFields();

                viewModelEmrSignUpFieldsJavaLangObjectNull = (viewModelEmrSignUpFields) != (null);
                if (viewModelEmrSignUpFieldsJavaLangObjectNull) {


                    viewModelEmrSignUpFieldsLinkAARP = viewModelEmrSignUpFields.getLinkAARP();

                    viewModelEmrSignUpFieldsLinkAARPJavaLangObjectNull = (viewModelEmrSignUpFieldsLinkAARP) != (null);
                    if (viewModelEmrSignUpFieldsLinkAARPJavaLangObjectNull) {




                        // The write notifies the observer registered in executeBindings, so this
                        // value comes back as flag 0x1 and is re-applied to the checkbox and
                        // tooltip.
                        viewModelEmrSignUpFieldsLinkAARP.setValue(((boolean) (callbackArg_0)));
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener phoneNumberEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of the phone field; getStringWIthSelection supplies the value
        // written back.
        @Override
        public void onChange() {
            // Inverse of viewModel.emrSignUpFields.phone.value
            //         is viewModel.emrSignUpFields.phone.setValue(((String) callbackArg_0))
            java.lang.String callbackArg_0 = com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsViewModel.getStringWIthSelection(phoneNumberEditText);
            // localize variables for thread safety
            // viewModel
            com.aldedex.speedpassplus.ui.emr.rewardenrolling.EMRSignUpViewModel viewModel = mViewModel;
            // viewModel.emrSignUpFields.phone != null
            boolean viewModelEmrSignUpFieldsPhoneJavaLangObjectNull = false;
            // viewModel.emrSignUpFields.phone
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmrSignUpFieldsPhone = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.emrSignUpFields
            com.aldedex.speedpassplus.ui.emr.rewardenrolling.model.EMRSignUpFields viewModelEmrSignUpFields = null;
            // viewModel.emrSignUpFields != null
            boolean viewModelEmrSignUpFieldsJavaLangObjectNull = false;



            // If the model or its fields are not attached yet, the typed text stays only in the
            // widget.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEmrSignUpFields = viewModel.getEmrSignUpFields();

                viewModelEmrSignUpFieldsJavaLangObjectNull = (viewModelEmrSignUpFields) != (null);
                if (viewModelEmrSignUpFieldsJavaLangObjectNull) {


                    viewModelEmrSignUpFieldsPhone = viewModelEmrSignUpFields.getPhone();

                    viewModelEmrSignUpFieldsPhoneJavaLangObjectNull = (viewModelEmrSignUpFieldsPhone) != (null);
                    if (viewModelEmrSignUpFieldsPhoneJavaLangObjectNull) {




                        // Setting the value sets flag 0x20 via onFieldChange, so the next
                        // executeBindings pushes this text back into phoneNumberEditText.
                        viewModelEmrSignUpFieldsPhone.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener pinEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same path as the phone listener, for the PIN field and its LiveData.
        @Override
        public void onChange() {
            // Inverse of viewModel.emrSignUpFields.pin.value
            //         is viewModel.emrSignUpFields.pin.setValue(((String) callbackArg_0))
            java.lang.String callbackArg_0 = com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsViewModel.getStringWIthSelection(pinEditText);
            // localize variables for thread safety
            // viewModel
            com.aldedex.speedpassplus.ui.emr.rewardenrolling.EMRSignUpViewModel viewModel = mViewModel;
            // viewModel.emrSignUpFields.pin != null
            boolean viewModelEmrSignUpFieldsPinJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.emrSignUpFields.pin
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmrSignUpFieldsPin = null;
            // viewModel.emrSignUpFields
            com.aldedex.speedpassplus.ui.emr.rewardenrolling.model.EMRSignUpFields viewModelEmrSignUpFields = null;
            // viewModel.emrSignUpFields != null
            boolean viewModelEmrSignUpFieldsJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEmrSignUpFields = viewModel.getEmrSignUpFields();

                viewModelEmrSignUpFieldsJavaLangObjectNull = (viewModelEmrSignUpFields) != (null);
                if (viewModelEmrSignUpFieldsJavaLangObjectNull) {


                    viewModelEmrSignUpFieldsPin = viewModelEmrSignUpFields.getPin();

                    viewModelEmrSignUpFieldsPinJavaLangObjectNull = (viewModelEmrSignUpFieldsPin) != (null);
                    if (viewModelEmrSignUpFieldsPinJavaLangObjectNull) {




                        // Feeds flag 0x4 on the next rebind.
                        viewModelEmrSignUpFieldsPin.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener referralCodeEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same path again, for the referral code field.
        @Override
        public void onChange() {
            // Inverse of viewModel.emrSignUpFields.referralCode.value
            //         is viewModel.emrSignUpFields.referralCode.setValue(((String) callbackArg_0))
            java.lang.String callbackArg_0 = com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsViewModel.getStringWIthSelection(referralCodeEditText);
            // localize variables for thread safety
            // viewModel
            com.aldedex.speedpassplus.ui.emr.rewardenrolling.EMRSignUpViewModel viewModel = mViewModel;
            // viewModel.emrSignUpFields.referralCode
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmrSignUpFieldsReferralCode = null;
            // viewModel.emrSignUpFields.referralCode != null
            boolean viewModelEmrSignUpFieldsReferralCodeJavaLangObjectNull = false;
            // viewModel.emrSignUpFields
            com.aldedex.speedpassplus.ui.emr.rewardenrolling.model.EMRSignUpFields viewModelEmrSignUpFields = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.emrSignUpFields != null
            boolean viewModelEmrSignUpFieldsJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEmrSignUpFields = viewModel.getEmrSignUpFields();

                viewModelEmrSignUpFieldsJavaLangObjectNull = (viewModelEmrSignUpFields) != (null);
                if (viewModelEmrSignUpFieldsJavaLangObjectNull) {


                    viewModelEmrSignUpFieldsReferralCode = viewModelEmrSignUpFields.getReferralCode();

                    viewModelEmrSignUpFieldsReferralCodeJavaLangObjectNull = (viewModelEmrSignUpFieldsReferralCode) != (null);
                    if (viewModelEmrSignUpFieldsReferralCodeJavaLangObjectNull) {




                        // Feeds flag 0x10 on the next rebind.
                        viewModelEmrSignUpFieldsReferralCode.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };

    /**
     * Starts at -1 (all bits set) so the object reports pending bindings before the constructor's
     * invalidateAll narrows it to 0x100. Bits 0 to 6 are the watched LiveData values, 0x80 is a
     * new model and 0x100 is a full rebind, as listed in the flag mapping at the end.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills a 17-slot array: slot 0 is the ScrollView root, and the other slots match
     * the indices the private constructor casts.
     */
    public FragmentEmrSignUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * The 7 passed to super is the number of LiveData slots, matching cases 0 to 6 in
     * onFieldChange and the ids given to updateLiveDataRegistration.
     */
    private FragmentEmrSignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.aldedex.speedpassplus.widget.CustomTextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.aldedex.speedpassplus.widget.CustomTextInputLayout) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (com.aldedex.speedpassplus.widget.CustomTextInputLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            );
        // Clears the lookup tags on the views found in slots 0 to 9 once they are stored, so the
        // tags are not read again later.
        this.aarpCheckbox.setTag(null);
        this.aarpTooltip.setTag(null);
        // The root ScrollView is kept only here; the base class has no field for it.
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.phoneNumberEditText.setTag(null);
        this.phoneNumberTextInputLayout.setTag(null);
        this.pinEditText.setTag(null);
        this.pinTextInputLayout.setTag(null);
        this.referralCodeEditText.setTag(null);
        this.referralCodeTextInputLayout.setTag(null);
        this.submitButton.setTag(null);
        // Marks the root so that a later bind on this view can find this binding.
        setRootTag(root);
        // listeners
        mCallback1 = new com.aldedex.speedpassplus.generated.callback.OnClickListener(this, 1);
        // Must run after the callback and fields are set, because the first executeBindings
        // attaches the listeners and click handler.
        invalidateAll();
    }

    /**
     * Sets the state to exactly 0x100 and discards any other bits. Because every mask in
     * executeBindings includes 0x100, the next pass re-reads all values and re-attaches all
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    /**
     * True whenever any dirty bit is set, including right after construction.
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
     * Only variable id 51 is accepted; it is cast to EMRSignUpViewModel and passed to
     * setViewModel, and any other id returns false without changing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (51 == variableId) {
                setViewModel((com.aldedex.speedpassplus.ui.emr.rewardenrolling.EMRSignUpViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Stores the new model before marking it dirty, so the next executeBindings reads it.
     */
    public void setViewModel(@Nullable com.aldedex.speedpassplus.ui.emr.rewardenrolling.EMRSignUpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is part of every data mask, for example 0x181 and 0x1c0, so a new model
            // refreshes all seven values. It does not match the 0x100-only listener block, so
            // listeners are not re-attached.
            mDirtyFlags |= 0x80L;
        }
        // Lets observers of this binding's viewModel property know it changed.
        notifyPropertyChanged(com.aldedex.speedpassplus.BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called when a registered LiveData changes; localFieldId is the slot given to
     * updateLiveDataRegistration and selects which bit to set. Returning true asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Cases 0, 2, 4 and 5 are the checkbox, PIN, referral code and phone values; 1, 3 and
            // 6 are the error values.
            case 0 :
                return onChangeViewModelEmrSignUpFieldsLinkAARP((com.aldedex.speedpassplus.base.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelEmrSignUpFieldsReferralCodeError((androidx.lifecycle.MediatorLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelEmrSignUpFieldsPin((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelEmrSignUpFieldsPhoneError((androidx.lifecycle.MediatorLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelEmrSignUpFieldsReferralCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelEmrSignUpFieldsPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelEmrSignUpFieldsPinError((androidx.lifecycle.MediatorLiveData<java.lang.Integer>) object, fieldId);
        }
        // An unknown slot sets no bit and requests no rebind.
        return false;
    }
    /**
     * Only fieldId 0 (a change of the whole value) marks bit 0x1; any other fieldId returns false
     * and no rebind occurs.
     */
    private boolean onChangeViewModelEmrSignUpFieldsLinkAARP(com.aldedex.speedpassplus.base.SingleLiveEvent<java.lang.Boolean> ViewModelEmrSignUpFieldsLinkAARP, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The six handlers below follow the same pattern as the one above. Each sets its own bit from
     * 0x2 to 0x40 in the order of the flag mapping.
     */
    private boolean onChangeViewModelEmrSignUpFieldsReferralCodeError(androidx.lifecycle.MediatorLiveData<java.lang.Integer> ViewModelEmrSignUpFieldsReferralCodeError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmrSignUpFieldsPin(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmrSignUpFieldsPin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmrSignUpFieldsPhoneError(androidx.lifecycle.MediatorLiveData<java.lang.Integer> ViewModelEmrSignUpFieldsPhoneError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmrSignUpFieldsReferralCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmrSignUpFieldsReferralCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmrSignUpFieldsPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmrSignUpFieldsPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmrSignUpFieldsPinError(androidx.lifecycle.MediatorLiveData<java.lang.Integer> ViewModelEmrSignUpFieldsPinError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. First it reads each value whose bit (or 0x80/0x100) is set and
     * re-registers its observer; then it writes only the views whose masks match. For example, a
     * PIN edit sets 0x4, so only the 0x184 blocks run: the PIN is re-read, pinEditText gets its
     * text, and the error and other fields are left alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null/false/0, so a missing model or fields leads to empty text, a
        // null error and an unchecked, hidden checkbox state.
        boolean viewModelEmrSignUpFieldsLinkAARPSafeUnbox = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmrSignUpFieldsPin = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmrSignUpFieldsReferralCode = null;
        java.lang.String viewModelEmrSignUpFieldsPinGetValue = null;
        java.lang.Integer viewModelEmrSignUpFieldsReferralCodeErrorGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Integer> viewModelEmrSignUpFieldsPhoneError = null;
        java.lang.Integer viewModelEmrSignUpFieldsPhoneErrorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmrSignUpFieldsPhone = null;
        java.lang.Integer viewModelEmrSignUpFieldsPinErrorGetValue = null;
        com.aldedex.speedpassplus.ui.emr.rewardenrolling.EMRSignUpViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelEmrSignUpFieldsLinkAARPGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Integer> viewModelEmrSignUpFieldsReferralCodeError = null;
        int viewModelEmrSignUpFieldsLinkAARPVisibility = 0;
        androidx.lifecycle.MediatorLiveData<java.lang.Integer> viewModelEmrSignUpFieldsPinError = null;
        com.aldedex.speedpassplus.base.SingleLiveEvent<java.lang.Boolean> viewModelEmrSignUpFieldsLinkAARP = null;
        com.aldedex.speedpassplus.ui.emr.rewardenrolling.model.EMRSignUpFields viewModelEmrSignUpFields = null;
        java.lang.String viewModelEmrSignUpFieldsPhoneGetValue = null;
        java.lang.String viewModelEmrSignUpFieldsReferralCodeGetValue = null;

        // Mask 0x181 is the checkbox bit plus new model plus full rebind.
        if ((dirtyFlags & 0x181L) != 0) {



                // The fields object is fetched again in each section because each section may run
                // on its own.
                if (viewModel != null) {
                    // read viewModel.emrSignUpFields
                    viewModelEmrSignUpFields = viewModel.getEmrSignUpFields();
                }


                if ((dirtyFlags & 0x181L) != 0) {

                        if (viewModelEmrSignUpFields != null) {
                            // read viewModel.emrSignUpFields.linkAARP
                            viewModelEmrSignUpFieldsLinkAARP = viewModelEmrSignUpFields.getLinkAARP();
                        }
                        // Registers slot 0 on the current LiveData, or clears it when null, so a
                        // later change to this object reaches onFieldChange case 0.
                        updateLiveDataRegistration(0, viewModelEmrSignUpFieldsLinkAARP);


                        if (viewModelEmrSignUpFieldsLinkAARP != null) {
                            // read viewModel.emrSignUpFields.linkAARP.getValue()
                            viewModelEmrSignUpFieldsLinkAARPGetValue = viewModelEmrSignUpFieldsLinkAARP.getValue();
                        }
                        // read safeUnbox(viewModel.emrSignUpFields.linkAARP.getValue())
                        viewModelEmrSignUpFieldsLinkAARPSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmrSignUpFieldsLinkAARPGetValue);
                    if((dirtyFlags & 0x181L) != 0) {
                        if(viewModelEmrSignUpFieldsLinkAARPSafeUnbox) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }

                        // read safeUnbox(viewModel.emrSignUpFields.linkAARP.getValue()) ? View.VISIBLE : View.GONE
                        viewModelEmrSignUpFieldsLinkAARPVisibility = ((viewModelEmrSignUpFieldsLinkAARPSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Each later section repeats the same read-register-get pattern for one LiveData. The
        // pattern is keyed by its bit combined with 0x180.
        if ((dirtyFlags & 0x182L) != 0) {



                if (viewModel != null) {
                    // read viewModel.emrSignUpFields
                    viewModelEmrSignUpFields = viewModel.getEmrSignUpFields();
                }


                if ((dirtyFlags & 0x182L) != 0) {

                        if (viewModelEmrSignUpFields != null) {
                            // read viewModel.emrSignUpFields.referralCodeError
                            viewModelEmrSignUpFieldsReferralCodeError = viewModelEmrSignUpFields.getReferralCodeError();
                        }
                        // Slot 1 follows the referral-code error.
                        updateLiveDataRegistration(1, viewModelEmrSignUpFieldsReferralCodeError);


                        if (viewModelEmrSignUpFieldsReferralCodeError != null) {
                            // read viewModel.emrSignUpFields.referralCodeError.getValue()
                            viewModelEmrSignUpFieldsReferralCodeErrorGetValue = viewModelEmrSignUpFieldsReferralCodeError.getValue();
                        }
                }
        }
        // PIN value section, bit 0x4.
        if ((dirtyFlags & 0x184L) != 0) {



                if (viewModel != null) {
                    // read viewModel.emrSignUpFields
                    viewModelEmrSignUpFields = viewModel.getEmrSignUpFields();
                }


                if ((dirtyFlags & 0x184L) != 0) {

                        if (viewModelEmrSignUpFields != null) {
                            // read viewModel.emrSignUpFields.pin
                            viewModelEmrSignUpFieldsPin = viewModelEmrSignUpFields.getPin();
                        }
                        // Slot 2 follows the PIN text, matching the pinEditText write below.
                        updateLiveDataRegistration(2, viewModelEmrSignUpFieldsPin);


                        if (viewModelEmrSignUpFieldsPin != null) {
                            // read viewModel.emrSignUpFields.pin.getValue()
                            viewModelEmrSignUpFieldsPinGetValue = viewModelEmrSignUpFieldsPin.getValue();
                        }
                }
        }
        // Phone error section, bit 0x8.
        if ((dirtyFlags & 0x188L) != 0) {



                if (viewModel != null) {
                    // read viewModel.emrSignUpFields
                    viewModelEmrSignUpFields = viewModel.getEmrSignUpFields();
                }


                if ((dirtyFlags & 0x188L) != 0) {

                        if (viewModelEmrSignUpFields != null) {
                            // read viewModel.emrSignUpFields.phoneError
                            viewModelEmrSignUpFieldsPhoneError = viewModelEmrSignUpFields.getPhoneError();
                        }
                        updateLiveDataRegistration(3, viewModelEmrSignUpFieldsPhoneError);


                        if (viewModelEmrSignUpFieldsPhoneError != null) {
                            // read viewModel.emrSignUpFields.phoneError.getValue()
                            viewModelEmrSignUpFieldsPhoneErrorGetValue = viewModelEmrSignUpFieldsPhoneError.getValue();
                        }
                }
        }
        // Referral code value section, bit 0x10.
        if ((dirtyFlags & 0x190L) != 0) {



                if (viewModel != null) {
                    // read viewModel.emrSignUpFields
                    viewModelEmrSignUpFields = viewModel.getEmrSignUpFields();
                }


                if ((dirtyFlags & 0x190L) != 0) {

                        if (viewModelEmrSignUpFields != null) {
                            // read viewModel.emrSignUpFields.referralCode
                            viewModelEmrSignUpFieldsReferralCode = viewModelEmrSignUpFields.getReferralCode();
                        }
                        updateLiveDataRegistration(4, viewModelEmrSignUpFieldsReferralCode);


                        if (viewModelEmrSignUpFieldsReferralCode != null) {
                            // read viewModel.emrSignUpFields.referralCode.getValue()
                            viewModelEmrSignUpFieldsReferralCodeGetValue = viewModelEmrSignUpFieldsReferralCode.getValue();
                        }
                }
        }
        // Phone value section, bit 0x20.
        if ((dirtyFlags & 0x1a0L) != 0) {



                if (viewModel != null) {
                    // read viewModel.emrSignUpFields
                    viewModelEmrSignUpFields = viewModel.getEmrSignUpFields();
                }


                if ((dirtyFlags & 0x1a0L) != 0) {

                        if (viewModelEmrSignUpFields != null) {
                            // read viewModel.emrSignUpFields.phone
                            viewModelEmrSignUpFieldsPhone = viewModelEmrSignUpFields.getPhone();
                        }
                        updateLiveDataRegistration(5, viewModelEmrSignUpFieldsPhone);


                        if (viewModelEmrSignUpFieldsPhone != null) {
                            // read viewModel.emrSignUpFields.phone.getValue()
                            viewModelEmrSignUpFieldsPhoneGetValue = viewModelEmrSignUpFieldsPhone.getValue();
                        }
                }
        }
        // PIN error section, bit 0x40.
        if ((dirtyFlags & 0x1c0L) != 0) {



                if (viewModel != null) {
                    // read viewModel.emrSignUpFields
                    viewModelEmrSignUpFields = viewModel.getEmrSignUpFields();
                }


                if ((dirtyFlags & 0x1c0L) != 0) {

                        if (viewModelEmrSignUpFields != null) {
                            // read viewModel.emrSignUpFields.pinError
                            viewModelEmrSignUpFieldsPinError = viewModelEmrSignUpFields.getPinError();
                        }
                        updateLiveDataRegistration(6, viewModelEmrSignUpFieldsPinError);


                        if (viewModelEmrSignUpFieldsPinError != null) {
                            // read viewModel.emrSignUpFields.pinError.getValue()
                            viewModelEmrSignUpFieldsPinErrorGetValue = viewModelEmrSignUpFieldsPinError.getValue();
                        }
                }
        }
        // The checkbox state and tooltip visibility come from the same value: true gives a checked
        // box with a VISIBLE tooltip, while false or null gives an unchecked box with the tooltip
        // GONE.
        if ((dirtyFlags & 0x181L) != 0) {

            // safeUnbox turns a null Boolean into false, so an unset value never throws here.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.aarpCheckbox, viewModelEmrSignUpFieldsLinkAARPSafeUnbox);
            this.aarpTooltip.setVisibility(viewModelEmrSignUpFieldsLinkAARPVisibility);
        }
        // Listeners are attached only on a full rebind (0x100), which happens in the constructor's
        // invalidateAll, so each widget gets its inverse listener once per invalidation.
        if ((dirtyFlags & 0x100L) != 0) {

            // Only the inverse listener is installed; the plain checked-change listener is passed
            // as null.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.aarpCheckbox, (CompoundButton.OnCheckedChangeListener)null, aarpCheckboxandroidCheckedAttrChanged);
            // The three text callbacks are null and only the inverse-binding listener is set, so
            // text edits reach the model only through phoneNumberEditTextandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneNumberEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneNumberEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pinEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, pinEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.referralCodeEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, referralCodeEditTextandroidTextAttrChanged);
            // Every submit click goes through mCallback1, which calls _internalCallbackOnClick.
            this.submitButton.setOnClickListener(mCallback1);
        }
        // Mask 0x1a0 is phone value plus model plus full rebind.
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumberEditText, viewModelEmrSignUpFieldsPhoneGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // Passes the Integer as read, possibly null, to the project's setError adapter for the
            // phone layout.
            com.aldedex.speedpassplus.util.BindingAdaptersKt.setError(this.phoneNumberTextInputLayout, viewModelEmrSignUpFieldsPhoneErrorGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pinEditText, viewModelEmrSignUpFieldsPinGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            com.aldedex.speedpassplus.util.BindingAdaptersKt.setError(this.pinTextInputLayout, viewModelEmrSignUpFieldsPinErrorGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.referralCodeEditText, viewModelEmrSignUpFieldsReferralCodeGetValue);
        }
        // Referral-code error write, mask 0x182, which mirrors the phone and PIN error writes
        // above.
        if ((dirtyFlags & 0x182L) != 0) {

            com.aldedex.speedpassplus.util.BindingAdaptersKt.setError(this.referralCodeTextInputLayout, viewModelEmrSignUpFieldsReferralCodeErrorGetValue);
        }
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.aldedex.speedpassplus.ui.emr.rewardenrolling.EMRSignUpViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because mCallback1 is the only callback; with no model attached
        // the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Reads mViewModel once into a local, so a model swapped during the click does not
            // change which one is called.
            viewModel.onConfirmClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.emrSignUpFields.linkAARP
        flag 1 (0x2L): viewModel.emrSignUpFields.referralCodeError
        flag 2 (0x4L): viewModel.emrSignUpFields.pin
        flag 3 (0x8L): viewModel.emrSignUpFields.phoneError
        flag 4 (0x10L): viewModel.emrSignUpFields.referralCode
        flag 5 (0x20L): viewModel.emrSignUpFields.phone
        flag 6 (0x40L): viewModel.emrSignUpFields.pinError
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): linkAARP value unchecked
        flag 10 (0x400L): linkAARP value checked
    flag mapping end*/
}

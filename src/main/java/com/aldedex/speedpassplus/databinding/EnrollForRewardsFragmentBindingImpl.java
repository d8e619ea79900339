/*
 * Binds a scrolling rewards-enrollment form to an EnrollForRewardsViewModel in both directions.
 * The form has phone, PIN and confirm-PIN fields with their input layouts, three description
 * texts, a back button, a submit button and an already-have-card view. Model changes arrive
 * through setViewModel or onFieldChange, which only set bits in the shared mDirtyFlags word under
 * a lock and request a rebind. executeBindings later takes and clears that word, reads only the
 * model paths whose bits are set, re-registers observers on them and pushes the values into the
 * views. Text edits flow back through three inverse listeners that write into the model's field
 * object. Focus and click events reach the view model through numbered callback objects that call
 * back into this class.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements both callback listener interfaces so the four callback objects can forward events
 * here with a numeric source id, which the two _internalCallback methods switch on.
 */
@SuppressWarnings("unchecked")
public class EnrollForRewardsFragmentBindingImpl extends EnrollForRewardsFragmentBinding implements com.aldedex.speedpassplus.generated.callback.OnFocusChangeListener.Listener, com.aldedex.speedpassplus.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other binding layouts; mapBindings gets it as the
     * include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because every bound view is found through its binding tag, so no view needs an id-only
     * lookup.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    private final android.view.View.OnFocusChangeListener mCallback11;
    /**
     * Each callback object holds this binding and a fixed source id. Id 1 is the phone field's
     * focus, id 2 the PIN's focus, id 3 the confirm PIN's focus and id 4 the submit click;
     * executeBindings attaches them to those views.
     */
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnFocusChangeListener mCallback9;
    private final android.view.View.OnFocusChangeListener mCallback10;
    // Inverse Binding Event Handlers

    private androidx.databinding.InverseBindingListener confirmPinEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the confirm-PIN text changes, through the text watcher attached in
        // executeBindings. It copies the text into the model's confirmedPin. If the view model or
        // its field object is null, the edit is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.enrollForRewardsFields.confirmedPin
            String enrollForRewardsFieldsConfirmedPin = com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsViewModel.getStringWIthSelection(confirmPinEditText);
            // viewModel
            com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.enrollForRewardsFields
            com.aldedex.speedpassplus.ui.emr.rewardenrolling.model.EnrollForRewardFields viewModelEnrollForRewardsFields = null;
            // viewModel.enrollForRewardsFields != null
            boolean viewModelEnrollForRewardsFieldsJavaLangObjectNull = false;



            // mViewModel is read once into a local above, so a concurrent setViewModel cannot swap
            // it between this null check and the write.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // The field object is fetched again on each edit rather than cached, so an edit
                // goes to whatever object the view model holds right now.
                viewModelEnrollForRewardsFields = viewModel.getEnrollForRewardsFields();

                viewModelEnrollForRewardsFieldsJavaLangObjectNull = (viewModelEnrollForRewardsFields) != (null);
                if (viewModelEnrollForRewardsFieldsJavaLangObjectNull) {




                    // If the field object reports this change back with field id 10, onFieldChange
                    // sets 0x4000. The next pass then only re-sets the same text on
                    // confirmPinEditText.
                    viewModelEnrollForRewardsFields.setConfirmedPin(enrollForRewardsFieldsConfirmedPin);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener pNumberEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same path as the confirm-PIN listener, but for pNumberEditText and the model's
        // phoneNumber; nothing is stored while the view model or its fields are null.
        @Override
        public void onChange() {
            // Inverse of viewModel.enrollForRewardsFields.phoneNumber
            String enrollForRewardsFieldsPhoneNumber = com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsViewModel.getStringWIthSelection(pNumberEditText);
            // viewModel
            com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.enrollForRewardsFields
            com.aldedex.speedpassplus.ui.emr.rewardenrolling.model.EnrollForRewardFields viewModelEnrollForRewardsFields = null;
            // viewModel.enrollForRewardsFields != null
            boolean viewModelEnrollForRewardsFieldsJavaLangObjectNull = false;



            // Checks the local copy, so both null checks and the write see the same view model.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEnrollForRewardsFields = viewModel.getEnrollForRewardsFields();

                viewModelEnrollForRewardsFieldsJavaLangObjectNull = (viewModelEnrollForRewardsFields) != (null);
                if (viewModelEnrollForRewardsFieldsJavaLangObjectNull) {




                    // A change event with field id 37 from the field object marks 0x1000, which
                    // only re-runs the phone text binding.
                    viewModelEnrollForRewardsFields.setPhoneNumber(enrollForRewardsFieldsPhoneNumber);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener pinEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same path for pinEditText and the model's pin; the edit is not stored while either the
        // view model or its field object is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.enrollForRewardsFields.pin
            String enrollForRewardsFieldsPin = com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsViewModel.getStringWIthSelection(pinEditText);
            // viewModel
            com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.enrollForRewardsFields
            com.aldedex.speedpassplus.ui.emr.rewardenrolling.model.EnrollForRewardFields viewModelEnrollForRewardsFields = null;
            // viewModel.enrollForRewardsFields != null
            boolean viewModelEnrollForRewardsFieldsJavaLangObjectNull = false;



            // Checks the local copy of mViewModel so the write below uses the same object that was
            // checked.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEnrollForRewardsFields = viewModel.getEnrollForRewardsFields();

                viewModelEnrollForRewardsFieldsJavaLangObjectNull = (viewModelEnrollForRewardsFields) != (null);
                if (viewModelEnrollForRewardsFieldsJavaLangObjectNull) {




                    // A change event with field id 38 marks 0x2000, which re-runs only the PIN
                    // text binding.
                    viewModelEnrollForRewardsFields.setPin(enrollForRewardsFieldsPin);
                }
            }
        }
    };
    // ViewDataBinding
    private long mDirtyFlags = -1L;

    /**
     * Public entry used with an already inflated root; mapBindings walks the root and fills an
     * array of 13 bound views, indexed by their layout order.
     */
    public EnrollForRewardsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes null include and id tables from the static block, so every slot in the array
        // comes from a binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Hands the superclass 11 observable slots (local field ids 0 to 10, matching onFieldChange)
     * and the twelve tagged views, cast to their layout types by array index.
     */
    private EnrollForRewardsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes must match the layout's tag order; a wrong index fails here with a
        // ClassCastException or binds the wrong view.
        super(bindingComponent, root, 11
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.aldedex.speedpassplus.widget.CustomTextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.aldedex.speedpassplus.widget.CustomTextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.aldedex.speedpassplus.widget.CustomTextInputLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            );
        // Clears the binding tags that mapBindings used to find each view, so the tag slots are
        // free again once the views are stored in fields.
        this.alreadyHaveCardButton.setTag(null);
        this.backButton.setTag(null);
        this.confirmPinEditText.setTag(null);
        this.confirmPinTextInputLayout.setTag(null);
        // Index 0 is the root ScrollView. It has no bound attributes and is kept only so its tag
        // can be cleared.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.pNumberEditText.setTag(null);
        this.pNumberTextInputLayout.setTag(null);
        this.pinEditText.setTag(null);
        this.pinTextInputLayout.setTag(null);
        this.rewardsDescription.setTag(null);
        this.rewardsDescriptionBottom.setTag(null);
        this.rewardsDescriptionTop.setTag(null);
        this.submitButton.setTag(null);
        // Marks the root as owned by this binding so the binding can later be looked up from the
        // root view.
        setRootTag(root);
        // listeners
        mCallback11 = new com.aldedex.speedpassplus.generated.callback.OnFocusChangeListener(this, 3);
        // Created before invalidateAll so the first pass has listener objects to attach under the
        // 0x8000 bit.
        mCallback12 = new com.aldedex.speedpassplus.generated.callback.OnClickListener(this, 4);
        mCallback9 = new com.aldedex.speedpassplus.generated.callback.OnFocusChangeListener(this, 1);
        mCallback10 = new com.aldedex.speedpassplus.generated.callback.OnFocusChangeListener(this, 2);
        // Must come last in the constructor, after every field and callback is set, because the
        // rebind it requests reads them all.
        invalidateAll();
    }

    /**
     * Forces a full refresh: every model path is re-read, every observer is re-registered and
     * every listener is re-attached on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the word (the field starts as -1). Bit 0x8000 is part
                // of every mask in executeBindings; for example 0x8000 & 0x8801 is non-zero, so
                // every branch runs.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * Reports whether any change is still waiting for executeBindings, which clears the word to 0
     * once it runs.
     */
    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a bit set on another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter used when the variable is set by id. Only id 51 is accepted and routed to
     * setViewModel; any other id leaves state unchanged and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value of the wrong type under id 51 throws ClassCastException at the cast below.
        if (51 == variableId) {
            setViewModel((com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and schedules a rebind of every path below it. It does not read the model's
     * children itself.
     */
    @Override
    public void setViewModel(@Nullable com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsViewModel viewModel) {
        // Written before the flag so the pass started by the rebind request sees the new model.
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x800 is included in every model-dependent mask. For example 0x800 & 0xf9e6 is
            // non-zero, so all children are re-read and re-registered. 0x800 & 0x8000 is zero, so
            // the listeners are not attached again.
            mDirtyFlags |= 0x800L;
        }
        // Lets anything observing this binding as an Observable learn that the variable changed.
        notifyPropertyChanged(com.aldedex.speedpassplus.BR.viewModel);
        // Called on the superclass directly. It schedules the pass and does not evaluate bindings
        // inline.
        super.requestRebind();
    }

    /**
     * Called by the observers registered in executeBindings. localFieldId is the slot number
     * passed to updateRegistration or updateLiveDataRegistration, and it picks the handler below.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0, 3, 4, 9 and 10 hold LiveData from the view state; slots 1, 2 and 5 to 8 hold
        // the field object and its ObservableFields. The casts rely on each slot only ever being
        // registered with that type.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewStateIsAlreadyHaveCardOptionVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelEnrollForRewardsFields((com.aldedex.speedpassplus.ui.emr.rewardenrolling.model.EnrollForRewardFields) object, fieldId);
            case 2 :
                return onChangeViewModelEnrollForRewardsFieldsPhoneNumberError((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelViewStateRewardsDescriptionBottom((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelViewStateIsCancelButtonVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelEnrollForRewardsFieldsConfirmPinToggleTintEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelEnrollForRewardsFieldsConfirmPinError((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelEnrollForRewardsFieldsPinError((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelEnrollForRewardsFieldsPinToggleTintEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelViewStateRewardsDescription((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelViewStateRewardsDescriptionTop((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        // An unknown slot returns false, meaning no rebind is needed.
        return false;
    }
    /**
     * A change from LiveData always arrives with field id 0, which marks bit 0x1. That bit re-runs
     * only the already-have-card visibility step, whose mask is 0x8801.
     */
    private boolean onChangeViewModelViewStateIsAlreadyHaveCardOptionVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelViewStateIsAlreadyHaveCardOptionVisible, int fieldId) {
        // Any other field id is ignored and returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The field object is observed as a whole and also by property. Field id 0 is a whole-object
     * change and marks 0x2. Since 0x2 sits in every field-derived mask, everything read from the
     * fields is refreshed.
     */
    private boolean onChangeViewModelEnrollForRewardsFields(com.aldedex.speedpassplus.ui.emr.rewardenrolling.model.EnrollForRewardFields ViewModelEnrollForRewardsFields, int fieldId) {
        // For example a whole-object change sets 0x2; 0x2 & 0x8882 is non-zero, so the PIN error
        // is re-read and re-set as well.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 37) {
            // Field id 37 marks 0x1000, which only the phone text mask 0x9802 contains, so no
            // other binding reruns.
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 38) {
            // Field id 38 marks 0x2000, contained only in the PIN text mask 0xa802.
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 10) {
            // Field id 10 marks 0x4000, contained only in the confirm-PIN text mask 0xc802.
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to the phone error ObservableField marks 0x4, which only the mask 0x8806 for the
     * phone layout's error contains.
     */
    private boolean onChangeViewModelEnrollForRewardsFieldsPhoneNumberError(androidx.databinding.ObservableField<java.lang.Integer> ViewModelEnrollForRewardsFieldsPhoneNumberError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x8 so only the bottom description text is re-read and set.
     */
    private boolean onChangeViewModelViewStateRewardsDescriptionBottom(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelViewStateRewardsDescriptionBottom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x10, which recomputes the back button's visibility under mask 0x8810.
     */
    private boolean onChangeViewModelViewStateIsCancelButtonVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelViewStateIsCancelButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x20, which re-reads the confirm-PIN toggle state and re-applies setEnabling on its
     * layout.
     */
    private boolean onChangeViewModelEnrollForRewardsFieldsConfirmPinToggleTintEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEnrollForRewardsFieldsConfirmPinToggleTintEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x40 so the confirm-PIN layout's error is re-read and re-set.
     */
    private boolean onChangeViewModelEnrollForRewardsFieldsConfirmPinError(androidx.databinding.ObservableField<java.lang.Integer> ViewModelEnrollForRewardsFieldsConfirmPinError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x80 so the PIN layout's error is re-read and re-set.
     */
    private boolean onChangeViewModelEnrollForRewardsFieldsPinError(androidx.databinding.ObservableField<java.lang.Integer> ViewModelEnrollForRewardsFieldsPinError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x100, which re-applies setEnabling on the PIN layout.
     */
    private boolean onChangeViewModelEnrollForRewardsFieldsPinToggleTintEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEnrollForRewardsFieldsPinToggleTintEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x200, which re-reads the description's resource id and sets it under mask 0x8a00.
     */
    private boolean onChangeViewModelViewStateRewardsDescription(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelViewStateRewardsDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x400 so the top description text is re-read and set.
     */
    private boolean onChangeViewModelViewStateRewardsDescriptionTop(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelViewStateRewardsDescriptionTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the framework's rebind pass. It first computes every needed value from the model,
     * then writes to the views. Each step is gated by a mask of the bits that can change its
     * result: its own bit, the field-object bit 0x2 where relevant, the view model bit 0x800 and
     * the full-refresh bit 0x8000.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the word in one locked step means a change that arrives during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelEnrollForRewardsFieldsPinErrorGet = null;
        java.lang.Integer viewModelViewStateRewardsDescriptionTopGetValue = null;
        java.lang.Boolean viewModelViewStateIsAlreadyHaveCardOptionVisibleGetValue = null;
        java.lang.Boolean viewModelEnrollForRewardsFieldsPinToggleTintEnabledGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEnrollForRewardsFieldsPinToggleTintEnabledGet = false;
        java.lang.Boolean viewModelEnrollForRewardsFieldsConfirmPinToggleTintEnabledGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEnrollForRewardsFieldsConfirmPinToggleTintEnabledGet = false;
        int viewModelViewStateIsAlreadyHaveCardOptionVisibleViewVISIBLEViewGONE = 0;
        java.lang.Integer viewModelEnrollForRewardsFieldsPhoneNumberErrorGet = null;
        java.lang.String viewModelEnrollForRewardsFieldsPhoneNumber = null;
        java.lang.String viewModelEnrollForRewardsFieldsConfirmedPin = null;
        java.lang.Integer viewModelViewStateRewardsDescriptionBottomGetValue = null;
        java.lang.Boolean viewModelViewStateIsCancelButtonVisibleGetValue = null;
        java.lang.Integer viewModelEnrollForRewardsFieldsConfirmPinErrorGet = null;
        int viewModelViewStateIsCancelButtonVisibleViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelViewStateRewardsDescriptionGetValue = 0;
        com.aldedex.speedpassplus.ui.emr.rewardenrolling.model.EnrollForRewardFields viewModelEnrollForRewardsFields = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelViewStateIsCancelButtonVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelViewStateRewardsDescriptionTop = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelEnrollForRewardsFieldsPinError = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelEnrollForRewardsFieldsPhoneNumberError = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelViewStateIsAlreadyHaveCardOptionVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelViewStateRewardsDescriptionBottom = null;
        com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelViewStateRewardsDescription = null;
        com.aldedex.speedpassplus.ui.emr.rewardenrolling.model.EnrolForRewardsViewState viewModelViewState = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelEnrollForRewardsFieldsConfirmPinError = null;
        java.lang.String viewModelEnrollForRewardsFieldsPin = null;
        java.lang.Integer viewModelViewStateRewardsDescriptionGetValue = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelEnrollForRewardsFieldsPinToggleTintEnabled = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelEnrollForRewardsFieldsConfirmPinToggleTintEnabled = null;

        // 0xffff covers bits 0 to 15, the source bits; if none is set, no model value is read.
        if ((dirtyFlags & 0xffffL) != 0) {


            // 0x8e19 is the union of the five view-state masks. viewState is fetched once here,
            // and only when at least one of them needs it.
            if ((dirtyFlags & 0x8e19L) != 0) {

                    // A null view model leaves viewState null. Every child below then stays null,
                    // and each observer registration is dropped.
                    if (viewModel != null) {
                        // read viewModel.viewState
                        viewModelViewState = viewModel.getViewState();
                    }
                // Bits 0x1, 0x800 and 0x8000: the LiveData itself changed, the view model was
                // replaced, or a full refresh was requested.
                if ((dirtyFlags & 0x8801L) != 0) {

                        if (viewModelViewState != null) {
                            // read viewModel.viewState.isAlreadyHaveCardOptionVisible
                            viewModelViewStateIsAlreadyHaveCardOptionVisible = viewModelViewState.isAlreadyHaveCardOptionVisible();
                        }
                        // Registers slot 0 on the current LiveData, replacing any earlier one. A
                        // null argument just drops the old observer, so a discarded view state
                        // stops sending events.
                        updateLiveDataRegistration(0, viewModelViewStateIsAlreadyHaveCardOptionVisible);


                        // A missing LiveData or a null value leaves the Boolean null, and
                        // safeUnbox turns it into false below.
                        if (viewModelViewStateIsAlreadyHaveCardOptionVisible != null) {
                            // read viewModel.viewState.isAlreadyHaveCardOptionVisible.getValue()
                            viewModelViewStateIsAlreadyHaveCardOptionVisibleGetValue = viewModelViewStateIsAlreadyHaveCardOptionVisible.getValue();
                        }

                        if ((dirtyFlags & 0x8801L) != 0) {
                            // Records in the local copy whether the value was true (0x20000) or
                            // false (0x10000). Only this pass's copy changes, never mDirtyFlags.
                            dirtyFlags |= androidx.databinding.ViewDataBinding.safeUnbox(viewModelViewStateIsAlreadyHaveCardOptionVisibleGetValue) ? 0x20000L : 0x10000L;
                        }
                        // Example: a null or false value gives View.GONE, and true gives
                        // View.VISIBLE.
                        viewModelViewStateIsAlreadyHaveCardOptionVisibleViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelViewStateIsAlreadyHaveCardOptionVisibleGetValue)? android.view.View.VISIBLE: android.view.View.GONE;
                }
                // The bottom description's Integer is passed on unboxed, so a null value goes to
                // the adapter as null.
                if ((dirtyFlags & 0x8808L) != 0) {

                        if (viewModelViewState != null) {
                            // read viewModel.viewState.rewardsDescriptionBottom
                            viewModelViewStateRewardsDescriptionBottom = viewModelViewState.getRewardsDescriptionBottom();
                        }
                        updateLiveDataRegistration(3, viewModelViewStateRewardsDescriptionBottom);


                        if (viewModelViewStateRewardsDescriptionBottom != null) {
                            // read viewModel.viewState.rewardsDescriptionBottom.getValue()
                            viewModelViewStateRewardsDescriptionBottomGetValue = viewModelViewStateRewardsDescriptionBottom.getValue();
                        }
                }
                // Back button visibility follows the same steps as the card option, with slot 4
                // and bit 0x10.
                if ((dirtyFlags & 0x8810L) != 0) {

                        if (viewModelViewState != null) {
                            // read viewModel.viewState.isCancelButtonVisible
                            viewModelViewStateIsCancelButtonVisible = viewModelViewState.isCancelButtonVisible();
                        }
                        updateLiveDataRegistration(4, viewModelViewStateIsCancelButtonVisible);


                        if (viewModelViewStateIsCancelButtonVisible != null) {
                            // read viewModel.viewState.isCancelButtonVisible.getValue()
                            viewModelViewStateIsCancelButtonVisibleGetValue = viewModelViewStateIsCancelButtonVisible.getValue();
                        }

                        if ((dirtyFlags & 0x8810L) != 0) {
                            // Notes true as 0x80000 and false as 0x40000 in the local copy only.
                            dirtyFlags |= androidx.databinding.ViewDataBinding.safeUnbox(viewModelViewStateIsCancelButtonVisibleGetValue) ? 0x80000L : 0x40000L;
                        }
                        viewModelViewStateIsCancelButtonVisibleViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelViewStateIsCancelButtonVisibleGetValue)? android.view.View.VISIBLE: android.view.View.GONE;
                }
                // rewardsDescription is applied with TextView.setText(int), so its Integer is
                // unboxed here, with null becoming 0.
                if ((dirtyFlags & 0x8a00L) != 0) {

                        if (viewModelViewState != null) {
                            // read viewModel.viewState.rewardsDescription
                            viewModelViewStateRewardsDescription = viewModelViewState.getRewardsDescription();
                        }
                        // Slot 9 observes the LiveData so a later value change marks 0x200.
                        updateLiveDataRegistration(9, viewModelViewStateRewardsDescription);


                        if (viewModelViewStateRewardsDescription != null) {
                            // read viewModel.viewState.rewardsDescription.getValue()
                            viewModelViewStateRewardsDescriptionGetValue = viewModelViewStateRewardsDescription.getValue();
                        }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.viewState.rewardsDescription.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelViewStateRewardsDescriptionGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelViewStateRewardsDescriptionGetValue);
                }
                // Top description: the value is kept boxed and handed to the app's own setText
                // adapter later.
                if ((dirtyFlags & 0x8c00L) != 0) {

                        if (viewModelViewState != null) {
                            // read viewModel.viewState.rewardsDescriptionTop
                            viewModelViewStateRewardsDescriptionTop = viewModelViewState.getRewardsDescriptionTop();
                        }
                        updateLiveDataRegistration(10, viewModelViewStateRewardsDescriptionTop);


                        if (viewModelViewStateRewardsDescriptionTop != null) {
                            // read viewModel.viewState.rewardsDescriptionTop.getValue()
                            viewModelViewStateRewardsDescriptionTopGetValue = viewModelViewStateRewardsDescriptionTop.getValue();
                        }
                }
            }
            // 0xf9e6 is the union of all masks that read from the field object, so
            // getEnrollForRewardsFields is called at most once per pass.
            if ((dirtyFlags & 0xf9e6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enrollForRewardsFields
                        viewModelEnrollForRewardsFields = viewModel.getEnrollForRewardsFields();
                    }
                    // Slot 1 observes the field object for both whole changes (id 0) and its
                    // phoneNumber, pin and confirmedPin properties (ids 37, 38 and 10). Passing
                    // null unregisters the previous object.
                    updateRegistration(1, viewModelEnrollForRewardsFields);
                // The PIN text is a plain property, so it gets no slot of its own. Its changes
                // come through slot 1 as field id 38 and bit 0x2000.
                if ((dirtyFlags & 0xa802L) != 0) {

                        if (viewModelEnrollForRewardsFields != null) {
                            // read viewModel.enrollForRewardsFields.pin
                            viewModelEnrollForRewardsFieldsPin = viewModelEnrollForRewardsFields.getPin();
                        }
                }
                // The phone error is an ObservableField with its own slot 2. Replacing the field
                // object (bit 0x2) also re-reads it, because the new object may hold a different
                // ObservableField.
                if ((dirtyFlags & 0x8806L) != 0) {

                        if (viewModelEnrollForRewardsFields != null) {
                            // read viewModel.enrollForRewardsFields.phoneNumberError
                            viewModelEnrollForRewardsFieldsPhoneNumberError = viewModelEnrollForRewardsFields.getPhoneNumberError();
                        }
                        // Observes the current phone-error ObservableField so a later set() on it
                        // marks 0x4.
                        updateRegistration(2, viewModelEnrollForRewardsFieldsPhoneNumberError);


                        if (viewModelEnrollForRewardsFieldsPhoneNumberError != null) {
                            // read viewModel.enrollForRewardsFields.phoneNumberError.get()
                            viewModelEnrollForRewardsFieldsPhoneNumberErrorGet = viewModelEnrollForRewardsFieldsPhoneNumberError.get();
                        }
                }
                // The confirm-PIN text is a plain property; its changes come through slot 1 as
                // field id 10 and bit 0x4000.
                if ((dirtyFlags & 0xc802L) != 0) {

                        if (viewModelEnrollForRewardsFields != null) {
                            // read viewModel.enrollForRewardsFields.confirmedPin
                            viewModelEnrollForRewardsFieldsConfirmedPin = viewModelEnrollForRewardsFields.getConfirmedPin();
                        }
                }
                // Reads the confirm-PIN toggle flag and registers slot 5 so later set() calls mark
                // 0x20.
                if ((dirtyFlags & 0x8822L) != 0) {

                        if (viewModelEnrollForRewardsFields != null) {
                            // read viewModel.enrollForRewardsFields.confirmPinToggleTintEnabled
                            viewModelEnrollForRewardsFieldsConfirmPinToggleTintEnabled = viewModelEnrollForRewardsFields.getConfirmPinToggleTintEnabled();
                        }
                        updateRegistration(5, viewModelEnrollForRewardsFieldsConfirmPinToggleTintEnabled);


                        if (viewModelEnrollForRewardsFieldsConfirmPinToggleTintEnabled != null) {
                            // read viewModel.enrollForRewardsFields.confirmPinToggleTintEnabled.get()
                            viewModelEnrollForRewardsFieldsConfirmPinToggleTintEnabledGet = viewModelEnrollForRewardsFieldsConfirmPinToggleTintEnabled.get();
                        }

                        // A null or unset flag unboxes to false before it reaches setEnabling.
                        androidxDatabindingViewDataBindingSafeUnboxViewModelEnrollForRewardsFieldsConfirmPinToggleTintEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnrollForRewardsFieldsConfirmPinToggleTintEnabledGet);
                }
                // Confirm-PIN error: slot 6, and the boxed Integer is passed to setError, so null
                // is forwarded as is.
                if ((dirtyFlags & 0x8842L) != 0) {

                        if (viewModelEnrollForRewardsFields != null) {
                            // read viewModel.enrollForRewardsFields.confirmPinError
                            viewModelEnrollForRewardsFieldsConfirmPinError = viewModelEnrollForRewardsFields.getConfirmPinError();
                        }
                        updateRegistration(6, viewModelEnrollForRewardsFieldsConfirmPinError);


                        if (viewModelEnrollForRewardsFieldsConfirmPinError != null) {
                            // read viewModel.enrollForRewardsFields.confirmPinError.get()
                            viewModelEnrollForRewardsFieldsConfirmPinErrorGet = viewModelEnrollForRewardsFieldsConfirmPinError.get();
                        }
                }
                // PIN error: slot 7, read and passed on the same way as the confirm-PIN error.
                if ((dirtyFlags & 0x8882L) != 0) {

                        if (viewModelEnrollForRewardsFields != null) {
                            // read viewModel.enrollForRewardsFields.pinError
                            viewModelEnrollForRewardsFieldsPinError = viewModelEnrollForRewardsFields.getPinError();
                        }
                        updateRegistration(7, viewModelEnrollForRewardsFieldsPinError);


                        if (viewModelEnrollForRewardsFieldsPinError != null) {
                            // read viewModel.enrollForRewardsFields.pinError.get()
                            viewModelEnrollForRewardsFieldsPinErrorGet = viewModelEnrollForRewardsFieldsPinError.get();
                        }
                }
                // PIN toggle flag: slot 8; a null value unboxes to false.
                if ((dirtyFlags & 0x8902L) != 0) {

                        if (viewModelEnrollForRewardsFields != null) {
                            // read viewModel.enrollForRewardsFields.pinToggleTintEnabled
                            viewModelEnrollForRewardsFieldsPinToggleTintEnabled = viewModelEnrollForRewardsFields.getPinToggleTintEnabled();
                        }
                        updateRegistration(8, viewModelEnrollForRewardsFieldsPinToggleTintEnabled);


                        if (viewModelEnrollForRewardsFieldsPinToggleTintEnabled != null) {
                            // read viewModel.enrollForRewardsFields.pinToggleTintEnabled.get()
                            viewModelEnrollForRewardsFieldsPinToggleTintEnabledGet = viewModelEnrollForRewardsFieldsPinToggleTintEnabled.get();
                        }

                        androidxDatabindingViewDataBindingSafeUnboxViewModelEnrollForRewardsFieldsPinToggleTintEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnrollForRewardsFieldsPinToggleTintEnabledGet);
                }
                // Phone text is a plain property, refreshed through field id 37 and bit 0x1000.
                if ((dirtyFlags & 0x9802L) != 0) {

                        if (viewModelEnrollForRewardsFields != null) {
                            // read viewModel.enrollForRewardsFields.phoneNumber
                            viewModelEnrollForRewardsFieldsPhoneNumber = viewModelEnrollForRewardsFields.getPhoneNumber();
                        }
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x8801L) != 0) {
            // visibility bindings
            this.alreadyHaveCardButton.setVisibility(viewModelViewStateIsAlreadyHaveCardOptionVisibleViewVISIBLEViewGONE);
        }
        // Gated by the same mask that computed the value, so the visibility is never set from a
        // value that was not read in this pass.
        if ((dirtyFlags & 0x8810L) != 0) {
            // visibility bindings
            this.backButton.setVisibility(viewModelViewStateIsCancelButtonVisibleViewVISIBLEViewGONE);
        }
        // TextViewBindingAdapter.setText skips text equal to what is already shown. Without that,
        // a value written back by the inverse listener would be re-set and move the cursor.
        if ((dirtyFlags & 0xc802L) != 0) {
            // String bindings
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmPinEditText, viewModelEnrollForRewardsFieldsConfirmedPin);
        }
        // Only the full-refresh bit gates this block, so the focus callbacks, text watchers and
        // click listener are attached once after invalidateAll and not on ordinary model changes.
        if ((dirtyFlags & 0x8000L) != 0) {
            // listeners
            com.aldedex.speedpassplus.ui.login.changepassword.ChangePasswordViewModel.bindFocusChange(this.confirmPinEditText, mCallback11);
            // set listener
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmPinEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)confirmPinEditTextandroidTextAttrChanged);
            // listeners
            com.aldedex.speedpassplus.ui.login.changepassword.ChangePasswordViewModel.bindFocusChange(this.pNumberEditText, mCallback9);
            // set listener
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pNumberEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)pNumberEditTextandroidTextAttrChanged);
            // listeners
            com.aldedex.speedpassplus.ui.login.changepassword.ChangePasswordViewModel.bindFocusChange(this.pinEditText, mCallback10);
            // set listener
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pinEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)pinEditTextandroidTextAttrChanged);
            // listeners
            this.submitButton.setOnClickListener(mCallback12);
        }
        // Errors are applied through the app's setError adapter on the input layout, not on the
        // edit text.
        if ((dirtyFlags & 0x8842L) != 0) {
            // error bindings
            com.aldedex.speedpassplus.util.BindingAdaptersKt.setError(this.confirmPinTextInputLayout, viewModelEnrollForRewardsFieldsConfirmPinErrorGet);
        }
        // The toggle flag is applied to the layout through the app's setEnabling adapter.
        if ((dirtyFlags & 0x8822L) != 0) {
            // Enable bindings
            com.aldedex.speedpassplus.util.BindingAdaptersKt.setEnabling(this.confirmPinTextInputLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelEnrollForRewardsFieldsConfirmPinToggleTintEnabledGet);
        }
        // Only the phone text, field-object and view model bits rerun this. An inverse write of
        // the phone number therefore never touches the PIN fields.
        if ((dirtyFlags & 0x9802L) != 0) {
            // String bindings
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pNumberEditText, viewModelEnrollForRewardsFieldsPhoneNumber);
        }
        // Mask 0x8806 includes 0x4, so a set() on the phone-error ObservableField reaches this
        // call without re-reading any text.
        if ((dirtyFlags & 0x8806L) != 0) {
            // error bindings
            com.aldedex.speedpassplus.util.BindingAdaptersKt.setError(this.pNumberTextInputLayout, viewModelEnrollForRewardsFieldsPhoneNumberErrorGet);
        }
        // Pushes the model's PIN into the field, subject to the same equal-text skip as the other
        // text bindings.
        if ((dirtyFlags & 0xa802L) != 0) {
            // String bindings
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pinEditText, viewModelEnrollForRewardsFieldsPin);
        }
        // Re-sets the PIN layout's error whenever slot 7 fires, the field object changes or the
        // view model is replaced.
        if ((dirtyFlags & 0x8882L) != 0) {
            // error bindings
            com.aldedex.speedpassplus.util.BindingAdaptersKt.setError(this.pinTextInputLayout, viewModelEnrollForRewardsFieldsPinErrorGet);
        }
        // Applies the unboxed PIN toggle flag to the PIN layout through setEnabling.
        if ((dirtyFlags & 0x8902L) != 0) {
            // Enable bindings
            com.aldedex.speedpassplus.util.BindingAdaptersKt.setEnabling(this.pinTextInputLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelEnrollForRewardsFieldsPinToggleTintEnabledGet);
        }
        // Uses the int overload, so the unboxed value is treated as a string resource id.
        if ((dirtyFlags & 0x8a00L) != 0) {
            // text resource id
            this.rewardsDescription.setText(androidxDatabindingViewDataBindingSafeUnboxViewModelViewStateRewardsDescriptionGetValue);
        }
        // The boxed Integer goes to the app's setText adapter, which receives null when the
        // LiveData is missing or empty.
        if ((dirtyFlags & 0x8808L) != 0) {
            // String bindings
            com.aldedex.speedpassplus.util.BindingAdaptersKt.setText(this.rewardsDescriptionBottom, viewModelViewStateRewardsDescriptionBottomGetValue);
        }
        // The top description is handled like the bottom one, with slot 10 and bit 0x400.
        if ((dirtyFlags & 0x8c00L) != 0) {
            // String bindings
            com.aldedex.speedpassplus.util.BindingAdaptersKt.setText(this.rewardsDescriptionTop, viewModelViewStateRewardsDescriptionTopGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View view, boolean hasFocus) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsViewModel viewModel = mViewModel;



        // sourceId is the number given to each callback object in the constructor. An id not
        // listed here does nothing.
        switch(sourceId) {
            // Id 3 is mCallback11, attached to confirmPinEditText, and forwards to
            // onConfirmPinFocusChanged.
            case 3: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onConfirmPinFocusChanged(view, hasFocus);
                }
                break;
            }
            // Id 1 is mCallback9 on pNumberEditText and forwards to onPhoneNumberFocusChanged.
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onPhoneNumberFocusChanged(view, hasFocus);
                }
                break;
            }
            // Id 2 is mCallback10 on pinEditText and forwards to onPinFocusChanged.
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onPinFocusChanged(view, hasFocus);
                }
                break;
            }
        }
    }
    /**
     * Only one click callback exists (id 4, on submitButton), so sourceId is not checked. The
     * clicked view is not passed on either.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsViewModel viewModel = mViewModel;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click that arrives while no view model is set is dropped.
        if (viewModelJavaLangObjectNull) {


            // The view model decides what the submit click does; this binding passes no field
            // values with it.
            viewModel.onButtonClicked();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.viewState.isAlreadyHaveCardOptionVisible
        flag 1 (0x2L): viewModel.enrollForRewardsFields
        flag 2 (0x4L): viewModel.enrollForRewardsFields.phoneNumberError
        flag 3 (0x8L): viewModel.viewState.rewardsDescriptionBottom
        flag 4 (0x10L): viewModel.viewState.isCancelButtonVisible
        flag 5 (0x20L): viewModel.enrollForRewardsFields.confirmPinToggleTintEnabled
        flag 6 (0x40L): viewModel.enrollForRewardsFields.confirmPinError
        flag 7 (0x80L): viewModel.enrollForRewardsFields.pinError
        flag 8 (0x100L): viewModel.enrollForRewardsFields.pinToggleTintEnabled
        flag 9 (0x200L): viewModel.viewState.rewardsDescription
        flag 10 (0x400L): viewModel.viewState.rewardsDescriptionTop
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): viewModel.enrollForRewardsFields.phoneNumber
        flag 13 (0x2000L): viewModel.enrollForRewardsFields.pin
        flag 14 (0x4000L): viewModel.enrollForRewardsFields.confirmedPin
        flag 15 (0x8000L): null
        flag 16 (0x10000L): viewModel.viewState.isAlreadyHaveCardOptionVisible.getValue() false
        flag 17 (0x20000L): viewModel.viewState.isAlreadyHaveCardOptionVisible.getValue() true
        flag 18 (0x40000L): viewModel.viewState.isCancelButtonVisible.getValue() false
        flag 19 (0x80000L): viewModel.viewState.isCancelButtonVisible.getValue() true
    flag mapping end*/
    //end
}

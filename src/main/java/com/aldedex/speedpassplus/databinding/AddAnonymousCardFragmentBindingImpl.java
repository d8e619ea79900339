/*
 * Keeps the add-anonymous-card screen's input fields in two-way sync with an
 * AddAnonymousCardViewModel and its AnonymousCardFields. Changes arrive as bits in a shared
 * mDirtyFlags mask: setViewModel, notifications from the observed ObservableFields and from the
 * fields object, and invalidateAll each set their own bit and then ask for a rebind.
 * executeBindings takes and clears that mask under the object's lock, re-reads only the values
 * whose bits are set, re-registers observers, and pushes text, error and enabling state into the
 * views. In the other direction, text watchers copy each edit back into the matching fields
 * setter, and the referral-code focus change and the submit button click go to the view model.
 * Every path back into the model does nothing while the view model or its fields are null.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.ui.emr.add_anonymous_card.AddAnonymousCardViewModel;
import com.aldedex.speedpassplus.ui.emr.add_anonymous_card.model.AnonymousCardFields;
import com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsViewModel;

/**
 * Implements both callback listener interfaces so the two listener wrappers built in the
 * constructor can route focus and click events back into this binding, which then hands them to
 * the current view model.
 */
public class AddAnonymousCardFragmentBindingImpl extends AddAnonymousCardFragmentBinding implements com.aldedex.speedpassplus.generated.callback.OnFocusChangeListener.Listener, com.aldedex.speedpassplus.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are bound here, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views that have an id but no bound
        // expression; they fill slots 12 to 15 and are only handed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appCompatTextView2, 12);
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.referralCodeInfoIcon, 13);
        sViewsWithIds.put(R.id.barrier, 14);
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.cancelButton, 15);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Focus listener wrapper with source id 1, attached to the referral code field during a full
     * binding pass; it reports through _internalCallbackOnFocusChange.
     */
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback35;
    /**
     * Click listener wrapper with source id 2, set on the submit button during a full binding
     * pass; it reports through _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener PINConfirmEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the confirm-PIN text changes and writes the current text into
        // fields.confirmPin; the model-to-view direction for this value is bit 0x1000, set when
        // the fields object reports property id 9.
        @Override
        public void onChange() {
            // Inverse of viewModel.fields.confirmPin
            //         is viewModel.fields.setConfirmPin((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = EnrollForRewardsViewModel.getStringWIthSelection(PINConfirmEditText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.fields != null
            boolean viewModelFieldsJavaLangObjectNull = false;
            // viewModel
            AddAnonymousCardViewModel viewModel = mViewModel;
            // viewModel.fields
            AnonymousCardFields viewModelFields = null;



            // The view model was copied into a local above, so a concurrent setViewModel cannot
            // swap it between this check and the calls below.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFields = viewModel.getFields();

                viewModelFieldsJavaLangObjectNull = (viewModelFields) != (null);
                if (viewModelFieldsJavaLangObjectNull) {




                    // If either the view model or its fields are null, the typed text is dropped
                    // and nothing in the model changes.
                    viewModelFields.setConfirmPin(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for the PIN field; a property id 38 notification from the fields object sets
     * bit 0x800, which makes executeBindings re-read pin and set it on PINEditText.
     */
    private androidx.databinding.InverseBindingListener PINEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.fields.pin
            //         is viewModel.fields.setPin((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = EnrollForRewardsViewModel.getStringWIthSelection(PINEditText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.fields != null
            boolean viewModelFieldsJavaLangObjectNull = false;
            // viewModel
            AddAnonymousCardViewModel viewModel = mViewModel;
            // viewModel.fields
            AnonymousCardFields viewModelFields = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFields = viewModel.getFields();

                viewModelFieldsJavaLangObjectNull = (viewModelFields) != (null);
                if (viewModelFieldsJavaLangObjectNull) {




                    viewModelFields.setPin(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies activation-code edits into fields.activationCode; the reverse path is bit 0x400, set
     * when the fields object reports property id 1.
     */
    private androidx.databinding.InverseBindingListener activationCodeEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.fields.activationCode
            //         is viewModel.fields.setActivationCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = EnrollForRewardsViewModel.getStringWIthSelection(activationCodeEditText);
            // localize variables for thread safety
            // viewModel.fields != null
            boolean viewModelFieldsJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AddAnonymousCardViewModel viewModel = mViewModel;
            // viewModel.fields
            AnonymousCardFields viewModelFields = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFields = viewModel.getFields();

                viewModelFieldsJavaLangObjectNull = (viewModelFields) != (null);
                if (viewModelFieldsJavaLangObjectNull) {




                    viewModelFields.setActivationCode(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies phone-number edits into fields.phone; the reverse path is bit 0x200, set when the
     * fields object reports property id 36.
     */
    private androidx.databinding.InverseBindingListener phoneNumberEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.fields.phone
            //         is viewModel.fields.setPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = EnrollForRewardsViewModel.getStringWIthSelection(phoneNumberEditText);
            // localize variables for thread safety
            // viewModel.fields != null
            boolean viewModelFieldsJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AddAnonymousCardViewModel viewModel = mViewModel;
            // viewModel.fields
            AnonymousCardFields viewModelFields = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFields = viewModel.getFields();

                viewModelFieldsJavaLangObjectNull = (viewModelFields) != (null);
                if (viewModelFieldsJavaLangObjectNull) {




                    viewModelFields.setPhone(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies referral-code edits into fields.referralCode; the reverse path is bit 0x2000, set
     * when the fields object reports property id 41.
     */
    private androidx.databinding.InverseBindingListener referralCodeEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.fields.referralCode
            //         is viewModel.fields.setReferralCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = EnrollForRewardsViewModel.getStringWIthSelection(referralCodeEditText);
            // localize variables for thread safety
            // viewModel.fields != null
            boolean viewModelFieldsJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AddAnonymousCardViewModel viewModel = mViewModel;
            // viewModel.fields
            AnonymousCardFields viewModelFields = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFields = viewModel.getFields();

                viewModelFieldsJavaLangObjectNull = (viewModelFields) != (null);
                if (viewModelFieldsJavaLangObjectNull) {




                    viewModelFields.setReferralCode(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };


    /**
     * mapBindings walks the root view and fills a 16-slot array, indexes 0 to 15, with the views
     * that the private constructor casts and passes on.
     */
    public AddAnonymousCardFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private AddAnonymousCardFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 here matches the eight observable slots, 0 to 7, that onFieldChange dispatches on;
        // the views follow in the order the superclass constructor expects, including the four
        // id-only views from slots 12 to 15.
        super(bindingComponent, root, 8
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.aldedex.speedpassplus.widget.CustomTextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.aldedex.speedpassplus.widget.CustomTextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.aldedex.speedpassplus.widget.CustomTextInputLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.aldedex.speedpassplus.widget.CustomTextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (com.aldedex.speedpassplus.widget.CustomTextInputLayout) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            );
        // Clears the tag on every bound view and on the root ScrollView once the views have been
        // located; setRootTag then marks the root with this binding.
        this.PINConfirmEditText.setTag(null);
        this.PINConfirmInput.setTag(null);
        this.PINEditText.setTag(null);
        this.PINInput.setTag(null);
        this.activationCodeEditText.setTag(null);
        this.activationCodeInput.setTag(null);
        // Slot 0 is the root ScrollView, kept in its own field because the superclass takes no
        // argument for it.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneNumberEditText.setTag(null);
        this.phoneNumberInput.setTag(null);
        this.referralCodeEditText.setTag(null);
        this.referralCodeTextInputLayout.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new com.aldedex.speedpassplus.generated.callback.OnFocusChangeListener(this, 1);
        // Both wrappers must exist before invalidateAll below, because the first binding pass
        // attaches them to the views.
        mCallback36 = new com.aldedex.speedpassplus.generated.callback.OnClickListener(this, 2);
        // Field initializers, including mDirtyFlags set to all ones, have already run once super
        // returned; this call narrows the mask to the single 0x4000 bit, which every mask in
        // executeBindings includes, so the first pass reads and pushes every value and also
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4000 alone is enough for a full refresh, and it is the only bit that attaches
                // the text watchers, the focus listener and the click listener, so those are set
                // up again only on a full invalidation.
                mDirtyFlags = 0x4000L;
        }
        // The rebind is requested after the lock is released, so scheduling happens outside this
        // object's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means some change has not yet been pushed to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 51 is handled, routed to setViewModel; any other id returns false so
        // the caller knows this binding did not take the variable.
        if (51 == variableId) {
            setViewModel((com.aldedex.speedpassplus.ui.emr.add_anonymous_card.AddAnonymousCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.aldedex.speedpassplus.ui.emr.add_anonymous_card.AddAnonymousCardViewModel ViewModel) {
        // The field is written outside the lock, but the listeners and executeBindings copy it
        // into a local before using it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is in every value mask, so a new view model causes every value to be
            // re-read and every observer to be re-registered against the new fields.
            mDirtyFlags |= 0x100L;
        }
        // Observers of this binding hear that its viewModel property changed before the rebind is
        // scheduled.
        notifyPropertyChanged(com.aldedex.speedpassplus.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the slots given to updateRegistration in executeBindings: 0 to 4,
        // 6 and 7 are ObservableFields read from the fields object, and 5 is the fields object
        // itself. A true result means a dirty bit was set and a rebind is needed; unknown ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFieldsPinError((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelFieldsPhoneError((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelFieldsReferralCodeError((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelFieldsActivationCodeError((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelFieldsPinToggleEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelFields((com.aldedex.speedpassplus.ui.emr.add_anonymous_card.model.AnonymousCardFields) object, fieldId);
            case 6 :
                return onChangeViewModelFieldsPinConfirmationError((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelFieldsConfirmPinToggleEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFieldsPinError(androidx.databinding.ObservableField<java.lang.Integer> ViewModelFieldsPinError, int fieldId) {
        // ObservableField reports a change of its value with property id 0, and any other id is
        // ignored here; bit 0x1 feeds mask 0x4121, which re-reads pinError and sets it on
        // PINInput.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFieldsPhoneError(androidx.databinding.ObservableField<java.lang.Integer> ViewModelFieldsPhoneError, int fieldId) {
        // Bit 0x2 feeds mask 0x4122, which re-reads phoneError and sets it on phoneNumberInput.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFieldsReferralCodeError(androidx.databinding.ObservableField<java.lang.Integer> ViewModelFieldsReferralCodeError, int fieldId) {
        // Bit 0x4 feeds mask 0x4124, which re-reads referralCodeError and sets it on
        // referralCodeTextInputLayout.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFieldsActivationCodeError(androidx.databinding.ObservableField<java.lang.Integer> ViewModelFieldsActivationCodeError, int fieldId) {
        // Bit 0x8 feeds mask 0x4128, which re-reads activationCodeError and sets it on
        // activationCodeInput.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFieldsPinToggleEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFieldsPinToggleEnabled, int fieldId) {
        // Bit 0x10 feeds mask 0x4130, which re-reads pinToggleEnabled and applies it to PINInput.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFields(com.aldedex.speedpassplus.ui.emr.add_anonymous_card.model.AnonymousCardFields ViewModelFields, int fieldId) {
        // Id 0 means the whole fields object changed, and bit 0x20 is in every value mask, so
        // every value is re-read. Each id below maps to one text property, as traced through the
        // masks: 36 to phone, 1 to activationCode, 38 to pin, 9 to confirmPin and 41 to
        // referralCode.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 36) {
            // Among the value masks, bit 0x200 reaches only 0x4320, so only the phone text is
            // re-read and set.
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 1) {
            // Bit 0x400 reaches only mask 0x4520, the activation code text.
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 38) {
            // Bit 0x800 reaches only mask 0x4920, the PIN text.
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 9) {
            // Bit 0x1000 reaches only mask 0x5120, the confirm-PIN text.
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 41) {
            // Bit 0x2000 reaches only mask 0x6120, the referral code text.
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // Any other property id from the fields object sets no bit and asks for no rebind.
        return false;
    }
    private boolean onChangeViewModelFieldsPinConfirmationError(androidx.databinding.ObservableField<java.lang.Integer> ViewModelFieldsPinConfirmationError, int fieldId) {
        // Bit 0x40 feeds mask 0x4160, which re-reads pinConfirmationError and sets it on
        // PINConfirmInput.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFieldsConfirmPinToggleEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFieldsConfirmPinToggleEnabled, int fieldId) {
        // Bit 0x80 feeds mask 0x41a0, which re-reads confirmPinToggleEnabled and applies it to
        // PINConfirmInput.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a change that arrives while this pass
        // runs sets a fresh bit and is picked up by a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null or false; each push block below runs under the same mask as its
        // read block, so a null or false reaches a view only when the view model, its fields or an
        // ObservableField is itself null.
        java.lang.String viewModelFieldsConfirmPin = null;
        java.lang.Integer pinErrorValue = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelFieldsPinError = null;
        java.lang.String viewModelFieldsReferralCode = null;
        java.lang.Integer phoneErrorValue = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelFieldsPhoneError = null;
        java.lang.Integer referralCodeErrorValue = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelFieldsReferralCodeError = null;
        java.lang.Integer activationCodeErrorValue = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelFieldsActivationCodeError = null;
        boolean viewModelFieldsPinToggleEnabledValue = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelFieldsPinToggleEnabled = null;
        java.lang.String viewModelFieldsPin = null;
        java.lang.String viewModelFieldsActivationCode = null;
        java.lang.Integer pinConfirmationErrorValue = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelFieldsPinConfirmationError = null;
        java.lang.String viewModelFieldsPhone = null;
        boolean viewModelFieldsConfirmPinToggleEnabledValue = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelFieldsConfirmPinToggleEnabled = null;
        // Read once so the whole pass works with a single view model even if setViewModel runs
        // meanwhile.
        com.aldedex.speedpassplus.ui.emr.add_anonymous_card.AddAnonymousCardViewModel viewModel = mViewModel;
        com.aldedex.speedpassplus.ui.emr.add_anonymous_card.model.AnonymousCardFields viewModelFields = null;

        // 0x7fff covers all fifteen bits in use, 0x1 through 0x4000, so any pending change enters
        // the read phase.
        if ((dirtyFlags & 0x7fffL) != 0) {



            if (viewModel != null) {
                // read viewModel.fields
                viewModelFields = viewModel.getFields();
            }
            // The fields object is registered again on every pass; passing null when there is no
            // view model or no fields drops the observer on the previous fields object.
            updateRegistration(5, viewModelFields);


            // Each mask joins the bits that can change one value with the shared ones: for
            // confirmPin, 0x5120 is 0x4000 for a full refresh, 0x1000 for its own property, 0x100
            // for a new view model and 0x20 for a changed fields object.
            if ((dirtyFlags & 0x5120L) != 0) {

                    if (viewModelFields != null) {
                        // read viewModel.fields.confirmPin
                        viewModelFieldsConfirmPin = viewModelFields.getConfirmPin();
                    }
            }
            // Each ObservableField is registered in its own slot before its value is read, so
            // later changes to it come back through onFieldChange with that slot id; with no
            // fields object the slot is registered with null and its old observer is dropped.
            if ((dirtyFlags & 0x4121L) != 0) {

                    if (viewModelFields != null) {
                        // read viewModel.fields.pinError
                        viewModelFieldsPinError = viewModelFields.getPinError();
                    }
                    updateRegistration(0, viewModelFieldsPinError);


                    // The Integer error value may be null, because the field holds null or because
                    // there is no field, and is handed to setError as it is.
                    if (viewModelFieldsPinError != null) {
                        // read viewModel.fields.pinError.get()
                        pinErrorValue = viewModelFieldsPinError.get();
                    }
            }
            if ((dirtyFlags & 0x6120L) != 0) {

                    if (viewModelFields != null) {
                        // read viewModel.fields.referralCode
                        viewModelFieldsReferralCode = viewModelFields.getReferralCode();
                    }
            }
            if ((dirtyFlags & 0x4122L) != 0) {

                    if (viewModelFields != null) {
                        // read viewModel.fields.phoneError
                        viewModelFieldsPhoneError = viewModelFields.getPhoneError();
                    }
                    updateRegistration(1, viewModelFieldsPhoneError);


                    if (viewModelFieldsPhoneError != null) {
                        // read viewModel.fields.phoneError.get()
                        phoneErrorValue = viewModelFieldsPhoneError.get();
                    }
            }
            if ((dirtyFlags & 0x4124L) != 0) {

                    if (viewModelFields != null) {
                        // read viewModel.fields.referralCodeError
                        viewModelFieldsReferralCodeError = viewModelFields.getReferralCodeError();
                    }
                    updateRegistration(2, viewModelFieldsReferralCodeError);


                    if (viewModelFieldsReferralCodeError != null) {
                        // read viewModel.fields.referralCodeError.get()
                        referralCodeErrorValue = viewModelFieldsReferralCodeError.get();
                    }
            }
            if ((dirtyFlags & 0x4128L) != 0) {

                    if (viewModelFields != null) {
                        // read viewModel.fields.activationCodeError
                        viewModelFieldsActivationCodeError = viewModelFields.getActivationCodeError();
                    }
                    updateRegistration(3, viewModelFieldsActivationCodeError);


                    if (viewModelFieldsActivationCodeError != null) {
                        // read viewModel.fields.activationCodeError.get()
                        activationCodeErrorValue = viewModelFieldsActivationCodeError.get();
                    }
            }
            if ((dirtyFlags & 0x4130L) != 0) {

                    if (viewModelFields != null) {
                        // read viewModel.fields.pinToggleEnabled
                        viewModelFieldsPinToggleEnabled = viewModelFields.getPinToggleEnabled();
                    }
                    updateRegistration(4, viewModelFieldsPinToggleEnabled);


                    // safeUnbox turns a null Boolean into false, so a missing or null toggle
                    // reaches setEnabling as false.
                    if (viewModelFieldsPinToggleEnabled != null) {
                        // read viewModel.fields.pinToggleEnabled.get()
                        viewModelFieldsPinToggleEnabledValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFieldsPinToggleEnabled.get());
                    }
            }
            if ((dirtyFlags & 0x4920L) != 0) {

                    if (viewModelFields != null) {
                        // read viewModel.fields.pin
                        viewModelFieldsPin = viewModelFields.getPin();
                    }
            }
            if ((dirtyFlags & 0x4160L) != 0) {

                    if (viewModelFields != null) {
                        // read viewModel.fields.pinConfirmationError
                        viewModelFieldsPinConfirmationError = viewModelFields.getPinConfirmationError();
                    }
                    updateRegistration(6, viewModelFieldsPinConfirmationError);


                    if (viewModelFieldsPinConfirmationError != null) {
                        // read viewModel.fields.pinConfirmationError.get()
                        pinConfirmationErrorValue = viewModelFieldsPinConfirmationError.get();
                    }
            }
            if ((dirtyFlags & 0x41a0L) != 0) {

                    if (viewModelFields != null) {
                        // read viewModel.fields.confirmPinToggleEnabled
                        viewModelFieldsConfirmPinToggleEnabled = viewModelFields.getConfirmPinToggleEnabled();
                    }
                    updateRegistration(7, viewModelFieldsConfirmPinToggleEnabled);


                    if (viewModelFieldsConfirmPinToggleEnabled != null) {
                        // read viewModel.fields.confirmPinToggleEnabled.get()
                        viewModelFieldsConfirmPinToggleEnabledValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFieldsConfirmPinToggleEnabled.get());
                    }
            }
            if ((dirtyFlags & 0x4320L) != 0) {

                    if (viewModelFields != null) {
                        // read viewModel.fields.phone
                        viewModelFieldsPhone = viewModelFields.getPhone();
                    }
            }
            if ((dirtyFlags & 0x4520L) != 0) {

                    if (viewModelFields != null) {
                        // read viewModel.fields.activationCode
                        viewModelFieldsActivationCode = viewModelFields.getActivationCode();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5120L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.PINConfirmEditText, viewModelFieldsConfirmPin);
        }
        // Runs only on a full invalidation, so each text watcher and listener is attached once per
        // invalidateAll rather than on every property change; setTextWatcher gets only the inverse
        // listener and null before, on and after callbacks.
        if ((dirtyFlags & 0x4000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.PINConfirmEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, PINConfirmEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.PINEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, PINEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.activationCodeEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, activationCodeEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneNumberEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneNumberEditTextandroidTextAttrChanged);
            // The referral code field alone gets a focus listener, mCallback35, passed through
            // ChangePasswordViewModel.bindFocusChange before its text watcher is attached.
            com.aldedex.speedpassplus.ui.login.changepassword.ChangePasswordViewModel.bindFocusChange(this.referralCodeEditText, mCallback35);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.referralCodeEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, referralCodeEditTextandroidTextAttrChanged);
            // The submit button's click goes to mCallback36 and from there to
            // _internalCallbackOnClick.
            this.submitButton.setOnClickListener(mCallback36);
        }
        // Errors and enabling state go to the CustomTextInputLayout wrappers, while text goes to
        // the TextInputEditText inside each; each push uses the same mask as its read, so a view
        // is touched only when one of its inputs changed.
        if ((dirtyFlags & 0x4160L) != 0) {
            // api target 1

            com.aldedex.speedpassplus.util.BindingAdaptersKt.setError(this.PINConfirmInput, pinConfirmationErrorValue);
        }
        if ((dirtyFlags & 0x41a0L) != 0) {
            // api target 1

            com.aldedex.speedpassplus.util.BindingAdaptersKt.setEnabling(this.PINConfirmInput, viewModelFieldsConfirmPinToggleEnabledValue);
        }
        // TextViewBindingAdapter.setText leaves the view alone when the text is already equal, so
        // echoing back a value the user just typed does not reset the field.
        if ((dirtyFlags & 0x4920L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.PINEditText, viewModelFieldsPin);
        }
        if ((dirtyFlags & 0x4121L) != 0) {
            // api target 1

            com.aldedex.speedpassplus.util.BindingAdaptersKt.setError(this.PINInput, pinErrorValue);
        }
        if ((dirtyFlags & 0x4130L) != 0) {
            // api target 1

            com.aldedex.speedpassplus.util.BindingAdaptersKt.setEnabling(this.PINInput, viewModelFieldsPinToggleEnabledValue);
        }
        if ((dirtyFlags & 0x4520L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activationCodeEditText, viewModelFieldsActivationCode);
        }
        if ((dirtyFlags & 0x4128L) != 0) {
            // api target 1

            com.aldedex.speedpassplus.util.BindingAdaptersKt.setError(this.activationCodeInput, activationCodeErrorValue);
        }
        if ((dirtyFlags & 0x4320L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumberEditText, viewModelFieldsPhone);
        }
        if ((dirtyFlags & 0x4122L) != 0) {
            // api target 1

            com.aldedex.speedpassplus.util.BindingAdaptersKt.setError(this.phoneNumberInput, phoneErrorValue);
        }
        if ((dirtyFlags & 0x6120L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.referralCodeEditText, viewModelFieldsReferralCode);
        }
        // The referral code error goes to referralCodeTextInputLayout, the only layout here whose
        // field also has a focus listener.
        if ((dirtyFlags & 0x4124L) != 0) {
            // api target 1

            com.aldedex.speedpassplus.util.BindingAdaptersKt.setError(this.referralCodeTextInputLayout, referralCodeErrorValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        com.aldedex.speedpassplus.ui.emr.add_anonymous_card.AddAnonymousCardViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because only one focus wrapper exists; the view and its new
        // focus state are passed on only when a view model is set, otherwise the event is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onReferralCodeFocusChanged(callbackArg_0, callbackArg_1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.aldedex.speedpassplus.ui.emr.add_anonymous_card.AddAnonymousCardViewModel viewModel = mViewModel;



        // sourceId and the clicked view are both ignored, and a click with no view model set is
        // dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // What submit does is left to the view model's onButtonClicked; this binding only
            // passes the click on.
            viewModel.onButtonClicked();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}

/*
 * Connects an activation-code and PIN form to a view model with two-way data binding. Six LiveData
 * objects under the view model's p2eAddCardFields each own one bit in mDirtyFlags: three text
 * values and three Integer error values. Observer callbacks set those bits through onFieldChange,
 * setViewModel sets 0x40 and invalidateAll sets 0x80, and each request to rebind leads to
 * executeBindings. That method snapshots and clears the bits, then updates only the views the bits
 * select. Typed text flows back through the three inverse listeners into the same MutableLiveData,
 * and a submit click reaches onSubmitClick.
 */
package com.aldedex.speedpassplus.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsViewModel;

/**
 * Implementing the callback Listener lets mCallback2 route submit-button clicks, tagged with
 * source id 1, into _internalCallbackOnClick.
 */
public class FragmentActivationCodeWithPinBindingImpl extends FragmentActivationCodeWithPinBinding implements com.aldedex.speedpassplus.generated.callback.OnClickListener.Listener {

    /**
     * The layout includes no other bindings, so no included-layout table is needed.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps plain view ids to slots 8–13 of the bindings array; these views carry an id but no
     * binding expression, so mapBindings finds them by id rather than by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rewards_message, 8);
        sViewsWithIds.put(R.id.rewards_description, 9);
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.referral_code_info_icon, 10);
        sViewsWithIds.put(R.id.activation_code_description, 11);
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.cancel_button, 12);
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.privacy_policy, 13);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootScrollView;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * mapBindings walks the root view and fills a 14-slot array, indexes 0–13: slots 0–7 come from
     * tagged bound views and slots 8–13 come from sViewsWithIds.
     */
    public FragmentActivationCodeWithPinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * The 6 passed to super is the number of observable slots, one for each LiveData handled in
     * onFieldChange. Each array slot is cast to the view type of the matching superclass field.
     */
    @SuppressLint("RestrictedApi")
    private FragmentActivationCodeWithPinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.aldedex.speedpassplus.widget.CustomTextInputLayout) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.aldedex.speedpassplus.widget.CustomTextInputLayout) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (com.aldedex.speedpassplus.widget.CustomTextInputLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            );
        // Clears the tags that mapBindings used to locate each bound view; the id-mapped views in
        // slots 8–13 are left untouched.
        this.activationCodeEditText.setTag(null);
        this.activationCodeInputLayout.setTag(null);
        // Slot 0 is the layout root, which the superclass does not hold, so it is kept here.
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.pinEditText.setTag(null);
        this.pinInputLayout.setTag(null);
        this.referralCodeEditText.setTag(null);
        this.referralCodeLayout.setTag(null);
        this.submitButton.setTag(null);
        // Associates the root view with this binding so that the library's lookups from the view
        // find this instance.
        setRootTag(root);
        // listeners
        mCallback2 = new com.aldedex.speedpassplus.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind; flag 0x80 also attaches the text watchers and the click
        // listener.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x80 alone. That is enough because every property mask
     * includes 0x80: for example, 0x80 & 0xc4 is non-zero, so the activation code is re-read too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set; there are no child bindings to consult.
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
     * Only variable id 51 is accepted, and it is routed to setViewModel. Any other id returns
     * false so the caller knows the variable was not handled, and a value of the wrong type fails
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (51 == variableId) {
            setViewModel((com.aldedex.speedpassplus.ui.emr.pump2enroll.addcardflow.ActivationCodeWithPINViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x40, which appears in all six property masks, so the next bind re-reads and
     * re-registers every LiveData from the new model. The one-time listener setup tied to 0x80 is
     * not repeated.
     */
    public void setViewModel(@Nullable com.aldedex.speedpassplus.ui.emr.pump2enroll.addcardflow.ActivationCodeWithPINViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.aldedex.speedpassplus.BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration in executeBindings
     * (0–5). Returning true tells the base class that a bit was set, and it then requests a
     * rebind. Unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelP2eAddCardFieldsReferralCodeError((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelP2eAddCardFieldsPinError((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelP2eAddCardFieldsActivationCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelP2eAddCardFieldsActivationCodeError((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelP2eAddCardFieldsPin((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelP2eAddCardFieldsReferralCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole LiveData changed, which is how LiveData observers report a new
     * value; slot n sets bit 1 << n, so slot 0 sets 0x1. The five handlers below follow the same
     * rule for slots 1–5.
     */
    private boolean onChangeViewModelP2eAddCardFieldsReferralCodeError(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelP2eAddCardFieldsReferralCodeError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelP2eAddCardFieldsPinError(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelP2eAddCardFieldsPinError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets bit 0x4. It fires both for model-side changes and for edits echoed back by the
     * activation-code inverse listener.
     */
    private boolean onChangeViewModelP2eAddCardFieldsActivationCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelP2eAddCardFieldsActivationCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelP2eAddCardFieldsActivationCodeError(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelP2eAddCardFieldsActivationCodeError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelP2eAddCardFieldsPin(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelP2eAddCardFieldsPin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelP2eAddCardFieldsReferralCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelP2eAddCardFieldsReferralCode, int fieldId) {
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
        long dirtyFlags = 0;
        // The bits are snapshotted and cleared under the lock, so a change that arrives during
        // this bind sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelP2eAddCardFieldsReferralCodeErrorGetValue = null;
        java.lang.Integer viewModelP2eAddCardFieldsPinErrorGetValue = null;
        java.lang.Integer viewModelP2eAddCardFieldsActivationCodeErrorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelP2eAddCardFieldsReferralCode = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelP2eAddCardFieldsReferralCodeError = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelP2eAddCardFieldsPinError = null;
        com.aldedex.speedpassplus.ui.emr.pump2enroll.addcardflow.model.P2EAddCardFields viewModelP2eAddCardFields = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelP2eAddCardFieldsActivationCode = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelP2eAddCardFieldsActivationCodeError = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelP2eAddCardFieldsPin = null;
        com.aldedex.speedpassplus.ui.emr.pump2enroll.addcardflow.ActivationCodeWithPINViewModel viewModel = mViewModel;
        java.lang.String viewModelP2eAddCardFieldsReferralCodeGetValue = null;
        java.lang.String viewModelP2eAddCardFieldsPinGetValue = null;
        java.lang.String viewModelP2eAddCardFieldsActivationCodeGetValue = null;

        // 0xff covers all eight bits, so any pending change reads p2eAddCardFields once. With a
        // null view model every local stays null, and the views receive null text and null errors.
        if ((dirtyFlags & 0xffL) != 0) {



                if (viewModel != null) {
                    // read viewModel.p2eAddCardFields
                    viewModelP2eAddCardFields = viewModel.getP2eAddCardFields();
                }


                // 0xc1 combines referralCodeError (0x1), viewModel (0x40) and invalidateAll
                // (0x80). For example, after setViewModel the flags are 0x40, and 0x40 & 0xc1 is
                // non-zero, so this block runs.
                if ((dirtyFlags & 0xc1L) != 0) {

                        if (viewModelP2eAddCardFields != null) {
                            // read viewModel.p2eAddCardFields.referralCodeError
                            viewModelP2eAddCardFieldsReferralCodeError = viewModelP2eAddCardFields.getReferralCodeError();
                        }
                        // Moves observer slot 0 onto the current LiveData, or drops the observer
                        // when it is null. This must happen even when the value is null, so that a
                        // replaced model's old LiveData stops triggering rebinds.
                        updateLiveDataRegistration(0, viewModelP2eAddCardFieldsReferralCodeError);


                        if (viewModelP2eAddCardFieldsReferralCodeError != null) {
                            // read viewModel.p2eAddCardFields.referralCodeError.getValue()
                            viewModelP2eAddCardFieldsReferralCodeErrorGetValue = viewModelP2eAddCardFieldsReferralCodeError.getValue();
                        }
                }
                // Same pattern for pinError: mask 0xc2, observer slot 1.
                if ((dirtyFlags & 0xc2L) != 0) {

                        if (viewModelP2eAddCardFields != null) {
                            // read viewModel.p2eAddCardFields.pinError
                            viewModelP2eAddCardFieldsPinError = viewModelP2eAddCardFields.getPinError();
                        }
                        updateLiveDataRegistration(1, viewModelP2eAddCardFieldsPinError);


                        if (viewModelP2eAddCardFieldsPinError != null) {
                            // read viewModel.p2eAddCardFields.pinError.getValue()
                            viewModelP2eAddCardFieldsPinErrorGetValue = viewModelP2eAddCardFieldsPinError.getValue();
                        }
                }
                // Activation-code text uses mask 0xc4 and slot 2. Its MutableLiveData is the
                // object the inverse listener writes to, so an edit returns here as bit 0x4.
                if ((dirtyFlags & 0xc4L) != 0) {

                        if (viewModelP2eAddCardFields != null) {
                            // read viewModel.p2eAddCardFields.activationCode
                            viewModelP2eAddCardFieldsActivationCode = viewModelP2eAddCardFields.getActivationCode();
                        }
                        updateLiveDataRegistration(2, viewModelP2eAddCardFieldsActivationCode);


                        if (viewModelP2eAddCardFieldsActivationCode != null) {
                            // read viewModel.p2eAddCardFields.activationCode.getValue()
                            viewModelP2eAddCardFieldsActivationCodeGetValue = viewModelP2eAddCardFieldsActivationCode.getValue();
                        }
                }
                // activationCodeError uses mask 0xc8 and slot 3.
                if ((dirtyFlags & 0xc8L) != 0) {

                        if (viewModelP2eAddCardFields != null) {
                            // read viewModel.p2eAddCardFields.activationCodeError
                            viewModelP2eAddCardFieldsActivationCodeError = viewModelP2eAddCardFields.getActivationCodeError();
                        }
                        updateLiveDataRegistration(3, viewModelP2eAddCardFieldsActivationCodeError);


                        if (viewModelP2eAddCardFieldsActivationCodeError != null) {
                            // read viewModel.p2eAddCardFields.activationCodeError.getValue()
                            viewModelP2eAddCardFieldsActivationCodeErrorGetValue = viewModelP2eAddCardFieldsActivationCodeError.getValue();
                        }
                }
                // pin text uses mask 0xd0 and slot 4.
                if ((dirtyFlags & 0xd0L) != 0) {

                        if (viewModelP2eAddCardFields != null) {
                            // read viewModel.p2eAddCardFields.pin
                            viewModelP2eAddCardFieldsPin = viewModelP2eAddCardFields.getPin();
                        }
                        updateLiveDataRegistration(4, viewModelP2eAddCardFieldsPin);


                        if (viewModelP2eAddCardFieldsPin != null) {
                            // read viewModel.p2eAddCardFields.pin.getValue()
                            viewModelP2eAddCardFieldsPinGetValue = viewModelP2eAddCardFieldsPin.getValue();
                        }
                }
                // referralCode text uses mask 0xe0 and slot 5.
                if ((dirtyFlags & 0xe0L) != 0) {

                        if (viewModelP2eAddCardFields != null) {
                            // read viewModel.p2eAddCardFields.referralCode
                            viewModelP2eAddCardFieldsReferralCode = viewModelP2eAddCardFields.getReferralCode();
                        }
                        updateLiveDataRegistration(5, viewModelP2eAddCardFieldsReferralCode);


                        if (viewModelP2eAddCardFieldsReferralCode != null) {
                            // read viewModel.p2eAddCardFields.referralCode.getValue()
                            viewModelP2eAddCardFieldsReferralCodeGetValue = viewModelP2eAddCardFieldsReferralCode.getValue();
                        }
                }
        }
        // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
        // current text, so echoing a user's own edit back does not reset the cursor or loop
        // through the watcher.
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activationCodeEditText, viewModelP2eAddCardFieldsActivationCodeGetValue);
        }
        // Runs only on invalidateAll (0x80). The watchers and the click listener read mViewModel
        // when an event occurs, so swapping the model does not require attaching them again.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.activationCodeEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, activationCodeEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pinEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, pinEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.referralCodeEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, referralCodeEditTextandroidTextAttrChanged);
            this.submitButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The activation-code error Integer, possibly null, goes to the project's setError
            // adapter on its input layout.
            com.aldedex.speedpassplus.util.BindingAdaptersKt.setError(this.activationCodeInputLayout, viewModelP2eAddCardFieldsActivationCodeErrorGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pinEditText, viewModelP2eAddCardFieldsPinGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            com.aldedex.speedpassplus.util.BindingAdaptersKt.setError(this.pinInputLayout, viewModelP2eAddCardFieldsPinErrorGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.referralCodeEditText, viewModelP2eAddCardFieldsReferralCodeGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            com.aldedex.speedpassplus.util.BindingAdaptersKt.setError(this.referralCodeLayout, viewModelP2eAddCardFieldsReferralCodeErrorGetValue);
        }
    }
    // callback functions
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.aldedex.speedpassplus.ui.emr.pump2enroll.addcardflow.ActivationCodeWithPINViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read once into a local. When it is null the click is dropped, and
        // sourceId is not checked because only one click callback exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {





            viewModel.onSubmitClick();
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener activationCodeEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // The watcher attached under flag 0x80 calls this after every text change. It reads the
        // text and writes it into activationCode, which fires observer slot 2, sets bit 0x4 and
        // rebinds; setText then skips the unchanged text.
        @Override
        public void onChange() {
            // Inverse of viewModel.p2eAddCardFields.activationCode.getValue()
            //         is viewModel.p2eAddCardFields.activationCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = EnrollForRewardsViewModel.getStringWIthSelection(activationCodeEditText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.p2eAddCardFields.activationCode != null
            boolean viewModelP2eAddCardFieldsActivationCodeJavaLangObjectNull = false;
            // viewModel.p2eAddCardFields.activationCode
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelP2eAddCardFieldsActivationCode = null;
            // viewModel.p2eAddCardFields
            com.aldedex.speedpassplus.ui.emr.pump2enroll.addcardflow.model.P2EAddCardFields viewModelP2eAddCardFields = null;
            // viewModel
            com.aldedex.speedpassplus.ui.emr.pump2enroll.addcardflow.ActivationCodeWithPINViewModel viewModel = mViewModel;



            // A null view model, p2eAddCardFields or activationCode anywhere in the chain silently
            // drops the edit.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelP2eAddCardFields = viewModel.getP2eAddCardFields();

                if (viewModelP2eAddCardFields != null) {




                    viewModelP2eAddCardFieldsActivationCode = viewModelP2eAddCardFields.getActivationCode();

                    viewModelP2eAddCardFieldsActivationCodeJavaLangObjectNull = (viewModelP2eAddCardFieldsActivationCode) != (null);
                    if (viewModelP2eAddCardFieldsActivationCodeJavaLangObjectNull) {

                        // MutableLiveData.setValue must be called on the main thread, which is
                        // where text watchers fire.
                        viewModelP2eAddCardFieldsActivationCode.setValue(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    private InverseBindingListener pinEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Same round trip for the PIN field: its text is written into pin, which returns as
        // observer slot 4 and bit 0x10.
        @Override
        public void onChange() {
            // Inverse of viewModel.p2eAddCardFields.pin.getValue()
            //         is viewModel.p2eAddCardFields.pin.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = EnrollForRewardsViewModel.getStringWIthSelection(pinEditText);
            // localize variables for thread safety
            // viewModel.p2eAddCardFields.pin != null
            boolean viewModelP2eAddCardFieldsPinJavaLangObjectNull = false;
            // viewModel.p2eAddCardFields.pin
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelP2eAddCardFieldsPin = null;
            // viewModel.p2eAddCardFields
            com.aldedex.speedpassplus.ui.emr.pump2enroll.addcardflow.model.P2EAddCardFields viewModelP2eAddCardFields = null;
            // viewModel
            com.aldedex.speedpassplus.ui.emr.pump2enroll.addcardflow.ActivationCodeWithPINViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelP2eAddCardFields = viewModel.getP2eAddCardFields();

                if (viewModelP2eAddCardFields != null) {




                    viewModelP2eAddCardFieldsPin = viewModelP2eAddCardFields.getPin();

                    viewModelP2eAddCardFieldsPinJavaLangObjectNull = (viewModelP2eAddCardFieldsPin) != (null);
                    if (viewModelP2eAddCardFieldsPinJavaLangObjectNull) {

                        viewModelP2eAddCardFieldsPin.setValue(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    private InverseBindingListener referralCodeEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Same round trip for the referral code field: its text is written into referralCode,
        // which returns as observer slot 5 and bit 0x20.
        @Override
        public void onChange() {
            // Inverse of viewModel.p2eAddCardFields.referralCode.getValue()
            //         is viewModel.p2eAddCardFields.referralCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = EnrollForRewardsViewModel.getStringWIthSelection(referralCodeEditText);
            // localize variables for thread safety
            // viewModel.p2eAddCardFields
            com.aldedex.speedpassplus.ui.emr.pump2enroll.addcardflow.model.P2EAddCardFields viewModelP2eAddCardFields = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.p2eAddCardFields.referralCode != null
            boolean viewModelP2eAddCardFieldsReferralCodeJavaLangObjectNull = false;
            // viewModel
            com.aldedex.speedpassplus.ui.emr.pump2enroll.addcardflow.ActivationCodeWithPINViewModel viewModel = mViewModel;
            // viewModel.p2eAddCardFields.referralCode
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelP2eAddCardFieldsReferralCode = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelP2eAddCardFields = viewModel.getP2eAddCardFields();

                if (viewModelP2eAddCardFields != null) {




                    viewModelP2eAddCardFieldsReferralCode = viewModelP2eAddCardFields.getReferralCode();

                    viewModelP2eAddCardFieldsReferralCodeJavaLangObjectNull = (viewModelP2eAddCardFieldsReferralCode) != (null);
                    if (viewModelP2eAddCardFieldsReferralCodeJavaLangObjectNull) {

                        viewModelP2eAddCardFieldsReferralCode.setValue(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.p2eAddCardFields.referralCodeError
        flag 1 (0x2L): viewModel.p2eAddCardFields.pinError
        flag 2 (0x4L): viewModel.p2eAddCardFields.activationCode
        flag 3 (0x8L): viewModel.p2eAddCardFields.activationCodeError
        flag 4 (0x10L): viewModel.p2eAddCardFields.pin
        flag 5 (0x20L): viewModel.p2eAddCardFields.referralCode
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}

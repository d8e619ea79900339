/*
 * Binds the activation-code screen to an ActivationCodeViewModel in both directions. The view
 * model's activation code LiveData fills the edit text, each edit writes back into that LiveData,
 * the error LiveData drives the input layout's error, and the submit button calls onSubmitClick.
 * setViewModel, invalidateAll and the two LiveData observers in onFieldChange record changes as
 * bits in mDirtyFlags under a lock. executeBindings later takes and clears those bits and updates
 * only the views whose inputs changed. The constructor must end with invalidateAll so that the
 * first pass binds every view and attaches the listeners.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldedex.speedpassplus.R;

public class FragmentActivationCodeBindingImpl extends FragmentActivationCodeBinding implements com.aldedex.speedpassplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4, 5 and 6 of the bindings array are found by view id; the other slots are found
        // through the layout tags that the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.almost_there_text_view, 4);
        sViewsWithIds.put(R.id.activation_code_description, 5);
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.cancel_button, 6);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener activationCodeEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {

        // Runs on each text change of the edit text, reading the text and writing it into the
        // activation code LiveData. If the view model, the field or the LiveData is null at any
        // step, the new text is dropped. The setValue call fires the slot 0 observer, which sets
        // bit 0x1 and schedules a rebind of the text.
        @Override
        public void onChange() {
            // Inverse of viewModel.getActivationCodeField().getActivationCode()
            //         is viewModel.getActivationCodeField().getActivationCode().setValue((java.lang.String) callbackArg_0)
            java.lang.String activationCodeEditTextandroidTextGetValue = com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsViewModel.getStringWIthSelection(activationCodeEditText);
            // localize variables for thread safety
            // viewModel.getActivationCodeField()
            com.aldedex.speedpassplus.ui.emr.pump2enroll.regularflow.model.ActivationCodeField viewModelActivationCodeField = null;
            // viewModel.getActivationCodeField().getActivationCode()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActivationCodeFieldActivationCode = null;
            // viewModel
            com.aldedex.speedpassplus.ui.emr.pump2enroll.regularflow.ActivationCodeViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getActivationCodeField() != null
            boolean viewModelActivationCodeFieldJavaLangObjectNull = false;
            // viewModel.getActivationCodeField().getActivationCode() != null
            boolean viewModelActivationCodeFieldActivationCodeJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelActivationCodeField = viewModel.getActivationCodeField();

                viewModelActivationCodeFieldJavaLangObjectNull = (viewModelActivationCodeField) != (null);
                if (viewModelActivationCodeFieldJavaLangObjectNull) {


                    viewModelActivationCodeFieldActivationCode = viewModelActivationCodeField.getActivationCode();

                    viewModelActivationCodeFieldActivationCodeJavaLangObjectNull = (viewModelActivationCodeFieldActivationCode) != (null);
                    if (viewModelActivationCodeFieldActivationCodeJavaLangObjectNull) {




                        viewModelActivationCodeFieldActivationCode.setValue(((java.lang.String) (activationCodeEditTextandroidTextGetValue)));
                    }
                }
            }
        }
    };

    /**
     * Bit meanings: 0x1 is an activation code change, 0x2 an error change, 0x4 a new view model
     * and 0x8 a full invalidation. Starting at -1 sets every bit before the constructor resets the
     * flags to 0x8.
     */
    private long mDirtyFlags = -1L;
    /**
     * Default constructor
     *
     * @param bindingComponent The binding components
     * @param root The root view
     */
    public FragmentActivationCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: index 0 is the root ScrollView, and 1 to 6 are the input layout, edit text,
        // submit button, almost-there text, description and cancel button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentActivationCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed LiveData slots, matching the ids 0 and 1 used by
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.aldedex.speedpassplus.widget.CustomTextInputLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            );
        // These tags served only to locate the views during mapBindings, so they are cleared
        // afterwards.
        this.activationCodeEditText.setTag(null);
        this.activationCodeInputLayout.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.submitButton.setTag(null);
        // Attaches this binding to the root view so that a later lookup from that view returns it.
        setRootTag(root);
        // listeners
        mCallback17 = new com.aldedex.speedpassplus.generated.callback.OnClickListener(this, 1);
        // Must come after mCallback17 is assigned, because the 0x8 pass in executeBindings hands
        // mCallback17 to the submit button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone already falls inside masks 0xf, 0xd
                // and 0xe and so selects every branch of executeBindings.
                mDirtyFlags = 0x8L;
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
        // Only variable id 51 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (51 == variableId) {
            setViewModel((com.aldedex.speedpassplus.ui.emr.pump2enroll.regularflow.ActivationCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.aldedex.speedpassplus.ui.emr.pump2enroll.regularflow.ActivationCodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is inside masks 0xd and 0xe, so the next pass re-reads both LiveData and
            // re-registers their observers. It is outside 0x8, so the listeners are not attached
            // again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.aldedex.speedpassplus.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the activation code
        // and 1 for its error. Returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelActivationCodeFieldActivationCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelActivationCodeFieldActivationCodeError((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelActivationCodeFieldActivationCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelActivationCodeFieldActivationCode, int fieldId) {
        // Only fieldId 0 counts as a change for this LiveData; any other id sets no bit and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActivationCodeFieldActivationCodeError(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelActivationCodeFieldActivationCodeError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed under the lock, so a change arriving while views
            // update sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelActivationCodeFieldActivationCodeGetValue = null;
        com.aldedex.speedpassplus.ui.emr.pump2enroll.regularflow.model.ActivationCodeField viewModelActivationCodeField = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelActivationCodeFieldActivationCodeError = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActivationCodeFieldActivationCode = null;
        com.aldedex.speedpassplus.ui.emr.pump2enroll.regularflow.ActivationCodeViewModel viewModel = mViewModel;
        java.lang.Integer viewModelActivationCodeFieldActivationCodeErrorGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {



                // With a null view model every local stays null. The observers are then
                // unregistered, the text is set to null and the error is passed as null.
                if (viewModel != null) {
                    // read viewModel.getActivationCodeField()
                    viewModelActivationCodeField = viewModel.getActivationCodeField();
                }


                // Example: when only the error changed, dirtyFlags is 0x2; 0x2 & 0xd is 0, so this
                // block is skipped, while 0x2 & 0xe is 0x2, so the error block runs.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModelActivationCodeField != null) {
                            // read viewModel.getActivationCodeField().getActivationCode()
                            viewModelActivationCodeFieldActivationCode = viewModelActivationCodeField.getActivationCode();
                        }
                        // Registering replaces whatever slot 0 observed before, so a new view
                        // model or field stops updates from the old LiveData; passing null only
                        // removes the observer.
                        updateLiveDataRegistration(0, viewModelActivationCodeFieldActivationCode);


                        if (viewModelActivationCodeFieldActivationCode != null) {
                            // read viewModel.getActivationCodeField().getActivationCode().getValue()
                            viewModelActivationCodeFieldActivationCodeGetValue = viewModelActivationCodeFieldActivationCode.getValue();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModelActivationCodeField != null) {
                            // read viewModel.getActivationCodeField().getActivationCodeError()
                            viewModelActivationCodeFieldActivationCodeError = viewModelActivationCodeField.getActivationCodeError();
                        }
                        updateLiveDataRegistration(1, viewModelActivationCodeFieldActivationCodeError);


                        if (viewModelActivationCodeFieldActivationCodeError != null) {
                            // read viewModel.getActivationCodeField().getActivationCodeError().getValue()
                            viewModelActivationCodeFieldActivationCodeErrorGetValue = viewModelActivationCodeFieldActivationCodeError.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current text, which stops the write-back from the inverse listener from echoing into
            // another edit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activationCodeEditText, viewModelActivationCodeFieldActivationCodeGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // This runs only on full invalidation, so the watcher and click listener are attached
            // once. The three nulls mean no before, on or after hooks, leaving the inverse
            // listener as the only callback.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.activationCodeEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, activationCodeEditTextandroidTextAttrChanged);
            this.submitButton.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Passes the boxed Integer, which is null when the view model, field or error LiveData
            // is missing or holds no value.
            com.aldedex.speedpassplus.util.BindingAdaptersKt.setError(this.activationCodeInputLayout, viewModelActivationCodeFieldActivationCodeErrorGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.aldedex.speedpassplus.ui.emr.pump2enroll.regularflow.ActivationCodeViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Without a view model, the click does nothing.
        if (viewModelJavaLangObjectNull) {



            viewModel.onSubmitClick();
        }
    }
}

/*
 * Keeps a card-number form in step with its view model. The card-number LiveData fills
 * aarpEditText and is written back when the user edits it, an Integer error LiveData feeds
 * aarpTextInputLayout, and one Boolean LiveData sets the visibility of the cancel and skip
 * buttons. The shared state is the dirty-flag word: setViewModel sets 0x8 and invalidateAll sets
 * 0x10, while onFieldChange sets 0x1, 0x2 or 0x4 when the matching LiveData changes.
 * executeBindings consumes the flags, re-registers the three LiveData in observer slots 0 to 2 and
 * writes only the views whose inputs changed. A click on buttonLink reaches
 * _internalCallbackOnClick through mCallback21.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldedex.speedpassplus.R;

public class LinkAarpMembershipFragmentBindingImpl extends LinkAarpMembershipFragmentBinding implements com.aldedex.speedpassplus.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 6 to 12 of the bindings array to views that have ids but no bound expressions.
     * Slots 0 to 5 hold the root and the five bound views.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.aarp_image, 6);
        sViewsWithIds.put(R.id.aarp_title, 7);
        sViewsWithIds.put(R.id.benefits_carousel, 8);
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.viewPager, 9);
        sViewsWithIds.put(R.id.text_get_started, 10);
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.text_dont_know_number, 11);
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.aarp_disclosure, 12);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener aarpEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of aarpEditText once setTextWatcher registers it. It reads the
        // text through getStringWIthSelection and stores it into viewModel.aarpField.cardNumber.
        // Every link in that chain is null-checked, so with no view model, field or LiveData the
        // edit is dropped without throwing.
        @Override
        public void onChange() {
            // Inverse of viewModel.aarpField.cardNumber.value
            //         is viewModel.aarpField.cardNumber.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsViewModel.getStringWIthSelection(aarpEditText);
            // viewModel
            com.aldedex.speedpassplus.ui.aarp.linkaarp.LinkAARPMembershipViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.aarpField
            com.aldedex.speedpassplus.ui.aarp.linkaarp.model.AARPField viewModelAarpField = null;
            // viewModel.aarpField != null
            boolean viewModelAarpFieldJavaLangObjectNull = false;
            // viewModel.aarpField.cardNumber
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAarpFieldCardNumber = null;
            // viewModel.aarpField.cardNumber != null
            boolean viewModelAarpFieldCardNumberJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.aarpField
                viewModelAarpField = viewModel.getAarpField();
                // viewModel.aarpField != null
                viewModelAarpFieldJavaLangObjectNull = (viewModelAarpField) != (null);
                if (viewModelAarpFieldJavaLangObjectNull) {


                    // viewModel.aarpField.cardNumber
                    viewModelAarpFieldCardNumber = viewModelAarpField.getCardNumber();
                    // viewModel.aarpField.cardNumber != null
                    viewModelAarpFieldCardNumberJavaLangObjectNull = (viewModelAarpFieldCardNumber) != (null);
                    if (viewModelAarpFieldCardNumberJavaLangObjectNull) {




                        // setValue must run on the main thread, which is where the text watcher
                        // fires. The change then returns through
                        // onChangeViewModelAarpFieldCardNumber as dirty bit 0x2.
                        viewModelAarpFieldCardNumber.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };

    public LinkAarpMembershipFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: slots 0 to 5 come from the tagged bound views and slots 6 to 12 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LinkAarpMembershipFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observer slots, with the same numbering as onFieldChange: 0 is cardNumberError, 1
        // is cardNumber and 2 is isCancelButtonVisible. Slot 1 is the input layout, 2 the edit
        // text, 3 buttonLink, 4 buttonCancel and 5 buttonSkip.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (com.aldedex.speedpassplus.widget.CustomTextInputLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            );
        // Only the bound views carried marker tags, so only they are cleared; the id-only views in
        // slots 6 to 12 had none.
        this.aarpEditText.setTag(null);
        this.aarpTextInputLayout.setTag(null);
        this.buttonCancel.setTag(null);
        this.buttonLink.setTag(null);
        this.buttonSkip.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.aldedex.speedpassplus.generated.callback.OnClickListener(this, 1);
        // mCallback21 must already exist at this point, because the pass this requests attaches it
        // under bit 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the only bit tested by the 0x10 mask that installs the text watcher and
                // click listener. It also falls inside 0x1f, 0x1b, 0x19, 0x1a and 0x1c, so this
                // pass reads and binds everything.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this one variable id is accepted, and other ids return false. A value of the wrong
        // type throws ClassCastException in the cast.
        if (51 == variableId) {
            setViewModel((com.aldedex.speedpassplus.ui.aarp.linkaarp.LinkAARPMembershipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.aldedex.speedpassplus.ui.aarp.linkaarp.LinkAARPMembershipViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x8 lies inside 0x1b, 0x19, 0x1a and 0x1c but not 0x10. A new view model therefore
            // rereads and re-registers all three LiveData, but the listeners are not reattached.
            // For example, 0x8 & 0x19 = 0x8.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.aldedex.speedpassplus.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. Returning true
        // tells the base class that the binding is dirty and needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAarpFieldCardNumberError((androidx.lifecycle.MediatorLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelAarpFieldCardNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelViewStateIsCancelButtonVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAarpFieldCardNumberError(androidx.lifecycle.MediatorLiveData<java.lang.Integer> ViewModelAarpFieldCardNumberError, int fieldId) {
        // LiveData changes arrive with fieldId 0. Any other id returns false, so no rebind
        // follows.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 matches only the 0x19 and 0x1b masks among the reads, so an error
                    // change refreshes only setError.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAarpFieldCardNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAarpFieldCardNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 matches 0x1a and 0x1b, so only the card-number read and the setText
                    // on aarpEditText rerun.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewStateIsCancelButtonVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelViewStateIsCancelButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 matches only 0x1c, so only the button visibilities are recomputed.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock leaves any change made during this pass
            // to raise its own bits and rebind.
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelAarpFieldCardNumberErrorGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Integer> viewModelAarpFieldCardNumberError = null;
        com.aldedex.speedpassplus.ui.aarp.linkaarp.model.AARPField viewModelAarpField = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelViewStateIsCancelButtonVisible = null;
        com.aldedex.speedpassplus.ui.aarp.linkaarp.LinkAARPMembershipViewState viewModelViewState = null;
        int viewModelViewStateIsCancelButtonVisibleViewButtonSkipVisibilityViewINVISIBLEViewButtonSkipVisibilityViewVISIBLE = 0;
        java.lang.Boolean viewModelViewStateIsCancelButtonVisibleAndroidxLifecycleMutableLiveDataJavaLangBooleanGetValue = null;
        java.lang.String viewModelAarpFieldCardNumberGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAarpFieldCardNumber = null;
        // Read once, so every read in this pass uses the same view model even if setViewModel runs
        // meanwhile.
        com.aldedex.speedpassplus.ui.aarp.linkaarp.LinkAARPMembershipViewModel viewModel = mViewModel;
        int viewModelViewStateIsCancelButtonVisibleViewButtonCancelVisibilityViewVISIBLEViewButtonCancelVisibilityViewGONE = 0;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1b covers the error, card-number, view-model and invalidate bits, all of which
            // need aarpField. A lone 0x4 skips this whole read.
            if ((dirtyFlags & 0x1bL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.aarpField
                        viewModelAarpField = viewModel.getAarpField();
                    }

                if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModelAarpField != null) {
                        // read viewModel.aarpField.cardNumberError
                        viewModelAarpFieldCardNumberError = viewModelAarpField.getCardNumberError();
                    }


                    // Called even when the LiveData is null. A null unregisters slot 0, and a
                    // different LiveData replaces the old observer, so a previous view model's
                    // error LiveData stops triggering rebinds.
                    updateLiveDataRegistration(0, viewModelAarpFieldCardNumberError);


                    // When the LiveData is missing or holds no value, null reaches setError.
                    if (viewModelAarpFieldCardNumberError != null) {
                        // read viewModel.aarpField.cardNumberError.getValue()
                        viewModelAarpFieldCardNumberErrorGetValue = viewModelAarpFieldCardNumberError.getValue();
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModelAarpField != null) {
                        // read viewModel.aarpField.cardNumber
                        viewModelAarpFieldCardNumber = viewModelAarpField.getCardNumber();
                    }


                    // Slot 1 tracks cardNumber. It is re-registered on view-model changes so that
                    // edits written back by the inverse listener trigger bit 0x2.
                    updateLiveDataRegistration(1, viewModelAarpFieldCardNumber);


                    if (viewModelAarpFieldCardNumber != null) {
                        // read viewModel.aarpField.cardNumber.getValue()
                        viewModelAarpFieldCardNumberGetValue = viewModelAarpFieldCardNumber.getValue();
                    }
                }
            }
            // 0x1c is taken for the visibility bit, the view-model bit or the invalidate bit; a
            // card-number-only change skips this block.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewState
                        viewModelViewState = viewModel.getViewState();
                    }


                    if (viewModelViewState != null) {
                        // read viewModel.viewState.isCancelButtonVisible
                        viewModelViewStateIsCancelButtonVisible = viewModelViewState.isCancelButtonVisible();
                    }


                    updateLiveDataRegistration(2, viewModelViewStateIsCancelButtonVisible);


                    if (viewModelViewStateIsCancelButtonVisible != null) {
                        // read viewModel.viewState.isCancelButtonVisible.getValue()
                        viewModelViewStateIsCancelButtonVisibleAndroidxLifecycleMutableLiveDataJavaLangBooleanGetValue = viewModelViewStateIsCancelButtonVisible.getValue();
                    }


                    // read ViewModelViewStateIsCancelButtonVisible.getValue() ? View.INVISIBLE : View.VISIBLE
                    viewModelViewStateIsCancelButtonVisibleViewButtonSkipVisibilityViewINVISIBLEViewButtonSkipVisibilityViewVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelViewStateIsCancelButtonVisibleAndroidxLifecycleMutableLiveDataJavaLangBooleanGetValue)) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    // read ViewModelViewStateIsCancelButtonVisible.getValue() ? View.VISIBLE : View.GONE
                    viewModelViewStateIsCancelButtonVisibleViewButtonCancelVisibilityViewVISIBLEViewButtonCancelVisibilityViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelViewStateIsCancelButtonVisibleAndroidxLifecycleMutableLiveDataJavaLangBooleanGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aarpEditText, viewModelAarpFieldCardNumberGetValue);
        }
        // Runs only on the invalidate bit, so the watcher and click listener are installed once
        // and are not reinstalled when the view model changes.
        if ((dirtyFlags & 0x10L) != 0) {

            // The before, on and after handlers are null. Only the inverse listener is registered,
            // and it writes each edit back into cardNumber.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.aarpEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, aarpEditTextandroidTextAttrChanged);
            this.buttonLink.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.aldedex.speedpassplus.util.BindingAdaptersKt.setError(this.aarpTextInputLayout, viewModelAarpFieldCardNumberErrorGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Both visibilities come from the same Boolean, so the two buttons always switch
            // together.
            this.buttonCancel.setVisibility(viewModelViewStateIsCancelButtonVisibleViewButtonCancelVisibilityViewVISIBLEViewButtonCancelVisibilityViewGONE);
            this.buttonSkip.setVisibility(viewModelViewStateIsCancelButtonVisibleViewButtonSkipVisibilityViewINVISIBLEViewButtonSkipVisibilityViewVISIBLE);
        }
    }
    // callback impls
    @Override
    @SuppressWarnings("unchecked")
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.aldedex.speedpassplus.ui.aarp.linkaarp.LinkAARPMembershipViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read at click time, so a click before setViewModel, or after it was set to
        // null, does nothing. sourceId is not checked because id 1 is the only callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onLinkMembershipClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.aarpField.cardNumberError
        flag 1 (0x2L): viewModel.aarpField.cardNumber
        flag 2 (0x4L): viewModel.viewState.isCancelButtonVisible
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}

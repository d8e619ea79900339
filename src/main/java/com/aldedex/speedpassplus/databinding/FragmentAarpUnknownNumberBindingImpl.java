/*
 * Keeps the form's views in step with the bound view model and the two flag variables, and writes
 * user edits back into the view model. Setters and LiveData change callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * object lock and updates only the views whose bits are set. Bits 0x1 to 0x80 stand for the eight
 * observed LiveData fields, 0x100, 0x200 and 0x400 for the three variables, and 0x800 for a full
 * refresh. Four InverseBindingListener fields push edited text back into the matching LiveData,
 * and the link button's click runs the view model's validateForm.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldedex.speedpassplus.BR;
import com.aldedex.speedpassplus.R;

/**
 * Implements the click Listener so that the button's click wrapper can call back into
 * _internalCallbackOnClick on this object.
 */
public class FragmentAarpUnknownNumberBindingImpl extends FragmentAarpUnknownNumberBinding implements com.aldedex.speedpassplus.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 13 is the toolbar, which has an id but no bound expression; indexes 0 to 12 are
        // the views located through their binding tags, so the bindings array needs 14 slots.
        sViewsWithIds.put(R.id.secondary_toolbar, 13);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * The one click wrapper, created in the constructor and attached to the link button only in
     * the full-refresh branch of executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentAarpUnknownNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 14-slot array by index; the private
        // constructor then casts each slot to the view type the base class expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentAarpUnknownNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of local observable fields, matching slots 0 to 7 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 8
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.aldedex.speedpassplus.widget.CustomTextInputLayout) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.aldedex.speedpassplus.widget.CustomTextInputLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.aldedex.speedpassplus.widget.CustomTextInputLayout) bindings[5]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.aldedex.speedpassplus.widget.CustomTextInputLayout) bindings[9]
            );
        // The tags were only needed for mapBindings to locate each view, so they are cleared once
        // every view sits in its slot.
        this.birthDate.setTag(null);
        this.birthDateInputLayout.setTag(null);
        this.buttonLink.setTag(null);
        this.firstName.setTag(null);
        this.firstNameInputLayout.setTag(null);
        this.infoImage.setTag(null);
        this.infoText.setTag(null);
        this.lastName.setTag(null);
        this.lastNameInputLayout.setTag(null);
        // The root CoordinatorLayout is slot 0 and has no public field in the base class, so it is
        // kept here.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.skipStepButton.setTag(null);
        this.zipCode.setTag(null);
        this.zipCodeInputLayout.setTag(null);
        // Stores this binding on the root view so the data binding library can find it again from
        // that view.
        setRootTag(root);
        // listeners
        mCallback33 = new com.aldedex.speedpassplus.generated.callback.OnClickListener(this, 1);
        // Schedules the first binding pass with only the full-refresh bit, which is enough to
        // reach every branch of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags: 0x800 alone suffices because every mask
                // tested in executeBindings includes it.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including one set by a LiveData change that has not yet
            // been bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids are the BR ids of the three layout variables; any other id returns false so the
        // caller knows this layout has no such variable. A value of the wrong type fails in the
        // cast with ClassCastException.
        if (26 == variableId) {
            setIsInfoMode((Boolean) variable);
        }
        else if (45 == variableId) {
            setShowSkipButton((Boolean) variable);
        }
        else if (51 == variableId) {
            setViewModel((com.aldedex.speedpassplus.ui.aarp.unknownnumber.AARPUnknownNumberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same order: store the value, set its bit under the lock, notify
     * property observers, then request a rebind. The rebind is scheduled, not run here, so several
     * setters called together are handled in one pass.
     */
    public void setIsInfoMode(@Nullable Boolean IsInfoMode) {
        this.mIsInfoMode = IsInfoMode;
        synchronized(this) {
            // Bit 0x100 is tested only by mask 0x900, which covers the two info-view visibilities.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.isInfoMode);
        super.requestRebind();
    }
    public void setShowSkipButton(@Nullable Boolean ShowSkipButton) {
        this.mShowSkipButton = ShowSkipButton;
        synchronized(this) {
            // Bit 0x200 is tested only by mask 0xa00, which covers the skip-step label.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.showSkipButton);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.aldedex.speedpassplus.ui.aarp.unknownnumber.AARPUnknownNumberViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x400 is in every LiveData mask from 0xc01 to 0xc80, so a new view model makes
            // the next pass re-read and re-register all eight fields.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, so each
        // case casts the object back to the type registered in that slot; an unknown slot returns
        // false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFormFieldsBirthDateError((androidx.lifecycle.MediatorLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelFormFieldsAarpFirstName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelFormFieldsAarpZipCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelFormFieldsFirstNameError((androidx.lifecycle.MediatorLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelFormFieldsZipCodeError((androidx.lifecycle.MediatorLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelFormFieldsLastNameError((androidx.lifecycle.MediatorLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelFormFieldsAarpLastName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelFormFieldsAarpBirthDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFormFieldsBirthDateError(androidx.lifecycle.MediatorLiveData<java.lang.Integer> ViewModelFormFieldsBirthDateError, int fieldId) {
        // LiveData changes arrive with BR._all, so only that id marks the field dirty; returning
        // true lets the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, first-name text; bit 0x2 is tested only by mask 0xc02, so a change refreshes just
     * the first-name field.
     */
    private boolean onChangeViewModelFormFieldsAarpFirstName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFormFieldsAarpFirstName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, zip-code text, bit 0x4 under mask 0xc04.
     */
    private boolean onChangeViewModelFormFieldsAarpZipCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFormFieldsAarpZipCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, first-name error, bit 0x8 under mask 0xc08.
     */
    private boolean onChangeViewModelFormFieldsFirstNameError(androidx.lifecycle.MediatorLiveData<java.lang.Integer> ViewModelFormFieldsFirstNameError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, zip-code error, bit 0x10 under mask 0xc10.
     */
    private boolean onChangeViewModelFormFieldsZipCodeError(androidx.lifecycle.MediatorLiveData<java.lang.Integer> ViewModelFormFieldsZipCodeError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, last-name error, bit 0x20 under mask 0xc20.
     */
    private boolean onChangeViewModelFormFieldsLastNameError(androidx.lifecycle.MediatorLiveData<java.lang.Integer> ViewModelFormFieldsLastNameError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, last-name text, bit 0x40 under mask 0xc40.
     */
    private boolean onChangeViewModelFormFieldsAarpLastName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFormFieldsAarpLastName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, birth-date text, bit 0x80 under mask 0xc80.
     */
    private boolean onChangeViewModelFormFieldsAarpBirthDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFormFieldsAarpBirthDate, int fieldId) {
        if (fieldId == BR._all) {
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
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelFormFieldsBirthDateErrorGetValue = null;
        java.lang.String viewModelFormFieldsAarpFirstNameGetValue = null;
        // The variables are read once into locals, so every view in this pass sees the same values
        // even if a setter runs meanwhile.
        java.lang.Boolean isInfoMode = mIsInfoMode;
        java.lang.Boolean showSkipButton = mShowSkipButton;
        com.aldedex.speedpassplus.ui.aarp.unknownnumber.AARPUnknownNumberViewModel viewModel = mViewModel;
        java.lang.String viewModelFormFieldsAarpZipCodeGetValue = null;
        java.lang.Integer viewModelFormFieldsFirstNameErrorGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Integer> viewModelFormFieldsZipCodeError = null;
        java.lang.Integer viewModelFormFieldsZipCodeErrorGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Integer> viewModelFormFieldsBirthDateError = null;
        int isInfoModeViewVISIBLEViewGONE = 0;
        int showSkipButtonViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsInfoMode = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowSkipButton = false;
        androidx.lifecycle.MediatorLiveData<java.lang.Integer> viewModelFormFieldsLastNameError = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFormFieldsAarpZipCode = null;
        com.aldedex.speedpassplus.ui.aarp.unknownnumber.AARPUnknownNumberFields viewModelFormFields = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFormFieldsAarpBirthDate = null;
        java.lang.String viewModelFormFieldsAarpLastNameGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Integer> viewModelFormFieldsFirstNameError = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFormFieldsAarpLastName = null;
        java.lang.Integer viewModelFormFieldsLastNameErrorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFormFieldsAarpFirstName = null;
        java.lang.String viewModelFormFieldsAarpBirthDateGetValue = null;

        // Mask 0x900 is info mode's 0x100 or a full refresh 0x800. safeUnbox turns a null Boolean
        // into false, so an unset flag hides the views. For example, setIsInfoMode(true) sets
        // 0x100; 0x100 & 0x900 is nonzero, so the image and text become VISIBLE.
        if ((dirtyFlags & 0x900L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isInfoMode)
                androidxDatabindingViewDataBindingSafeUnboxIsInfoMode = androidx.databinding.ViewDataBinding.safeUnbox(isInfoMode);
            if((dirtyFlags & 0x900L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsInfoMode) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read isInfoMode ? View.VISIBLE : View.GONE
                isInfoModeViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsInfoMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Same pattern for the skip flag under mask 0xa00: null or false gives GONE.
        if ((dirtyFlags & 0xa00L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(showSkipButton)
                androidxDatabindingViewDataBindingSafeUnboxShowSkipButton = androidx.databinding.ViewDataBinding.safeUnbox(showSkipButton);
            if((dirtyFlags & 0xa00L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowSkipButton) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read showSkipButton ? View.VISIBLE : View.GONE
                showSkipButtonViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxShowSkipButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xcff is 0x800 plus 0x400 plus the eight LiveData bits 0xff, so this block runs on a
        // full refresh, a new view model or any observed change. With a null view model every
        // value stays null, and the views below get null text and errors.
        if ((dirtyFlags & 0xcffL) != 0) {


            if (viewModel != null) {
                // read viewModel.formFields
                viewModelFormFields = viewModel.getFormFields();
            }


            // Each sub-block fetches one LiveData from formFields, points the observer in its slot
            // at it, then reads its current value. For example, when the birth-date error changes,
            // onFieldChange sets 0x1, and only this sub-block runs because 0x1 & 0xc02 through 0x1
            // & 0xc80 are all zero.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModelFormFields != null) {
                        // read viewModel.formFields.birthDateError
                        viewModelFormFieldsBirthDateError = viewModelFormFields.getBirthDateError();
                    }
                    // Registering even when the LiveData is null drops the observer on any earlier
                    // object, so a replaced view model stops triggering rebinds through this slot.
                    updateLiveDataRegistration(0, viewModelFormFieldsBirthDateError);


                    if (viewModelFormFieldsBirthDateError != null) {
                        // read viewModel.formFields.birthDateError.getValue()
                        viewModelFormFieldsBirthDateErrorGetValue = viewModelFormFieldsBirthDateError.getValue();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModelFormFields != null) {
                        // read viewModel.formFields.aarpFirstName
                        viewModelFormFieldsAarpFirstName = viewModelFormFields.getAarpFirstName();
                    }
                    updateLiveDataRegistration(1, viewModelFormFieldsAarpFirstName);


                    if (viewModelFormFieldsAarpFirstName != null) {
                        // read viewModel.formFields.aarpFirstName.getValue()
                        viewModelFormFieldsAarpFirstNameGetValue = viewModelFormFieldsAarpFirstName.getValue();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModelFormFields != null) {
                        // read viewModel.formFields.aarpZipCode
                        viewModelFormFieldsAarpZipCode = viewModelFormFields.getAarpZipCode();
                    }
                    updateLiveDataRegistration(2, viewModelFormFieldsAarpZipCode);


                    if (viewModelFormFieldsAarpZipCode != null) {
                        // read viewModel.formFields.aarpZipCode.getValue()
                        viewModelFormFieldsAarpZipCodeGetValue = viewModelFormFieldsAarpZipCode.getValue();
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModelFormFields != null) {
                        // read viewModel.formFields.firstNameError
                        viewModelFormFieldsFirstNameError = viewModelFormFields.getFirstNameError();
                    }
                    updateLiveDataRegistration(3, viewModelFormFieldsFirstNameError);


                    if (viewModelFormFieldsFirstNameError != null) {
                        // read viewModel.formFields.firstNameError.getValue()
                        viewModelFormFieldsFirstNameErrorGetValue = viewModelFormFieldsFirstNameError.getValue();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModelFormFields != null) {
                        // read viewModel.formFields.zipCodeError
                        viewModelFormFieldsZipCodeError = viewModelFormFields.getZipCodeError();
                    }
                    updateLiveDataRegistration(4, viewModelFormFieldsZipCodeError);


                    if (viewModelFormFieldsZipCodeError != null) {
                        // read viewModel.formFields.zipCodeError.getValue()
                        viewModelFormFieldsZipCodeErrorGetValue = viewModelFormFieldsZipCodeError.getValue();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModelFormFields != null) {
                        // read viewModel.formFields.lastNameError
                        viewModelFormFieldsLastNameError = viewModelFormFields.getLastNameError();
                    }
                    updateLiveDataRegistration(5, viewModelFormFieldsLastNameError);


                    if (viewModelFormFieldsLastNameError != null) {
                        // read viewModel.formFields.lastNameError.getValue()
                        viewModelFormFieldsLastNameErrorGetValue = viewModelFormFieldsLastNameError.getValue();
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModelFormFields != null) {
                        // read viewModel.formFields.aarpLastName
                        viewModelFormFieldsAarpLastName = viewModelFormFields.getAarpLastName();
                    }
                    updateLiveDataRegistration(6, viewModelFormFieldsAarpLastName);


                    if (viewModelFormFieldsAarpLastName != null) {
                        // read viewModel.formFields.aarpLastName.getValue()
                        viewModelFormFieldsAarpLastNameGetValue = viewModelFormFieldsAarpLastName.getValue();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModelFormFields != null) {
                        // read viewModel.formFields.aarpBirthDate
                        viewModelFormFieldsAarpBirthDate = viewModelFormFields.getAarpBirthDate();
                    }
                    updateLiveDataRegistration(7, viewModelFormFieldsAarpBirthDate);


                    if (viewModelFormFieldsAarpBirthDate != null) {
                        // read viewModel.formFields.aarpBirthDate.getValue()
                        viewModelFormFieldsAarpBirthDateGetValue = viewModelFormFieldsAarpBirthDate.getValue();
                    }
            }
        }
        // Text is pushed only when this field, the view model or a full refresh changed; the
        // androidx setText adapter leaves the text alone when it already matches, which stops
        // typing from looping back through the inverse listener.
        if ((dirtyFlags & 0xc80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.birthDate, viewModelFormFieldsAarpBirthDateGetValue);
        }
        // Listeners depend on no bound value, so they are attached only on a full refresh. The
        // inverse listeners passed here are instance fields, which are initialised right after the
        // super call and before the constructor body, so they are never null at this point.
        if ((dirtyFlags & 0x800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.birthDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, birthDateandroidTextAttrChanged);
            // A press on the link button reaches _internalCallbackOnClick through the wrapper
            // created in the constructor.
            this.buttonLink.setOnClickListener(mCallback33);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, lastNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.zipCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, zipCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // The error Integer is passed exactly as read from the LiveData, so it is null when
            // there is no view model or no value yet.
            com.aldedex.speedpassplus.util.BindingAdaptersKt.setError(this.birthDateInputLayout, viewModelFormFieldsBirthDateErrorGetValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstName, viewModelFormFieldsAarpFirstNameGetValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            com.aldedex.speedpassplus.util.BindingAdaptersKt.setError(this.firstNameInputLayout, viewModelFormFieldsFirstNameErrorGetValue);
        }
        // Both info views share one computed visibility, so they show or hide together.
        if ((dirtyFlags & 0x900L) != 0) {

            this.infoImage.setVisibility(isInfoModeViewVISIBLEViewGONE);
            this.infoText.setVisibility(isInfoModeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastName, viewModelFormFieldsAarpLastNameGetValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            com.aldedex.speedpassplus.util.BindingAdaptersKt.setError(this.lastNameInputLayout, viewModelFormFieldsLastNameErrorGetValue);
        }
        if ((dirtyFlags & 0xa00L) != 0) {

            this.skipStepButton.setVisibility(showSkipButtonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zipCode, viewModelFormFieldsAarpZipCodeGetValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            com.aldedex.speedpassplus.util.BindingAdaptersKt.setError(this.zipCodeInputLayout, viewModelFormFieldsZipCodeErrorGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.aldedex.speedpassplus.ui.aarp.unknownnumber.AARPUnknownNumberViewModel viewModel = mViewModel;



        // sourceId is not checked because the only callback created is mCallback33 with id 1; with
        // no view model set, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // validateForm runs on the view model read at click time, not on the one present at
            // the last binding pass.
            viewModel.validateForm();
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener birthDateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called by the text watcher attached in the full-refresh pass after the birth-date text
        // changes; the value comes from EnrollForRewardsViewModel.getStringWIthSelection on the
        // field and goes into the view model's birth-date LiveData.
        @Override
        public void onChange() {
            // Inverse of viewModel.formFields.aarpBirthDate.getValue()
            //         is viewModel.formFields.aarpBirthDate.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsViewModel.getStringWIthSelection(birthDate);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.formFields != null
            boolean viewModelFormFieldsJavaLangObjectNull = false;
            // viewModel.formFields.aarpBirthDate != null
            boolean viewModelFormFieldsAarpBirthDateJavaLangObjectNull = false;
            // viewModel.formFields.aarpBirthDate
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFormFieldsAarpBirthDate = null;
            // viewModel.formFields
            com.aldedex.speedpassplus.ui.aarp.unknownnumber.AARPUnknownNumberFields viewModelFormFields = null;
            // viewModel
            com.aldedex.speedpassplus.ui.aarp.unknownnumber.AARPUnknownNumberViewModel viewModel = mViewModel;



            // Each link in the chain of viewModel, formFields and the LiveData is null-checked in
            // turn, so an edit made while any of them is missing is not stored anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelFormFields = viewModel.getFormFields();

                viewModelFormFieldsJavaLangObjectNull = (viewModelFormFields) != (null);
                if (viewModelFormFieldsJavaLangObjectNull) {


                    viewModelFormFieldsAarpBirthDate = viewModelFormFields.getAarpBirthDate();

                    viewModelFormFieldsAarpBirthDateJavaLangObjectNull = (viewModelFormFieldsAarpBirthDate) != (null);
                    if (viewModelFormFieldsAarpBirthDateJavaLangObjectNull) {




                        // LiveData.setValue has to run on the main thread, as the text watcher's
                        // callbacks do. The change returns through onFieldChange slot 7 as bit
                        // 0x80, and the next pass pushes the same value back into the field.
                        viewModelFormFieldsAarpBirthDate.setValue(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener firstNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back for first name; the change returns through slot 1 as bit 0x2.
        @Override
        public void onChange() {
            // Inverse of viewModel.formFields.aarpFirstName.getValue()
            //         is viewModel.formFields.aarpFirstName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsViewModel.getStringWIthSelection(firstName);
            // localize variables for thread safety
            // viewModel.formFields != null
            boolean viewModelFormFieldsJavaLangObjectNull = false;
            // viewModel.formFields.aarpFirstName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFormFieldsAarpFirstName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.formFields
            com.aldedex.speedpassplus.ui.aarp.unknownnumber.AARPUnknownNumberFields viewModelFormFields = null;
            // viewModel.formFields.aarpFirstName != null
            boolean viewModelFormFieldsAarpFirstNameJavaLangObjectNull = false;
            // viewModel
            com.aldedex.speedpassplus.ui.aarp.unknownnumber.AARPUnknownNumberViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelFormFields = viewModel.getFormFields();

                viewModelFormFieldsJavaLangObjectNull = (viewModelFormFields) != (null);
                if (viewModelFormFieldsJavaLangObjectNull) {


                    viewModelFormFieldsAarpFirstName = viewModelFormFields.getAarpFirstName();

                    viewModelFormFieldsAarpFirstNameJavaLangObjectNull = (viewModelFormFieldsAarpFirstName) != (null);
                    if (viewModelFormFieldsAarpFirstNameJavaLangObjectNull) {




                        viewModelFormFieldsAarpFirstName.setValue(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener lastNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back for last name; the change returns through slot 6 as bit 0x40.
        @Override
        public void onChange() {
            // Inverse of viewModel.formFields.aarpLastName.getValue()
            //         is viewModel.formFields.aarpLastName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsViewModel.getStringWIthSelection(lastName);
            // localize variables for thread safety
            // viewModel.formFields != null
            boolean viewModelFormFieldsJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.formFields
            com.aldedex.speedpassplus.ui.aarp.unknownnumber.AARPUnknownNumberFields viewModelFormFields = null;
            // viewModel.formFields.aarpLastName != null
            boolean viewModelFormFieldsAarpLastNameJavaLangObjectNull = false;
            // viewModel.formFields.aarpLastName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFormFieldsAarpLastName = null;
            // viewModel
            com.aldedex.speedpassplus.ui.aarp.unknownnumber.AARPUnknownNumberViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelFormFields = viewModel.getFormFields();

                viewModelFormFieldsJavaLangObjectNull = (viewModelFormFields) != (null);
                if (viewModelFormFieldsJavaLangObjectNull) {


                    viewModelFormFieldsAarpLastName = viewModelFormFields.getAarpLastName();

                    viewModelFormFieldsAarpLastNameJavaLangObjectNull = (viewModelFormFieldsAarpLastName) != (null);
                    if (viewModelFormFieldsAarpLastNameJavaLangObjectNull) {




                        viewModelFormFieldsAarpLastName.setValue(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener zipCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back for zip code; the change returns through slot 2 as bit 0x4.
        @Override
        public void onChange() {
            // Inverse of viewModel.formFields.aarpZipCode.getValue()
            //         is viewModel.formFields.aarpZipCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsViewModel.getStringWIthSelection(zipCode);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.formFields != null
            boolean viewModelFormFieldsJavaLangObjectNull = false;
            // viewModel
            com.aldedex.speedpassplus.ui.aarp.unknownnumber.AARPUnknownNumberViewModel viewModel = mViewModel;
            // viewModel.formFields.aarpZipCode
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFormFieldsAarpZipCode = null;
            // viewModel.formFields
            com.aldedex.speedpassplus.ui.aarp.unknownnumber.AARPUnknownNumberFields viewModelFormFields = null;
            // viewModel.formFields.aarpZipCode != null
            boolean viewModelFormFieldsAarpZipCodeJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelFormFields = viewModel.getFormFields();

                viewModelFormFieldsJavaLangObjectNull = (viewModelFormFields) != (null);
                if (viewModelFormFieldsJavaLangObjectNull) {


                    viewModelFormFieldsAarpZipCode = viewModelFormFields.getAarpZipCode();

                    viewModelFormFieldsAarpZipCodeJavaLangObjectNull = (viewModelFormFieldsAarpZipCode) != (null);
                    if (viewModelFormFieldsAarpZipCodeJavaLangObjectNull) {




                        viewModelFormFieldsAarpZipCode.setValue(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
}

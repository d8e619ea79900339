/*
 * Keeps the edit-payment views in step with the LiveData in the view model's
 * EditPaymentScreenFields, and sends clicks and checkbox changes back to the model. Any change ORs
 * a bit into mDirtyFlags and requests a rebind; changes come from invalidateAll, setViewModel and
 * onFieldChange. executeBindings then takes and clears the flags under the lock and re-reads only
 * the LiveData whose bits are set. It re-registers each LiveData at its local slot 0 to 6 and
 * pushes values to views through binding adapters. The checkbox is two-way: an inverse listener
 * writes its state into checkedCheckBox, and that LiveData flows back into setChecked.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.webmarketing.exxonmpl.R;

/**
 * Implements both listener interfaces so the three callback objects built in the constructor can
 * route back here with a source id.
 */
public class FragmentEditPaymentScreenBindingImpl extends FragmentEditPaymentScreenBinding implements com.aldedex.speedpassplus.generated.callback.OnClickListener.Listener, com.aldedex.speedpassplus.generated.callback.OnCheckedChangeListener.Listener {

    /**
     * No included layouts, so mapBindings resolves every view from this layout alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to fixed indexes in the array that mapBindings fills. The constructor reads
     * views back from those same indexes, for example barrier from index 24 and updateAddressRow
     * from 14.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.updateAddressRow, 14);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.updateAddressText, 15);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.blueArrow, 16);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.separator, 17);
        sViewsWithIds.put(R.id.updateExpiryDateRow, 18);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.updateExpirationDateText, 19);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.blueArrow2, 20);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.checkingSeparator, 21);
        sViewsWithIds.put(R.id.separator2, 22);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.helpText, 23);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.barrier, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Click callback with source id 3, attached to deleteCardButton; it reaches onDeleteClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    /**
     * Checked-change callback with source id 1, attached to makeCardDefaultCheckbox; it reaches
     * onCheckedChanged.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback45;
    /**
     * Click callback with source id 2, attached to helpIcon; it reaches onHelpIconClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    // listeners
    private androidx.databinding.InverseBindingListener makeCardDefaultCheckboxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the user toggles the checkbox and copies the new checked state into
        // checkedCheckBox. If the view model, its fields or the LiveData is null, the toggle is
        // dropped and nothing stores it. Storing the value triggers slot 6 (flag 0x40), so
        // executeBindings later calls setChecked with that same value.
        @Override
        public void onChange() {
            // Inverse of viewModel.editPaymentScreenFields.checkedCheckBox
            //         is viewModel.editPaymentScreenFields.checkedCheckBox.setValue((boolean) checked)
            boolean checked = makeCardDefaultCheckbox.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.aldedex.speedpassplus.ui.account.edit_payment_method.edit_payment_screen.EditPaymentMethodsViewModel viewModel = mViewModel;
            // viewModel.editPaymentScreenFields != null
            boolean viewModelEditPaymentScreenFieldsJavaLangObjectNull = false;
            // viewModel.editPaymentScreenFields
            com.aldedex.speedpassplus.ui.account.edit_payment_method.edit_payment_screen.model.EditPaymentScreenFields viewModelEditPaymentScreenFields = null;
            // viewModel.editPaymentScreenFields.checkedCheckBox
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEditPaymentScreenFieldsCheckedCheckBox = null;



            // The model is read once into a local, so the null check and the calls below use the
            // same reference.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEditPaymentScreenFields = viewModel.getEditPaymentScreenFields();

                viewModelEditPaymentScreenFieldsJavaLangObjectNull = (viewModelEditPaymentScreenFields) != (null);
                if (viewModelEditPaymentScreenFieldsJavaLangObjectNull) {


                    viewModelEditPaymentScreenFieldsCheckedCheckBox = viewModelEditPaymentScreenFields.getCheckedCheckBox();

                    if (viewModelEditPaymentScreenFieldsCheckedCheckBox != null) {
                        // LiveData.setValue must run on the main thread; the checkbox listener
                        // that calls this runs there.
                        viewModelEditPaymentScreenFieldsCheckedCheckBox.setValue((checked));
                    }
                }
            }
        }
    };
    // default constructor
    public FragmentEditPaymentScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves 25 slots, indexes 0 to 24, the highest being barrier at 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentEditPaymentScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 matches the LiveData slots 0 to 6 used by updateLiveDataRegistration and
        // onFieldChange. Views that take bound values come from indexes 0 to 13, and id-only views
        // come from the indexes in sViewsWithIds.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.Barrier) bindings[24]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (android.view.View) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (android.widget.ImageButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            );
        // mapBindings has already placed these views in the array, so the tags it used to find
        // them are cleared.
        this.cardNumber.setTag(null);
        this.cardStateIcon.setTag(null);
        this.checkingAccountImage.setTag(null);
        this.checkingAccountText.setTag(null);
        this.checkingGroup.setTag(null);
        this.defaultCardText.setTag(null);
        this.defaultGroup.setTag(null);
        this.deleteCardButton.setTag(null);
        this.helpGroup.setTag(null);
        this.helpIcon.setTag(null);
        this.imageIcon.setTag(null);
        this.makeCardDefaultCheckbox.setTag(null);
        // Slot 0 is the root ConstraintLayout; it is kept privately rather than as a public field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.updateGroup.setTag(null);
        // Links the root view to this binding, so a later bind or lookup on the same view finds
        // this instance.
        setRootTag(root);
        // listeners
        mCallback47 = new com.aldedex.speedpassplus.generated.callback.OnClickListener(this, 3);
        mCallback45 = new com.aldedex.speedpassplus.generated.callback.OnCheckedChangeListener(this, 1);
        mCallback46 = new com.aldedex.speedpassplus.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind. Before this call mDirtyFlags is all ones, and
        // invalidateAll replaces it with 0x100.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x100 is part of every mask checked in
                // executeBindings. Every value is re-read and the listeners are reattached.
                mDirtyFlags = 0x100L;
        }
        // requestRebind schedules executeBindings rather than running it immediately, so several
        // changes can share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set bit, including the all-ones starting value before the constructor
            // calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this variable id is handled, and it is routed to setViewModel. A value of the wrong
        // type throws ClassCastException on the cast. Any other id returns false so the caller
        // knows it was not applied.
        if (51 == variableId) {
            setViewModel((com.aldedex.speedpassplus.ui.account.edit_payment_method.edit_payment_screen.EditPaymentMethodsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.aldedex.speedpassplus.ui.account.edit_payment_method.edit_payment_screen.EditPaymentMethodsViewModel ViewModel) {
        // The field is written before the flag is set, so the pass triggered below reads the new
        // model. Bit 0x80 is in every read mask, so a new model re-reads every LiveData and
        // re-registers every slot.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies anything observing this binding's viewModel property, in addition to scheduling
        // the rebind.
        notifyPropertyChanged(com.aldedex.speedpassplus.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, and slot n sets bit 1<<n,
        // for example slot 4 (variation) sets 0x10. An unknown slot returns false, so the base
        // class does not rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEditPaymentScreenFieldsExpirationStatus((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEditPaymentScreenFieldsCardType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelEditPaymentScreenFieldsIsDefault((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelEditPaymentScreenFieldsCardNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelEditPaymentScreenFieldsVariation((androidx.lifecycle.MutableLiveData<com.aldedex.speedpassplus.ui.account.edit_payment_method.edit_payment_screen.model.EditPaymentScreenVariation>) object, fieldId);
            case 5 :
                return onChangeViewModelEditPaymentScreenFieldsRegistrationStatus((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelEditPaymentScreenFieldsCheckedCheckBox((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with fieldId 0. On that, the slot's bit is set and true is returned,
     * which makes the base class request a rebind; any other fieldId is ignored.
     */
    private boolean onChangeViewModelEditPaymentScreenFieldsExpirationStatus(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEditPaymentScreenFieldsExpirationStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, cardType, bit 0x2.
     */
    private boolean onChangeViewModelEditPaymentScreenFieldsCardType(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEditPaymentScreenFieldsCardType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, isDefault, bit 0x4.
     */
    private boolean onChangeViewModelEditPaymentScreenFieldsIsDefault(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEditPaymentScreenFieldsIsDefault, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, cardNumber, bit 0x8.
     */
    private boolean onChangeViewModelEditPaymentScreenFieldsCardNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEditPaymentScreenFieldsCardNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, variation, bit 0x10.
     */
    private boolean onChangeViewModelEditPaymentScreenFieldsVariation(androidx.lifecycle.MutableLiveData<com.aldedex.speedpassplus.ui.account.edit_payment_method.edit_payment_screen.model.EditPaymentScreenVariation> ViewModelEditPaymentScreenFieldsVariation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, registrationStatus, bit 0x20.
     */
    private boolean onChangeViewModelEditPaymentScreenFieldsRegistrationStatus(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEditPaymentScreenFieldsRegistrationStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, checkedCheckBox, bit 0x40.
     */
    private boolean onChangeViewModelEditPaymentScreenFieldsCheckedCheckBox(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEditPaymentScreenFieldsCheckedCheckBox, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that lands mid-pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.aldedex.speedpassplus.ui.account.edit_payment_method.edit_payment_screen.EditPaymentMethodsViewModel viewModel = mViewModel;
        java.lang.String expirationStatusValue = null;
        com.aldedex.speedpassplus.ui.account.edit_payment_method.edit_payment_screen.model.EditPaymentScreenFields viewModelEditPaymentScreenFields = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEditPaymentScreenFieldsExpirationStatus = null;
        com.aldedex.speedpassplus.ui.account.edit_payment_method.edit_payment_screen.model.EditPaymentScreenVariation viewModelEditPaymentScreenFieldsVariationValue = null;
        java.lang.String viewModelEditPaymentScreenFieldsCardNumberValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEditPaymentScreenFieldsCardType = null;
        boolean viewModelEditPaymentScreenFieldsIsDefaultValueJavaLangObjectNull = false;
        androidx.lifecycle.MutableLiveData<com.aldedex.speedpassplus.ui.account.edit_payment_method.edit_payment_screen.model.EditPaymentScreenVariation> viewModelEditPaymentScreenFieldsVariation = null;
        java.lang.String viewModelEditPaymentScreenFieldsIsDefaultValueDefaultMethodMakeDefaultMethod = null;
        java.lang.Boolean viewModelEditPaymentScreenFieldsIsDefaultValue = null;
        java.lang.String cardTypeValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEditPaymentScreenFieldsIsDefault = null;
        java.lang.String viewModelEditPaymentScreenFieldsRegistrationStatusValue = null;
        boolean viewModelEditPaymentScreenFieldsIsDefaultValueInv = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEditPaymentScreenFieldsCardNumber = null;
        java.lang.Boolean viewModelEditPaymentScreenFieldsCheckedCheckBoxGetValue = null;
        boolean viewModelEditPaymentScreenFieldsCheckedCheckBoxValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEditPaymentScreenFieldsRegistrationStatus = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEditPaymentScreenFieldsCheckedCheckBox = null;

        // 0x1ff covers flags 0 to 8, meaning every LiveData, the view model and the
        // full-invalidate bit.
        if ((dirtyFlags & 0x1ffL) != 0) {



                // With a null view model the fields stay null. Each slot is then unregistered, and
                // the views receive null text or false.
                if (viewModel != null) {
                    // read viewModel.editPaymentScreenFields
                    viewModelEditPaymentScreenFields = viewModel.getEditPaymentScreenFields();
                }


                // 0x181 is the expirationStatus bit 0x1 plus 0x80 (new model) plus 0x100
                // (invalidate all). Each later mask follows the same pattern with its own low bit.
                if ((dirtyFlags & 0x181L) != 0) {

                        if (viewModelEditPaymentScreenFields != null) {
                            // read viewModel.editPaymentScreenFields.expirationStatus
                            viewModelEditPaymentScreenFieldsExpirationStatus = viewModelEditPaymentScreenFields.getExpirationStatus();
                        }
                        // Moves the observer at slot 0 to the current LiveData, or removes it when
                        // that is null. Later changes to it then return through onFieldChange case
                        // 0.
                        updateLiveDataRegistration(0, viewModelEditPaymentScreenFieldsExpirationStatus);


                        if (viewModelEditPaymentScreenFieldsExpirationStatus != null) {
                            // read viewModel.editPaymentScreenFields.expirationStatus.getValue()
                            expirationStatusValue = viewModelEditPaymentScreenFieldsExpirationStatus.getValue();
                        }
                }
                // The cardType value feeds the delete-button text and the card image below.
                if ((dirtyFlags & 0x182L) != 0) {

                        if (viewModelEditPaymentScreenFields != null) {
                            // read viewModel.editPaymentScreenFields.cardType
                            viewModelEditPaymentScreenFieldsCardType = viewModelEditPaymentScreenFields.getCardType();
                        }
                        updateLiveDataRegistration(1, viewModelEditPaymentScreenFieldsCardType);


                        if (viewModelEditPaymentScreenFieldsCardType != null) {
                            // read viewModel.editPaymentScreenFields.cardType.getValue()
                            cardTypeValue = viewModelEditPaymentScreenFieldsCardType.getValue();
                        }
                }
                // safeUnbox turns a null isDefault into false. Example: isDefault true gives the
                // default_method string and disables the checkbox. False or null gives
                // make_default_method and leaves the checkbox enabled, so the user can make the
                // card the default.
                if ((dirtyFlags & 0x184L) != 0) {

                        if (viewModelEditPaymentScreenFields != null) {
                            // read viewModel.editPaymentScreenFields.isDefault
                            viewModelEditPaymentScreenFieldsIsDefault = viewModelEditPaymentScreenFields.isDefault();
                        }
                        updateLiveDataRegistration(2, viewModelEditPaymentScreenFieldsIsDefault);


                        if (viewModelEditPaymentScreenFieldsIsDefault != null) {
                            // read viewModel.editPaymentScreenFields.isDefault.getValue()
                            viewModelEditPaymentScreenFieldsIsDefaultValue = viewModelEditPaymentScreenFieldsIsDefault.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.editPaymentScreenFields.isDefault.getValue())
                        viewModelEditPaymentScreenFieldsIsDefaultValueJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEditPaymentScreenFieldsIsDefaultValue);
                    if((dirtyFlags & 0x184L) != 0) {
                        if(viewModelEditPaymentScreenFieldsIsDefaultValueJavaLangObjectNull) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }



                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.editPaymentScreenFields.isDefault.getValue()) ? @string/default_method : @string/make_default_method
                        viewModelEditPaymentScreenFieldsIsDefaultValueDefaultMethodMakeDefaultMethod = ((viewModelEditPaymentScreenFieldsIsDefaultValueJavaLangObjectNull) ? (defaultCardText.getResources().getString(com.aldedex.speedpassplus.R.string.default_method)) : (defaultCardText.getResources().getString(com.aldedex.speedpassplus.R.string.make_default_method)));
                        // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(viewModel.editPaymentScreenFields.isDefault.getValue()))
                        viewModelEditPaymentScreenFieldsIsDefaultValueInv = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!viewModelEditPaymentScreenFieldsIsDefaultValueJavaLangObjectNull));
                }
                // The cardNumber value goes straight to the cardNumber text view.
                if ((dirtyFlags & 0x188L) != 0) {

                        if (viewModelEditPaymentScreenFields != null) {
                            // read viewModel.editPaymentScreenFields.cardNumber
                            viewModelEditPaymentScreenFieldsCardNumber = viewModelEditPaymentScreenFields.getCardNumber();
                        }
                        updateLiveDataRegistration(3, viewModelEditPaymentScreenFieldsCardNumber);


                        if (viewModelEditPaymentScreenFieldsCardNumber != null) {
                            // read viewModel.editPaymentScreenFields.cardNumber.getValue()
                            viewModelEditPaymentScreenFieldsCardNumberValue = viewModelEditPaymentScreenFieldsCardNumber.getValue();
                        }
                }
                // The variation value decides the visibility of four views below.
                if ((dirtyFlags & 0x190L) != 0) {

                        if (viewModelEditPaymentScreenFields != null) {
                            // read viewModel.editPaymentScreenFields.variation
                            viewModelEditPaymentScreenFieldsVariation = viewModelEditPaymentScreenFields.getVariation();
                        }
                        updateLiveDataRegistration(4, viewModelEditPaymentScreenFieldsVariation);


                        if (viewModelEditPaymentScreenFieldsVariation != null) {
                            // read viewModel.editPaymentScreenFields.variation.getValue()
                            viewModelEditPaymentScreenFieldsVariationValue = viewModelEditPaymentScreenFieldsVariation.getValue();
                        }
                }
                // The registrationStatus string drives the checking image, the checking text and
                // the default group's visibility.
                if ((dirtyFlags & 0x1a0L) != 0) {

                        if (viewModelEditPaymentScreenFields != null) {
                            // read viewModel.editPaymentScreenFields.registrationStatus
                            viewModelEditPaymentScreenFieldsRegistrationStatus = viewModelEditPaymentScreenFields.getRegistrationStatus();
                        }
                        updateLiveDataRegistration(5, viewModelEditPaymentScreenFieldsRegistrationStatus);


                        if (viewModelEditPaymentScreenFieldsRegistrationStatus != null) {
                            // read viewModel.editPaymentScreenFields.registrationStatus.getValue()
                            viewModelEditPaymentScreenFieldsRegistrationStatusValue = viewModelEditPaymentScreenFieldsRegistrationStatus.getValue();
                        }
                }
                // safeUnbox makes a null checkedCheckBox read as unchecked.
                if ((dirtyFlags & 0x1c0L) != 0) {

                        if (viewModelEditPaymentScreenFields != null) {
                            // read viewModel.editPaymentScreenFields.checkedCheckBox
                            viewModelEditPaymentScreenFieldsCheckedCheckBox = viewModelEditPaymentScreenFields.getCheckedCheckBox();
                        }
                        updateLiveDataRegistration(6, viewModelEditPaymentScreenFieldsCheckedCheckBox);


                        if (viewModelEditPaymentScreenFieldsCheckedCheckBox != null) {
                            // read viewModel.editPaymentScreenFields.checkedCheckBox.getValue()
                            viewModelEditPaymentScreenFieldsCheckedCheckBoxGetValue = viewModelEditPaymentScreenFieldsCheckedCheckBox.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.editPaymentScreenFields.checkedCheckBox.getValue())
                        viewModelEditPaymentScreenFieldsCheckedCheckBoxValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEditPaymentScreenFieldsCheckedCheckBoxGetValue);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x188L) != 0) {
            // A null card number is passed through to the text adapter as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumber, viewModelEditPaymentScreenFieldsCardNumberValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // Passes the raw expirationStatus string, which may be null, to the icon adapter.
            com.aldedex.speedpassplus.ui.account.edit_payment_method.edit_payment_screen.model.BindingAdaptersKt.setExpirationStatusSourceImage(this.cardStateIcon, expirationStatusValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // One registration value drives three views, so all three are refreshed together
            // whenever bit 0x20 is set.
            com.aldedex.speedpassplus.ui.account.edit_payment_method.edit_payment_screen.model.BindingAdaptersKt.setCheckingStatusSrc(this.checkingAccountImage, viewModelEditPaymentScreenFieldsRegistrationStatusValue);
            com.aldedex.speedpassplus.ui.account.edit_payment_method.edit_payment_screen.model.BindingAdaptersKt.setCheckingStatusText(this.checkingAccountText, viewModelEditPaymentScreenFieldsRegistrationStatusValue);
            com.aldedex.speedpassplus.ui.account.edit_payment_method.edit_payment_screen.model.BindingAdaptersKt.setDefaultGroupVisibility(this.defaultGroup, viewModelEditPaymentScreenFieldsRegistrationStatusValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // One variation value drives four views. They are refreshed together on bit 0x10.
            com.aldedex.speedpassplus.ui.account.edit_payment_method.edit_payment_screen.model.BindingAdaptersKt.setCheckingGroupVisibility(this.checkingGroup, viewModelEditPaymentScreenFieldsVariationValue);
            com.aldedex.speedpassplus.ui.account.edit_payment_method.edit_payment_screen.model.BindingAdaptersKt.setDeleteVisibility(this.deleteCardButton, viewModelEditPaymentScreenFieldsVariationValue);
            com.aldedex.speedpassplus.ui.account.edit_payment_method.edit_payment_screen.model.BindingAdaptersKt.setHelpGroupVisibility(this.helpGroup, viewModelEditPaymentScreenFieldsVariationValue);
            com.aldedex.speedpassplus.ui.account.edit_payment_method.edit_payment_screen.model.BindingAdaptersKt.setUpdateGroupVisibility(this.updateGroup, viewModelEditPaymentScreenFieldsVariationValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // The text and the enabled state both come from the same unboxed isDefault, so they
            // always agree.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.defaultCardText, viewModelEditPaymentScreenFieldsIsDefaultValueDefaultMethodMakeDefaultMethod);
            this.makeCardDefaultCheckbox.setEnabled(viewModelEditPaymentScreenFieldsIsDefaultValueInv);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Listeners are attached only on the 0x100 pass. A later setViewModel does not
            // reattach them, because each callback reads mViewModel at the moment the event fires.
            this.deleteCardButton.setOnClickListener(mCallback47);
            this.helpIcon.setOnClickListener(mCallback46);
            // Passes the change callback and the inverse listener together, because a
            // CompoundButton holds only one checked-change listener. The adapter wraps both in a
            // single listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.makeCardDefaultCheckbox, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback45, (androidx.databinding.InverseBindingListener)makeCardDefaultCheckboxandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // cardType sets both the delete-button text and the card image.
            com.aldedex.speedpassplus.ui.account.edit_payment_method.edit_payment_screen.model.BindingAdaptersKt.setDeleteText(this.deleteCardButton, cardTypeValue);
            com.aldedex.speedpassplus.ui.account.edit_payment_method.edit_payment_screen.model.BindingAdaptersKt.setCardSourceImage(this.imageIcon, cardTypeValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // Writes the LiveData value back to the checkbox, completing the two-way binding.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.makeCardDefaultCheckbox, viewModelEditPaymentScreenFieldsCheckedCheckBoxValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 2 is the help icon and 3 is the delete button; any other id does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.aldedex.speedpassplus.ui.account.edit_payment_method.edit_payment_screen.EditPaymentMethodsViewModel viewModel = mViewModel;



                // With no view model the click is dropped silently.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onHelpIconClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.aldedex.speedpassplus.ui.account.edit_payment_method.edit_payment_screen.EditPaymentMethodsViewModel viewModel = mViewModel;



                // Same pattern as the help case: the model is read once, and the click is dropped
                // when it is null.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onDeleteClicked();
                }
                break;
            }
        }
    }
    /**
     * sourceId and the checked flag are ignored, and the model's onCheckedChanged takes no
     * arguments. The CompoundButtonBindingAdapter wrapper calls this callback before the inverse
     * listener, so checkedCheckBox still holds the previous value when this runs.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.aldedex.speedpassplus.ui.account.edit_payment_method.edit_payment_screen.EditPaymentMethodsViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Nothing runs when the view model is null.
            viewModel.onCheckedChanged();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.editPaymentScreenFields.expirationStatus
        flag 1 (0x2L): viewModel.editPaymentScreenFields.cardType
        flag 2 (0x4L): viewModel.editPaymentScreenFields.isDefault
        flag 3 (0x8L): viewModel.editPaymentScreenFields.cardNumber
        flag 4 (0x10L): viewModel.editPaymentScreenFields.variation
        flag 5 (0x20L): viewModel.editPaymentScreenFields.registrationStatus
        flag 6 (0x40L): viewModel.editPaymentScreenFields.checkedCheckBox
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.editPaymentScreenFields.isDefault.getValue()) ? @string/default_method : @string/make_default_method
        flag 10 (0x400L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.editPaymentScreenFields.isDefault.getValue()) ? @string/default_method : @string/make_default_method
    flag mapping end*/
}

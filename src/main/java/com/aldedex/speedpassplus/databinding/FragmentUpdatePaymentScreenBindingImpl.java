/*
 * Binds the update-payment screen's views to an UpdatePaymentScreenViewModel and its
 * CreditCardFields, in both directions. Model changes reach the binding through onFieldChange and
 * setViewModel. These set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits, reads only the values whose bits are set, and pushes them into the views.
 * Edits in the city, CVV, expiry, state and zip fields flow back through the five
 * InverseBindingListener fields into the matching CreditCardFields setters, and a save-button
 * click reaches viewModel.onSaveClicked through _internalCallbackOnClick. Flag 15 (0x8000) is the
 * only bit invalidateAll sets and is part of every mask, so it forces a full pass; only that bit
 * installs the text watchers, click listener and letters-only rule.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.webmarketing.exxonmpl.R;

/**
 * Implements the click-callback Listener so the save-button callback built in the constructor can
 * route clicks back into this object. The mutable state shared between threads is mDirtyFlags,
 * always touched under synchronized(this), and the view-model reference assigned in setViewModel.
 */
public class FragmentUpdatePaymentScreenBindingImpl extends FragmentUpdatePaymentScreenBinding implements com.aldedex.speedpassplus.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has no include slots to
     * fill.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to slots in the bindings array for views that are found by ID rather than by a
     * binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // addressContainer goes into slot 14, which the private constructor passes to the parent
        // as its first view; slot 14 is the last of the 15 slots requested in the public
        // constructor.
        sViewsWithIds.put(R.id.addressContainer, 14);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootScrollView;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    // listeners
    private androidx.databinding.InverseBindingListener cityEdiTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after each text change in cityEdiText, which the watcher installed in the flag-15
        // pass triggers. It pushes the new text into cardFields.city. If either viewModel or
        // cardFields is null, the edit is dropped and nothing is stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.cardFields.city
            //         is viewModel.cardFields.setCity((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsViewModel.getStringWIthSelection(cityEdiText);
            // localize variables for thread safety
            // viewModel
            com.aldedex.speedpassplus.ui.account.edit_payment_method.update_payment_screen.UpdatePaymentScreenViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.cardFields
            com.aldedex.speedpassplus.ui.account.edit_payment_method.update_payment_screen.model.CreditCardFields viewModelCardFields = null;
            // viewModel.cardFields != null
            boolean viewModelCardFieldsJavaLangObjectNull = false;



            // mViewModel was copied into a local first, so a setViewModel call from another thread
            // cannot swap the object between this null check and its use below.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // cardFields is fetched again on every edit rather than cached, so the text goes
                // to whichever CreditCardFields the view model holds right now.
                viewModelCardFields = viewModel.getCardFields();

                viewModelCardFieldsJavaLangObjectNull = (viewModelCardFields) != (null);
                if (viewModelCardFieldsJavaLangObjectNull) {




                    // If CreditCardFields notifies property id 8 from this setter,
                    // onChangeViewModelCardFields sets flag 12 and the next pass writes the same
                    // text back. TextViewBindingAdapter.setText skips text that has not changed,
                    // which ends that loop.
                    viewModelCardFields.setCity(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same path as the city listener, for cvvEditText into cardFields.cvv; a null viewModel or
     * cardFields drops the edit.
     */
    private androidx.databinding.InverseBindingListener cvvEditTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.cardFields.cvv
            //         is viewModel.cardFields.setCvv((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsViewModel.getStringWIthSelection(cvvEditText);
            // localize variables for thread safety
            // viewModel
            com.aldedex.speedpassplus.ui.account.edit_payment_method.update_payment_screen.UpdatePaymentScreenViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.cardFields
            com.aldedex.speedpassplus.ui.account.edit_payment_method.update_payment_screen.model.CreditCardFields viewModelCardFields = null;
            // viewModel.cardFields != null
            boolean viewModelCardFieldsJavaLangObjectNull = false;



            // The local copy of mViewModel keeps this check and the use below on the same object.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // Read fresh on each keystroke so a replaced CreditCardFields receives the value.
                viewModelCardFields = viewModel.getCardFields();

                viewModelCardFieldsJavaLangObjectNull = (viewModelCardFields) != (null);
                if (viewModelCardFieldsJavaLangObjectNull) {




                    // A notification for property id 12 from this setter would come back as flag
                    // 11 (0x800) and refresh only cvvEditText.
                    viewModelCardFields.setCvv(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same path as the city listener, for expiryDateEditText into cardFields.expiryDate; a null
     * viewModel or cardFields drops the edit.
     */
    private androidx.databinding.InverseBindingListener expiryDateEditTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.cardFields.expiryDate
            //         is viewModel.cardFields.setExpiryDate((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsViewModel.getStringWIthSelection(expiryDateEditText);
            // localize variables for thread safety
            // viewModel
            com.aldedex.speedpassplus.ui.account.edit_payment_method.update_payment_screen.UpdatePaymentScreenViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.cardFields
            com.aldedex.speedpassplus.ui.account.edit_payment_method.update_payment_screen.model.CreditCardFields viewModelCardFields = null;
            // viewModel.cardFields != null
            boolean viewModelCardFieldsJavaLangObjectNull = false;



            // The local copy of mViewModel keeps this check and the use below on the same object.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // Read fresh on each change so a replaced CreditCardFields receives the value.
                viewModelCardFields = viewModel.getCardFields();

                viewModelCardFieldsJavaLangObjectNull = (viewModelCardFields) != (null);
                if (viewModelCardFieldsJavaLangObjectNull) {




                    // A notification for property id 16 from this setter would come back as flag
                    // 10 (0x400) and refresh only expiryDateEditText.
                    viewModelCardFields.setExpiryDate(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same path as the city listener, for stateEditText into cardFields.state; a null viewModel or
     * cardFields drops the edit.
     */
    private androidx.databinding.InverseBindingListener stateEditTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.cardFields.state
            //         is viewModel.cardFields.setState((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsViewModel.getStringWIthSelection(stateEditText);
            // localize variables for thread safety
            // viewModel
            com.aldedex.speedpassplus.ui.account.edit_payment_method.update_payment_screen.UpdatePaymentScreenViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.cardFields
            com.aldedex.speedpassplus.ui.account.edit_payment_method.update_payment_screen.model.CreditCardFields viewModelCardFields = null;
            // viewModel.cardFields != null
            boolean viewModelCardFieldsJavaLangObjectNull = false;



            // The local copy of mViewModel keeps this check and the use below on the same object.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // Read fresh on each change so a replaced CreditCardFields receives the value.
                viewModelCardFields = viewModel.getCardFields();

                viewModelCardFieldsJavaLangObjectNull = (viewModelCardFields) != (null);
                if (viewModelCardFieldsJavaLangObjectNull) {




                    // A notification for property id 46 from this setter would come back as flag
                    // 13 (0x2000) and refresh only stateEditText.
                    viewModelCardFields.setState(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same path as the city listener, for zipCodeEditText into cardFields.zipCode; a null
     * viewModel or cardFields drops the edit.
     */
    private androidx.databinding.InverseBindingListener zipCodeEditTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.cardFields.zipCode
            //         is viewModel.cardFields.setZipCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsViewModel.getStringWIthSelection(zipCodeEditText);
            // localize variables for thread safety
            // viewModel
            com.aldedex.speedpassplus.ui.account.edit_payment_method.update_payment_screen.UpdatePaymentScreenViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.cardFields
            com.aldedex.speedpassplus.ui.account.edit_payment_method.update_payment_screen.model.CreditCardFields viewModelCardFields = null;
            // viewModel.cardFields != null
            boolean viewModelCardFieldsJavaLangObjectNull = false;



            // The local copy of mViewModel keeps this check and the use below on the same object.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // Read fresh on each change so a replaced CreditCardFields receives the value.
                viewModelCardFields = viewModel.getCardFields();

                viewModelCardFieldsJavaLangObjectNull = (viewModelCardFields) != (null);
                if (viewModelCardFieldsJavaLangObjectNull) {




                    // A notification for property id 53 from this setter would come back as flag
                    // 14 (0x4000) and refresh only zipCodeEditText.
                    viewModelCardFields.setZipCode(((java.lang.String) callbackArg_0));
                }
            }
        }
    };


    /**
     * mapBindings walks the inflated tree and fills a 15-slot array (indices 0 to 14). Slot 0 is
     * the root ScrollView, slots 1 to 13 are the bound views, and slot 14 is addressContainer,
     * found through sViewsWithIds.
     */
    public FragmentUpdatePaymentScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Delegates so the private constructor can cast each slot to its concrete view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentUpdatePaymentScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable slots this binding can register, matching localFieldId
        // cases 0 to 8 in onFieldChange and the updateRegistration calls in executeBindings. Each
        // later cast must match the view type at that slot in the layout, or a ClassCastException
        // follows.
        super(bindingComponent, root, 9
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.aldedex.speedpassplus.widget.CustomTextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.aldedex.speedpassplus.widget.CustomTextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.aldedex.speedpassplus.widget.CustomTextInputLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[10]
            , (com.aldedex.speedpassplus.widget.CustomTextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.aldedex.speedpassplus.widget.CustomTextInputLayout) bindings[11]
            );
        // Clears the binding tags that mapBindings used to locate these views, so each view's tag
        // is free again.
        this.cardNumber.setTag(null);
        this.cityEdiText.setTag(null);
        this.cityTextInputLayout.setTag(null);
        this.cvvEditText.setTag(null);
        this.cvvTextInputLayout.setTag(null);
        this.expiryDateEditText.setTag(null);
        this.expiryDateTextInputLayout.setTag(null);
        this.imageIcon.setTag(null);
        // The root ScrollView is not handed to the parent, so this class keeps it in its own field
        // from slot 0.
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.saveButton.setTag(null);
        this.stateEditText.setTag(null);
        this.stateTextInputLayout.setTag(null);
        this.zipCodeEditText.setTag(null);
        this.zipCodeTextInputLayout.setTag(null);
        // Ties the root view to this binding so the binding can later be retrieved from that view.
        setRootTag(root);
        // listeners
        mCallback52 = new com.aldedex.speedpassplus.generated.callback.OnClickListener(this, 1);
        // Must come last in the constructor, after all views and the callback exist, because the
        // rebind it requests reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value of mDirtyFlags with just flag 15. That is
                // enough for a full refresh, because every mask tested in executeBindings includes
                // 0x8000.
                mDirtyFlags = 0x8000L;
        }
        // Runs outside the lock; the rebind reads mDirtyFlags under its own lock later.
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
        // 51: viewModel
        if (51 == variableId) {
            setViewModel((com.aldedex.speedpassplus.ui.account.edit_payment_method.update_payment_screen.UpdatePaymentScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.aldedex.speedpassplus.ui.account.edit_payment_method.update_payment_screen.UpdatePaymentScreenViewModel ViewModel) {
        // The reference is stored before the flag is raised, so the pass that sees flag 9 reads
        // the new object.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 9 is in every refresh mask, so a new view model causes every model value and
            // focus listener to be re-read and re-set. The watchers and click listener from the
            // flag-15 pass stay as they are and still work, since they read mViewModel at event
            // time.
            mDirtyFlags |= 0x200L;
        }
        // Lets anything observing this binding's viewModel property hear of the change before the
        // rebind runs.
        notifyPropertyChanged(com.aldedex.speedpassplus.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCardFieldsZipCodeError((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelCardFieldsCvvMaxLength((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelCardFieldsCardNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCardFieldsStateError((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelCardFields((com.aldedex.speedpassplus.ui.account.edit_payment_method.update_payment_screen.model.CreditCardFields) object, fieldId);
            case 5 :
                return onChangeViewModelCardFieldsCardType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelCardFieldsCvvError((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelCardFieldsCityError((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelCardFieldsExpiryDateError((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCardFieldsZipCodeError(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCardFieldsZipCodeError, int fieldId) {
        // fieldId 0 is BR._all, the whole-value notification an ObservableField sends from set();
        // any other property id is ignored. The same rule holds for the single-flag handlers
        // below. Here flag 0 (0x1) refreshes the zip layout's error through mask 0x8211.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardFieldsCvvMaxLength(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCardFieldsCvvMaxLength, int fieldId) {
        // Flag 1 (0x2) re-reads cvvMaxLength and re-applies the CVV max length through mask
        // 0x8212.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardFieldsCardNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelCardFieldsCardNumber, int fieldId) {
        // Flag 2 (0x4) re-reads cardNumber and resets the cardNumber text through mask 0x8214.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardFieldsStateError(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCardFieldsStateError, int fieldId) {
        // Flag 3 (0x8) refreshes the state layout's error through mask 0x8218.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardFields(com.aldedex.speedpassplus.ui.account.edit_payment_method.update_payment_screen.model.CreditCardFields ViewModelCardFields, int fieldId) {
        // A whole-object change raises flag 4 (0x10). Every mask that reads through cardFields
        // contains 0x10 (for example 0x8211 and 0x8a10), so all card values are re-read. The
        // specific ids below are narrower. Example: id 8 (city) sets 0x1000, which only mask
        // 0x9210 contains, so only cityEdiText's text is re-read and re-set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 16) {
            // expiryDate
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 12) {
            // cvv
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 8) {
            // city
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 46) {
            // state
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 53) {
            // zipCode
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardFieldsCardType(androidx.databinding.ObservableField<java.lang.String> ViewModelCardFieldsCardType, int fieldId) {
        // Flag 5 (0x20) re-reads cardType and redraws imageIcon through mask 0x8230.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardFieldsCvvError(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCardFieldsCvvError, int fieldId) {
        // Flag 6 (0x40) refreshes the CVV layout's error through mask 0x8250.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardFieldsCityError(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCardFieldsCityError, int fieldId) {
        // Flag 7 (0x80) refreshes the city layout's error through mask 0x8290.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardFieldsExpiryDateError(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCardFieldsExpiryDateError, int fieldId) {
        // Flag 8 (0x100) refreshes the expiry layout's error through mask 0x8310.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs in two phases. First it reads from the model only the values whose masks overlap
        // the pending flags. Then it writes those same values into the views under the same masks.
        // Every local starts as null or 0, so a null viewModel or cardFields pushes null or 0 into
        // the views rather than skipping them.
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared in one locked step. A change that arrives during
            // this pass sets new bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnFocusChangeListener viewModelZipCodeFocusChangeListener = null;
        android.view.View.OnFocusChangeListener viewModelOnExpiryDateFocusChanged = null;
        android.view.View.OnFocusChangeListener viewModelCityFocusChangeListener = null;
        android.view.View.OnFocusChangeListener viewModelCVVFocusChangeListener = null;
        // A local snapshot, so the whole pass uses one view-model object even if setViewModel runs
        // meanwhile.
        com.aldedex.speedpassplus.ui.account.edit_payment_method.update_payment_screen.UpdatePaymentScreenViewModel viewModel = mViewModel;
        com.aldedex.speedpassplus.ui.account.edit_payment_method.update_payment_screen.model.CreditCardFields viewModelCardFields = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCardFieldsZipCodeError = null;
        java.lang.Integer viewModelCardFieldsZipCodeErrorGetValue = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCardFieldsCvvMaxLength = null;
        java.lang.Integer viewModelCardFieldsCvvMaxLengthGetValue = null;
        int viewModelCardFieldsCvvMaxLengthGetValue_unbox = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelCardFieldsCardNumber = null;
        java.lang.String viewModelCardFieldsCardNumberGetValue = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCardFieldsStateError = null;
        java.lang.Integer viewModelCardFieldsStateErrorGetValue = null;
        java.lang.String viewModelCardFieldsCvv = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCardFieldsCardType = null;
        java.lang.String viewModelCardFieldsCardTypeGetValue = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCardFieldsCvvError = null;
        java.lang.Integer viewModelCardFieldsCvvErrorGetValue = null;
        java.lang.String viewModelCardFieldsZipCode = null;
        java.lang.String viewModelCardFieldsState = null;
        java.lang.String viewModelCardFieldsCity = null;
        java.lang.String viewModelCardFieldsExpiryDate = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCardFieldsCityError = null;
        java.lang.Integer viewModelCardFieldsCityErrorGetValue = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCardFieldsExpiryDateError = null;
        java.lang.Integer viewModelCardFieldsExpiryDateErrorGetValue = null;

        // 0xffff covers flags 0 to 15, i.e. every flag in the mapping, so this only skips the read
        // phase when nothing is dirty.
        if ((dirtyFlags & 0xffffL) != 0) {


            // Focus listeners depend only on the view model itself, so they are read on flag 9 or
            // a full pass and never on card-field changes.
            if ((dirtyFlags & 0x8200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.zipCodeFocusChangeListener
                        viewModelZipCodeFocusChangeListener = viewModel.getZipCodeFocusChangeListener();
                        // read viewModel.onExpiryDateFocusChanged
                        viewModelOnExpiryDateFocusChanged = viewModel.getOnExpiryDateFocusChanged();
                        // read viewModel.cityFocusChangeListener
                        viewModelCityFocusChangeListener = viewModel.getCityFocusChangeListener();
                        // read viewModel.CVVFocusChangeListener
                        viewModelCVVFocusChangeListener = viewModel.getCVVFocusChangeListener();
                    }
            }

                // cardFields is read whenever any flag is set, because every value below hangs off
                // it.
                if (viewModel != null) {
                    // read viewModel.cardFields
                    viewModelCardFields = viewModel.getCardFields();
                }
                // Re-registering slot 4 on each pass keeps the property listener on whatever
                // object cardFields currently returns. Replacing that object therefore moves the
                // listener to the new one.
                updateRegistration(4, viewModelCardFields);

            // Example: zipCodeError.set(...) sets 0x1. 0x1 & 0x8211 is non-zero, so the field is
            // re-registered at slot 0, its value read, and later passed to setError on
            // zipCodeTextInputLayout.
            if ((dirtyFlags & 0x8211L) != 0) {

                        if (viewModelCardFields != null) {
                            // read viewModel.cardFields.zipCodeError
                            viewModelCardFieldsZipCodeError = viewModelCardFields.getZipCodeError();
                        }
                        // Registration happens even when the field is null, so slot 0 always
                        // tracks the current ObservableField instance.
                        updateRegistration(0, viewModelCardFieldsZipCodeError);


                        if (viewModelCardFieldsZipCodeError != null) {
                            // read viewModel.cardFields.zipCodeError.get()
                            viewModelCardFieldsZipCodeErrorGetValue = viewModelCardFieldsZipCodeError.get();
                        }
            }
            // Mask 0x8212 means flag 1, 4, 9 or 15.
            if ((dirtyFlags & 0x8212L) != 0) {

                        if (viewModelCardFields != null) {
                            // read viewModel.cardFields.cvvMaxLength
                            viewModelCardFieldsCvvMaxLength = viewModelCardFields.getCvvMaxLength();
                        }
                        updateRegistration(1, viewModelCardFieldsCvvMaxLength);


                        if (viewModelCardFieldsCvvMaxLength != null) {
                            // read viewModel.cardFields.cvvMaxLength.get()
                            viewModelCardFieldsCvvMaxLengthGetValue = viewModelCardFieldsCvvMaxLength.get();
                        }
                    // read safeUnbox(viewModel.cardFields.cvvMaxLength.get())
                    viewModelCardFieldsCvvMaxLengthGetValue_unbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCardFieldsCvvMaxLengthGetValue);
            }
            // Mask 0x8214 means flag 2, 4, 9 or 15; the value is re-registered at slot 2 so later
            // set() calls on cardNumber come back as flag 2.
            if ((dirtyFlags & 0x8214L) != 0) {

                        if (viewModelCardFields != null) {
                            // read viewModel.cardFields.cardNumber
                            viewModelCardFieldsCardNumber = viewModelCardFields.getCardNumber();
                        }
                        updateRegistration(2, viewModelCardFieldsCardNumber);


                        if (viewModelCardFieldsCardNumber != null) {
                            // read viewModel.cardFields.cardNumber.get()
                            viewModelCardFieldsCardNumberGetValue = viewModelCardFieldsCardNumber.get();
                        }
            }
            // Mask 0x8218 means flag 3, 4, 9 or 15.
            if ((dirtyFlags & 0x8218L) != 0) {

                        if (viewModelCardFields != null) {
                            // read viewModel.cardFields.stateError
                            viewModelCardFieldsStateError = viewModelCardFields.getStateError();
                        }
                        updateRegistration(3, viewModelCardFieldsStateError);


                        if (viewModelCardFieldsStateError != null) {
                            // read viewModel.cardFields.stateError.get()
                            viewModelCardFieldsStateErrorGetValue = viewModelCardFieldsStateError.get();
                        }
            }
            // cvv is a plain getter, not an ObservableField, so nothing is registered for it. Its
            // changes arrive only as cardFields property id 12 (flag 11, 0x800), which together
            // with 0x10, 0x200 and 0x8000 makes mask 0x8a10.
            if ((dirtyFlags & 0x8a10L) != 0) {

                        if (viewModelCardFields != null) {
                            // read viewModel.cardFields.cvv
                            viewModelCardFieldsCvv = viewModelCardFields.getCvv();
                        }
            }
            // Mask 0x8230 means flag 5, 4, 9 or 15.
            if ((dirtyFlags & 0x8230L) != 0) {

                        if (viewModelCardFields != null) {
                            // read viewModel.cardFields.cardType
                            viewModelCardFieldsCardType = viewModelCardFields.getCardType();
                        }
                        updateRegistration(5, viewModelCardFieldsCardType);


                        if (viewModelCardFieldsCardType != null) {
                            // read viewModel.cardFields.cardType.get()
                            viewModelCardFieldsCardTypeGetValue = viewModelCardFieldsCardType.get();
                        }
            }
            // Mask 0x8250 means flag 6, 4, 9 or 15.
            if ((dirtyFlags & 0x8250L) != 0) {

                        if (viewModelCardFields != null) {
                            // read viewModel.cardFields.cvvError
                            viewModelCardFieldsCvvError = viewModelCardFields.getCvvError();
                        }
                        updateRegistration(6, viewModelCardFieldsCvvError);


                        if (viewModelCardFieldsCvvError != null) {
                            // read viewModel.cardFields.cvvError.get()
                            viewModelCardFieldsCvvErrorGetValue = viewModelCardFieldsCvvError.get();
                        }
            }
            // Plain getter like cvv; flag 14 (0x4000) from property id 53 selects it through mask
            // 0xc210.
            if ((dirtyFlags & 0xc210L) != 0) {

                        if (viewModelCardFields != null) {
                            // read viewModel.cardFields.zipCode
                            viewModelCardFieldsZipCode = viewModelCardFields.getZipCode();
                        }
            }
            // Plain getter; flag 13 (0x2000) from property id 46 selects it through mask 0xa210.
            if ((dirtyFlags & 0xa210L) != 0) {

                        if (viewModelCardFields != null) {
                            // read viewModel.cardFields.state
                            viewModelCardFieldsState = viewModelCardFields.getState();
                        }
            }
            // Plain getter; flag 12 (0x1000) from property id 8 selects it through mask 0x9210.
            if ((dirtyFlags & 0x9210L) != 0) {

                        if (viewModelCardFields != null) {
                            // read viewModel.cardFields.city
                            viewModelCardFieldsCity = viewModelCardFields.getCity();
                        }
            }
            // Plain getter; flag 10 (0x400) from property id 16 selects it through mask 0x8610.
            if ((dirtyFlags & 0x8610L) != 0) {

                        if (viewModelCardFields != null) {
                            // read viewModel.cardFields.expiryDate
                            viewModelCardFieldsExpiryDate = viewModelCardFields.getExpiryDate();
                        }
            }
            // Mask 0x8290 means flag 7, 4, 9 or 15.
            if ((dirtyFlags & 0x8290L) != 0) {

                        if (viewModelCardFields != null) {
                            // read viewModel.cardFields.cityError
                            viewModelCardFieldsCityError = viewModelCardFields.getCityError();
                        }
                        updateRegistration(7, viewModelCardFieldsCityError);


                        if (viewModelCardFieldsCityError != null) {
                            // read viewModel.cardFields.cityError.get()
                            viewModelCardFieldsCityErrorGetValue = viewModelCardFieldsCityError.get();
                        }
            }
            // Mask 0x8310 means flag 8, 4, 9 or 15.
            if ((dirtyFlags & 0x8310L) != 0) {

                        if (viewModelCardFields != null) {
                            // read viewModel.cardFields.expiryDateError
                            viewModelCardFieldsExpiryDateError = viewModelCardFields.getExpiryDateError();
                        }
                        updateRegistration(8, viewModelCardFieldsExpiryDateError);


                        if (viewModelCardFieldsExpiryDateError != null) {
                            // read viewModel.cardFields.expiryDateError.get()
                            viewModelCardFieldsExpiryDateErrorGetValue = viewModelCardFieldsExpiryDateError.get();
                        }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8214L) != 0) {

            // Each write below reuses the exact mask of its read above, so a view is only touched
            // when its value was freshly read in this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumber, viewModelCardFieldsCardNumberGetValue);
        }
        if ((dirtyFlags & 0x9210L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityEdiText, viewModelCardFieldsCity);
        }
        if ((dirtyFlags & 0x8200L) != 0) {

            // All four focus listeners are rebound together whenever the view model changes; with
            // a null viewModel they are passed as null.
            com.aldedex.speedpassplus.ui.login.changepassword.ChangePasswordViewModel.bindFocusChange(this.cityEdiText, viewModelCityFocusChangeListener);
            com.aldedex.speedpassplus.ui.login.changepassword.ChangePasswordViewModel.bindFocusChange(this.cvvEditText, viewModelCVVFocusChangeListener);
            com.aldedex.speedpassplus.ui.login.changepassword.ChangePasswordViewModel.bindFocusChange(this.expiryDateEditText, viewModelOnExpiryDateFocusChanged);
            com.aldedex.speedpassplus.ui.login.changepassword.ChangePasswordViewModel.bindFocusChange(this.zipCodeEditText, viewModelZipCodeFocusChangeListener);
        }
        if ((dirtyFlags & 0x8000L) != 0) {

            // This block runs only on flag 15, i.e. after invalidateAll, so the watchers and click
            // listener are installed once. Each watcher carries only the InverseBindingListener,
            // which feeds edits back to the model.
            com.aldedex.speedpassplus.util.BindingAdaptersKt.setLettersOnly(this.cityEdiText, true);
            // From here on, every text change in cityEdiText, including one made by setText in
            // this method, calls cityEdiTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cityEdiText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cityEdiTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cvvEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cvvEditTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.expiryDateEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, expiryDateEditTextAttrChanged);
            // Clicks go to mCallback52, which calls _internalCallbackOnClick with source id 1.
            this.saveButton.setOnClickListener(mCallback52);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.stateEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, stateEditTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.zipCodeEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, zipCodeEditTextAttrChanged);
        }
        if ((dirtyFlags & 0x8290L) != 0) {

            // The error is passed as a nullable Integer; what null or a given value shows is
            // decided inside setError.
            com.aldedex.speedpassplus.util.BindingAdaptersKt.setError(this.cityTextInputLayout, viewModelCardFieldsCityErrorGetValue);
        }
        if ((dirtyFlags & 0x8a10L) != 0) {

            // Set before the max length below in the same pass; both use the CVV field values read
            // above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cvvEditText, viewModelCardFieldsCvv);
        }
        if ((dirtyFlags & 0x8212L) != 0) {

            // Example: cvvMaxLength holding 4 unboxes to 4 and limits the field to four
            // characters; if nothing was read, the limit is 0.
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.cvvEditText, (viewModelCardFieldsCvvMaxLengthGetValue_unbox));
        }
        if ((dirtyFlags & 0x8250L) != 0) {

            com.aldedex.speedpassplus.util.BindingAdaptersKt.setError(this.cvvTextInputLayout, viewModelCardFieldsCvvErrorGetValue);
        }
        if ((dirtyFlags & 0x8610L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expiryDateEditText, viewModelCardFieldsExpiryDate);
        }
        if ((dirtyFlags & 0x8310L) != 0) {

            com.aldedex.speedpassplus.util.BindingAdaptersKt.setError(this.expiryDateTextInputLayout, viewModelCardFieldsExpiryDateErrorGetValue);
        }
        if ((dirtyFlags & 0x8230L) != 0) {

            // The card-type string, possibly null, selects the image shown in imageIcon through
            // setCardSourceImage.
            com.aldedex.speedpassplus.ui.account.edit_payment_method.edit_payment_screen.model.BindingAdaptersKt.setCardSourceImage(this.imageIcon, viewModelCardFieldsCardTypeGetValue);
        }
        if ((dirtyFlags & 0xa210L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stateEditText, viewModelCardFieldsState);
        }
        if ((dirtyFlags & 0x8218L) != 0) {

            com.aldedex.speedpassplus.util.BindingAdaptersKt.setError(this.stateTextInputLayout, viewModelCardFieldsStateErrorGetValue);
        }
        if ((dirtyFlags & 0xc210L) != 0) {

            // stateEditText and zipCodeEditText get their text here but no focus listener of their
            // own except zip, which was bound above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zipCodeEditText, viewModelCardFieldsZipCode);
        }
        if ((dirtyFlags & 0x8211L) != 0) {

            // zipCodeError reaches the layout here, after the zip text above, closing the write
            // phase for all fifteen flags.
            com.aldedex.speedpassplus.util.BindingAdaptersKt.setError(this.zipCodeTextInputLayout, viewModelCardFieldsZipCodeErrorGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.aldedex.speedpassplus.ui.account.edit_payment_method.update_payment_screen.UpdatePaymentScreenViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Uses a local copy of mViewModel so the check and the call see the same object. A click
        // with no view model set does nothing. sourceId is not checked because source id 1 is the
        // only callback this binding creates.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Only the click is forwarded; the clicked view passed in callbackArg_0 is not used.
            viewModel.onSaveClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardFields.zipCodeError
        flag 1 (0x2L): cardFields.cvvMaxLength
        flag 2 (0x4L): cardFields.cardNumber
        flag 3 (0x8L): cardFields.stateError
        flag 4 (0x10L): cardFields
        flag 5 (0x20L): cardFields.cardType
        flag 6 (0x40L): cardFields.cvvError
        flag 7 (0x80L): cardFields.cityError
        flag 8 (0x100L): cardFields.expiryDateError
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): cardFields.expiryDate
        flag 11 (0x800L): cardFields.cvv
        flag 12 (0x1000L): cardFields.city
        flag 13 (0x2000L): cardFields.state
        flag 14 (0x4000L): cardFields.zipCode
        flag 15 (0x8000L): null
    flag mapping end*/
}

/*
 * Keeps the add-credit-card form and its view model's fields object in step in both directions. In
 * executeBindings, text and error values flow from the fields object into six inputs and their
 * layouts, while six inverse listeners copy typed text back into the same fields object. A shared
 * mDirtyFlags bitmask tells executeBindings which views to refresh; the change handlers and
 * setViewModel write it under the instance lock. The constructor's invalidateAll sets the bit that
 * also attaches the listeners and the save click handler, and a save tap ends in the view model's
 * onSaveClick.
 */
package com.aldedex.speedpassplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import inputlayout.InputLayoutBindingAdapters;

import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model.CreditCardFields;
import com.aldedex.speedpassplus.widget.CustomTextInputLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;

import cardlogo.CardLogoState;

import billingaddress.BillingAddressState;

import textfields.TextFieldReader;

import com.aldedex.speedpassplus.ui.payment_method.add_credit_card.AddCreditCardViewModel;
import addcreditcard.PaymentMethodState;

import androidx.databinding.adapters.TextViewBindingAdapter;
import inputstate.ValueBindingAdapters;

import cardinput.CardExpirationState;
import cardinput.CardSecurityState;

import com.aldedex.speedpassplus.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the click callback built for the save button arrives in
 * _internalCallbackOnClick.
 */
public class FragmentAddCreditCardModalBindingImpl extends FragmentAddCreditCardModalBinding implements OnClickListener.Listener {

    /**
     * Maps the layout ids of views that carry no binding expressions to bindings-array slots 14 to
     * 18, after the tagged slots 0 to 13.
     */
    public static final SparseIntArray viewIndexes;
    /**
     * Built once in the constructor with this binding and source id 1, and attached to the save
     * button on the full rebind; the id is not checked when the click arrives.
     */
    public final OnClickListener clickListener;
    /**
     * Reads the card number text back into the fields object. If the view model or its fields
     * object is null, the typed text is not stored anywhere. The other five watchers follow the
     * same pattern, each with its own input and setter.
     */
    public InverseBindingListener cardNumberWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {

            String numberString = TextFieldReader.readText(cardNumberInput);
            AddCreditCardViewModel viewModel = FragmentAddCreditCardModalBindingImpl.this.viewModel;
            if(viewModel != null) {
                CreditCardFields fields = viewModel.getFields();
                if (fields != null) {
                    fields.setCardNumber(numberString);
                }
            }
        }
    };

    /**
     * Copies the expiration date text into the fields object; it is attached after
     * setUpExpirationDateInput has run on the same input.
     */
    public InverseBindingListener expiryWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String expString = TextFieldReader.readText(expirationDateInput);
            AddCreditCardViewModel viewModel = FragmentAddCreditCardModalBindingImpl.this.viewModel;
            if(viewModel != null) {
                CreditCardFields fields = viewModel.getFields();
                if (fields != null) {
                    fields.setExpirationDate(expString);
                }
            }
        }
    };

    /**
     * Copies the security code text into the fields object, or drops it when no view model or
     * fields object is set.
     */
    public InverseBindingListener securityCodeWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String cvv = TextFieldReader.readText(securityCodeInput);
            AddCreditCardViewModel viewModel = FragmentAddCreditCardModalBindingImpl.this.viewModel;
            if(viewModel != null) {
                CreditCardFields fields = viewModel.getFields();
                if (fields != null) {
                    fields.setSecurityCode(cvv);
                }
            }
        }
    };
    /**
     * Copies the zip code text into the fields object under the same two null checks.
     */
    public InverseBindingListener zipWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String zipString = TextFieldReader.readText(zipCodeInput);
            AddCreditCardViewModel viewModel = FragmentAddCreditCardModalBindingImpl.this.viewModel;
            if(viewModel != null) {
                CreditCardFields fields = viewModel.getFields();
                if (fields != null) {
                    fields.setZipCode(zipString);
                }
            }
        }
    };
    /**
     * Reads the dropdown's current text, not a selection index, and stores it through setState.
     */
    public InverseBindingListener stateWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String stateString = TextFieldReader.readText(stateDropdown);
            AddCreditCardViewModel viewModel = FragmentAddCreditCardModalBindingImpl.this.viewModel;
            if(viewModel != null) {
                CreditCardFields fields = viewModel.getFields();
                if (fields != null) {
                    fields.setState(stateString);
                }
            }
        }
    };
    /**
     * Copies the name text into the fields object; the view model is read at change time, so the
     * text goes to whichever view model is set when typing happens.
     */
    public InverseBindingListener nameWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String nameString = TextFieldReader.readText(nameInput);
            AddCreditCardViewModel viewModel = FragmentAddCreditCardModalBindingImpl.this.viewModel;
            if(viewModel != null) {
                CreditCardFields fields = viewModel.getFields();
                if (fields != null) {
                    fields.setName(nameString);
                }
            }
        }
    };

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.scroll_container, 14);
        viewIndexes.put(R.id.fields_container, 15);
        viewIndexes.put(R.id.title, 16);
        viewIndexes.put(R.id.iconCamera, 17);
        viewIndexes.put(R.id.container_save_button, 18);
    }

    /**
     * Bit layout: 0x1 name error, 0x2 state error, 0x4 any change on the fields object, 0x8
     * security code error, 0x10 card number error, 0x20 expiration error, 0x40 zip error, 0x80
     * view model replaced, 0x100 to 0x2000 single field texts, 0x4000 full rebind. The -1 start
     * value is overwritten by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    public FragmentAddCreditCardModalBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Finds all 19 views in one pass over the hierarchy: tagged views fill slots 0 to 13 and
        // the ids in viewIndexes fill slots 14 to 18.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, viewIndexes));
    }

    private FragmentAddCreditCardModalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the superclass constructor's parameter order. Slot 17 is the only
        // viewIndexes view kept as a field; slots 14, 15, 16 and 18 are located but not stored.
        super(bindingComponent, root
                , (TextInputEditText) bindings[2]
                , (CustomTextInputLayout) bindings[1]
                , (TextInputEditText) bindings[8]
                , (CustomTextInputLayout) bindings[7]
                , (TextInputEditText) bindings[6]
                , (CustomTextInputLayout) bindings[5]
                , (TextInputEditText) bindings[4]
                , (CustomTextInputLayout) bindings[3]
                , (ImageButton) bindings[17]
                , (MaterialButton) bindings[13]
                , (MaterialAutoCompleteTextView) bindings[10]
                , (CustomTextInputLayout) bindings[9]
                , (TextInputEditText) bindings[12]
                , (CustomTextInputLayout) bindings[11]);
        // The tags only served mapBindings in finding these views; clearing them leaves each
        // view's tag free.
        this.cardNumberInput.setTag(null);
        this.cardNumberLayout.setTag(null);
        this.expirationDateInput.setTag(null);
        this.expirationDateLayout.setTag(null);
        this.securityCodeInput.setTag(null);
        this.securityCodeLayout.setTag(null);
        this.zipCodeInput.setTag(null);
        this.zipCodeLayout.setTag(null);
        RelativeLayout mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        this.saveButton.setTag(null);
        this.stateDropdown.setTag(null);
        this.stateLayout.setTag(null);
        this.nameInput.setTag(null);
        this.nameLayout.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        this.clickListener = new OnClickListener(this, 1);
        // Sets exactly the full-rebind bit, replacing the -1 start value, so the first
        // executeBindings refreshes every view and attaches all listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (com.aldedex.speedpassplus.BR.viewModel == variableId) {
            setViewModel((AddCreditCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelFieldsNameError((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelFieldsStateError((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelFields((CreditCardFields) object, fieldId);
            case 3:
                return onChangeViewModelFieldsSecurityCodeError((ObservableField) object, fieldId);
            case 4:
                return onChangeViewModelFieldsCardNumberError((ObservableField) object, fieldId);
            case 5:
                return onChangeViewModelFieldsExpirationDateError((ObservableField) object, fieldId);
            case 6:
                return onChangeViewModelFieldsZipCodeError((ObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * An error observable marks its bit only for property id 0; any other id is ignored and
     * returns false. The other error handlers below share this shape, each with its own bit.
     */
    private boolean onChangeViewModelFieldsNameError(ObservableField viewModelFieldsNameError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFieldsStateError(ObservableField viewModelFieldsStateError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    // Each property id of the fields object marks the dirty bit of the text it feeds
    private boolean onChangeViewModelFields(CreditCardFields viewModelFields, int fieldId) {
        // Property id 0 marks 0x4, which every field text and error mask includes, so the whole
        // form refreshes from the fields object. Each other id marks one bit: 7 to 0x100 card
        // number, 18 to 0x200 zip, 15 to 0x400 security code, 10 to 0x800 expiration, 41 to 0x1000
        // state, 48 to 0x2000 name.
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // Ids not listed mark nothing and return false.
        return false;
    }
    private boolean onChangeViewModelFieldsSecurityCodeError(ObservableField viewModelFieldsSecurityCodeError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFieldsCardNumberError(ObservableField viewModelFieldsCardNumberError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFieldsExpirationDateError(ObservableField viewModelFieldsExpirationDateError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFieldsZipCodeError(ObservableField viewModelFieldsZipCodeError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(AddCreditCardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(46);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Takes and clears the flags under the lock, so a change that arrives while views are
        // being set marks fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        String viewModelFieldsCardNumberGetValue = null;
        CardLogoState viewModelCardLogoState = null;
        CardExpirationState viewModelCardExpirationState = null;
        String viewModelFieldsSecurityCodeGetValue = null;
        AddCreditCardViewModel viewModel = this.viewModel;
        Integer viewModelFieldsSecurityCodeErrorGetValue = null;
        CreditCardFields viewModelFields = null;
        String viewModelFieldsNameGetValue = null;
        PaymentMethodState viewModelPaymentMethodState = null;
        String viewModelFieldsStateGetValue = null;
        CardSecurityState viewModelCardSecurityState = null;
        String viewModelFieldsExpirationDateGetValue = null;
        Integer viewModelFieldsExpirationDateErrorGetValue = null;
        Integer viewModelFieldsStateErrorGetValue = null;
        String viewModelFieldsZipCodeGetValue = null;
        Integer viewModelFieldsZipCodeErrorGetValue = null;
        BillingAddressState viewModelBillingAddressState = null;
        Integer viewModelFieldsNameErrorGetValue = null;
        Integer viewModelFieldsCardNumberErrorGetValue = null;

        // 0x7fff is the union of all 15 bits. With no bit set, every local stays null and every
        // guarded view update below is skipped as well.
        if ((dirtyFlags & 0x7fffL) != 0) {
            // The five state objects are read only when the view model changed (0x80) or on a full
            // rebind (0x4000).
            if ((dirtyFlags & 0x4080L) != 0 && viewModel != null) {
                viewModelBillingAddressState = viewModel.billingAddressState;
                viewModelCardExpirationState = viewModel.cardExpirationState;
                viewModelPaymentMethodState = viewModel.paymentMethodState;
                viewModelCardSecurityState = viewModel.cardSecurityState;
                viewModelCardLogoState = viewModel.cardLogoState;
            }

            // The fields object is fetched on every pass, whatever bit is set, so slot 2 tracks
            // the current view model's fields.
            if (viewModel != null) {
                viewModelFields = viewModel.getFields();
            }
            // Re-registering slot 2 here lets changes on a replaced fields object reach
            // onChangeViewModelFields.
            updateRegistration(2, viewModelFields);

            // Mask 0x4085 fires for the name error's own bit, any fields change, a new view model
            // or a full rebind; the other error blocks use the same three shared bits plus their
            // own. When fields or the error observable is null, the value stays null and is still
            // passed to setError.
            if ((dirtyFlags & 0x4085L) != 0) {
                ObservableField viewModelFieldsNameError = null;
                if (viewModelFields != null) {
                    viewModelFieldsNameError = viewModelFields.getNameError();
                }
                updateRegistration(0, viewModelFieldsNameError);
                if (viewModelFieldsNameError != null) {
                    viewModelFieldsNameErrorGetValue = (Integer) viewModelFieldsNameError.get();
                }
            }
            // Text masks combine 0x4, 0x80 and 0x4000 with one field bit, here 0x100; a null
            // fields object leaves the text null.
            if ((dirtyFlags & 0x4184L) != 0 && viewModelFields != null) {
                viewModelFieldsCardNumberGetValue = viewModelFields.getCardNumber();
            }
            if ((dirtyFlags & 0x4086L) != 0) {
                ObservableField viewModelFieldsStateError = null;
                if (viewModelFields != null) {
                    viewModelFieldsStateError = viewModelFields.getStateError();
                }
                updateRegistration(1, viewModelFieldsStateError);
                if (viewModelFieldsStateError != null) {
                    viewModelFieldsStateErrorGetValue = (Integer) viewModelFieldsStateError.get();
                }
            }
            if ((dirtyFlags & 0x4484L) != 0 && viewModelFields != null) {
                viewModelFieldsSecurityCodeGetValue = viewModelFields.getSecurityCode();
            }
            if ((dirtyFlags & 0x408cL) != 0) {
                ObservableField viewModelFieldsSecurityCodeError = null;
                if (viewModelFields != null) {
                    viewModelFieldsSecurityCodeError = viewModelFields.getSecurityCodeError();
                }
                updateRegistration(3, viewModelFieldsSecurityCodeError);
                if (viewModelFieldsSecurityCodeError != null) {
                    viewModelFieldsSecurityCodeErrorGetValue = (Integer) viewModelFieldsSecurityCodeError.get();
                }
            }
            if ((dirtyFlags & 0x6084L) != 0 && viewModelFields != null) {
                viewModelFieldsNameGetValue = viewModelFields.getName();
            }
            if ((dirtyFlags & 0x4094L) != 0) {
                ObservableField viewModelFieldsCardNumberError = null;
                if (viewModelFields != null) {
                    viewModelFieldsCardNumberError = viewModelFields.getCardNumberError();
                }
                updateRegistration(4, viewModelFieldsCardNumberError);
                if (viewModelFieldsCardNumberError != null) {
                    viewModelFieldsCardNumberErrorGetValue = (Integer) viewModelFieldsCardNumberError.get();
                }
            }
            if ((dirtyFlags & 0x5084L) != 0 && viewModelFields != null) {
                viewModelFieldsStateGetValue = viewModelFields.getState();
            }
            if ((dirtyFlags & 0x4884L) != 0 && viewModelFields != null) {
                viewModelFieldsExpirationDateGetValue = viewModelFields.getExpirationDate();
            }
            if ((dirtyFlags & 0x4284L) != 0 && viewModelFields != null) {
                viewModelFieldsZipCodeGetValue = viewModelFields.getZipCode();
            }
            if ((dirtyFlags & 0x40a4L) != 0) {
                ObservableField viewModelFieldsExpirationDateError = null;
                if (viewModelFields != null) {
                    viewModelFieldsExpirationDateError = viewModelFields.getExpirationDateError();
                }
                updateRegistration(5, viewModelFieldsExpirationDateError);
                if (viewModelFieldsExpirationDateError != null) {
                    viewModelFieldsExpirationDateErrorGetValue = (Integer) viewModelFieldsExpirationDateError.get();
                }
            }
            if ((dirtyFlags & 0x40c4L) != 0) {
                ObservableField viewModelFieldsZipCodeError = null;
                if (viewModelFields != null) {
                    viewModelFieldsZipCodeError = viewModelFields.getZipCodeError();
                }
                updateRegistration(6, viewModelFieldsZipCodeError);
                if (viewModelFieldsZipCodeError != null) {
                    viewModelFieldsZipCodeErrorGetValue = (Integer) viewModelFieldsZipCodeError.get();
                }
            }
        }

        // Writes the card number read above, which is null when no fields object exists.
        if ((dirtyFlags & 0x4184L) != 0) {
            TextViewBindingAdapter.setText(cardNumberInput, viewModelFieldsCardNumberGetValue);
        }
        // Runs when the view model changed or on a full rebind, handing one state object from the
        // view model to each of five inputs. All five are null when no view model is set.
        if ((dirtyFlags & 0x4080L) != 0) {
            ValueBindingAdapters.applyState(cardNumberInput, viewModelPaymentMethodState);
            ValueBindingAdapters.applyState(expirationDateInput, viewModelCardLogoState);
            ValueBindingAdapters.applyState(securityCodeInput, viewModelCardExpirationState);
            ValueBindingAdapters.applyState(zipCodeInput, viewModelCardSecurityState);
            ValueBindingAdapters.applyState(nameInput, viewModelBillingAddressState);
        }
        // Listeners are attached on the full rebind requested by invalidateAll()
        if ((dirtyFlags & 0x4000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(cardNumberInput, null, null, null, cardNumberWatcher);
            // Runs once per full rebind, before the expiry watcher is attached to the same input.
            InputLayoutBindingAdapters.setUpExpirationDateInput(expirationDateInput);
            TextViewBindingAdapter.setTextWatcher(expirationDateInput, null, null, null, expiryWatcher);
            TextViewBindingAdapter.setTextWatcher(securityCodeInput, null, null, null, securityCodeWatcher);
            TextViewBindingAdapter.setTextWatcher(zipCodeInput, null, null, null, zipWatcher);
            // The save button gets the shared clickListener, which routes taps to
            // _internalCallbackOnClick.
            this.saveButton.setOnClickListener(clickListener);
            TextViewBindingAdapter.setTextWatcher(stateDropdown, null, null, null, stateWatcher);
            TextViewBindingAdapter.setTextWatcher(nameInput, null, null, null, nameWatcher);
        }
        // Each input's text and error are refreshed only when that input's own mask matches.
        if ((dirtyFlags & 0x4094L) != 0) {
            InputLayoutBindingAdapters.setError(cardNumberLayout, viewModelFieldsCardNumberErrorGetValue);
        }
        if ((dirtyFlags & 0x4884L) != 0) {
            TextViewBindingAdapter.setText(expirationDateInput, viewModelFieldsExpirationDateGetValue);
        }
        if ((dirtyFlags & 0x40a4L) != 0) {
            InputLayoutBindingAdapters.setError(expirationDateLayout, viewModelFieldsExpirationDateErrorGetValue);
        }
        if ((dirtyFlags & 0x4484L) != 0) {
            TextViewBindingAdapter.setText(securityCodeInput, viewModelFieldsSecurityCodeGetValue);
        }
        if ((dirtyFlags & 0x408cL) != 0) {
            InputLayoutBindingAdapters.setError(securityCodeLayout, viewModelFieldsSecurityCodeErrorGetValue);
        }
        if ((dirtyFlags & 0x4284L) != 0) {
            TextViewBindingAdapter.setText(zipCodeInput, viewModelFieldsZipCodeGetValue);
        }
        if ((dirtyFlags & 0x40c4L) != 0) {
            InputLayoutBindingAdapters.setError(zipCodeLayout, viewModelFieldsZipCodeErrorGetValue);
        }
        if ((dirtyFlags & 0x5084L) != 0) {
            TextViewBindingAdapter.setText(stateDropdown, viewModelFieldsStateGetValue);
        }
        if ((dirtyFlags & 0x4086L) != 0) {
            InputLayoutBindingAdapters.setError(stateLayout, viewModelFieldsStateErrorGetValue);
        }
        // Flags of 0x2000 alone pass only this text mask (0x2000 & 0x6084 = 0x2000), so only the
        // name text is set from getName.
        if ((dirtyFlags & 0x6084L) != 0) {
            TextViewBindingAdapter.setText(nameInput, viewModelFieldsNameGetValue);
        }
        // The name error reaches the layout as an Integer, or as null when no error observable or
        // value exists.
        if ((dirtyFlags & 0x4085L) != 0) {
            InputLayoutBindingAdapters.setError(nameLayout, viewModelFieldsNameErrorGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        AddCreditCardViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onSaveClick();
        }
    }
}

/*
 * Binds a card entry form's views to its view model in both directions through Android data
 * binding. Nine InverseBindingListener fields copy each edit's text into the view model's fields
 * object, and executeBindings pushes that object's text and error ids, plus the view model's state
 * objects, back into the views. All changes meet in the dirtyFlags bit mask: setViewModel,
 * invalidateAll and onFieldChange set bits under a lock, and executeBindings snapshots and clears
 * them, then refreshes only the views whose mask matches. Clicks come in through three generated
 * OnClickListener objects, whose ids 1, 2 and 3 pick a branch in _internalCallbackOnClick.
 */
package com.aldedex.speedpassplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import bd.CoroutineLauncher;

import c1.ViewModelScopeKt;

import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.ui.account.edit_payment_method.edit_payment_screen.model.BindingAdaptersKt;
import com.aldedex.speedpassplus.ui.payment_method.addexxoncard.model.EmCreditCardFields;
import com.aldedex.speedpassplus.widget.CustomTextInputLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;

import e8.CardLogoState;

import k7.BillingAddressState;

import l8.TextFieldReader;

import l9.PaymentMethodState;

import androidx.databinding.adapters.TextViewBindingAdapter;

import m8.ValueBindingAdapters;

import m9.ExxonCardFormViewModel;
import m9.SubmitCardBlock;

import p7.FormFieldErrors;
import p7.FormFieldState;
import p7.FormValidationState;

import v7.CardExpirationState;
import v7.CardSecurityState;

import com.aldedex.speedpassplus.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the three listener objects built in the constructor can
 * call back into _internalCallbackOnClick, each passing its own id.
 */
public class FragmentExxonCardFormBindingImpl extends FragmentExxonCardFormBinding implements OnClickListener.Listener {
    /**
     * Maps the layout ids of five views that carry no binding tag to slots 23 to 27 of the array
     * that mapBindings fills. Slots 0 to 22 are found through the tags placed in the layout, which
     * the constructor then clears.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Inverse half of the two-way binding for the card number box: after each text change it reads
     * the box and stores the text through fields.setCardNumber. The two null checks make it do
     * nothing while no view model is bound or its fields object is null, so text typed before
     * setViewModel is not stored anywhere.
     */
    public InverseBindingListener cardNumberListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // The text is read fresh from the view on every change instead of being cached in this
            // binding.
            String text = TextFieldReader.readText(FragmentExxonCardFormBindingImpl.this.cardNumberEditText);
            ExxonCardFormViewModel viewModel = FragmentExxonCardFormBindingImpl.this.viewModel;
            if (viewModel != null) {
                EmCreditCardFields fields = viewModel.fields;
                if (fields != null) {
                    fields.setCardNumber(text);
                }
            }
        }
    };
    /**
     * Same route as cardNumberListener for the expiration box, ending in setExpiration. Like the
     * other watchers, it is attached only on the full-refresh pass of executeBindings.
     */
    public InverseBindingListener expirationListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextFieldReader.readText(FragmentExxonCardFormBindingImpl.this.expirationEditText);
            ExxonCardFormViewModel viewModel = FragmentExxonCardFormBindingImpl.this.viewModel;
            if (viewModel != null) {
                EmCreditCardFields fields = viewModel.fields;
                if (fields != null) {
                    fields.setExpiration(text);
                }
            }
        }
    };
    /**
     * Same route for the cvv box, ending in setCvv; nothing is written when the view model or its
     * fields object is null.
     */
    public InverseBindingListener cvvListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextFieldReader.readText(FragmentExxonCardFormBindingImpl.this.cvvEditText);
            ExxonCardFormViewModel viewModel = FragmentExxonCardFormBindingImpl.this.viewModel;
            if (viewModel != null) {
                EmCreditCardFields fields = viewModel.fields;
                if (fields != null) {
                    fields.setCvv(text);
                }
            }
        }
    };
    /**
     * Same route for the postal code box, ending in setPostalCode.
     */
    public InverseBindingListener postalCodeListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextFieldReader.readText(FragmentExxonCardFormBindingImpl.this.postalCodeEditText);
            ExxonCardFormViewModel viewModel = FragmentExxonCardFormBindingImpl.this.viewModel;
            if (viewModel != null) {
                EmCreditCardFields fields = viewModel.fields;
                if (fields != null) {
                    fields.setPostalCode(text);
                }
            }
        }
    };
    /**
     * Same route for the first name box, ending in setFirstName.
     */
    public InverseBindingListener firstNameListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextFieldReader.readText(FragmentExxonCardFormBindingImpl.this.firstNameEditText);
            ExxonCardFormViewModel viewModel = FragmentExxonCardFormBindingImpl.this.viewModel;
            if (viewModel != null) {
                EmCreditCardFields fields = viewModel.fields;
                if (fields != null) {
                    fields.setFirstName(text);
                }
            }
        }
    };
    /**
     * Same route for the last name box, ending in setLastName.
     */
    public InverseBindingListener lastNameListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextFieldReader.readText(FragmentExxonCardFormBindingImpl.this.lastNameEditText);
            ExxonCardFormViewModel viewModel = FragmentExxonCardFormBindingImpl.this.viewModel;
            if (viewModel != null) {
                EmCreditCardFields fields = viewModel.fields;
                if (fields != null) {
                    fields.setLastName(text);
                }
            }
        }
    };
    /**
     * Same route for the address line box, ending in setAddressLine.
     */
    public InverseBindingListener addressLineListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextFieldReader.readText(FragmentExxonCardFormBindingImpl.this.addressLineEditText);
            ExxonCardFormViewModel viewModel = FragmentExxonCardFormBindingImpl.this.viewModel;
            if (viewModel != null) {
                EmCreditCardFields fields = viewModel.fields;
                if (fields != null) {
                    fields.setAddressLine(text);
                }
            }
        }
    };
    /**
     * Reads cityTextView instead of an edit text but takes the same route into setCity, with the
     * same null checks.
     */
    public InverseBindingListener cityListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextFieldReader.readText(FragmentExxonCardFormBindingImpl.this.cityTextView);
            ExxonCardFormViewModel viewModel = FragmentExxonCardFormBindingImpl.this.viewModel;
            if (viewModel != null) {
                EmCreditCardFields fields = viewModel.fields;
                if (fields != null) {
                    fields.setCity(text);
                }
            }
        }
    };
    /**
     * Same route for the state box, ending in setState.
     */
    public InverseBindingListener stateListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextFieldReader.readText(FragmentExxonCardFormBindingImpl.this.stateEditText);
            ExxonCardFormViewModel viewModel = FragmentExxonCardFormBindingImpl.this.viewModel;
            if (viewModel != null) {
                EmCreditCardFields fields = viewModel.fields;
                if (fields != null) {
                    fields.setState(text);
                }
            }
        }
    };
    /**
     * Bit mask of pending refreshes. Bits 0x1 to 0x400 stand for the observables registered under
     * local ids 0 to 10, 0x800 for a new view model, 0x1000 to 0x100000 for property changes on
     * the fields object, and 0x200000 for a full refresh. It starts at -1, every bit set, and the
     * constructor's invalidateAll then narrows it to 0x200000.
     */
    public long dirtyFlags = -1L;
    /**
     * Click dispatchers built in the constructor with ids 3, 1 and 2. executeBindings attaches
     * them on a full refresh only, and each one forwards its click to _internalCallbackOnClick
     * with its id.
     */
    public final OnClickListener continueListener;
    public final OnClickListener showDateListener;
    public final OnClickListener hideDateListener;

    static {
        // These slots come after the tagged views 0 to 22. The superclass call in the private
        // constructor reads the same indexes, for example slot 27 as an ImageButton.
        VIEW_IDS.put(R.id.pageTitle, 23);
        VIEW_IDS.put(R.id.cardBottomBackground, 24);
        VIEW_IDS.put(R.id.cardBottomDescription1, 25);
        VIEW_IDS.put(R.id.cardBottomDescription2, 26);
        VIEW_IDS.put(R.id.cameraImageButton, 27);
    }

    /**
     * Lets mapBindings walk the view tree under root and fill a 28-slot array, one slot for each
     * view this binding keeps, then hands that array to the private constructor.
     */
    public FragmentExxonCardFormBindingImpl(DataBindingComponent bindingComponent, View root) {
    	this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, null, VIEW_IDS));
    }

    /**
     * Casts each array slot to the view type the superclass expects, in the superclass parameter
     * order. Each index must match the layout, because the wrong index hands over the wrong view
     * or throws ClassCastException.
     */
    private FragmentExxonCardFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    	super(bindingComponent, root, (TextInputEditText) bindings[12], (CustomTextInputLayout) bindings[11], (ImageButton) bindings[27], (MaterialButton) bindings[21], (LinearLayout) bindings[24], (TextView) bindings[25], (TextView) bindings[26], (CustomTextInputLayout) bindings[9], (TextInputEditText) bindings[10], (ImageButton) bindings[20], (TextInputEditText) bindings[2], (CustomTextInputLayout) bindings[1], (TextInputEditText) bindings[14], (CustomTextInputLayout) bindings[13], (TextInputEditText) bindings[8], (ImageButton) bindings[19], (CustomTextInputLayout) bindings[7], (TextInputEditText) bindings[6], (CustomTextInputLayout) bindings[5], (TextInputEditText) bindings[4], (CustomTextInputLayout) bindings[3], (MaterialButton) bindings[22], (MaterialAutoCompleteTextView) bindings[16], (CustomTextInputLayout) bindings[15], (TextInputEditText) bindings[18], (CustomTextInputLayout) bindings[17]);
        // Clears the binding tags that the layout put on each view once the views have been
        // collected. Slot 0, a NestedScrollView that has no field here, is cleared through the
        // array.
        cardNumberEditText.setTag(null);
        cardNumberLayout.setTag(null);
        primaryButton.setTag(null);
        expirationLayout.setTag(null);
        expirationEditText.setTag(null);
        hideDateButton.setTag(null);
        cvvEditText.setTag(null);
        cvvLayout.setTag(null);
        postalCodeEditText.setTag(null);
        postalCodeLayout.setTag(null);
        firstNameEditText.setTag(null);
        showDateButton.setTag(null);
        firstNameLayout.setTag(null);
        lastNameEditText.setTag(null);
        lastNameLayout.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        addressLineEditText.setTag(null);
        addressLineLayout.setTag(null);
        continueButton.setTag(null);
        cityTextView.setTag(null);
        cityLayout.setTag(null);
        stateEditText.setTag(null);
        stateLayout.setTag(null);
        // Tags the root with this binding so the data binding library can find the existing
        // binding for that view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // These ids are the sourceId values tested in _internalCallbackOnClick: 1 shows the date
        // row, 2 hides it, and 3 validates and submits.
        this.continueListener = new OnClickListener(this, 3);
        this.showDateListener = new OnClickListener(this, 1);
        this.hideDateListener = new OnClickListener(this, 2);
        // Sets dirtyFlags to the full-refresh bit and schedules the first executeBindings pass,
        // which attaches the watchers and click listeners.
        invalidateAll();
    }

    /**
     * Stores the view model first, then sets bit 0x800 under the lock. Every field-related mask in
     * executeBindings includes 0x800, so the next pass rereads everything from the new object.
     * notifyPropertyChanged informs outside observers of this binding, and requestRebind schedules
     * the pass. A null view model is accepted, and the next pass then sends null text and null
     * error ids to the views' adapters.
     */
    @Override
    public final void setViewModel(ExxonCardFormViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
                this.dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(46);
        requestRebind();
    }

    /**
     * Routes clicks from the three OnClickListener objects by sourceId. Each branch reads
     * this.viewModel at click time and does nothing when it is null, and any id other than 1, 2 or
     * 3 is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    ExxonCardFormViewModel viewModel = this.viewModel;
                    if (viewModel != null) {
                        EmCreditCardFields fields = viewModel.fields;
                        // every validator runs so that each field shows its own error
                        boolean valid = EmCreditCardFields.isCardNumberValid(fields);
                        // Each validator call sits on the left of && so it runs even after valid
                        // has turned false. With the operands swapped, the first failing field
                        // would keep the rest from being checked. For example, a bad card number
                        // leaves valid false, yet isExpirationValid still runs and can flag its
                        // own field.
                        valid = EmCreditCardFields.isExpirationValid(fields) && valid;
                        valid = EmCreditCardFields.isCvvValid(fields) && valid;
                        valid = EmCreditCardFields.isPostalCodeValid(fields) && valid;
                        valid = EmCreditCardFields.isFirstNameValid(fields) && valid;
                        valid = EmCreditCardFields.isLastNameValid(fields) && valid;
                        valid = EmCreditCardFields.isAddressLineValid(fields) && valid;
                        valid = EmCreditCardFields.isCityValid(fields) && valid;
                        // The state check goes straight into the condition, so the save starts
                        // only when all nine validators returned true.
                        if (EmCreditCardFields.isStateValid(fields) && valid) {
                            // saving becomes TRUE before the launch, so the flag is already up
                            // while SubmitCardBlock runs. The block runs in the view model's own
                            // coroutine scope, which ties the job's lifetime to the view model.
                            viewModel.saving.setValue(Boolean.TRUE);
                            CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(viewModel), null, new SubmitCardBlock(viewModel, null), 3);
                        }
                    }
                }
            } else {
                // sourceId 2 hides the date row by writing FALSE to dateRowVisible, the reverse of
                // the sourceId 1 branch below.
                ExxonCardFormViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.dateRowVisible.setValue(Boolean.FALSE);
                }
            }
        } else {
            ExxonCardFormViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.dateRowVisible.setValue(Boolean.TRUE);
            }
        }
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and zeroed inside the lock. A change that arrives while the views
        // are being updated therefore sets fresh bits and leads to another pass instead of being
        // lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Values are first computed into locals and then applied to views in a second phase. A
        // value whose mask shares no bit with the snapshot stays null or false and is never
        // applied, because the apply guards use the same masks.
        ExxonCardFormViewModel viewModel = this.viewModel;
        Integer expirationErrorId;
        String postalCode;
        CardExpirationState cardExpiration;
        boolean cvvErrorEnabled;
        Integer cardNumberErrorId;
        Integer stateErrorId;
        Integer addressLineErrorId;
        String city;
        Integer lastNameErrorId;
        String firstName;
        String lastName;
        Integer cvvErrorId;
        String cvv;
        FormFieldState nameState;
        boolean saveEnabled;
        CardLogoState cardLogo;
        Integer cityErrorId;
        String state;
        Integer firstNameErrorId;
        Integer postalCodeErrorId;
        CardSecurityState cardSecurity;
        FormFieldErrors formErrors;
        PaymentMethodState paymentMethodState;
        String cardNumber;
        String addressLine;
        BillingAddressState billingAddressState;
        FormValidationState emailValidation;
        String expiration;
        // 0x3fffff covers bits 0 to 21, every flag this class sets. When none is set, the else
        // branch fills the locals with placeholders and no apply guard can pass.
        if ((0x3fffffL & dirtyFlags) != 0L) {
            // The view model's state objects are read only on a new view model (0x800) or a full
            // refresh (0x200000). Bits for single fields leave them alone.
            if ((dirtyFlags & 0x200800L) != 0L) {
                boolean saveDisabled;
                if (viewModel != null) {
                    cardSecurity = viewModel.cardSecurity;
                    nameState = viewModel.nameState;
                    billingAddressState = viewModel.billingAddressState;
                    formErrors = viewModel.formErrors;
                    saveDisabled = viewModel.saveDisabled;
                    emailValidation = viewModel.emailValidation;
                    cardLogo = viewModel.cardLogo;
                    cardExpiration = viewModel.cardExpiration;
                    paymentMethodState = viewModel.paymentMethodState;
                } else {
                    cardSecurity = null;
                    nameState = null;
                    billingAddressState = null;
                    formErrors = null;
                    // With no view model, saveDisabled is false, so saveEnabled ends up true and
                    // the primary button is enabled.
                    saveDisabled = false;
                    emailValidation = null;
                    paymentMethodState = null;
                    cardLogo = null;
                    cardExpiration = null;
                }
                saveEnabled = !saveDisabled;
            } else {
                cardSecurity = null;
                nameState = null;
                billingAddressState = null;
                formErrors = null;
                saveEnabled = false;
                emailValidation = null;
                paymentMethodState = null;
                cardLogo = null;
                cardExpiration = null;
            }
            // fields is read on every pass that gets this far, not only when the view model
            // changed, so that updateRegistration below always receives the current object.
            EmCreditCardFields fields;
            if (viewModel != null) {
                fields = viewModel.fields;
            } else {
                fields = null;
            }
            // Registers fields under local id 8, so its property changes reach onFieldChange with
            // localFieldId 8. Registering a different object under the same id replaces the
            // earlier listener, which is how ViewDataBinding handles a reused id.
            updateRegistration(8, fields);
            // Each error-id observable has its own mask. 0x200901 means a full refresh, a new view
            // model, a new fields object (0x100) or a change of this observable (0x1). Registering
            // again under id 0 keeps the listener on whichever ObservableField the current fields
            // object returns.
            if ((dirtyFlags & 0x200901L) != 0L) {
                ObservableField fieldsCityErrorId;
                if (fields != null) {
                    fieldsCityErrorId = fields.getCityErrorId();
                } else {
                    fieldsCityErrorId = null;
                }
                updateRegistration(0, fieldsCityErrorId);
                if (fieldsCityErrorId != null) {
                    // The stored value is cast to Integer, and a null value is handed on as null
                    // to setErrorId.
                    cityErrorId = (Integer) fieldsCityErrorId.get();
                } else {
                    cityErrorId = null;
                }
            } else {
                cityErrorId = null;
            }
            // Each text value has a mask made of its own property bit plus 0x200900. For postal
            // code that bit is 0x40000, which onFieldChange sets when fields reports property id
            // 10.
            postalCode = (dirtyFlags & 0x240900L) != 0L && fields != null ? fields.getPostalCode() : null;
            if ((dirtyFlags & 0x200902L) != 0L) {
                ObservableField fieldsCardNumberErrorId;
                if (fields != null) {
                    fieldsCardNumberErrorId = fields.getCardNumberErrorId();
                } else {
                    fieldsCardNumberErrorId = null;
                }
                updateRegistration(1, fieldsCardNumberErrorId);
                if (fieldsCardNumberErrorId != null) {
                    cardNumberErrorId = (Integer) fieldsCardNumberErrorId.get();
                } else {
                    cardNumberErrorId = null;
                }
            } else {
                cardNumberErrorId = null;
            }
            if ((dirtyFlags & 0x200904L) != 0L) {
                ObservableField fieldsStateErrorId;
                if (fields != null) {
                    fieldsStateErrorId = fields.getStateErrorId();
                } else {
                    fieldsStateErrorId = null;
                }
                updateRegistration(2, fieldsStateErrorId);
                if (fieldsStateErrorId != null) {
                    stateErrorId = (Integer) fieldsStateErrorId.get();
                } else {
                    stateErrorId = null;
                }
            } else {
                stateErrorId = null;
            }
            // Example: fields reports property id 4, onFieldChange sets 0x20000, and 0x220900 &
            // 0x20000 is non-zero, so the card number is read here and applied below. No other
            // text mask contains 0x20000, so the other boxes are left alone.
            if ((dirtyFlags & 0x220900L) != 0L && fields != null) {
                cardNumber = fields.getCardNumber();
            } else {
                cardNumber = null;
            }
            if ((dirtyFlags & 0x200908L) != 0L) {
                ObservableField fieldsAddressLineErrorId;
                if (fields != null) {
                    fieldsAddressLineErrorId = fields.getAddressLineErrorId();
                } else {
                    fieldsAddressLineErrorId = null;
                }
                updateRegistration(3, fieldsAddressLineErrorId);
                if (fieldsAddressLineErrorId != null) {
                    addressLineErrorId = (Integer) fieldsAddressLineErrorId.get();
                } else {
                    addressLineErrorId = null;
                }
            } else {
                addressLineErrorId = null;
            }
            if ((dirtyFlags & 0x300900L) != 0L && fields != null) {
                state = fields.getState();
            } else {
                state = null;
            }
            if ((dirtyFlags & 0x200910L) != 0L) {
                ObservableField fieldsFirstNameErrorId;
                if (fields != null) {
                    fieldsFirstNameErrorId = fields.getFirstNameErrorId();
                } else {
                    fieldsFirstNameErrorId = null;
                }
                updateRegistration(4, fieldsFirstNameErrorId);
                if (fieldsFirstNameErrorId != null) {
                    firstNameErrorId = (Integer) fieldsFirstNameErrorId.get();
                } else {
                    firstNameErrorId = null;
                }
            } else {
                firstNameErrorId = null;
            }
            // cvv is the only field that also has an ObservableBoolean. It is registered under id
            // 5 and controls, through cvvLayout.setErrorEnabled, whether the layout's error is
            // enabled.
            if ((dirtyFlags & 0x200920L) != 0L) {
                ObservableBoolean fieldsCvvErrorEnabled;
                if (fields != null) {
                    fieldsCvvErrorEnabled = fields.getCvvErrorEnabled();
                } else {
                    fieldsCvvErrorEnabled = null;
                }
                updateRegistration(5, fieldsCvvErrorEnabled);
                if (fieldsCvvErrorEnabled != null) {
                    cvvErrorEnabled = fieldsCvvErrorEnabled.get();
                } else {
                    cvvErrorEnabled = false;
                }
            } else {
                cvvErrorEnabled = false;
            }
            if ((dirtyFlags & 0x200940L) != 0L) {
                ObservableField fieldsLastNameErrorId;
                if (fields != null) {
                    fieldsLastNameErrorId = fields.getLastNameErrorId();
                } else {
                    fieldsLastNameErrorId = null;
                }
                updateRegistration(6, fieldsLastNameErrorId);
                if (fieldsLastNameErrorId != null) {
                    lastNameErrorId = (Integer) fieldsLastNameErrorId.get();
                } else {
                    lastNameErrorId = null;
                }
            } else {
                lastNameErrorId = null;
            }
            if ((dirtyFlags & 0x202900L) != 0L && fields != null) {
                addressLine = fields.getAddressLine();
            } else {
                addressLine = null;
            }
            // City text refreshes on bit 0x80000, which is set when fields reports property id 41.
            city = (dirtyFlags & 0x280900L) != 0L && fields != null ? fields.getCity() : null;
            if ((dirtyFlags & 0x200980L) != 0L) {
                ObservableField fieldsPostalCodeErrorId;
                if (fields != null) {
                    fieldsPostalCodeErrorId = fields.getPostalCodeErrorId();
                } else {
                    fieldsPostalCodeErrorId = null;
                }
                updateRegistration(7, fieldsPostalCodeErrorId);
                if (fieldsPostalCodeErrorId != null) {
                    postalCodeErrorId = (Integer) fieldsPostalCodeErrorId.get();
                } else {
                    postalCodeErrorId = null;
                }
            } else {
                postalCodeErrorId = null;
            }
            if ((dirtyFlags & 0x210900L) != 0L && fields != null) {
                expiration = fields.getExpiration();
            } else {
                expiration = null;
            }
            firstName = (dirtyFlags & 0x208900L) != 0L && fields != null ? fields.getFirstName() : null;
            // The cvv and expiration error ids are registered under local ids 9 and 10, bits 0x200
            // and 0x400. That is why their masks, 0x200b00 and 0x200d00, differ in shape from the
            // other error masks.
            if ((dirtyFlags & 0x200b00L) != 0L) {
                ObservableField fieldsCvvErrorId;
                if (fields != null) {
                    fieldsCvvErrorId = fields.getCvvErrorId();
                } else {
                    fieldsCvvErrorId = null;
                }
                updateRegistration(9, fieldsCvvErrorId);
                if (fieldsCvvErrorId != null) {
                    cvvErrorId = (Integer) fieldsCvvErrorId.get();
                } else {
                    cvvErrorId = null;
                }
            } else {
                cvvErrorId = null;
            }
            // cvv text follows bit 0x1000 (property id 7), and last name follows bit 0x4000
            // (property id 18).
            cvv = (dirtyFlags & 0x201900L) != 0L && fields != null ? fields.getCvv() : null;
            lastName = (dirtyFlags & 0x204900L) != 0L && fields != null ? fields.getLastName() : null;
            if ((dirtyFlags & 0x200d00L) != 0L) {
                ObservableField fieldsExpirationErrorId;
                if (fields != null) {
                    fieldsExpirationErrorId = fields.getExpirationErrorId();
                } else {
                    fieldsExpirationErrorId = null;
                }
                updateRegistration(10, fieldsExpirationErrorId);
                if (fieldsExpirationErrorId != null) {
                    expirationErrorId = (Integer) fieldsExpirationErrorId.get();
                } else {
                    expirationErrorId = null;
                }
            } else {
                expirationErrorId = null;
            }
        } else {
            // Nothing is dirty, so each local gets a placeholder only to satisfy definite
            // assignment. With zero flags no apply guard below can pass.
            expirationErrorId = null;
            cardNumberErrorId = null;
            cardLogo = null;
            paymentMethodState = null;
            saveEnabled = false;
            emailValidation = null;
            billingAddressState = null;
            cardSecurity = null;
            expiration = null;
            cardNumber = null;
            cardExpiration = null;
            formErrors = null;
            nameState = null;
            stateErrorId = null;
            state = null;
            cityErrorId = null;
            addressLineErrorId = null;
            addressLine = null;
            lastNameErrorId = null;
            firstNameErrorId = null;
            postalCodeErrorId = null;
            cvvErrorId = null;
            cvv = null;
            cvvErrorEnabled = false;
            postalCode = null;
            city = null;
            firstName = null;
            lastName = null;
        }
        // Second phase: each view is written only when its mask meets the snapshot.
        // TextViewBindingAdapter.setText leaves a view alone when the new text matches what it
        // already shows, so a refresh caused by the box's own edit does not rewrite it.
        if ((dirtyFlags & 0x220900L) != 0L) {
            TextViewBindingAdapter.setText(cardNumberEditText, cardNumber);
        }
        // On a new view model or a full refresh, the state objects and the primary button's
        // enabled state are applied together. Each state object goes to the edit text paired with
        // it here through ValueBindingAdapters.bindState.
        if ((dirtyFlags & 0x200800L) != 0L) {
            ValueBindingAdapters.bindState(cardNumberEditText, cardExpiration);
            BindingAdaptersKt.bindEnabled(primaryButton, saveEnabled);
            ValueBindingAdapters.bindState(expirationEditText, billingAddressState);
            ValueBindingAdapters.bindState(cvvEditText, nameState);
            ValueBindingAdapters.bindState(postalCodeEditText, paymentMethodState);
            ValueBindingAdapters.bindState(firstNameEditText, formErrors);
            ValueBindingAdapters.bindState(lastNameEditText, emailValidation);
            ValueBindingAdapters.bindState(addressLineEditText, cardLogo);
            ValueBindingAdapters.bindState(stateEditText, cardSecurity);
        }
        // Only invalidateAll sets bit 0x200000, so watchers and click listeners are attached once
        // per full refresh, not on every change. The three nulls fill the before, on and after
        // slots, and only the inverse listener is passed.
        if ((0x200000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setTextWatcher(cardNumberEditText, null, null, null, cardNumberListener);
            TextViewBindingAdapter.setTextWatcher(expirationEditText, null, null, null, expirationListener);
            hideDateButton.setOnClickListener(hideDateListener);
            TextViewBindingAdapter.setTextWatcher(cvvEditText, null, null, null, cvvListener);
            ViewModelScopeKt.setupInput(postalCodeEditText);
            TextViewBindingAdapter.setTextWatcher(postalCodeEditText, null, null, null, postalCodeListener);
            TextViewBindingAdapter.setTextWatcher(firstNameEditText, null, null, null, firstNameListener);
            showDateButton.setOnClickListener(showDateListener);
            TextViewBindingAdapter.setTextWatcher(lastNameEditText, null, null, null, lastNameListener);
            TextViewBindingAdapter.setTextWatcher(addressLineEditText, null, null, null, addressLineListener);
            continueButton.setOnClickListener(continueListener);
            TextViewBindingAdapter.setTextWatcher(cityTextView, null, null, null, cityListener);
            TextViewBindingAdapter.setTextWatcher(stateEditText, null, null, null, stateListener);
        }
        // Error ids are applied to each layout through setErrorId, under the same mask that read
        // the value. An error therefore changes only when its observable, the fields object, the
        // view model or a full refresh says so.
        if ((dirtyFlags & 0x200902L) != 0L) {
            ViewModelScopeKt.setErrorId(cardNumberLayout, cardNumberErrorId);
        }
        if ((dirtyFlags & 0x200d00L) != 0L) {
            ViewModelScopeKt.setErrorId(expirationLayout, expirationErrorId);
        }
        if ((dirtyFlags & 0x210900L) != 0L) {
            TextViewBindingAdapter.setText(expirationEditText, expiration);
        }
        if ((dirtyFlags & 0x201900L) != 0L) {
            TextViewBindingAdapter.setText(cvvEditText, cvv);
        }
        if ((dirtyFlags & 0x200b00L) != 0L) {
            ViewModelScopeKt.setErrorId(cvvLayout, cvvErrorId);
        }
        // Whether the cvv layout's error is enabled is applied apart from its error id, on bit
        // 0x20 instead of 0x200.
        if ((0x200920L & dirtyFlags) != 0L) {
            cvvLayout.setErrorEnabled(cvvErrorEnabled);
        }
        if ((dirtyFlags & 0x240900L) != 0L) {
            TextViewBindingAdapter.setText(postalCodeEditText, postalCode);
        }
        if ((dirtyFlags & 0x200980L) != 0L) {
            ViewModelScopeKt.setErrorId(postalCodeLayout, postalCodeErrorId);
        }
        if ((dirtyFlags & 0x208900L) != 0L) {
            TextViewBindingAdapter.setText(firstNameEditText, firstName);
        }
        if ((0x200910L & dirtyFlags) != 0L) {
            ViewModelScopeKt.setErrorId(firstNameLayout, firstNameErrorId);
        }
        if ((dirtyFlags & 0x204900L) != 0L) {
            TextViewBindingAdapter.setText(lastNameEditText, lastName);
        }
        if ((dirtyFlags & 0x200940L) != 0L) {
            ViewModelScopeKt.setErrorId(lastNameLayout, lastNameErrorId);
        }
        if ((dirtyFlags & 0x202900L) != 0L) {
            TextViewBindingAdapter.setText(addressLineEditText, addressLine);
        }
        if ((0x200908L & dirtyFlags) != 0L) {
            ViewModelScopeKt.setErrorId(addressLineLayout, addressLineErrorId);
        }
        if ((dirtyFlags & 0x280900L) != 0L) {
            TextViewBindingAdapter.setText(cityTextView, city);
        }
        if ((dirtyFlags & 0x200901L) != 0L) {
            ViewModelScopeKt.setErrorId(cityLayout, cityErrorId);
        }
        // Example: state text is rewritten when 0x300900 meets the snapshot, that is after
        // property id 48 (0x100000), a new fields object (0x100), a new view model (0x800) or a
        // full refresh (0x200000).
        if ((0x300900L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(stateEditText, state);
        }
        if ((dirtyFlags & 0x200904L) != 0L) {
            ViewModelScopeKt.setErrorId(stateLayout, stateErrorId);
        }
    }

    /**
     * Reports true while any bit remains. It reads under the same lock that executeBindings uses
     * to clear the bits, so it never sees a half-updated mask.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces every bit with 0x200000 instead of OR-ing it in. Every mask in executeBindings
     * includes that bit, so the next pass recomputes and applies everything, including the watcher
     * and click-listener setup.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2097152L;
        }
        requestRebind();
    }
    /**
     * Accepts only BR.viewModel and returns false for any other id, which tells the caller the
     * variable was not bound. A value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (com.aldedex.speedpassplus.BR.viewModel == variableId) {
            setViewModel((ExxonCardFormViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    /**
     * Called by the library when an observable registered under localFieldId changes, with fieldId
     * naming the changed property. Only ids 0 to 10 are registered here. A return of true makes
     * the library schedule a rebind, and false means the change is ignored.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = true;
        switch (localFieldId) {
            case 0 :
                // ObservableField and ObservableBoolean report their changes with property id 0,
                // so it is the only id acted on for local ids 0 to 7, 9 and 10.
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 1L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 2L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 2 :
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 4L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 3 :
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 8L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 4 :
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x10L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 5 :
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x20L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 6 :
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x40L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 7 :
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x80L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            // Local id 8 is the fields object itself. Id 0 (0x100) rereads every text, every error
            // id and every registration. Each other id sets the bit for one text: 7 cvv, 30
            // address line, 18 last name, 14 first name, 6 expiration, 4 card number, 10 postal
            // code, 41 city, 48 state.
            case 8 :
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x100L;
                    }
                } else if (fieldId == 7) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x1000L;
                    }
                } else if (fieldId == 30) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x2000L;
                    }
                } else if (fieldId == 18) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x4000L;
                    }
                } else if (fieldId == 14) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x8000L;
                    }
                } else if (fieldId == 6) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x10000L;
                    }
                } else if (fieldId == 4) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x20000L;
                    }
                } else if (fieldId == 10) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x40000L;
                    }
                } else if (fieldId == 41) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x80000L;
                    }
                } else if (fieldId == 48) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x100000L;
                    }
                } else {
                    // Any other property of fields returns false, so no rebind is scheduled.
                    changed = false;
                }
                return changed;
            // Local ids 9 and 10 follow the single-bit pattern with bits 0x200 and 0x400.
            case 9 :
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x200L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 10 :
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x400L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            // Local ids with no registration never mark anything dirty.
            default:
                return false;
        }
    }
}

/*
 * Holds typed references to every view of the card entry form. These cover card number with clear
 * and scan buttons, the expiry row, name, address, city, state, country, zip, phone with a clear
 * button, email, and the continue and save buttons. It is an abstract data binding: bind and
 * inflate return the subclass the library creates for the layout, and that subclass supplies
 * setViewModel and may track up to 11 observable fields. Code reads and writes the form through
 * these references and the bound view model.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.widget.CustomTextInputLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;

import cardform.ExxonCardFormViewModel;

public abstract class FragmentExxonCardFormBinding extends ViewDataBinding {
    public static final int INITIAL_VALUE;
    /**
     * Java's default leaves this null until the subclass stores a view model through setViewModel.
     */
    public ExxonCardFormViewModel mViewModel;
    /**
     * Most inputs are held as a pair: a CustomTextInputLayout that wraps the field, and a
     * TextInputEditText whose text holds the typed value.
     */
    public final TextInputEditText cardNumberEditText;
    public final CustomTextInputLayout cardNumberLayout;
    public final ImageButton clearCardNumberButton;
    public final ImageButton clearPhoneButton;
    public final MaterialButton continueButton;
    public final TextInputEditText emailEditText;
    public final CustomTextInputLayout emailLayout;
    /**
     * The expiry label and hint are plain TextViews held alongside the expiry input pair, not
     * parts of it.
     */
    public final TextView expiryHint;
    public final TextView expiryLabel;
    public final CustomTextInputLayout expiryLayout;
    public final TextInputEditText expiryEditText;
    public final CustomTextInputLayout nameLayout;
    public final TextInputEditText nameEditText;

    public final TextInputEditText zipEditText;
    public final CustomTextInputLayout zipLayout;
    public final TextInputEditText phoneEditText;
    public final CustomTextInputLayout phoneLayout;
    public final ImageButton scanButton;
    public final LinearLayout dateRow;

    /**
     * The state is chosen from a MaterialAutoCompleteTextView rather than typed into a
     * TextInputEditText like the other address parts.
     */
    public final MaterialAutoCompleteTextView stateDropdown;
    public final TextInputEditText cityEditText;
    public final TextInputEditText addressEditText;
    public final MaterialButton saveButton;

    public final CustomTextInputLayout cityLayout;
    public final CustomTextInputLayout addressLayout;
    /**
     * Country is held only as a layout; no edit text for it is passed to the constructor.
     */
    public final CustomTextInputLayout countryLayout;

    static {
        INITIAL_VALUE = 0;
    }

    /**
     * Views arrive by position in this order, which differs from the field declarations. A
     * subclass passing them must use exactly this order, and any change here must be matched
     * there.
     */
    public FragmentExxonCardFormBinding(Object _bindingComponent, View _root,
                                           TextInputEditText cardNumberEditText,
                                           CustomTextInputLayout cardNumberLayout,
                                           ImageButton clearCardNumberButton,
                                           MaterialButton saveButton,
                                           LinearLayout dateRow,
                                           TextView expiryLabel,
                                           TextView expiryHint,
                                           CustomTextInputLayout expiryLayout,
                                           TextInputEditText expiryEditText,
                                           ImageButton scanButton,
                                           TextInputEditText nameEditText,
                                           CustomTextInputLayout nameLayout,
                                           TextInputEditText zipEditText,
                                           CustomTextInputLayout zipLayout,
                                           TextInputEditText phoneEditText,
                                           ImageButton clearPhoneButton,
                                           CustomTextInputLayout phoneLayout,
                                           TextInputEditText emailEditText,
                                           CustomTextInputLayout emailLayout,
                                           TextInputEditText addressEditText,
                                           CustomTextInputLayout addressLayout,
                                           MaterialButton continueButton,
                                           MaterialAutoCompleteTextView stateDropdown,
                                           CustomTextInputLayout cityLayout,
                                           TextInputEditText cityEditText,
                                           CustomTextInputLayout countryLayout) {
        // 11 sizes the table of observable fields the subclass can register for change callbacks;
        // 0 would mean none are tracked.
        super(_bindingComponent, _root, 11);
        this.cardNumberEditText = cardNumberEditText;
        this.cardNumberLayout = cardNumberLayout;
        this.clearCardNumberButton = clearCardNumberButton;
        this.saveButton = saveButton;
        this.dateRow = dateRow;

        this.expiryLabel = expiryLabel;
        this.expiryHint = expiryHint;
        this.expiryLayout = expiryLayout;
        this.expiryEditText = expiryEditText;

        this.scanButton = scanButton;
        this.nameEditText = nameEditText;
        this.nameLayout = nameLayout;

        this.zipEditText = zipEditText;
        this.zipLayout = zipLayout;
        this.phoneEditText = phoneEditText;
        this.clearPhoneButton = clearPhoneButton;

        this.phoneLayout = phoneLayout;
        this.emailEditText = emailEditText;
        this.emailLayout = emailLayout;

        this.addressEditText = addressEditText;
        this.addressLayout = addressLayout;

        this.continueButton = continueButton;
        this.stateDropdown = stateDropdown;

        this.cityLayout = cityLayout;
        this.cityEditText = cityEditText;

        this.countryLayout = countryLayout;
    }

    public static FragmentExxonCardFormBinding bind(View view) {
        // Delegates to the library, which finds the binding class for this form's layout id and
        // fills it from the given root view.
        return (FragmentExxonCardFormBinding) ViewDataBinding.bind(null, view, R.layout.fragment_exxon_card_form);
    }

    public static FragmentExxonCardFormBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent, without attaching and with no binding component, so the caller
        // adds getRoot() to its container.
        return (FragmentExxonCardFormBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_exxon_card_form, null, false, null);
    }

    /**
     * Every concrete subclass must implement this; it is the only variable setter this class
     * declares.
     */
    public abstract void setViewModel(ExxonCardFormViewModel exxonCardFormViewModel);
}

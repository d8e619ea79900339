/*
 * Declares the abstract data-binding type for the add credit card modal. It exposes the text
 * inputs, their CustomTextInputLayout wrappers, the state dropdown and the close and save buttons
 * as final fields. A concrete subclass supplies setViewModel, through which an
 * AddCreditCardViewModel is attached to the views. The static inflate and bind methods delegate to
 * ViewDataBinding helpers keyed by the fragment_add_credit_card_modal layout and cast the result
 * to this type.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.widget.CustomTextInputLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;

import com.aldedex.speedpassplus.ui.payment_method.add_credit_card.AddCreditCardViewModel;

public abstract class FragmentAddCreditCardModalBinding extends ViewDataBinding {

  /**
   * Assigned in the static block rather than at declaration, so it is not a compile-time constant,
   * and other classes read its value of 0 at run time instead of inlining it.
   */
  public static final int DEFAULT_VALUE;

  public final TextInputEditText cardNumberInput;

  public final CustomTextInputLayout cardNumberLayout;

  public final TextInputEditText expirationDateInput;

  public final CustomTextInputLayout expirationDateLayout;

  public final TextInputEditText securityCodeInput;

  public final CustomTextInputLayout securityCodeLayout;

  public final TextInputEditText zipCodeInput;

  public final CustomTextInputLayout zipCodeLayout;

  public final ImageButton closeButton;

  public final MaterialButton saveButton;

  public final MaterialAutoCompleteTextView stateDropdown;

  public final CustomTextInputLayout stateLayout;

  public final TextInputEditText nameInput;

  public final CustomTextInputLayout nameLayout;

  /**
   * The corresponding ViewModel used to set the state of the view
   */
  public AddCreditCardViewModel mViewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  public FragmentAddCreditCardModalBinding(Object _bindingComponent,
      View _root, TextInputEditText cardNumberInput,
      CustomTextInputLayout cardNumberLayout,
      TextInputEditText expirationDateInput,
      CustomTextInputLayout expirationDateLayout,
      TextInputEditText securityCodeInput,
      CustomTextInputLayout securityCodeLayout, TextInputEditText zipCodeInput,
      CustomTextInputLayout zipCodeLayout, ImageButton closeButton,
      MaterialButton saveButton,
      MaterialAutoCompleteTextView stateDropdown,
      CustomTextInputLayout stateLayout, TextInputEditText nameInput,
      CustomTextInputLayout nameLayout) {
    // Passes 7 as the localFieldCount argument of the ViewDataBinding constructor, then stores
    // each view reference without null checks.
    super(_bindingComponent, _root, 7);
    this.cardNumberInput = cardNumberInput;
    this.cardNumberLayout = cardNumberLayout;
    this.expirationDateInput = expirationDateInput;
    this.expirationDateLayout = expirationDateLayout;
    this.securityCodeInput = securityCodeInput;
    this.securityCodeLayout = securityCodeLayout;
    this.zipCodeInput = zipCodeInput;
    this.zipCodeLayout = zipCodeLayout;
    this.closeButton = closeButton;
    this.saveButton = saveButton;
    this.stateDropdown = stateDropdown;
    this.stateLayout = stateLayout;
    this.nameInput = nameInput;
    this.nameLayout = nameLayout;
  }

  /**
   * This method has no body here, so the effect of calling it depends on the concrete subclass
   * that inflate or bind returns.
   */
  public abstract void setViewModel(AddCreditCardViewModel viewModel);

  public static FragmentAddCreditCardModalBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, no attachment and a null binding component, so the caller must add
    // the returned root to a container itself.
    return (FragmentAddCreditCardModalBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_add_credit_card_modal, null, false, null);
  }

  public static FragmentAddCreditCardModalBinding bind(View view) {
    // The view is expected to be the root of fragment_add_credit_card_modal, and whatever binding
    // the library returns for it is cast to this abstract type.
    return (FragmentAddCreditCardModalBinding) ViewDataBinding.bind(null, view, R.layout.fragment_add_credit_card_modal);
  }
}

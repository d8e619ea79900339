/*
 * Binds the add-credit-card layout to an AddCreditCardViewModel and exposes each of its named
 * views as a typed, non-null field. The static inflate and bind factories all end in
 * ViewDataBinding, keyed by R.layout.add_credit_card_fragment, either creating the view tree or
 * wrapping one that already exists. Callers then attach a view model through setViewModel, and
 * getViewModel reads it back.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.ui.payment_method.add_credit_card.AddCreditCardViewModel;
import com.aldedex.speedpassplus.widget.CustomTextInputLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class AddCreditCardFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final TextInputEditText cardNumberEditText;

  @NonNull
  public final CustomTextInputLayout cardNumberTextInputLayout;

  @NonNull
  public final TextInputEditText cityEdiText;

  @NonNull
  public final CustomTextInputLayout cityTextInputLayout;

  @NonNull
  public final TextInputEditText cvvEditText;

  @NonNull
  public final CustomTextInputLayout cvvTextInputLayout;

  @NonNull
  public final TextInputEditText expiryDateEditText;

  @NonNull
  public final CustomTextInputLayout expiryDateTextInputLayout;

  @NonNull
  public final ImageButton iconCamera;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final AppCompatAutoCompleteTextView stateEditText;

  @NonNull
  public final CustomTextInputLayout stateTextInputLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextInputEditText zipCodeEditText;

  @NonNull
  public final CustomTextInputLayout zipCodeTextInputLayout;

  @Bindable
  protected AddCreditCardViewModel mViewModel;

  /**
   * Each view reference is stored exactly once here, and the fields are final, so they point at
   * the same views for the binding's whole life. _localFieldCount is passed unchanged to the
   * superclass.
   */
  protected AddCreditCardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton cancelButton, TextInputEditText cardNumberEditText,
      CustomTextInputLayout cardNumberTextInputLayout, TextInputEditText cityEdiText,
      CustomTextInputLayout cityTextInputLayout, TextInputEditText cvvEditText,
      CustomTextInputLayout cvvTextInputLayout, TextInputEditText expiryDateEditText,
      CustomTextInputLayout expiryDateTextInputLayout, ImageButton iconCamera,
      MaterialButton saveButton, AppCompatAutoCompleteTextView stateEditText,
      CustomTextInputLayout stateTextInputLayout, TextView title, TextInputEditText zipCodeEditText,
      CustomTextInputLayout zipCodeTextInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.cardNumberEditText = cardNumberEditText;
    this.cardNumberTextInputLayout = cardNumberTextInputLayout;
    this.cityEdiText = cityEdiText;
    this.cityTextInputLayout = cityTextInputLayout;
    this.cvvEditText = cvvEditText;
    this.cvvTextInputLayout = cvvTextInputLayout;
    this.expiryDateEditText = expiryDateEditText;
    this.expiryDateTextInputLayout = expiryDateTextInputLayout;
    this.iconCamera = iconCamera;
    this.saveButton = saveButton;
    this.stateEditText = stateEditText;
    this.stateTextInputLayout = stateTextInputLayout;
    this.title = title;
    this.zipCodeEditText = zipCodeEditText;
    this.zipCodeTextInputLayout = zipCodeTextInputLayout;
  }

  /**
   * Abstract, so the object that inflate or bind returns is always a concrete subclass that
   * implements this setter.
   */
  public abstract void setViewModel(@Nullable AddCreditCardViewModel viewModel);

  @Nullable
  public AddCreditCardViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToParent false, a non-null parent only supplies layout params for the root view.
   * With true, the root is also added to that parent.
   */
  @NonNull
  public static AddCreditCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the component overload, passing DataBindingUtil's default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddCreditCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the layout and builds the binding in one step. The type argument fixes the returned
    // binding type.
    return ViewDataBinding.<AddCreditCardFragmentBinding>inflateInternal(inflater, R.layout.add_credit_card_fragment, parent, attachToParent, component);
  }

  /**
   * No parent is given, so the inflated root has no parent layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static AddCreditCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddCreditCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false means the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<AddCreditCardFragmentBinding>inflateInternal(inflater, R.layout.add_credit_card_fragment, null, false, component);
  }

  /**
   * Use this for a view that was already inflated from add_credit_card_fragment, for example a
   * fragment's existing root.
   */
  public static AddCreditCardFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddCreditCardFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a ViewDataBinding for the layout id. The cast relies on that id
    // mapping to this binding type.
    return (AddCreditCardFragmentBinding)bind(component, view, R.layout.add_credit_card_fragment);
  }
}

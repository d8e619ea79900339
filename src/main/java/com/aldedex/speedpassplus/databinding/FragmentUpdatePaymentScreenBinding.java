/*
 * Declares the typed handle to the views of the fragment_update_payment_screen layout, namely the
 * card number and icon, the expiry date and CVV inputs, the city, state and zip inputs with their
 * layouts, addressContainer and the save button, together with the slot for its
 * UpdatePaymentScreenViewModel. The constructor fixes all fourteen view references at once, and a
 * concrete subclass supplies setViewModel. Instances come from the inflate overloads, which
 * inflate the layout, or from bind, which wraps a view already inflated from it; the overloads
 * without a component forward to the deprecated ones using DataBindingUtil.getDefaultComponent().
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.ui.account.edit_payment_method.update_payment_screen.UpdatePaymentScreenViewModel;
import com.aldedex.speedpassplus.widget.CustomTextInputLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FragmentUpdatePaymentScreenBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout addressContainer;

  @NonNull
  public final AppCompatTextView cardNumber;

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
  public final ImageView imageIcon;

  @NonNull
  public final MaterialButton saveButton;

  /**
   * The state input is an AppCompatAutoCompleteTextView rather than a TextInputEditText, so code
   * reaching it through this field must use that type's API.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView stateEditText;

  @NonNull
  public final CustomTextInputLayout stateTextInputLayout;

  @NonNull
  public final TextInputEditText zipCodeEditText;

  @NonNull
  public final CustomTextInputLayout zipCodeTextInputLayout;

  /**
   * Stays null until the subclass's setViewModel stores a model; getViewModel returns it as is.
   */
  @Bindable
  protected UpdatePaymentScreenViewModel mViewModel;

  protected FragmentUpdatePaymentScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout addressContainer, AppCompatTextView cardNumber,
      TextInputEditText cityEdiText, CustomTextInputLayout cityTextInputLayout,
      TextInputEditText cvvEditText, CustomTextInputLayout cvvTextInputLayout,
      TextInputEditText expiryDateEditText, CustomTextInputLayout expiryDateTextInputLayout,
      ImageView imageIcon, MaterialButton saveButton,
      AppCompatAutoCompleteTextView stateEditText, CustomTextInputLayout stateTextInputLayout,
      TextInputEditText zipCodeEditText, CustomTextInputLayout zipCodeTextInputLayout) {
    // Each input is paired with its CustomTextInputLayout in the parameter list, and the subclass
    // must pass its views in exactly this order since each argument lands in the field at the same
    // position.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressContainer = addressContainer;
    this.cardNumber = cardNumber;
    this.cityEdiText = cityEdiText;
    this.cityTextInputLayout = cityTextInputLayout;
    this.cvvEditText = cvvEditText;
    this.cvvTextInputLayout = cvvTextInputLayout;
    this.expiryDateEditText = expiryDateEditText;
    this.expiryDateTextInputLayout = expiryDateTextInputLayout;
    this.imageIcon = imageIcon;
    this.saveButton = saveButton;
    this.stateEditText = stateEditText;
    this.stateTextInputLayout = stateTextInputLayout;
    this.zipCodeEditText = zipCodeEditText;
    this.zipCodeTextInputLayout = zipCodeTextInputLayout;
  }

  public abstract void setViewModel(@Nullable UpdatePaymentScreenViewModel viewModel);

  @Nullable
  public UpdatePaymentScreenViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUpdatePaymentScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpdatePaymentScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent is passed so the root takes its layout parameters; attachToRoot decides whether
    // the root is also added to it.
    return ViewDataBinding.<FragmentUpdatePaymentScreenBinding>inflateInternal(inflater, R.layout.fragment_update_payment_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUpdatePaymentScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpdatePaymentScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns the root unattached.
    return ViewDataBinding.<FragmentUpdatePaymentScreenBinding>inflateInternal(inflater, R.layout.fragment_update_payment_screen, null, false, component);
  }

  public static FragmentUpdatePaymentScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpdatePaymentScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to build for the view, and the result is
    // cast to this type.
    return (FragmentUpdatePaymentScreenBinding)bind(component, view, R.layout.fragment_update_payment_screen);
  }
}

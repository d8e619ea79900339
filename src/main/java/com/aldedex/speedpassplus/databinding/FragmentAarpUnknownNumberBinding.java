/*
 * Gives callers typed, non-null references to the views of a form with first-name, last-name,
 * zip-code and birth-date inputs, an info image and text, a link button and a skip-step label. It
 * also holds three bindable variables: an info-mode flag, a skip-button flag and the form's view
 * model. The static inflate and bind factories all end in ViewDataBinding's inflateInternal or
 * bind with the same layout id, and the concrete subclass supplies the variable setters and the
 * binding logic. Callers inflate or bind first, then set the variables; until then the getters
 * return null.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.ui.aarp.unknownnumber.AARPUnknownNumberViewModel;
import com.aldedex.speedpassplus.widget.CustomTextInputLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FragmentAarpUnknownNumberBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText birthDate;

  @NonNull
  public final CustomTextInputLayout birthDateInputLayout;

  @NonNull
  public final MaterialButton buttonLink;

  @NonNull
  public final TextInputEditText firstName;

  @NonNull
  public final CustomTextInputLayout firstNameInputLayout;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextInputEditText lastName;

  @NonNull
  public final CustomTextInputLayout lastNameInputLayout;

  @NonNull
  public final View secondaryToolbar;

  @NonNull
  public final TextView skipStepButton;

  @NonNull
  public final TextInputEditText zipCode;

  @NonNull
  public final CustomTextInputLayout zipCodeInputLayout;

  /**
   * Backing value for the info-mode variable; the subclass setter writes it and marks it dirty,
   * and a null here ends up as hidden views because the subclass unboxes it as false.
   */
  @Bindable
  protected Boolean mIsInfoMode;

  @Bindable
  protected Boolean mShowSkipButton;

  /**
   * Read by the subclass on each binding pass and by its click and text-change handlers, which all
   * do nothing while it is null.
   */
  @Bindable
  protected AARPUnknownNumberViewModel mViewModel;

  /**
   * The base class receives the root and the number of observable fields the subclass tracks; each
   * view argument is stored as given, and the fields are final, so they stay fixed for the life of
   * the binding.
   */
  protected FragmentAarpUnknownNumberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText birthDate, CustomTextInputLayout birthDateInputLayout,
      MaterialButton buttonLink, TextInputEditText firstName,
      CustomTextInputLayout firstNameInputLayout, ImageView infoImage, TextView infoText,
      TextInputEditText lastName, CustomTextInputLayout lastNameInputLayout,
      View secondaryToolbar, TextView skipStepButton, TextInputEditText zipCode,
      CustomTextInputLayout zipCodeInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthDate = birthDate;
    this.birthDateInputLayout = birthDateInputLayout;
    this.buttonLink = buttonLink;
    this.firstName = firstName;
    this.firstNameInputLayout = firstNameInputLayout;
    this.infoImage = infoImage;
    this.infoText = infoText;
    this.lastName = lastName;
    this.lastNameInputLayout = lastNameInputLayout;
    this.secondaryToolbar = secondaryToolbar;
    this.skipStepButton = skipStepButton;
    this.zipCode = zipCode;
    this.zipCodeInputLayout = zipCodeInputLayout;
  }

  /**
   * Implemented in FragmentAarpUnknownNumberBindingImpl, which stores the value, flags it dirty
   * and schedules a rebind; null is accepted and behaves like false.
   */
  public abstract void setIsInfoMode(@Nullable Boolean isInfoMode);

  @Nullable
  public Boolean getIsInfoMode() {
    return mIsInfoMode;
  }

  public abstract void setShowSkipButton(@Nullable Boolean showSkipButton);

  @Nullable
  public Boolean getShowSkipButton() {
    return mShowSkipButton;
  }

  /**
   * Setting a view model also makes the next binding pass re-read and re-observe each of its form
   * LiveData values.
   */
  public abstract void setViewModel(@Nullable AARPUnknownNumberViewModel viewModel);

  @Nullable
  public AARPUnknownNumberViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the process-wide default binding component; with attachToParent false the parent only
   * supplies layout parameters.
   */
  @NonNull
  public static FragmentAarpUnknownNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAarpUnknownNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentAarpUnknownNumberBinding>inflateInternal(inflater, R.layout.fragment_aarp_unknown_number, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentAarpUnknownNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAarpUnknownNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root gets no container layout parameters and is not attached anywhere.
    return ViewDataBinding.<FragmentAarpUnknownNumberBinding>inflateInternal(inflater, R.layout.fragment_aarp_unknown_number, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the two-argument overload does the work with the
   * default component.
   */
  @NonNull
  public static FragmentAarpUnknownNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAarpUnknownNumberBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAarpUnknownNumberBinding)bind(component, view, R.layout.fragment_aarp_unknown_number);
  }
}

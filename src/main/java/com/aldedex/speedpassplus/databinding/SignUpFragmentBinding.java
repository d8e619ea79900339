/*
 * Declares typed handles to the views of the sign-up layout, plus the bindable SignUpViewModel
 * variable that the layout reads from. Static factories inflate or attach that layout. Each
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.sign_up_fragment; the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies setViewModel and the work of
 * pushing model values into these views. Until setViewModel is called, getViewModel returns null.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.ui.signup_flow.signup.SignUpViewModel;
import com.aldedex.speedpassplus.widget.CustomTextInputLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Abstract so that callers depend only on the view fields and the view-model accessor, while the
 * subclass returned by the factories holds the update logic.
 */
public abstract class SignUpFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final CustomTextInputLayout emailTextInputLayout;

  @NonNull
  public final TextInputEditText fNameEditText;

  @NonNull
  public final CustomTextInputLayout fNameTextInputLayout;

  @NonNull
  public final AppCompatCheckBox fingerPrintCheckbox;

  @NonNull
  public final TextView fingerPrintDescription;

  @NonNull
  public final ImageButton infoFingerPrintButton;

  @NonNull
  public final TextInputEditText lNameEditText;

  @NonNull
  public final CustomTextInputLayout lNameTextInputLayout;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final CustomTextInputLayout passwordTextInputLayout;

  @NonNull
  public final View passwordVerification;

  @NonNull
  public final MaterialButton signInButton;

  @NonNull
  public final TextView signUpDescription;

  /**
   * Read by the subclass whenever it refreshes views or handles callbacks; it stays null until
   * setViewModel runs, and a null value makes those paths skip the view model.
   */
  @Bindable
  protected SignUpViewModel mViewModel;

  /**
   * The view arguments come from the subclass, which pulls them out of the mapped view array of
   * the inflated layout; _localFieldCount tells the base class how many observable slots to
   * reserve for change tracking.
   */
  protected SignUpFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton cancelButton, TextInputEditText emailEditText,
      CustomTextInputLayout emailTextInputLayout, TextInputEditText fNameEditText,
      CustomTextInputLayout fNameTextInputLayout, AppCompatCheckBox fingerPrintCheckbox,
      TextView fingerPrintDescription, ImageButton infoFingerPrintButton,
      TextInputEditText lNameEditText, CustomTextInputLayout lNameTextInputLayout,
      TextView pageTitle, TextInputEditText passwordEditText,
      CustomTextInputLayout passwordTextInputLayout, View passwordVerification,
      MaterialButton signInButton, TextView signUpDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.emailEditText = emailEditText;
    this.emailTextInputLayout = emailTextInputLayout;
    this.fNameEditText = fNameEditText;
    this.fNameTextInputLayout = fNameTextInputLayout;
    this.fingerPrintCheckbox = fingerPrintCheckbox;
    this.fingerPrintDescription = fingerPrintDescription;
    this.infoFingerPrintButton = infoFingerPrintButton;
    this.lNameEditText = lNameEditText;
    this.lNameTextInputLayout = lNameTextInputLayout;
    this.pageTitle = pageTitle;
    this.passwordEditText = passwordEditText;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.passwordVerification = passwordVerification;
    this.signInButton = signInButton;
    this.signUpDescription = signUpDescription;
  }

  /**
   * Implementations store the model and schedule a view refresh, so one call is enough to push
   * every bound value into the views.
   */
  public abstract void setViewModel(@Nullable SignUpViewModel viewModel);

  @Nullable
  public SignUpViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; attachToRoot has the usual LayoutInflater meaning, so with
   * a null root nothing is attached.
   */
  @NonNull
  public static SignUpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form, but with an explicit component that is handed through to
   * inflateInternal unchanged.
   */
  @NonNull
  @Deprecated
  public static SignUpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SignUpFragmentBinding>inflateInternal(inflater, R.layout.sign_up_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must add the returned root view to a hierarchy
   * itself.
   */
  @NonNull
  public static SignUpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Always passes a null root and false for attachToRoot, so the layout's root view is returned
   * detached.
   */
  @NonNull
  @Deprecated
  public static SignUpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SignUpFragmentBinding>inflateInternal(inflater, R.layout.sign_up_fragment, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, instead of inflating a new one.
   */
  public static SignUpFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignUpFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call returns a general ViewDataBinding for the layout id, so the cast only
    // holds when the view really came from sign_up_fragment.
    return (SignUpFragmentBinding)bind(component, view, R.layout.sign_up_fragment);
  }
}

/*
 * Declares the view handles and the view model slot for the change-temporary-password layout: a
 * description, the password field inside a CustomTextInputLayout, a verification view and a submit
 * button. A concrete subclass passes the views to the constructor and implements setViewModel.
 * getViewModel returns whatever was last stored in mViewModel. The static inflate and bind helpers
 * load or attach fragment_change_temp_password, and the overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.ui.login.changepassword.ChangePasswordViewModel;
import com.aldedex.speedpassplus.widget.CustomTextInputLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FragmentChangeTempPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final CustomTextInputLayout passwordTextInputLayout;

  @NonNull
  public final View passwordVerification;

  @NonNull
  public final MaterialButton submitButton;

  @Bindable
  protected ChangePasswordViewModel mViewModel;

  protected FragmentChangeTempPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, TextInputEditText passwordEditText,
      CustomTextInputLayout passwordTextInputLayout, View passwordVerification,
      MaterialButton submitButton) {
    // Every view handle is final, so it is assigned here once and cannot be replaced afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.passwordEditText = passwordEditText;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.passwordVerification = passwordVerification;
    this.submitButton = submitButton;
  }

  public abstract void setViewModel(@Nullable ChangePasswordViewModel viewModel);

  @Nullable
  public ChangePasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentChangeTempPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeTempPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root, and root may be null.
    return ViewDataBinding.<FragmentChangeTempPasswordBinding>inflateInternal(inflater, R.layout.fragment_change_temp_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangeTempPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeTempPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates the layout without a parent.
    return ViewDataBinding.<FragmentChangeTempPasswordBinding>inflateInternal(inflater, R.layout.fragment_change_temp_password, null, false, component);
  }

  public static FragmentChangeTempPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangeTempPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an existing view by the layout id and casts the result to this
    // type.
    return (FragmentChangeTempPasswordBinding)bind(component, view, R.layout.fragment_change_temp_password);
  }
}

/*
 * Declares the typed binding for the forgot-passcode layout: four view references fixed at
 * construction, a bindable ForgotPassCodeViewModel slot, and static factories that inflate or bind
 * that layout. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.forgot_passcode_layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Subclasses supply setViewModel, which must store the
 * model in mViewModel so getViewModel can return it.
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
import com.aldedex.speedpassplus.ui.payment_method.security_pass_code.forgot_pass_code.ForgotPassCodeViewModel;
import com.aldedex.speedpassplus.widget.CustomTextInputLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ForgotPasscodeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final CustomTextInputLayout passwordTextInputLayout;

  @NonNull
  public final TextView resetPasswordText;

  @NonNull
  public final MaterialButton submitForgotPassCodeButton;

  /**
   * Only subclasses write this, through setViewModel, and it stays null until a model is set.
   */
  @Bindable
  protected ForgotPassCodeViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register;
   * the four views arrive already found in the inflated tree.
   */
  protected ForgotPasscodeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText passwordEditText, CustomTextInputLayout passwordTextInputLayout,
      TextView resetPasswordText, MaterialButton submitForgotPassCodeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.passwordEditText = passwordEditText;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.resetPasswordText = resetPasswordText;
    this.submitForgotPassCodeButton = submitForgotPassCodeButton;
  }

  public abstract void setViewModel(@Nullable ForgotPassCodeViewModel viewModel);

  @Nullable
  public ForgotPassCodeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ForgotPasscodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through unchanged, so with false the caller must add the returned
    // root to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ForgotPasscodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ForgotPasscodeLayoutBinding>inflateInternal(inflater, R.layout.forgot_passcode_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ForgotPasscodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ForgotPasscodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the returned root has no parent and no parent
    // layout params are applied to it.
    return ViewDataBinding.<ForgotPasscodeLayoutBinding>inflateInternal(inflater, R.layout.forgot_passcode_layout, null, false, component);
  }

  public static ForgotPasscodeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ForgotPasscodeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from forgot_passcode_layout.
    return (ForgotPasscodeLayoutBinding)bind(component, view, R.layout.forgot_passcode_layout);
  }
}

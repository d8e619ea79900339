/*
 * Declares the views and the SignInViewModel variable of the sign-in layout, plus static factories
 * that either inflate R.layout.sign_in_fragment or bind a view already inflated from it. A
 * concrete subclass supplies setViewModel and the logic that pushes view-model values into these
 * views.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.ui.login.signin.SignInViewModel;
import com.aldedex.speedpassplus.widget.CustomTextInputLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class SignInFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final CustomTextInputLayout emailTextInputLayout;

  @NonNull
  public final AppCompatTextView forgotPassword;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final CustomTextInputLayout passwordTextInputLayout;

  @NonNull
  public final MaterialButton signInButton;

  /**
   * Current view model, null until set. Subclasses write it in setViewModel and read it when
   * rebinding or handling callbacks.
   */
  @Bindable
  protected SignInViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
   * The views arrive already cast from the bindings array.
   */
  protected SignInFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText emailEditText, CustomTextInputLayout emailTextInputLayout,
      AppCompatTextView forgotPassword, TextInputEditText passwordEditText,
      CustomTextInputLayout passwordTextInputLayout, MaterialButton signInButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailEditText = emailEditText;
    this.emailTextInputLayout = emailTextInputLayout;
    this.forgotPassword = forgotPassword;
    this.passwordEditText = passwordEditText;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.signInButton = signInButton;
  }

  public abstract void setViewModel(@Nullable SignInViewModel viewModel);

  @Nullable
  public SignInViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SignInFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. root supplies layout parameters, and attachToRoot
    // decides whether the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignInFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SignInFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sign_in_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SignInFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignInFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SignInFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sign_in_fragment, null, false, component);
  }

  public static SignInFragmentBinding bind(@NonNull View view) {
    // The result is cast to SignInFragmentBinding, so view must be the root of a sign_in_fragment
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignInFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SignInFragmentBinding)bind(component, view, R.layout.sign_in_fragment);
  }
}

/*
 * Declares the typed handle to the views of the fragment_update_password layout and the slot for
 * its UpdatePasswordViewModel. A concrete subclass supplies setViewModel and the binding logic.
 * Callers get an instance from one of the inflate overloads, which inflate the layout, or from
 * bind, which wraps a view already inflated from that layout. The overloads without a component
 * parameter forward to the deprecated ones with DataBindingUtil.getDefaultComponent().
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
import com.aldedex.speedpassplus.ui.account.updatePassword.UpdatePasswordViewModel;
import com.aldedex.speedpassplus.widget.CustomTextInputLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Each public view field is set once in the constructor and marked non-null, so callers reach
 * views without lookups; mViewModel is the only field here that changes after construction.
 */
public abstract class FragmentUpdatePasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText currentPwd;

  @NonNull
  public final CustomTextInputLayout currentPwdLayout;

  @NonNull
  public final AppCompatTextView forgotPasswordButton;

  @NonNull
  public final View newPasswordVerification;

  @NonNull
  public final TextInputEditText newPwd;

  @NonNull
  public final CustomTextInputLayout newPwdLayout;

  @NonNull
  public final MaterialButton saveButton;

  @Bindable
  protected UpdatePasswordViewModel mViewModel;

  protected FragmentUpdatePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText currentPwd, CustomTextInputLayout currentPwdLayout,
      AppCompatTextView forgotPasswordButton, View newPasswordVerification,
      TextInputEditText newPwd, CustomTextInputLayout newPwdLayout, MaterialButton saveButton) {
    // The local field count passed up tells the base class how many observable objects the
    // subclass will register listeners for.
    super(_bindingComponent, _root, _localFieldCount);
    this.currentPwd = currentPwd;
    this.currentPwdLayout = currentPwdLayout;
    this.forgotPasswordButton = forgotPasswordButton;
    this.newPasswordVerification = newPasswordVerification;
    this.newPwd = newPwd;
    this.newPwdLayout = newPwdLayout;
    this.saveButton = saveButton;
  }

  /**
   * The implementing class stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable UpdatePasswordViewModel viewModel);

  @Nullable
  public UpdatePasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent is passed so the new root takes its layout parameters from it; attachToRoot
    // decides whether the root is also added to that parent.
    return ViewDataBinding.<FragmentUpdatePasswordBinding>inflateInternal(inflater, R.layout.fragment_update_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the new root is returned unattached and the caller adds it
    // later.
    return ViewDataBinding.<FragmentUpdatePasswordBinding>inflateInternal(inflater, R.layout.fragment_update_password, null, false, component);
  }

  public static FragmentUpdatePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpdatePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for the view, and the result is
    // cast to this type.
    return (FragmentUpdatePasswordBinding)bind(component, view, R.layout.fragment_update_password);
  }
}

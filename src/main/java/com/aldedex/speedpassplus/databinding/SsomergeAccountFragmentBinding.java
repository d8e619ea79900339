/*
 * Declares the typed view holder for the account-merge screen, keeping each view the layout
 * exposes in a final field and holding a view model reference for the subclass to bind. Static
 * inflate and bind methods build the object from the layout ssomerge_account_fragment. The short
 * overloads pass DataBindingUtil's default component to the longer ones, which hand the work to
 * ViewDataBinding.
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
import com.aldedex.speedpassplus.ui.login.sso_merge.SSOMergeAccountViewModel;
import com.aldedex.speedpassplus.widget.CustomTextInputLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class SsomergeAccountFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView descriptionPassword;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final ImageView mergeAccountImg;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final CustomTextInputLayout passwordTextInputLayout;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * Protected so the concrete subclass can write it in setViewModel and read it while binding;
   * getViewModel returns it as is, so it is null until a model is set.
   */
  @Bindable
  protected SSOMergeAccountViewModel mViewModel;

  /**
   * The view parameters must arrive in the same order the subclass casts them from its bindings
   * array; _localFieldCount is the number of observable slots the subclass watches and goes
   * straight to ViewDataBinding.
   */
  protected SsomergeAccountFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton cancelButton, TextView description, TextView descriptionPassword,
      TextView email, TextView forgotPassword, ImageView mergeAccountImg,
      TextInputEditText passwordEditText, CustomTextInputLayout passwordTextInputLayout,
      MaterialButton submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.description = description;
    this.descriptionPassword = descriptionPassword;
    this.email = email;
    this.forgotPassword = forgotPassword;
    this.mergeAccountImg = mergeAccountImg;
    this.passwordEditText = passwordEditText;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.submitButton = submitButton;
  }

  /**
   * Left abstract so the subclass can mark the model dirty and schedule a rebind when it is
   * replaced.
   */
  public abstract void setViewModel(@Nullable SSOMergeAccountViewModel viewModel);

  @Nullable
  public SSOMergeAccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SsomergeAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static SsomergeAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout through ViewDataBinding and returns it typed as this class.
    return ViewDataBinding.<SsomergeAccountFragmentBinding>inflateInternal(inflater, R.layout.ssomerge_account_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SsomergeAccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static SsomergeAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the inflated view stays detached and the caller must add it
    // to a container.
    return ViewDataBinding.<SsomergeAccountFragmentBinding>inflateInternal(inflater, R.layout.ssomerge_account_fragment, null, false, component);
  }

  @NonNull
  public static SsomergeAccountFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)} instead.
   */
  @NonNull
  @Deprecated
  public static SsomergeAccountFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated; the layout id tells ViewDataBinding which binding to
    // build for it.
    return (SsomergeAccountFragmentBinding)bind(component, view, R.layout.ssomerge_account_fragment);
  }
}

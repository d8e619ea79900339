/*
 * Declares the typed binding for the update-email layout, exposing the email edit text, its input
 * layout, the website button and the description text as final fields, plus a bindable view model
 * that a subclass pushes into the views. Every static helper ends in
 * ViewDataBinding.inflateInternal or bind with the fragment_update_email layout, differing only in
 * parent, attach flag and binding component. The overloads without a component pass
 * DataBindingUtil's default component. Instances come from these helpers because the constructor
 * is protected.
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
import com.aldedex.speedpassplus.ui.account.updateEmailAddress.UpdateEmailViewModel;
import com.aldedex.speedpassplus.widget.CustomTextInputLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FragmentUpdateEmailBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final CustomTextInputLayout emailTextInputLayout;

  @NonNull
  public final MaterialButton goToWebsiteButton;

  @NonNull
  public final TextView signUpDescription;

  /**
   * Written only by the subclass's setViewModel, which decides whether a rebind follows;
   * getViewModel returns it as stored, possibly null.
   */
  @Bindable
  protected UpdateEmailViewModel mViewModel;

  protected FragmentUpdateEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText emailEditText, CustomTextInputLayout emailTextInputLayout,
      MaterialButton goToWebsiteButton, TextView signUpDescription) {
    // The local field count tells the base how many observable slots the subclass may register
    // through updateRegistration.
    super(_bindingComponent, _root, _localFieldCount);
    this.emailEditText = emailEditText;
    this.emailTextInputLayout = emailTextInputLayout;
    this.goToWebsiteButton = goToWebsiteButton;
    this.signUpDescription = signUpDescription;
  }

  public abstract void setViewModel(@Nullable UpdateEmailViewModel viewModel);

  @Nullable
  public UpdateEmailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUpdateEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpdateEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUpdateEmailBinding>inflateInternal(inflater, R.layout.fragment_update_email, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUpdateEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpdateEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the returned root is unattached and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<FragmentUpdateEmailBinding>inflateInternal(inflater, R.layout.fragment_update_email, null, false, component);
  }

  public static FragmentUpdateEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpdateEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_update_email, since the base bind looks
    // up the binding for that layout id.
    return (FragmentUpdateEmailBinding)bind(component, view, R.layout.fragment_update_email);
  }
}

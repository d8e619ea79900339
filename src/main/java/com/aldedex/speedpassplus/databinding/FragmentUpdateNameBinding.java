/*
 * Declares the typed binding for the update-name layout, exposing the first and last name edit
 * texts, their two input layouts and the save button as final fields, plus a bindable view model
 * that a subclass pushes into the views. Every static helper ends in
 * ViewDataBinding.inflateInternal or bind with the fragment_update_name layout, differing only in
 * parent, attach flag and binding component. The overloads without a component pass
 * DataBindingUtil's default component. Instances come from these helpers because the constructor
 * is protected.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.ui.account.updateName.UpdateNameViewModel;
import com.aldedex.speedpassplus.widget.CustomTextInputLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FragmentUpdateNameBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextInputLayout fNameTextInputLayout;

  @NonNull
  public final TextInputEditText firstName;

  @NonNull
  public final CustomTextInputLayout lNameTextInputLayout;

  @NonNull
  public final TextInputEditText lastName;

  @NonNull
  public final MaterialButton saveButton;

  /**
   * Written only by the subclass's setViewModel, which also requests the rebind; getViewModel
   * returns it as stored, possibly null.
   */
  @Bindable
  protected UpdateNameViewModel mViewModel;

  protected FragmentUpdateNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextInputLayout fNameTextInputLayout, TextInputEditText firstName,
      CustomTextInputLayout lNameTextInputLayout, TextInputEditText lastName,
      MaterialButton saveButton) {
    // The local field count sizes the observable registration slots the subclass later fills
    // through updateRegistration.
    super(_bindingComponent, _root, _localFieldCount);
    this.fNameTextInputLayout = fNameTextInputLayout;
    this.firstName = firstName;
    this.lNameTextInputLayout = lNameTextInputLayout;
    this.lastName = lastName;
    this.saveButton = saveButton;
  }

  public abstract void setViewModel(@Nullable UpdateNameViewModel viewModel);

  @Nullable
  public UpdateNameViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUpdateNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpdateNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUpdateNameBinding>inflateInternal(inflater, R.layout.fragment_update_name, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUpdateNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpdateNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false yields an unattached root that the caller must place
    // in a hierarchy.
    return ViewDataBinding.<FragmentUpdateNameBinding>inflateInternal(inflater, R.layout.fragment_update_name, null, false, component);
  }

  public static FragmentUpdateNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpdateNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from fragment_update_name, since the base bind looks
    // up the binding for that layout id.
    return (FragmentUpdateNameBinding)bind(component, view, R.layout.fragment_update_name);
  }
}

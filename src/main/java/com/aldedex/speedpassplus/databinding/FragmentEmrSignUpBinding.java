/*
 * Declares the view fields and creation helpers for the fragment_emr_sign_up layout, with the
 * EMRSignUpViewModel as its single bindable variable. The inflate and bind factories all end up in
 * ViewDataBinding, which builds the concrete subclass for this layout. That subclass calls the
 * protected constructor with the views it found. Code using the binding reaches widgets through
 * the public final fields and attaches its model with setViewModel. getViewModel only returns what
 * the subclass stored in mViewModel.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.ui.emr.rewardenrolling.EMRSignUpViewModel;
import com.aldedex.speedpassplus.widget.CustomTextInputLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Abstract so that ViewDataBinding can supply the concrete class; every field is final and
 * assigned once in the constructor, so none can change after creation.
 */
public abstract class FragmentEmrSignUpBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox aarpCheckbox;

  @NonNull
  public final TextView aarpCheckboxDescription;

  @NonNull
  public final TextView aarpTooltip;

  @NonNull
  public final AppCompatTextView alreadyHaveCardButton;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final TextInputEditText phoneNumberEditText;

  @NonNull
  public final CustomTextInputLayout phoneNumberTextInputLayout;

  @NonNull
  public final TextInputEditText pinEditText;

  @NonNull
  public final CustomTextInputLayout pinTextInputLayout;

  @NonNull
  public final TextView privacyTextView;

  @NonNull
  public final TextInputEditText referralCodeEditText;

  @NonNull
  public final AppCompatImageView referralCodeInfoIcon;

  @NonNull
  public final CustomTextInputLayout referralCodeTextInputLayout;

  @NonNull
  public final AppCompatTextView rewardsDescription;

  @NonNull
  public final AppCompatTextView rewardsMessage;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * Written only by the subclass's setViewModel; it stays null until a model is attached, and the
   * binding expressions read it on each rebind.
   */
  @Bindable
  protected EMRSignUpViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class reserves for watched values;
   * the remaining arguments are the already located views, stored in the same order they are
   * passed.
   */
  protected FragmentEmrSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox aarpCheckbox, TextView aarpCheckboxDescription, TextView aarpTooltip,
      AppCompatTextView alreadyHaveCardButton, MaterialButton backButton,
      TextInputEditText phoneNumberEditText, CustomTextInputLayout phoneNumberTextInputLayout,
      TextInputEditText pinEditText, CustomTextInputLayout pinTextInputLayout,
      TextView privacyTextView, TextInputEditText referralCodeEditText,
      AppCompatImageView referralCodeInfoIcon, CustomTextInputLayout referralCodeTextInputLayout,
      AppCompatTextView rewardsDescription, AppCompatTextView rewardsMessage,
      MaterialButton submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aarpCheckbox = aarpCheckbox;
    this.aarpCheckboxDescription = aarpCheckboxDescription;
    this.aarpTooltip = aarpTooltip;
    this.alreadyHaveCardButton = alreadyHaveCardButton;
    this.backButton = backButton;
    this.phoneNumberEditText = phoneNumberEditText;
    this.phoneNumberTextInputLayout = phoneNumberTextInputLayout;
    this.pinEditText = pinEditText;
    this.pinTextInputLayout = pinTextInputLayout;
    this.privacyTextView = privacyTextView;
    this.referralCodeEditText = referralCodeEditText;
    this.referralCodeInfoIcon = referralCodeInfoIcon;
    this.referralCodeTextInputLayout = referralCodeTextInputLayout;
    this.rewardsDescription = rewardsDescription;
    this.rewardsMessage = rewardsMessage;
    this.submitButton = submitButton;
  }

  /**
   * Declared abstract so the concrete class can both store the model and mark its bindings dirty
   * in one call.
   */
  public abstract void setViewModel(@Nullable EMRSignUpViewModel viewModel);

  @Nullable
  public EMRSignUpViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component, so inflating through this overload gives the same result as the
   * four-argument form with DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static FragmentEmrSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot have the usual LayoutInflater meaning: when attachToRoot is true the
   * inflated tree is added to root; otherwise root is used only for layout parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentEmrSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEmrSignUpBinding>inflateInternal(inflater, R.layout.fragment_emr_sign_up, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add binding.getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static FragmentEmrSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmrSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEmrSignUpBinding>inflateInternal(inflater, R.layout.fragment_emr_sign_up, null, false, component);
  }

  /**
   * For a view that was already inflated from this layout; the default component is filled in as
   * with inflate.
   */
  public static FragmentEmrSignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmrSignUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding.
    return (FragmentEmrSignUpBinding)bind(component, view, R.layout.fragment_emr_sign_up);
  }
}

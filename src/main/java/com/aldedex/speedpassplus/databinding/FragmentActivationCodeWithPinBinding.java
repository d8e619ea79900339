/*
 * Holds typed references to thirteen views of the fragment_activation_code_with_pin layout and a
 * slot for an ActivationCodeWithPINViewModel. The views are activation code, PIN and referral code
 * inputs with their layouts, four texts, an info icon and cancel and submit buttons. Static
 * inflate and bind overloads without a component add DataBindingUtil's default component, and
 * every path ends in inflateInternal or the base bind with
 * R.layout.fragment_activation_code_with_pin. A subclass stores the view model through
 * setViewModel; getViewModel returns mViewModel, which is null until then.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.ui.emr.pump2enroll.addcardflow.ActivationCodeWithPINViewModel;
import com.aldedex.speedpassplus.widget.CustomTextInputLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FragmentActivationCodeWithPinBinding extends ViewDataBinding {
  /**
   * Typed as a plain TextView, unlike the AppCompatTextView fields, so only TextView methods are
   * available here without a cast.
   */
  @NonNull
  public final TextView activationCodeDescription;

  @NonNull
  public final TextInputEditText activationCodeEditText;

  @NonNull
  public final CustomTextInputLayout activationCodeInputLayout;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final TextInputEditText pinEditText;

  @NonNull
  public final CustomTextInputLayout pinInputLayout;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextInputEditText referralCodeEditText;

  @NonNull
  public final AppCompatImageView referralCodeInfoIcon;

  @NonNull
  public final CustomTextInputLayout referralCodeLayout;

  @NonNull
  public final AppCompatTextView rewardsDescription;

  @NonNull
  public final AppCompatTextView rewardsMessage;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * Read by the subclass's bindings; it stays null until setViewModel is called.
   */
  @Bindable
  protected ActivationCodeWithPINViewModel mViewModel;

  /**
   * Views are stored in the order given. Several parameters share a type: three TextInputEditText
   * and three CustomTextInputLayout. Swapping two of them would still compile but would attach the
   * wrong views to these fields, so the subclass's call must keep this order.
   */
  protected FragmentActivationCodeWithPinBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView activationCodeDescription,
      TextInputEditText activationCodeEditText, CustomTextInputLayout activationCodeInputLayout,
      MaterialButton cancelButton, TextInputEditText pinEditText,
      CustomTextInputLayout pinInputLayout, TextView privacyPolicy,
      TextInputEditText referralCodeEditText, AppCompatImageView referralCodeInfoIcon,
      CustomTextInputLayout referralCodeLayout, AppCompatTextView rewardsDescription,
      AppCompatTextView rewardsMessage, MaterialButton submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activationCodeDescription = activationCodeDescription;
    this.activationCodeEditText = activationCodeEditText;
    this.activationCodeInputLayout = activationCodeInputLayout;
    this.cancelButton = cancelButton;
    this.pinEditText = pinEditText;
    this.pinInputLayout = pinInputLayout;
    this.privacyPolicy = privacyPolicy;
    this.referralCodeEditText = referralCodeEditText;
    this.referralCodeInfoIcon = referralCodeInfoIcon;
    this.referralCodeLayout = referralCodeLayout;
    this.rewardsDescription = rewardsDescription;
    this.rewardsMessage = rewardsMessage;
    this.submitButton = submitButton;
  }

  /**
   * The subclass stores the model here and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ActivationCodeWithPINViewModel viewModel);

  @Nullable
  public ActivationCodeWithPINViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentActivationCodeWithPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent, so the root is inflated without layout parameters from a container
    // and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentActivationCodeWithPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActivationCodeWithPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent provides layout parameters for the root even when attachToRoot is false.
    return ViewDataBinding.<FragmentActivationCodeWithPinBinding>inflateInternal(inflater, R.layout.fragment_activation_code_with_pin, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentActivationCodeWithPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentActivationCodeWithPinBinding>inflateInternal(inflater, R.layout.fragment_activation_code_with_pin, null, false, component);
  }

  @NonNull
  public static FragmentActivationCodeWithPinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActivationCodeWithPinBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base bind returning the binding registered for
    // R.layout.fragment_activation_code_with_pin, so the view must come from that layout.
    return (FragmentActivationCodeWithPinBinding)bind(component, view, R.layout.fragment_activation_code_with_pin);
  }
}

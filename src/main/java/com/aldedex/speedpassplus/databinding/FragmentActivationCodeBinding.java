/*
 * Holds typed references to six views of the fragment_activation_code layout and a slot for its
 * ActivationCodeViewModel, and offers static factories that either inflate that layout or bind a
 * view already inflated from it. Each overload without a component argument fills in
 * DataBindingUtil's default component and forwards, so every path ends in inflateInternal or the
 * base bind with R.layout.fragment_activation_code. A subclass must implement setViewModel, which
 * is what stores into mViewModel; getViewModel only reads the field back and returns null until
 * then.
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
import com.aldedex.speedpassplus.ui.emr.pump2enroll.regularflow.ActivationCodeViewModel;
import com.aldedex.speedpassplus.widget.CustomTextInputLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FragmentActivationCodeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView activationCodeDescription;

  @NonNull
  public final TextInputEditText activationCodeEditText;

  @NonNull
  public final CustomTextInputLayout activationCodeInputLayout;

  @NonNull
  public final AppCompatTextView almostThereTextView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * Stays null until setViewModel runs, so code that reads it must handle null.
   */
  @Bindable
  protected ActivationCodeViewModel mViewModel;

  /**
   * Receives views the subclass has already located; _localFieldCount tells the base class how
   * many observable slots to track. The views are stored without checks, so the caller must pass
   * them non-null to keep the annotations true.
   */
  protected FragmentActivationCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView activationCodeDescription, TextInputEditText activationCodeEditText,
      CustomTextInputLayout activationCodeInputLayout, AppCompatTextView almostThereTextView,
      MaterialButton cancelButton, MaterialButton submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activationCodeDescription = activationCodeDescription;
    this.activationCodeEditText = activationCodeEditText;
    this.activationCodeInputLayout = activationCodeInputLayout;
    this.almostThereTextView = almostThereTextView;
    this.cancelButton = cancelButton;
    this.submitButton = submitButton;
  }

  /**
   * The subclass stores the model here, marks its bindings dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ActivationCodeViewModel viewModel);

  @Nullable
  public ActivationCodeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentActivationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the component overload, so the layout is inflated with no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentActivationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActivationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout parameters for the root even when attachToRoot is false; with a
    // null parent they are not applied.
    return ViewDataBinding.<FragmentActivationCodeBinding>inflateInternal(inflater, R.layout.fragment_activation_code, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentActivationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentActivationCodeBinding>inflateInternal(inflater, R.layout.fragment_activation_code, null, false, component);
  }

  @NonNull
  public static FragmentActivationCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActivationCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning the binding registered for
    // R.layout.fragment_activation_code, so the view must come from that layout.
    return (FragmentActivationCodeBinding)bind(component, view, R.layout.fragment_activation_code);
  }
}

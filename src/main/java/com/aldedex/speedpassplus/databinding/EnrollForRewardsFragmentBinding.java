/*
 * Binds the views of the enroll_for_rewards_fragment layout, holding one final reference per
 * widget (the phone-number and PIN inputs with their layouts, the description texts and the
 * buttons) and an optional EnrollForRewardsViewModel. Callers get an instance from one of the
 * static inflate methods, which inflate the layout, or from bind, which wraps a view already
 * inflated from it. Every entry point without a component argument passes
 * DataBindingUtil.getDefaultComponent() on to its deprecated overload. The model is then set
 * through setViewModel and read back through getViewModel.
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
import com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsViewModel;
import com.aldedex.speedpassplus.widget.CustomTextInputLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class EnrollForRewardsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView alreadyHaveCardButton;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final TextInputEditText confirmPinEditText;

  @NonNull
  public final CustomTextInputLayout confirmPinTextInputLayout;

  @NonNull
  public final TextInputEditText pNumberEditText;

  @NonNull
  public final CustomTextInputLayout pNumberTextInputLayout;

  @NonNull
  public final TextInputEditText pinEditText;

  @NonNull
  public final CustomTextInputLayout pinTextInputLayout;

  @NonNull
  public final AppCompatTextView rewardsDescription;

  @NonNull
  public final AppCompatTextView rewardsDescriptionBottom;

  @NonNull
  public final AppCompatTextView rewardsDescriptionTop;

  @NonNull
  public final MaterialButton submitButton;

  @Bindable
  protected EnrollForRewardsViewModel mViewModel;

  /**
   * Called only by subclasses with views already found in the inflated layout. The component, root
   * and local field count go to ViewDataBinding unchanged, and each view is kept in a final field
   * that cannot be swapped later.
   */
  protected EnrollForRewardsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView alreadyHaveCardButton, MaterialButton backButton,
      TextInputEditText confirmPinEditText, CustomTextInputLayout confirmPinTextInputLayout,
      TextInputEditText pNumberEditText, CustomTextInputLayout pNumberTextInputLayout,
      TextInputEditText pinEditText, CustomTextInputLayout pinTextInputLayout,
      AppCompatTextView rewardsDescription, AppCompatTextView rewardsDescriptionBottom,
      AppCompatTextView rewardsDescriptionTop, MaterialButton submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alreadyHaveCardButton = alreadyHaveCardButton;
    this.backButton = backButton;
    this.confirmPinEditText = confirmPinEditText;
    this.confirmPinTextInputLayout = confirmPinTextInputLayout;
    this.pNumberEditText = pNumberEditText;
    this.pNumberTextInputLayout = pNumberTextInputLayout;
    this.pinEditText = pinEditText;
    this.pinTextInputLayout = pinTextInputLayout;
    this.rewardsDescription = rewardsDescription;
    this.rewardsDescriptionBottom = rewardsDescriptionBottom;
    this.rewardsDescriptionTop = rewardsDescriptionTop;
    this.submitButton = submitButton;
  }

  /**
   * Left abstract, so a concrete subclass must store the model in mViewModel for getViewModel to
   * return it. Null is accepted, which leaves the binding without a model.
   */
  public abstract void setViewModel(@Nullable EnrollForRewardsViewModel viewModel);

  @Nullable
  public EnrollForRewardsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EnrollForRewardsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so a normal caller needs only an inflater, a parent and
    // the attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.enroll_for_rewards_fragment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static EnrollForRewardsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id into root, attaching the result only when
    // attachToRoot is true. The root is still used for layout parameters when it is not attached.
    return ViewDataBinding.<EnrollForRewardsFragmentBinding>inflateInternal(inflater, R.layout.enroll_for_rewards_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EnrollForRewardsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the inflated view starts detached and has no layout parameters taken from
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.enroll_for_rewards_fragment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static EnrollForRewardsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EnrollForRewardsFragmentBinding>inflateInternal(inflater, R.layout.enroll_for_rewards_fragment, null, false, component);
  }

  public static EnrollForRewardsFragmentBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component, instead of inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static EnrollForRewardsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is given the layout id, and the cast assumes the view came from
    // enroll_for_rewards_fragment.
    return (EnrollForRewardsFragmentBinding)bind(component, view, R.layout.enroll_for_rewards_fragment);
  }
}

/*
 * Declares the binding type for the shared-card rewards enrolment layout, exposing twelve view
 * references from that layout plus one bindable view-model slot. Its static inflate and bind
 * methods all go through the data binding library with the same layout resource, and the library
 * supplies the concrete subclass. setSharedViewModel is abstract, so that subclass decides how a
 * newly set view model leads to a rebind.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsViewModel;
import com.aldedex.speedpassplus.widget.CustomTextInputLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FragmentEnrollForRewardsSharedCardBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final AppCompatTextView callForHelpButton;

  @NonNull
  public final TextInputEditText confirmPinEditText;

  @NonNull
  public final CustomTextInputLayout confirmPinTextInputLayout;

  @NonNull
  public final AppCompatImageView newCardImage;

  @NonNull
  public final TextInputEditText newPhoneNumberEditText;

  @NonNull
  public final CustomTextInputLayout newPhoneNumberInputLayout;

  @NonNull
  public final TextInputEditText pinEditText;

  @NonNull
  public final CustomTextInputLayout pinTextInputLayout;

  @NonNull
  public final AppCompatTextView rewardsDescriptionTop;

  @NonNull
  public final AppCompatTextView rewardsMessage;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * Read by the layout's expressions and callbacks; the only writer shown is the subclass setter,
   * and it stays null until a view model is set, so every reader must tolerate null.
   */
  @Bindable
  protected EnrollForRewardsViewModel mSharedViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track for change listening;
   * each view argument is stored unchanged and is declared non-null.
   */
  protected FragmentEnrollForRewardsSharedCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton backButton, AppCompatTextView callForHelpButton,
      TextInputEditText confirmPinEditText, CustomTextInputLayout confirmPinTextInputLayout,
      AppCompatImageView newCardImage, TextInputEditText newPhoneNumberEditText,
      CustomTextInputLayout newPhoneNumberInputLayout, TextInputEditText pinEditText,
      CustomTextInputLayout pinTextInputLayout, AppCompatTextView rewardsDescriptionTop,
      AppCompatTextView rewardsMessage, MaterialButton submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.callForHelpButton = callForHelpButton;
    this.confirmPinEditText = confirmPinEditText;
    this.confirmPinTextInputLayout = confirmPinTextInputLayout;
    this.newCardImage = newCardImage;
    this.newPhoneNumberEditText = newPhoneNumberEditText;
    this.newPhoneNumberInputLayout = newPhoneNumberInputLayout;
    this.pinEditText = pinEditText;
    this.pinTextInputLayout = pinTextInputLayout;
    this.rewardsDescriptionTop = rewardsDescriptionTop;
    this.rewardsMessage = rewardsMessage;
    this.submitButton = submitButton;
  }

  /**
   * Implementations store the view model, mark the bindings that depend on it as stale and request
   * a rebind; passing null is allowed.
   */
  public abstract void setSharedViewModel(@Nullable EnrollForRewardsViewModel sharedViewModel);

  @Nullable
  public EnrollForRewardsViewModel getSharedViewModel() {
    return mSharedViewModel;
  }

  @NonNull
  public static FragmentEnrollForRewardsSharedCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so custom binding adapters come from
    // whatever component was installed globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEnrollForRewardsSharedCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentEnrollForRewardsSharedCardBinding>inflateInternal(inflater, R.layout.fragment_enroll_for_rewards_shared_card, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEnrollForRewardsSharedCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root view gets no parent layout parameters and is left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEnrollForRewardsSharedCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent with attachToRoot false means the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<FragmentEnrollForRewardsSharedCardBinding>inflateInternal(inflater, R.layout.fragment_enroll_for_rewards_shared_card, null, false, component);
  }

  public static FragmentEnrollForRewardsSharedCardBinding bind(@NonNull View view) {
    // Wraps a view that already exists, such as one a fragment inflated itself, using the default
    // binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEnrollForRewardsSharedCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only succeeds if the view was inflated from this same layout, since the base bind
    // picks the binding class by the layout resource id.
    return (FragmentEnrollForRewardsSharedCardBinding)bind(component, view, R.layout.fragment_enroll_for_rewards_shared_card);
  }
}

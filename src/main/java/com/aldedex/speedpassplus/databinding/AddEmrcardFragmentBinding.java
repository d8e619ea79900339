/*
 * Typed handle for the add-card screen's layout: final references to its checkbox, that checkbox's
 * description and tooltip, a description text, the card-number input and its layout, the container
 * and the submit button, plus the current AddEMRCardViewModel. Callers get an instance through the
 * static inflate or bind methods, which hand the add_emrcard_fragment layout to the base
 * ViewDataBinding helpers. A view model is then attached through setViewModel, whose body a
 * subclass supplies. getViewModel returns whatever was last stored.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.ui.emr.add_existing_card.AddEMRCardViewModel;
import com.aldedex.speedpassplus.widget.CustomTextInputLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class AddEmrcardFragmentBinding extends ViewDataBinding {
  @Bindable
  protected AddEMRCardViewModel mViewModel;

  public final AppCompatCheckBox aarpCheckbox;

  public final TextView aarpCheckboxDescription;

  public final TextView aarpTooltip;

  public final AppCompatTextView addCardDescription;

  public final TextInputEditText cardNumberEditText;

  public final CustomTextInputLayout cardNumberTextInputLayout;

  public final ConstraintLayout parentLayout;

  public final MaterialButton submitButton;

  /**
   * Only stores the views handed in; the subclass decides which inflated view fills each slot and
   * what _localFieldCount to pass to the base class.
   */
  protected AddEmrcardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox aarpCheckbox, TextView aarpCheckboxDescription, TextView aarpTooltip,
      AppCompatTextView addCardDescription, TextInputEditText cardNumberEditText,
      CustomTextInputLayout cardNumberTextInputLayout, ConstraintLayout parentLayout,
      MaterialButton submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aarpCheckbox = aarpCheckbox;
    this.aarpCheckboxDescription = aarpCheckboxDescription;
    this.aarpTooltip = aarpTooltip;
    this.addCardDescription = addCardDescription;
    this.cardNumberEditText = cardNumberEditText;
    this.cardNumberTextInputLayout = cardNumberTextInputLayout;
    this.parentLayout = parentLayout;
    this.submitButton = submitButton;
  }

  public AddEMRCardViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable AddEMRCardViewModel viewModel);

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout
   * parameters and the caller must add the returned view itself.
   */
  @NonNull
  public static AddEmrcardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddEmrcardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddEmrcardFragmentBinding>inflateInternal(inflater, R.layout.add_emrcard_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component like the other
   * non-deprecated entry points.
   */
  @NonNull
  public static AddEmrcardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddEmrcardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddEmrcardFragmentBinding>inflateInternal(inflater, R.layout.add_emrcard_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static AddEmrcardFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddEmrcardFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AddEmrcardFragmentBinding)bind(component, view, R.layout.add_emrcard_fragment);
  }
}

/*
 * Typed handle for the add-payment-method screen's layout: final references to its title, three
 * option rows, three separators, cancel button and placeholder frame, plus the current
 * AddPaymentMethodViewModel. Instances come from the static inflate or bind methods, which hand
 * the add_payment_method_fragment layout to the base ViewDataBinding helpers. setViewModel is left
 * to a subclass, and getViewModel returns what it last stored.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.ui.payment_method.addpaymentmethod.AddPaymentMethodViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class AddPaymentMethodFragmentBinding extends ViewDataBinding {
  /**
   * Null until setViewModel runs; protected so the subclass can store into it.
   */
  @Bindable
  protected AddPaymentMethodViewModel mViewModel;

  public final TextView addCheckingTextView;

  public final TextView addCreditCardTextView;

  public final TextView addExxonCardTextView;

  public final MaterialButton cancelButton;

  public final FrameLayout masterPassPlaceHolder;

  public final View separator;

  public final View separator1;

  public final View separator2;

  public final TextView title;

  /**
   * Only stores the views passed in; which inflated view lands in each slot is decided by the
   * subclass.
   */
  protected AddPaymentMethodFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addCheckingTextView, TextView addCreditCardTextView,
      TextView addExxonCardTextView, MaterialButton cancelButton,
      FrameLayout masterPassPlaceHolder, View separator, View separator1, View separator2,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCheckingTextView = addCheckingTextView;
    this.addCreditCardTextView = addCreditCardTextView;
    this.addExxonCardTextView = addExxonCardTextView;
    this.cancelButton = cancelButton;
    this.masterPassPlaceHolder = masterPassPlaceHolder;
    this.separator = separator;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.title = title;
  }

  public AddPaymentMethodViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable AddPaymentMethodViewModel viewModel);

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static AddPaymentMethodFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddPaymentMethodFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddPaymentMethodFragmentBinding>inflateInternal(inflater, R.layout.add_payment_method_fragment, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching; uses the default binding component like the other non-deprecated
   * entry points.
   */
  @NonNull
  public static AddPaymentMethodFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddPaymentMethodFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddPaymentMethodFragmentBinding>inflateInternal(inflater, R.layout.add_payment_method_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static AddPaymentMethodFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddPaymentMethodFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AddPaymentMethodFragmentBinding)bind(component, view, R.layout.add_payment_method_fragment);
  }
}

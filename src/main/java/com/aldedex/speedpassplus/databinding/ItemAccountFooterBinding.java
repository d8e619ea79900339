/*
 * Declares the ten view handles of the account footer layout, nine TextViews and one
 * MaterialButton, together with an @Bindable AccountViewModel slot and the factories for
 * item_account_footer. Callers get an instance through inflate or bind. Both route through
 * ViewDataBinding to a concrete subclass, which implements setViewModel. This class stores the
 * views and returns the current model from getViewModel.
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
import com.aldedex.speedpassplus.ui.account.AccountViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class ItemAccountFooterBinding extends ViewDataBinding {
  @NonNull
  public final TextView buildNumber;

  @NonNull
  public final TextView callCustomerSupport;

  @NonNull
  public final TextView emailCustomerSupport;

  @NonNull
  public final TextView faq;

  @NonNull
  public final TextView helpTitle;

  @NonNull
  public final MaterialButton logOut;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView stationSurvey;

  @NonNull
  public final TextView termsConditionOfUse;

  @NonNull
  public final TextView version;

  /**
   * Null until the subclass's setViewModel stores a model, and getViewModel returns it as it is.
   */
  @Bindable
  protected AccountViewModel mViewModel;

  /**
   * Arguments must arrive in this order. Nine of them share the TextView type, so a swap compiles
   * but wires the wrong view.
   */
  protected ItemAccountFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buildNumber, TextView callCustomerSupport, TextView emailCustomerSupport,
      TextView faq, TextView helpTitle, MaterialButton logOut, TextView privacyPolicy,
      TextView stationSurvey, TextView termsConditionOfUse, TextView version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buildNumber = buildNumber;
    this.callCustomerSupport = callCustomerSupport;
    this.emailCustomerSupport = emailCustomerSupport;
    this.faq = faq;
    this.helpTitle = helpTitle;
    this.logOut = logOut;
    this.privacyPolicy = privacyPolicy;
    this.stationSurvey = stationSurvey;
    this.termsConditionOfUse = termsConditionOfUse;
    this.version = version;
  }

  public abstract void setViewModel(@Nullable AccountViewModel viewModel);

  @Nullable
  public AccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemAccountFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same result as the deprecated four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAccountFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the footer is added to root during inflation; when false, root
    // only supplies layout params.
    return ViewDataBinding.<ItemAccountFooterBinding>inflateInternal(inflater, R.layout.item_account_footer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAccountFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAccountFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, and the caller places the returned root.
    return ViewDataBinding.<ItemAccountFooterBinding>inflateInternal(inflater, R.layout.item_account_footer, null, false, component);
  }

  public static ItemAccountFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAccountFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for view using the item_account_footer layout id, then narrows it to
    // this type.
    return (ItemAccountFooterBinding)bind(component, view, R.layout.item_account_footer);
  }
}

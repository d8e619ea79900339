/*
 * Declares the bound views and the inflate and bind entry points for the fragment_authorize_pump
 * layout, while a subclass supplies setMainViewModel and the binding logic. The inflate overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the overloads that take one,
 * and those call inflateInternal with the layout id. bind attaches to a view that is already
 * inflated. Two nested bindings are registered as contained bindings so that they rebind together
 * with this one.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.ui.pay_fuel.authorizepump.AuthorizePumpViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentAuthorizePumpBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton authorizeButton;

  @NonNull
  public final LinearLayout authorizePumpLayout;

  @NonNull
  public final View bsTopper;

  /**
   * A nested binding for an included layout, not a view; its own views are reached through it.
   */
  @NonNull
  public final IncludeCarWashBinding includeCarWash;

  @NonNull
  public final IncludeRewardsPreauthBinding includeRewards;

  @NonNull
  public final ConstraintLayout paymentCardContainer;

  @NonNull
  public final TextView paymentCardLabel;

  @NonNull
  public final ImageView paymentMethodChevron;

  @NonNull
  public final ImageView paymentMethodIcon;

  @NonNull
  public final TextView paymentMethodTitle;

  /**
   * Protected so the concrete setter can store the model before notifying and rebinding;
   * getMainViewModel returns it as-is.
   */
  @Bindable
  protected AuthorizePumpViewModel mMainViewModel;

  protected FragmentAuthorizePumpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton authorizeButton, LinearLayout authorizePumpLayout, View bsTopper,
      IncludeCarWashBinding includeCarWash, IncludeRewardsPreauthBinding includeRewards,
      ConstraintLayout paymentCardContainer, TextView paymentCardLabel,
      ImageView paymentMethodChevron, ImageView paymentMethodIcon, TextView paymentMethodTitle) {
    // _localFieldCount is the number of observable slots the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.authorizeButton = authorizeButton;
    this.authorizePumpLayout = authorizePumpLayout;
    this.bsTopper = bsTopper;
    this.includeCarWash = includeCarWash;
    // Registering a contained binding makes the child forward its rebind requests to this binding,
    // so both update in the same pass.
    setContainedBinding(this.includeCarWash);
    this.includeRewards = includeRewards;
    setContainedBinding(this.includeRewards);
    this.paymentCardContainer = paymentCardContainer;
    this.paymentCardLabel = paymentCardLabel;
    this.paymentMethodChevron = paymentMethodChevron;
    this.paymentMethodIcon = paymentMethodIcon;
    this.paymentMethodTitle = paymentMethodTitle;
  }

  /**
   * Implemented by the subclass, which stores the model and schedules a rebind.
   */
  public abstract void setMainViewModel(@Nullable AuthorizePumpViewModel mainViewModel);

  @Nullable
  public AuthorizePumpViewModel getMainViewModel() {
    return mMainViewModel;
  }

  @NonNull
  public static FragmentAuthorizePumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root; otherwise root supplies
    // only layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthorizePumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAuthorizePumpBinding>inflateInternal(inflater, R.layout.fragment_authorize_pump, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAuthorizePumpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthorizePumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the root's layout parameters from the XML are not
    // resolved against any container.
    return ViewDataBinding.<FragmentAuthorizePumpBinding>inflateInternal(inflater, R.layout.fragment_authorize_pump, null, false, component);
  }

  public static FragmentAuthorizePumpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAuthorizePumpBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an existing view of this layout and casts it to this
    // type.
    return (FragmentAuthorizePumpBinding)bind(component, view, R.layout.fragment_authorize_pump);
  }
}

/*
 * Abstract data-binding class for the include_premium_section_2 layout. It stores a
 * PremiumViewModel in mViewModel and exposes static inflate and bind entry points; every overload
 * ends in ViewDataBinding.inflateInternal or bind with this layout id, and the overloads without a
 * component argument only add DataBindingUtil's default component.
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
import com.aldedex.speedpassplus.ui.premium.PremiumViewModel;

/**
 * Section 2 of the premium status screen. It has no views with ids; the premium view model is
 * passed down by ActivityStatusPremiumBinding.
 */
public abstract class IncludePremiumSection2Binding extends ViewDataBinding {
  @Bindable
  protected PremiumViewModel mViewModel;

  /**
   * The count is the number of observable fields the subclass tracks, passed straight to
   * ViewDataBinding.
   */
  protected IncludePremiumSection2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the value; getViewModel then returns it.
   */
  public abstract void setViewModel(@Nullable PremiumViewModel viewModel);

  /**
   * Null until a model is set through setViewModel or setVariable.
   */
  @Nullable
  public PremiumViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated view is also added to root.
   */
  @NonNull
  public static IncludePremiumSection2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static IncludePremiumSection2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludePremiumSection2Binding>inflateInternal(inflater, R.layout.include_premium_section_2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is unattached and gets no layout params from a container.
   */
  @NonNull
  public static IncludePremiumSection2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludePremiumSection2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncludePremiumSection2Binding>inflateInternal(inflater, R.layout.include_premium_section_2, null, false, component);
  }

  /**
   * Reuses a view already inflated from this layout instead of inflating a new one.
   */
  public static IncludePremiumSection2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludePremiumSection2Binding bind(@NonNull View view, @Nullable Object component) {
    return (IncludePremiumSection2Binding)bind(component, view, R.layout.include_premium_section_2);
  }
}

/*
 * Declares the typed holder for the fragment_fueling_dwell layout, with four public view
 * references and one bindable FuelingViewModel, and leaves the setter abstract for the concrete
 * subclass. The static inflate and bind overloads resolve to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id. When no component is given, they substitute
 * DataBindingUtil.getDefaultComponent().
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.ui.pay_fuel.fueling.FuelingViewModel;

public abstract class FragmentFuelingDwellBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatTextView dismiss;

  @NonNull
  public final ImageView dwellIllustration;

  @NonNull
  public final AppCompatTextView dwellTitle;

  /**
   * Returned by getViewModel; it holds whatever the subclass setter last stored, or null.
   */
  @Bindable
  protected FuelingViewModel mViewModel;

  /**
   * Views arrive already located in the inflated layout by the subclass; the local field count
   * sizes the base class's table of observed fields.
   */
  protected FragmentFuelingDwellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, AppCompatTextView dismiss,
      ImageView dwellIllustration, AppCompatTextView dwellTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.dismiss = dismiss;
    this.dwellIllustration = dwellIllustration;
    this.dwellTitle = dwellTitle;
  }

  /**
   * The subclass's setVariable routes the generated id for viewModel here.
   */
  public abstract void setViewModel(@Nullable FuelingViewModel viewModel);

  @Nullable
  public FuelingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFuelingDwellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFuelingDwellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFuelingDwellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the inflated view is returned
    // unattached, as with LayoutInflater.inflate.
    return ViewDataBinding.<FragmentFuelingDwellBinding>inflateInternal(inflater, R.layout.fragment_fueling_dwell, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFuelingDwellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFuelingDwellBinding>inflateInternal(inflater, R.layout.fragment_fueling_dwell, null, false, component);
  }

  @NonNull
  public static FragmentFuelingDwellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFuelingDwellBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_fueling_dwell, because the cast assumes the binding found
    // for that layout id is a subclass of this type.
    return (FragmentFuelingDwellBinding)ViewDataBinding.bind(component, view, R.layout.fragment_fueling_dwell);
  }
}

/*
 * Declares the typed view holder for the station details screen, keeping its six views in final
 * fields and holding a view model reference for the subclass. Static inflate and bind methods
 * build the object from the layout station_details_fragment. The short overloads supply
 * DataBindingUtil's default component and delegate to the longer ones, which call into
 * ViewDataBinding.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.ui.pay_fuel.station_details.StationDetailsViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class StationDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton payForFuelBtn;

  @NonNull
  public final TextView stationAddress;

  /**
   * The subclass takes this from slot 0 of its bindings array, the layout's root view.
   */
  @NonNull
  public final NestedScrollView stationDetailsScrollView;

  @NonNull
  public final ImageView stationInfoIllustration;

  /**
   * A container view, so the fragment shown in it is managed by the fragment manager rather than
   * by this binding.
   */
  @NonNull
  public final FragmentContainerView stationMapView;

  @NonNull
  public final TextView stationTitle;

  /**
   * Written by the subclass in setViewModel; getViewModel returns it as is, so it is null until a
   * model is set.
   */
  @Bindable
  protected StationDetailsViewModel mViewModel;

  /**
   * The view parameters must match the order the subclass casts them from its bindings array.
   */
  protected StationDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton payForFuelBtn, TextView stationAddress,
      NestedScrollView stationDetailsScrollView, ImageView stationInfoIllustration,
      FragmentContainerView stationMapView, TextView stationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payForFuelBtn = payForFuelBtn;
    this.stationAddress = stationAddress;
    this.stationDetailsScrollView = stationDetailsScrollView;
    this.stationInfoIllustration = stationInfoIllustration;
    this.stationMapView = stationMapView;
    this.stationTitle = stationTitle;
  }

  /**
   * Left abstract so the subclass decides how a new model is stored.
   */
  public abstract void setViewModel(@Nullable StationDetailsViewModel viewModel);

  @Nullable
  public StationDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StationDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static StationDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates station_details_fragment through ViewDataBinding and returns it typed as this
    // class.
    return ViewDataBinding.<StationDetailsFragmentBinding>inflateInternal(inflater, R.layout.station_details_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static StationDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static StationDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the inflated view stays detached until the caller adds it.
    return ViewDataBinding.<StationDetailsFragmentBinding>inflateInternal(inflater, R.layout.station_details_fragment, null, false, component);
  }

  @NonNull
  public static StationDetailsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)} instead.
   */
  @NonNull
  @Deprecated
  public static StationDetailsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, using the layout id to choose the binding.
    return (StationDetailsFragmentBinding)bind(component, view, R.layout.station_details_fragment);
  }
}

/*
 * Holds typed references to the station-finder layout's views and the view model it uses. These
 * include three fragment containers (map, search and no-location), a search widget, filter and
 * map-mode buttons, a filter counter and a menu view, each set once by the subclass constructor.
 * The view model sits in `mViewModel`, written through the abstract `setViewModel` and read back
 * by `getViewModel`. The static `inflate` and `bind` overloads forward to `ViewDataBinding` with
 * `R.layout.activity_station_finder`, supplying the default component when none is given. The
 * included toolbar is a nested binding registered as a child.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.ui.stationFinder.StationFinderViewModel;
import com.aldedex.speedpassplus.widget.SearchViewComponent;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityStationFinderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final TextView filterCounter;

  @NonNull
  public final FloatingActionButton filterModeButton;

  /**
   * A nested binding for the toolbar include, so the toolbar's views are reached through it rather
   * than directly.
   */
  @NonNull
  public final IncludePrimaryToolbarBinding includeToolbar;

  @NonNull
  public final FragmentContainerView mapFragment;

  @NonNull
  public final TextView mapModeButton;

  @NonNull
  public final View menu;

  @NonNull
  public final FragmentContainerView noLocationFragment;

  @NonNull
  public final FragmentContainerView searchFragment;

  @NonNull
  public final SearchViewComponent searchView;

  /**
   * Null until a view model is set; only the subclass `setViewModel` assigns it.
   */
  @Bindable
  protected StationFinderViewModel mViewModel;

  protected ActivityStationFinderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout3, TextView filterCounter,
      FloatingActionButton filterModeButton, IncludePrimaryToolbarBinding includeToolbar,
      FragmentContainerView mapFragment, TextView mapModeButton, View menu,
      FragmentContainerView noLocationFragment, FragmentContainerView searchFragment,
      SearchViewComponent searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout3 = constraintLayout3;
    this.filterCounter = filterCounter;
    this.filterModeButton = filterModeButton;
    this.includeToolbar = includeToolbar;
    // Registers the toolbar binding with this parent, so its binding work is tied to this one.
    setContainedBinding(this.includeToolbar);
    this.mapFragment = mapFragment;
    this.mapModeButton = mapModeButton;
    this.menu = menu;
    this.noLocationFragment = noLocationFragment;
    this.searchFragment = searchFragment;
    this.searchView = searchView;
  }

  /**
   * The implementation decides how a new view model is stored and whether a rebind is scheduled.
   */
  public abstract void setViewModel(@Nullable StationFinderViewModel viewModel);

  @Nullable
  public StationFinderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityStationFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; `attachToRoot` decides whether the inflated tree joins
    // `root`.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStationFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates `activity_station_finder` and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<ActivityStationFinderBinding>inflateInternal(inflater, R.layout.activity_station_finder, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStationFinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStationFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with `false` leaves the inflated tree detached; the caller must add `getRoot()`
    // itself.
    return ViewDataBinding.<ActivityStationFinderBinding>inflateInternal(inflater, R.layout.activity_station_finder, null, false, component);
  }

  public static ActivityStationFinderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStationFinderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view tree that already exists; the cast relies on `view` having come from
    // `activity_station_finder`.
    return (ActivityStationFinderBinding)bind(component, view, R.layout.activity_station_finder);
  }
}

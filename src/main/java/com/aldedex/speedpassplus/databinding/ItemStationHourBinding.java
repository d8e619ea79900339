/*
 * Abstract base for one opening-hours row binding: it holds the two inflated text views and the
 * FuelHours value, and its inflate and bind entry points all end in the data-binding runtime with
 * the item_station_hour layout. The overloads without a component pass the default component,
 * while setHour and the text updates come from a concrete subclass.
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
import android.widget.TextView;
import com.aldedex.speedpassplus.ui.stationFinder.station_full_details.FuelHours;

/**
 * One opening-hours row: the day and its hours, both bold when the row is today.
 */
public abstract class ItemStationHourBinding extends ViewDataBinding {
  @NonNull
  public final TextView textDay;

  @NonNull
  public final TextView textHours;

  /**
   * Bindable, so the layout's expressions can read it; getHour returns it unchanged, and it stays
   * null until assigned.
   */
  @Bindable
  protected FuelHours mHour;

  protected ItemStationHourBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textDay, TextView textHours) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textDay = textDay;
    this.textHours = textHours;
  }

  public abstract void setHour(@Nullable FuelHours hour);

  @Nullable
  public FuelHours getHour() {
    return mHour;
  }

  @NonNull
  public static ItemStationHourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static ItemStationHourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new views are added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemStationHourBinding>inflateInternal(inflater, R.layout.item_station_hour, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStationHourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStationHourBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent at all, so the row is created detached and without parent layout parameters.
    return ViewDataBinding.<ItemStationHourBinding>inflateInternal(inflater, R.layout.item_station_hour, null, false, component);
  }

  public static ItemStationHourBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStationHourBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_station_hour.
    return (ItemStationHourBinding)bind(component, view, R.layout.item_station_hour);
  }
}

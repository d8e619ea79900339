/*
 * Declares the binding type for item_station_feature: it holds a bindable String feature and
 * exposes no view fields. The static inflate overloads inflate R.layout.item_station_feature
 * through ViewDataBinding, and the bind overloads recover the binding of an existing view. The
 * overloads without a component use DataBindingUtil's default. A subclass implements setFeature to
 * decide how the string reaches the layout.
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

/**
 * One station feature row; the feature name is bound to its label.
 */
public abstract class ItemStationFeatureBinding extends ViewDataBinding {
  /**
   * Protected so the subclass setFeature can assign it. It is null until a feature is set.
   */
  @Bindable
  protected String mFeature;

  /**
   * Passes only the component, root and field count, because this layout has no id'd views to hand
   * over.
   */
  protected ItemStationFeatureBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFeature(@Nullable String feature);

  @Nullable
  public String getFeature() {
    // Returns the last string given to setFeature, or null.
    return mFeature;
  }

  @NonNull
  public static ItemStationFeatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, looked up on each call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ItemStationFeatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_station_feature and adds the view to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ItemStationFeatureBinding>inflateInternal(inflater, R.layout.item_station_feature, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStationFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStationFeatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root view itself.
    return ViewDataBinding.<ItemStationFeatureBinding>inflateInternal(inflater, R.layout.item_station_feature, null, false, component);
  }

  public static ItemStationFeatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStationFeatureBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for a view already inflated from item_station_feature and casts it to this
    // type.
    return (ItemStationFeatureBinding)bind(component, view, R.layout.item_station_feature);
  }
}

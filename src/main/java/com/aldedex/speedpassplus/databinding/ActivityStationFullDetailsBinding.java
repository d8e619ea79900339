/*
 * Declares the view fields and bindable variables for the station full details layout, plus static
 * factories that inflate or bind that layout. The constructor only stores the view references
 * passed to it. The three abstract setters are left to a subclass, while the getters return the
 * protected fields directly. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_station_full_details, using DataBindingUtil's default component when none is
 * given.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.ui.stationFinder.station_full_details.StationFullDetailsViewModel;
import com.google.android.material.button.MaterialButton;

/**
 * The class is abstract, so instances come from the static inflate and bind factories below rather
 * than from a constructor call.
 */
public abstract class ActivityStationFullDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView availableOffersTitle;

  @NonNull
  public final MaterialButton buttonDirections;

  @NonNull
  public final ImageView buttonToggleHoursVisibility;

  @NonNull
  public final TextView hoursUnavailableText;

  @NonNull
  public final ImageView imageAddress;

  @NonNull
  public final ImageView imageFeatures;

  @NonNull
  public final ImageView imageHours;

  @NonNull
  public final ImageView imageStationLogo;

  /**
   * The toolbar is exposed only as a plain View, with no binding of its own in this class.
   */
  @NonNull
  public final View includeToolbar;

  @NonNull
  public final ConstraintLayout layoutAddress;

  @NonNull
  public final ConstraintLayout layoutFeatures;

  @NonNull
  public final ConstraintLayout layoutTime;

  @NonNull
  public final FragmentContainerView mapLocator;

  @NonNull
  public final RecyclerView offersRecyclerView;

  @NonNull
  public final RecyclerView recyclerFeatures;

  @NonNull
  public final RecyclerView recyclerViewHours;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textEnabled;

  @NonNull
  public final TextView textFeaturesUnavailable;

  @NonNull
  public final TextView textOpeningHours;

  @NonNull
  public final TextView textShowFeatures;

  @NonNull
  public final TextView textStationName;

  @NonNull
  public final MaterialButton toggleOffersButton;

  @NonNull
  public final View viewCollapse;

  @NonNull
  public final View viewSeparator1;

  @NonNull
  public final View viewSeparator2;

  @NonNull
  public final View viewSeparator3;

  /**
   * Boxed Booleans, so each collapse state can also be null, meaning not set. The getters return
   * that null as is.
   */
  @Bindable
  protected Boolean mHoursCollapsed;

  @Bindable
  protected Boolean mFeaturesCollapsed;

  /**
   * Set through the abstract setViewModel. getViewModel returns null until a view model has been
   * stored here.
   */
  @Bindable
  protected StationFullDetailsViewModel mViewModel;

  /**
   * _localFieldCount is passed to ViewDataBinding to size the slots for observed fields. Every
   * other argument is stored unchanged in its matching final field.
   */
  protected ActivityStationFullDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView availableOffersTitle, MaterialButton buttonDirections,
      ImageView buttonToggleHoursVisibility, TextView hoursUnavailableText, ImageView imageAddress,
      ImageView imageFeatures, ImageView imageHours, ImageView imageStationLogo,
      View includeToolbar, ConstraintLayout layoutAddress, ConstraintLayout layoutFeatures,
      ConstraintLayout layoutTime, FragmentContainerView mapLocator, RecyclerView offersRecyclerView,
      RecyclerView recyclerFeatures, RecyclerView recyclerViewHours, NestedScrollView scrollView,
      TextView textAddress, TextView textEnabled, TextView textFeaturesUnavailable,
      TextView textOpeningHours, TextView textShowFeatures, TextView textStationName,
      MaterialButton toggleOffersButton, View viewCollapse, View viewSeparator1,
      View viewSeparator2, View viewSeparator3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.availableOffersTitle = availableOffersTitle;
    this.buttonDirections = buttonDirections;
    this.buttonToggleHoursVisibility = buttonToggleHoursVisibility;
    this.hoursUnavailableText = hoursUnavailableText;
    this.imageAddress = imageAddress;
    this.imageFeatures = imageFeatures;
    this.imageHours = imageHours;
    this.imageStationLogo = imageStationLogo;
    this.includeToolbar = includeToolbar;
    this.layoutAddress = layoutAddress;
    this.layoutFeatures = layoutFeatures;
    this.layoutTime = layoutTime;
    this.mapLocator = mapLocator;
    this.offersRecyclerView = offersRecyclerView;
    this.recyclerFeatures = recyclerFeatures;
    this.recyclerViewHours = recyclerViewHours;
    this.scrollView = scrollView;
    this.textAddress = textAddress;
    this.textEnabled = textEnabled;
    this.textFeaturesUnavailable = textFeaturesUnavailable;
    this.textOpeningHours = textOpeningHours;
    this.textShowFeatures = textShowFeatures;
    this.textStationName = textStationName;
    this.toggleOffersButton = toggleOffersButton;
    this.viewCollapse = viewCollapse;
    this.viewSeparator1 = viewSeparator1;
    this.viewSeparator2 = viewSeparator2;
    this.viewSeparator3 = viewSeparator3;
  }

  /**
   * Storing the value and any rebind are left to a subclass. The matching getter only reads the
   * protected field.
   */
  public abstract void setHoursCollapsed(@Nullable Boolean hoursCollapsed);

  @Nullable
  public Boolean getHoursCollapsed() {
    return mHoursCollapsed;
  }

  public abstract void setFeaturesCollapsed(@Nullable Boolean featuresCollapsed);

  @Nullable
  public Boolean getFeaturesCollapsed() {
    return mFeaturesCollapsed;
  }

  public abstract void setViewModel(@Nullable StationFullDetailsViewModel viewModel);

  @Nullable
  public StationFullDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component held by DataBindingUtil, which is null unless one was set.
   */
  @NonNull
  public static ActivityStationFullDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStationFullDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
    // inflated layout.
    return ViewDataBinding.<ActivityStationFullDetailsBinding>inflateInternal(inflater, R.layout.activity_station_full_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, the same as passing null and false to the
   * three-argument form.
   */
  @NonNull
  public static ActivityStationFullDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStationFullDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStationFullDetailsBinding>inflateInternal(inflater, R.layout.activity_station_full_details, null, false, component);
  }

  /**
   * Binds a layout that is already inflated, using the default component.
   */
  public static ActivityStationFullDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStationFullDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The generic bind returns a ViewDataBinding for the given layout id, and the cast narrows it
    // to this type.
    return (ActivityStationFullDetailsBinding)bind(component, view, R.layout.activity_station_full_details);
  }
}

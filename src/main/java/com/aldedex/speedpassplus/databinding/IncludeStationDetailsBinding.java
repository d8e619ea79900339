/*
 * Declares the view handles of the station details bottom sheet, a @Bindable StationDetails slot,
 * and factories for the layout include_station_details. inflate builds a new view tree, while bind
 * wraps one that already exists. Both go through ViewDataBinding, which returns the concrete
 * subclass, and the deprecated overloads differ only in taking an explicit component instead of
 * the default. The twelve view fields are set once in the constructor. mStationDetails changes
 * through the subclass's setStationDetails and is read back with getStationDetails.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.data.remote.model.StationDetails;
import com.google.android.material.button.MaterialButton;

public abstract class IncludeStationDetailsBinding extends ViewDataBinding {
  /**
   * Also the layout root: the subclass casts slot 0 into this field.
   */
  @NonNull
  public final ConstraintLayout bottomSheet;

  /**
   * This button and the two MaterialButtons below carry no binding expressions and are found by id
   * only.
   */
  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final MaterialButton buttonStationDetails;

  @NonNull
  public final MaterialButton getDirectionButton;

  @NonNull
  public final ImageView imageStationLogo;

  @NonNull
  public final LottieAnimationView lottieLoader;

  @NonNull
  public final TextView textEnabled;

  @NonNull
  public final TextView textStationAddress;

  @NonNull
  public final TextView textStationDistance;

  @NonNull
  public final TextView textStationHours;

  @NonNull
  public final TextView textStationName;

  @NonNull
  public final View viewTopBorder;

  /**
   * Null means no details are present yet. The subclass uses that state to switch between
   * lottieLoader and the details panel.
   */
  @Bindable
  protected StationDetails mStationDetails;

  /**
   * The subclass must pass the casts in exactly this order. Five parameters share the TextView
   * type, so swapping two of them still compiles but wires the wrong view.
   */
  protected IncludeStationDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomSheet, ImageButton buttonClose, MaterialButton buttonStationDetails,
      MaterialButton getDirectionButton, ImageView imageStationLogo, LottieAnimationView lottieLoader,
      TextView textEnabled, TextView textStationAddress, TextView textStationDistance,
      TextView textStationHours, TextView textStationName, View viewTopBorder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.buttonClose = buttonClose;
    this.buttonStationDetails = buttonStationDetails;
    this.getDirectionButton = getDirectionButton;
    this.imageStationLogo = imageStationLogo;
    this.lottieLoader = lottieLoader;
    this.textEnabled = textEnabled;
    this.textStationAddress = textStationAddress;
    this.textStationDistance = textStationDistance;
    this.textStationHours = textStationHours;
    this.textStationName = textStationName;
    this.viewTopBorder = viewTopBorder;
  }

  public abstract void setStationDetails(@Nullable StationDetails stationDetails);

  @Nullable
  public StationDetails getStationDetails() {
    return mStationDetails;
  }

  @NonNull
  public static IncludeStationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Gives the same result as the deprecated four-argument overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeStationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeStationDetailsBinding>inflateInternal(inflater, R.layout.include_station_details, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeStationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeStationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root itself.
    return ViewDataBinding.<IncludeStationDetailsBinding>inflateInternal(inflater, R.layout.include_station_details, null, false, component);
  }

  public static IncludeStationDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeStationDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the binding that ViewDataBinding resolves for include_station_details.
    return (IncludeStationDetailsBinding)bind(component, view, R.layout.include_station_details);
  }
}

/*
 * Declares the typed view fields and two string variables for the nearby-station bottom sheet, a
 * data-bound layout. Its concrete subclass supplies setTitle, setMessage and the binding logic.
 * bind and inflate delegate to ViewDataBinding, which produces the concrete instance for this
 * layout, and cast the result.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;

public abstract class BottomSheetNearbyStationBinding extends ViewDataBinding {
  public final TextView dismiss;

  public final Button getDirectionsButton;

  public final Button moreStationsButton;

  public final TextView messageText;

  public final Button stationDetailsButton;

  public final TextView titleText;

  public final View topLine;

  /**
   * Holds the last value given to setTitle; it is read when the bindings execute.
   */
  public String title;

  public String message;

    public BottomSheetNearbyStationBinding(
            Object _bindingComponent,
            View _root,
            TextView dismiss,
            TextView titleText,
            Button getDirectionsButton,
            Button moreStationsButton,
            Button stationDetailsButton,
            View topLine,
            TextView messageText
    ) {
        // The 0 passed here is the number of observed local fields, so no observable objects are
        // tracked.
        super(_bindingComponent, _root, 0);
        this.dismiss = dismiss;
        this.titleText = titleText;
        this.getDirectionsButton = getDirectionsButton;
        this.moreStationsButton = moreStationsButton;
        this.stationDetailsButton = stationDetailsButton;
        this.topLine = topLine;
        this.messageText = messageText;

    }

    public abstract void setTitle(String title);

    public abstract void setMessage(String message);

  public static BottomSheetNearbyStationBinding bind(View view) {
    // Passes a null binding component, so no custom DataBindingComponent is supplied.
    return (BottomSheetNearbyStationBinding) ViewDataBinding.bind(null, view, R.layout.bottom_sheet_nearby_station);
  }

  public static BottomSheetNearbyStationBinding inflate(LayoutInflater inflater) {
    return (BottomSheetNearbyStationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_nearby_station, null,
        false, null);
  }

}

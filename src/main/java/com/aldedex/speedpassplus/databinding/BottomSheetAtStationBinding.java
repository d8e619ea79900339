/*
 * Declares the data-binding contract for the bottom_sheet_at_station layout. It holds typed
 * references to the dismiss text, two buttons, top line and message text, plus a messageText
 * variable that a generated subclass pushes into the message view. bind and inflate delegate to
 * ViewDataBinding, which resolves the concrete binding for this layout id.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;

public abstract class BottomSheetAtStationBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    /**
     * Holds the value last passed to setMessageText; the subclass reads it when bindings execute.
     */
    public String messageText;
    public final TextView dismiss;
    public final Button moreStationsButton;
    public final Button stationDetailsButton;
    public final View topLine;
    public final TextView msg;

    static {
        DEFAULT_VALUE = 0;
    }

    public BottomSheetAtStationBinding(Object _bindingComponent, View _root, TextView dismiss, Button moreStationsButton, Button stationDetailsButton, View topLine, TextView msg) {
        // The 0 passed to the superclass is the count of observable local fields, so no observers
        // are registered on variables.
        super(_bindingComponent, _root, 0);
        this.dismiss = dismiss;
        this.moreStationsButton = moreStationsButton;
        this.stationDetailsButton = stationDetailsButton;
        this.topLine = topLine;
        this.msg = msg;
    }

    public static BottomSheetAtStationBinding bind(View view) {
        return (BottomSheetAtStationBinding) ViewDataBinding.bind(null, view, R.layout.bottom_sheet_at_station);
    }

    public static BottomSheetAtStationBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the returned root detached.
        return (BottomSheetAtStationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_at_station, null, false, null);
    }

    public abstract void setMessageText(String messageText);
}

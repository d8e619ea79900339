/*
 * Declares the data-binding contract for the bottom_sheet_em_credit_card layout. It holds final
 * references to the action button, description, dismiss text, image, title and top line, plus an
 * item variable of type CreditCardSheetModel that a generated subclass turns into text, image and
 * visibility. bind and inflate resolve the concrete binding through ViewDataBinding for this
 * layout id.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;

import model.CreditCardSheetModel;

public abstract class BottomSheetEmCreditCardBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    /**
     * Last model passed to setItem; it may be null, which the subclass treats as all-zero values.
     */
    public CreditCardSheetModel item;
    public final Button actionButton;
    public final TextView descriptionView;
    public final TextView dismissView;
    public final ImageView imageView;
    public final TextView titleView;
    public final View topLine;

    static {
        DEFAULT_VALUE = 0;
    }

    public BottomSheetEmCreditCardBinding(Object _bindingComponent, View _root, Button actionButton, TextView descriptionView, TextView dismissView, ImageView imageView, TextView titleView, View topLine) {
        // 0 observable local fields means changes inside item are not observed, so a new state
        // must be passed through setItem.
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.descriptionView = descriptionView;
        this.dismissView = dismissView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.topLine = topLine;
    }

    public static BottomSheetEmCreditCardBinding bind(View view) {
        return (BottomSheetEmCreditCardBinding) ViewDataBinding.bind(null, view, R.layout.bottom_sheet_em_credit_card);
    }

    public static BottomSheetEmCreditCardBinding inflate(LayoutInflater layoutInflater) {
        // A null parent with attachToRoot false leaves the returned root detached.
        return (BottomSheetEmCreditCardBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.bottom_sheet_em_credit_card, null, false, null);
    }

    public abstract void setItem(CreditCardSheetModel item);
}

/*
 * Declares the typed handle for the payment card scanner layout. It holds the camera preview, the
 * scan, secondary and close buttons, and the binding of an included divider layout. It also holds
 * two view-model variables, one for scanner state and one for card form data. Subclasses implement
 * the two setters and bindHandlers, and callers get an instance through bind or inflate.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

import cardform.ExxonCardFormViewModel;

import com.aldedex.speedpassplus.R;
import com.google.android.material.button.MaterialButton;

import directdebit.DirectDebitViewModel;

/**
 * The view fields are final and are set once from the constructor arguments. The two view-model
 * fields can be replaced through the setters.
 */
public abstract class FragmentPaymentCardScannerBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final IncludeAlternativeDividerBinding alternativeDividerBinding;
    public final MaterialButton btnSecondary;
    public final ImageButton closeButton;
    public final MaterialButton scanButton;
    public final PreviewView previewCamera;
    // variables
    public DirectDebitViewModel mScannerViewModel;
    public ExxonCardFormViewModel mPaymentViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentPaymentCardScannerBinding(Object _bindingComponent, View _root
        , IncludeAlternativeDividerBinding alternativeDividerBinding
        , MaterialButton btnSecondary
        , ImageButton closeButton
        , MaterialButton scanButton
        , PreviewView previewCamera
    ) {
        // The 3 reserves three observer slots, one for each local field id (0 to 2) handled in the
        // implementation's onFieldChange.
        super(_bindingComponent, _root, 3);
        this.alternativeDividerBinding = alternativeDividerBinding;
        this.btnSecondary = btnSecondary;
        this.closeButton = closeButton;
        this.scanButton = scanButton;
        this.previewCamera = previewCamera;
    }

    public static FragmentPaymentCardScannerBinding bind(View view) {
        // A null component selects the default DataBindingComponent. The view is expected to be
        // the root of fragment_payment_card_scanner.
        return (FragmentPaymentCardScannerBinding) ViewDataBinding.bind(null, view, R.layout.fragment_payment_card_scanner);
    }

    public static FragmentPaymentCardScannerBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching. The caller must add the root view itself,
        // and layout params that need a parent are not applied.
        return (FragmentPaymentCardScannerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_payment_card_scanner,
                null, false, null);
    }

    public abstract void setScannerViewModel(DirectDebitViewModel ScannerViewModel);
    public abstract void setPaymentViewModel(ExxonCardFormViewModel PaymentViewModel);
    public abstract void bindHandlers();

}

/*
 * Wraps the activity_scan_qrcode root after requiring a cancel button, a DecoratedBarcodeView
 * scanner view and a text view. bind checks them in that order and throws on the first one
 * missing.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;
import com.google.android.material.button.MaterialButton;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import androidx.viewbinding.ViewBinding;

public final class ActivityScanQrcodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityScanQrcodeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must add getRoot() to a window.
    return bind(inflater.inflate(R.layout.activity_scan_qrcode, null, false));
  }

  @NonNull
  public static ActivityScanQrcodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for the error: if the cancel button and the barcode view are both absent,
      // the message names cancelButton.
      id = R.id.cancelButton;
      MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dbv_barcode;
      DecoratedBarcodeView dbvBarcode = (DecoratedBarcodeView) ViewBindings.findChildViewById(rootView, id);
      if (dbvBarcode == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The binding exposes only the ConstraintLayout root, and the cast fails if the root is
      // another type.
      return new ActivityScanQrcodeBinding((ConstraintLayout) rootView);
    }
    // getResourceName gives the full name of the id still held from the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

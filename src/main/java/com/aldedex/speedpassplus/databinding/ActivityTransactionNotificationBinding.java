/*
 * Gives typed access to the transaction notification screen's two frame containers and OK button.
 * bind first checks that all four required views exist, looking each one up in turn and stopping
 * at the first one missing. The missing view's resource name goes into a NullPointerException. The
 * confirmation message text must be present but is not kept as a field.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aldedex.speedpassplus.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ActivityTransactionNotificationBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout cancelledContainer;

  public final FrameLayout container;

  public final MaterialButton okButton;

  /**
   * All arguments are expected to be non-null, since bind passes only views it has already found.
   */
  public ActivityTransactionNotificationBinding(ConstraintLayout rootView,
      FrameLayout cancelledContainer, FrameLayout container, MaterialButton okButton) {
    this.rootView = rootView;
    this.cancelledContainer = cancelledContainer;
    this.container = container;
    this.okButton = okButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach; the caller must add getRoot to a container.
   */
  public static ActivityTransactionNotificationBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_transaction_notification, null, false));
  }

  /**
   * id is updated before each lookup, so the break out of missingId leaves it holding the id that
   * was not found. The root must be a ConstraintLayout, or the final cast fails.
   */
  public static ActivityTransactionNotificationBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cancelledContainer;
      FrameLayout cancelledContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (cancelledContainer == null) {
        break missingId;
      }

      // The confirmation text only has to exist; it is not passed to the constructor.
      id = R.id.confirmationMessageText;
      AppCompatTextView confirmationMessageText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmationMessageText == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.okButton;
      MaterialButton okButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      return new ActivityTransactionNotificationBinding((ConstraintLayout) rootView,
          cancelledContainer, container, okButton);
    }
    // Reached only through a break; the resource name makes the message show which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

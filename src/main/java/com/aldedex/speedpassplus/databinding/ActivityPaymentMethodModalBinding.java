/*
 * Wraps the activity_payment_method_modal root after checking that both the close button and the
 * navigation host container exist. Only the ConstraintLayout root is kept as a field.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityPaymentMethodModalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityPaymentMethodModalBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentMethodModalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must attach getRoot().
    return bind(inflater.inflate(R.layout.activity_payment_method_modal, null, false));
  }

  @NonNull
  public static ActivityPaymentMethodModalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The close button is checked before the host container, so when both are absent the error
      // names actionClose.
      id = R.id.actionClose;
      ImageButton actionClose = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (actionClose == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment_content_payment_method_modal;
      // The cast to FragmentContainerView fails with ClassCastException if that id is on another
      // view type.
      FragmentContainerView navHostFragmentContentPaymentMethodModal = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentContentPaymentMethodModal == null) {
        break missingId;
      }

      return new ActivityPaymentMethodModalBinding((ConstraintLayout) rootView);
    }
    // The message carries the full resource name of whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

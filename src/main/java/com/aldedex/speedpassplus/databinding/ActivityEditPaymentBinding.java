/*
 * Binds the activity_edit_payment layout, exposing the LinearLayout root and the FrameLayout
 * container. bind also requires the included secondary toolbar and runs that include's own binding
 * checks. inflate builds the tree unattached and passes it to bind, which throws a
 * NullPointerException naming any missing view.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;

public final class ActivityEditPaymentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  public ActivityEditPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_edit_payment, null, false));
  }

  @NonNull
  public static ActivityEditPaymentBinding bind(@NonNull View rootView) {
    // A missing view leaves its resource id in id for the exception below.
    int id;
    missingId: {
      // container is checked first, so it is the one named if both views are missing.
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        id = R.id.container;
        break missingId;
      }
      View secondaryToolbar = ViewBindings.findChildViewById(rootView, R.id.secondaryToolbar);
      if (secondaryToolbar == null) {
        id = R.id.secondaryToolbar;
        break missingId;
      }
      // Binding the include validates its required children; only container is exposed by this
      // binding.
      IncludeSecondaryToolbarBinding.bind(secondaryToolbar);
      // The cast requires a LinearLayout root, matching the field type.
      return new ActivityEditPaymentBinding((LinearLayout) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_authorize_pump layout: a CoordinatorLayout root, a FrameLayout container, a
 * plain dim-effect view and an included toolbar wrapped in its own binding. bind checks each
 * required child in a fixed order and reports only the first one missing, by resource name, in a
 * NullPointerException. inflate creates an unattached tree and passes it to bind.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;

public final class ActivityAuthorizePumpBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Kept as a plain View, since only its id is required, not a particular widget type.
   */
  @NonNull
  public final View dimEffectView;

  /**
   * Holds the nested binding for the included toolbar, so that toolbar's own children are reached
   * through this field.
   */
  @NonNull
  public final IncludeSecondaryPayfuelToolbarBinding payForFuelToolbar;

  public ActivityAuthorizePumpBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout container, @NonNull View dimEffectView,
      @NonNull IncludeSecondaryPayfuelToolbarBinding payForFuelToolbar) {
    this.rootView = rootView;
    this.container = container;
    this.dimEffectView = dimEffectView;
    this.payForFuelToolbar = payForFuelToolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorizePumpBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_authorize_pump, null, false));
  }

  @NonNull
  public static ActivityAuthorizePumpBinding bind(@NonNull View rootView) {
    // A missing view leaves its resource id in id for the exception below.
    int id;
    missingId: {
      // The checks run in this order, so if several views are missing the exception names
      // container.
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        id = R.id.container;
        break missingId;
      }
      View dimEffectView = ViewBindings.findChildViewById(rootView, R.id.dimEffectView);
      if (dimEffectView == null) {
        id = R.id.dimEffectView;
        break missingId;
      }
      // The include is first found as a plain View, then wrapped; its own bind validates the
      // toolbar's children and can throw with its own missing id.
      View payForFuelToolbar = ViewBindings.findChildViewById(rootView, R.id.payForFuelToolbar);
      if (payForFuelToolbar == null) {
        id = R.id.payForFuelToolbar;
        break missingId;
      }
      IncludeSecondaryPayfuelToolbarBinding binding_payForFuelToolbar = IncludeSecondaryPayfuelToolbarBinding.bind(payForFuelToolbar);
      // The root is cast to CoordinatorLayout, so the layout's root must be of that type.
      return new ActivityAuthorizePumpBinding((CoordinatorLayout) rootView, container, dimEffectView,
          binding_payForFuelToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_enable_location_for_sign_in layout, whose FrameLayout root also serves as the
 * container. No child lookup happens, so bind only checks the root for null and casts it.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.aldedex.speedpassplus.R;

public final class ActivityEnableLocationForSignInBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * container refers to the same object as rootView.
   */
  @NonNull
  public final FrameLayout container;

  public ActivityEnableLocationForSignInBinding(@NonNull FrameLayout rootView,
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
  public static ActivityEnableLocationForSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_enable_location_for_sign_in, null, false));
  }

  @NonNull
  public static ActivityEnableLocationForSignInBinding bind(@NonNull View rootView) {
    // This explicit null check replaces the missing-view search that the other bindings perform,
    // since this layout has no required children.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the container, so the layout's root must be a FrameLayout or this cast
    // throws a ClassCastException.
    FrameLayout container = (FrameLayout) rootView;

    return new ActivityEnableLocationForSignInBinding((FrameLayout) rootView, container);
  }
}

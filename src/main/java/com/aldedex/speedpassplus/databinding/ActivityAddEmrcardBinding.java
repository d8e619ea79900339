/*
 * Binds the activity_add_emrcard layout, exposing its LinearLayout root and its FrameLayout child
 * container. inflate builds the view tree without a parent and hands it to bind, which looks up
 * container and throws a NullPointerException naming the resource if it is absent.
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

public final class ActivityAddEmrcardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  public ActivityAddEmrcardBinding(@NonNull LinearLayout rootView,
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
  public static ActivityAddEmrcardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach set to false returns an unattached tree; the caller must place
    // getRoot() itself.
    return bind(inflater.inflate(R.layout.activity_add_emrcard, null, false));
  }

  @NonNull
  public static ActivityAddEmrcardBinding bind(@NonNull View rootView) {
    // A missing view leaves its resource id in id for the exception below.
    int id;
    missingId: {
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        id = R.id.container;
        break missingId;
      }
      // The root is cast to LinearLayout, so a layout whose root is a different type fails here
      // with a ClassCastException.
      return new ActivityAddEmrcardBinding((LinearLayout) rootView, container);
    }
    // getResourceName gives the full resource name of the missing id, which makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

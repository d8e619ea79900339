/*
 * Wraps the root of the activity_pass_code layout and checks at bind time that its toolbar include
 * is present and can be bound as a secondary toolbar. Only the ConstraintLayout root is kept as a
 * field.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityPassCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityPassCodeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPassCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must add getRoot() to a container
    // or window itself.
    return bind(inflater.inflate(R.layout.activity_pass_code, null, false));
  }

  @NonNull
  public static ActivityPassCodeBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block while id still holds the failed lookup, so the
    // exception below names exactly that resource.
    missingId: {
      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      IncludeSecondaryToolbarBinding.bind(toolbarLayout);

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityPassCodeBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

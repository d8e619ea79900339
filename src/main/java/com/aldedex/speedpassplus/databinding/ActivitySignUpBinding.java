/*
 * Holds the LinearLayout root, the FrameLayout container and the included secondary toolbar of the
 * activity_sign_up layout, with the toolbar wrapped in its own binding. bind finds the container
 * first, then finds and binds the toolbar include, and throws naming the first id it cannot find.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;

import androidx.viewbinding.ViewBinding;

public final class ActivitySignUpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final IncludeSecondaryToolbarBinding secondaryToolbar;

  public ActivitySignUpBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull IncludeSecondaryToolbarBinding secondaryToolbar) {
    this.rootView = rootView;
    this.container = container;
    this.secondaryToolbar = secondaryToolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place getRoot().
    return bind(inflater.inflate(R.layout.activity_sign_up, null, false));
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The include is found by its id in this layout, secondary_toolbar, and that view becomes
      // the root of the nested toolbar binding.
      id = R.id.secondary_toolbar;
      View secondaryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (secondaryToolbar == null) {
        break missingId;
      }
      IncludeSecondaryToolbarBinding binding_secondaryToolbar = IncludeSecondaryToolbarBinding.bind(secondaryToolbar);

      return new ActivitySignUpBinding((LinearLayout) rootView, container,
          binding_secondaryToolbar);
    }
    // The thrown message names the container or the toolbar id, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_delete_account layout: a ConstraintLayout root and an included secondary
 * toolbar held as a nested binding. bind also requires a FragmentContainerView, which it only
 * checks for and does not store. inflate passes an unattached tree to bind, and a missing child
 * leads to a NullPointerException naming it.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;

public final class ActivityDeleteAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding for the included toolbar; its children are reached through this field.
   */
  @NonNull
  public final IncludeSecondaryToolbarBinding toolbarLayout;

  public ActivityDeleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeSecondaryToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_delete_account, null, false));
  }

  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    // A missing view leaves its resource id in id for the exception below.
    int id;
    missingId: {
      // The fragment container must exist for binding to succeed, but no field exposes it.
      FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.fragmentContainerView);
      if (fragmentContainerView == null) {
        id = R.id.fragmentContainerView;
        break missingId;
      }
      // The included layout is found as a plain View before being wrapped in its binding.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, R.id.toolbarLayout);
      if (toolbarLayout == null) {
        id = R.id.toolbarLayout;
        break missingId;
      }
      // The include's own bind checks the toolbar's children and may throw before this binding is
      // created.
      IncludeSecondaryToolbarBinding binding_toolbarLayout = IncludeSecondaryToolbarBinding.bind(toolbarLayout);
      return new ActivityDeleteAccountBinding((ConstraintLayout) rootView, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the verify-ACH layout, giving typed access to its root ConstraintLayout and one
 * FrameLayout container. bind finds the container by id and, if it is missing, throws a
 * NullPointerException that names the id.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aldedex.speedpassplus.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ActivityVerifyAchBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout container;

  public ActivityVerifyAchBinding(ConstraintLayout rootView, FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching to a parent, so the caller must add getRoot to its own container.
   */
  public static ActivityVerifyAchBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_verify_ach, null, false));
  }

  /**
   * The root must be a ConstraintLayout for the final cast to succeed, and the container is the
   * only required child.
   */
  public static ActivityVerifyAchBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new ActivityVerifyAchBinding((ConstraintLayout) rootView, container);
    }
    // Only reached when the container lookup breaks out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

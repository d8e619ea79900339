/*
 * Wraps the update-account layout, giving typed access to its root LinearLayout and one
 * FrameLayout container. bind finds the container by id and, if it is missing, throws a
 * NullPointerException that names the id.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aldedex.speedpassplus.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ActivityUpdateAccountBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final FrameLayout container;

  public ActivityUpdateAccountBinding(LinearLayout rootView, FrameLayout container) {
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
  public static ActivityUpdateAccountBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_update_account, null, false));
  }

  /**
   * The root must be a LinearLayout for the final cast to succeed, and the container is the only
   * required child.
   */
  public static ActivityUpdateAccountBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new ActivityUpdateAccountBinding((LinearLayout) rootView, container);
    }
    // Only reached when the container lookup breaks out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the take-action screen's close button and its included content, after
 * checking that the root holds four required views. bind looks up each id in turn and stops at the
 * first one missing. The failing id is then named in a NullPointerException. The toolbar and its
 * app bar layout must exist but are not kept.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.aldedex.speedpassplus.R;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ActivityTakeActionBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final ImageView closeButton;

  /**
   * Nested binding for the included layout, built in bind from the view with id takeActionContent.
   */
  public final IncludeTakeActionContentBinding takeActionContent;

  public ActivityTakeActionBinding(CoordinatorLayout rootView, ImageView closeButton,
      IncludeTakeActionContentBinding takeActionContent) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.takeActionContent = takeActionContent;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller must place getRoot itself.
   */
  public static ActivityTakeActionBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_take_action, null, false));
  }

  /**
   * id always holds the id being checked, so when a break leaves the labeled block, the exception
   * can name the exact missing view. The root must be a CoordinatorLayout, or the cast at the end
   * fails.
   */
  public static ActivityTakeActionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.closeTakeAction;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The included layout's root is bound through its own binding class before the remaining
      // checks run.
      id = R.id.takeActionContent;
      View takeActionContent = ViewBindings.findChildViewById(rootView, id);
      if (takeActionContent == null) {
        break missingId;
      }
      IncludeTakeActionContentBinding binding_takeActionContent = IncludeTakeActionContentBinding.bind(takeActionContent);

      // The toolbar and webviewToolbarLayout are only checked for presence; no field keeps them.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webviewToolbarLayout;
      AppBarLayout webviewToolbarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (webviewToolbarLayout == null) {
        break missingId;
      }

      return new ActivityTakeActionBinding((CoordinatorLayout) rootView, closeButton,
          binding_takeActionContent);
    }
    // Reached only through a break, and getResourceName turns the numeric id into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

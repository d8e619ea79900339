/*
 * Holds typed references to the activity_pay_for_fuel layout: a CoordinatorLayout root, a
 * FrameLayout container, and two included layouts, each wrapped in its own binding. bind checks
 * the container, menu and toolbar ids in that order, binds each include as soon as its view is
 * found, and throws with the name of the first id that is absent.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityPayForFuelBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final IncludeMainNavigationMenuBinding includeMenu;

  @NonNull
  public final IncludePrimaryToolbarBinding primaryToolbar;

  public ActivityPayForFuelBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout container, @NonNull IncludeMainNavigationMenuBinding includeMenu,
      @NonNull IncludePrimaryToolbarBinding primaryToolbar) {
    this.rootView = rootView;
    this.container = container;
    this.includeMenu = includeMenu;
    this.primaryToolbar = primaryToolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayForFuelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving it to the caller to place getRoot()
    // in a window.
    return bind(inflater.inflate(R.layout.activity_pay_for_fuel, null, false));
  }

  @NonNull
  public static ActivityPayForFuelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first gap; for example, if both include_menu
      // and primaryToolbar are missing, the message names include_menu.
      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.include_menu;
      View includeMenu = ViewBindings.findChildViewById(rootView, id);
      if (includeMenu == null) {
        break missingId;
      }
      // The found include view becomes the root of its own binding, which is stored in includeMenu
      // rather than the raw view.
      IncludeMainNavigationMenuBinding binding_includeMenu = IncludeMainNavigationMenuBinding.bind(includeMenu);

      id = R.id.primaryToolbar;
      View primaryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (primaryToolbar == null) {
        break missingId;
      }
      IncludePrimaryToolbarBinding binding_primaryToolbar = IncludePrimaryToolbarBinding.bind(primaryToolbar);

      return new ActivityPayForFuelBinding((CoordinatorLayout) rootView, container,
          binding_includeMenu, binding_primaryToolbar);
    }
    // getResourceName turns the failed numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

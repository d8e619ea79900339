/*
 * Binds the activity_cstore layout: a CoordinatorLayout root, a RecyclerView and an included
 * secondary toolbar held as its own binding. bind looks up the list first and the toolbar second,
 * then wraps the toolbar. Any missing view produces a NullPointerException carrying its resource
 * name. inflate builds the tree without attaching it.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;

public final class ActivityCstoreBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The nested binding gives access to the included toolbar's views.
   */
  @NonNull
  public final IncludeSecondaryToolbarBinding secondaryToolbar;

  public ActivityCstoreBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull IncludeSecondaryToolbarBinding secondaryToolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.secondaryToolbar = secondaryToolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCstoreBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_cstore, null, false));
  }

  @NonNull
  public static ActivityCstoreBinding bind(@NonNull View rootView) {
    // A missing view leaves its resource id in id for the exception below.
    int id;
    missingId: {
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }
      // The resource id here is secondary_toolbar, with an underscore, while the field is named
      // secondaryToolbar.
      View secondaryToolbar = ViewBindings.findChildViewById(rootView, R.id.secondary_toolbar);
      if (secondaryToolbar == null) {
        id = R.id.secondary_toolbar;
        break missingId;
      }
      // Wrapping the include runs its own required-view checks, which can throw before this
      // binding is built.
      IncludeSecondaryToolbarBinding binding_secondaryToolbar = IncludeSecondaryToolbarBinding.bind(secondaryToolbar);
      // The root cast requires the layout's root element to be a CoordinatorLayout.
      return new ActivityCstoreBinding((CoordinatorLayout) rootView, recyclerView,
          binding_secondaryToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the root, ViewPager2 and TabLayout of the activity_payment_history_full_list layout. bind
 * requires six views in turn (app bar, back button, pager, tab layout, toolbar and title) and
 * throws naming the first one that is absent. The binding keeps only the pager and the tabs as
 * fields alongside the LinearLayout root.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityPaymentHistoryFullListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewPager2 historyPager;

  @NonNull
  public final TabLayout historyTabLayout;

  public ActivityPaymentHistoryFullListBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 historyPager, @NonNull TabLayout historyTabLayout) {
    this.rootView = rootView;
    this.historyPager = historyPager;
    this.historyTabLayout = historyTabLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentHistoryFullListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must attach getRoot().
    return bind(inflater.inflate(R.layout.activity_payment_history_full_list, null, false));
  }

  @NonNull
  public static ActivityPaymentHistoryFullListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The six ids are checked in order, and a view that is only checked, such as backButton,
      // must still exist or binding fails.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.historyPager;
      // Each cast assumes the view type declared in the layout; if this id is on a different view
      // type, ClassCastException is thrown here rather than at first use.
      ViewPager2 historyPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (historyPager == null) {
        break missingId;
      }

      id = R.id.historyTabLayout;
      TabLayout historyTabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (historyTabLayout == null) {
        break missingId;
      }

      id = R.id.historyToolbar;
      Toolbar historyToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (historyToolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ActivityPaymentHistoryFullListBinding((LinearLayout) rootView, historyPager,
          historyTabLayout);
    }
    // The message carries the full resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

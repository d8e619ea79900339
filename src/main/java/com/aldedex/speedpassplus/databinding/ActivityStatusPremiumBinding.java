/*
 * Declares the typed view fields and the view-model holder for the premium status layout, together
 * with static factories that inflate or bind that layout through the data binding runtime.
 * Overloads without a component argument delegate to the ones that take DataBindingUtil's default
 * component. A concrete subclass supplies setActivityViewModel, while the base class keeps the
 * stored value and returns it from getActivityViewModel.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.ui.premium.PremiumViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityStatusPremiumBinding extends ViewDataBinding {
  @NonNull
  public final IncludePremiumHeaderBinding headerLayout;

  @NonNull
  public final AppBarLayout premiumAppBar;

  @NonNull
  public final Toolbar premiumToolbar;

  @NonNull
  public final TextView premiumToolbarTitle;

  /**
   * Set through the subclass's setActivityViewModel and read back through getActivityViewModel.
   */
  @Bindable
  protected PremiumViewModel mActivityViewModel;

  protected ActivityStatusPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludePremiumHeaderBinding headerLayout, AppBarLayout premiumAppBar, Toolbar premiumToolbar,
      TextView premiumToolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    // Links the included header's binding to this one, so the header is treated as part of this
    // binding by the runtime.
    setContainedBinding(this.headerLayout);
    this.premiumAppBar = premiumAppBar;
    this.premiumToolbar = premiumToolbar;
    this.premiumToolbarTitle = premiumToolbarTitle;
  }

  public abstract void setActivityViewModel(@Nullable PremiumViewModel activityViewModel);

  @Nullable
  public PremiumViewModel getActivityViewModel() {
    return mActivityViewModel;
  }

  @NonNull
  public static ActivityStatusPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStatusPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_status_premium into root; attachToRoot has the same meaning as in
    // LayoutInflater.
    return ViewDataBinding.<ActivityStatusPremiumBinding>inflateInternal(inflater, R.layout.activity_status_premium, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStatusPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStatusPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<ActivityStatusPremiumBinding>inflateInternal(inflater, R.layout.activity_status_premium, null, false, component);
  }

  public static ActivityStatusPremiumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStatusPremiumBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout and casts the result to this type.
    return (ActivityStatusPremiumBinding)bind(component, view, R.layout.activity_status_premium);
  }
}

/*
 * Declares the binding type for include_primary_toolbar: the toolbar, premium icon and points
 * label are public final fields, and a bindable ToolbarViewModel is held in a protected field.
 * Every static inflate and bind overload ends in ViewDataBinding with this layout's id. The
 * overloads without a component pass DataBindingUtil's default component. A concrete subclass
 * hands the views to the constructor and implements setToolbarViewModel.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.aldedex.speedpassplus.ui.toolbar.ToolbarViewModel;

/**
 * The primary toolbar: title bar with the premium icon and the points label. ToolbarActivity
 * fills both itself; the toolbar view model is held but no view binds to it.
 */
public abstract class IncludePrimaryToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView premiumIcon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarPts;

  /**
   * The field is protected so the subclass setter can assign it. It stays null until a view model
   * is set.
   */
  @Bindable
  protected ToolbarViewModel mToolbarViewModel;

  /**
   * The local field count goes straight to ViewDataBinding. Each view is assigned once from
   * whatever the subclass found in the layout.
   */
  protected IncludePrimaryToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView premiumIcon, Toolbar toolbar, TextView toolbarPts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.premiumIcon = premiumIcon;
    this.toolbar = toolbar;
    this.toolbarPts = toolbarPts;
  }

  public abstract void setToolbarViewModel(@Nullable ToolbarViewModel toolbarViewModel);

  @Nullable
  public ToolbarViewModel getToolbarViewModel() {
    // Returns the stored reference as is, null before any set.
    return mToolbarViewModel;
  }

  @NonNull
  public static IncludePrimaryToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When root is non-null and attachToRoot is false, the new view gets root's layout params but
    // is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static IncludePrimaryToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.include_primary_toolbar and returns the binding attached to it, typed
    // through the generic parameter.
    return ViewDataBinding.<IncludePrimaryToolbarBinding>inflateInternal(inflater, R.layout.include_primary_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static IncludePrimaryToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludePrimaryToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the view comes back detached and without parent
    // layout params.
    return ViewDataBinding.<IncludePrimaryToolbarBinding>inflateInternal(inflater, R.layout.include_primary_toolbar, null, false, component);
  }

  public static IncludePrimaryToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludePrimaryToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for a view that was already inflated from include_primary_toolbar and
    // casts it to this type.
    return (IncludePrimaryToolbarBinding)bind(component, view, R.layout.include_primary_toolbar);
  }
}

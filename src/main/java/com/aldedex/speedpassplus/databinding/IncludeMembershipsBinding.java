/*
 * Declares the bound views and the view-model field for the memberships layout, along with static
 * factories that inflate or bind that layout and return the concrete binding. The overloads
 * without a component argument forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent(). Those overloads then pass the layout id to
 * ViewDataBinding to create the instance. A subclass implements setViewModel and supplies the view
 * fields through the constructor.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.ui.account.AccountViewModel;

public abstract class IncludeMembershipsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView aarpTitle;

  @NonNull
  public final AppCompatImageView iconArrow;

  @NonNull
  public final AppCompatTextView linkAarpOption;

  @NonNull
  public final ConstraintLayout linkedAarpLayout;

  @NonNull
  public final AppCompatTextView membershipsTitle;

  @Bindable
  protected AccountViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the views arrive
   * already found in the inflated layout.
   */
  protected IncludeMembershipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView aarpTitle, AppCompatImageView iconArrow, AppCompatTextView linkAarpOption,
      ConstraintLayout linkedAarpLayout, AppCompatTextView membershipsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aarpTitle = aarpTitle;
    this.iconArrow = iconArrow;
    this.linkAarpOption = linkAarpOption;
    this.linkedAarpLayout = linkedAarpLayout;
    this.membershipsTitle = membershipsTitle;
  }

  public abstract void setViewModel(@Nullable AccountViewModel viewModel);

  @Nullable
  public AccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static IncludeMembershipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeMembershipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeMembershipsBinding>inflateInternal(inflater, R.layout.include_memberships, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeMembershipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeMembershipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is not attached to any root.
    return ViewDataBinding.<IncludeMembershipsBinding>inflateInternal(inflater, R.layout.include_memberships, null, false, component);
  }

  public static IncludeMembershipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeMembershipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from include_memberships; bind looks up the binding
    // for that layout id.
    return (IncludeMembershipsBinding)bind(component, view, R.layout.include_memberships);
  }
}

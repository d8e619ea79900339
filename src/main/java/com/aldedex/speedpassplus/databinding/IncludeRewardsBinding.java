/*
 * Declares the binding type for include_rewards: its title text, arrow icon, ConstraintLayout
 * container and rewards text are public final fields, and a bindable AccountViewModel is held. The
 * static inflate overloads inflate R.layout.include_rewards through ViewDataBinding, and the bind
 * overloads wrap an existing view of that layout. Both kinds fall back to DataBindingUtil's
 * default component when none is given. A subclass provides the four views and implements
 * setActivityViewModel.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import com.aldedex.speedpassplus.ui.account.AccountViewModel;

/**
 * The rewards row of the account screen; the activity view model is held but no view binds to it.
 */
public abstract class IncludeRewardsBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountTitle;

  @NonNull
  public final ImageView iconeArrowRewards;

  @NonNull
  public final ConstraintLayout rewardsLayout;

  @NonNull
  public final TextView rewardsTextView;

  /**
   * The field is written by the subclass setter and read back unchanged by getActivityViewModel.
   * It is null until set.
   */
  @Bindable
  protected AccountViewModel mActivityViewModel;

  /**
   * The views are stored once in the order given. The subclass decides which inflated view fills
   * each parameter.
   */
  protected IncludeRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView accountTitle, ImageView iconeArrowRewards, ConstraintLayout rewardsLayout, TextView rewardsTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountTitle = accountTitle;
    this.iconeArrowRewards = iconeArrowRewards;
    this.rewardsLayout = rewardsLayout;
    this.rewardsTextView = rewardsTextView;
  }

  public abstract void setActivityViewModel(@Nullable AccountViewModel activityViewModel);

  @Nullable
  public AccountViewModel getActivityViewModel() {
    // Returns the stored reference, null when nothing has been set.
    return mActivityViewModel;
  }

  @NonNull
  public static IncludeRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is fetched on each call and passed to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static IncludeRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only receives root's
    // layout params.
    return ViewDataBinding.<IncludeRewardsBinding>inflateInternal(inflater, R.layout.include_rewards, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root view has no layout params from a container.
    return ViewDataBinding.<IncludeRewardsBinding>inflateInternal(inflater, R.layout.include_rewards, null, false, component);
  }

  public static IncludeRewardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeRewardsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from include_rewards, then casts
    // it to this type.
    return (IncludeRewardsBinding)bind(component, view, R.layout.include_rewards);
  }
}

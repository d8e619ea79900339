/*
 * Holds typed references to the views of the rewards-center layout, plus the view model it shows.
 * Each public final field stores one view that a subclass constructor hands in, and `mViewModel`
 * is written only through the abstract `setViewModel`. The static `inflate` and `bind` overloads
 * all pass `R.layout.activity_rewards_center` to `ViewDataBinding`: `inflate` builds a new view
 * tree and `bind` attaches to one that already exists. The overloads that take no component pass
 * `DataBindingUtil.getDefaultComponent()`. The included toolbar is kept as its own nested binding
 * and registered as a child of this one.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.ui.rewardsCenter.RewardsCenterViewModel;

public abstract class ActivityRewardsCenterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView carWashIcon;

  @NonNull
  public final ConstraintLayout checkOfferLayout;

  @NonNull
  public final ConstraintLayout constraintLayoutBackground;

  @NonNull
  public final TextView greetingText;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageViewBackground;

  @NonNull
  public final View includeMenu;

  /**
   * A nested binding for the included toolbar layout, not a plain `View`, so the toolbar's own
   * views and bindings are reached through it.
   */
  @NonNull
  public final IncludePrimaryToolbarBinding includeToolbar;

  @NonNull
  public final ConstraintLayout layoutFirstTimeRCContainer;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final ImageView pumpIcon;

  @NonNull
  public final LottieAnimationView rewardsConfettiAnimation;

  @NonNull
  public final TextView rewardsPointsDescription;

  @NonNull
  public final TextView rewardsPointsText;

  @NonNull
  public final NestedScrollView rewardsScrollView;

  @NonNull
  public final ImageView storeIcon;

  @NonNull
  public final TextView textView23;

  /**
   * Backs `getViewModel`; only the subclass `setViewModel` writes it, so it stays null until a
   * view model is set.
   */
  @Bindable
  protected RewardsCenterViewModel mViewModel;

  protected ActivityRewardsCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView carWashIcon, ConstraintLayout checkOfferLayout,
      ConstraintLayout constraintLayoutBackground, TextView greetingText, ImageView imageView3,
      ImageView imageViewBackground, View includeMenu,
      IncludePrimaryToolbarBinding includeToolbar, ConstraintLayout layoutFirstTimeRCContainer,
      LottieAnimationView lottieAnimation, ImageView pumpIcon,
      LottieAnimationView rewardsConfettiAnimation, TextView rewardsPointsDescription,
      TextView rewardsPointsText, NestedScrollView rewardsScrollView, ImageView storeIcon,
      TextView textView23) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carWashIcon = carWashIcon;
    this.checkOfferLayout = checkOfferLayout;
    this.constraintLayoutBackground = constraintLayoutBackground;
    this.greetingText = greetingText;
    this.imageView3 = imageView3;
    this.imageViewBackground = imageViewBackground;
    this.includeMenu = includeMenu;
    this.includeToolbar = includeToolbar;
    // Registers the nested toolbar binding with this parent, so the toolbar's binding work is tied
    // to this binding's.
    setContainedBinding(this.includeToolbar);
    this.layoutFirstTimeRCContainer = layoutFirstTimeRCContainer;
    this.lottieAnimation = lottieAnimation;
    this.pumpIcon = pumpIcon;
    this.rewardsConfettiAnimation = rewardsConfettiAnimation;
    this.rewardsPointsDescription = rewardsPointsDescription;
    this.rewardsPointsText = rewardsPointsText;
    this.rewardsScrollView = rewardsScrollView;
    this.storeIcon = storeIcon;
    this.textView23 = textView23;
  }

  /**
   * The implementation stores the value and schedules a rebind so the greeting text follows the
   * new view model.
   */
  public abstract void setViewModel(@Nullable RewardsCenterViewModel viewModel);

  @Nullable
  public RewardsCenterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRewardsCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers need not pass one; `attachToRoot` decides whether
    // the inflated tree is added to `root`.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRewardsCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // `inflateInternal` inflates `activity_rewards_center` and returns the binding created for
    // that layout, cast to this type.
    return ViewDataBinding.<ActivityRewardsCenterBinding>inflateInternal(inflater, R.layout.activity_rewards_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRewardsCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRewardsCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and `false`, so the inflated tree stays detached and the caller must
    // place `getRoot()` itself.
    return ViewDataBinding.<ActivityRewardsCenterBinding>inflateInternal(inflater, R.layout.activity_rewards_center, null, false, component);
  }

  public static ActivityRewardsCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRewardsCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view tree that already exists; the cast relies on `view` having been inflated
    // from `activity_rewards_center`.
    return (ActivityRewardsCenterBinding)bind(component, view, R.layout.activity_rewards_center);
  }
}

/*
 * Declares the view handles of the pre-authorisation rewards card and a slot for an
 * AuthorizePumpViewModel, and provides the factories that create the binding. The inflate
 * overloads build R.layout.include_rewards_preauth, and the bind overloads wrap a view that is
 * already inflated. Both paths go through ViewDataBinding, which returns the concrete subclass, so
 * callers work only with this abstract type. The five view fields are fixed in the constructor,
 * and only mMainViewModel changes later, through the subclass's setMainViewModel.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.ui.pay_fuel.authorizepump.AuthorizePumpViewModel;
import com.aldedex.speedpassplus.widget.CounterTextView;

public abstract class IncludeRewardsPreauthBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rewardsButtonsLayout;

  @NonNull
  public final ConstraintLayout rewardsCard;

  @NonNull
  public final TextView rewardsDisabled;

  @NonNull
  public final CounterTextView rewardsPoints;

  @NonNull
  public final TextView rewardsTitle;

  @Bindable
  protected AuthorizePumpViewModel mMainViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, and the subclass
   * shown passes 0. Every view argument has to match the field it is stored in.
   */
  protected IncludeRewardsPreauthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rewardsButtonsLayout, ConstraintLayout rewardsCard, TextView rewardsDisabled,
      CounterTextView rewardsPoints, TextView rewardsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rewardsButtonsLayout = rewardsButtonsLayout;
    this.rewardsCard = rewardsCard;
    this.rewardsDisabled = rewardsDisabled;
    this.rewardsPoints = rewardsPoints;
    this.rewardsTitle = rewardsTitle;
  }

  public abstract void setMainViewModel(@Nullable AuthorizePumpViewModel mainViewModel);

  @Nullable
  public AuthorizePumpViewModel getMainViewModel() {
    return mMainViewModel;
  }

  @NonNull
  public static IncludeRewardsPreauthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload, passing the default component registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeRewardsPreauthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params, and the returned root has not
    // been added to the parent yet.
    return ViewDataBinding.<IncludeRewardsPreauthBinding>inflateInternal(inflater, R.layout.include_rewards_preauth, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeRewardsPreauthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeRewardsPreauthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller has to place the returned root itself.
    return ViewDataBinding.<IncludeRewardsPreauthBinding>inflateInternal(inflater, R.layout.include_rewards_preauth, null, false, component);
  }

  public static IncludeRewardsPreauthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeRewardsPreauthBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding resolve the binding for include_rewards_preauth, and the
    // cast then narrows it to this type.
    return (IncludeRewardsPreauthBinding)bind(component, view, R.layout.include_rewards_preauth);
  }
}

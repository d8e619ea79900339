/*
 * Gives typed access to the activity_account layout: its toolbar, scroll view, plain section views
 * and six nested section bindings, plus an AccountViewModel reference. The constructor stores each
 * view and registers each nested binding as contained, so the runtime treats those bindings as
 * children of this one. The concrete subclass then forwards the model and rebinds to them.
 * Instances come from inflate, which builds the view tree, or from bind, which wraps an existing
 * one.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.ui.account.AccountViewModel;

public abstract class ActivityAccountBinding extends ViewDataBinding {
  /**
   * Marked nullable, unlike helpSection, so code using this field directly should check it before
   * use.
   */
  @Nullable
  public final IncludeAccountInfoBinding accountSection;

  @NonNull
  public final ItemAccountFooterBinding helpSection;

  /**
   * include, paymentHistorySection and paymentMethodSection are held as plain View references, not
   * nested bindings. They are never registered as contained and never receive the model.
   */
  @NonNull
  public final View include;

  @Nullable
  public final IncludePrimaryToolbarBinding includeToolbar;

  @Nullable
  public final IncludeMembershipsBinding membershipsLayout;

  @Nullable
  public final NotificationsConfigSectionBinding notificationsSection;

  @NonNull
  public final View paymentHistorySection;

  @NonNull
  public final View paymentMethodSection;

  @Nullable
  public final IncludeRewardsBinding rewardsLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Written only through setActivityViewModel in the concrete subclass; getActivityViewModel
   * returns null until that has been called.
   */
  @Bindable
  protected AccountViewModel mActivityViewModel;

  protected ActivityAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeAccountInfoBinding accountSection, ItemAccountFooterBinding helpSection, View include,
      IncludePrimaryToolbarBinding includeToolbar, IncludeMembershipsBinding membershipsLayout,
      NotificationsConfigSectionBinding notificationsSection, View paymentHistorySection,
      View paymentMethodSection, IncludeRewardsBinding rewardsLayout,
      NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountSection = accountSection;
    // Each nested binding is registered right after it is stored. The plain views assigned in
    // between are skipped because they are not bindings.
    setContainedBinding(this.accountSection);
    this.helpSection = helpSection;
    setContainedBinding(this.helpSection);
    this.include = include;
    this.includeToolbar = includeToolbar;
    setContainedBinding(this.includeToolbar);
    this.membershipsLayout = membershipsLayout;
    setContainedBinding(this.membershipsLayout);
    this.notificationsSection = notificationsSection;
    setContainedBinding(this.notificationsSection);
    this.paymentHistorySection = paymentHistorySection;
    this.paymentMethodSection = paymentMethodSection;
    this.rewardsLayout = rewardsLayout;
    setContainedBinding(this.rewardsLayout);
    this.scrollView = scrollView;
  }

  public abstract void setActivityViewModel(@Nullable AccountViewModel activityViewModel);

  @Nullable
  public AccountViewModel getActivityViewModel() {
    return mActivityViewModel;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the detached variant below, passing the
    // activity_account layout id to the shared inflation routine.
    return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, null, false, component);
  }

  public static ActivityAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view tree having been inflated from activity_account.
    return (ActivityAccountBinding)bind(component, view, R.layout.activity_account);
  }
}

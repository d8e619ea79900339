/*
 * Abstract binding for the notifications_config_section layout. It holds a title text view and
 * three ListItemToggle views, plus a @Bindable AccountViewModel slot for a subclass to fill and
 * observe. The static inflate and bind factories resolve views against this layout id, and the
 * overloads without a component use DataBindingUtil's default component.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.ui.account.AccountViewModel;
import com.aldedex.speedpassplus.widget.ListItemToggle;

public abstract class NotificationsConfigSectionBinding extends ViewDataBinding {
  @NonNull
  public final ListItemToggle emailReceipt;

  @NonNull
  public final ListItemToggle marketingReceipt;

  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public final ListItemToggle printReceipt;

  /**
   * Stays null until the subclass's setViewModel stores a value, and getViewModel returns it as
   * is.
   */
  @Bindable
  protected AccountViewModel mViewModel;

  protected NotificationsConfigSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListItemToggle emailReceipt, ListItemToggle marketingReceipt,
      TextView notificationTitle, ListItemToggle printReceipt) {
    // The subclass supplies the local field count, which sizes the base class's table of observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.emailReceipt = emailReceipt;
    this.marketingReceipt = marketingReceipt;
    this.notificationTitle = notificationTitle;
    this.printReceipt = printReceipt;
  }

  /**
   * The subclass stores the value and schedules a rebind, so the toggles reflect a new model on
   * the next pass and not at once.
   */
  public abstract void setViewModel(@Nullable AccountViewModel viewModel);

  @Nullable
  public AccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NotificationsConfigSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the default component makes this equal to the deprecated four-argument form.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationsConfigSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent decides whether the inflated root is added to parent, and a null parent
    // yields a root with no parent layout params.
    return ViewDataBinding.<NotificationsConfigSectionBinding>inflateInternal(inflater, R.layout.notifications_config_section, parent, attachToParent, component);
  }

  @NonNull
  public static NotificationsConfigSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationsConfigSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the root detached, with no parent.
    return ViewDataBinding.<NotificationsConfigSectionBinding>inflateInternal(inflater, R.layout.notifications_config_section, null, false, component);
  }

  @NonNull
  public static NotificationsConfigSectionBinding bind(@NonNull View view) {
    // The view must have been inflated from this section layout, since the lookup is keyed on that
    // id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationsConfigSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for this layout id is of this type.
    return (NotificationsConfigSectionBinding)bind(component, view, R.layout.notifications_config_section);
  }
}

package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.ui.account.AccountViewModel;

/**
 * Binding for the include_account_info layout. Each public field is a view from that layout, set
 * once in the constructor, so it is not null while the binding lives. The concrete subclass
 * supplies setViewModel and the rebinding logic.
 */
public abstract class IncludeAccountInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView TouchIDDescription;

  @NonNull
  public final TextView accountTitle;

  @NonNull
  public final TextView emailAddress;

  @NonNull
  public final TextView emailAddressTitle;

  @NonNull
  public final ConstraintLayout emailLayout;

  @NonNull
  public final Switch fingerPrintCheckbox;

  @NonNull
  public final ImageButton infoFingerPrintButton;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout nameLayout;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final TextView password;

  @NonNull
  public final ConstraintLayout passwordLayout;

  @NonNull
  public final TextView passwordTitle;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final ConstraintLayout touchIDLayout;

  @Bindable
  protected AccountViewModel mViewModel;

  /**
   * The constructor stores the views in the order the subclass passes them. A subclass that
   * changes the argument order would silently swap fields of the same type, for example the
   * separators or the text views.
   */
  protected IncludeAccountInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView TouchIDDescription, TextView accountTitle, TextView emailAddress,
      TextView emailAddressTitle, ConstraintLayout emailLayout, Switch fingerPrintCheckbox,
      ImageButton infoFingerPrintButton, TextView name, ConstraintLayout nameLayout,
      TextView nameTitle, TextView password, ConstraintLayout passwordLayout,
      TextView passwordTitle, View separator1, View separator2, View separator3,
      ConstraintLayout touchIDLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.TouchIDDescription = TouchIDDescription;
    this.accountTitle = accountTitle;
    this.emailAddress = emailAddress;
    this.emailAddressTitle = emailAddressTitle;
    this.emailLayout = emailLayout;
    this.fingerPrintCheckbox = fingerPrintCheckbox;
    this.infoFingerPrintButton = infoFingerPrintButton;
    this.name = name;
    this.nameLayout = nameLayout;
    this.nameTitle = nameTitle;
    this.password = password;
    this.passwordLayout = passwordLayout;
    this.passwordTitle = passwordTitle;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.touchIDLayout = touchIDLayout;
  }

  /**
   * Implementations store the model and schedule a rebind. Passing null is allowed and clears the
   * bound values on the next pass.
   */
  public abstract void setViewModel(@Nullable AccountViewModel viewModel);

  @Nullable
  public AccountViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with the process-wide default binding component. When attachToRoot is true, root must
   * not be null for the view to be attached.
   */
  @NonNull
  public static IncludeAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing linking errors to apps that use
   * Data Binding but do not use Data Binding's support library.
   * <p>
   * The DataBindingComponent instance can be obtained from generated Binding classes, such as: ActivityMainBinding.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static IncludeAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is unchecked because inflateInternal is generic over the binding type. The layout
    // id ties this class to include_account_info.
    return (IncludeAccountInfoBinding)ViewDataBinding.<IncludeAccountInfoBinding>inflateInternal(inflater, R.layout.include_account_info, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params from a container are not applied until the
    // caller adds the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing linking errors to apps that use
   * Data Binding but do not use Data Binding's support library.
   * <p>
   * The DataBindingComponent instance can be obtained from generated Binding classes, such as: ActivityMainBinding.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static IncludeAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (IncludeAccountInfoBinding)ViewDataBinding.<IncludeAccountInfoBinding>inflateInternal(inflater, R.layout.include_account_info, null, false, component);
  }

  /**
   * Binds an already inflated view. The view must come from include_account_info, or the returned
   * binding will not match it.
   */
  public static IncludeAccountInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing linking errors to apps that use
   * Data Binding but do not use Data Binding's support library.
   * <p>
   * The DataBindingComponent instance can be obtained from generated Binding classes, such as: ActivityMainBinding.
   */
  @Deprecated
  public static IncludeAccountInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeAccountInfoBinding)bind(component, view, R.layout.include_account_info);
  }
}

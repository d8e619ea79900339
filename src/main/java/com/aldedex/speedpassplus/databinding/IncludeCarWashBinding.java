package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.ui.pay_fuel.authorizepump.AuthorizePumpViewModel;

/**
 * Binding for the include_car_wash layout. Each view field is set once in the constructor and is
 * not null while the binding lives. The concrete subclass supplies setMainViewModel.
 */
public abstract class IncludeCarWashBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout carWashCard;

  @NonNull
  public final RecyclerView carWashRecyclerView;

  @NonNull
  public final Switch carWashToggleButton;

  @NonNull
  public final TextView cardWashDisabled;

  @NonNull
  public final TextView cardWashTitle;

  @NonNull
  public final View separator;

  @Bindable
  protected AuthorizePumpViewModel mMainViewModel;

  /**
   * Views are stored in the order the subclass passes them. The positional argument order must
   * match the subclass call.
   */
  protected IncludeCarWashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout carWashCard, RecyclerView carWashRecyclerView, Switch carWashToggleButton,
      TextView cardWashDisabled, TextView cardWashTitle, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carWashCard = carWashCard;
    this.carWashRecyclerView = carWashRecyclerView;
    this.carWashToggleButton = carWashToggleButton;
    this.cardWashDisabled = cardWashDisabled;
    this.cardWashTitle = cardWashTitle;
    this.separator = separator;
  }

  /**
   * Implementations store the model and schedule a rebind. Passing null is allowed.
   */
  public abstract void setMainViewModel(@Nullable AuthorizePumpViewModel mainViewModel);

  @Nullable
  public AuthorizePumpViewModel getMainViewModel() {
    return mMainViewModel;
  }

  /**
   * Uses the default binding component. A root is needed when attachToRoot is true.
   */
  @NonNull
  public static IncludeCarWashBinding inflate(@NonNull LayoutInflater inflater,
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
  public static IncludeCarWashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is unchecked because inflateInternal is generic. The layout id ties this class to
    // include_car_wash.
    return (IncludeCarWashBinding)ViewDataBinding.<IncludeCarWashBinding>inflateInternal(inflater, R.layout.include_car_wash, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeCarWashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so no container layout params apply yet.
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
  public static IncludeCarWashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (IncludeCarWashBinding)ViewDataBinding.<IncludeCarWashBinding>inflateInternal(inflater, R.layout.include_car_wash, null, false, component);
  }

  /**
   * The view must be the root of an include_car_wash layout, or the binding will not match its
   * views.
   */
  public static IncludeCarWashBinding bind(@NonNull View view) {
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
  public static IncludeCarWashBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeCarWashBinding)bind(component, view, R.layout.include_car_wash);
  }
}

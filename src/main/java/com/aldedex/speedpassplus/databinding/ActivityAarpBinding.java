/*
 * Gives typed access to the activity_aarp layout: it exposes the container frame and holds an
 * AARPViewModel reference for the layout's expressions. Callers get an instance in one of two
 * ways. The inflate overloads build the view tree, and bind wraps a tree that already exists. Both
 * paths end in the data binding runtime, which returns the concrete subclass.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.ui.aarp.AARPViewModel;

public abstract class ActivityAarpBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * Written only through setViewModel, whose body lives in the concrete subclass; getViewModel
   * just reads it back and returns null until a model has been set.
   */
  @Bindable
  protected AARPViewModel mViewModel;

  protected ActivityAarpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setViewModel(@Nullable AARPViewModel viewModel);

  @Nullable
  public AARPViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAarpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the process-wide default binding component and defers to the deprecated overload,
    // so callers need not pass a component themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAarpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAarpBinding>inflateInternal(inflater, R.layout.activity_aarp, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAarpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAarpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the inflated tree comes back detached, and the
    // caller must add the root view to a parent itself.
    return ViewDataBinding.<ActivityAarpBinding>inflateInternal(inflater, R.layout.activity_aarp, null, false, component);
  }

  public static ActivityAarpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAarpBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAarpBinding)bind(component, view, R.layout.activity_aarp);
  }
}

/*
 * Declares the typed view handles and the view model slot for the pump parent layout, plus static
 * helpers that inflate or bind that layout through ViewDataBinding. A concrete subclass fills the
 * final view fields once through the constructor and implements setMainViewModel. getMainViewModel
 * returns whatever was last stored in mMainViewModel. The overloads without a component use
 * DataBindingUtil.getDefaultComponent and forward to the deprecated overloads that take one.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.ui.pay_fuel.authorizepump.AuthorizePumpViewModel;

public abstract class FragmentAuthorizePumpParentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView pumpIllustration;

  @NonNull
  public final FrameLayout pumpLayout;

  @NonNull
  public final TextView pumpText;

  @Bindable
  protected AuthorizePumpViewModel mMainViewModel;

  protected FragmentAuthorizePumpParentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, ImageView pumpIllustration,
      FrameLayout pumpLayout, TextView pumpText) {
    // _localFieldCount tells the base class how many observable slots the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.pumpIllustration = pumpIllustration;
    this.pumpLayout = pumpLayout;
    this.pumpText = pumpText;
  }

  public abstract void setMainViewModel(@Nullable AuthorizePumpViewModel mainViewModel);

  @Nullable
  public AuthorizePumpViewModel getMainViewModel() {
    return mMainViewModel;
  }

  @NonNull
  public static FragmentAuthorizePumpParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthorizePumpParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_authorize_pump_parent under root and attaches it only when
    // attachToRoot is true. root may be null.
    return ViewDataBinding.<FragmentAuthorizePumpParentBinding>inflateInternal(inflater, R.layout.fragment_authorize_pump_parent, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAuthorizePumpParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthorizePumpParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the layout is inflated without being attached anywhere.
    return ViewDataBinding.<FragmentAuthorizePumpParentBinding>inflateInternal(inflater, R.layout.fragment_authorize_pump_parent, null, false, component);
  }

  public static FragmentAuthorizePumpParentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAuthorizePumpParentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated, looking up the binding by the layout id, and casts
    // the result to this type.
    return (FragmentAuthorizePumpParentBinding)bind(component, view, R.layout.fragment_authorize_pump_parent);
  }
}

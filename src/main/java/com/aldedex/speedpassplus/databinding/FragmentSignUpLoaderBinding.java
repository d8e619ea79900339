/*
 * Holds typed references to the sign-up loader screen's animation view and two text views, plus
 * the SignUpLoaderViewModel bound to them. Every static inflate and bind method passes the sign-up
 * loader layout to the data binding library, which creates the concrete subclass and supplies the
 * views to the protected constructor. The view model is attached later through the abstract
 * setViewModel.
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

import com.airbnb.lottie.LottieAnimationView;
import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.ui.signup_flow.signup.signUpLoader.SignUpLoaderViewModel;

public abstract class FragmentSignUpLoaderBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView splashDescription;

  @NonNull
  public final TextView splashTitle;

  /**
   * Null until setViewModel is called; getViewModel returns whatever was last set, including null.
   */
  @Bindable
  protected SignUpLoaderViewModel mViewModel;

  /**
   * The three views are stored once and never reassigned.
   */
  protected FragmentSignUpLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, TextView splashDescription, TextView splashTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.splashDescription = splashDescription;
    this.splashTitle = splashTitle;
  }

  public abstract void setViewModel(@Nullable SignUpLoaderViewModel viewModel);

  @Nullable
  public SignUpLoaderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSignUpLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignUpLoaderBinding>inflateInternal(inflater, R.layout.fragment_sign_up_loader, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view.
    return ViewDataBinding.<FragmentSignUpLoaderBinding>inflateInternal(inflater, R.layout.fragment_sign_up_loader, null, false, component);
  }

  public static FragmentSignUpLoaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated fragment_sign_up_loader layout, because the result is
   * cast to this binding type.
   */
  @Deprecated
  public static FragmentSignUpLoaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSignUpLoaderBinding)bind(component, view, R.layout.fragment_sign_up_loader);
  }
}

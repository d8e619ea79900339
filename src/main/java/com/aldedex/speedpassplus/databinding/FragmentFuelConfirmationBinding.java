/*
 * Holds typed references to the views of the fuel confirmation layout and to the view model that
 * drives them. It creates instances either by inflating that layout or by attaching to a view that
 * is already inflated. Every static inflate and bind method ends in the data binding library,
 * which builds the concrete subclass and passes the looked-up views into the protected
 * constructor. Callers then hand a FuelConfirmationViewModel to setViewModel, which the subclass
 * implements, and can read it back through getViewModel.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.ui.pay_fuel.confirmation.FuelConfirmationViewModel;

/**
 * Each view field is final and set once in the constructor, so a binding always refers to the
 * views of the single layout instance it was created for.
 */
public abstract class FragmentFuelConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final CardView aarpLayout;

  @NonNull
  public final CardView carWashCard;

  @NonNull
  public final AppCompatTextView confirmationMessageText;

  @NonNull
  public final LottieAnimationView dwellFuellingAnimation;

  @NonNull
  public final MotionLayout motionAnim;

  @NonNull
  public final CardView premiumLayout;

  @NonNull
  public final CardView receiptLayout;

  @NonNull
  public final ImageView screenBackground;

  @NonNull
  public final TextView textCarWashCode;

  @NonNull
  public final AppCompatTextView textEarnedPoints;

  /**
   * Marked bindable so that changes to the view model can be announced as property changes. Only
   * the subclass's setViewModel assigns it, so it stays null until then, and getViewModel reports
   * that null as is.
   */
  @Bindable
  protected FuelConfirmationViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass tracks. The view
   * arguments arrive already cast from the mapped bindings array.
   */
  protected FragmentFuelConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView aarpLayout, CardView carWashCard, AppCompatTextView confirmationMessageText,
      LottieAnimationView dwellFuellingAnimation, MotionLayout motionAnim,
      CardView premiumLayout, CardView receiptLayout, ImageView screenBackground,
      TextView textCarWashCode, AppCompatTextView textEarnedPoints) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aarpLayout = aarpLayout;
    this.carWashCard = carWashCard;
    this.confirmationMessageText = confirmationMessageText;
    this.dwellFuellingAnimation = dwellFuellingAnimation;
    this.motionAnim = motionAnim;
    this.premiumLayout = premiumLayout;
    this.receiptLayout = receiptLayout;
    this.screenBackground = screenBackground;
    this.textCarWashCode = textCarWashCode;
    this.textEarnedPoints = textEarnedPoints;
  }

  public abstract void setViewModel(@Nullable FuelConfirmationViewModel viewModel);

  @Nullable
  public FuelConfirmationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFuelConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component. With attachToRoot true the inflated layout is
    // added to root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFuelConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFuelConfirmationBinding>inflateInternal(inflater, R.layout.fragment_fuel_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFuelConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFuelConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFuelConfirmationBinding>inflateInternal(inflater, R.layout.fragment_fuel_confirmation, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_fuel_confirmation layout, because the result
   * is cast to this binding type.
   */
  public static FragmentFuelConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFuelConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentFuelConfirmationBinding)bind(component, view, R.layout.fragment_fuel_confirmation);
  }
}

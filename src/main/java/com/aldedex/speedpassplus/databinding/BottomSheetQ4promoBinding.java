/*
 * Declares the typed view holder for the bottom_sheet_q4promo layout: it keeps direct references
 * to seven views and two bindable variables, an Offer and a PromotionOfferModalViewModel, and
 * leaves both setters abstract for the concrete subclass. Callers get an instance through the
 * static inflate or bind overloads. Each of these ends in the library's
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this one layout id. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.ui.promotion.PromotionOfferModalViewModel;
import com.aldedex.speedpassplus.ui.promotion.Offer;

public abstract class BottomSheetQ4promoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeWindowImage;

  @NonNull
  public final LottieAnimationView lottieLoader;

  @NonNull
  public final TextView offerDescription;

  @NonNull
  public final ImageView offerImage;

  @NonNull
  public final TextView offerSmallDescription;

  @NonNull
  public final TextView offerTitle;

  @NonNull
  public final View separatorView;

  /**
   * Read back by getOffer and null until a value is stored through setOffer.
   */
  @Bindable
  protected Offer mOffer;

  @Bindable
  protected PromotionOfferModalViewModel mViewModel;

  /**
   * Receives views the subclass has already located in the inflated layout; the local field count
   * sizes the base class's table of observed fields.
   */
  protected BottomSheetQ4promoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeWindowImage, LottieAnimationView lottieLoader, TextView offerDescription,
      ImageView offerImage, TextView offerSmallDescription, TextView offerTitle,
      View separatorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeWindowImage = closeWindowImage;
    this.lottieLoader = lottieLoader;
    this.offerDescription = offerDescription;
    this.offerImage = offerImage;
    this.offerSmallDescription = offerSmallDescription;
    this.offerTitle = offerTitle;
    this.separatorView = separatorView;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind; assigning mOffer
   * directly would skip the dirty bit, so the views would not refresh.
   */
  public abstract void setOffer(@Nullable Offer offer);

  @Nullable
  public Offer getOffer() {
    return mOffer;
  }

  public abstract void setViewModel(@Nullable PromotionOfferModalViewModel viewModel);

  @Nullable
  public PromotionOfferModalViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BottomSheetQ4promoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSheetQ4promoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetQ4promoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The boolean follows LayoutInflater.inflate: with attachToRoot false, root only lends layout
    // parameters and the inflated view comes back unattached.
    return ViewDataBinding.<BottomSheetQ4promoBinding>inflateInternal(inflater, R.layout.bottom_sheet_q4promo, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BottomSheetQ4promoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetQ4promoBinding>inflateInternal(inflater, R.layout.bottom_sheet_q4promo, null, false, component);
  }

  @NonNull
  public static BottomSheetQ4promoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetQ4promoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a bottom_sheet_q4promo layout, since the cast relies on the
    // binding found for that layout id being a subclass of this type.
    return (BottomSheetQ4promoBinding)ViewDataBinding.bind(component, view, R.layout.bottom_sheet_q4promo);
  }
}

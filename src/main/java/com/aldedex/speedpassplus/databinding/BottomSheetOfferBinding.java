/*
 * Exposes the views of the bottom_sheet_offer layout and its three bindable variables as a data
 * binding: an Offer, a PromotionOfferModalViewModel and an isMedium flag. Static factories inflate
 * that layout or bind an existing view from it through the ViewDataBinding helpers, using the
 * default binding component unless one is given. A concrete subclass implements the three setters
 * and applies them to the views; the getters only return what those setters stored.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.ui.promotion.Offer;
import com.aldedex.speedpassplus.ui.promotion.PromotionOfferModalViewModel;

public abstract class BottomSheetOfferBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once in the constructor from the mapped layout, so it stays
   * valid for the life of the binding.
   */
  @NonNull
  public final Barrier barrierContent;

  @NonNull
  public final Barrier barrierLayout;

  @NonNull
  public final ImageView closeWindowImage;

  @NonNull
  public final LinearLayout layoutMedium;

  @NonNull
  public final ConstraintLayout layoutSmall;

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

  @NonNull
  public final TextView textTermsAndConditions;

  @NonNull
  public final View viewTopBorder;

  @Bindable
  protected Offer mOffer;

  @Bindable
  protected PromotionOfferModalViewModel mViewModel;

  /**
   * Boxed, so it can hold null as well as true and false; getIsMedium returns it as stored, with
   * no default.
   */
  @Bindable
  protected Boolean mIsMedium;

  /**
   * The view arguments arrive in alphabetical field order and are stored as given;
   * _localFieldCount tells the base how many observable slots the subclass tracks.
   */
  protected BottomSheetOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierContent, Barrier barrierLayout, ImageView closeWindowImage,
      LinearLayout layoutMedium, ConstraintLayout layoutSmall, LottieAnimationView lottieLoader,
      TextView offerDescription, ImageView offerImage, TextView offerSmallDescription,
      TextView offerTitle, View separatorView, TextView textTermsAndConditions,
      View viewTopBorder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierContent = barrierContent;
    this.barrierLayout = barrierLayout;
    this.closeWindowImage = closeWindowImage;
    this.layoutMedium = layoutMedium;
    this.layoutSmall = layoutSmall;
    this.lottieLoader = lottieLoader;
    this.offerDescription = offerDescription;
    this.offerImage = offerImage;
    this.offerSmallDescription = offerSmallDescription;
    this.offerTitle = offerTitle;
    this.separatorView = separatorView;
    this.textTermsAndConditions = textTermsAndConditions;
    this.viewTopBorder = viewTopBorder;
  }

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

  public abstract void setIsMedium(@Nullable Boolean isMedium);

  @Nullable
  public Boolean getIsMedium() {
    return mIsMedium;
  }

  /**
   * Passes root for layout params and adds the inflated view to it only when attachToRoot is true.
   */
  @NonNull
  public static BottomSheetOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component, whereas the overload above passes the default one.
   */
  @NonNull
  @Deprecated
  public static BottomSheetOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetOfferBinding>inflateInternal(inflater, R.layout.bottom_sheet_offer, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and leaves attaching the root view to the caller.
   */
  @NonNull
  public static BottomSheetOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetOfferBinding>inflateInternal(inflater, R.layout.bottom_sheet_offer, null, false, component);
  }

  /**
   * Binds a view already inflated from bottom_sheet_offer instead of inflating a new one.
   */
  public static BottomSheetOfferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetOfferBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetOfferBinding)bind(component, view, R.layout.bottom_sheet_offer);
  }
}

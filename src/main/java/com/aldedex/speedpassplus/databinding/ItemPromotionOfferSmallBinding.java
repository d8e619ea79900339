/*
 * Declares the binding type for item_promotion_offer_small: it exposes the CardPromoSmall as a
 * public final field and holds a bindable Offer in mPromo. The static inflate overloads inflate
 * that layout through ViewDataBinding, and the bind overloads wrap an existing view of it. The
 * overloads without a component use DataBindingUtil's default. A subclass supplies the card and
 * implements setPromo to push offer data onto it.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.ui.promotion.Offer;
import com.aldedex.speedpassplus.widget.cards.CardPromoSmall;

/**
 * A small promotion card in the offers list.
 */
public abstract class ItemPromotionOfferSmallBinding extends ViewDataBinding {
  @NonNull
  public final CardPromoSmall smallCard;

  /**
   * Assigned by the subclass setPromo, and null until an offer is set.
   */
  @Bindable
  protected Offer mPromo;

  /**
   * The card is stored once. The subclass passes the view it found in the layout.
   */
  protected ItemPromotionOfferSmallBinding(Object _bindingComponent, View _root, int _localFieldCount, CardPromoSmall smallCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smallCard = smallCard;
  }

  public abstract void setPromo(@Nullable Offer promo);

  @Nullable
  public Offer getPromo() {
    // Returns the last offer given to setPromo, or null.
    return mPromo;
  }

  @NonNull
  public static ItemPromotionOfferSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which is looked up on each call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ItemPromotionOfferSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_promotion_offer_small into root, adding it there only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemPromotionOfferSmallBinding>inflateInternal(inflater, R.layout.item_promotion_offer_small, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPromotionOfferSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPromotionOfferSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the returned view carries no container layout params.
    return ViewDataBinding.<ItemPromotionOfferSmallBinding>inflateInternal(inflater, R.layout.item_promotion_offer_small, null, false, component);
  }

  public static ItemPromotionOfferSmallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPromotionOfferSmallBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout, cast to this type.
    return (ItemPromotionOfferSmallBinding)bind(component, view, R.layout.item_promotion_offer_small);
  }
}

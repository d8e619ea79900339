/*
 * Declares the binding type for item_promotion_offer_medium: it exposes the CardPromoMedium as a
 * public final field and holds a bindable Offer in mPromo. The static inflate overloads inflate
 * that layout through ViewDataBinding, and bind wraps a view that already exists. The overloads
 * without a component use DataBindingUtil's default. A subclass supplies the card view and
 * implements setPromo, which is where the offer reaches the card.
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
import com.aldedex.speedpassplus.widget.cards.CardPromoMedium;

/**
 * A medium promotion card in the offers list. OfferAdapter sets the image on mediumCard itself.
 */
public abstract class ItemPromotionOfferMediumBinding extends ViewDataBinding {
  @NonNull
  public final CardPromoMedium mediumCard;

  /**
   * The field is protected so the subclass setPromo can assign it before scheduling a rebind.
   */
  @Bindable
  protected Offer mPromo;

  /**
   * The card is assigned once from the view the subclass found in the layout.
   */
  protected ItemPromotionOfferMediumBinding(Object _bindingComponent, View _root, int _localFieldCount, CardPromoMedium mediumCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mediumCard = mediumCard;
  }

  public abstract void setPromo(@Nullable Offer promo);

  @Nullable
  public Offer getPromo() {
    // Returns the offer most recently passed to setPromo, or null.
    return mPromo;
  }

  @NonNull
  public static ItemPromotionOfferMediumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is looked up on each call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ItemPromotionOfferMediumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_promotion_offer_medium, attaching the view to root only if
    // attachToRoot is true.
    return ViewDataBinding.<ItemPromotionOfferMediumBinding>inflateInternal(inflater, R.layout.item_promotion_offer_medium, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPromotionOfferMediumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPromotionOfferMediumBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Has no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ItemPromotionOfferMediumBinding>inflateInternal(inflater, R.layout.item_promotion_offer_medium, null, false, component);
  }

  public static ItemPromotionOfferMediumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPromotionOfferMediumBinding bind(@NonNull View view, @Nullable Object component) {
    // Recovers the binding for a view inflated from this layout and casts it to this type.
    return (ItemPromotionOfferMediumBinding)bind(component, view, R.layout.item_promotion_offer_medium);
  }
}

/*
 * Declares the typed holder for the item_q4promo_offer layout and leaves setPromo abstract for a
 * concrete subclass. The static inflate and bind overloads end in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with this layout id. Those without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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

/**
 * Typed holder for item_q4promo_offer. It exposes only the bindable promo, an Offer, and
 * no view fields.
 */
public abstract class ItemQ4promoOfferBinding extends ViewDataBinding {
  /**
   * Read back by getPromo and null until a value is stored through setPromo.
   */
  @Bindable
  protected Offer mPromo;

  /**
   * The local field count sizes the base class's table of observed fields.
   */
  protected ItemQ4promoOfferBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPromo(@Nullable Offer promo);

  @Nullable
  public Offer getPromo() {
    return mPromo;
  }

  @NonNull
  public static ItemQ4promoOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemQ4promoOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQ4promoOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view is returned unattached, and root only lends layout
    // parameters.
    return ViewDataBinding.<ItemQ4promoOfferBinding>inflateInternal(inflater, R.layout.item_q4promo_offer, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemQ4promoOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemQ4promoOfferBinding>inflateInternal(inflater, R.layout.item_q4promo_offer, null, false, component);
  }

  @NonNull
  public static ItemQ4promoOfferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQ4promoOfferBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_q4promo_offer layout for the cast to hold.
    return (ItemQ4promoOfferBinding)ViewDataBinding.bind(component, view, R.layout.item_q4promo_offer);
  }
}

/*
 * Declares the typed holder for item_cstore_offer, with one bindable Offer and no exposed views;
 * the concrete subclass implements setOffer and renders the offer. The static inflate and bind
 * overloads resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout
 * id. They use DataBindingUtil.getDefaultComponent() when no component is passed.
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

public abstract class ItemCstoreOfferBinding extends ViewDataBinding {
  /**
   * Returned by getOffer and null until setOffer stores a value.
   */
  @Bindable
  protected Offer mOffer;

  /**
   * Takes no view arguments because the subclass keeps its own reference to the root card.
   */
  protected ItemCstoreOfferBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOffer(@Nullable Offer offer);

  @Nullable
  public Offer getOffer() {
    return mOffer;
  }

  @NonNull
  public static ItemCstoreOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCstoreOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCstoreOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated root comes back unattached, and root only lends layout
    // parameters.
    return ViewDataBinding.<ItemCstoreOfferBinding>inflateInternal(inflater, R.layout.item_cstore_offer, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCstoreOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCstoreOfferBinding>inflateInternal(inflater, R.layout.item_cstore_offer, null, false, component);
  }

  @NonNull
  public static ItemCstoreOfferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCstoreOfferBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_cstore_offer layout for the cast to hold.
    return (ItemCstoreOfferBinding)ViewDataBinding.bind(component, view, R.layout.item_cstore_offer);
  }
}

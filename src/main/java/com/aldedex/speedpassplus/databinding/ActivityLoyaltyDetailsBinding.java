/*
 * Gives typed access to the views of the activity_loyalty_details layout and sets the contract
 * that a data-bound implementation must meet. Callers get an instance from inflate or bind, pass a
 * LoyaltyDetailsViewModel to setViewModel, and the implementation then writes values from that
 * model into the view fields held here. Each view field is assigned once in the constructor and
 * cannot change afterwards.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.ui.receipt.detail.LoyaltyDetailsViewModel;

import com.aldedex.speedpassplus.R;

public abstract class ActivityLoyaltyDetailsBinding extends ViewDataBinding {
  @NonNull
  public final View blueBackgroundGuideline;

  @NonNull
  public final LinearLayout breakdownLayout;

  @NonNull
  public final ConstraintLayout cardLoyaltyLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final IncludeSecondaryToolbarBinding secondaryToolbar;

  @NonNull
  public final ImageView paymentTypeIcon;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final TextView receiptMessage;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final TextView cardPriceText;

  /**
   * Holds the latest model passed to setViewModel and may be null; the implementation reads it
   * again on every rebind pass rather than caching its values.
   */
  public LoyaltyDetailsViewModel mViewModel;

  public ActivityLoyaltyDetailsBinding(Object _bindingComponent, View _root,
      View blueBackgroundGuideline, LinearLayout breakdownLayout,
      ConstraintLayout cardLoyaltyLayout, TextView statusText,
      IncludeSecondaryToolbarBinding secondaryToolbar, ImageView paymentTypeIcon,
      TextView pointsText, TextView receiptMessage, AppCompatTextView priceText,
      TextView cardPriceText) {
    // The 6 is the number of observable slots, matching the local field ids 0 to 5 that the
    // implementation handles in onFieldChange.
    super(_bindingComponent, _root, 6);
    this.blueBackgroundGuideline = blueBackgroundGuideline;
    this.breakdownLayout = breakdownLayout;
    this.cardLoyaltyLayout = cardLoyaltyLayout;
    this.statusText = statusText;
    this.secondaryToolbar = secondaryToolbar;
    this.paymentTypeIcon = paymentTypeIcon;
    this.pointsText = pointsText;
    this.receiptMessage = receiptMessage;
    this.priceText = priceText;
    this.cardPriceText = cardPriceText;
  }

  public abstract void setViewModel(@Nullable LoyaltyDetailsViewModel viewModel);

  @NonNull
  public static ActivityLoyaltyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a window
    // or container itself.
    return (ActivityLoyaltyDetailsBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_loyalty_details, null, false, null);
  }

  @NonNull
  public static ActivityLoyaltyDetailsBinding bind(@NonNull View view) {
    // Binds a view tree that was already inflated from this same layout, using no custom binding
    // component.
    return (ActivityLoyaltyDetailsBinding) ViewDataBinding.bind(null, view, R.layout.activity_loyalty_details);
  }
}

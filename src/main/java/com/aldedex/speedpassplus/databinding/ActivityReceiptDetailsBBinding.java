/*
 * Declares the view fields and factory methods for the receipt details layout, which is bound to a
 * ReceiptDetailsViewModel. The inflate and bind methods all end in ViewDataBinding calls for
 * R.layout.activity_receipt_details_b, which return an instance of this type whose fields are
 * filled through the protected constructor. The view model is held in mViewModel and read through
 * getViewModel, while setting it is left to a subclass. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.ui.account.receipt_details.ReceiptDetailsViewModel;

/**
 * This class is abstract: a subclass supplies setViewModel and the binding logic. Callers get
 * instances only from the static inflate and bind methods, since the constructor is protected.
 */
public abstract class ActivityReceiptDetailsBBinding extends ViewDataBinding {
  @NonNull
  public final TextView aarpLabel;

  @NonNull
  public final TextView aarpValue;

  @NonNull
  public final TextView baseEarn;

  @NonNull
  public final TextView baseEarnLabel;

  @NonNull
  public final ImageView bottomTriangles;

  @NonNull
  public final TextView carWashCode;

  @NonNull
  public final TextView carWashTitle;

  @NonNull
  public final TextView carWashType;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView fillingValue;

  @NonNull
  public final TextView frequentLabel;

  @NonNull
  public final TextView gallonsLabel;

  @NonNull
  public final AppCompatImageView iconArrow;

  @NonNull
  public final ImageView imageView;

  /**
   * Typed as plain View, as is includeToolbarClosable, so a caller must cast to reach anything
   * inside them.
   */
  @NonNull
  public final View includeToolbar;

  @NonNull
  public final View includeToolbarClosable;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView paymentTypeIcon;

  @NonNull
  public final TextView paymentTypeLabel;

  @NonNull
  public final AppCompatTextView paymentTypeValue;

  @NonNull
  public final TextView pointsEarned;

  @NonNull
  public final ConstraintLayout pointsLayout;

  @NonNull
  public final TextView premiumLabel;

  @NonNull
  public final TextView premiumStatus;

  @NonNull
  public final TextView promotion;

  @NonNull
  public final TextView promotionLabel;

  @NonNull
  public final TextView receipt;

  @NonNull
  public final RelativeLayout receiptLayout;

  @NonNull
  public final ScrollView receiptScrollView;

  @NonNull
  public final ConstraintLayout receiptSummary;

  @NonNull
  public final TextView redeem;

  @NonNull
  public final TextView redeemLabel;

  @NonNull
  public final TextView showReceipt;

  @NonNull
  public final TextView siteName;

  @NonNull
  public final AppCompatTextView textConfirmationTotalValue;

  @NonNull
  public final Barrier toolbarBarrier;

  @NonNull
  public final ImageView topTriangles;

  @NonNull
  public final AppCompatTextView totalGallonsValue;

  @NonNull
  public final TextView totalPoints;

  @NonNull
  public final TextView totalPointsLabel;

  @NonNull
  public final TextView totalPriceLabel;

  @NonNull
  public final TextView transactionAmount;

  @Bindable
  protected ReceiptDetailsViewModel mViewModel;

  /**
   * Parameters come in alphabetical order of field name. A subclass must pass them in exactly this
   * order, because many share a type, so a swap still compiles but assigns the wrong view.
   */
  protected ActivityReceiptDetailsBBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aarpLabel, TextView aarpValue, TextView baseEarn, TextView baseEarnLabel,
      ImageView bottomTriangles, TextView carWashCode, TextView carWashTitle, TextView carWashType,
      TextView date, TextView fillingValue, TextView frequentLabel, TextView gallonsLabel,
      AppCompatImageView iconArrow, ImageView imageView, View includeToolbar,
      View includeToolbarClosable, LinearLayout linearLayout, ImageView paymentTypeIcon,
      TextView paymentTypeLabel, AppCompatTextView paymentTypeValue, TextView pointsEarned,
      ConstraintLayout pointsLayout, TextView premiumLabel, TextView premiumStatus,
      TextView promotion, TextView promotionLabel, TextView receipt, RelativeLayout receiptLayout,
      ScrollView receiptScrollView, ConstraintLayout receiptSummary, TextView redeem,
      TextView redeemLabel, TextView showReceipt, TextView siteName,
      AppCompatTextView textConfirmationTotalValue, Barrier toolbarBarrier, ImageView topTriangles,
      AppCompatTextView totalGallonsValue, TextView totalPoints, TextView totalPointsLabel,
      TextView totalPriceLabel, TextView transactionAmount) {
    // _localFieldCount is handed to ViewDataBinding and fixes how many observable slots a subclass
    // can register.
    super(_bindingComponent, _root, _localFieldCount);
    this.aarpLabel = aarpLabel;
    this.aarpValue = aarpValue;
    this.baseEarn = baseEarn;
    this.baseEarnLabel = baseEarnLabel;
    this.bottomTriangles = bottomTriangles;
    this.carWashCode = carWashCode;
    this.carWashTitle = carWashTitle;
    this.carWashType = carWashType;
    this.date = date;
    this.fillingValue = fillingValue;
    this.frequentLabel = frequentLabel;
    this.gallonsLabel = gallonsLabel;
    this.iconArrow = iconArrow;
    this.imageView = imageView;
    this.includeToolbar = includeToolbar;
    this.includeToolbarClosable = includeToolbarClosable;
    this.linearLayout = linearLayout;
    this.paymentTypeIcon = paymentTypeIcon;
    this.paymentTypeLabel = paymentTypeLabel;
    this.paymentTypeValue = paymentTypeValue;
    this.pointsEarned = pointsEarned;
    this.pointsLayout = pointsLayout;
    this.premiumLabel = premiumLabel;
    this.premiumStatus = premiumStatus;
    this.promotion = promotion;
    this.promotionLabel = promotionLabel;
    this.receipt = receipt;
    this.receiptLayout = receiptLayout;
    this.receiptScrollView = receiptScrollView;
    this.receiptSummary = receiptSummary;
    this.redeem = redeem;
    this.redeemLabel = redeemLabel;
    this.showReceipt = showReceipt;
    this.siteName = siteName;
    this.textConfirmationTotalValue = textConfirmationTotalValue;
    this.toolbarBarrier = toolbarBarrier;
    this.topTriangles = topTriangles;
    this.totalGallonsValue = totalGallonsValue;
    this.totalPoints = totalPoints;
    this.totalPointsLabel = totalPointsLabel;
    this.totalPriceLabel = totalPriceLabel;
    this.transactionAmount = transactionAmount;
  }

  /**
   * Implemented by the subclass, which stores the model in mViewModel and schedules the rebind.
   */
  public abstract void setViewModel(@Nullable ReceiptDetailsViewModel viewModel);

  @Nullable
  public ReceiptDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the four-argument form with the default binding component.
   */
  @NonNull
  public static ActivityReceiptDetailsBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityReceiptDetailsBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only if attachToRoot is true,
    // and returns the binding for it. The result type is inferred from this method's return type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_receipt_details_b, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReceiptDetailsBBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component. The layout is inflated without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityReceiptDetailsBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<ActivityReceiptDetailsBBinding>inflateInternal(inflater, R.layout.activity_receipt_details_b, null, false, component);
  }

  @NonNull
  public static ActivityReceiptDetailsBBinding bind(@NonNull View view) {
    // For a view already inflated from this layout. Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityReceiptDetailsBBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the layout id to ViewDataBinding's bind, which returns a binding built from the
    // existing view. The cast narrows that result to this type.
    return (ActivityReceiptDetailsBBinding)bind(component, view, R.layout.activity_receipt_details_b);
  }
}

/*
 * Declares the typed view references and the bindable view model for the activity_receipt_details
 * layout, together with static factories that inflate or bind that layout. Each factory goes
 * through ViewDataBinding with a fixed layout resource, and that call creates the concrete binding
 * for the layout. The constructor receives every view already found in the inflated hierarchy and
 * stores it in a public final field, so callers reach views without doing lookups. setViewModel is
 * abstract: a subclass stores the model in mViewModel and schedules the rebind.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.ui.account.receipt_details.ReceiptDetailsViewModel;
import com.google.android.material.card.MaterialCardView;

public abstract class ActivityReceiptDetailsBinding extends ViewDataBinding {
    @NonNull
    public final TextView carWashCode;
    @NonNull
    public final AppCompatTextView carWashCodeTv;
    @NonNull
    public final AppCompatTextView carWashCodeValue;
    @NonNull
    public final MaterialCardView carWashDetails;
    @NonNull
    public final AppCompatImageView carWashIcon;
    @NonNull
    public final AppCompatTextView carWashSection;
    @NonNull
    public final TextView carWashTitle;
    @NonNull
    public final TextView carWashType;
    @NonNull
    public final AppCompatTextView carWashTypeTv;
    @NonNull
    public final AppCompatTextView carWashTypeValue;
    @NonNull
    public final TextView date;
    @NonNull
    public final AppCompatImageView iconArrow;
    @NonNull
    public final View includeToolbar;
    @NonNull
    public final View includeToolbarClosable;
    @NonNull
    public final AppCompatTextView paymentType;
    @NonNull
    public final AppCompatTextView paymentTypeValue;
    @NonNull
    public final MaterialCardView pointsDetails;
    @NonNull
    public final TextView pointsEarned;
    @NonNull
    public final TextView pointsEarnedTv;
    @NonNull
    public final AppCompatImageView pointsIcon;
    @NonNull
    public final TextView receipt;
    @NonNull
    public final RelativeLayout receiptLayout;
    @NonNull
    public final ScrollView receiptScrollView;
    @NonNull
    public final MaterialCardView receiptSummary;
    @NonNull
    public final View separator1;
    @NonNull
    public final TextView showReceipt;
    @NonNull
    public final TextView siteName;
    @NonNull
    public final AppCompatTextView textConfirmationTotal;
    @NonNull
    public final AppCompatTextView textConfirmationTotalValue;
    @NonNull
    public final Barrier toolbarBarrier;
    @NonNull
    public final AppCompatTextView totalGallons;
    @NonNull
    public final AppCompatTextView totalGallonsValue;
    @NonNull
    public final TextView transactionAmount;
    @Bindable
    protected ReceiptDetailsViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable objects the subclass tracks. The view arguments
     * arrive in the order the subclass casts them from its bindings array.
     */
    protected ActivityReceiptDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView carWashCode, AppCompatTextView carWashCodeTv, AppCompatTextView carWashCodeValue, MaterialCardView carWashDetails
        , AppCompatImageView carWashIcon, AppCompatTextView carWashSection, TextView carWashTitle, TextView carWashType
        , AppCompatTextView carWashTypeTv, AppCompatTextView carWashTypeValue, TextView date, AppCompatImageView iconArrow
        , View includeToolbar, View includeToolbarClosable, AppCompatTextView paymentType, AppCompatTextView paymentTypeValue
        , MaterialCardView pointsDetails, TextView pointsEarned, TextView pointsEarnedTv, AppCompatImageView pointsIcon
        , TextView receipt, RelativeLayout receiptLayout, ScrollView receiptScrollView, MaterialCardView receiptSummary
        , View separator1, TextView showReceipt, TextView siteName, AppCompatTextView textConfirmationTotal
        , AppCompatTextView textConfirmationTotalValue, Barrier toolbarBarrier, AppCompatTextView totalGallons, AppCompatTextView totalGallonsValue
        , TextView transactionAmount) {
        // Passes the root view and the observable count to ViewDataBinding before any field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.carWashCode = carWashCode;
        this.carWashCodeTv = carWashCodeTv;
        this.carWashCodeValue = carWashCodeValue;
        this.carWashDetails = carWashDetails;
        this.carWashIcon = carWashIcon;
        this.carWashSection = carWashSection;
        this.carWashTitle = carWashTitle;
        this.carWashType = carWashType;
        this.carWashTypeTv = carWashTypeTv;
        this.carWashTypeValue = carWashTypeValue;
        this.date = date;
        this.iconArrow = iconArrow;
        this.includeToolbar = includeToolbar;
        this.includeToolbarClosable = includeToolbarClosable;
        this.paymentType = paymentType;
        this.paymentTypeValue = paymentTypeValue;
        this.pointsDetails = pointsDetails;
        this.pointsEarned = pointsEarned;
        this.pointsEarnedTv = pointsEarnedTv;
        this.pointsIcon = pointsIcon;
        this.receipt = receipt;
        this.receiptLayout = receiptLayout;
        this.receiptScrollView = receiptScrollView;
        this.receiptSummary = receiptSummary;
        this.separator1 = separator1;
        this.showReceipt = showReceipt;
        this.siteName = siteName;
        this.textConfirmationTotal = textConfirmationTotal;
        this.textConfirmationTotalValue = textConfirmationTotalValue;
        this.toolbarBarrier = toolbarBarrier;
        this.totalGallons = totalGallons;
        this.totalGallonsValue = totalGallonsValue;
        this.transactionAmount = transactionAmount;
    }

    /**
     * Implementations store the model, mark the binding dirty and request a rebind instead of
     * updating views at once.
     */
    public abstract void setViewModel(@Nullable ReceiptDetailsViewModel viewModel);

    @Nullable
    public ReceiptDetailsViewModel getViewModel() {
        // Null until setViewModel runs with a non-null model.
        return mViewModel;
    }

    @NonNull
    public static ActivityReceiptDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReceiptDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_receipt_details under root, attaching it only if attachToRoot is true,
        // and returns the binding built for that layout.
        return ViewDataBinding.<ActivityReceiptDetailsBinding>inflateInternal(inflater,
                R.layout.activity_receipt_details, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityReceiptDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout params that depend on a parent are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReceiptDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The null root with false means the new view is returned detached.
        return ViewDataBinding.<ActivityReceiptDetailsBinding>inflateInternal(inflater,
                R.layout.activity_receipt_details, null, false, component);
    }

    @NonNull
    public static ActivityReceiptDetailsBinding bind(@NonNull View view) {
        // Binds an existing view hierarchy that was inflated from activity_receipt_details, using
        // the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReceiptDetailsBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast depends on the layout id: the binding returned for activity_receipt_details is
        // of this type.
        return (ActivityReceiptDetailsBinding)bind(component, view, R.layout.activity_receipt_details);
    }
}

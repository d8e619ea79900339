/*
 * Declares the typed handle for the convenience-store offers layout: a public final field for each
 * view with an id, the bindable view model, and static factories that inflate or bind that layout.
 * The constructor only stores the views it is given, while setViewModel is left to the subclass
 * that holds the binding logic. Callers get an instance through inflate or bind, which pass the
 * layout resource to the data binding base class, and then set the view model.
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

import com.aldedex.speedpassplus.ui.pay_fuel.fueling.FuelingViewModel;

public abstract class CstoreOfferBottomFragmentBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView1;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardsContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final com.google.android.material.card.MaterialCardView emptyPromoCardView;
    @NonNull
    public final android.widget.TextView emptyPromoDescription;
    @NonNull
    public final android.widget.ImageView emptyPromoImageView;
    @NonNull
    public final android.widget.TextView placeHolder2;
    @NonNull
    public final android.widget.TextView placeholder1;
    @NonNull
    public final android.widget.TextView promoCardDescription1;
    @NonNull
    public final android.widget.TextView promoCardDescription2;
    @NonNull
    public final android.widget.ImageView promoCardImage;
    @NonNull
    public final android.widget.TextView promoCardSmallDescription;
    @NonNull
    public final android.widget.TextView promoCardTitle;
    @NonNull
    public final android.view.View separator;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView viewMoreOffers;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Last view model given to setViewModel; read by getViewModel and by the subclass when it
     * binds. It stays null until a model is set.
     */
    @Bindable
    protected FuelingViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass watches. The view arguments
     * arrive already resolved from the layout and are stored as given.
     */
    protected CstoreOfferBottomFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.card.MaterialCardView cardView, com.google.android.material.card.MaterialCardView cardView1,
        androidx.constraintlayout.widget.ConstraintLayout cardsContainer, androidx.constraintlayout.widget.ConstraintLayout container,
        com.google.android.material.card.MaterialCardView emptyPromoCardView, android.widget.TextView emptyPromoDescription,
        android.widget.ImageView emptyPromoImageView, android.widget.TextView placeHolder2, android.widget.TextView placeholder1,
        android.widget.TextView promoCardDescription1, android.widget.TextView promoCardDescription2, android.widget.ImageView promoCardImage,
        android.widget.TextView promoCardSmallDescription, android.widget.TextView promoCardTitle, android.view.View separator,
        com.facebook.shimmer.ShimmerFrameLayout shimmerLayout, android.widget.TextView title,
        android.widget.TextView viewMoreOffers, androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.cardView1 = cardView1;
        this.cardsContainer = cardsContainer;
        this.container = container;
        this.emptyPromoCardView = emptyPromoCardView;
        this.emptyPromoDescription = emptyPromoDescription;
        this.emptyPromoImageView = emptyPromoImageView;
        this.placeHolder2 = placeHolder2;
        this.placeholder1 = placeholder1;
        this.promoCardDescription1 = promoCardDescription1;
        this.promoCardDescription2 = promoCardDescription2;
        this.promoCardImage = promoCardImage;
        this.promoCardSmallDescription = promoCardSmallDescription;
        this.promoCardTitle = promoCardTitle;
        this.separator = separator;
        this.shimmerLayout = shimmerLayout;
        this.title = title;
        this.viewMoreOffers = viewMoreOffers;
        this.viewPager = viewPager;
    }

    /**
     * CstoreOfferBottomFragmentBindingImpl stores the model, marks its dirty bit and requests a
     * rebind.
     */
    public abstract void setViewModel(@Nullable FuelingViewModel viewModel);
    @Nullable
    public FuelingViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CstoreOfferBottomFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CstoreOfferBottomFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Same as the three-argument form but with an explicit component.
        return ViewDataBinding.<CstoreOfferBottomFragmentBinding>inflateInternal(inflater, com.aldedex.speedpassplus.R.layout.cstore_offer_bottom_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static CstoreOfferBottomFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CstoreOfferBottomFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null as the parent and false for attaching, the same as the one-argument form.
        return ViewDataBinding.<CstoreOfferBottomFragmentBinding>inflateInternal(inflater, com.aldedex.speedpassplus.R.layout.cstore_offer_bottom_fragment, null, false, component);
    }
    @NonNull
    public static CstoreOfferBottomFragmentBinding bind(@NonNull View view) {
        // Binds a view already inflated from cstore_offer_bottom_fragment, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CstoreOfferBottomFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type because the base method returns the general binding
        // type.
        return (CstoreOfferBottomFragmentBinding)bind(component, view, com.aldedex.speedpassplus.R.layout.cstore_offer_bottom_fragment);
    }
}

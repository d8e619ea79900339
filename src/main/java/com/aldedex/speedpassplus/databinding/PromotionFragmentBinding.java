/*
 * Declares the view references and the view-model slot for the promotion_fragment layout, together
 * with static factories that inflate or bind that layout. A concrete subclass passes the views in
 * through the protected constructor and implements setViewModel. Every factory ends in the
 * library's inflateInternal or bind with R.layout.promotion_fragment, and the non-deprecated
 * overloads fill in DataBindingUtil's default component.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.ui.promotion.PromotionViewModel;
import com.aldedex.speedpassplus.widget.cards.CardPromoMedium;
import com.aldedex.speedpassplus.widget.cards.CardSurvey;
import com.google.android.material.button.MaterialButton;

public abstract class PromotionFragmentBinding extends ViewDataBinding {

    public final TextView availableOffersText;

    public final RecyclerView featuredRecyclerView;

    public final TextView featuredText;

    public final CardPromoMedium feedCardAdvocacy;

    public final CardSurvey feedCardFeedback;

    public final CardPromoMedium feedCardPromo;

    public final Group moreFromExxonGroup;

    public final TextView moreFromExxonText;

    public final RecyclerView offersRecyclerView;

    public final MaterialButton toggleOffersButton;

    @Bindable
    protected PromotionViewModel mViewModel;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks;
     * PromotionFragmentBindingImpl passes 2. The final view fields are set only here, so they
     * cannot be swapped later.
     */
    protected PromotionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView availableOffersText, RecyclerView featuredRecyclerView,
        TextView featuredText, CardPromoMedium feedCardAdvocacy, CardSurvey feedCardFeedback,
        CardPromoMedium feedCardPromo, Group moreFromExxonGroup, TextView moreFromExxonText,
        RecyclerView offersRecyclerView, MaterialButton toggleOffersButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.availableOffersText = availableOffersText;
        this.featuredRecyclerView = featuredRecyclerView;
        this.featuredText = featuredText;
        this.feedCardAdvocacy = feedCardAdvocacy;
        this.feedCardFeedback = feedCardFeedback;
        this.feedCardPromo = feedCardPromo;
        this.moreFromExxonGroup = moreFromExxonGroup;
        this.moreFromExxonText = moreFromExxonText;
        this.offersRecyclerView = offersRecyclerView;
        this.toggleOffersButton = toggleOffersButton;
    }

    public abstract void setViewModel(PromotionViewModel viewModel);

    /**
     * Returns the last view model that was set, or null if setViewModel has not been called yet.
     */
    public PromotionViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PromotionFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PromotionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root; otherwise root is used
        // only for layout parameters.
        return ViewDataBinding.<PromotionFragmentBinding>inflateInternal(inflater, R.layout.promotion_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static PromotionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload below with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PromotionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so no parent supplies layout parameters.
        return ViewDataBinding.<PromotionFragmentBinding>inflateInternal(inflater, R.layout.promotion_fragment, null, false, component);
    }

    public static PromotionFragmentBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PromotionFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from promotion_fragment.
        return (PromotionFragmentBinding)bind(component, view, R.layout.promotion_fragment);
    }
}

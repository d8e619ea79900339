/*
 * Declares the public view fields for the promotion layout, which a generated subclass fills. bind
 * and inflate both go through ViewDataBinding with R.layout.fragment_promotion and cast the result
 * to this type. No view model variable or observable field is declared, so the references are only
 * for direct access from the calling code.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.widget.cards.CardPromoMedium;
import com.google.android.material.card.MaterialCardView;

public abstract class FragmentPromotionBinding extends ViewDataBinding {
    /**
     * Always 0 in this class.
     */
    public static final int sOffset;

    static {
        sOffset = 0;
    }

    public final ConstraintLayout cStoreContainer;

    public final MaterialCardView defaultOfferCardView;

    public final TextView defaultOfferFooter;

    /**
     * Typed as the app's CardPromoMedium, so the layout must use that class for this ID or the
     * subclass's cast fails.
     */
    public final CardPromoMedium directDebitCardOffer;

    public final TextView directDebitDescription;

    public final TextView emptyPromoDescription;

    /**
     * The subclass fills this from the view with ID emptyPromoImageView, not emptyPromoImage.
     */
    public final ImageView emptyPromoImage;

    public final ConstraintLayout featuredOffersContainer;

    public final RecyclerView featuredRecyclerView;

    public final TextView featuredText;

    public final CardPromoMedium feedCardAdvocacy;

    public final CardPromoMedium feedCardPromo;

    public final ConstraintLayout moreFromExxonContainer;

    public final TextView offerCardTitle;

    /**
     * The layout's root view, which is slot 0 of the subclass's bindings array.
     */
    public final ConstraintLayout rootContainer;

    public final MaterialCardView scanForPurchaseContainer;

    public final TextView scanForPurchaseText;

    /**
     * The card sits inside surveyCardContainer. The container is slot 1 and the card is slot 2.
     */
    public final MaterialCardView surveyCard;

    public final FrameLayout surveyCardContainer;

    public final TextView title;

    public final TextView viewMoreOffers;

    public final ViewPager viewPager;

    /**
     * The parameter order does not follow field declaration order. rootContainer is the
     * second parameter and the second field assigned, so the Impl must pass arguments in exactly this
     * positional order.
     */
    public FragmentPromotionBinding(Object _bindingComponent, View _root, ConstraintLayout cStoreContainer, ConstraintLayout rootContainer, MaterialCardView defaultOfferCardView, TextView defaultOfferFooter, CardPromoMedium directDebitCardOffer, TextView directDebitDescription, TextView emptyPromoDescription, ImageView emptyPromoImage, ConstraintLayout featuredOffersContainer, RecyclerView featuredRecyclerView, TextView featuredText, CardPromoMedium feedCardAdvocacy, CardPromoMedium feedCardPromo, ConstraintLayout moreFromExxonContainer, TextView offerCardTitle, MaterialCardView scanForPurchaseContainer, TextView scanForPurchaseText, MaterialCardView surveyCard, FrameLayout surveyCardContainer, TextView title, TextView viewMoreOffers, ViewPager viewPager) {
        // The 0 is the number of observable local fields, so this binding registers no LiveData or
        // observables.
        super(_bindingComponent, _root, 0);
        this.cStoreContainer = cStoreContainer;
        this.rootContainer = rootContainer;
        this.defaultOfferCardView = defaultOfferCardView;
        this.defaultOfferFooter = defaultOfferFooter;
        this.directDebitCardOffer = directDebitCardOffer;
        this.directDebitDescription = directDebitDescription;
        this.emptyPromoDescription = emptyPromoDescription;
        this.emptyPromoImage = emptyPromoImage;
        this.featuredOffersContainer = featuredOffersContainer;
        this.featuredRecyclerView = featuredRecyclerView;
        this.featuredText = featuredText;
        this.feedCardAdvocacy = feedCardAdvocacy;
        this.feedCardPromo = feedCardPromo;
        this.moreFromExxonContainer = moreFromExxonContainer;
        this.offerCardTitle = offerCardTitle;
        this.scanForPurchaseContainer = scanForPurchaseContainer;
        this.scanForPurchaseText = scanForPurchaseText;
        this.surveyCard = surveyCard;
        this.surveyCardContainer = surveyCardContainer;
        this.title = title;
        this.viewMoreOffers = viewMoreOffers;
        this.viewPager = viewPager;
    }

    /**
     * Uses no DataBindingComponent. The view must already come from fragment_promotion for the
     * cast to this type to hold.
     */
    public static FragmentPromotionBinding bind(View view) {
        return (FragmentPromotionBinding) ViewDataBinding.bind(null, view, R.layout.fragment_promotion);
    }

    /**
     * Inflates with a null parent and attachToParent false. The returned root is detached, and the
     * caller must add it to a parent.
     */
    public static FragmentPromotionBinding inflate(LayoutInflater layoutInflater) {
        return (FragmentPromotionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_promotion, null, false, null);
    }
}

/*
 * Holds typed references to the fueling screen's views. These are cards, text fields, two
 * LottieAnimationViews, a MotionLayout, a ViewPager, a shimmer loading layout, a constraint Group
 * and the binding of an included dwell layout. bind and inflate return the subclass the data
 * binding library creates for the layout. No observable fields are tracked and no variable setter
 * is declared, so changes to the screen go through these references or through refreshState.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.aldedex.speedpassplus.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public abstract class FragmentFuelingBinding extends ViewDataBinding {
    public static final int INITIAL_VALUE;
    /**
     * One of two LottieAnimationViews; the other is successAnimation, and each plays independently
     * of the other.
     */
    public final LottieAnimationView pumpAnimation;
    public final AppCompatTextView statusTitle;
    public final ConstraintLayout headerLayout;
    public final TextView messageText;
    public final TextView amountText;
    public final MaterialCardView paymentCard;
    public final TextView priceText;
    public final ImageView statusIcon;
    public final FrameLayout animationContainer;
    public final ViewPager pager;
    public final CardView fuelingCard;
    public final CardView dwellCard;
    public final ConstraintLayout contentLayout;
    public final LottieAnimationView successAnimation;
    public final CardView infoCard;
    /**
     * Binding of an included layout, so the dwell views are reached through this object rather
     * than as fields of this class.
     */
    public final LayoutFuelingDwellBinding dwellBinding;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so changing the
     * Group's visibility changes all members at once.
     */
    public final Group detailsGroup;
    /**
     * A MotionLayout animates its children between constraint sets, so positions of views inside
     * it can change during a transition.
     */
    public final MotionLayout motionLayout;
    public final TextView timerText;
    public final CardView stopCard;
    public final CardView receiptCard;
    public final ImageView arrowIcon;
    public final View divider;
    /**
     * Shows a shimmer effect over its children while its shimmer is running, for use as a loading
     * placeholder.
     */
    public final ShimmerFrameLayout loadingShimmer;
    public final CardView offerCard;
    public final TextView offerText;
    public final AppCompatTextView offerTitle;
    public final TextView footerText;
    public final TextView subtitleText;

    static {
        INITIAL_VALUE = 0;
    }

    /**
     * Parameters come by position in an order unlike the field list; the subclass's call must
     * match it whenever a view is added or moved.
     */
    public FragmentFuelingBinding(Object _bindingComponent, View _root, CardView fuelingCard, CardView dwellCard, ConstraintLayout contentLayout, LottieAnimationView pumpAnimation, LottieAnimationView successAnimation, AppCompatTextView statusTitle, ConstraintLayout headerLayout, TextView messageText, TextView amountText, MaterialCardView paymentCard, TextView priceText, ImageView statusIcon, CardView infoCard, LayoutFuelingDwellBinding dwellBinding, Group detailsGroup, MotionLayout motionLayout, TextView timerText, FrameLayout animationContainer, CardView stopCard, CardView receiptCard, ImageView arrowIcon, View divider, ShimmerFrameLayout loadingShimmer, CardView offerCard, TextView offerText, AppCompatTextView offerTitle, TextView footerText, TextView subtitleText, ViewPager pager) {
        // 0 means no observable fields are tracked, so this binding receives no field-change
        // callbacks.
        super(_bindingComponent, _root, 0);
        this.fuelingCard = fuelingCard;
        this.dwellCard = dwellCard;
        this.contentLayout = contentLayout;
        this.pumpAnimation = pumpAnimation;
        this.successAnimation = successAnimation;
        this.statusTitle = statusTitle;
        this.headerLayout = headerLayout;
        this.messageText = messageText;
        this.amountText = amountText;
        this.paymentCard = paymentCard;
        this.priceText = priceText;
        this.statusIcon = statusIcon;
        this.animationContainer = animationContainer;
        this.pager = pager;
        this.infoCard = infoCard;
        this.dwellBinding = dwellBinding;
        this.detailsGroup = detailsGroup;
        this.motionLayout = motionLayout;
        this.timerText = timerText;
        this.stopCard = stopCard;
        this.receiptCard = receiptCard;
        this.arrowIcon = arrowIcon;
        this.divider = divider;
        this.loadingShimmer = loadingShimmer;
        this.offerCard = offerCard;
        this.offerText = offerText;
        this.offerTitle = offerTitle;
        this.footerText = footerText;
        this.subtitleText = subtitleText;
    }

    public static FragmentFuelingBinding bind(View view) {
        // Looks up the binding class for this layout by its id; view should be the root of that
        // layout.
        return (FragmentFuelingBinding) ViewDataBinding.bind(null, view, R.layout.fragment_fueling);
    }

    public static FragmentFuelingBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to its
        // container.
        return (FragmentFuelingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_fueling, null, false, null);
    }

    /**
     * Any concrete subclass must implement this; nothing in this class calls it.
     */
    public abstract void refreshState();
}

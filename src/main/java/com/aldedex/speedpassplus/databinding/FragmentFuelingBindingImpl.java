/*
 * Binds the fueling screen layout, whose root is a MotionLayout, by mapping its 38 views into the
 * fields of FragmentFuelingBinding and registering itself on the root view. The static id table
 * feeds mapBindings in the public constructor, which hands the resulting array to the private
 * constructor for casting. The layout has no bound expressions or variables. Its binding lifecycle
 * is therefore just a dirty-flag counter: invalidateAll marks it dirty and requests a rebind, and
 * executeBindings clears it.
 */
package com.aldedex.speedpassplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.aldedex.speedpassplus.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public class FragmentFuelingBindingImpl extends FragmentFuelingBinding  {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is not listed because
     * mapBindings places the root view there, so these 37 ids fill slots 1 through 37 of a 38-slot
     * array.
     */
    public static final SparseIntArray SPARSE_VIEW_INDICES;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        SPARSE_VIEW_INDICES = sparseIntArray;
        sparseIntArray.put(R.id.fuelDwellLayout, 1);
        sparseIntArray.put(R.id.confetti_animation, 2);
        sparseIntArray.put(R.id.confirmationMessageText, 3);
        sparseIntArray.put(R.id.textEarnedPoints, 4);
        sparseIntArray.put(R.id.screen_background, 5);
        sparseIntArray.put(R.id.confirmation_animation, 6);
        sparseIntArray.put(R.id.premiumLayout, 7);
        sparseIntArray.put(R.id.frequentFillerLayout, 8);
        sparseIntArray.put(R.id.specialOfferLayout, 9);
        sparseIntArray.put(R.id.aarpLayout, 10);
        sparseIntArray.put(R.id.carWashCard, 11);
        sparseIntArray.put(R.id.textCarWashCode, 12);
        sparseIntArray.put(R.id.receiptLayout, 13);
        sparseIntArray.put(R.id.fuelingConfirmationGroup, 14);
        sparseIntArray.put(R.id.offersLayout, 15);
        sparseIntArray.put(R.id.separator, 16);
        sparseIntArray.put(R.id.container, 17);
        sparseIntArray.put(R.id.title, 18);
        sparseIntArray.put(R.id.viewMoreOffers, 19);
        sparseIntArray.put(R.id.viewPager, 20);
        sparseIntArray.put(R.id.emptyPromoCardView, 21);
        sparseIntArray.put(R.id.emptyPromoImageView, 22);
        sparseIntArray.put(R.id.offerCardTitle, 23);
        sparseIntArray.put(R.id.emptyPromoDescription, 24);
        sparseIntArray.put(R.id.directDebitDescription, 25);
        sparseIntArray.put(R.id.defaultOfferFooter, 26);
        sparseIntArray.put(R.id.shimmerLayout, 27);
        sparseIntArray.put(R.id.cardsContainer, 28);
        sparseIntArray.put(R.id.placeholder1, 29);
        sparseIntArray.put(R.id.placeHolder2, 30);
        sparseIntArray.put(R.id.cardView, 31);
        sparseIntArray.put(R.id.promoCardImage, 32);
        sparseIntArray.put(R.id.promoCardTitle, 33);
        sparseIntArray.put(R.id.promoCardDescription1, 34);
        sparseIntArray.put(R.id.promoCardDescription2, 35);
        sparseIntArray.put(R.id.promoCardSmallDescription, 36);
        sparseIntArray.put(R.id.cardView1, 37);
    }

    /**
     * Starts at -1 so hasPendingBindings reports true before the first executeBindings. Any
     * nonzero value means a pass is pending.
     */
    public long dirtyFlags = -1;

    public FragmentFuelingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size is 38: the root at slot 0 plus the 37 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, null, SPARSE_VIEW_INDICES));
    }

    private FragmentFuelingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Each slot is cast to the type the superclass field expects, so a changed view type in
        // the layout needs the matching cast changed here. Slot 1 is an included layout, wrapped
        // in its own binding through LayoutFuelingDwellBinding.bind, or passed as null when that
        // view is absent.
        super(bindingComponent, root, (CardView) bindings[10], (CardView) bindings[11],
                (ConstraintLayout) bindings[28], (LottieAnimationView) bindings[2],
                (LottieAnimationView) bindings[6], (AppCompatTextView) bindings[3],
                (ConstraintLayout) bindings[17], (TextView) bindings[26], (TextView) bindings[25],
                (MaterialCardView) bindings[21], (TextView) bindings[24], (ImageView) bindings[22],
                (CardView) bindings[8],
                bindings[1] != null ? LayoutFuelingDwellBinding.bind((View) bindings[1]) : null,
                (Group) bindings[14], (MotionLayout) bindings[0], (TextView) bindings[23],
                (FrameLayout) bindings[15], (CardView) bindings[7], (CardView) bindings[13],
                (ImageView) bindings[5], (View) bindings[16], (ShimmerFrameLayout) bindings[27],
                (CardView) bindings[9], (TextView) bindings[12], (AppCompatTextView) bindings[4],
                (TextView) bindings[18], (TextView) bindings[19], (ViewPager) bindings[20]);
        // Clears the layout tag that marked the root for mapping, before the root is tagged with
        // this binding on the next line.
        motionLayout.setTag(null);
        // Storing this instance under the dataBinding id lets later binding lookups on the same
        // root return it instead of creating another binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty and schedules a pass, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    // This layout has no bound expressions; executing only clears the dirty flags.
    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Read under the same lock that invalidateAll and executeBindings write under. This
        // matters because a 64-bit long write is not guaranteed atomic in Java.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // No bit is ever tested in this class, so any nonzero value marks the binding pending.
            // This assignment replaces the initial -1.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void refreshState() {
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Accepts any variable id without storing the value, since no expression in this layout
        // reads one.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notification ever marks this binding
        // dirty.
        return false;
    }

}

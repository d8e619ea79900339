/*
 * Generated implementation of the promotion binding. A static table maps 25 view IDs to slots 1
 * through 25, and mapBindings fills a 26-slot array with the root at slot 0. The constructor
 * passes 22 of those views to the base class in its parameter order. It declares no variables and
 * watches no fields, so binding does no work beyond clearing the dirty flag set by invalidateAll.
 */
package com.aldedex.speedpassplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class FragmentPromotionBindingImpl extends FragmentPromotionBinding {
    /**
     * Slots 3, 4, 5 and 23 are mapped here but get no field in the base class.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.surveyCardContainer, 1);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.surveyCard, 2);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.surveyCardImage, 3);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.surveyCardTitle, 4);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.surveyCardDescription, 5);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.directDebitCardOffer, 6);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.cStoreContainer, 7);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.title, 8);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.viewMoreOffers, 9);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.viewPager, 10);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.defaultOfferCardView, 11);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.emptyPromoImageView, 12);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.offerCardTitle, 13);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.emptyPromoDescription, 14);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.directDebitDescription, 15);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.defaultOfferFooter, 16);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.scanForPurchaseContainer, 17);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.scanForPurchaseText, 18);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.featuredOffersContainer, 19);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.featuredText, 20);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.featuredRecyclerView, 21);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.moreFromExxonContainer, 22);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.moreFromExxonText, 23);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.feedCardPromo, 24);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.feedCardAdvocacy, 25);
    }

    public FragmentPromotionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 26 slots cover the root at index 0 plus the 25 table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }
    private FragmentPromotionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor, not slot order. Slot 7 (cStoreContainer) comes
        // first and the root in slot 0 comes second.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.card.MaterialCardView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (com.aldedex.speedpassplus.widget.cards.CardPromoMedium) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (com.aldedex.speedpassplus.widget.cards.CardPromoMedium) bindings[25]
            , (com.aldedex.speedpassplus.widget.cards.CardPromoMedium) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            );
        // Only the root had a tag to clear. All other views were found through the ID table.
        this.rootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One bit is enough, because executeBindings has nothing to apply and only resets
                // the flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns true for every ID without storing anything, since the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so there is never a change to handle.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass, and it makes hasPendingBindings false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, so a binding counts as pending until the first executeBindings.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds an Offer onto a CardPromoSmall. setPromo stores the offer, raises flag 0x1 and requests a
 * rebind. executeBindings snapshots flags and offer, then writes title, long description, image
 * URL and a formatted validity line through CardPromoSmallKt helpers. invalidateAll forces the
 * same pass with flag 0x2. The dirty flags are the only shared state, and they are guarded by the
 * instance lock.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldedex.speedpassplus.BR;
import com.aldedex.speedpassplus.R;

/**
 * Binds the offer title, description, image and validity onto the small card.
 */
public class ItemPromotionOfferSmallBindingImpl extends ItemPromotionOfferSmallBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // smallCard takes slot 1, and the LinearLayout root takes slot 0.
        sViewsWithIds.put(R.id.smallCard, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemPromotionOfferSmallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots cover the root and the card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemPromotionOfferSmallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must hold a CardPromoSmall, or this cast fails.
        super(bindingComponent, root, 0
            , (com.aldedex.speedpassplus.widget.cards.CardPromoSmall) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask checked in executeBindings, so the first pass runs
                // even with no offer, filling the card with null values.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only BR.promo and returns false for any other id.
        if (BR.promo == variableId) {
            setPromo((com.aldedex.speedpassplus.ui.promotion.Offer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPromo(@Nullable com.aldedex.speedpassplus.ui.promotion.Offer Promo) {
        this.mPromo = Promo;
        // Setting the bit under the lock keeps it from being lost to a pass that is resetting the
        // flags at the same moment.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are notified first. The view update itself is deferred to
        // executeBindings through requestRebind.
        notifyPropertyChanged(BR.promo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because no observable fields are tracked.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared together. A later setPromo raises them again and gets a
            // fresh pass.
            mDirtyFlags = 0;
        }
        // The offer is read without the lock, so the pass uses whichever offer is current at this
        // moment.
        com.aldedex.speedpassplus.ui.promotion.Offer promo = mPromo;
        java.lang.String promoShortDescription = null;
        java.lang.String promoLongDescription = null;
        java.lang.String promoImageURL = null;
        java.lang.String promoExpiryDate = null;
        java.lang.String validUntilPromoExpiryDate = null;

        // The 0x3 mask fires for a new offer (0x1) or a full invalidation (0x2). For example,
        // flags 0x2 give 0x2 & 0x3 = 2, which is non-zero, so the fields are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null promo leaves all four strings null. The valid_until formatting still
                // runs, because it sits after this block.
                if (promo != null) {
                    // read promo.shortDescription
                    promoShortDescription = promo.getShortDescription();
                    // read promo.longDescription
                    promoLongDescription = promo.getLongDescription();
                    // read promo.imageURL
                    promoImageURL = promo.getImageURL();
                    // read promo.expiryDate
                    promoExpiryDate = promo.getExpiryDate();
                }


                // read @string/valid_until
                validUntilPromoExpiryDate = smallCard.getResources().getString(R.string.valid_until, promoExpiryDate);
        }
        // The same mask guards the writes, so the card changes exactly when its values were
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.aldedex.speedpassplus.widget.cards.CardPromoSmallKt.setDescription(this.smallCard, promoLongDescription);
            // The image URL is passed on as is. It is null when there is no offer.
            com.aldedex.speedpassplus.widget.cards.CardPromoSmallKt.setImage(this.smallCard, promoImageURL);
            // The formatted valid_until text, not the raw expiry date, becomes the card's small
            // description.
            com.aldedex.speedpassplus.widget.cards.CardPromoSmallKt.setSmallDescription(this.smallCard, validUntilPromoExpiryDate);
            // The short description is the title, and the long description was set as the body
            // above.
            com.aldedex.speedpassplus.widget.cards.CardPromoSmallKt.setTitle(this.smallCard, promoShortDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): promo
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}

/*
 * Copies an Offer's long and short descriptions, expiry date and image URL into the project's
 * CardPromoSmall root through its Kotlin extension setters. setOffer marks a bit and schedules a
 * rebind. executeBindings later takes the mask under the lock and, when a checked bit is set,
 * pushes all four values together.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.ui.promotion.Offer;

/**
 * Binds a Offer onto the single CardPromoSmall root. Bit 0x1 is offer and 0x2 is
 * invalidate-all; every check uses 0x3, so either bit refreshes all four card fields.
 */
public class ItemCstoreOfferBindingImpl extends ItemCstoreOfferBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No ids are mapped, because the layout holds only the card root, which is found through
        // its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.aldedex.speedpassplus.widget.cards.CardPromoSmall promoCard;

    public ItemCstoreOfferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the card root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemCstoreOfferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since the Offer is read as a plain object and not observed; changes
        // inside an existing Offer are not shown until setOffer is called again.
        super(bindingComponent, root, 0
            );
        this.promoCard = (com.aldedex.speedpassplus.widget.cards.CardPromoSmall) bindings[0];
        this.promoCard.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with the full-refresh bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only the offer variable is accepted; any other id returns false.
        if (com.aldedex.speedpassplus.BR.offer == variableId) {
            setOffer((Offer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOffer(@Nullable Offer Offer) {
        this.mOffer = Offer;
        synchronized(this) {
            // Setting the same Offer again still marks the bit and rebinds, because there is no
            // equality check.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.aldedex.speedpassplus.BR.offer);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the mask under the lock keeps a change that arrives during
            // binding for the next pass.
            mDirtyFlags = 0;
        }
        com.aldedex.speedpassplus.ui.promotion.Offer mOffer = this.mOffer;
        java.lang.String offerGetLongDescription = null;
        java.lang.String offerGetExpiryDate = null;
        java.lang.String offerGetShortDescription = null;
        java.lang.String offerGetImageURL = null;
        java.lang.String validUntilOfferGetExpiryDate = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null offer the four strings stay null, so the card gets null title,
                // description and image, and the valid_until text is formatted with a null date.
                if (mOffer != null) {
                    // read offer.longDescription
                    offerGetLongDescription = mOffer.getLongDescription();
                    // read offer.expiryDate
                    offerGetExpiryDate = mOffer.getExpiryDate();
                    // read offer.shortDescription
                    offerGetShortDescription = mOffer.getShortDescription();
                    // read offer.imageURL
                    offerGetImageURL = mOffer.getImageURL();
                }


                // read getResources().getString(R.string.valid_until, offer.expiryDate)
                validUntilOfferGetExpiryDate = promoCard.getResources().getString(R.string.valid_until, offerGetExpiryDate);
        }
        // Example: setOffer sets 0x1, and 0x1 & 0x3 = 0x1, so all four setters run; the stored
        // mask was already zeroed, so hasPendingBindings is false unless a new change arrived.
        if ((dirtyFlags & 0x3L) != 0) {

            com.aldedex.speedpassplus.widget.cards.CardPromoSmallKt.setDescription(this.promoCard, offerGetLongDescription);
            com.aldedex.speedpassplus.widget.cards.CardPromoSmallKt.setImage(this.promoCard, offerGetImageURL);
            com.aldedex.speedpassplus.widget.cards.CardPromoSmallKt.setSmallDescription(this.promoCard, validUntilOfferGetExpiryDate);
            com.aldedex.speedpassplus.widget.cards.CardPromoSmallKt.setTitle(this.promoCard, offerGetShortDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): offer
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Builds a promo card from an Offer through Android data binding, with the whole layout being a
 * single CardPromoSmall root. setPromo and invalidateAll set bits in mDirtyFlags while holding
 * this object's lock and then request a rebind. executeBindings later takes and clears those bits,
 * reads four strings from the Offer and passes each to a CardPromoSmallKt setter. Because the
 * constructor ends with invalidateAll, the first bind writes all four fields even if no promo has
 * been set yet.
 */
package com.aldedex.speedpassplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.ui.promotion.Offer;
import com.aldedex.speedpassplus.widget.cards.CardPromoSmall;
import com.aldedex.speedpassplus.widget.cards.CardPromoSmallKt;

/**
 * Binds one Offer to a single CardPromoSmall root view; bit 0x1 marks the promo as
 * changed, bit 0x2 forces a full rebind.
 */
public class ItemQ4promoOfferBindingImpl extends ItemQ4promoOfferBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views with ids, so mapBindings finds only the root
        // view.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final CardPromoSmall cardPromoSmall;

    public ItemQ4promoOfferBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 asks mapBindings for a single slot, and the private constructor reads the root
        // card from bindings[0].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemQ4promoOfferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            );
        this.cardPromoSmall = (CardPromoSmall) bindings[0];
        // The layout's tag on the root is cleared before setRootTag stores this binding on that
        // view.
        this.cardPromoSmall.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any pending 0x1 rather than adding to it; nothing is
                // lost, because executeBindings treats both bits the same way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.promo is the variable id for promo, matching the id passed to notifyPropertyChanged below;
        // any other id returns false so the caller knows it was not taken.
        if (com.aldedex.speedpassplus.BR.promo == variableId) {
            setPromo((Offer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPromo(@Nullable Offer Promo) {
        this.mPromo = Promo;
        synchronized(this) {
            // The flag is set under the lock, but mPromo is written before the lock is taken, so
            // executeBindings reads whatever Offer is current when it runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.aldedex.speedpassplus.BR.promo);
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
            // The flags are copied and zeroed in one locked step, so a setPromo that arrives
            // during a bind sets a new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String promoImageURL = null;
        com.aldedex.speedpassplus.ui.promotion.Offer promo = mPromo;
        java.lang.String promoLongDescription = null;
        java.lang.String promoShortDescription = null;
        java.lang.String promoExpiryDate = null;

        // Mask 0x3 covers both bits, so after setPromo alone (flags 0x1) the result is 0x1 & 0x3 =
        // 1 and the getters run.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null promo all four strings stay null, and null is what each setter
                // receives.
                if (promo != null) {
                    // read promo.imageURL
                    promoImageURL = promo.getImageURL();
                    // read promo.longDescription
                    promoLongDescription = promo.getLongDescription();
                    // read promo.shortDescription
                    promoShortDescription = promo.getShortDescription();
                    // read promo.expiryDate
                    promoExpiryDate = promo.getExpiryDate();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Long description goes to the description, short description to the title, and expiry
            // date to the small description.
            com.aldedex.speedpassplus.widget.cards.CardPromoSmallKt.setDescription(this.cardPromoSmall, promoLongDescription);
            com.aldedex.speedpassplus.widget.cards.CardPromoSmallKt.setImage(this.cardPromoSmall, promoImageURL);
            com.aldedex.speedpassplus.widget.cards.CardPromoSmallKt.setTitle(this.cardPromoSmall, promoShortDescription);
            com.aldedex.speedpassplus.widget.cards.CardPromoSmallKt.setSmallDescription(this.cardPromoSmall, promoExpiryDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): promo
        flag 1 (0x2L): null
    flag mapping end*/
}

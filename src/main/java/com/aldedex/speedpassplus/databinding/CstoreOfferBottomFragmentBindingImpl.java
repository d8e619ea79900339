/*
 * Drives the convenience-store offers card from a fueling view model. It observes the model's list
 * of offers, switches between an empty-state card and a pager of offers, and relabels the link
 * below them. Setting the view model or a change of the offers LiveData sets a dirty bit and
 * requests a rebind. executeBindings then snapshots the bits, reads the list once and updates the
 * three views together. The click listener on the link is installed on a full refresh and forwards
 * clicks to the view model current at click time.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;

/**
 * Meaning of the mDirtyFlags bits: 0x1 offers LiveData changed, 0x2 view model set, 0x4 full
 * refresh. Bits 0x8 to 0x100 are set inside executeBindings to record which branch the empty test
 * took.
 */
public class CstoreOfferBottomFragmentBindingImpl extends CstoreOfferBottomFragmentBinding implements com.aldedex.speedpassplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression, each placed at the given slot of the 20-slot
        // array. Slots 0 to 3 hold the root and the three views with bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.separator, 4);
        sViewsWithIds.put(androidx.navigation.ui.R.id.container, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.emptyPromoImageView, 7);
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.emptyPromoDescription, 8);
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.shimmerLayout, 9);
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.cardsContainer, 10);
        sViewsWithIds.put(R.id.placeholder1, 11);
        sViewsWithIds.put(R.id.placeHolder2, 12);
        sViewsWithIds.put(R.id.cardView, 13);
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.promoCardImage, 14);
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.promoCardTitle, 15);
        sViewsWithIds.put(R.id.promoCardDescription1, 16);
        sViewsWithIds.put(R.id.promoCardDescription2, 17);
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.promoCardSmallDescription, 18);
        sViewsWithIds.put(R.id.cardView1, 19);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public CstoreOfferBottomFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private CstoreOfferBottomFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, the offers LiveData at local slot 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[4]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.emptyPromoCardView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewMoreOffers.setTag(null);
        this.viewPager.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback18 = new com.aldedex.speedpassplus.generated.callback.OnClickListener(this, 1);
        // Called after mCallback18 is assigned, because the full-refresh pass installs that
        // listener on viewMoreOffers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone triggers every block in executeBindings: the 0x7 mask contains it, and
                // the listener block tests it directly.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a binding pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model variable is accepted; any other id returns false, and a value of the
        // wrong type fails the cast.
        if (51 == variableId) {
            setViewModel((com.aldedex.speedpassplus.ui.pay_fuel.fueling.FuelingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.aldedex.speedpassplus.ui.pay_fuel.fueling.FuelingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass reread the offers LiveData from the new model and move
            // the observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.aldedex.speedpassplus.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the offers LiveData registered in executeBindings; any other slot returns
        // false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCStoreOffers((androidx.lifecycle.MutableLiveData<java.util.List<com.aldedex.speedpassplus.ui.promotion.Offer>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCStoreOffers(androidx.lifecycle.MutableLiveData<java.util.List<com.aldedex.speedpassplus.ui.promotion.Offer>> ViewModelCStoreOffers, int fieldId) {
        // fieldId 0 means the list value changed. Only then is bit 0x1 set and true returned,
        // which tells the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Takes and clears the flags in one locked step, so a change that lands during the pass
        // triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.aldedex.speedpassplus.ui.pay_fuel.fueling.FuelingViewModel viewModel = mViewModel;
        java.lang.String viewModelCStoreOffersIsEmptyViewViewMoreOffersAndroidStringViewDetailsAndroidStringViewAllOffers = null;
        boolean viewModelCStoreOffersIsEmpty = false;
        java.util.List<com.aldedex.speedpassplus.ui.promotion.Offer> viewModelCStoreOffersGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.aldedex.speedpassplus.ui.promotion.Offer>> viewModelGetCStoreOffers = null;
        int viewModelCStoreOffersIsEmptyViewVISIBLEViewGONE = 0;
        int viewModelCStoreOffersIsEmptyViewINVISIBLEViewVISIBLE = 0;

        // Any of the three bits rereads the list. A null view model, a null LiveData or a null
        // list leave isEmpty false, so a missing list counts as non-empty: the empty card is GONE,
        // the pager is VISIBLE, and the link reads view_all_offers.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.cStoreOffers
                    viewModelGetCStoreOffers = viewModel.getCStoreOffers();
                }
                // Registration runs even with a null LiveData, so whatever slot 0 observed before
                // is replaced when the model changes.
                updateLiveDataRegistration(0, viewModelGetCStoreOffers);


                if (viewModelGetCStoreOffers != null) {
                    // read viewModel.cStoreOffers.getValue()
                    viewModelCStoreOffersGetValue = viewModelGetCStoreOffers.getValue();
                }


                if (viewModelCStoreOffersGetValue != null) {
                    // read viewModel.cStoreOffers.getValue().isEmpty()
                    viewModelCStoreOffersIsEmpty = viewModelCStoreOffersGetValue.isEmpty();
                }
            // Records the empty or non-empty branch in the local flags, one bit for each of the
            // three derived values.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelCStoreOffersIsEmpty) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read viewModel.cStoreOffers.getValue().isEmpty() ? @string/view_details : @string/view_all_offers
                viewModelCStoreOffersIsEmptyViewViewMoreOffersAndroidStringViewDetailsAndroidStringViewAllOffers = ((viewModelCStoreOffersIsEmpty) ? (viewMoreOffers.getResources().getString(R.string.view_details)) : (viewMoreOffers.getResources().getString(R.string.view_all_offers)));
                // read viewModel.cStoreOffers.getValue().isEmpty() ? View.VISIBLE : View.GONE
                viewModelCStoreOffersIsEmptyViewVISIBLEViewGONE = ((viewModelCStoreOffersIsEmpty) ? (int) View.VISIBLE : (int) View.GONE);
                // read viewModel.cStoreOffers.getValue().isEmpty() ? View.INVISIBLE : View.VISIBLE
                viewModelCStoreOffersIsEmptyViewINVISIBLEViewVISIBLE = ((viewModelCStoreOffersIsEmpty) ? (int) View.INVISIBLE : (int) View.VISIBLE);
        }
        // Example: an empty list shows the empty card, makes the pager INVISIBLE so it keeps its
        // space in the layout, and labels the link view_details. A list with one offer hides the
        // card (GONE), shows the pager and uses view_all_offers.
        if ((dirtyFlags & 0x7L) != 0) {

            this.emptyPromoCardView.setVisibility(viewModelCStoreOffersIsEmptyViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewMoreOffers, viewModelCStoreOffersIsEmptyViewViewMoreOffersAndroidStringViewDetailsAndroidStringViewAllOffers);
            this.viewPager.setVisibility(viewModelCStoreOffersIsEmptyViewINVISIBLEViewVISIBLE);
        }
        // Set only on a full refresh. Later changes to the list or the model keep the same
        // listener, because the callback reads mViewModel when the click happens.
        if ((dirtyFlags & 0x4L) != 0) {

            this.viewMoreOffers.setOnClickListener(mCallback18);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the view model at click time, so a model set after binding still gets the click;
        // with no model the click is dropped. sourceId is not checked because this layout
        // registers one callback, with id 1.
        com.aldedex.speedpassplus.ui.pay_fuel.fueling.FuelingViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onViewMoreClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

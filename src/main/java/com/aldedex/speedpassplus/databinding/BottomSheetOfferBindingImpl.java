/*
 * Binds an offer, a medium-or-small size flag and a promotion-offer modal view model onto a
 * bottom-sheet layout. Each setter stores its value, sets one bit in mDirtyFlags and requests a
 * rebind. Changes to the view model's loading event and terms-and-conditions LiveData arrive
 * through onFieldChange and set their own bits. executeBindings then takes and clears those bits
 * under the lock, recomputes only the values whose bits (or the full-refresh bit 0x20) are set,
 * and pushes them into the views. The size flag picks which of two layouts is visible, the loading
 * flag swaps the loader animation with the terms text, and the offer's featured flag picks the
 * wording of the expiry line.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;

/**
 * Meaning of the mDirtyFlags bits: 0x1 loading event changed, 0x2 terms LiveData changed, 0x4
 * offer set, 0x8 isMedium set, 0x10 view model set, 0x20 full refresh. Higher bits are set only
 * inside executeBindings to record which branch a value took, for example 0x2000 for a featured
 * offer and 0x1000 for a non-featured one.
 */
public class BottomSheetOfferBindingImpl extends BottomSheetOfferBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression, each mapped to the slot it takes in the
        // bindings array; they fill slots 12 to 16 of the 17 slots requested below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewTopBorder, 12);
        sViewsWithIds.put(R.id.barrierContent, 13);
        sViewsWithIds.put(R.id.barrierLayout, 14);
        sViewsWithIds.put(R.id.separatorView, 15);
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.closeWindowImage, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    public BottomSheetOfferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 17-slot array, placing tagged views by
        // their tag index and the views listed in sViewsWithIds at the slot given there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private BottomSheetOfferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding tracks, matching local field ids 0
        // and 1 used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[12]
            );
        // Clears the tag each bound view carried so that mapBindings could find it, leaving the
        // views with no binding tags after setup.
        this.layoutMedium.setTag(null);
        this.layoutSmall.setTag(null);
        this.lottieLoader.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.offerDescription.setTag(null);
        this.offerImage.setTag(null);
        this.offerSmallDescription.setTag(null);
        this.offerTitle.setTag(null);
        this.textTermsAndConditions.setTag(null);
        // Ties this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Replaces the all-ones initial value with 0x20 alone; every group test in executeBindings
        // includes 0x20, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // Each known id goes to its typed setter, which also marks the dirty bit. An unknown id
        // returns false so the caller can tell the variable does not belong to this layout. A
        // value of the wrong type fails the cast.
        if (33 == variableId) {
            setOffer((com.aldedex.speedpassplus.ui.promotion.Offer) variable);
        }
        else if (27 == variableId) {
            setIsMedium((java.lang.Boolean) variable);
        }
        else if (51 == variableId) {
            setViewModel((com.aldedex.speedpassplus.ui.promotion.PromotionOfferModalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOffer(@Nullable com.aldedex.speedpassplus.ui.promotion.Offer Offer) {
        // The value is stored before the bit is set, so a pass that sees bit 0x4 reads the new
        // offer.
        this.mOffer = Offer;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding's offer property, then schedules a binding pass
        // instead of running one at once.
        notifyPropertyChanged(com.aldedex.speedpassplus.BR.offer);
        super.requestRebind();
    }
    public void setIsMedium(@Nullable Boolean IsMedium) {
        this.mIsMedium = IsMedium;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Bit 0x8 only reruns the visibility of the two layouts; the offer texts are not rebuilt.
        notifyPropertyChanged(com.aldedex.speedpassplus.BR.isMedium);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.aldedex.speedpassplus.ui.promotion.PromotionOfferModalViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Bit 0x10 rereads both LiveData fields of the new model and moves the observers to them.
        notifyPropertyChanged(com.aldedex.speedpassplus.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 for
        // the loading event and 1 for the terms LiveData. Any other slot returns false and causes
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowLoading((com.aldedex.speedpassplus.base.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTermsAndConditions((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(com.aldedex.speedpassplus.base.SingleLiveEvent<java.lang.Boolean> ViewModelShowLoading, int fieldId) {
        // fieldId 0 means the whole LiveData value changed. Only then is bit 0x1 set and true
        // returned, which tells the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTermsAndConditions(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTermsAndConditions, int fieldId) {
        // Same rule as the loading event, but it marks bit 0x2 so only the terms text and its null
        // default are redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Takes and clears the flags in one locked step, so a change that lands during the pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.aldedex.speedpassplus.ui.promotion.Offer offer = mOffer;
        java.lang.Boolean isMedium = mIsMedium;
        com.aldedex.speedpassplus.ui.promotion.PromotionOfferModalViewModel viewModel = mViewModel;
        java.lang.String offerLongDescription = null;
        java.lang.String offerImageURL = null;
        java.lang.String viewModelTermsAndConditions = null;
        java.lang.String offerShortDescription = null;
        boolean offerFeatured = false;
        int isMediumViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTermsAndConditions1 = null;
        int viewModelShowLoadingViewGONEViewVISIBLE = 0;
        java.lang.String offerExpiryDate = null;
        java.lang.String offerValidSuppliesLasts = null;
        java.lang.Boolean viewModelShowLoadingGetValue = null;
        java.lang.String offerValidSuppliesLastsOfferExpiryDate = null;
        int isMediumViewGONEViewVISIBLE = 0;
        com.aldedex.speedpassplus.base.SingleLiveEvent<java.lang.Boolean> viewModelShowLoading = null;
        boolean viewModelTermsAndConditionsIsNull = false;
        java.lang.String offerValidUntilOfferExpiryDate = null;
        boolean safeUnboxIsMedium = false;
        boolean safeUnboxViewModelShowLoadingGetValue = false;
        int viewModelShowLoadingViewVISIBLEViewGONE = 0;

        // 0x24 means the offer changed or a full refresh is due. With a null offer the strings
        // stay null and featured stays false, so the non-featured expiry wording is chosen.
        if ((dirtyFlags & 0x24) != 0) {



                if (offer != null) {
                    // read offer.longDescription
                    offerLongDescription = offer.getLongDescription();
                    // read offer.shortDescription
                    offerShortDescription = offer.getShortDescription();
                    // read offer.imageURL
                    offerImageURL = offer.getImageURL();
                    // read offer.featured
                    offerFeatured = offer.getFeatured();
                }
            // Records the featured branch in the local flags so the expiry block below builds just
            // one string: 0x2000 for featured, 0x1000 otherwise.
            if((dirtyFlags & 0x24) != 0) {
                if(offerFeatured) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // safeUnbox turns a null isMedium into false, so an unset flag shows the small layout and
        // hides the medium one.
        if ((dirtyFlags & 0x28) != 0) {



                // read ViewDataBinding.safeUnbox(isMedium)
                safeUnboxIsMedium = ViewDataBinding.safeUnbox(isMedium);
            if((dirtyFlags & 0x28) != 0) {
                if(safeUnboxIsMedium) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;

                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                }
            }
                // read ViewDataBinding.safeUnbox(isMedium) ? View.VISIBLE : View.GONE
            isMediumViewVISIBLEViewGONE = ((safeUnboxIsMedium) ? (View.VISIBLE) : (View.GONE));
                // read ViewDataBinding.safeUnbox(isMedium) ? View.GONE : View.VISIBLE
            isMediumViewGONEViewVISIBLE = ((safeUnboxIsMedium) ? (View.GONE) : (View.VISIBLE));
        }
        // 0x33 covers both LiveData bits, the view model bit and full refresh. The inner tests
        // narrow this to 0x31 for the loading event and 0x32 for the terms text, so a change to
        // one LiveData does not reread the other.
        if ((dirtyFlags & 0x33) != 0) {



            if ((dirtyFlags & 0x31) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showLoading
                        viewModelShowLoading = viewModel.getShowLoading();
                    }
                    // Registration runs even when the LiveData is null, so whatever slot 0
                    // observed before is replaced when the model changes; slot 0 is the id
                    // onFieldChange later receives.
                    updateLiveDataRegistration(0, viewModelShowLoading);


                    if (viewModelShowLoading != null) {
                        // read viewModel.showLoading.getValue()
                        viewModelShowLoadingGetValue = viewModelShowLoading.getValue();
                    }
                // read ViewDataBinding.safeUnbox(viewModel.showLoading.getValue())
                safeUnboxViewModelShowLoadingGetValue = ViewDataBinding.safeUnbox(viewModelShowLoadingGetValue);
                if((dirtyFlags & 0x31) != 0) {
                    if(safeUnboxViewModelShowLoadingGetValue) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
                // read ViewDataBinding.safeUnbox(viewModel.showLoading.getValue()) ? View.VISIBLE : View.GONE
                viewModelShowLoadingViewVISIBLEViewGONE = ((safeUnboxViewModelShowLoadingGetValue) ? (View.VISIBLE) : (View.GONE));
                // read ViewDataBinding.safeUnbox(viewModel.showLoading.getValue()) ? View.GONE : View.VISIBLE
                viewModelShowLoadingViewGONEViewVISIBLE = ((safeUnboxViewModelShowLoadingGetValue) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x32) != 0) {

                    if (viewModel != null) {
                        // read viewModel.termsAndConditions
                        viewModelTermsAndConditions1 = viewModel.getTermsAndConditions();
                    }
                    updateLiveDataRegistration(1, viewModelTermsAndConditions1);


                    if (viewModelTermsAndConditions1 != null) {
                        // read viewModel.termsAndConditions.getValue()
                        viewModelTermsAndConditions = viewModelTermsAndConditions1.getValue();
                    }


                    // read (viewModel.termsAndConditions.getValue()) == (null)
                    viewModelTermsAndConditionsIsNull = (viewModelTermsAndConditions) == (null);
                if((dirtyFlags & 0x32) != 0) {
                    if(viewModelTermsAndConditionsIsNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
        }
        // Runs when the offer block chose either branch. The expiry date is read once and
        // formatted into the string of the chosen branch alone. Example: a featured offer sets
        // 0x2000, so valid_until is filled with the expiry date and the supplies-last variant
        // stays null.
        if ((dirtyFlags & 0x3000) != 0) {



                if (offer != null) {
                    // read offer.expiryDate
                    offerExpiryDate = offer.getExpiryDate();
                }


            if ((dirtyFlags & 0x2000) != 0) {
                // read @string/valid_until
                offerValidUntilOfferExpiryDate = offerSmallDescription.getResources().getString(R.string.valid_until, offerExpiryDate);
            }
            if ((dirtyFlags & 0x1000) != 0) {
                // read @string/valid_until_while_supplies_lasts
                offerValidSuppliesLasts = offerSmallDescription.getResources().getString(R.string.valid_until_while_supplies_lasts, offerExpiryDate);
            }
        }
        // When the terms value is null, the terms_and_conditions_apply resource is shown instead,
        // so an absent value still yields text.
        if ((dirtyFlags & 0x32) != 0) {

                if(viewModelTermsAndConditionsIsNull) {
                    // read @string/terms_and_conditions_apply
                    viewModelTermsAndConditions = textTermsAndConditions.getResources().getString(R.string.terms_and_conditions_apply);
                }
        }
        if ((dirtyFlags & 0x24) != 0) {

                // Picks the expiry string that matches the branch taken above; the other one was
                // not built and is null.
                if(offerFeatured) {
                    offerValidSuppliesLastsOfferExpiryDate = offerValidUntilOfferExpiryDate;
                }
                else {
                    offerValidSuppliesLastsOfferExpiryDate = offerValidSuppliesLasts;
                }
        }
        // The two layouts are mutually exclusive: isMedium true shows layoutMedium and hides
        // layoutSmall, and false or null does the reverse.
        if ((dirtyFlags & 0x28) != 0) {

            this.layoutMedium.setVisibility(isMediumViewVISIBLEViewGONE);
            this.layoutSmall.setVisibility(isMediumViewGONEViewVISIBLE);
        }
        // While loading, the animation is VISIBLE and the terms text is GONE; otherwise the
        // reverse.
        if ((dirtyFlags & 0x31) != 0) {

            this.lottieLoader.setVisibility(viewModelShowLoadingViewVISIBLEViewGONE);
            this.textTermsAndConditions.setVisibility(viewModelShowLoadingViewGONEViewVISIBLE);
        }
        // The image URL feeds two image views, one through setImage and one through
        // setAdaptiveImage. The short and long descriptions each fill two text views, and
        // offerSmallDescription gets the expiry line chosen above.
        if ((dirtyFlags & 0x24) != 0) {

            com.aldedex.speedpassplus.util.BindingAdaptersKt.setImage(this.mboundView6, offerImageURL);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, offerShortDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, offerLongDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerDescription, offerLongDescription);
            com.aldedex.speedpassplus.util.BindingAdaptersKt.setAdaptiveImage(this.offerImage, offerImageURL);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerSmallDescription, offerValidSuppliesLastsOfferExpiryDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerTitle, offerShortDescription);
        }
        if ((dirtyFlags & 0x32) != 0) {

            // Receives either the LiveData value or the default resource text chosen above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTermsAndConditions, viewModelTermsAndConditions);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

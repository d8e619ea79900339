/*
 * Fills the promotion bottom sheet from an Offer and a PromotionOfferModalViewModel, keeping one
 * long as a dirty mask so that only changed parts are recomputed. The setters and the two LiveData
 * listeners set bits and request a rebind: 0x1 is a showLoading value, 0x2 a termsAndConditions
 * value, 0x4 the offer, 0x8 the view model and 0x10 a full refresh. executeBindings then takes and
 * clears the mask under the instance lock, computes values into locals and writes to views only in
 * blocks whose mask matches. showLoading switches between the loader animation and the terms text,
 * and the offer fills title, descriptions, expiry line and image.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.ui.promotion.PromotionOfferModalViewModel;
import com.aldedex.speedpassplus.ui.promotion.Offer;

public class BottomSheetQ4promoBindingImpl extends BottomSheetQ4promoBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id and put at fixed slots 7
        // and 8, after the seven tagged views in slots 0 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.separatorView, 7);
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.closeWindowImage, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.TextView termsView;

    /**
     * mapBindings walks the tree and returns nine slots, which the private constructor casts to
     * the concrete view types.
     */
    public BottomSheetQ4promoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BottomSheetQ4promoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count: id 0 for the showLoading LiveData and id 1 for
        // termsAndConditions, the same ids used in updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[7]
            );
        // Clears binding tags only on the tagged views; separatorView and closeWindowImage were
        // found by id and keep their tags.
        this.lottieLoader.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.termsView = (android.widget.TextView) bindings[6];
        this.termsView.setTag(null);
        this.offerDescription.setTag(null);
        this.offerImage.setTag(null);
        this.offerSmallDescription.setTag(null);
        this.offerTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with just the full-refresh bit, so the first
        // executeBindings runs every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings (0x14, 0x19, 0x1a), so a
                // full refresh recomputes every view expression.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings zeroes the mask, so any variable set or LiveData
            // change not yet bound counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id for a variable this layout does not declare returns false, so callers can tell
        // nothing was set.
        if (com.aldedex.speedpassplus.BR.offer == variableId) {
            setOffer((Offer) variable);
        }
        else if (com.aldedex.speedpassplus.BR.viewModel == variableId) {
            setViewModel((PromotionOfferModalViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOffer(@Nullable Offer Offer) {
        this.mOffer = Offer;
        synchronized(this) {
            // 0x4 is tested only by mask 0x14, so a new Offer rebinds the four offer views and
            // leaves the loader and terms text untouched.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.aldedex.speedpassplus.BR.offer);
        super.requestRebind();
    }
    public void setViewModel(@Nullable PromotionOfferModalViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in both 0x19 and 0x1a, so a new view model re-reads and re-registers both
            // LiveData fields, which moves the observers off the old model's LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.aldedex.speedpassplus.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true tells the
        // base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowLoading((com.aldedex.speedpassplus.base.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTermsAndConditions((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(com.aldedex.speedpassplus.base.SingleLiveEvent<java.lang.Boolean> ViewModelShowLoading, int fieldId) {
        // The LiveData listener reports field id 0 for any value change, so only that id marks bit
        // 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTermsAndConditions(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTermsAndConditions, int fieldId) {
        // Same rule as for showLoading, but sets bit 0x2, which only the 0x1a block tests.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the mask under the lock means a change that arrives during
            // binding sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowLoadingViewGONEViewVISIBLE = 0;
        com.aldedex.speedpassplus.base.SingleLiveEvent<java.lang.Boolean> viewModelShowLoading = null;
        int viewModelShowLoadingViewVISIBLEViewGONE = 0;
        boolean viewModelShowLoadingBoolean = false;
        java.lang.String viewModelTermsAndConditions = null;
        com.aldedex.speedpassplus.ui.promotion.Offer mOffer = this.mOffer;
        java.lang.Boolean viewModelShowLoadingGetValue = null;
        boolean viewModelTermsAndConditionsViewModelTermsAndConditionsNull = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTermsAndConditions1 = null;
        java.lang.String offerGetLongDescription = null;
        com.aldedex.speedpassplus.ui.promotion.PromotionOfferModalViewModel mViewModel = this.mViewModel;
        java.lang.String offerGetExpiryDate = null;
        java.lang.String offerGetShortDescription = null;
        java.lang.String offerGetImageURL = null;
        java.lang.String validUntilOfferSmallDescriptionAndroidStringValidUntilOfferGetExpiryDate = null;
        java.lang.String viewModelTermsAndConditionsViewModelTermsAndConditionsNullTermsViewAndroidStringTermsAndConditionsApply = null;

        // Runs for a new offer or a full refresh. With a null offer all four strings stay null,
        // yet valid_until is still formatted, with a null expiry date.
        if ((dirtyFlags & 0x14L) != 0) {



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
                validUntilOfferSmallDescriptionAndroidStringValidUntilOfferGetExpiryDate = offerSmallDescription.getResources().getString(R.string.valid_until, offerGetExpiryDate);
        }
        // 0x1b is the union of the two view-model masks below; each inner block checks its own
        // subset.
        if ((dirtyFlags & 0x1bL) != 0) {


            // Example: showLoading true gives loader VISIBLE and termsView GONE, while false or
            // null gives the reverse, so exactly one of the two is shown.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (mViewModel != null) {
                        // read viewModel.showLoading
                        viewModelShowLoading = mViewModel.getShowLoading();
                    }
                    // Binds slot 0 to the current showLoading LiveData, and passing null when the
                    // view model is null drops the old registration. LiveData updates reach the
                    // binding only while a lifecycle owner is set on it.
                    updateLiveDataRegistration(0, viewModelShowLoading);


                    if (viewModelShowLoading != null) {
                        // read viewModel.showLoading.getValue()
                        viewModelShowLoadingGetValue = viewModelShowLoading.getValue();
                    }


                    // safeUnbox turns a null Boolean into false, so an unset showLoading means the
                    // loader is hidden and the terms are shown.
                    viewModelShowLoadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowLoadingGetValue);
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelShowLoadingBoolean) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.showLoading ? View.GONE : View.VISIBLE
                    viewModelShowLoadingViewGONEViewVISIBLE = ((viewModelShowLoadingBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.showLoading ? View.VISIBLE : View.GONE
                    viewModelShowLoadingViewVISIBLEViewGONE = ((viewModelShowLoadingBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Runs for a termsAndConditions change, a new view model or a full refresh. A null
            // view model, a null LiveData or a null value all fall back to
            // terms_and_conditions_apply, while an empty string is shown as it is.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (mViewModel != null) {
                        // read viewModel.termsAndConditions
                        viewModelTermsAndConditions1 = mViewModel.getTermsAndConditions();
                    }
                    // Registers slot 1 the same way as slot 0, so value changes come back through
                    // onFieldChange with id 1.
                    updateLiveDataRegistration(1, viewModelTermsAndConditions1);


                    if (viewModelTermsAndConditions1 != null) {
                        // read viewModel.termsAndConditions.getValue()
                        viewModelTermsAndConditions = viewModelTermsAndConditions1.getValue();
                    }


                    // read viewModel.termsAndConditions == null
                    viewModelTermsAndConditionsViewModelTermsAndConditionsNull = (viewModelTermsAndConditions) == (null);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelTermsAndConditionsViewModelTermsAndConditionsNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.termsAndConditions == null ? @string/terms_and_conditions_apply : viewModel.termsAndConditions
                    viewModelTermsAndConditionsViewModelTermsAndConditionsNullTermsViewAndroidStringTermsAndConditionsApply = ((viewModelTermsAndConditionsViewModelTermsAndConditionsNull) ? (termsView.getResources().getString(R.string.terms_and_conditions_apply)) : (viewModelTermsAndConditions));
            }
        }
        // Example: a showLoading change sets only 0x1, so this block runs while the 0x1a and 0x14
        // blocks are skipped, leaving the terms text and offer views as they were.
        if ((dirtyFlags & 0x19L) != 0) {

            this.lottieLoader.setVisibility(viewModelShowLoadingViewVISIBLEViewGONE);
            this.termsView.setVisibility(viewModelShowLoadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Writes the terms text even while termsView is GONE, so it is already current when
            // loading ends.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.termsView, viewModelTermsAndConditionsViewModelTermsAndConditionsNullTermsViewAndroidStringTermsAndConditionsApply);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerDescription, offerGetLongDescription);
            // Hands the URL, which is null when there is no offer, to the project's setImage
            // binding adapter.
            com.aldedex.speedpassplus.util.BindingAdaptersKt.setImage(this.offerImage, offerGetImageURL);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerSmallDescription, validUntilOfferSmallDescriptionAndroidStringValidUntilOfferGetExpiryDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerTitle, offerGetShortDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

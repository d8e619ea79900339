/*
 * Drives the promotion screen from two LiveData lists on PromotionViewModel and sends two clicks
 * back to it. setViewModel and LiveData changes only set bits in mDirtyFlags. executeBindings
 * consumes those bits and reads the q4 list to show or hide one group. It also reads the
 * CStoreOffers list to set the plural count text, hide a second group when the list is empty, and
 * show the toggle button only when there are more than five offers. The two click listeners are
 * built once in the constructor and attached only on a full rebind. Each forwards its source id to
 * _internalCallbackOnClick, which calls the current view model if one is set.
 */
package com.aldedex.speedpassplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.aldedex.speedpassplus.R;

public class PromotionFragmentBindingImpl extends PromotionFragmentBinding implements com.aldedex.speedpassplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no bound expression are found by id and take slots 6 to 12; the ids come from
        // two different R classes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.featuredText, 6);
        sViewsWithIds.put(R.id.featuredRecyclerView, 7);
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.offersRecyclerView, 8);
        sViewsWithIds.put(R.id.moreFromExxonText, 9);
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.feedCardPromo, 10);
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.feedCardAdvocacy, 11);
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.moreFromExxonGroup, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final androidx.constraintlayout.widget.Group mboundView4;
    @Nullable
    private final androidx.constraintlayout.widget.Group mboundView5;
    // listeners
    private final View.OnClickListener mCallback30;
    private final View.OnClickListener mCallback31;

    public PromotionFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 13 covers slots 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PromotionFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields: slot 0 is q4Offers and slot 1 is CStoreOffers.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.aldedex.speedpassplus.widget.cards.CardPromoMedium) bindings[11]
            , (com.aldedex.speedpassplus.widget.cards.CardSurvey) bindings[1]
            , (com.aldedex.speedpassplus.widget.cards.CardPromoMedium) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            );
        this.availableOffersText.setTag(null);
        this.feedCardFeedback.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The groups in slots 4 and 5 have no public field and are kept here only so
        // executeBindings can set their visibility.
        this.mboundView4 = (androidx.constraintlayout.widget.Group) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.Group) bindings[5];
        this.mboundView5.setTag(null);
        this.toggleOffersButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new com.aldedex.speedpassplus.generated.callback.OnClickListener(this, 1);
        mCallback31 = new com.aldedex.speedpassplus.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. It is part of both read masks 0xd and 0xe, and on
                // its own it controls listener attachment.
                mDirtyFlags = 0x8L;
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
        // 51 is the only variable id accepted; any other id returns false and nothing is stored.
        if (51 == variableId) {
            setViewModel((com.aldedex.speedpassplus.ui.promotion.PromotionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.aldedex.speedpassplus.ui.promotion.PromotionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is the view-model bit. It is in 0xd and 0xe but not in 0x8, so a new view model
            // re-reads both lists without attaching the listeners again; the listeners read
            // mViewModel at click time anyway.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.aldedex.speedpassplus.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is q4Offers and slot 1 is CStoreOffers; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelQ4Offers((androidx.lifecycle.MutableLiveData<java.util.List<com.aldedex.speedpassplus.ui.promotion.Offer>>) object, fieldId);
            case 1 :
                return onChangeViewModelCStoreOffers((androidx.lifecycle.MutableLiveData<java.util.List<com.aldedex.speedpassplus.ui.promotion.Offer>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelQ4Offers(androidx.lifecycle.MutableLiveData<java.util.List<com.aldedex.speedpassplus.ui.promotion.Offer>> ViewModelQ4Offers, int fieldId) {
        // Only a change of the whole value (fieldId 0) marks bit 0x1; bit 0x2 is set the same way
        // for CStoreOffers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCStoreOffers(androidx.lifecycle.MutableLiveData<java.util.List<com.aldedex.speedpassplus.ui.promotion.Offer>> ViewModelCStoreOffers, int fieldId) {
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
            // Copying and clearing under the lock lets a change that arrives during the pass set
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelCStoreOffersGetValueSize = 0;
        java.lang.String availableOffersTextAndroidResourcesGetQuantityStringViewModelCStoreOffersGetValueSizeViewModelCStoreOffersGetValueSize = null;
        boolean viewModelCStoreOffersGetValueIsEmpty = false;
        androidx.lifecycle.MutableLiveData<java.util.List<com.aldedex.speedpassplus.ui.promotion.Offer>> viewModelQ4Offers = null;
        java.util.List<com.aldedex.speedpassplus.ui.promotion.Offer> viewModelQ4OffersGetValue = null;
        boolean viewModelCStoreOffersGetValueSize2VISIBLEViewModelCStoreOffersGetValueSize5GONE = false;
        com.aldedex.speedpassplus.ui.promotion.PromotionViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.util.List<com.aldedex.speedpassplus.ui.promotion.Offer>> viewModelCStoreOffers = null;
        java.util.List<com.aldedex.speedpassplus.ui.promotion.Offer> viewModelCStoreOffersGetValue = null;
        int viewModelQ4OffersGetValueIsEmptyGONEVISIBLE = 0;
        int viewModelCStoreOffersGetValueSize2VISIBLEViewModelCStoreOffersGetValueSize5GONE1 = 0;
        int viewModelCStoreOffersGetValueIsEmptyGONEVISIBLE = 0;
        boolean viewModelQ4OffersGetValueIsEmpty = false;

        // 0xf is the union of the four input bits; bits 0x10 and above are set only inside this
        // method.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is q4 0x1 plus view model 0x4 plus full rebind 0x8, so a change to CStoreOffers
            // alone (0x2) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel.q4Offers
                    viewModelQ4Offers = null;
                if (viewModel != null) {
                    // read viewModel.q4Offers
                    viewModelQ4Offers = viewModel.getQ4Offers();
                }
                updateLiveDataRegistration(0, viewModelQ4Offers);


                if (viewModelQ4Offers != null) {
                    // read viewModel.q4Offers.getValue()
                    viewModelQ4OffersGetValue = viewModelQ4Offers.getValue();
                }


                    // read viewModel.q4Offers.getValue().isEmpty()
                    viewModelQ4OffersGetValueIsEmpty = false;
                // A null list leaves isEmpty false, so the q4 group stays VISIBLE; only a non-null
                // empty list hides it.
                if (viewModelQ4OffersGetValue != null) {
                    // read viewModel.q4Offers.getValue().isEmpty()
                    viewModelQ4OffersGetValueIsEmpty = viewModelQ4OffersGetValue.isEmpty();
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelQ4OffersGetValueIsEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.q4Offers.getValue().isEmpty() ? View.GONE : View.VISIBLE
                    viewModelQ4OffersGetValueIsEmptyGONEVISIBLE = ((viewModelQ4OffersGetValueIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0xe is CStoreOffers 0x2 plus 0x4 plus 0x8.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.CStoreOffers
                    viewModelCStoreOffers = viewModel.getCStoreOffers();
                }
                updateLiveDataRegistration(1, viewModelCStoreOffers);


                if (viewModelCStoreOffers != null) {
                    // read viewModel.CStoreOffers.getValue()
                    viewModelCStoreOffersGetValue = viewModelCStoreOffers.getValue();
                }


                // A null list leaves size 0 and isEmpty false: the group stays visible, the text
                // uses the plural for 0, and the button is hidden. A list of 7 shows the group,
                // formats available_offers with 7, and shows the button because 7 > 5; a list of
                // exactly 5 hides the button.
                if (viewModelCStoreOffersGetValue != null) {
                    // read viewModel.CStoreOffers.getValue().size()
                    viewModelCStoreOffersGetValueSize = viewModelCStoreOffersGetValue.size();
                    // read viewModel.CStoreOffers.getValue().isEmpty()
                    viewModelCStoreOffersGetValueIsEmpty = viewModelCStoreOffersGetValue.isEmpty();
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelCStoreOffersGetValueIsEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.CStoreOffers.getValue().isEmpty() ? View.GONE : View.VISIBLE
                    viewModelCStoreOffersGetValueIsEmptyGONEVISIBLE = ((viewModelCStoreOffersGetValueIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read availableOffersText.getResources().getQuantityString(R.plurals.available_offers, viewModel.CStoreOffers.getValue().size(), viewModel.CStoreOffers.getValue().size())
                availableOffersTextAndroidResourcesGetQuantityStringViewModelCStoreOffersGetValueSizeViewModelCStoreOffersGetValueSize
                        = availableOffersText.getResources().getQuantityString(R.plurals.available_offers, viewModelCStoreOffersGetValueSize, viewModelCStoreOffersGetValueSize);


                    // read viewModel.CStoreOffers.getValue().size() > 5
                    viewModelCStoreOffersGetValueSize2VISIBLEViewModelCStoreOffersGetValueSize5GONE = viewModelCStoreOffersGetValueSize > 5;
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelCStoreOffersGetValueSize2VISIBLEViewModelCStoreOffersGetValueSize5GONE) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.CStoreOffers.getValue().size() > 5 ? View.VISIBLE : View.GONE
                    viewModelCStoreOffersGetValueSize2VISIBLEViewModelCStoreOffersGetValueSize5GONE1 = ((viewModelCStoreOffersGetValueSize > 5) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Sets the count text, the group in slot 5 and the button visibility whenever
        // CStoreOffers, the view model or the full-rebind bit is set.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.availableOffersText, availableOffersTextAndroidResourcesGetQuantityStringViewModelCStoreOffersGetValueSizeViewModelCStoreOffersGetValueSize);
            this.mboundView5.setVisibility(viewModelCStoreOffersGetValueIsEmptyGONEVISIBLE);
            this.toggleOffersButton.setVisibility(viewModelCStoreOffersGetValueSize2VISIBLEViewModelCStoreOffersGetValueSize5GONE1);
        }
        // Only the full-rebind bit attaches the listeners, so they are attached on passes started
        // by invalidateAll and not after setViewModel alone.
        if ((dirtyFlags & 0x8L) != 0) {

            this.feedCardFeedback.setOnClickListener(mCallback30);
            this.toggleOffersButton.setOnClickListener(mCallback31);
        }
        // Shows or hides the group in slot 4 from the q4 result.
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView4.setVisibility(viewModelQ4OffersGetValueIsEmptyGONEVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId comes from the listeners built in the constructor: 1 calls generateUrl and 2
        // calls onShowMoreClicked.
        switch(sourceId) {
            case 1: {
                // viewModel.generateUrl()
                com.aldedex.speedpassplus.ui.promotion.PromotionViewModel viewModel = mViewModel;
                // mViewModel is read at click time, so a view model set after binding is used, and
                // a click with no view model does nothing.
                if (viewModel != null) {
                    viewModel.generateUrl();
                }
                break;
            }
            case 2: {
                // viewModel.onShowMoreClicked()
                com.aldedex.speedpassplus.ui.promotion.PromotionViewModel viewModel = mViewModel;
                // The same check applies here: the button does nothing until a view model is set.
                if (viewModel != null) {
                    viewModel.onShowMoreClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.q4Offers
        flag 1 (0x2L): viewModel.CStoreOffers
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.CStoreOffers.getValue().isEmpty() ? View.GONE : View.VISIBLE
        flag 5 (0x20L): viewModel.CStoreOffers.getValue().isEmpty() ? View.GONE : View.VISIBLE
        flag 6 (0x40L): viewModel.CStoreOffers.getValue().size() > 5 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.CStoreOffers.getValue().size() > 5 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.q4Offers.getValue().isEmpty() ? View.GONE : View.VISIBLE
        flag 9 (0x200L): viewModel.q4Offers.getValue().isEmpty() ? View.GONE : View.VISIBLE
    flag mapping end*/
}

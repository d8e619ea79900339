/*
 * Binds a station-details screen's views to a StationFullDetailsViewModel and two Boolean collapse
 * flags, and redraws only the parts whose inputs changed. Setters and LiveData change callbacks
 * each set a bit in mDirtyFlags and request a rebind. executeBindings then takes and clears those
 * bits under the object lock, reads the view model's five LiveData values and the two flags, and
 * pushes text, drawables and visibility to the views. Each LiveData is observed through a numbered
 * slot, 0 to 4, which onFieldChange maps back to its own dirty bit. One click listener on the
 * offers toggle button forwards to the view model's onShowMoreClicked.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldedex.speedpassplus.R;

/**
 * Implementing the callback Listener interface lets the listener in mCallback4 route clicks back
 * into _internalCallbackOnClick on this object.
 */
public class ActivityStationFullDetailsBindingImpl extends ActivityStationFullDetailsBinding implements com.aldedex.speedpassplus.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout declares no included layouts, and mapBindings accepts null for
     * that argument.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that have no binding expression to their slot in the bindings array, slots
        // 15 to 30. mapBindings fills slots 0 to 14 from the layout itself. A few ids are read
        // from a second R class in another package.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.includeToolbar, 15);
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.scroll_view, 16);
        sViewsWithIds.put(R.id.mapLocator, 17);
        sViewsWithIds.put(R.id.layoutAddress, 18);
        sViewsWithIds.put(R.id.imageAddress, 19);
        sViewsWithIds.put(R.id.viewSeparator1, 20);
        sViewsWithIds.put(R.id.layoutTime, 21);
        sViewsWithIds.put(R.id.imageHours, 22);
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.viewCollapse, 23);
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.recyclerViewHours, 24);
        sViewsWithIds.put(R.id.viewSeparator2, 25);
        sViewsWithIds.put(R.id.layoutFeatures, 26);
        sViewsWithIds.put(R.id.imageFeatures, 27);
        sViewsWithIds.put(R.id.viewSeparator3, 28);
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.buttonDirections, 29);
        sViewsWithIds.put(R.id.offers_recycler_view, 30);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 13 and slot 8 are ConstraintLayout Groups, so the visibility set on them in
     * executeBindings applies to every view each Group references: slot 13 follows the offer list
     * and slot 8 follows hours availability.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView13;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback4;


    public ActivityStationFullDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 31-entry array, indices 0 to 30, which the
        // private constructor below casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityStationFullDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of local observable fields and must match slots 0 to 4 used by
        // updateLiveDataRegistration and onFieldChange. The casts must follow the parameter order
        // of the base constructor, or a view lands in the wrong field or fails its cast.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[29]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.fragment.app.FragmentContainerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[28]
            );
        // The tags on the bound views are cleared once those views have been mapped into fields.
        this.availableOffersTitle.setTag(null);
        this.buttonToggleHoursVisibility.setTag(null);
        this.hoursUnavailableText.setTag(null);
        this.imageStationLogo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (androidx.constraintlayout.widget.Group) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.Group) bindings[8];
        this.mboundView8.setTag(null);
        this.recyclerFeatures.setTag(null);
        this.textAddress.setTag(null);
        this.textEnabled.setTag(null);
        this.textFeaturesUnavailable.setTag(null);
        this.textOpeningHours.setTag(null);
        this.textShowFeatures.setTag(null);
        this.textStationName.setTag(null);
        this.toggleOffersButton.setTag(null);
        // Marks the root with this binding, so the data binding runtime can look the binding up
        // again from that view.
        setRootTag(root);
        // listeners
        mCallback4 = new com.aldedex.speedpassplus.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback4 is built, because the 0x100 bit it sets is what makes
        // executeBindings attach that listener. It also replaces the all-ones starting flags with
        // 0x100, and every mask tested in executeBindings contains 0x100, so the first pass
        // computes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: 0x100 alone already selects every block, so earlier
                // bits add nothing.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including a bit set only by a LiveData change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a layout variable id to the matching setter and returns false for an id this layout
     * does not declare, so a caller can tell the value was ignored. A value of the wrong type for
     * a known id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (25 == variableId) {
            setHoursCollapsed((Boolean) variable);
        }
        else if (18 == variableId) {
            setFeaturesCollapsed((Boolean) variable);
        }
        else if (51 == variableId) {
            setViewModel((com.aldedex.speedpassplus.ui.stationFinder.station_full_details.StationFullDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHoursCollapsed(@Nullable Boolean HoursCollapsed) {
        // The value is stored before its bit is set, so the rebind that follows reads the new
        // value. Bit 0x20 feeds only the 0x120 block, which picks the hours arrow drawable.
        this.mHoursCollapsed = HoursCollapsed;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.aldedex.speedpassplus.BR.hoursCollapsed);
        super.requestRebind();
    }
    @Override
    public void setFeaturesCollapsed(@Nullable Boolean FeaturesCollapsed) {
        this.mFeaturesCollapsed = FeaturesCollapsed;
        synchronized(this) {
            // Bit 0x40 feeds only the 0x140 block, which sets the see-more or see-less text.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.aldedex.speedpassplus.BR.featuresCollapsed);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.aldedex.speedpassplus.ui.stationFinder.station_full_details.StationFullDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is part of all five view-model masks, 0x181 to 0x190, so swapping the view
            // model re-reads every LiveData and moves each observer to the new instance. It does
            // not touch the arrow, the features text or the click listener.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(com.aldedex.speedpassplus.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed earlier to updateLiveDataRegistration, and
        // returning true asks the runtime to schedule a rebind. Each cast assumes the slot still
        // holds the LiveData type registered for it.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFeaturesListIsVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowMoreOptionIsVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelStationDetails((androidx.lifecycle.MutableLiveData<com.aldedex.speedpassplus.data.remote.model.StationDetails>) object, fieldId);
            case 3 :
                return onChangeViewModelCStoreOffers((androidx.lifecycle.MutableLiveData<java.util.List<com.aldedex.speedpassplus.ui.promotion.Offer>>) object, fieldId);
            case 4 :
                return onChangeViewModelHoursListIsAvailable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFeaturesListIsVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFeaturesListIsVisible, int fieldId) {
        // fieldId 0 means the whole observed value changed, and any other id is ignored. The four
        // handlers below follow the same pattern with bits 0x2, 0x4, 0x8 and 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowMoreOptionIsVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowMoreOptionIsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStationDetails(androidx.lifecycle.MutableLiveData<com.aldedex.speedpassplus.data.remote.model.StationDetails> ViewModelStationDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCStoreOffers(androidx.lifecycle.MutableLiveData<java.util.List<com.aldedex.speedpassplus.ui.promotion.Offer>> ViewModelCStoreOffers, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHoursListIsAvailable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHoursListIsAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two passes from one snapshot of the flags: it first computes every value whose mask
     * matches, then writes those values to the views, so a view only changes when one of its
     * inputs changed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a bit set by another thread
            // during this pass is not lost; it triggers a fresh rebind instead.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean hoursCollapsed = mHoursCollapsed;
        java.lang.Boolean featuresCollapsed = mFeaturesCollapsed;
        com.aldedex.speedpassplus.ui.stationFinder.station_full_details.StationFullDetailsViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.aldedex.speedpassplus.data.remote.model.StationDetails> viewModelStationDetails = null;
        android.graphics.drawable.Drawable hoursCollapsedButtonToggleHoursVisibilityContextGetDrawableArrowDownArrowUp = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHoursListIsAvailable = null;
        java.lang.CharSequence textShowFeaturesFeaturesCollapsedTextShowFeaturesResourcesGetStringRStringSeeLessTextShowFeaturesResourcesGetStringRStringSeeMore = null;
        com.aldedex.speedpassplus.data.remote.model.StationDetails viewModelStationDetailsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFeaturesListIsVisible = null;
        boolean viewModelHoursListIsAvailableViewModelHoursListIsAvailableGetValue = false;
        androidx.lifecycle.MutableLiveData<java.util.List<com.aldedex.speedpassplus.ui.promotion.Offer>> viewModelCStoreOffers = null;
        boolean viewModelHoursListIsAvailableViewModelHoursListIsAvailableGetValue1 = false;
        boolean viewModelFeaturesListIsVisibleViewModelFeaturesListIsVisibleGetValue = false;
        boolean stationDetailsAppEnabled = false;
        java.lang.String quantityString = null;
        java.util.List<com.aldedex.speedpassplus.ui.promotion.Offer> viewModelCStoreOffersValue = null;
        int viewModelCStoreOffersValueSize = 0;
        boolean viewModelCStoreOffersValueEmpty = false;
        boolean viewModelCStoreOffersValueSizeGreaterThan5 = false;
        int viewModelCStoreOffersValueEmptyViewGONEViewVISIBLE = 0;
        int viewModelCStoreOffersValueSizeGreaterThan5ViewVISIBLEViewGONE = 0;
        boolean viewModelFeaturesListIsVisibleInvViewModelFeaturesListIsVisibleGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowMoreOptionIsVisible = null;
        android.text.SpannableString stationDetailsHours = null;
        boolean viewModelShowMoreOptionIsVisibleViewModelShowMoreOptionIsVisibleGetValue = false;
        java.lang.String stationDetailsAddress = null;
        java.lang.String stationDetailsHoursToString = null;
        int stationDetailsLogo = 0;
        java.lang.String stationDetailsName = null;
        int textEnabledAndroidVisibleViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x120L) != 0) {

            if ((dirtyFlags & 0x120L) != 0) {
                // safeUnbox turns a null Boolean into false, so an unset hoursCollapsed shows
                // arrow_up and only true shows arrow_down. Both drawables are resolved with
                // AppCompatResources using the button's own context.
                if(androidx.databinding.ViewDataBinding.safeUnbox(hoursCollapsed)) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // read safeUnbox(hoursCollapsed) ? @drawable/arrow_down : @drawable/arrow_up
            hoursCollapsedButtonToggleHoursVisibilityContextGetDrawableArrowDownArrowUp = ((androidx.databinding.ViewDataBinding.safeUnbox(hoursCollapsed)) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(buttonToggleHoursVisibility.getContext(), R.drawable.arrow_down)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(buttonToggleHoursVisibility.getContext(), R.drawable.arrow_up)));
        }
        if ((dirtyFlags & 0x140L) != 0) {

            if ((dirtyFlags & 0x140L) != 0) {
                // A null or false featuresCollapsed gives the see_less string, and only true gives
                // see_more.
                if(androidx.databinding.ViewDataBinding.safeUnbox(featuresCollapsed)) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // read safeUnbox(featuresCollapsed) ? @string/see_more : @string/see_less
            textShowFeaturesFeaturesCollapsedTextShowFeaturesResourcesGetStringRStringSeeLessTextShowFeaturesResourcesGetStringRStringSeeMore = ((androidx.databinding.ViewDataBinding.safeUnbox(featuresCollapsed)) ? (textShowFeatures.getResources().getString(R.string.see_more)) : (textShowFeatures.getResources().getString(R.string.see_less)));
        }
        if ((dirtyFlags & 0x181L) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {
                // Without a view model the LiveData stays null. Registering null drops any
                // observer left in slot 0, and the visible value then unboxes to false, so its
                // inverse is true.
                if (viewModel != null) {
                    // read viewModel.featuresListIsVisible
                    viewModelFeaturesListIsVisible = viewModel.getFeaturesListIsVisible();
                }
                // Registering in slot 0 before reading means a later change to this LiveData
                // reaches onFieldChange with localFieldId 0 and sets bit 0x1.
                updateLiveDataRegistration(0, viewModelFeaturesListIsVisible);


                // read safeUnbox(viewModel.featuresListIsVisible.getValue())
                viewModelFeaturesListIsVisibleViewModelFeaturesListIsVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFeaturesListIsVisible != null ? viewModelFeaturesListIsVisible.getValue() : null);
                // read !safeUnbox(viewModel.featuresListIsVisible.getValue())
                viewModelFeaturesListIsVisibleInvViewModelFeaturesListIsVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!viewModelFeaturesListIsVisibleViewModelFeaturesListIsVisibleGetValue));
            }
        }
        if ((dirtyFlags & 0x182L) != 0) {


            if ((dirtyFlags & 0x182L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showMoreOptionIsVisible
                    viewModelShowMoreOptionIsVisible = viewModel.getShowMoreOptionIsVisible();
                }
                // Slot 1 ties later changes of this LiveData to bit 0x2.
                updateLiveDataRegistration(1, viewModelShowMoreOptionIsVisible);


                // read safeUnbox(viewModel.showMoreOptionIsVisible.getValue())
                viewModelShowMoreOptionIsVisibleViewModelShowMoreOptionIsVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowMoreOptionIsVisible != null ? viewModelShowMoreOptionIsVisible.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x184L) != 0) {


            if ((dirtyFlags & 0x184L) != 0) {
                if (viewModel != null) {
                    // read viewModel.stationDetails
                    viewModelStationDetails = viewModel.getStationDetails();
                }
                // Slot 2 ties later changes of the station details LiveData to bit 0x4.
                updateLiveDataRegistration(2, viewModelStationDetails);


                // read viewModel.stationDetails.getValue()
                viewModelStationDetailsGetValue = viewModelStationDetails != null ? viewModelStationDetails.getValue() : null;

                // When there are no details, name, address and hours stay null, logo stays 0 and
                // appEnabled stays false, so textEnabled is set to GONE.
                if (viewModelStationDetailsGetValue != null) {
                    // read viewModel.stationDetails.getValue().name
                    stationDetailsName = viewModelStationDetailsGetValue.getName();
                    // read viewModel.stationDetails.getValue().appEnabled
                    stationDetailsAppEnabled = viewModelStationDetailsGetValue.getAppEnabled();
                    // read viewModel.stationDetails.getValue().logo
                    stationDetailsLogo = viewModelStationDetailsGetValue.getLogo();
                    // read viewModel.stationDetails.getValue().hours
                    stationDetailsHours = viewModelStationDetailsGetValue.getHours();
                    // read viewModel.stationDetails.getValue().address
                    stationDetailsAddress = viewModelStationDetailsGetValue.getAddress();
                }
                if ((dirtyFlags & 0x184L) != 0) {
                    if(stationDetailsAppEnabled) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                        // read viewModel.stationDetails.getValue().appEnabled ? View.VISIBLE : View.GONE
                        textEnabledAndroidVisibleViewVISIBLEViewGONE = ((stationDetailsAppEnabled) ? (View.VISIBLE) : (View.GONE));
                        // read viewModel.stationDetails.getValue().hours.toString()
                        stationDetailsHoursToString = stationDetailsHours != null ? stationDetailsHours.toString() : null;
            }
        }
        if ((dirtyFlags & 0x188L) != 0) {


            if ((dirtyFlags & 0x188L) != 0) {
                if (viewModel != null) {
                    // read viewModel.CStoreOffers
                    viewModelCStoreOffers = viewModel.getCStoreOffers();
                }
                // Slot 3 ties later changes of the offer list to bit 0x8.
                updateLiveDataRegistration(3, viewModelCStoreOffers);


                // read viewModel.CStoreOffers.getValue()
                viewModelCStoreOffersValue = viewModelCStoreOffers != null ? viewModelCStoreOffers.getValue() : null;

                // A null list leaves size at 0 and empty at false, so the title gets the
                // zero-quantity plural, group 13 stays VISIBLE and the toggle button is GONE.
                if (viewModelCStoreOffersValue != null) {
                    // read viewModel.CStoreOffers.getValue().size()
                    viewModelCStoreOffersValueSize = viewModelCStoreOffersValue.size();
                    // read viewModel.CStoreOffers.getValue().empty
                    viewModelCStoreOffersValueEmpty = viewModelCStoreOffersValue.isEmpty();
                }
                if ((dirtyFlags & 0x188L) != 0) {
                    if(viewModelCStoreOffersValueEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // read viewModel.CStoreOffers.getValue().size() > 5
                viewModelCStoreOffersValueSizeGreaterThan5 = viewModelCStoreOffersValueSize > 5;
                        // read context.resources.getQuantityString(R.plurals.available_offers, viewModel.CStoreOffers.getValue().size(), viewModel.CStoreOffers.getValue().size())
                        availableOffersTitle.getResources().getQuantityString(R.plurals.available_offers, viewModelCStoreOffersValueSize, viewModelCStoreOffersValueSize);
                        // The size picks the plural form and is also passed as the format
                        // argument, so a list of 3 offers uses the form for 3 and puts 3 into the
                        // text.
                        quantityString = availableOffersTitle.getResources().getQuantityString(R.plurals.available_offers, viewModelCStoreOffersValueSize, viewModelCStoreOffersValueSize);
                        // read viewModel.CStoreOffers.getValue().empty ? View.GONE : View.VISIBLE
                        viewModelCStoreOffersValueEmptyViewGONEViewVISIBLE = ((viewModelCStoreOffersValueEmpty) ? (View.GONE) : (View.VISIBLE));
                if ((dirtyFlags & 0x188L) != 0) {
                    // The toggle button shows only when there are more than five offers: 6 offers
                    // gives VISIBLE and 5 gives GONE.
                    if (viewModelCStoreOffersValueSizeGreaterThan5) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                        // read viewModel.CStoreOffers.getValue().size() > 5 ? View.VISIBLE : View.GONE
                        viewModelCStoreOffersValueSizeGreaterThan5ViewVISIBLEViewGONE = ((viewModelCStoreOffersValueSizeGreaterThan5) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0x190L) != 0) {


            if ((dirtyFlags & 0x190L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hoursListIsAvailable
                    viewModelHoursListIsAvailable = viewModel.getHoursListIsAvailable();
                }
                // Slot 4 ties later changes of hours availability to bit 0x10.
                updateLiveDataRegistration(4, viewModelHoursListIsAvailable);


                // read safeUnbox(viewModel.hoursListIsAvailable.getValue())
                viewModelHoursListIsAvailableViewModelHoursListIsAvailableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHoursListIsAvailable != null ? viewModelHoursListIsAvailable.getValue() : null);
                // read !safeUnbox(viewModel.hoursListIsAvailable.getValue())
                viewModelHoursListIsAvailableViewModelHoursListIsAvailableGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!viewModelHoursListIsAvailableViewModelHoursListIsAvailableGetValue));
            }
        }
        // batch finished

        if ((dirtyFlags & 0x190L) != 0) {

            // hoursUnavailableText gets the inverted availability and group 8 gets the direct
            // value, so the two views always receive opposite Booleans.
            com.aldedex.speedpassplus.ui.account.updatePassword.UpdatePasswordViewModel.setVisibility(this.hoursUnavailableText, viewModelHoursListIsAvailableViewModelHoursListIsAvailableGetValue1);
            com.aldedex.speedpassplus.ui.account.updatePassword.UpdatePasswordViewModel.setVisibility(this.mboundView8, viewModelHoursListIsAvailableViewModelHoursListIsAvailableGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // Offer count, group visibility and toggle-button visibility are all written from the
            // single offer-list read above, so they stay consistent with each other.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.availableOffersTitle, quantityString);
            this.mboundView13.setVisibility(viewModelCStoreOffersValueEmptyViewGONEViewVISIBLE);
            this.toggleOffersButton.setVisibility(viewModelCStoreOffersValueSizeGreaterThan5ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Only invalidateAll sets bit 0x100, so the listener is attached on the first pass and
            // on any later full invalidation, not on ordinary updates.
            this.toggleOffersButton.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            // Runs on a hoursCollapsed change (0x20) or a full invalidation.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.buttonToggleHoursVisibility, hoursCollapsedButtonToggleHoursVisibilityContextGetDrawableArrowDownArrowUp);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // setSrc receives logo 0 when the station details are missing.
            com.aldedex.speedpassplus.util.BindingAdaptersKt.setSrc(this.imageStationLogo, stationDetailsLogo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textAddress, stationDetailsAddress);
            this.textEnabled.setVisibility(textEnabledAndroidVisibleViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textOpeningHours, stationDetailsHoursToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textStationName, stationDetailsName);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // recyclerFeatures and textFeaturesUnavailable receive opposite values from the same
            // LiveData read.
            com.aldedex.speedpassplus.ui.account.updatePassword.UpdatePasswordViewModel.setVisibility(this.recyclerFeatures, viewModelFeaturesListIsVisibleViewModelFeaturesListIsVisibleGetValue);
            com.aldedex.speedpassplus.ui.account.updatePassword.UpdatePasswordViewModel.setVisibility(this.textFeaturesUnavailable, viewModelFeaturesListIsVisibleInvViewModelFeaturesListIsVisibleGetValue);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            // The features label text comes from featuresCollapsed (0x140), while its visibility
            // below comes from showMoreOptionIsVisible (0x182); the two are updated independently.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textShowFeatures, textShowFeaturesFeaturesCollapsedTextShowFeaturesResourcesGetStringRStringSeeLessTextShowFeaturesResourcesGetStringRStringSeeMore);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            com.aldedex.speedpassplus.ui.account.updatePassword.UpdatePasswordViewModel.setVisibility(this.textShowFeatures, viewModelShowMoreOptionIsVisibleViewModelShowMoreOptionIsVisibleGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.aldedex.speedpassplus.ui.stationFinder.station_full_details.StationFullDetailsViewModel viewModel = mViewModel;
        // viewModel.onShowMoreClicked()
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // sourceId is not checked because mCallback4, with id 1, is the only callback. A click
        // that arrives while no view model is set does nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel.onShowMoreClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.featuresListIsVisible
        flag 1 (0x2L): viewModel.showMoreOptionIsVisible
        flag 2 (0x4L): viewModel.stationDetails
        flag 3 (0x8L): viewModel.CStoreOffers
        flag 4 (0x10L): viewModel.hoursListIsAvailable
        flag 5 (0x20L): hoursCollapsed
        flag 6 (0x40L): featuresCollapsed
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.CStoreOffers.getValue().empty ? View.GONE : View.VISIBLE
        flag 10 (0x400L): viewModel.CStoreOffers.getValue().empty ? View.GONE : View.VISIBLE
        flag 11 (0x800L): hoursCollapsed ? @drawable/arrow_down : @drawable/arrow_up
        flag 12 (0x1000L): hoursCollapsed ? @drawable/arrow_down : @drawable/arrow_up
        flag 13 (0x2000L): viewModel.stationDetails.getValue().appEnabled ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.stationDetails.getValue().appEnabled ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): featuresCollapsed ? @string/see_more : @string/see_less
        flag 16 (0x10000L): featuresCollapsed ? @string/see_more : @string/see_less
        flag 17 (0x20000L): viewModel.CStoreOffers.getValue().size() > 5 ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): viewModel.CStoreOffers.getValue().size() > 5 ? View.VISIBLE : View.GONE
    flag mapping end*/
}

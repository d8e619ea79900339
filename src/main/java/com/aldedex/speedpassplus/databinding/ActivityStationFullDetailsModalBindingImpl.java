/*
 * Binds the station full-details modal to a StationDetailsViewModel and two Boolean expansion
 * flags, and forwards the see-all-offers click to the view model. Setters and LiveData change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits, recomputes values for each dirty group and writes only the views in those
 * groups. Bits 0x1 to 0x10 track the five observed LiveData slots, 0x20 hours, 0x40 offers, 0x80
 * the view model and 0x100 a full invalidation. Every group mask includes 0x100, so a single
 * invalidateAll refreshes every view.
 */
package com.aldedex.speedpassplus.databinding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.aldedex.speedpassplus.generated.callback.OnClickListener;

import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.data.remote.model.StationDetails;
import com.aldedex.speedpassplus.ui.account.edit_payment_method.edit_payment_screen.model.BindingAdaptersKt;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.List;

import com.aldedex.speedpassplus.ui.pay_fuel.station_details.StationDetailsViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;


public class ActivityStationFullDetailsModalBindingImpl extends ActivityStationFullDetailsModalBinding implements OnClickListener.Listener {

    /**
     * Maps views that have an id but no binding expression to fixed slots 15 to 40 of the bindings
     * array; slots 0 to 14 hold the views that carry expressions, and the array size of 41 covers
     * both ranges.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scroll_view, 15);
        sViewsWithIds.put(R.id.mapLocator, 16);
        sViewsWithIds.put(R.id.layoutAddress, 17);
        sViewsWithIds.put(R.id.imageAddress, 18);
        sViewsWithIds.put(R.id.viewSeparator1, 19);
        sViewsWithIds.put(R.id.layoutTime, 20);
        sViewsWithIds.put(R.id.imageHours, 21);
        sViewsWithIds.put(R.id.viewCollapse, 22);
        sViewsWithIds.put(R.id.recyclerViewHours, 23);
        sViewsWithIds.put(R.id.viewSeparator2, 24);
        sViewsWithIds.put(R.id.layoutFeatures, 25);
        sViewsWithIds.put(R.id.imageFeatures, 26);
        sViewsWithIds.put(R.id.viewSeparator3, 27);
        sViewsWithIds.put(R.id.buttonDirections, 28);
        sViewsWithIds.put(R.id.offersContainer, 29);
        sViewsWithIds.put(R.id.offers_recycler_view, 30);
        sViewsWithIds.put(R.id.instantSavingOfferContainer, 31);
        sViewsWithIds.put(R.id.title, 32);
        sViewsWithIds.put(R.id.seeHow, 33);
        sViewsWithIds.put(R.id.defaultOfferCardView, 34);
        sViewsWithIds.put(R.id.emptyPromoImageView, 35);
        sViewsWithIds.put(R.id.offerCardTitle, 36);
        sViewsWithIds.put(R.id.emptyPromoDescription, 37);
        sViewsWithIds.put(R.id.directDebitPromoDescription, 38);
        sViewsWithIds.put(R.id.defaultOfferFooter, 39);
        sViewsWithIds.put(R.id.closeWindowImage, 40);
    }
    // dirty flags
    public long mDirtyFlags = -1L;
    // views
    public final Group mboundView13;
    /**
     * Group whose visibility follows promoVisible; the other group, mboundView13, is shown or
     * hidden by whether the offers list is empty.
     */
    public final Group mboundView8;
    // listeners
    public final OnClickListener mCallback8;

    /**
     * Collects every tagged or listed view into a 41-slot array first, so the private constructor
     * can pick views by index.
     */
    public ActivityStationFullDetailsModalBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 41, null, sViewsWithIds));
    }
    /**
     * Each index here must match sViewsWithIds or the layout's expression slots; for example,
     * directionsButton comes from slot 28 (buttonDirections) and scrollView from slot 15.
     */
    private ActivityStationFullDetailsModalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[12]
            , (MaterialButton) bindings[28]
            , (ImageView) bindings[7]
            , (ImageView) bindings[40]
            , (MaterialCardView) bindings[34]
            , (TextView) bindings[39]
            , (TextView) bindings[38]
            , (TextView) bindings[37]
            , (ImageView) bindings[35]
            , (TextView) bindings[5]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[31]
            , (TextView) bindings[36]
            , (ConstraintLayout) bindings[29]
            , (RecyclerView) bindings[30]
            , (RecyclerView) bindings[10]
            , (RecyclerView) bindings[23]
            , (NestedScrollView) bindings[15]
            , (TextView) bindings[33]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[11]
            , (TextView) bindings[3]
            , (TextView) bindings[32]
            , (MaterialButton) bindings[14]
            , (View) bindings[22]
            , (View) bindings[19]
            , (View) bindings[24]
            , (View) bindings[27]
            );
        // views without a field still get their type checked
        ImageView imageAddress = (ImageView) bindings[18];
        ImageView imageFeatures = (ImageView) bindings[26];
        ImageView imageHours = (ImageView) bindings[21];
        ConstraintLayout layoutAddress = (ConstraintLayout) bindings[17];
        ConstraintLayout layoutFeatures = (ConstraintLayout) bindings[25];
        ConstraintLayout layoutTime = (ConstraintLayout) bindings[20];
        // The map fragment container is only type-checked here; no field keeps it.
        FragmentContainerView mapLocator = (FragmentContainerView) bindings[16];
        // Clears the marker tags that the layout uses to locate bound views, so those views carry
        // no stray tag once binding starts.
        this.offers_count_text.setTag(null);
        this.hoursArrowImage.setTag(null);
        this.promoText.setTag(null);
        this.stationImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // initialize fields
        this.mboundView13 = (Group) bindings[13];
        // The groups are cast from slots 13 and 8 and, like the other bound views, have their tags
        // cleared.
        this.mboundView13.setTag(null);
        this.mboundView8 = (Group) bindings[8];
        this.mboundView8.setTag(null);
        this.recyclerViewExchanges.setTag(null);
        this.addressText.setTag(null);
        this.detailsText.setTag(null);
        this.noExchangesText.setTag(null);
        this.featuresText.setTag(null);
        this.seeMoreText.setTag(null);
        this.stationNameText.setTag(null);
        this.userSeeAllOffersButton.setTag(null);
        // Tags the root with this binding so a later lookup on the same root view returns this
        // instance instead of binding again.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback8 = new OnClickListener(this, 1);
        // Until this call mDirtyFlags is -1, with every bit set; this replaces it with the
        // full-invalidation bit and schedules the first bind.
        invalidateAll();
    }

    /**
     * Overwrites any pending bits with 0x100 alone; nothing is lost, because every group mask in
     * executeBindings includes 0x100.
     */
    @Override
    public final void invalidateAll() {
        // Locked on this, like every other dirty-flag access, so setters and LiveData callbacks on
        // other threads cannot lose bits set while a bind is reading them.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains, including the all-ones start value before the
            // constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks bit 0x40 so that the next bind recomputes only the seeMoreText label.
     */
    @Override
    public final void setOffersExpanded(Boolean OffersExpanded) {
        this.offersExpanded = OffersExpanded;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }
    /**
     * Marks bit 0x20 so that the next bind recomputes only the hours arrow drawable.
     */
    @Override
    public final void setHoursExpanded(Boolean HoursExpanded) {
        this.hoursExpanded = HoursExpanded;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }
    /**
     * Bit 0x80 is part of all five LiveData group masks, so a new view model makes the next bind
     * re-read and re-register each of its LiveData fields.
     */
    @Override
    public final void setViewModel(StationDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(46);
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        StationDetailsViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.seeAllOffers();
        }
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (com.aldedex.speedpassplus.BR.offersExpanded == variableId) {
            setOffersExpanded((Boolean) variable);
        }
        else if (com.aldedex.speedpassplus.BR.hoursExpanded == variableId) {
            setHoursExpanded((Boolean) variable);
        }
        else if (com.aldedex.speedpassplus.BR.viewModel == variableId) {
            setViewModel((StationDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasExchanges((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelSeeMoreVisible((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelStationDetails((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelPromoVisible((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelOffers((LiveData) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means that the whole observed value changed
    private boolean onChangeViewModelHasExchanges(MutableLiveData ViewModelHasExchanges, int fieldId) {
        // Returning true requests a rebind; bit 0x1 limits that rebind to the exchanges views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSeeMoreVisible(MutableLiveData ViewModelSeeMoreVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStationDetails(MutableLiveData ViewModelStationDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPromoVisible(MutableLiveData ViewModelPromoVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOffers(LiveData ViewModelOffers, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes the bits and zeroes them in one locked step; a change that arrives during the bind
        // sets fresh bits and triggers another pass instead of being cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean hoursExpandedValue = hoursExpanded;
        Boolean offersExpandedValue = offersExpanded;
        StationDetailsViewModel viewModel = mViewModel;

        // 0x120 means the hours flag changed or a full invalidation is pending; for example,
        // setHoursExpanded sets 0x20, so 0x20 & 0x120 is nonzero and the drawable is rebuilt.
        long hoursDirtyFlags = dirtyFlags & 0x120L;
        Drawable hoursArrowDrawable;
        if (hoursDirtyFlags != 0L) {
            // safeUnbox turns a null flag into false, so an unset flag gives arrow_down.
            boolean hoursExpandedBooleanValue = ViewDataBinding.safeUnbox(hoursExpandedValue);
            if (hoursDirtyFlags != 0L) {
                dirtyFlags |= hoursExpandedBooleanValue ? 0x1000L : 0x800L;
            }
            Context context;
            int drawableRes;
            // Expanded shows arrow_up and collapsed shows arrow_down.
            if (hoursExpandedBooleanValue) {
                context = hoursArrowImage.getContext();
                drawableRes = R.drawable.arrow_up;
            } else {
                context = hoursArrowImage.getContext();
                drawableRes = R.drawable.arrow_down;
            }
            hoursArrowDrawable = AppCompatResources.getDrawable(context, drawableRes);
        } else {
            hoursArrowDrawable = null;
        }

        // 0x140 covers setOffersExpanded (0x40) and full invalidation (0x100).
        long offersExpandedDirtyFlags = dirtyFlags & 0x140L;
        String seeMoreLabel;
        if (offersExpandedDirtyFlags != 0L) {
            boolean offersExpandedBooleanValue = ViewDataBinding.safeUnbox(offersExpandedValue);
            if (offersExpandedDirtyFlags != 0L) {
                dirtyFlags |= offersExpandedBooleanValue ? 0x40000L : 0x20000L;
            }
            Resources resources;
            int stringRes;
            // Expanded shows the see_less string and collapsed shows see_more.
            if (offersExpandedBooleanValue) {
                resources = seeMoreText.getResources();
                stringRes = R.string.see_less;
            } else {
                resources = seeMoreText.getResources();
                stringRes = R.string.see_more;
            }
            seeMoreLabel = resources.getString(stringRes);
        } else {
            seeMoreLabel = null;
        }

        boolean exchangesVisible;
        boolean noExchangesVisible;
        int stationIcon;
        String address;
        boolean promoTextVisible;
        boolean seeMoreVisible;
        boolean promoVisible;
        int offersGroupVisibility;
        String features;
        String offersCountLabel;
        String stationName;
        int seeAllOffersVisibility;
        int openVisibility;
        // 0x19f combines the five LiveData bits 0x1 to 0x10 with the view-model and full bits; if
        // none is set, every value below keeps its default and none of those views is written.
        if ((dirtyFlags & 0x19fL) != 0L) {
            if ((dirtyFlags & 0x181L) != 0L) {
                // With a null view model or a null value, hasExchanges reads as false, so the
                // exchanges list is hidden and noExchangesText is shown.
                LiveData viewModelHasExchanges = (viewModel != null) ? viewModel.hasExchanges : null;
                // Points slot 0 at the current view model's LiveData, so changes to it reach
                // onFieldChange and a replaced view model's LiveData no longer drives this
                // binding.
                updateLiveDataRegistration(0, viewModelHasExchanges);
                exchangesVisible = ViewDataBinding.safeUnbox(viewModelHasExchanges != null ? (Boolean) viewModelHasExchanges.getValue() : null);
                noExchangesVisible = ViewDataBinding.safeUnbox(!exchangesVisible);
            } else {
                exchangesVisible = false;
                noExchangesVisible = false;
            }
            if ((dirtyFlags & 0x182L) != 0L) {
                // A null view model or null value hides seeMoreText.
                LiveData viewModelSeeMoreVisible = (viewModel != null) ? viewModel.seeMoreVisible : null;
                updateLiveDataRegistration(1, viewModelSeeMoreVisible);
                seeMoreVisible = ViewDataBinding.safeUnbox(viewModelSeeMoreVisible != null ? (Boolean) viewModelSeeMoreVisible.getValue() : null);
            } else {
                seeMoreVisible = false;
            }
            long stationDetailsDirtyFlags = dirtyFlags & 0x184L;
            if (stationDetailsDirtyFlags != 0L) {
                LiveData viewModelStationDetails = (viewModel != null) ? viewModel.stationDetails : null;
                updateLiveDataRegistration(2, viewModelStationDetails);
                // A null view model, LiveData or value all lead to the same empty defaults below.
                StationDetails details = (viewModelStationDetails != null) ? (StationDetails) viewModelStationDetails.getValue() : null;
                boolean stationOpen;
                SpannableString featuresSpannable;
                // Without details, text fields get null, the icon resource is 0 and the station
                // counts as closed.
                if (details != null) {
                    stationName = details.getStationName();
                    stationOpen = details.isStationOpen();
                    stationIcon = details.getIcon();
                    featuresSpannable = details.getFeatures();
                    address = details.getAddress();
                } else {
                    address = null;
                    stationName = null;
                    stationOpen = false;
                    stationIcon = 0;
                    featuresSpannable = null;
                }
                if (stationDetailsDirtyFlags != 0L) {
                    dirtyFlags |= stationOpen ? 0x10000L : 0x8000L;
                }
                // detailsText is shown only for an open station, so missing details hide it.
                openVisibility = stationOpen ? View.VISIBLE : View.GONE;
                // toString keeps only the characters, so any spans in the features text are
                // dropped before it is set on featuresText.
                features = (featuresSpannable != null) ? featuresSpannable.toString() : null;
            } else {
                address = null;
                stationName = null;
                openVisibility = 0;
                stationIcon = 0;
                features = null;
            }
            // promoText and the group mboundView8 get opposite flags: if promoVisible is true the
            // group is shown and promoText is hidden, and a null value reverses that.
            if ((dirtyFlags & 0x188L) != 0L) {
                LiveData viewModelPromoVisible = (viewModel != null) ? viewModel.promoVisible : null;
                updateLiveDataRegistration(3, viewModelPromoVisible);
                promoVisible = ViewDataBinding.safeUnbox(viewModelPromoVisible != null ? (Boolean) viewModelPromoVisible.getValue() : null);
                promoTextVisible = ViewDataBinding.safeUnbox(!promoVisible);
            } else {
                promoVisible = false;
                promoTextVisible = false;
            }
            // 0x190 covers the offers LiveData (0x10), a new view model (0x80) and full
            // invalidation (0x100).
            long offersDirtyFlags = dirtyFlags & 0x190L;
            if (offersDirtyFlags != 0L) {
                LiveData viewModelOffers = (viewModel != null) ? viewModel.offers : null;
                updateLiveDataRegistration(4, viewModelOffers);
                List offersList = (viewModelOffers != null) ? (List) viewModelOffers.getValue() : null;
                boolean offersEmpty;
                int offersSize;
                // A null list gives size 0 and counts as not empty, so the offers group stays
                // visible with the zero-count label; only a real empty list hides it.
                if (offersList != null) {
                    offersEmpty = offersList.isEmpty();
                    offersSize = offersList.size();
                } else {
                    offersSize = 0;
                    offersEmpty = false;
                }
                if (offersDirtyFlags != 0L) {
                    dirtyFlags |= offersEmpty ? 0x4000L : 0x2000L;
                }
                offersGroupVisibility = offersEmpty ? View.GONE : View.VISIBLE;
                Resources resources = offers_count_text.getResources();
                resources.getQuantityString(R.plurals.available_offers, offersSize, new Object[]{offersSize});
                // The count both picks the plural form and fills the format argument; for example,
                // 3 offers gives the available_offers form for 3 with 3 inserted.
                offersCountLabel = offers_count_text.getResources().getQuantityString(R.plurals.available_offers, offersSize, Integer.valueOf(offersSize));
                // The see-all button appears only above five offers: 6 offers shows it, while 5 or
                // fewer hide it.
                boolean moreThanFiveOffers = offersSize > 5;
                if ((dirtyFlags & 0x190L) != 0L) {
                    dirtyFlags |= moreThanFiveOffers ? 0x400L : 0x200L;
                }
                seeAllOffersVisibility = moreThanFiveOffers ? View.VISIBLE : View.GONE;
            } else {
                offersGroupVisibility = 0;
                seeAllOffersVisibility = 0;
                offersCountLabel = null;
            }
        } else {
            offersGroupVisibility = 0;
            seeAllOffersVisibility = 0;
            promoVisible = false;
            address = null;
            openVisibility = 0;
            features = null;
            stationName = null;
            offersCountLabel = null;
            exchangesVisible = false;
            noExchangesVisible = false;
            promoTextVisible = false;
            stationIcon = 0;
            seeMoreVisible = false;
        }
        // The count label, the offers group and the see-all button are all written together,
        // because all three come from the same offers list.
        if ((dirtyFlags & 0x190L) != 0L) {
            TextViewBindingAdapter.setText(this.offers_count_text, offersCountLabel);
            this.mboundView13.setVisibility(offersGroupVisibility);
            this.userSeeAllOffersButton.setVisibility(seeAllOffersVisibility);
        }
        if ((dirtyFlags & 0x120L) != 0L) {
            this.hoursArrowImage.setImageDrawable(hoursArrowDrawable);
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            BindingAdaptersKt.setVisible(this.promoText, promoTextVisible);
            BindingAdaptersKt.setVisible(this.mboundView8, promoVisible);
        }
        // The station icon, address, open-only details line, features and name are all refreshed
        // from one StationDetails value.
        if ((dirtyFlags & 0x184L) != 0L) {
            com.aldedex.speedpassplus.util.BindingAdaptersKt.setSrcVector(this.stationImage, stationIcon);
            TextViewBindingAdapter.setText(this.addressText, address);
            this.detailsText.setVisibility(openVisibility);
            TextViewBindingAdapter.setText(this.featuresText, features);
            TextViewBindingAdapter.setText(this.stationNameText, stationName);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            BindingAdaptersKt.setVisible(this.recyclerViewExchanges, exchangesVisible);
            BindingAdaptersKt.setVisible(this.noExchangesText, noExchangesVisible);
        }
        // seeMoreText gets its label from offersExpanded here and its visibility from
        // seeMoreVisible below, so each can change without redoing the other.
        if ((dirtyFlags & 0x140L) != 0L) {
            TextViewBindingAdapter.setText(this.seeMoreText, seeMoreLabel);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            BindingAdaptersKt.setVisible(this.seeMoreText, seeMoreVisible);
        }
        // The click listener never changes, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x100L) != 0L) {
            this.userSeeAllOffersButton.setOnClickListener(mCallback8);
        }
    }
}

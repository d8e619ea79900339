/*
 * Copies the fields of the PremiumState held in PremiumViewModel.getPremiumState() into the
 * premium header. This covers the root background, header, subheader, progress image, progress
 * title, description and end date, with a color for each text. Setting the view model, or a change
 * in that LiveData, sets a bit in mDirtyFlags and requests a rebind. executeBindings then reads
 * the current state once and applies every field together. The LiveData is observed through slot
 * 0, so each new PremiumState value refreshes the whole header.
 */
package com.aldedex.speedpassplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.aldedex.speedpassplus.ui.premium.PremiumState;
import com.aldedex.speedpassplus.ui.premium.PremiumViewModel;
import com.aldedex.speedpassplus.util.BindingAdaptersKt;

public class IncludePremiumHeaderBindingImpl extends IncludePremiumHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // With no id-only views to map, every view the binding touches is a tagged bound view.
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * 0x1 is the premiumState LiveData, 0x2 a new view model and 0x4 a full invalidation; -1L
     * keeps everything dirty until invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;

    public IncludePremiumHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 and the six bound views at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private IncludePremiumHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single LiveData slot, used for premiumState.
        super(bindingComponent, root, 1
                , (TextView) bindings[1]
                , (ImageView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.premiumHeaderText.setTag(null);
        this.premiumProgressImage.setTag(null);
        this.premiumProgressInfoText.setTag(null);
        this.premiumProgressText.setTag(null);
        this.premiumStatusDate.setTag(null);
        this.premiumSubheaderText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 51 is accepted and routed to setViewModel; any other id returns false.
        if (51 == variableId) {
            setViewModel((PremiumViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PremiumViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.aldedex.speedpassplus.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPremiumState((MutableLiveData<PremiumState>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPremiumState(MutableLiveData<PremiumState> ViewModelPremiumState, int fieldId) {
        // Only fieldId 0 marks the LiveData bit; returning true lets the base class schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so a change arriving mid-pass starts another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelPremiumStateEndDate = null;
        int viewModelPremiumStateBackground = 0;
        PremiumState viewModelPremiumState = null;
        int viewModelPremiumStateTextColor = 0;
        int viewModelPremiumStateProgressIllustration = 0;
        String viewModelPremiumStateDescription = null;
        String viewModelPremiumStateHeader = null;
        int viewModelPremiumStateSubheaderTextColor = 0;
        boolean viewModelPremiumStateIsEndDateVisible = false;
        PremiumViewModel viewModel = mViewModel;
        String viewModelPremiumStateTitle = null;
        MutableLiveData<PremiumState> viewModelPremiumState1 = null;
        String viewModelPremiumStateSubheader = null;

        // All three bits fall under the 0x7 mask, so any change rereads the whole state and resets
        // every view.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.premiumState
                viewModelPremiumState1 = viewModel.getPremiumState();
            }
            // Moves the slot 0 observer to the current LiveData, or drops it when there is no view
            // model or no LiveData.
            updateLiveDataRegistration(0, viewModelPremiumState1);


            if (viewModelPremiumState1 != null) {
                // read viewModel.premiumState.getValue()
                viewModelPremiumState = viewModelPremiumState1.getValue();
            }


            // A null state leaves the defaults, and they are still applied below: null texts, 0
            // for the background, colors and illustration, and false for isEndDateVisible.
            if (viewModelPremiumState != null) {
                viewModelPremiumStateDescription = viewModelPremiumState.getDescription();
                viewModelPremiumStateEndDate = viewModelPremiumState.getEndDate();
                viewModelPremiumStateProgressIllustration = viewModelPremiumState.getProgressIllustration();
                viewModelPremiumStateSubheader = viewModelPremiumState.getSubheader();
                viewModelPremiumStateIsEndDateVisible = viewModelPremiumState.isEndDateVisible();
                viewModelPremiumStateSubheaderTextColor = viewModelPremiumState.getSubheaderTextColor();
                viewModelPremiumStateTitle = viewModelPremiumState.getTitle();
                viewModelPremiumStateTextColor = viewModelPremiumState.getTextColor();
                viewModelPremiumStateBackground = viewModelPremiumState.getBackground();
                viewModelPremiumStateHeader = viewModelPremiumState.getHeader();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Four of the texts share getTextColor; only the subheader uses getSubheaderTextColor.
            BindingAdaptersKt.setBackgroundColor(this.mboundView0, viewModelPremiumStateBackground);
            TextViewBindingAdapter.setText(this.premiumHeaderText, viewModelPremiumStateHeader);
            BindingAdaptersKt.setTextColor(this.premiumHeaderText, viewModelPremiumStateTextColor);
            BindingAdaptersKt.setSrcVector(this.premiumProgressImage, viewModelPremiumStateProgressIllustration);
            TextViewBindingAdapter.setText(this.premiumProgressInfoText, viewModelPremiumStateDescription);
            BindingAdaptersKt.setTextColor(this.premiumProgressInfoText, viewModelPremiumStateTextColor);
            TextViewBindingAdapter.setText(this.premiumProgressText, viewModelPremiumStateTitle);
            BindingAdaptersKt.setTextColor(this.premiumProgressText, viewModelPremiumStateTextColor);
            // premiumStatusDate receives the end-date text and its color, then
            // BindingAdaptersKt.setText with isEndDateVisible, in that order.
            TextViewBindingAdapter.setText(this.premiumStatusDate, viewModelPremiumStateEndDate);
            BindingAdaptersKt.setTextColor(this.premiumStatusDate, viewModelPremiumStateTextColor);
            BindingAdaptersKt.setText(this.premiumStatusDate, viewModelPremiumStateIsEndDateVisible);
            TextViewBindingAdapter.setText(this.premiumSubheaderText, viewModelPremiumStateSubheader);
            BindingAdaptersKt.setTextColor(this.premiumSubheaderText, viewModelPremiumStateSubheaderTextColor);
        }
    }
}

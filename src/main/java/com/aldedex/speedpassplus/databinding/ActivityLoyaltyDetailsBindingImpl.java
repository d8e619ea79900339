/*
 * Keeps the loyalty details views in step with the view model's LiveData values through a bit set
 * of pending changes. setViewModel and the per-slot change callbacks only set bits in mDirtyFlags
 * and ask for a rebind. executeBindings later takes and clears those bits under the same lock,
 * re-reads and re-registers each LiveData whose bit is set, formats the text, and writes only the
 * affected views. The included toolbar binding shares the lifecycle owner, is flushed at the end
 * of every pass, and is part of hasPendingBindings and invalidateAll. The constructor maps the
 * view tree once and marks everything dirty, so the first pass binds every view.
 */
package com.aldedex.speedpassplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.aldedex.speedpassplus.ui.receipt.detail.LoyaltyDetailsViewModel;

import com.aldedex.speedpassplus.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityLoyaltyDetailsBindingImpl extends ActivityLoyaltyDetailsBinding {

    /**
     * Describes the one included toolbar layout, which sits inside view 0 (the root) and takes
     * slot 5 of the 18-entry bindings array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that are only looked up and never bound to their slots, 6 to 17, in
     * the bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // Bits 0-5: observed toolbar and LiveData fields, bit 6: view model, bit 7: invalidate all.
    public long mDirtyFlags = -1L;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(18);
        includedLayouts.setIncludes(0, new String[]{"include_secondary_toolbar"}, new int[]{5}, new int[]{R.layout.include_secondary_toolbar});
        sIncludes = includedLayouts;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 6);
        sViewsWithIds.put(R.id.headerBarrier, 7);
        sViewsWithIds.put(R.id.topTriangles, 8);
        sViewsWithIds.put(R.id.blueBackgroundGuideline, 9);
        sViewsWithIds.put(R.id.loyaltyContainer, 10);
        sViewsWithIds.put(R.id.breakdownLayout, 11);
        sViewsWithIds.put(R.id.cardLoyaltyLayout, 12);
        sViewsWithIds.put(R.id.totalPriceLabel, 13);
        sViewsWithIds.put(R.id.paymentTypeLabel, 14);
        sViewsWithIds.put(R.id.paymentTypeIcon, 15);
        sViewsWithIds.put(R.id.receiptInstantSavingsMessage, 16);
        sViewsWithIds.put(R.id.bottomTriangles, 17);
    }

    public ActivityLoyaltyDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills an 18-slot array: slot 0 is the root, 1 to 4
        // are the bound text views, 5 is the toolbar binding, and 6 to 17 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityLoyaltyDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed to the base constructor in its parameter order, not in array order; for
        // example, statusText is slot 1 while cardPriceText is slot 2.
        super(bindingComponent, root
                , (android.view.View) bindings[9]
                , (android.widget.LinearLayout) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (android.widget.TextView) bindings[1]
                , (com.aldedex.speedpassplus.databinding.IncludeSecondaryToolbarBinding) bindings[5]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                );
        // The bound views have their layout tags cleared once they are mapped, so the tags no
        // longer carry binding markers.
        this.statusText.setTag(null);
        setContainedBinding(this.secondaryToolbar);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.pointsText.setTag(null);
        this.priceText.setTag(null);
        this.cardPriceText.setTag(null);
        setRootTag(root);
        // Sets every dirty bit through invalidateAll, so the first executeBindings fills all views
        // even before any view model is set.
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same owner, so its own LiveData observations follow this
        // screen's lifecycle.
        secondaryToolbar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only the viewModel variable; any other id returns false, which tells the caller
        // that the variable does not belong to this layout.
        boolean variableSet = true;
        if (com.aldedex.speedpassplus.BR.viewModel == variableId) {
            setViewModel((LoyaltyDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings (1
        // price, 2 pointsVisible, 3 statusText, 4 points, 5 cardPaymentVisible), with 0 used for
        // the toolbar; each handler sets the matching dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeSecondaryToolbar((com.aldedex.speedpassplus.databinding.IncludeSecondaryToolbarBinding) variable, fieldId);
            case 1 :
                return onChangeViewModelPrice((androidx.lifecycle.LiveData<java.lang.String>) variable, fieldId);
            case 2 :
                return onChangeViewModelPointsVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) variable, fieldId);
            case 3 :
                return onChangeViewModelStatusText((androidx.lifecycle.LiveData<java.lang.String>) variable, fieldId);
            case 4 :
                return onChangeViewModelPoints((androidx.lifecycle.LiveData<java.lang.Integer>) variable, fieldId);
            case 5 :
                return onChangeViewModelCardPaymentVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) variable, fieldId);
        }
        // An unknown slot reports no change, so no rebind follows.
        return false;
    }
    private boolean onChangeSecondaryToolbar(com.aldedex.speedpassplus.databinding.IncludeSecondaryToolbarBinding SecondaryToolbar, int fieldId) {
        // Only field id 0 marks the toolbar dirty; any other id leaves the flags alone and returns
        // false.
        if (fieldId == 0) {
            // The lock pairs with the snapshot in executeBindings, so a bit set here is either
            // seen by the pass in progress or kept for the next one.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrice(androidx.lifecycle.LiveData<java.lang.String> ViewModelPrice, int fieldId) {
        // Bit 0x2 falls only inside the 0xc2 mask, so just the two price texts are recomputed on
        // the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPointsVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelPointsVisible, int fieldId) {
        // Bit 0x4 falls only inside the 0xc4 mask, so only the visibility of pointsText is
        // recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusText(androidx.lifecycle.LiveData<java.lang.String> ViewModelStatusText, int fieldId) {
        // Bit 0x8 falls only inside the 0xc8 mask, so only statusText is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPoints(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelPoints, int fieldId) {
        // Bit 0x10 falls only inside the 0xd0 mask, so only the plural points text is rebuilt.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardPaymentVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCardPaymentVisible, int fieldId) {
        // Bit 0x20 falls only inside the 0xe0 mask, so only the visibility of cardPriceText is
        // recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable LoyaltyDetailsViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the pass that sees bit 0x40 reads
        // the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every value mask, so a new model, or null, refreshes all five values
            // and moves every LiveData registration to the new model.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(46);
        // Schedules executeBindings instead of running it inline, so several changes in a row
        // collapse into one pass.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them under the lock; changes that arrive while this pass runs
        // set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoyaltyDetailsViewModel viewModel = mViewModel;
        java.lang.String viewModelPriceAndroidStringPrice = null;
        java.lang.String viewModelPriceAndroidStringPriceCard = null;
        int viewModelPointsVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelStatusTextGetValue = null;
        java.lang.String viewModelPointsAndroidPluralsXPts = null;
        int viewModelCardPaymentVisibleViewVISIBLEViewGONE = 0;

        // 0xfe covers every bit except the toolbar's 0x1, so a change that touches only the
        // toolbar skips all value reads and goes straight to executeBindingsOn.
        if ((dirtyFlags & 0xfeL) != 0) {

            // Example: after setViewModel the flags hold 0x40, and 0x40 & 0xc2 is nonzero, so the
            // price is read; a lone statusText change (0x8) gives 0x8 & 0xc2 = 0, so this block is
            // skipped.
            if ((dirtyFlags & 0xc2L) != 0) {
                    LiveData viewModelPrice = null;
                    if (viewModel != null) {
                        // read viewModel.price
                        viewModelPrice = viewModel.price;
                    }
                    // Moves the slot-1 observer to the current model's price LiveData, which is
                    // null when there is no model, so a replaced model no longer drives this view.
                    updateLiveDataRegistration(1, viewModelPrice);

                    java.lang.String viewModelPriceGetValue = null;
                    if (viewModelPrice != null) {
                        // read viewModel.price.getValue()
                        viewModelPriceGetValue = (java.lang.String) viewModelPrice.getValue();
                    }

                    // The same price value is formatted twice, once from each view's resources, so
                    // both price views show the same string.
                    viewModelPriceAndroidStringPrice = priceText.getResources().getString(R.string.price, viewModelPriceGetValue);
                    viewModelPriceAndroidStringPriceCard = cardPriceText.getResources().getString(R.string.price, viewModelPriceGetValue);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    LiveData viewModelPointsVisible = null;
                    if (viewModel != null) {
                        // read viewModel.pointsVisible
                        viewModelPointsVisible = viewModel.pointsVisible;
                    }
                    updateLiveDataRegistration(2, viewModelPointsVisible);

                    // safeUnbox turns a null value or a missing LiveData into false, which leaves
                    // pointsText GONE until the model reports true.
                    boolean viewModelPointsVisibleGetValue = ViewDataBinding.safeUnbox(
                            viewModelPointsVisible != null ? (java.lang.Boolean) viewModelPointsVisible.getValue() : null);
                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelPointsVisibleGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    viewModelPointsVisibleViewVISIBLEViewGONE = viewModelPointsVisibleGetValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    LiveData viewModelStatusText = null;
                    if (viewModel != null) {
                        // read viewModel.statusText
                        viewModelStatusText = viewModel.statusText;
                    }
                    updateLiveDataRegistration(3, viewModelStatusText);

                    // With no model or no value, the status text stays null and is written as null
                    // below.
                    if (viewModelStatusText != null) {
                        // read viewModel.statusText.getValue()
                        viewModelStatusTextGetValue = (java.lang.String) viewModelStatusText.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    LiveData viewModelPoints = null;
                    if (viewModel != null) {
                        // read viewModel.points
                        viewModelPoints = viewModel.points;
                    }
                    updateLiveDataRegistration(4, viewModelPoints);

                    java.lang.Integer viewModelPointsGetValue = null;
                    if (viewModelPoints != null) {
                        // read viewModel.points.getValue()
                        viewModelPointsGetValue = (java.lang.Integer) viewModelPoints.getValue();
                    }

                    // Example: a points value of 250 picks the plural form for 250 and passes
                    // "250" as the format argument.
                    java.lang.String viewModelPointsToString = viewModelPointsGetValue != null ? viewModelPointsGetValue.toString() : null;
                    // A missing points LiveData or a null value unboxes to 0 for the plural
                    // quantity.
                    viewModelPointsAndroidPluralsXPts = pointsText.getResources().getQuantityString(R.plurals.x_pts, ViewDataBinding.safeUnbox(viewModelPointsGetValue), viewModelPointsToString);
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    LiveData viewModelCardPaymentVisible = null;
                    if (viewModel != null) {
                        // read viewModel.cardPaymentVisible
                        viewModelCardPaymentVisible = viewModel.cardPaymentVisible;
                    }
                    updateLiveDataRegistration(5, viewModelCardPaymentVisible);

                    // As with pointsVisible, a null value or a missing model unboxes to false, so
                    // cardPriceText is GONE.
                    boolean viewModelCardPaymentVisibleGetValue = ViewDataBinding.safeUnbox(
                            viewModelCardPaymentVisible != null ? (java.lang.Boolean) viewModelCardPaymentVisible.getValue() : null);
                if((dirtyFlags & 0xe0L) != 0) {
                    if(viewModelCardPaymentVisibleGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    viewModelCardPaymentVisibleViewVISIBLEViewGONE = viewModelCardPaymentVisibleGetValue ? View.VISIBLE : View.GONE;
            }
        }
        // All view writes come after all reads, and each view is touched only when its own bit
        // survived the snapshot, so unchanged views keep their current state.
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, viewModelStatusTextGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.pointsText, viewModelPointsAndroidPluralsXPts);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // pointsText takes its text from bit 0x10 and its visibility from bit 0x4, so either
            // can update without the other.
            this.pointsText.setVisibility(viewModelPointsVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, viewModelPriceAndroidStringPrice);
            // cardPriceText takes its text under 0xc2 and its visibility under 0xe0, so a price
            // change alone never alters whether it is shown.
            TextViewBindingAdapter.setText(this.cardPriceText, viewModelPriceAndroidStringPriceCard);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.cardPriceText.setVisibility(viewModelCardPaymentVisibleViewVISIBLEViewGONE);
        }
        // Runs on every pass, so the included toolbar applies its own pending changes in the same
        // frame.
        executeBindingsOn(secondaryToolbar);
    }

    /**
     * Returns whether this binding or the included toolbar has changes not yet bound.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar is checked outside this object's lock, because it guards its own flags.
        if (secondaryToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Marks every binding, including the included toolbar, as dirty and schedules a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Plain assignment is enough: 0x80 lies in every mask that executeBindings tests,
                // so any bits it replaces would have been covered anyway.
                mDirtyFlags = 0x80L;
        }
        secondaryToolbar.invalidateAll();
        requestRebind();
    }
}

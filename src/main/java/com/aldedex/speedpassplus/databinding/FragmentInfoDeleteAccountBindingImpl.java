/*
 * Implements the delete-account info binding: it maps the layout's 17 views, observes five
 * LiveData fields of DeleteAccountInfoViewModel, and pushes their values into the points card,
 * points texts and background image. setViewModel and the LiveData callbacks only set dirty bits
 * and request a rebind. executeBindings later snapshots and clears those bits, re-registers
 * observers, reads the current values and updates just the views whose bits were set. Bits 0x20
 * (view model) and 0x40 (invalidate all) sit in every mask, so either one refreshes every view.
 */
package com.aldedex.speedpassplus.databinding;

import accountinfo.DeleteAccountInfoViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;


import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.ui.account.updatePassword.UpdatePasswordViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentInfoDeleteAccountBindingImpl extends FragmentInfoDeleteAccountBinding  {

    /**
     * These ids fill slots 7 to 16. Slots 1 to 6 are the expression-bound views, found through
     * their layout tags, and slot 0 is the root.
     */
    public static final SparseIntArray SPARSE_VIEW_INDICES;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        SPARSE_VIEW_INDICES = sparseIntArray;
        sparseIntArray.put(R.id.delete_account_info_header, 7);
        sparseIntArray.put(R.id.delete_account_info_body1, 8);
        sparseIntArray.put(R.id.delete_account_info_body2, 9);
        sparseIntArray.put(R.id.exxon_logo, 10);
        sparseIntArray.put(R.id.line_separator_1, 11);
        sparseIntArray.put(R.id.emr_background_container, 12);
        sparseIntArray.put(R.id.emr_background_image, 13);
        sparseIntArray.put(R.id.pointsGroup, 14);
        sparseIntArray.put(R.id.action_cancel, 15);
        sparseIntArray.put(R.id.action_continue, 16);
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.appVersionPointerValue
        flag 1 (0x2L): viewModel.emrImageVisible
        flag 2 (0x4L): viewModel.appVersionPointerLabel
        flag 3 (0x8L): viewModel.pointCardVisible
        flag 4 (0x10L): viewModel.pointGroupVisible
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidate all
    flag mapping end*/
    public long dirtyFlags = -1;

    public FragmentInfoDeleteAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 17 slots: the root, six expression-bound views and ten views located by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, SPARSE_VIEW_INDICES));
    }

    private FragmentInfoDeleteAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Slot order follows the layout mapping. For example, slot 3 becomes pointsGroupContainer
        // and slot 6 becomes pointsValue, so each cast must match the type of the view in that
        // slot.
        super(bindingComponent, root, (MaterialButton) bindings[15], (MaterialButton) bindings[16],
                (TextView) bindings[3], (View) bindings[11], (View) bindings[5],
                (MaterialCardView) bindings[1], (TextView) bindings[4], (TextView) bindings[2],
                (TextView) bindings[6]);
        // Clears the mapping tags on the six expression-bound views and on the root, once they
        // have been captured in fields.
        pointsGroupContainer.setTag(null);
        emrBackgroundImage.setTag(null);
        pointsCard.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        pointsTitle.setTag(null);
        pointsBody.setTag(null);
        pointsValue.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing loses no work. Bit 0x40 is in every mask in
                // executeBindings, so all five sections rerun whatever other bits were pending.
                dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(DeleteAccountInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in all five masks, so the next pass re-reads every LiveData from the new
            // view model and moves the observers over to it.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(46);
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, telling the caller this layout does not declare
        // that variable.
        if (com.aldedex.speedpassplus.BR.viewModel == variableId) {
            setViewModel((DeleteAccountInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, so the
        // cases must match those slots: 0 value, 1 image visibility, 2 label, 3 card visibility, 4
        // group visibility.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAppVersionPointerValue((LiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelEmrImageVisible((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelAppVersionPointerLabel((LiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelPointCardVisible((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelPointGroupVisible((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelAppVersionPointerValue(
            LiveData<Integer> ViewModelAppVersionPointerValue
            , int fieldId) {
        // LiveData observers report a change with field id 0, so only that id sets the value bit.
        // Returning true tells ViewDataBinding to request a rebind.
        if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmrImageVisible(
            LiveData<Boolean> ViewModelEmrImageVisible
            , int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelAppVersionPointerLabel(
            LiveData<String> ViewModelAppVersionPointerLabel
            , int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelPointCardVisible(
            LiveData<Boolean> ViewModelPointCardVisible
            , int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelPointGroupVisible(
            LiveData<Boolean> ViewModelPointGroupVisible
            , int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Bits are copied and cleared under the lock. A change arriving during this pass
            // therefore sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DeleteAccountInfoViewModel viewModel = mViewModel;
        String pointsValueText;
        int points;
        boolean emrImageVisible;
        int pointsValueVisibility;
        String pointsLabel;
        int pointsCardVisibility;
        int pointsGroupVisibility;

        // 0x7f covers bits 0 to 6. When none of them is set, every local keeps the default from
        // the final else branch, and no view setter below runs.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 is the value bit 0x1 plus 0x20 and 0x40. Example: if only pointCardVisible
            // changed, dirtyFlags is 0x8, this test fails, and both points texts are left
            // untouched.
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData<Integer> appVersionPointerValue = null;
                if (viewModel != null) {
                    appVersionPointerValue = viewModel.appVersionPointerValue;
                }
                // Moves the slot-0 observer to the current LiveData, or drops it when the view
                // model or field is null. Later value changes then reach onFieldChange case 0.
                updateLiveDataRegistration(0, appVersionPointerValue);
                Integer pointsCount = null;
                if (appVersionPointerValue != null) {
                    pointsCount = (Integer) appVersionPointerValue.getValue();
                }
                // The format argument is the boxed Integer, which is null when there is no view
                // model or no value yet.
                pointsValueText = pointsValue.getResources().getString(R.string.points_value, pointsCount);
                // safeUnbox turns a null Integer into 0, so pointsTitle shows 0 instead of
                // throwing.
                points = ViewDataBinding.safeUnbox(pointsCount);
            } else {
                // These defaults apply only when this section is skipped. The setter block under
                // the same 0x61 mask is then skipped too, so the defaults never reach a view.
                points = 0;
                pointsValueText = null;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData<Boolean> emrImageVisibleData = null;
                if (viewModel != null) {
                    emrImageVisibleData = viewModel.emrImageVisible;
                }
                updateLiveDataRegistration(1, emrImageVisibleData);
                emrImageVisible = ViewDataBinding.safeUnbox(
                        emrImageVisibleData != null ? (Boolean) emrImageVisibleData.getValue() : null);
                if ((dirtyFlags & 0x62L) != 0) {
                    dirtyFlags |= emrImageVisible ? 0x100L : 0x80L;
                }
                // The visibility of pointsValue follows emrImageVisible; a null or false value
                // yields GONE.
                pointsValueVisibility = emrImageVisible ? View.VISIBLE : View.GONE;
            } else {
                emrImageVisible = false;
                pointsValueVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData<String> appVersionPointerLabel = null;
                if (viewModel != null) {
                    appVersionPointerLabel = viewModel.appVersionPointerLabel;
                }
                updateLiveDataRegistration(2, appVersionPointerLabel);
                pointsLabel = null;
                if (appVersionPointerLabel != null) {
                    pointsLabel = (String) appVersionPointerLabel.getValue();
                }
            } else {
                pointsLabel = null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData<Boolean> pointCardVisible = null;
                if (viewModel != null) {
                    pointCardVisible = viewModel.pointCardVisible;
                }
                updateLiveDataRegistration(3, pointCardVisible);
                boolean cardVisible = ViewDataBinding.safeUnbox(
                        pointCardVisible != null ? (Boolean) pointCardVisible.getValue() : null);
                if ((dirtyFlags & 0x68L) != 0) {
                    dirtyFlags |= cardVisible ? 0x400L : 0x200L;
                }
                // A null or false card flag hides the card with GONE, which also removes its space
                // from the layout.
                pointsCardVisibility = cardVisible ? View.VISIBLE : View.GONE;
            } else {
                pointsCardVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                LiveData<Boolean> pointGroupVisible = null;
                if (viewModel != null) {
                    pointGroupVisible = viewModel.pointGroupVisible;
                }
                updateLiveDataRegistration(4, pointGroupVisible);
                boolean groupVisible = ViewDataBinding.safeUnbox(
                        pointGroupVisible != null ? (Boolean) pointGroupVisible.getValue() : null);
                if ((dirtyFlags & 0x70L) != 0) {
                    dirtyFlags |= groupVisible ? 0x1000L : 0x800L;
                }
                pointsGroupVisibility = groupVisible ? View.VISIBLE : View.GONE;
            } else {
                pointsGroupVisibility = View.VISIBLE;
            }
        } else {
            pointsLabel = null;
            points = 0;
            pointsValueText = null;
            pointsGroupVisibility = View.VISIBLE;
            emrImageVisible = false;
            pointsValueVisibility = View.VISIBLE;
            pointsCardVisibility = View.VISIBLE;
        }
        // Each setter block uses the same mask as the section that computed its value. A view is
        // written only when its value was recomputed in this pass.
        if ((dirtyFlags & 0x70L) != 0) {
            this.pointsGroupContainer.setVisibility(pointsGroupVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The image gets the raw boolean through UpdatePasswordViewModel.setVisibility, while
            // pointsValue gets the converted View constant.
            UpdatePasswordViewModel.setVisibility(this.emrBackgroundImage, emrImageVisible);
            this.pointsValue.setVisibility(pointsValueVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.pointsCard.setVisibility(pointsCardVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // pointsTitle shows the unboxed count, while pointsValue shows it through the
            // points_value string. Both update together under the value bit.
            this.pointsTitle.setText(String.valueOf(points));
            TextViewBindingAdapter.setText(this.pointsValue, pointsValueText);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // When the view model or the LiveData is absent, a null label goes straight to the
            // adapter.
            TextViewBindingAdapter.setText(this.pointsBody, pointsLabel);
        }
    }
}

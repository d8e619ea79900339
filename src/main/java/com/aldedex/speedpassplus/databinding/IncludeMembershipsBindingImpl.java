/*
 * Shows either the link option or the linked layout, depending on the Boolean in
 * AccountViewModel.getEmrLinkedToAARP(). Setting the view model, or a change in that LiveData,
 * records a bit in mDirtyFlags and requests a rebind. executeBindings then reads and unboxes the
 * value and sets the two views to opposite visibilities. The LiveData is watched through
 * registration slot 0, so each later value change triggers another pass.
 */
package com.aldedex.speedpassplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.ui.account.AccountViewModel;

public class IncludeMembershipsBindingImpl extends IncludeMembershipsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // These three views have ids but no expressions; each value is the view's slot in the bindings
    // array, after the root (0), linkedAarpLayout (1) and linkAarpOption (2).
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.memberships_title, 3);
    sViewsWithIds.put(R.id.aarp_title, 4);
    sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.icon_arrow, 5);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * 0x1 is the emrLinkedToAARP LiveData, 0x2 a new view model and 0x4 a full invalidation. Every
   * bit falls under the 0x7 mask in executeBindings, so any change refreshes both views.
   */
  private long mDirtyFlags = -1L;

  public IncludeMembershipsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private IncludeMembershipsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (AppCompatTextView) bindings[4]
        , (AppCompatImageView) bindings[5]
        , (AppCompatTextView) bindings[2]
        , (ConstraintLayout) bindings[1]
        , (AppCompatTextView) bindings[3]
        );
    this.linkAarpOption.setTag(null);
    this.linkedAarpLayout.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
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
      setViewModel((AccountViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable AccountViewModel ViewModel) {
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
        return onChangeViewModelEmrLinkedToAARP((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelEmrLinkedToAARP(
      LiveData<Boolean> ViewModelEmrLinkedToAARP, int fieldId) {
    // Only fieldId 0 marks the LiveData bit; returning true lets the base class schedule a rebind.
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
    // Snapshot and clear under the lock so a change made during the pass is kept for the next one.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData<Boolean> viewModelEmrLinkedToAARP = null;
    int viewModelEmrLinkedToAARPGetValueViewGONEViewVISIBLE = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEmrLinkedToAARPGetValue = false;
    Boolean viewModelEmrLinkedToAARPGetValue = null;
    int viewModelEmrLinkedToAARPGetValueViewGONEViewVISIBLE1 = 0;
    AccountViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x7L) != 0) {

      if (viewModel != null) {
        // read viewModel.emrLinkedToAARP
        viewModelEmrLinkedToAARP = viewModel.getEmrLinkedToAARP();
      }
      // Moves the slot 0 observer to the current LiveData, or drops it when there is no view model
      // or no LiveData.
      updateLiveDataRegistration(0, viewModelEmrLinkedToAARP);

      // Example: with no view model or a null value, the unboxed result is false, so
      // linkAarpOption gets 0 (VISIBLE) and linkedAarpLayout gets 8 (GONE); a true value swaps
      // them.
      if (viewModelEmrLinkedToAARP != null) {
        // read viewModel.emrLinkedToAARP.getValue()
        viewModelEmrLinkedToAARPGetValue = viewModelEmrLinkedToAARP.getValue();
      }

      // read ViewDataBinding.safeUnbox(viewModel.emrLinkedToAARP.getValue())
      androidxDatabindingViewDataBindingSafeUnboxViewModelEmrLinkedToAARPGetValue = ViewDataBinding
          .safeUnbox(viewModelEmrLinkedToAARPGetValue);
      if ((dirtyFlags & 0x7L) != 0) {
        if (androidxDatabindingViewDataBindingSafeUnboxViewModelEmrLinkedToAARPGetValue) {
          dirtyFlags |= 0x10L;
          dirtyFlags |= 0x40L;
        } else {
          dirtyFlags |= 0x8L;
          dirtyFlags |= 0x20L;
        }
      }


      // GONE when linked to AARP, VISIBLE otherwise
      viewModelEmrLinkedToAARPGetValueViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelEmrLinkedToAARPGetValue) ? (8)
          : (0));
      // VISIBLE when linked to AARP, GONE otherwise
      viewModelEmrLinkedToAARPGetValueViewGONEViewVISIBLE1 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelEmrLinkedToAARPGetValue) ? (0)
          : (8));
    }
    // The two views always receive opposite visibilities, so exactly one of them is shown.
    if ((dirtyFlags & 0x7L) != 0) {
      this.linkAarpOption.setVisibility(viewModelEmrLinkedToAARPGetValueViewGONEViewVISIBLE);
      this.linkedAarpLayout.setVisibility(viewModelEmrLinkedToAARPGetValueViewGONEViewVISIBLE1);
    }
  }
}

/*
 * Fills the station details sheet from a single StationDetails object. Setting that object, or
 * invalidating the binding, raises a dirty bit and schedules a rebind. executeBindings snapshots
 * the bits and reads name, address, hours, distance, logo and the app flag with null-safe
 * defaults. It then derives the distance text and the visibility of the enabled label, and writes
 * everything to the views in one block. Data flows one way only: nothing typed into these views
 * reaches the model.
 */
package com.aldedex.speedpassplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.data.remote.model.StationDetails;
import com.aldedex.speedpassplus.ui.account.updatePassword.UpdatePasswordViewModel;
import com.aldedex.speedpassplus.util.BindingAdaptersKt;

public class IncludeStationDetailsBindingImpl extends IncludeStationDetailsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // These four views are found by id. Slots 0 to 8 are views that carry expressions, so the
    // array needs 13 entries.
    sViewsWithIds.put(R.id.viewTopBorder, 9);
    sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.buttonStationDetails, 10);
    sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.getDirectionButton, 11);
    sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.buttonClose, 12);
  }

  /**
   * The inner panel at slot 2. It has no public field because only its visibility is bound.
   */
  @NonNull
  private final ConstraintLayout mboundView2;

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public IncludeStationDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private IncludeStationDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageButton) bindings[12]
        , (com.google.android.material.button.MaterialButton) bindings[10]
        , (com.google.android.material.button.MaterialButton) bindings[11]
        , (android.widget.ImageView) bindings[3]
        , (com.airbnb.lottie.LottieAnimationView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[9]
        );
    // The marker tags on expression-bound views are cleared once mapBindings has collected them.
    this.bottomSheet.setTag(null);
    this.imageStationLogo.setTag(null);
    this.lottieLoader.setTag(null);
    this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.textEnabled.setTag(null);
    this.textStationAddress.setTag(null);
    this.textStationDistance.setTag(null);
    this.textStationHours.setTag(null);
    this.textStationName.setTag(null);
    setRootTag(root);
    // Queues the first pass, so the sheet starts in its no-details state even if setStationDetails
    // is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-refresh bit and setStationDetails uses 0x1. executeBindings handles both
        // the same way through the mask 0x3.
        mDirtyFlags = 0x2L;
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
    // 47 is the only id accepted; any other id returns false.
    if (47 == variableId) {
      setStationDetails((StationDetails) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setStationDetails(@Nullable StationDetails StationDetails) {
    this.mStationDetails = StationDetails;
    synchronized(this) {
      // OR instead of assignment, so a pending full refresh from invalidateAll is kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.aldedex.speedpassplus.BR.stationDetails);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy, then clear, under the lock. Bits set by a concurrent setStationDetails after this
      // point start a new pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String stationDetailsAddress = null;
    android.text.SpannableString stationDetailsHours = null;
    java.lang.String stationDetailsName = null;
    boolean stationDetailsAppEnabled = false;
    java.lang.String textStationDistanceText = null;
    int textEnabledAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
    int stationDetailsLogo = 0;
    java.lang.String stationDetailsDistance = null;
    boolean stationDetailsNull = false;
    boolean stationDetailsNotNull = false;

    // With a null mStationDetails every read falls back to its default: the strings are null,
    // appEnabled is false and logo is 0. The label then becomes GONE and the loader flag becomes
    // true.
    if ((dirtyFlags & 0x3L) != 0) {

      // read StationDetails.address
      stationDetailsAddress = (mStationDetails != null) ? mStationDetails.getAddress() : null;
      // read StationDetails.hours
      stationDetailsHours = (mStationDetails != null) ? mStationDetails.getHours() : null;
      // read StationDetails.name
      stationDetailsName = (mStationDetails != null) ? mStationDetails.getName() : null;
      // read StationDetails.appEnabled
      stationDetailsAppEnabled = (mStationDetails != null) ? mStationDetails.getAppEnabled() : false;
      // read StationDetails.distance
      stationDetailsDistance = (mStationDetails != null) ? mStationDetails.getDistance() : null;
      // read StationDetails.logo
      stationDetailsLogo = (mStationDetails != null) ? mStationDetails.getLogo() : 0;
      if((dirtyFlags & 0x3L) != 0) {
        if(stationDetailsAppEnabled) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }

      // the details panel shows once details are set, the loader only while they are missing
      stationDetailsNotNull = (mStationDetails != null);
      stationDetailsNull = (mStationDetails == null);
      // read textStationDistance.getResources().getString(R.string.dot_separator, StationDetails.distance)
      textStationDistanceText = this.textStationDistance.getResources().getString(R.string.dot_separator, stationDetailsDistance);
      // read StationDetails.appEnabled ? View.VISIBLE : View.GONE
      textEnabledAndroidViewViewVISIBLEAndroidViewViewGONE = ((stationDetailsAppEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The logo is an int handed to BindingAdaptersKt.setSrc, and it is 0 whenever no details are
      // set.
      BindingAdaptersKt.setSrc(this.imageStationLogo, stationDetailsLogo);
      UpdatePasswordViewModel.setVisibility(this.lottieLoader, stationDetailsNull);
      UpdatePasswordViewModel.setVisibility(this.mboundView2, stationDetailsNotNull);
      this.textEnabled.setVisibility(textEnabledAndroidViewViewVISIBLEAndroidViewViewGONE);
      TextViewBindingAdapter.setText(this.textStationAddress, stationDetailsAddress);
      TextViewBindingAdapter.setText(this.textStationDistance, textStationDistanceText);
      // Hours arrive as a SpannableString, and that CharSequence is passed to the view as it is.
      TextViewBindingAdapter.setText(this.textStationHours, stationDetailsHours);
      TextViewBindingAdapter.setText(this.textStationName, stationDetailsName);
    }
  }
}

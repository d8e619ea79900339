/*
 * Implements the station search binding by observing three LiveData values of the view model and
 * turning them into visibilities and a title. setViewModel and the LiveData callbacks each set one
 * dirty bit and request a rebind. executeBindings then takes the bits, re-reads only the affected
 * values, re-registers the observers against the current view model, and writes the views. The
 * user location controls the location button, the loading flag controls an unnamed container, and
 * the station list controls the result list, the empty view and the title text.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldedex.speedpassplus.R;

public class FragmentSearchBindingImpl extends FragmentSearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id, so every slot of the bindings array comes from a binding
        // tag.
        sViewsWithIds = null;
    }
    /**
     * A LinearLayout with no id, kept so that the loading state can set its visibility.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, matching indices 0 through 5 read in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: slots 0, 1 and 2 are the userLocation, dataLoading and
        // searchStations registrations used by onFieldChange and executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.emptyView.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.searchResultTitle.setTag(null);
        this.searchResultsRecyclerView.setTag(null);
        this.searchResultsScrollView.setTag(null);
        this.userLocationButton.setTag(null);
        setRootTag(root);
        // Starts the first full pass, and that pass registers the LiveData observers; nothing is
        // observed before it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Keeps only bit 0x10. Every mask in executeBindings includes it, so every view is
                // rewritten.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 51 is accepted; other ids return false.
        if (51 == variableId) {
            setViewModel((com.aldedex.speedpassplus.ui.stationFinder.StationFinderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.aldedex.speedpassplus.ui.stationFinder.StationFinderViewModel ViewModel) {
        // Bit 0x8 is part of every mask, so a new view model, or null, makes the next pass re-read
        // all three LiveData and move the observers onto them.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.aldedex.speedpassplus.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. The matching handler marks
        // that value dirty and returns true so that a rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserLocation((androidx.lifecycle.LiveData<android.location.Location>) object, fieldId);
            case 1 :
                return onChangeViewModelDataLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSearchStations((androidx.lifecycle.LiveData<java.util.List<com.aldedex.speedpassplus.data.remote.model.FuelStation>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserLocation(androidx.lifecycle.LiveData<android.location.Location> ViewModelUserLocation, int fieldId) {
        // fieldId 0 means the LiveData value changed; other ids are ignored. LiveData changes are
        // delivered only once a lifecycle owner has been set on the binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDataLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDataLoading, int fieldId) {
        // Marks bit 0x2, so only the loading container is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchStations(androidx.lifecycle.LiveData<java.util.List<com.aldedex.speedpassplus.data.remote.model.FuelStation>> ViewModelSearchStations, int fieldId) {
        // Marks bit 0x4, which recomputes the list, the empty view and the title together.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so updates made during this pass
            // schedule a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelUserLocationInt0View0 = 0;
        java.lang.String viewModelSearchStationsGetValueSize0StringStationsStringNoSearchFound = null;
        int viewModelSearchStations0 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelDataLoadingInt4View0 = 0;
        com.aldedex.speedpassplus.ui.stationFinder.StationFinderViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.util.List<com.aldedex.speedpassplus.data.remote.model.FuelStation>> viewModelSearchStations = null;
        int intViewModelSearchStationsGetValueSize = 0;
        int intViewModelSearchStationsGetValueSize1 = 0;
        java.util.List<com.aldedex.speedpassplus.data.remote.model.FuelStation> viewModelSearchStationsGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDataLoading = null;
        java.lang.Boolean viewModelDataLoadingGetValue = null;
        androidx.lifecycle.LiveData<android.location.Location> viewModelUserLocation = null;
        android.location.Location viewModelUserLocationGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDataLoading = false;
        boolean viewModelUserLocationGetValueJavaLangObjectNull = false;
        boolean viewModelSearchStationsGetValueSize0 = false;

        // 0x1f matches any tracked change; each inner block then tests its own mask.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 means userLocation, viewModel or invalidate all.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.userLocation
                        viewModelUserLocation = viewModel.getUserLocation();
                }
                // Registering a null LiveData, as happens when the view model is null, drops the
                // previous observer in slot 0.
                updateLiveDataRegistration(0, viewModelUserLocation);


                // A null LiveData or a null Location leaves the button GONE; any non-null Location
                // makes it VISIBLE.
                if (viewModelUserLocation != null) {
                    // read viewModel.userLocation.getValue()
                    viewModelUserLocationGetValue = viewModelUserLocation.getValue();
                }


                    // read (viewModel.userLocation.getValue()) != (null)
                    viewModelUserLocationGetValueJavaLangObjectNull = (viewModelUserLocationGetValue) != (null);
                // Bits 0x20 and 0x40 record which side of the condition was taken. They go only
                // into the local copy and never reach mDirtyFlags.
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelUserLocationGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read (viewModel.userLocation.getValue()) != (null) ? View.VISIBLE : View.GONE
                    viewModelUserLocationInt0View0 = ((viewModelUserLocationGetValueJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1a means dataLoading, viewModel or invalidate all.
            if ((dirtyFlags & 0x1aL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.dataLoading
                        viewModelDataLoading = viewModel.getDataLoading();
                }
                updateLiveDataRegistration(1, viewModelDataLoading);


                // safeUnbox turns a null value into false, so the container is VISIBLE unless
                // loading is exactly true. In that case it becomes INVISIBLE and still keeps its
                // layout space.
                if (viewModelDataLoading != null) {
                    // read viewModel.dataLoading.getValue()
                    viewModelDataLoadingGetValue = viewModelDataLoading.getValue();
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.dataLoading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelDataLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDataLoadingGetValue);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelDataLoading) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.dataLoading.getValue()) ? View.INVISIBLE : View.VISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelDataLoadingInt4View0 = (androidxDatabindingViewDataBindingSafeUnboxViewModelDataLoading) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE);
            }
            // 0x1c means searchStations, viewModel or invalidate all.
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.searchStations
                        viewModelSearchStations = viewModel.getSearchStations();
                }
                updateLiveDataRegistration(2, viewModelSearchStations);


                if (viewModelSearchStations != null) {
                    // read viewModel.searchStations.getValue()
                    viewModelSearchStationsGetValue = viewModelSearchStations.getValue();
                }

                // A null LiveData or a null list leaves the size at 0, which is handled like an
                // empty list.
                if (viewModelSearchStationsGetValue != null) {
                    // read viewModel.searchStations.getValue().size()
                    intViewModelSearchStationsGetValueSize = viewModelSearchStationsGetValue.size();
                }


                    // read (viewModel.searchStations.getValue().size()) > (0)
                    viewModelSearchStationsGetValueSize0 = (intViewModelSearchStationsGetValueSize) > (0);
                // Bits 0x80 to 0x4000 likewise only mark the chosen branches, and only in the
                // local copy.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelSearchStationsGetValueSize0) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if((intViewModelSearchStationsGetValueSize) == (0)) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read (viewModel.searchStations.getValue().size()) > (0) ? View.VISIBLE : View.GONE
                    viewModelSearchStations0 = ((viewModelSearchStationsGetValueSize0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // Example: a list of 3 stations gives size 3, so the title uses R.string.stations,
                // the list is VISIBLE and the empty view is GONE. Size 0 gives
                // R.string.no_search_found, a GONE list and a VISIBLE empty view. The string is
                // resolved from the title view's resources.
                if(viewModelSearchStationsGetValueSize0) {
                        // read com.aldedex.speedpassplus.R.string.stations
                        viewModelSearchStationsGetValueSize0StringStationsStringNoSearchFound = searchResultTitle.getResources().getString(R.string.stations);
                }
                else {
                        // read com.aldedex.speedpassplus.R.string.no_search_found
                        viewModelSearchStationsGetValueSize0StringStationsStringNoSearchFound = searchResultTitle.getResources().getString(R.string.no_search_found);
                }

                    // read (viewModel.searchStations.getValue().size()) == (0) ? View.VISIBLE : View.GONE
                    intViewModelSearchStationsGetValueSize1 = (((intViewModelSearchStationsGetValueSize) == (0)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Views are written only for the groups whose masks matched, using the values computed
        // above; groups that did not match keep their current state.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.emptyView.setVisibility(intViewModelSearchStationsGetValueSize1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchResultTitle, viewModelSearchStationsGetValueSize0StringStationsStringNoSearchFound);
            this.searchResultsRecyclerView.setVisibility(viewModelSearchStations0);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelDataLoadingInt4View0);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.userLocationButton.setVisibility(viewModelUserLocationInt0View0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userLocation
        flag 1 (0x2L): viewModel.dataLoading
        flag 2 (0x4L): viewModel.searchStations
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}

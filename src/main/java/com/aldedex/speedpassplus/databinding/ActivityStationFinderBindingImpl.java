/*
 * Connects the station finder screen's views to a StationFinderViewModel through Android data
 * binding. Setting the view model, or a change in one of its LiveData values, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then snapshots and clears those bits,
 * re-reads only the values whose bits are set, and applies visibilities, the filter count text and
 * the station details to the views. Two included layouts, the toolbar and the station details
 * panel, are invalidated, given the lifecycle owner and executed together with this binding. A
 * click on the map mode button comes back through _internalCallbackOnClick and is forwarded to the
 * view model.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;

/**
 * Implements the generated callback listener so that the map mode click listener created in the
 * constructor can route clicks back here along with its source id.
 */
public class ActivityStationFinderBindingImpl extends ActivityStationFinderBinding implements com.aldedex.speedpassplus.generated.callback.OnClickListener.Listener {

    /**
     * Describes which layouts are included and where their bindings land in the 12-slot bindings
     * array. The station details layout hangs under slot 0 and is kept in slot 10, and the toolbar
     * hangs under slot 1 and is kept in slot 9.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have ids but no bindings of their own to array slots, here slots 8 and 11,
     * so the constructor can pick them out.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size must match the count passed to mapBindings in the public constructor, since
        // both describe the same 12-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"include_station_details"},
            new int[] {10},
            new int[] {com.aldedex.speedpassplus.R.layout.include_station_details});
        sIncludes.setIncludes(1, 
            new String[] {"include_primary_toolbar"},
            new int[] {9},
            new int[] {R.layout.include_primary_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.menu, 8);
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.searchView, 11);
    }
    @Nullable
    private final android.view.View.OnClickListener mapModeClickListener;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    private final com.aldedex.speedpassplus.databinding.IncludeStationDetailsBinding mboundView10;

    /**
     * Inflated views are first collected into a 12-slot array by mapBindings, then handed to the
     * private constructor, which casts each slot to its view type.
     */
    public ActivityStationFinderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityStationFinderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable fields, matching ids 0 to 4 used by
        // onFieldChange and by the LiveData registrations in executeBindings.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (com.aldedex.speedpassplus.databinding.IncludePrimaryToolbarBinding) bindings[9]
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[8]
            , (androidx.fragment.app.FragmentContainerView) bindings[3]
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            , (com.aldedex.speedpassplus.widget.SearchViewComponent) bindings[11]
            );
        // Resets the tags set in the layout so that the mapped views carry no binding marker once
        // they are held in fields.
        this.constraintLayout3.setTag(null);
        this.filterCounter.setTag(null);
        this.filterModeButton.setTag(null);
        this.mapFragment.setTag(null);
        this.mapModeButton.setTag(null);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        // The station details include, kept in slot 10, is registered as a contained binding of
        // this one.
        this.mboundView10 = (com.aldedex.speedpassplus.databinding.IncludeStationDetailsBinding) bindings[10];
        setContainedBinding(this.mboundView10);
        this.noLocationFragment.setTag(null);
        this.searchFragment.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back as sourceId to _internalCallbackOnClick. The listener is
        // attached to the map mode button only on a pass that has the initial-binding bit set.
        mapModeClickListener = new com.aldedex.speedpassplus.generated.callback.OnClickListener(this, 1);
        // The mDirtyFlags initializer has already run when this body executes, so invalidateAll
        // replaces its all-ones value with just the initial-binding bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x40 is the initial-binding bit, and every mask checked in executeBindings includes it.
        // The next pass therefore recomputes every view value and attaches the click listener.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // Included bindings keep their own flags, so they are invalidated separately before the
        // rebind is requested.
        includeToolbar.invalidateAll();
        mboundView10.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked under the same lock that writers use. The included bindings are
        // then asked in turn, and any one pending makes the whole binding pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the one variable id checked below is accepted and routed to setViewModel. Any other
        // id returns false, so the caller knows this layout has no such variable.
        boolean variableSet = true;
        if (51 == variableId) {
            setViewModel((com.aldedex.speedpassplus.ui.stationFinder.StationFinderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.aldedex.speedpassplus.ui.stationFinder.StationFinderViewModel ViewModel) {
        // Bit 0x20 is part of every mask checked in executeBindings, so a new view model causes
        // all of its LiveData to be re-read and re-registered on the next pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding that the viewModel property changed, then schedules
        // the rebind.
        notifyPropertyChanged(com.aldedex.speedpassplus.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed to both included bindings so their LiveData observers
        // follow the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
        mboundView10.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration (0, 2, 3, 4) or to the
        // toolbar include (1). Each handler turns a change into its dirty bit and returns true so
        // a rebind follows. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSearch((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeIncludeToolbar((com.aldedex.speedpassplus.databinding.IncludePrimaryToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelSelectedFilterIds((androidx.lifecycle.LiveData<java.util.Set<java.lang.String>>) object, fieldId);
            case 3 :
                return onChangeViewModelLocationEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelStationDetails((androidx.lifecycle.MutableLiveData<com.aldedex.speedpassplus.data.remote.model.StationDetails>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSearch(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsSearch, int fieldId) {
        // A fieldId of 0 means the whole value changed. Any other field id is ignored and reports
        // no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeToolbar(com.aldedex.speedpassplus.databinding.IncludePrimaryToolbarBinding IncludeToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedFilterIds(androidx.lifecycle.LiveData<java.util.Set<java.lang.String>> ViewModelSelectedFilterIds, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocationEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLocationEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStationDetails(androidx.lifecycle.MutableLiveData<com.aldedex.speedpassplus.data.remote.model.StationDetails> ViewModelStationDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock. A change that arrives while this pass runs
        // then sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSelectedFilterIdsGetValueSize = null;
        com.aldedex.speedpassplus.ui.stationFinder.StationFinderViewModel viewModel = mViewModel;
        int viewModelIsSearchValueViewVISIBLEViewINVISIBLE = 0;
        int viewModelIsSearchValueViewINVISIBLEViewVISIBLE = 0;
        int viewModelLocationEnabledValueViewVISIBLEViewINVISIBLE = 0;
        int viewModelLocationEnabledValueViewINVISIBLEViewVISIBLE = 0;
        int filterCounterVisibility = 0;
        boolean viewModelLocationEnabledValue = false;
        boolean viewModelIsSearchValue = false;
        boolean viewModelSelectedFilterIdsGetValueIsEmpty = false;
        androidx.lifecycle.LiveData<java.util.Set<java.lang.String>> viewModelSelectedFilterIds = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSearch = null;
        com.aldedex.speedpassplus.data.remote.model.StationDetails viewModelStationDetailsValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLocationEnabled = null;
        androidx.lifecycle.MutableLiveData<com.aldedex.speedpassplus.data.remote.model.StationDetails> viewModelStationDetails = null;
        java.util.Set<java.lang.String> viewModelSelectedFilterIdsGetValue = null;

        // 0x7d covers every bit except the toolbar one, so a change only inside the toolbar skips
        // all view model reads here.
        if ((dirtyFlags & 0x7dL) != 0) {


            // Runs for a change in isSearch, in the selected filter ids, in the view model, or on
            // the initial pass, because isSearch feeds the filter counter's visibility as well as
            // the mode buttons.
            if ((dirtyFlags & 0x65L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isSearch()
                        viewModelIsSearch = viewModel.isSearch();
                    }
                    // Registering under local id 0, even with null, ties later isSearch changes to
                    // onFieldChange case 0.
                    updateLiveDataRegistration(0, viewModelIsSearch);


                    // safeUnbox turns a null Boolean into false, so a missing value is treated as
                    // not searching.
                    if (viewModelIsSearch != null) {
                        // read viewModel.isSearch().getValue()
                        viewModelIsSearchValue = ViewDataBinding.safeUnbox(viewModelIsSearch.getValue());
                    }
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelIsSearchValue) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20000L;
                    }
                }
                // Bit 0x8000 on the local copy marks that isSearch is false. That bit makes the
                // later block read the filter set for its isEmpty check.
                if((dirtyFlags & 0x65L) != 0) {
                    if(viewModelIsSearchValue) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x61L) != 0) {
                    // read viewModel.isSearch().getValue() ? View.VISIBLE : View.INVISIBLE
                    viewModelIsSearchValueViewVISIBLEViewINVISIBLE = ((viewModelIsSearchValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read viewModel.isSearch().getValue() ? View.INVISIBLE : View.VISIBLE
                    viewModelIsSearchValueViewINVISIBLEViewVISIBLE = ((viewModelIsSearchValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                }
            }
            // Computes the counter text: a set of 3 ids gives "3", and no LiveData or no value
            // gives "0".
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSelectedFilterIds()
                        viewModelSelectedFilterIds = viewModel.getSelectedFilterIds();
                    }
                    updateLiveDataRegistration(2, viewModelSelectedFilterIds);


                    if (viewModelSelectedFilterIds != null) {
                        // read viewModel.getSelectedFilterIds().getValue()
                        viewModelSelectedFilterIdsGetValue = viewModelSelectedFilterIds.getValue();
                    }


                    // read viewModel.getSelectedFilterIds().getValue().size(), 0 when there is no value
                    viewModelSelectedFilterIdsGetValueSize = java.lang.Integer.toString(viewModelSelectedFilterIdsGetValue != null ? viewModelSelectedFilterIdsGetValue.size() : 0);
            }
            // locationEnabled decides which of the map fragment and the no-location fragment is
            // visible. A null value unboxes to false, which shows the no-location fragment.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getLocationEnabled()
                        viewModelLocationEnabled = viewModel.getLocationEnabled();
                    }
                    updateLiveDataRegistration(3, viewModelLocationEnabled);


                    if (viewModelLocationEnabled != null) {
                        // read viewModel.getLocationEnabled().getValue()
                        viewModelLocationEnabledValue = ViewDataBinding.safeUnbox(viewModelLocationEnabled.getValue());
                    }
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelLocationEnabledValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelLocationEnabledValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.getLocationEnabled().getValue() ? View.VISIBLE : View.INVISIBLE
                    viewModelLocationEnabledValueViewVISIBLEViewINVISIBLE = ((viewModelLocationEnabledValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read viewModel.getLocationEnabled().getValue() ? View.INVISIBLE : View.VISIBLE
                    viewModelLocationEnabledValueViewINVISIBLEViewVISIBLE = ((viewModelLocationEnabledValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            // The station details value is read as is and may be null. It is handed to the
            // included details binding below.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getStationDetails()
                        viewModelStationDetails = viewModel.getStationDetails();
                    }
                    updateLiveDataRegistration(4, viewModelStationDetails);


                    if (viewModelStationDetails != null) {
                        // read viewModel.getStationDetails().getValue()
                        viewModelStationDetailsValue = viewModelStationDetails.getValue();
                    }
            }
        }

        // This read is needed when only isSearch changed, for example dirty bits 0x1. In that case
        // the 0x64 block above was skipped, so the filter set is fetched here to decide the
        // counter's visibility.
        if((dirtyFlags & 0x8000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getSelectedFilterIds()
                    viewModelSelectedFilterIds = viewModel.getSelectedFilterIds();
                }
                updateLiveDataRegistration(2, viewModelSelectedFilterIds);


                if (viewModelSelectedFilterIds != null) {
                    // read viewModel.getSelectedFilterIds().getValue()
                    viewModelSelectedFilterIdsGetValue = viewModelSelectedFilterIds.getValue();
                }
                if (viewModelSelectedFilterIdsGetValue != null) {
                    // read viewModel.getSelectedFilterIds().getValue().isEmpty()
                    viewModelSelectedFilterIdsGetValueIsEmpty = viewModelSelectedFilterIdsGetValue.isEmpty();
                }
        }

        // Search mode forces isEmpty to true, so the counter is hidden. Outside search mode, a set
        // {"a", "b"} gives isEmpty false and a visible counter showing "2", while an empty set
        // hides it.
        if ((dirtyFlags & 0x65L) != 0) {

                // read viewModel.isSearch().getValue() ? true : viewModel.getSelectedFilterIds().getValue().isEmpty()
                if (viewModelIsSearchValue) {
                        viewModelSelectedFilterIdsGetValueIsEmpty = true;
                }
                if (viewModelSelectedFilterIdsGetValueIsEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                filterCounterVisibility = ((viewModelSelectedFilterIdsGetValueIsEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filterCounter, viewModelSelectedFilterIdsGetValueSize);
        }
        if ((dirtyFlags & 0x65L) != 0) {
            this.filterCounter.setVisibility(filterCounterVisibility);
        }
        // With isSearch true, the map mode button and the search fragment show and the filter mode
        // button is hidden; with false it is the reverse. INVISIBLE keeps the hidden views' space
        // in the layout.
        if ((dirtyFlags & 0x61L) != 0) {
            this.filterModeButton.setVisibility(viewModelIsSearchValueViewINVISIBLEViewVISIBLE);
            this.mapModeButton.setVisibility(viewModelIsSearchValueViewVISIBLEViewINVISIBLE);
            this.searchFragment.setVisibility(viewModelIsSearchValueViewVISIBLEViewINVISIBLE);
        }
        // The listener is set only on the initial pass, since it never changes afterwards.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mapModeButton.setOnClickListener(mapModeClickListener);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.mapFragment.setVisibility(viewModelLocationEnabledValueViewVISIBLEViewINVISIBLE);
            this.noLocationFragment.setVisibility(viewModelLocationEnabledValueViewINVISIBLEViewVISIBLE);
        }
        // The included binding receives the same value, null included, and applies it in its own
        // executeBindingsOn call below.
        if ((dirtyFlags & 0x70L) != 0) {
            this.mboundView10.setStationDetails(viewModelStationDetailsValue);
        }
        // Included bindings run after this binding's values are set, so the details include sees
        // the station details assigned just above.
        executeBindingsOn(includeToolbar);
        executeBindingsOn(mboundView10);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read once into a local, so a click before any view model is set does
        // nothing. sourceId is not checked, because only the map mode listener routes here.
        com.aldedex.speedpassplus.ui.stationFinder.StationFinderViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.navigationToMap();
        }
    }
    /* dirty flag mapping
        flag 0 (0x1L): viewModel.isSearch()
        flag 1 (0x2L): includeToolbar
        flag 2 (0x4L): viewModel.selectedFilterIds
        flag 3 (0x8L): viewModel.locationEnabled
        flag 4 (0x10L): viewModel.stationDetails
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): initial binding
    */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

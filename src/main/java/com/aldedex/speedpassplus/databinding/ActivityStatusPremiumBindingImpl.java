/*
 * Binds the premium status screen: a coordinator root holding a linear container into which a
 * header and two section layouts are included, plus an app bar, toolbar and title. One view model
 * is pushed down into the three included bindings. Its setter and a change on the header binding
 * set bits in mDirtyFlags. executeBindings later reads and clears those bits under the lock and
 * decides whether to re-push the model. Invalidation, pending checks and lifecycle owners are
 * forwarded to all three child bindings, so they refresh with this one.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldedex.speedpassplus.R;

public class ActivityStatusPremiumBindingImpl extends ActivityStatusPremiumBinding  {

    /**
     * Describes the three includes placed inside the view at slot 1, the linear container, filling
     * binding slots 2 to 4 of the 8-slot array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the app bar, toolbar and title ids to slots 5, 6 and 7, so mapBindings can find them by
     * id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The count of 8 matches the array size passed to mapBindings: slots 0 to 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1,
                        new String[] {"include_premium_header", "include_premium_section_1", "include_premium_section_2"},
                        new int[] {2, 3, 4},
                        new int[] {R.layout.include_premium_header,
                                        R.layout.include_premium_section_1,
                                        R.layout.include_premium_section_2});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.premiumAppBar, 5);
        sViewsWithIds.put(R.id.premiumToolbar, 6);
        sViewsWithIds.put(R.id.premiumToolbarTitle, 7);
    }
    /**
     * Slot 0, the root view; its tag is cleared once mapped.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    private final android.widget.LinearLayout linearLayout;
    /**
     * Contained bindings in slots 3 and 4; unlike the header, they are not passed to the
     * superclass.
     */
    @NonNull
    private final IncludePremiumSection1Binding section1Binding;
    @NonNull
    private final IncludePremiumSection2Binding section2Binding;

    public ActivityStatusPremiumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns the 8-slot array that the private
        // constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityStatusPremiumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the header binding is watched as local field 0, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.aldedex.speedpassplus.databinding.IncludePremiumHeaderBinding) bindings[2]
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        this.section1Binding = (com.aldedex.speedpassplus.databinding.IncludePremiumSection1Binding) bindings[3];
        setContainedBinding(this.section1Binding);
        this.section2Binding = (com.aldedex.speedpassplus.databinding.IncludePremiumSection2Binding) bindings[4];
        setContainedBinding(this.section2Binding);
        // invalidateAll must run last, after every child field is assigned, because it calls into
        // all three child bindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value rather than OR-ing, leaving only bit 0x4,
                // which lies inside the 0x6 mask so the next pass pushes the view model.
                mDirtyFlags = 0x4L;
        }
        headerLayout.invalidateAll();
        section1Binding.invalidateAll();
        section2Binding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own dirty bits are checked under the lock first; each child is then asked in turn, and
        // the first pending one ends the search.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        if (section1Binding.hasPendingBindings()) {
            return true;
        }
        if (section2Binding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id leaves the binding unchanged and returns
        // false so the caller can try elsewhere.
        if (2 == variableId) {
            setActivityViewModel((com.aldedex.speedpassplus.ui.premium.PremiumViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivityViewModel(@Nullable com.aldedex.speedpassplus.ui.premium.PremiumViewModel ActivityViewModel) {
        this.mActivityViewModel = ActivityViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model as changed, which makes executeBindings hand it to the
            // children.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.aldedex.speedpassplus.BR.activityViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each included binding gets the same owner so it observes on the same lifecycle as this
        // binding.
        headerLayout.setLifecycleOwner(lifecycleOwner);
        section1Binding.setLifecycleOwner(lifecycleOwner);
        section2Binding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderLayout((com.aldedex.speedpassplus.databinding.IncludePremiumHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderLayout(IncludePremiumHeaderBinding HeaderLayout, int fieldId) {
        // Only field id 0 from the header sets bit 0x1; any other field id is reported as not
        // handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then zeroing under the lock means a setter racing with this pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.aldedex.speedpassplus.ui.premium.PremiumViewModel activityViewModel = mActivityViewModel;
        // Mask 0x6 covers the view-model bit and the invalidate bit. For example, a header change
        // alone gives 0x1 & 0x6 = 0, so the model is not re-pushed. A setActivityViewModel call
        // gives 0x2 & 0x6 = 0x2, so it is.
        if ((dirtyFlags & 0x6L) != 0) {
                headerLayout.setViewModel(activityViewModel);
                section1Binding.setViewModel(activityViewModel);
                section2Binding.setViewModel(activityViewModel);
        }
        // The children are executed on every pass, whether or not the model was re-pushed.
        executeBindingsOn(headerLayout);
        executeBindingsOn(section1Binding);
        executeBindingsOn(section2Binding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerLayout
        flag 1 (0x2L): activityViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Implements the activity_account binding and drives six nested section bindings through one
 * refresh cycle. A single long, mDirtyFlags, records what changed: bits 0x1 to 0x20 for the six
 * nested bindings, 0x40 for a new view model and 0x80 for a full invalidation. Setters and change
 * callbacks set bits and request a rebind. executeBindings takes and clears the flags, pushes the
 * model into four sections when it changed, and then runs pending bindings on every nested
 * binding. invalidateAll, hasPendingBindings and setLifecycleOwner each fan out to the same six
 * nested bindings.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldedex.speedpassplus.R;

public class ActivityAccountBindingImpl extends ActivityAccountBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are twelve slots: 0 is the root, 1 the inner linear layout, 2 to 4 the views with
        // ids, 5 to 10 the included layouts and 11 the scroll view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The toolbar include sits directly under the root, slot 0, and lands in slot 5.
        sIncludes.setIncludes(0, 
            new String[] {"include_primary_toolbar"},
            new int[] {5},
            new int[] {R.layout.include_primary_toolbar});
        // These five includes are children of slot 1 and fill slots 6 to 10 in the order listed,
        // which the constructor's casts depend on.
        sIncludes.setIncludes(1, 
            new String[] {"include_account_info", "include_rewards", "include_memberships", "notifications_config_section", "item_account_footer"},
            new int[] {6, 7, 8, 9, 10},
            new int[] {R.layout.include_account_info,
                R.layout.include_rewards,
                R.layout.include_memberships,
                R.layout.notifications_config_section,
                R.layout.item_account_footer});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.payment_method_section, 2);
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.payment_history_section, 3);
        sViewsWithIds.put(R.id.include, 4);
        sViewsWithIds.put(com.airbnb.lottie.R.id.scrollView, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;

    public ActivityAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are six local fields, one per nested binding; their ids 0 to 5 are the cases
        // handled in onFieldChange.
        super(bindingComponent, root, 6
            , (com.aldedex.speedpassplus.databinding.IncludeAccountInfoBinding) bindings[6]
            , (com.aldedex.speedpassplus.databinding.ItemAccountFooterBinding) bindings[10]
            , (android.view.View) bindings[4]
            , (com.aldedex.speedpassplus.databinding.IncludePrimaryToolbarBinding) bindings[5]
            , (com.aldedex.speedpassplus.databinding.IncludeMembershipsBinding) bindings[8]
            , (com.aldedex.speedpassplus.databinding.NotificationsConfigSectionBinding) bindings[9]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            , (com.aldedex.speedpassplus.databinding.IncludeRewardsBinding) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x80 replaces any earlier bits, which is harmless because 0x80 alone
                // already makes executeBindings push the model (0x80 & 0xc0 is nonzero).
                mDirtyFlags = 0x80L;
        }
        // Nested bindings keep their own dirty flags, so each one is invalidated too before the
        // rebind request.
        includeToolbar.invalidateAll();
        accountSection.invalidateAll();
        rewardsLayout.invalidateAll();
        membershipsLayout.invalidateAll();
        notificationsSection.invalidateAll();
        helpSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any nested binding counts as pending here; the first one found returns
        // true.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        if (accountSection.hasPendingBindings()) {
            return true;
        }
        if (rewardsLayout.hasPendingBindings()) {
            return true;
        }
        if (membershipsLayout.hasPendingBindings()) {
            return true;
        }
        if (notificationsSection.hasPendingBindings()) {
            return true;
        }
        if (helpSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted and cast to AccountViewModel; any other id returns false
        // and changes nothing.
        if (2 == variableId) {
            setActivityViewModel((com.aldedex.speedpassplus.ui.account.AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivityViewModel(@Nullable com.aldedex.speedpassplus.ui.account.AccountViewModel ActivityViewModel) {
        this.mActivityViewModel = ActivityViewModel;
        synchronized(this) {
            // Sets the model bit so the next executeBindings pushes the new model, null included,
            // into the sections. The binding then notifies observers of the bindable property and
            // schedules that pass.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.aldedex.speedpassplus.BR.activityViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each nested binding gets the same owner, so its lifecycle-aware observations follow this
        // binding's owner.
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
        accountSection.setLifecycleOwner(lifecycleOwner);
        rewardsLayout.setLifecycleOwner(lifecycleOwner);
        membershipsLayout.setLifecycleOwner(lifecycleOwner);
        notificationsSection.setLifecycleOwner(lifecycleOwner);
        helpSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map to nested bindings in this order: 0 help, 1 toolbar, 2
        // notifications, 3 account, 4 rewards, 5 memberships. An unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHelpSection((com.aldedex.speedpassplus.databinding.ItemAccountFooterBinding) object, fieldId);
            case 1 :
                return onChangeIncludeToolbar((com.aldedex.speedpassplus.databinding.IncludePrimaryToolbarBinding) object, fieldId);
            case 2 :
                return onChangeNotificationsSection((com.aldedex.speedpassplus.databinding.NotificationsConfigSectionBinding) object, fieldId);
            case 3 :
                return onChangeAccountSection((com.aldedex.speedpassplus.databinding.IncludeAccountInfoBinding) object, fieldId);
            case 4 :
                return onChangeRewardsLayout((com.aldedex.speedpassplus.databinding.IncludeRewardsBinding) object, fieldId);
            case 5 :
                return onChangeMembershipsLayout((com.aldedex.speedpassplus.databinding.IncludeMembershipsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHelpSection(com.aldedex.speedpassplus.databinding.ItemAccountFooterBinding HelpSection, int fieldId) {
        // Only field id 0 counts as a change: it sets bit 0x1 and returns true, while any other
        // field id returns false. The five handlers below follow the same pattern with bits 0x2 to
        // 0x20.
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
    private boolean onChangeNotificationsSection(com.aldedex.speedpassplus.databinding.NotificationsConfigSectionBinding NotificationsSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeAccountSection(com.aldedex.speedpassplus.databinding.IncludeAccountInfoBinding AccountSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeRewardsLayout(com.aldedex.speedpassplus.databinding.IncludeRewardsBinding RewardsLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeMembershipsLayout(com.aldedex.speedpassplus.databinding.IncludeMembershipsBinding MembershipsLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
            return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // fresh bits and is handled by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.aldedex.speedpassplus.ui.account.AccountViewModel activityViewModel = mActivityViewModel;
        // 0xc0 covers the model bit 0x40 and the invalidate bit 0x80. For example, after
        // setActivityViewModel alone the flags are 0x40, and 0x40 & 0xc0 = 0x40, so the model is
        // pushed. After only an account-section change, 0x8 & 0xc0 = 0 and the sections keep their
        // model. The toolbar and rewards bindings never receive it.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.accountSection.setViewModel(activityViewModel);
            this.helpSection.setViewModel(activityViewModel);
            this.membershipsLayout.setViewModel(activityViewModel);
            this.notificationsSection.setViewModel(activityViewModel);
        }
        // Runs after the model is pushed, so each nested binding applies the new model within this
        // same pass.
        executeBindingsOn(includeToolbar);
        executeBindingsOn(accountSection);
        executeBindingsOn(rewardsLayout);
        executeBindingsOn(membershipsLayout);
        executeBindingsOn(notificationsSection);
        executeBindingsOn(helpSection);
    }
    /**
     * All bits start set, so the binding counts as pending from construction and its first
     * executeBindings pushes the model.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

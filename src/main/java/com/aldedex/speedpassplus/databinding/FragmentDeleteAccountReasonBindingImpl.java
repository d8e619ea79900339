/*
 * Wires the reason screen's eight clickable views to click listeners once, then turns each click
 * into a call on whatever listener or view model is current at that moment. The constructor maps
 * the layout's views into a 12-slot array and hands them to the superclass. It then clears their
 * binding tags and builds one OnClickListener per source id, and invalidateAll schedules
 * executeBindings to attach them. Setters only store a variable and raise a dirty bit; nothing
 * needs rewiring because _internalCallbackOnClick reads mClickListener and mViewModel when each
 * click happens. Ids 1 to 6 go to the reason listener, 7 posts a BACK event, and 8 posts NEXT or
 * shows an error.
 */
package com.aldedex.speedpassplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import deleteaccount.DeleteAccountReasonViewModel;
import deleteaccount.ReasonClickListener;
import deleteaccount.ReasonNavigationAction;

import com.aldedex.speedpassplus.R;
import com.google.android.material.button.MaterialButton;

import com.aldedex.speedpassplus.base.Event;

import com.aldedex.speedpassplus.generated.callback.OnClickListener;

/**
 * Binds the reason screen and routes every click through one handler, keyed by the id each
 * OnClickListener was built with.
 */
public class FragmentDeleteAccountReasonBindingImpl extends FragmentDeleteAccountReasonBinding implements OnClickListener.Listener {
    /**
     * Maps ids of views that carry no binding tag to their slots in the bindings array: the title
     * text at 9, the error text at 10 and the radio group at 11. Slots 0 to 8 come from tagged
     * views, and slot 0 is the root layout.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Bit 1 marks a new click listener, bit 2 a new view model and bit 4 a full invalidation; only
     * bit 4 makes executeBindings do any work.
     */
    public long dirtyFlags;
    /**
     * Each listener forwards to _internalCallbackOnClick with the id given in the constructor. A
     * field's number does not match the radio button it ends up on, so trace by id, not by name.
     */
    public final OnClickListener backClickListener;
    public final OnClickListener radioClickListener1;
    public final OnClickListener radioClickListener2;
    public final OnClickListener radioClickListener3;
    public final OnClickListener radioClickListener4;
    public final OnClickListener radioClickListener5;
    public final OnClickListener radioClickListener6;
    public final OnClickListener submitClickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.reasonToCancelAccountTitleTextView, 9);
        viewIdMap.put(R.id.reasonErrorTextView, 10);
        viewIdMap.put(R.id.radioGroup, 11);
    }

    public FragmentDeleteAccountReasonBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Asks for 12 slots, one more than the highest index used, so bindings[11] exists for the
        // radio group.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, viewIdMap));
    }

    private FragmentDeleteAccountReasonBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order decides which view lands in which field: slot 6 becomes reasonRadioButton1,
        // slots 1 to 5 become buttons 2 to 6, and slots 8 and 7 become the submit and cancel
        // buttons.
        super(bindingComponent, view, (MaterialButton) bindings[8], (MaterialButton) bindings[7], (RadioButton) bindings[6], (RadioGroup) bindings[11], (RadioButton) bindings[1], (RadioButton) bindings[2], (RadioButton) bindings[3], (RadioButton) bindings[4], (RadioButton) bindings[5], (TextView) bindings[10], (TextView) bindings[9]);
        // invalidateAll below replaces this with 4 before any binding pass runs.
        this.dirtyFlags = -1;
        // These views' tags held the layout markers that mapBindings used to find them, and they
        // are cleared once the views are captured.
        this.submitButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.cancelButton.setTag(null);
        this.reasonRadioButton1.setTag(null);
        this.reasonRadioButton2.setTag(null);
        this.reasonRadioButton3.setTag(null);
        this.reasonRadioButton4.setTag(null);
        this.reasonRadioButton5.setTag(null);
        this.reasonRadioButton6.setTag(null);
        // Registers this binding on the root under the library's dataBinding tag, which is where a
        // later lookup of the binding from that view finds it.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Ids 7 and 8 route to cancel and submit. Ids 1 to 6 all do the same reason dispatch, so
        // how they are spread across the radio fields does not change behaviour.
        this.backClickListener = new OnClickListener(this, 7);
        this.submitClickListener = new OnClickListener(this, 8);
        this.radioClickListener6 = new OnClickListener(this, 5);
        this.radioClickListener3 = new OnClickListener(this, 6);
        this.radioClickListener1 = new OnClickListener(this, 3);
        this.radioClickListener2 = new OnClickListener(this, 4);
        this.radioClickListener4 = new OnClickListener(this, 1);
        this.radioClickListener5 = new OnClickListener(this, 2);
        // Sets bit 4 and requests a rebind, so the listeners are attached on the next binding
        // pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Snapshot and reset happen under one lock, so a bit raised by a setter after the snapshot
        // survives for the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidation, since clicks read the variables
        // live. Example: after setViewModel, flags is 2, and 2 & 4 is 0, so nothing is reattached.
        if ((flags & 4) != 0) {
            this.submitButton.setOnClickListener(this.submitClickListener);
            this.cancelButton.setOnClickListener(this.backClickListener);
            // Button 1 gets id 6, buttons 2 to 5 get ids 1 to 4, and button 6 gets id 5; each of
            // these ids calls onReasonClicked with the clicked view.
            this.reasonRadioButton1.setOnClickListener(this.radioClickListener3);
            this.reasonRadioButton2.setOnClickListener(this.radioClickListener4);
            this.reasonRadioButton3.setOnClickListener(this.radioClickListener5);
            this.reasonRadioButton4.setOnClickListener(this.radioClickListener1);
            this.reasonRadioButton5.setOnClickListener(this.radioClickListener2);
            this.reasonRadioButton6.setOnClickListener(this.radioClickListener6);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including bits 1 and 2, which executeBindings clears
            // without touching a view.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them, which drops bits 1 and 2; that loses
            // nothing because those bits never trigger work.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (com.aldedex.speedpassplus.BR.clickListener == variableId) {
            setClickListener((ReasonClickListener) variable);
        }
        else if (com.aldedex.speedpassplus.BR.viewModel == variableId) {
            setViewModel((DeleteAccountReasonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so there is never a field change to react to.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean clickListenerJavaLangObjectNull;
        boolean viewModelJavaLangObjectNull;
        boolean viewModelSelectedReasonInt0;
        switch (sourceId) {
            // Cases 1 to 6 are identical: with no listener set the click is dropped, otherwise the
            // clicked radio button is passed on.
            case 1: {
                ReasonClickListener clickListener = this.mClickListener;
                if (clickListener != null) {
                    clickListenerJavaLangObjectNull = true;
                } else {
                    clickListenerJavaLangObjectNull = false;
                }
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onReasonClicked(callbackArg_0);
                    return;
                }
                return;
            }
            case 2: {
                ReasonClickListener clickListener = this.mClickListener;
                if (clickListener != null) {
                    clickListenerJavaLangObjectNull = true;
                } else {
                    clickListenerJavaLangObjectNull = false;
                }
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onReasonClicked(callbackArg_0);
                    return;
                }
                return;
            }
            case 3: {
                ReasonClickListener clickListener = this.mClickListener;
                if (clickListener != null) {
                    clickListenerJavaLangObjectNull = true;
                } else {
                    clickListenerJavaLangObjectNull = false;
                }
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onReasonClicked(callbackArg_0);
                    return;
                }
                return;
            }
            case 4: {
                ReasonClickListener clickListener = this.mClickListener;
                if (clickListener != null) {
                    clickListenerJavaLangObjectNull = true;
                } else {
                    clickListenerJavaLangObjectNull = false;
                }
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onReasonClicked(callbackArg_0);
                    return;
                }
                return;
            }
            case 5: {
                ReasonClickListener clickListener = this.mClickListener;
                if (clickListener != null) {
                    clickListenerJavaLangObjectNull = true;
                } else {
                    clickListenerJavaLangObjectNull = false;
                }
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onReasonClicked(callbackArg_0);
                    return;
                }
                return;
            }
            case 6: {
                ReasonClickListener clickListener = this.mClickListener;
                if (clickListener != null) {
                    clickListenerJavaLangObjectNull = true;
                } else {
                    clickListenerJavaLangObjectNull = false;
                }
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onReasonClicked(callbackArg_0);
                    return;
                }
                return;
            }
            case 7: {
                DeleteAccountReasonViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModelJavaLangObjectNull = true;
                } else {
                    viewModelJavaLangObjectNull = false;
                }
                if (viewModelJavaLangObjectNull) {
                    // Cancel only posts BACK on the view model's navigationEvent and changes
                    // nothing else.
                    viewModel.navigationEvent.setValue(new Event<>(ReasonNavigationAction.BACK));
                    return;
                }
                return;
            }
            case 8: {
                DeleteAccountReasonViewModel viewModel = this.mViewModel;
                // Submit with no view model does nothing, not even show an error.
                if (viewModel == null) {
                    viewModelJavaLangObjectNull = false;
                } else {
                    viewModelJavaLangObjectNull = true;
                }
                if (viewModelJavaLangObjectNull) {
                    // Only a positive selectedReason counts as chosen. Example: 0 or -1 leads to
                    // showError with NO_REASON_SELECTED, while 3 posts NEXT.
                    if (viewModel.selectedReason > 0) {
                        viewModelSelectedReasonInt0 = true;
                    } else {
                        viewModelSelectedReasonInt0 = false;
                    }
                    if (viewModelSelectedReasonInt0) {
                        viewModel.navigationEvent.setValue(new Event<>(ReasonNavigationAction.NEXT));
                        return;
                    } else {
                        viewModel.showError(DeleteAccountReasonViewModel.ReasonError.NO_REASON_SELECTED, 0);
                        return;
                    }
                } else {
                    return;
                }
            }
            // Any other source id is ignored.
            default:
                return;
        }
    }

    @Override
    public final void setClickListener(ReasonClickListener reasonClickListener) {
        // The stored reference is what click handling reads, so the new listener is used even
        // before the rebind runs.
        this.mClickListener = reasonClickListener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Notifies observers of this binding that the variable changed, then schedules a pass that
        // here only clears the bit.
        notifyPropertyChanged(28);
        requestRebind();
    }

    @Override
    public final void setViewModel(DeleteAccountReasonViewModel deleteAccountReasonViewModel) {
        // As with the listener, the new view model is used by the next cancel or submit click
        // without waiting for the rebind.
        this.mViewModel = deleteAccountReasonViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(46);
        requestRebind();
    }
}

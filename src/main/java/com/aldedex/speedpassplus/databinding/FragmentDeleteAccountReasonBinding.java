/*
 * Holds typed references to the views of the delete-account reason layout, plus the two bound
 * variables: a ReasonClickListener and a DeleteAccountReasonViewModel. The static bind and inflate
 * methods return the concrete subclass that the data binding library creates for that layout. The
 * abstract setters let that subclass store each variable and schedule a rebind. The views are
 * fixed at construction, and only the two variables change afterwards.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import deleteaccount.DeleteAccountReasonViewModel;
import deleteaccount.ReasonClickListener;

import com.aldedex.speedpassplus.R;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentDeleteAccountReasonBinding extends ViewDataBinding {
    public static final int INITIAL_VALUE;
    public final MaterialButton cancelButton;
    public final TextView reasonErrorTextView;
    public final RadioButton reasonRadioButton1;
    public final RadioButton reasonRadioButton2;
    public final RadioButton reasonRadioButton3;
    public final RadioButton reasonRadioButton4;
    public final RadioButton reasonRadioButton5;
    public final RadioButton reasonRadioButton6;
    /**
     * The subclass reads this at click time rather than copying it into listeners, so replacing it
     * takes effect on the next click; while it is null, reason clicks are ignored.
     */
    public ReasonClickListener mClickListener;
    /**
     * Also read at click time; while it is null, cancel and submit clicks do nothing.
     */
    public DeleteAccountReasonViewModel mViewModel;
    public final RadioGroup reasonRadioGroup;
    public final TextView reasonTitleTextView;
    public final MaterialButton submitButton;

    static {
        INITIAL_VALUE = 0;
    }

    /**
     * Parameters arrive in a different order from the field declarations because the subclass
     * passes views by position from its bindings array, so keep both in step when adding a view.
     */
    public FragmentDeleteAccountReasonBinding(Object _bindingComponent, View _root, MaterialButton submitButton, MaterialButton cancelButton, RadioButton reasonRadioButton1, RadioGroup reasonRadioGroup, RadioButton reasonRadioButton2, RadioButton reasonRadioButton3, RadioButton reasonRadioButton4, RadioButton reasonRadioButton5, RadioButton reasonRadioButton6, TextView reasonErrorTextView, TextView reasonTitleTextView) {
        // The 0 tells ViewDataBinding that no observable fields are tracked, so no field-change
        // callbacks are registered.
        super(_bindingComponent, _root, 0);
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        this.reasonRadioButton1 = reasonRadioButton1;
        this.reasonRadioGroup = reasonRadioGroup;
        this.reasonRadioButton2 = reasonRadioButton2;
        this.reasonRadioButton3 = reasonRadioButton3;
        this.reasonRadioButton4 = reasonRadioButton4;
        this.reasonRadioButton5 = reasonRadioButton5;
        this.reasonRadioButton6 = reasonRadioButton6;
        this.reasonErrorTextView = reasonErrorTextView;
        this.reasonTitleTextView = reasonTitleTextView;
    }

    public static FragmentDeleteAccountReasonBinding bind(View view) {
        return (FragmentDeleteAccountReasonBinding) ViewDataBinding.bind(null, view, R.layout.fragment_delete_account_reason);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to its own
     * container.
     */
    public static FragmentDeleteAccountReasonBinding inflate(LayoutInflater layoutInflater) {
        return (FragmentDeleteAccountReasonBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_delete_account_reason, null, false, null);
    }

    public abstract void setClickListener(ReasonClickListener reasonClickListener);

    public abstract void setViewModel(DeleteAccountReasonViewModel deleteAccountReasonViewModel);
}

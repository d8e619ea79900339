/*
 * Declares the data-binding base for the delete-account info screen. It holds the nine views that
 * expressions or callers touch, plus the DeleteAccountInfoViewModel they read from. A concrete
 * subclass implements setViewModel and fills the view fields through this constructor. inflate and
 * bind go through ViewDataBinding, which returns the implementation registered for
 * fragment_info_delete_account, so the casts here depend on that registration.
 */
package com.aldedex.speedpassplus.databinding;

import accountinfo.DeleteAccountInfoViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class FragmentInfoDeleteAccountBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final MaterialButton actionCancel;

    public final MaterialButton actionContinue;

    public final TextView pointsGroupContainer;

    public final View lineSeparator1;

    public final View emrBackgroundImage;

    public final MaterialCardView pointsCard;

    public final TextView pointsTitle;

    public final TextView pointsBody;

    public final TextView pointsValue;

    /**
     * Set through setViewModel in the subclass, which also marks the binding dirty. Assigning this
     * field directly schedules no rebind.
     */
    public DeleteAccountInfoViewModel mViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentInfoDeleteAccountBinding(Object _bindingComponent, View _root,
                                            MaterialButton actionCancel,
                                            MaterialButton actionContinue,
                                            TextView pointsGroupContainer,
                                            View lineSeparator1,
                                            View emrBackgroundImage,
                                            MaterialCardView pointsCard,
                                            TextView pointsTitle,
                                            TextView pointsBody,
                                            TextView pointsValue) {
        // 5 is the number of local observable slots. The implementation registers five LiveData
        // fields of the view model in slots 0 through 4.
        super(_bindingComponent, _root, 5);
        this.actionCancel = actionCancel;
        this.actionContinue = actionContinue;
        this.pointsGroupContainer = pointsGroupContainer;
        this.lineSeparator1 = lineSeparator1;
        this.emrBackgroundImage = emrBackgroundImage;
        this.pointsCard = pointsCard;
        this.pointsTitle = pointsTitle;
        this.pointsBody = pointsBody;
        this.pointsValue = pointsValue;
    }

    public abstract void setViewModel(DeleteAccountInfoViewModel viewModel);

    public static FragmentInfoDeleteAccountBinding inflate(LayoutInflater inflater) {
        // Passes null as both parent and binding component, so the root comes back unattached and
        // uses the default component.
        return (FragmentInfoDeleteAccountBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_info_delete_account, null, false, null);
    }

    public static FragmentInfoDeleteAccountBinding bind(View view) {
        // Binds an already inflated view of this layout; the cast assumes that layout maps to this
        // binding type.
        return (FragmentInfoDeleteAccountBinding) ViewDataBinding.bind(null, view,
                R.layout.fragment_info_delete_account);
    }

}

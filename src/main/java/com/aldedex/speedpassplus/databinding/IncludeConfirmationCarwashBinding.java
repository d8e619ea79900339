/*
 * View binding for the include_confirmation_carwash layout. bind requires the car-wash code and
 * value text views to exist, then wraps the root ConstraintLayout without storing either child.
 * inflate creates the layout without a parent and passes it to bind.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;

public final class IncludeConfirmationCarwashBinding implements ViewBinding {
    public final ConstraintLayout root;

    public IncludeConfirmationCarwashBinding(ConstraintLayout root) {
        this.root = root;
    }

    public static IncludeConfirmationCarwashBinding bind(View view) {
        int id;
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // codeId is copied into id only on the else branch, so id always names the view whose
        // lookup failed.
        int codeId = R.id.textConfirmationCarWashCode;
        if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.textConfirmationCarWashCode)) != null) {
            id = R.id.textConfirmationCarWashValue;
            if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.textConfirmationCarWashValue)) != null) {
                return new IncludeConfirmationCarwashBinding(constraintLayout);
            }
        } else {
            id = codeId;
        }
        // Reached when either lookup returns null; for example, a missing value view reports
        // textConfirmationCarWashValue.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static IncludeConfirmationCarwashBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.include_confirmation_carwash, null, false));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}

/*
 * View binding for the include_ach_value_prop_preauth layout. inflate creates the view tree with
 * no parent and hands it to bind. bind checks that the directDebitPump button and the separator
 * child exist, then wraps the root. The root is cast to ConstraintLayout, and only the separator
 * is kept as a field; the button is checked but not stored.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;

public final class IncludeAchValuePropPreauthBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final View separator;

    public IncludeAchValuePropPreauthBinding(ConstraintLayout root, View separator) {
        this.root = root;
        this.separator = separator;
    }

    public static IncludeAchValuePropPreauthBinding bind(View view) {
        int id = R.id.directDebitPump;
        // The button is only tested for presence; if it is missing, bind throws before it looks up
        // separator.
        if (((ImageButton) ViewBindings.findChildViewById(view, R.id.directDebitPump)) != null) {
            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(view, R.id.separator);
            if (separator != null) {
                return new IncludeAchValuePropPreauthBinding((ConstraintLayout) view, separator);
            }
        }
        // id names the first missing view: directDebitPump if the button is absent, separator
        // otherwise.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static IncludeAchValuePropPreauthBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.include_ach_value_prop_preauth, null, false));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}

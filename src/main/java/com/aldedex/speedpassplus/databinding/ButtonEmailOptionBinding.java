/*
 * Wraps a layout whose root is itself a MaterialButton, so the binding's root is that button and
 * there are no children to look up.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.aldedex.speedpassplus.R;
import com.google.android.material.button.MaterialButton;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class ButtonEmailOptionBinding implements ViewBinding {
    public final MaterialButton rootView;
    
    public ButtonEmailOptionBinding(final MaterialButton rootView) {
        this.rootView = rootView;
    }
    
    public static ButtonEmailOptionBinding bind(final View view) {
        // A null view throws NullPointerException with the message rootView; a root of another
        // type throws ClassCastException.
        return new ButtonEmailOptionBinding((MaterialButton) Objects.requireNonNull(view, "rootView"));
    }
    
    public static ButtonEmailOptionBinding inflate(final LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.button_email_option, null, false));
    }
    
    /**
     * the root view
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}

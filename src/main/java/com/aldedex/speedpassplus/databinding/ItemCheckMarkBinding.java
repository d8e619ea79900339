/*
 * Validates a check mark row, which must contain a switch and a title text, and wraps its
 * ConstraintLayout root; inflate creates the view detached and passes it to bind.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.viewbinding.ViewBinding;

public final class ItemCheckMarkBinding implements ViewBinding {
	
	public final ConstraintLayout root;
	
	public ItemCheckMarkBinding(final ConstraintLayout root) {
		this.root = root;
	}
	
	public static ItemCheckMarkBinding bind(final View rootView) {
		int missingId = R.id.checkMark_button;
		if ((SwitchMaterial) ViewBindings.findChildViewById(rootView, R.id.checkMark_button) != null) {
			// The root is cast before the title is looked up, so a root of another type fails with
			// ClassCastException even when the title is also absent.
			final ConstraintLayout layout = (ConstraintLayout) rootView;
			if ((TextView) ViewBindings.findChildViewById(rootView, R.id.checkMark_title) != null) {
				return new ItemCheckMarkBinding(layout);
			}
			// Reached only when the switch exists but the title does not, so the error then names
			// checkMark_title; if the switch is missing, the initial ID stays.
			missingId = R.id.checkMark_title;
		}
		final String resourceName = rootView.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
	
	public static ItemCheckMarkBinding inflate(final LayoutInflater inflater) {
		return bind(inflater.inflate(R.layout.item_check_mark, null, false));
	}
	
	@Override
	public final View getRoot() {
		return root;
	}
}

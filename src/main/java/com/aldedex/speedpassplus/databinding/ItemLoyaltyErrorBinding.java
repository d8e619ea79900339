/*
 * Checks that a loyalty error row holds an error description text and a refresh image button, then
 * wraps its ConstraintLayout root; inflate makes the row detached and passes it to bind.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;

import androidx.viewbinding.ViewBinding;

public final class ItemLoyaltyErrorBinding implements ViewBinding {
	
	public final ConstraintLayout root;
	
	public ItemLoyaltyErrorBinding(final ConstraintLayout root) {
		this.root = root;
	}
	
	public static ItemLoyaltyErrorBinding bind(final View rootView) {
		// The description is checked before the refresh button, and the message names whichever is
		// the first not found.
		int missingId = R.id.errorDescription;
		if ((TextView) ViewBindings.findChildViewById(rootView, R.id.errorDescription) != null) {
			missingId = R.id.refreshButton;
			if ((ImageButton) ViewBindings.findChildViewById(rootView, R.id.refreshButton) != null) {
				// The cast follows both checks, so missing views are reported before a wrong root
				// type.
				return new ItemLoyaltyErrorBinding((ConstraintLayout) rootView);
			}
		}
		final String resourceName = rootView.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
	
	public static ItemLoyaltyErrorBinding inflate(final LayoutInflater inflater) {
		return bind(inflater.inflate(R.layout.item_loyalty_error, null, false));
	}
	
	@Override
	public final View getRoot() {
		return root;
	}
}

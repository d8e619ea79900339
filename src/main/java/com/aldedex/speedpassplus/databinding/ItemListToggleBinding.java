/*
 * Binds a toggle row: bind finds the switch, description and title, keeps them as public fields
 * together with the ConstraintLayout root, and reports the first missing one by resource name. The
 * root is stored in two fields, root and layout, which hold the same view object, so a change made
 * through one is seen through the other. inflate creates the row with no parent and delegates to
 * bind.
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

public final class ItemListToggleBinding implements ViewBinding {
	
	public final ConstraintLayout root;
	
	public final SwitchMaterial toggleButton;
	
	/**
	 * Holds the same instance as root, taken from the single cast in bind.
	 */
	public final ConstraintLayout layout;
	
	public final TextView description;
	
	public final TextView title;
	
	public ItemListToggleBinding(final ConstraintLayout root, final SwitchMaterial toggleButton,
			final ConstraintLayout layout, final TextView description, final TextView title) {
		this.root = root;
		this.toggleButton = toggleButton;
		this.layout = layout;
		this.description = description;
		this.title = title;
	}
	
	public static ItemListToggleBinding bind(final View rootView) {
		int missingId = R.id.toggle_button;
		final SwitchMaterial toggleButton = (SwitchMaterial) ViewBindings.findChildViewById(rootView, R.id.toggle_button);
		if (toggleButton != null) {
			// The cast happens after the switch is found but before the texts are checked, so a
			// root that is not a ConstraintLayout fails with ClassCastException even when the
			// description is missing.
			final ConstraintLayout layout = (ConstraintLayout) rootView;
			missingId = R.id.toggle_description;
			final TextView description = (TextView) ViewBindings.findChildViewById(rootView, R.id.toggle_description);
			if (description != null) {
				missingId = R.id.toggle_title;
				final TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.toggle_title);
				if (title != null) {
					// the root layout is passed both as root and as layout
					return new ItemListToggleBinding(layout, toggleButton, layout, description, title);
				}
			}
		}
		final String resourceName = rootView.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
	
	public static ItemListToggleBinding inflate(final LayoutInflater inflater) {
		return bind(inflater.inflate(R.layout.item_list_toggle, null, false));
	}
	
	@Override
	public final View getRoot() {
		return root;
	}
}

/*
 * Verifies that a car wash row has its name text and state image, then wraps the ConstraintLayout
 * root; inflate builds the row detached from any parent and sends it through bind, so both entry
 * points share the same checks.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;

import androidx.viewbinding.ViewBinding;

public final class ItemCarWashBinding implements ViewBinding {
	
	public final ConstraintLayout root;
	
	public ItemCarWashBinding(final ConstraintLayout root) {
		this.root = root;
	}
	
	public static ItemCarWashBinding bind(final View rootView) {
		// The lookups run in the order name, then state, and the exception carries the resource
		// name of the first absent view only, never a list of all absent views.
		int missingId = R.id.carWashName;
		if ((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.carWashName) != null) {
			missingId = R.id.carWashState;
			if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.carWashState) != null) {
				final ConstraintLayout layout = (ConstraintLayout) rootView;
				return new ItemCarWashBinding(layout);
			}
		}
		final String resourceName = rootView.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
	
	public static ItemCarWashBinding inflate(final LayoutInflater inflater) {
		return bind(inflater.inflate(R.layout.item_car_wash, null, false));
	}
	
	@Override
	public final View getRoot() {
		return root;
	}
}

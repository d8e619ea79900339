/*
 * Ensures a loyalty loading row contains the Lottie animation view, then wraps its
 * ConstraintLayout root; inflate builds the row without a parent and calls bind.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.aldedex.speedpassplus.R;

import androidx.viewbinding.ViewBinding;

public final class ItemLoyaltyLoadingBinding implements ViewBinding {
	
	public final ConstraintLayout root;
	
	public ItemLoyaltyLoadingBinding(final ConstraintLayout root) {
		this.root = root;
	}
	
	public static ItemLoyaltyLoadingBinding bind(final View rootView) {
		// With only one required child there is no missingId variable, and the loader's ID goes
		// straight into the message.
		if ((LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.loyaltyLoader) == null) {
			final String resourceName = rootView.getResources().getResourceName(R.id.loyaltyLoader);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}
		// The cast runs only after the loader has been found, so a missing loader is reported
		// before a wrong root type.
		return new ItemLoyaltyLoadingBinding((ConstraintLayout) rootView);
	}
	
	public static ItemLoyaltyLoadingBinding inflate(final LayoutInflater inflater) {
		return bind(inflater.inflate(R.layout.item_loyalty_loading, null, false));
	}
	
	@Override
	public final View getRoot() {
		return root;
	}
}

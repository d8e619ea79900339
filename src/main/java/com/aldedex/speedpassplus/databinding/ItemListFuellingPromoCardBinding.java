/*
 * Validates a fuelling promo card layout that must hold a description, an image, a small
 * description and a title, and wraps its MaterialCardView root. The children are only checked for
 * presence, and none is kept as a field. inflate creates the card unattached and passes it to
 * bind.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class ItemListFuellingPromoCardBinding implements ViewBinding {
	
	public final MaterialCardView root;
	
	public ItemListFuellingPromoCardBinding(final MaterialCardView root) {
		this.root = root;
	}
	
	public static ItemListFuellingPromoCardBinding bind(final View rootView) {
		// The cast comes before any lookup, so a root that is not a MaterialCardView throws
		// ClassCastException before the missing-view check can run.
		final MaterialCardView root = (MaterialCardView) rootView;
		// The checks run in the order description, image, small description, title, and the
		// exception names the first of these that is not found.
		int missingId = R.id.promoCardDescription;
		if ((TextView) ViewBindings.findChildViewById(rootView, R.id.promoCardDescription) != null) {
			missingId = R.id.promoCardImage;
			if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.promoCardImage) != null) {
				missingId = R.id.promoCardSmallDescription;
				if ((TextView) ViewBindings.findChildViewById(rootView, R.id.promoCardSmallDescription) != null) {
					missingId = R.id.promoCardTitle;
					if ((TextView) ViewBindings.findChildViewById(rootView, R.id.promoCardTitle) != null) {
						return new ItemListFuellingPromoCardBinding(root);
					}
				}
			}
		}
		final String resourceName = rootView.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
	
	public static ItemListFuellingPromoCardBinding inflate(final LayoutInflater inflater) {
		return bind(inflater.inflate(R.layout.item_list_fuelling_promo_card, null, false));
	}
	
	@Override
	public final View getRoot() {
		return root;
	}
}

/*
 * Checks that a small promo card layout contains description, image, small description and title
 * views, and wraps its MaterialCardView root; only the root is kept. inflate builds the card
 * without a parent and delegates to bind.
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

public final class ItemListPromoCardSmallBinding implements ViewBinding {
	
	public final MaterialCardView root;
	
	public ItemListPromoCardSmallBinding(final MaterialCardView root) {
		this.root = root;
	}
	
	public static ItemListPromoCardSmallBinding bind(final View rootView) {
		// Casting first means a root that is not a card raises ClassCastException before any child
		// is looked up.
		final MaterialCardView root = (MaterialCardView) rootView;
		// missingId tracks the view about to be checked; with the description and image present
		// but no small description, for example, the message names promoCardSmallDescription.
		int missingId = R.id.promoCardDescription;
		if ((TextView) ViewBindings.findChildViewById(rootView, R.id.promoCardDescription) != null) {
			missingId = R.id.promoCardImage;
			if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.promoCardImage) != null) {
				missingId = R.id.promoCardSmallDescription;
				if ((TextView) ViewBindings.findChildViewById(rootView, R.id.promoCardSmallDescription) != null) {
					missingId = R.id.promoCardTitle;
					if ((TextView) ViewBindings.findChildViewById(rootView, R.id.promoCardTitle) != null) {
						return new ItemListPromoCardSmallBinding(root);
					}
				}
			}
		}
		final String resourceName = rootView.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
	
	public static ItemListPromoCardSmallBinding inflate(final LayoutInflater inflater) {
		return bind(inflater.inflate(R.layout.item_list_promo_card_small, null, false));
	}
	
	@Override
	public final View getRoot() {
		return root;
	}
}

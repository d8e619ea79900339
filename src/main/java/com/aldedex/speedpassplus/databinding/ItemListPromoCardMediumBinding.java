/*
 * Binds a medium promo card: bind looks up the description, extra text, image and title views and
 * keeps each one it finds in a public field, next to the MaterialCardView root. Callers get the
 * binding from inflate or bind and then set content through those fields. getRoot hands the card
 * to whatever container shows it.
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

public final class ItemListPromoCardMediumBinding implements ViewBinding {
	
	public final MaterialCardView root;
	
	public final TextView description;
	
	public final TextView extraText;
	
	public final ImageView image;
	
	public final TextView title;
	
	/**
	 * All four child references come from bind's lookups, and bind passes them here only when
	 * every one is non-null.
	 */
	public ItemListPromoCardMediumBinding(final MaterialCardView root,
			final TextView description, final TextView extraText, final ImageView image,
			final TextView title) {
		this.root = root;
		this.description = description;
		this.extraText = extraText;
		this.image = image;
		this.title = title;
	}
	
	public static ItemListPromoCardMediumBinding bind(final View rootView) {
		// Each lookup is stored before it is tested, so the same reference that passed the null
		// check is the one given to the constructor.
		int missingId = R.id.promoCardDescription;
		final TextView description = (TextView) ViewBindings.findChildViewById(rootView, R.id.promoCardDescription);
		if (description != null) {
			missingId = R.id.promoCardExtraText;
			final TextView extraText = (TextView) ViewBindings.findChildViewById(rootView, R.id.promoCardExtraText);
			if (extraText != null) {
				missingId = R.id.promoCardImage;
				final ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, R.id.promoCardImage);
				if (image != null) {
					missingId = R.id.promoCardTitle;
					final TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.promoCardTitle);
					if (title != null) {
						// The root is cast only after all four children have been found, so
						// missing views are reported before a wrong root type.
						return new ItemListPromoCardMediumBinding((MaterialCardView) rootView, description, extraText, image, title);
					}
				}
			}
		}
		final String resourceName = rootView.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
	
	public static ItemListPromoCardMediumBinding inflate(final LayoutInflater inflater) {
		return bind(inflater.inflate(R.layout.item_list_promo_card_medium, null, false));
	}
	
	@Override
	public final View getRoot() {
		return root;
	}
}

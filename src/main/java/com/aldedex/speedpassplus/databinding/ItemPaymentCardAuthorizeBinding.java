/*
 * Validates a payment card authorize row that needs the same six children, in the same order, as
 * the account row, but here the chevron is cast to ImageView; only the ConstraintLayout root is
 * kept. The first absent child is named in a NullPointerException, and inflate builds the row
 * detached before calling bind.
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

public final class ItemPaymentCardAuthorizeBinding implements ViewBinding {
	
	public final ConstraintLayout root;
	
	public ItemPaymentCardAuthorizeBinding(final ConstraintLayout root) {
		this.root = root;
	}
	
	public static ItemPaymentCardAuthorizeBinding bind(final View rootView) {
		// The else branch of the failing check sets missingId, so the message names exactly the
		// first child found absent; with cardNumber missing, cardStateIcon and the later views are
		// never looked up.
		int missingId = R.id.cardConsentError;
		if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.cardConsentError) != null) {
			// The cast comes right after cardConsentError is found and before the remaining
			// checks, so a root of another type throws ClassCastException here.
			final ConstraintLayout layout = (ConstraintLayout) rootView;
			if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.cardDefaultIcon) != null) {
				if ((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.cardNumber) != null) {
					if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.cardStateIcon) != null) {
						if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.imageIcon) != null) {
							// The cast accepts any ImageView, and that includes a
							// LottieAnimationView, since it extends ImageView.
							if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.paymentMethodChevron) != null) {
								return new ItemPaymentCardAuthorizeBinding(layout);
							}
							missingId = R.id.paymentMethodChevron;
						} else {
							missingId = R.id.imageIcon;
						}
					} else {
						missingId = R.id.cardStateIcon;
					}
				} else {
					missingId = R.id.cardNumber;
				}
			} else {
				missingId = R.id.cardDefaultIcon;
			}
		}
		final String resourceName = rootView.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
	
	public static ItemPaymentCardAuthorizeBinding inflate(final LayoutInflater inflater) {
		return bind(inflater.inflate(R.layout.item_payment_card_authorize, null, false));
	}
	
	@Override
	public final View getRoot() {
		return root;
	}
}

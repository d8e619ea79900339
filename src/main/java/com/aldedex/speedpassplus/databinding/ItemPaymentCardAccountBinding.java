/*
 * Validates a payment card account row that needs six children, checked in order: consent error
 * icon, default icon, card number text, state icon, image icon and a Lottie chevron. When all six
 * exist, only the ConstraintLayout root is kept; otherwise the first absent child is named in a
 * NullPointerException. inflate builds the row detached and passes it to bind.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.aldedex.speedpassplus.R;

import androidx.viewbinding.ViewBinding;

public final class ItemPaymentCardAccountBinding implements ViewBinding {
	
	public final ConstraintLayout root;
	
	public ItemPaymentCardAccountBinding(final ConstraintLayout root) {
		this.root = root;
	}
	
	public static ItemPaymentCardAccountBinding bind(final View rootView) {
		// missingId starts at the first view and is changed only in the else branch of the check
		// that fails; a missing cardStateIcon, for example, sets it in the matching else branch,
		// and the later lookups are skipped.
		int missingId = R.id.cardConsentError;
		if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.cardConsentError) != null) {
			// The root is cast after the first check passes, so a wrong root type shows up as
			// ClassCastException only when cardConsentError exists.
			final ConstraintLayout layout = (ConstraintLayout) rootView;
			if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.cardDefaultIcon) != null) {
				if ((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.cardNumber) != null) {
					if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.cardStateIcon) != null) {
						if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.imageIcon) != null) {
							// The chevron must be a LottieAnimationView here, or the cast throws
							// ClassCastException.
							if ((LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.paymentMethodChevron) != null) {
								return new ItemPaymentCardAccountBinding(layout);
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
	
	public static ItemPaymentCardAccountBinding inflate(final LayoutInflater inflater) {
		return bind(inflater.inflate(R.layout.item_payment_card_account, null, false));
	}
	
	@Override
	public final View getRoot() {
		return root;
	}
}

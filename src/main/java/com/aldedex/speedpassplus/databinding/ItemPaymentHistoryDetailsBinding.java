/*
 * Validates a payment history detail row against ten required children, checked in order: the blue
 * row and car wash images, the month and points texts, the separator, the site name, the top
 * separator, the amount and date texts, and the details ConstraintLayout. Only the LinearLayout
 * root and the two separator views are kept as fields; the rest are checked for presence only. The
 * first absent child is named in a NullPointerException, and inflate builds the row detached
 * before calling bind.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;

import androidx.viewbinding.ViewBinding;

public final class ItemPaymentHistoryDetailsBinding implements ViewBinding {
	
	public final LinearLayout root;
	
	/**
	 * A plain View, looked up by R.id.separator with no widget cast; topSeparator is handled the
	 * same way.
	 */
	public final View separator;
	
	public final View topSeparator;
	
	public ItemPaymentHistoryDetailsBinding(final LinearLayout root, final View separator,
			final View topSeparator) {
		this.root = root;
		this.separator = separator;
		this.topSeparator = topSeparator;
	}
	
	public static ItemPaymentHistoryDetailsBinding bind(final View rootView) {
		// The first two checks set missingId before testing, while the later ones set it in each
		// else branch; both styles leave it naming the first missing view, so blueRow present with
		// no carWashLabel gives carWashLabel.
		int missingId = R.id.blueRow;
		if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.blueRow) != null) {
			missingId = R.id.carWashLabel;
			if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.carWashLabel) != null) {
				// The root is cast only after both images are found, so a root that is not a
				// LinearLayout raises ClassCastException at this point.
				final LinearLayout layout = (LinearLayout) rootView;
				if ((TextView) ViewBindings.findChildViewById(rootView, R.id.monthText) != null) {
					if ((TextView) ViewBindings.findChildViewById(rootView, R.id.pointsEarned) != null) {
						// Kept in a local because it goes to the constructor, unlike the views
						// that are checked only for presence.
						final View separator = ViewBindings.findChildViewById(rootView, R.id.separator);
						if (separator != null) {
							if ((TextView) ViewBindings.findChildViewById(rootView, R.id.siteName) != null) {
								final View topSeparator = ViewBindings.findChildViewById(rootView, R.id.topSeparator);
								if (topSeparator != null) {
									if ((TextView) ViewBindings.findChildViewById(rootView, R.id.transactionAmount) != null) {
										if ((TextView) ViewBindings.findChildViewById(rootView, R.id.transactionDate) != null) {
											if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.transactionDetails) != null) {
												return new ItemPaymentHistoryDetailsBinding(layout, separator, topSeparator);
											}
											missingId = R.id.transactionDetails;
										} else {
											missingId = R.id.transactionDate;
										}
									} else {
										missingId = R.id.transactionAmount;
									}
								} else {
									missingId = R.id.topSeparator;
								}
							} else {
								missingId = R.id.siteName;
							}
						} else {
							missingId = R.id.separator;
						}
					} else {
						missingId = R.id.pointsEarned;
					}
				} else {
					missingId = R.id.monthText;
				}
			}
		}
		final String resourceName = rootView.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
	
	public static ItemPaymentHistoryDetailsBinding inflate(final LayoutInflater inflater) {
		return bind(inflater.inflate(R.layout.item_payment_history_details, null, false));
	}
	
	@Override
	public final View getRoot() {
		return root;
	}
}

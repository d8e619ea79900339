/*
 * Checks that an FAQ entry layout holds a question text, a response text and an arrow image, then
 * wraps its LinearLayout root; inflate makes the layout with no parent and reuses bind for the
 * checks.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;

import androidx.viewbinding.ViewBinding;

public final class ItemHelpDetailsBinding implements ViewBinding {
	
	public final LinearLayout root;
	
	public ItemHelpDetailsBinding(final LinearLayout root) {
		this.root = root;
	}
	
	public static ItemHelpDetailsBinding bind(final View rootView) {
		// The three lookups run in a fixed order, each after setting missingId, so a layout
		// lacking both the response and the arrow reports faqResponse only.
		int missingId = R.id.faqQuestion;
		if ((TextView) ViewBindings.findChildViewById(rootView, R.id.faqQuestion) != null) {
			missingId = R.id.faqResponse;
			if ((TextView) ViewBindings.findChildViewById(rootView, R.id.faqResponse) != null) {
				missingId = R.id.icone_faq_arrow;
				if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.icone_faq_arrow) != null) {
					final LinearLayout layout = (LinearLayout) rootView;
					return new ItemHelpDetailsBinding(layout);
				}
			}
		}
		// getResourceName turns the numeric ID into its package:type/name form, which makes the
		// exception message readable.
		final String resourceName = rootView.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
	
	public static ItemHelpDetailsBinding inflate(final LayoutInflater inflater) {
		return bind(inflater.inflate(R.layout.item_help_details, null, false));
	}
	
	@Override
	public final View getRoot() {
		return root;
	}
}

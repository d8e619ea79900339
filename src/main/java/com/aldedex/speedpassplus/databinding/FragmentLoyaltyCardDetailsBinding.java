/*
 * Declares the data-binding base for the loyalty card details screen. It has eighteen view fields
 * covering the card header, barcode, dividers, a details group and footer texts. It also holds the
 * LoyaltyCardDetailsViewModel that a subclass binds to them. A concrete subclass supplies the
 * views through the constructor and implements setViewModel. The static inflate and bind methods
 * delegate to ViewDataBinding, which picks the implementation registered for
 * fragment_loyalty_card_details and returns it cast to this type.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;

import com.aldedex.speedpassplus.ui.emr.emr_card_details.LoyaltyCardDetailsViewModel;

public abstract class FragmentLoyaltyCardDetailsBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final ImageView barcodeImage;

    public final TextView cardTitle;

    public final ConstraintLayout cardContainer;

    public final ImageView cardImage;

    public final TextView cardSubtitle;

    public final TextView cardDescription;

    public final ImageView cardLogo;

    public final ImageView brandImage;

    public final View topDivider;

    public final View bottomDivider;

    public final LinearLayout detailsContainer;

    /**
     * A ConstraintLayout Group, so changing its visibility also changes the visibility of every
     * view it references.
     */
    public final Group detailsGroup;

    public final TextView labelText;

    public final TextView valueText;

    public final TextView secondaryValueText;

    public final TextView footerText;

    public final TextView noteText;

    public final ConstraintLayout contentLayout;

    /**
     * Written by the subclass's setViewModel; assigning the field alone does not trigger a rebind.
     */
    public LoyaltyCardDetailsViewModel mViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentLoyaltyCardDetailsBinding(Object _bindingComponent, View _root, ImageView barcodeImage, TextView cardTitle, ConstraintLayout cardContainer, ImageView cardImage, TextView cardSubtitle, TextView cardDescription, ImageView cardLogo, ImageView brandImage, View topDivider, View bottomDivider, LinearLayout detailsContainer, Group detailsGroup, TextView labelText, TextView valueText, TextView secondaryValueText, TextView footerText, TextView noteText, ConstraintLayout contentLayout) {
        // 9 is the count of observable slots reserved for the subclass to register view-model
        // fields in.
        super(_bindingComponent, _root, 9);
        this.barcodeImage = barcodeImage;
        this.cardTitle = cardTitle;
        this.cardContainer = cardContainer;
        this.cardImage = cardImage;
        this.cardSubtitle = cardSubtitle;
        this.cardDescription = cardDescription;
        this.cardLogo = cardLogo;
        this.brandImage = brandImage;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.detailsContainer = detailsContainer;
        this.detailsGroup = detailsGroup;
        this.labelText = labelText;
        this.valueText = valueText;
        this.secondaryValueText = secondaryValueText;
        this.footerText = footerText;
        this.noteText = noteText;
        this.contentLayout = contentLayout;
    }
    public abstract void setViewModel(LoyaltyCardDetailsViewModel viewModel);

    public static FragmentLoyaltyCardDetailsBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, not attached and with no binding component, so the caller adds
        // the root to its container.
        return (FragmentLoyaltyCardDetailsBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_loyalty_card_details, null, false, null);
    }

    public static FragmentLoyaltyCardDetailsBinding bind(View view) {
        // Binds an already inflated view of this layout; the cast assumes the layout id maps to
        // this binding type.
        return (FragmentLoyaltyCardDetailsBinding) ViewDataBinding.bind(null, view,
                R.layout.fragment_loyalty_card_details);
    }

}

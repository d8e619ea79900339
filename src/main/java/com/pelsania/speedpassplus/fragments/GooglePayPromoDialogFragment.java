/*
 * Shows a dialog telling the user the bonus they earned from a Google Pay promotion, with one
 * confirm button that closes it. getInstance stores the bonus in the fragment arguments, so it
 * survives recreation. onCreateView formats that bonus into the title.
 */
package com.pelsania.speedpassplus.fragments;

import android.app.Dialog;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;

/**
 * Displays the Google Pay promotion approval alert.
 */
public class GooglePayPromoDialogFragment extends BaseCustomDialogFragment {

    /**
     * Key for the integer bonus in the fragment arguments.
     */
    private static final String ARG_BONUS = "arg.bonus";

    /**
     * onCreateView reads ARG_BONUS from the arguments, so instances should come from this factory
     * rather than the bare constructor.
     */
    public static GooglePayPromoDialogFragment getInstance(int bonus) {
        GooglePayPromoDialogFragment googlePayPromoDialogFragment = new GooglePayPromoDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_BONUS, bonus);
        googlePayPromoDialogFragment.setArguments(args);
        return googlePayPromoDialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_google_pay_promo_dialog, container, true);
        TextView titleTextView = view.findViewById(R.id.text_promo_title);
        // The bonus fills the placeholder in google_pay_promotion_earned; for example,
        // getInstance(5) puts 5 into that format string.
        titleTextView.setText(getString(R.string.google_pay_promotion_earned, getArguments().getInt(ARG_BONUS)));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        final Dialog dialog = getDialog();
        // The button is found through the dialog in onStart, after the dialog and its content
        // exist.
        Button button = dialog.findViewById(R.id.button_confirm);
        button.setOnClickListener(view -> dismiss());
    }
}

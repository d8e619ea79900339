/*
 * Shows an announcement dialog whose continue button checks the payment card limit through
 * Utilities.processAddPaymentCardLimit. Only when that returns true does it open
 * AddPaymentActivity, tagged with MANAGE_ADD_PAYMENT as its origin. Whenever the dialog stops, it
 * finishes the host activity.
 */
package com.pelsania.speedpassplus.fragments;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.activities.AddPaymentActivity;
import com.pelsania.speedpassplus.utilities.Utilities;

public class PelsaNiaSmartCardAnnouncement extends BaseCustomDialogFragment {
    public static final String EXXON_MOBIL_SMART_CARD_TAG = "EXXON_MOBIL_SMART_CARD_TAG";

    public static PelsaNiaSmartCardAnnouncement newInstance() {
        return new PelsaNiaSmartCardAnnouncement();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.exxon_mobil_smart_card_announcement, container, true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((Button) view.findViewById(R.id.continue_button)).setOnClickListener(v -> {
            if(Utilities.processAddPaymentCardLimit(getActivity())){
                AddPaymentActivity addPaymentActivity = new AddPaymentActivity(null);
                Intent intentAddPayment = new Intent(getActivity(), addPaymentActivity.getClass());
                // The origin is passed as the enum constant's name, so AddPaymentActivity can tell
                // the request came from managing payments.
                intentAddPayment.putExtra(AddPaymentActivity.addPaymentFrom,
                        AddPaymentActivity.WhereAddPayementFrom.MANAGE_ADD_PAYMENT.toString());
                startActivity(intentAddPayment);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Once another screen, such as the opened AddPaymentActivity, fully covers this one, the
        // host activity is finished as well.
        getActivity().finish();
    }
}

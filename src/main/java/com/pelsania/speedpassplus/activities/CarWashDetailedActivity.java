package com.pelsania.speedpassplus.activities;

import android.os.Bundle;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.lib.history.CarWashData;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.utilities.Utilities;

/**
 * A car-wash code to key in at the wash: the wash bought, the code, when it expires, and where it was bought. Shows
 * the code chosen in the history, else the most recent one.
 */
public class CarWashDetailedActivity extends InfoScreenActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CarWashData wash = TransactionSession.getSelectedCarWashData() != null
                ? TransactionSession.getSelectedCarWashData() : TransactionSession.getRecentCarWashData();
        if (wash == null) {
            mTitle.setText(R.string.carwash_no_carwash);
            return;
        }
        mTitle.setText(wash.getName() != null ? wash.getName() : getString(R.string.history_carwash_title));
        addText(getString(R.string.carwash_code_prefix) + " " + wash.getWashCode(), 28, FontUtil.FontType.SEMI_BOLD);
        if (wash.getWashCodeDescription() != null) {
            addLine(wash.getWashCodeDescription());
        }
        if (wash.getIsExpired()) {
            addLine(getString(R.string.home_expired));
        } else if (wash.getWashCodeExipration() != null) {
            long hoursLeft = wash.getTimeLeftInExpiry() == null ? -1 : wash.getTimeLeftInExpiry();
            addLine(getString(R.string.carwash_expires) + " "
                    + Utilities.expirationDateFormat(wash.getWashCodeExipration(), hoursLeft, this));
        }
        if (wash.getAddress() != null && wash.getAddress().getAddress() != null) {
            addLine(wash.getAddress().getAddress() + ", " + wash.getAddress().getCity() + " " + wash.getAddress().getState());
        }
        if (wash.getFormattedDate() != null) {
            addLine(wash.getFormattedDate() + (wash.getFormattedTime() != null ? " " + wash.getFormattedTime() : ""));
        }
    }
}

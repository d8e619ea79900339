package com.pelsania.speedpassplus.activities;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.lib.models.CarWashDetails;
import com.pelsania.speedpassplus.lib.models.StationInfo;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.utilities.Utilities;

import java.util.ArrayList;
import java.util.List;

/**
 * Choosing a car wash to buy with the fill-up (name and price of each the station sells), or none. The choice goes
 * to the session for the authorisation.
 */
public class CarwashActivity extends ChoiceListActivity {

    private final List<CarWashDetails> mWashes = new ArrayList<>();

    @Override
    protected String getScreenTitle() {
        return getString(R.string.history_carwash_title);
    }

    @Override
    protected List<String> getRows() {
        List<String> rows = new ArrayList<>();
        rows.add(getString(R.string.no_car_wash));
        StationInfo station = TransactionSession.getStationInfo();
        if (station != null && station.getCarWashDetailsList() != null) {
            mWashes.addAll(station.getCarWashDetailsList());
        }
        for (CarWashDetails wash : mWashes) {
            rows.add(wash.getItemName() + " " + Utilities.getFormattedPriceString(wash.getItemPrice()));
        }
        return rows;
    }

    @Override
    protected void onRowChosen(int position) {
        if (position == 0) {
            TransactionSession.selectedCarWashDetails = null;
            TransactionSession.carwashName = null;
            TransactionSession.carwashPrice = null;
        } else {
            CarWashDetails wash = mWashes.get(position - 1);
            TransactionSession.selectedCarWashDetails = wash;
            TransactionSession.carwashName = wash.getItemName();
            TransactionSession.carwashPrice = wash.getItemPrice();
        }
    }
}

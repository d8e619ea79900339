/*
 * Lists the pumps of the station held in TransactionSession as rows of a ChoiceListActivity and
 * stores the number of the chosen pump in TransactionSession.selectedPumpNumber. getRows fills
 * mPumps in the same order as the rows, so onRowChosen can turn a row position straight into its
 * Pump. getRows must run before a row can be chosen.
 */
package com.pelsania.speedpassplus.activities;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.lib.models.Pump;
import com.pelsania.speedpassplus.lib.models.StationInfo;
import com.pelsania.speedpassplus.lib.models.TransactionSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Choosing the pump at the checked-in station; pumps that are not available are shown as such and can't be
 * chosen. The choice goes to the session for the authorisation.
 */
public class PumpSelectionActivity extends ChoiceListActivity {

    /**
     * Row i of getRows shows mPumps.get(i).
     */
    private final List<Pump> mPumps = new ArrayList<>();

    @Override
    protected String getScreenTitle() {
        return getString(R.string.authorize_pump);
    }

    @Override
    protected List<String> getRows() {
        List<String> rows = new ArrayList<>();
        StationInfo station = TransactionSession.getStationInfo();
        if (station != null && station.getPumpList() != null) {
            mPumps.addAll(station.getPumpList());
        }
        for (Pump pump : mPumps) {
            rows.add(isAvailable(pump) ? pump.getPumpNumber()
                    : pump.getPumpNumber() + " - " + getString(R.string.pump_not_available));
        }
        return rows;
    }

    private static boolean isAvailable(Pump pump) {
        // A missing availability counts as available. Only the text "false", in any letter case,
        // marks a pump unavailable: "FALSE" blocks the pump and "no" does not.
        return pump.isAvailable() == null || !"false".equalsIgnoreCase(pump.isAvailable());
    }

    @Override
    protected void onRowChosen(int position) {
        Pump pump = mPumps.get(position);
        if (isAvailable(pump)) {
            try {
                // A pump number that is not an integer after trimming, such as "4A", is stored as
                // 0. Choosing an unavailable pump leaves the earlier selection unchanged.
                TransactionSession.selectedPumpNumber = Integer.parseInt(pump.getPumpNumber().trim());
            } catch (NumberFormatException e) {
                TransactionSession.selectedPumpNumber = 0;
            }
        }
    }
}

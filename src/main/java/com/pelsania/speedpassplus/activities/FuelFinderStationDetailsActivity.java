package com.pelsania.speedpassplus.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.common.Spinner;
import com.pelsania.speedpassplus.lib.common.RequestType;
import com.pelsania.speedpassplus.lib.fuelfinder.DayStationSchedule;
import com.pelsania.speedpassplus.lib.fuelfinder.FuelFinderImplementation;
import com.pelsania.speedpassplus.lib.fuelfinder.FuelFinderResponse;
import com.pelsania.speedpassplus.lib.fuelfinder.FuelStation;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.utilities.FuelFinderUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Locale;

/**
 * A station found by the fuel finder: name, address and distance, then its features and opening hours (station
 * and shop) from getSiteDetails, and directions from where the user is.
 */
public class FuelFinderStationDetailsActivity extends InfoScreenActivity {

    private FuelStation mStation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mStation = getIntent().getParcelableExtra(FuelFinderActivity.FuelStationExtra);
        if (mStation == null) {
            finish();
            return;
        }
        final boolean hasOrigin = getIntent().hasExtra(FuelFinderActivity.Latitude);
        final double originLat = getIntent().getDoubleExtra(FuelFinderActivity.Latitude, 0);
        final double originLon = getIntent().getDoubleExtra(FuelFinderActivity.Longitude, 0);
        mTitle.setText(mStation.getName());
        addLine(FuelFinderUtils.formatAddressForDetails(mStation));
        addLine(String.format(Locale.US, "%.1f %s", mStation.getDistance(), getString(R.string.fuel_finder_distance_unit)));
        addAction(getString(R.string.get_directions_title, mStation.getName()), v -> {
            String url = "http://maps.google.com/maps?" + (hasOrigin ? "saddr=" + originLat + "," + originLon + "&" : "")
                    + "daddr=" + mStation.getLatitude() + "," + mStation.getLongitude();
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                LogUtility.error(getTag(), e);
            }
        });
        loadDetails();
    }

    private void loadDetails() {
        JSONObject params = new JSONObject();
        try {
            params.put("siteId", mStation.getId());
            params.put("sessionToken", TransactionSession.sessionToken);
            params.put("dataCenter", TransactionSession.dataCenter);
            params.put("language_locale", getString(R.string.language));
            params.put("residency", getString(R.string.residency));
        } catch (JSONException e) {
            LogUtility.error(getTag(), e);
        }
        Spinner.showSpinner(this);
        new FuelFinderImplementation().getSiteDetails(RequestType.FUEL_FINDER_GET_SITE_DETAILS, params, this, new FuelFinderResponse() {
            @Override
            public void onSuccess(List<FuelStation> stations) {
                Spinner.dismissSpinner();
                FuelStation detailed = stations != null && !stations.isEmpty() ? stations.get(0) : mStation;
                showDetails(detailed);
            }

            @Override
            public void onFailure(String code, String error) {
                Spinner.dismissSpinner();
            }
        }, mStation);
    }

    private void showDetails(FuelStation station) {
        if (station.getFeatures() != null && !station.getFeatures().isEmpty()) {
            addLine(android.text.TextUtils.join(", ", station.getFeatures()));
        }
        showHours(station.getOperationHours());
        showHours(station.getCStoreHours());
    }

    private void showHours(List<DayStationSchedule> hours) {
        if (hours == null) {
            return;
        }
        for (DayStationSchedule day : hours) {
            String closing = day.getClosingHour();
            addLine(day.getDay() + ": " + day.getOpeningHour() + (closing != null && !closing.isEmpty() ? " - " + closing : ""));
        }
    }
}

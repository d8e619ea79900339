/*
 * Fetches fuel stations near a location and one station's details through Worklight adapter calls,
 * then reports to a FuelFinderResponse. Each public method builds a WLAdapterService from the
 * adapter and procedure names for its RequestType, with a listener that hands the reply JSON to a
 * private parser. The parser maps the numeric response code to a ResponseCode and reads the "data"
 * object. It either builds a station list or writes hours and features into the FuelStation passed
 * in, then posts success or failure to the UI thread through the Activity. Transport failures and
 * parse exceptions end in onFailure(null, null).
 */
package com.pelsania.speedpassplus.lib.fuelfinder;

import android.app.Activity;

import com.pelsania.speedpassplus.lib.R;
import com.pelsania.speedpassplus.lib.common.AdapterInfo;
import com.pelsania.speedpassplus.lib.common.ProcedureInfo;
import com.pelsania.speedpassplus.lib.common.RequestType;
import com.pelsania.speedpassplus.lib.common.ResponseCode;
import com.pelsania.speedpassplus.lib.services.WLAdapterService;
import com.pelsania.speedpassplus.lib.utilities.FuelFinderUtility;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.lib.utilities.Utilities;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FuelFinderImplementation {

    /**
     * The listener captures requestType so that parse errors can be logged with the procedure
     * name. Any exception from the parser, including a non-numeric response code, is turned into
     * onFailure(null, null).
     */
    public void getSitesByLocation(final RequestType requestType, JSONObject jsonObject, final Activity fActivity, final FuelFinderResponse fFuelFinderResponseListener){
        new WLAdapterService(AdapterInfo.getAdapterName(requestType), ProcedureInfo.getProcedureName(requestType), jsonObject, new WLResponseListener() {
            @Override
            public void onSuccess(WLResponse wlResponse) {
                JSONObject jsonResult = wlResponse.getResponseJSON();
                try {
                    getSitesByLocationData(jsonResult, fActivity, fFuelFinderResponseListener);
                }catch (Exception e) {
                    LogUtility.error(FuelFinderImplementation.class.getSimpleName() + " - " + ProcedureInfo.getProcedureName(requestType), e);
                    fFuelFinderResponseListener.onFailure(null, null);
                }
            }

            @Override
            public void onFailure(WLFailResponse wlFailResponse) {
                // Transport failures log the response text, and the listener gets no code or
                // message.
                LogUtility.debug("Failure" + wlFailResponse.getResponseText());
                fFuelFinderResponseListener.onFailure(null, null);
            }
        }, fActivity);
    }

    /**
     * Works like getSitesByLocation, but a successful reply fills fFuelStation in place.
     */
    public void getSiteDetails(final RequestType requestType, JSONObject jsonObject, final Activity fActivity, final FuelFinderResponse fFuelFinderResponseListener, final FuelStation fFuelStation){
        new WLAdapterService(AdapterInfo.getAdapterName(requestType), ProcedureInfo.getProcedureName(requestType), jsonObject, new WLResponseListener() {
            @Override
            public void onSuccess(WLResponse wlResponse) {
                JSONObject jsonResult = wlResponse.getResponseJSON();
                try {
                    getSiteDetailsData(jsonResult, fActivity, fFuelFinderResponseListener, fFuelStation);
                } catch (Exception e) {
                    LogUtility.error(FuelFinderImplementation.class.getSimpleName() + " - " + ProcedureInfo.getProcedureName(requestType), e);
                    fFuelFinderResponseListener.onFailure(null, null);
                }
            }

            @Override
            public void onFailure(WLFailResponse wlFailResponse) {
                LogUtility.debug("Failure" + wlFailResponse.getResponseText());
                fFuelFinderResponseListener.onFailure(null, null);
            }
        }, fActivity);
    }

    /**
     * Turns a sites reply into FuelStation objects and calls onSuccess on the UI thread. A code
     * that is not SUCCESS sends the server's code and message to onFailure instead.
     */
    private void getSitesByLocationData(JSONObject jsonResult, final Activity activity, final FuelFinderResponse fuelFinderResponseListener){
        JSONArray jsonSites;
        JSONObject jsonAddress;
        JSONObject dataJson;
        ResponseCode respCode;
        final String responseCode = Utilities.getResponseCode(jsonResult);
        // This parse runs outside the try, so a non-numeric code throws to the caller's catch,
        // which reports onFailure(null, null).
        int code = Integer.parseInt(responseCode);
        String responseMessage = null;
        final List<FuelStation> fuelStations = new ArrayList<>();
        try {
            respCode = null;
            // A linear scan over ResponseCode. If nothing matches, respCode stays null, which is
            // not SUCCESS, so the reply goes to the failure branch with the raw code string.
            for (ResponseCode constant : ResponseCode.values()) {
                if (constant.getValue() == code) {
                    respCode = constant;
                    break;
                }
            }
            // A missing or non-object "data" field throws here and is caught at the outer catch.
            dataJson = (JSONObject) jsonResult.get("data");
            responseMessage = dataJson.getString("responseMessage");
            if (dataJson != null) {
                if (respCode == ResponseCode.SUCCESS) {
                    try {
                        jsonSites = dataJson.getJSONArray("sites");
                        // Each site's keys are read with getString, getDouble and getBoolean,
                        // which throw when a key is missing, so one incomplete site aborts the
                        // whole list.
                        for (int i = 0; i < jsonSites.length(); i++) {
                            final JSONObject jsonSite = jsonSites.getJSONObject(i);
                            final FuelStation fuelStation = new FuelStation();
                            fuelStation.setId(jsonSite.getString("siteId"));
                            fuelStation.setName(jsonSite.getString("name"));
                            fuelStation.setBrand(jsonSite.getString("stationBrand"));
                            fuelStation.setDistance(jsonSite.getDouble("distance"));
                            fuelStation.setLatitude(jsonSite.getDouble("latitude"));
                            fuelStation.setLongitude(jsonSite.getDouble("longitude"));
                            fuelStation.setLatitude(jsonSite.getDouble("latitude"));
                            fuelStation.setLongitude(jsonSite.getDouble("longitude"));
                            fuelStation.setSpeedpassPlus(jsonSite.getBoolean("hasSpeedpassPlus"));
                            // The address is rebuilt with only zip, state, address1, country and
                            // city, and is stored as its JSON string.
                            final JSONObject addressJson = new JSONObject();
                            jsonAddress = jsonSite.getJSONObject("address");
                            addressJson.put("zip", jsonAddress.getString("zip"));
                            addressJson.put("state", jsonAddress.getString("state"));
                            addressJson.put("address1", jsonAddress.getString("address1"));
                            addressJson.put("country", jsonAddress.getString("country"));
                            addressJson.put("city", jsonAddress.getString("city"));
                            fuelStation.setAddress(addressJson.toString());
                            fuelStations.add(fuelStation);
                        }
                    } catch (Exception e) {
                        LogUtility.error(getClass().getSimpleName(), e);
                        fuelFinderResponseListener.onFailure(responseCode, responseMessage);
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            fuelFinderResponseListener.onSuccess(fuelStations);
                        }
                    });
                } else {
                    // responseMessage is assigned more than once, so it is copied into a final
                    // local that the Runnable can capture.
                    final String finalResponseMessage = responseMessage;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            fuelFinderResponseListener.onFailure(responseCode, finalResponseMessage);
                        }
                    });
                }
            }
        }catch (Exception e) {
            LogUtility.error("getSitesByLocation", e);
            fuelFinderResponseListener.onFailure(null, null);
        }
    }

    /**
     * Parses a details reply into fFuelStation's gas hours, convenience-store hours and features,
     * then signals success with a null list.
     */
    private void getSiteDetailsData(JSONObject jsonResult, final Activity activity, final FuelFinderResponse fuelFinderResponseListener, final FuelStation fFuelStation){
        final List<DayStationSchedule> operationHours;
        final List<DayStationSchedule> cStoreHours;
        final List<String> fFeatures;
        JSONArray jsonArray;
        final String responseCode;
        int code;
        ResponseCode respCode;
        JSONObject dataJson;
        String responseMessage;
        String openingHour, closingHour;

        // As in the sites parser, this runs before the try, so a non-numeric code throws to
        // getSiteDetails' catch. A code with no matching ResponseCode leaves respCode null.
        responseCode = Utilities.getResponseCode(jsonResult);
        code = Integer.parseInt(responseCode);
        respCode = null;
        for (ResponseCode constant : ResponseCode.values()) {
            if (constant.getValue() == code) {
                respCode = constant;
                break;
            }
        }

        try {
            dataJson = (JSONObject) jsonResult.get("data");
            if (dataJson != null) {
                // Any code other than SUCCESS, including an unmatched one, reports the server code
                // and message on the UI thread.
                if (respCode != ResponseCode.SUCCESS) {
                    responseMessage = dataJson.getString("responseMessage");
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            fuelFinderResponseListener.onFailure(responseCode, responseMessage);
                        }
                    });
                } else {
                    try {
                        operationHours = new ArrayList<DayStationSchedule>();
                        cStoreHours = new ArrayList<DayStationSchedule>();
                        JSONObject jsonHours = null;
                        String time = null;

                        // "hours" is optional; if it is absent or empty, both hour lists stay
                        // empty but are still set on the station.
                        if(dataJson.has("hours")) {
                            jsonHours = dataJson.getJSONObject("hours");
                        }

                        if (jsonHours != null && jsonHours.length() > 0) {
                            JSONArray jsonOperationHours = null;
                            JSONArray jsonCStore = null;
                            if (jsonHours.has("GAS"))
                                jsonOperationHours = jsonHours.getJSONArray("GAS");

                            if (jsonHours.has("CSTORE"))
                                jsonCStore = jsonHours.getJSONArray("CSTORE");

                            // A resource flag picks which time format getFormattedTime produces.
                            boolean isEnglish = activity.getResources().getBoolean(R.bool.isEng);

                            if(jsonOperationHours != null && jsonOperationHours.length() > 0){
                                for(int i=0; i < jsonOperationHours.length(); i++){
                                    final DayStationSchedule dayStationSchedule = new DayStationSchedule();
                                    // Array position sets the day: entry i gets the label at index
                                    // i of DaysOfWeek.
                                    dayStationSchedule.setDay(activity.getString(FuelFinderUtility.DaysOfWeek.get(i)));
                                    time = jsonOperationHours.getString(i);
                                    // A 12-character entry is split into characters 0–5 for
                                    // opening and 6–11 for closing, each formatted separately.
                                    if(time.length() == 12){
                                        openingHour = FuelFinderUtility.getFormattedTime(time.substring(0, 6), isEnglish);
                                        closingHour = FuelFinderUtility.getFormattedTime(time.substring(6, 12), isEnglish);
                                        dayStationSchedule.setOpeningHour(openingHour);
                                        dayStationSchedule.setClosingHour(closingHour);
                                    }else if(time.length() == 1) {
                                        openingHour = FuelFinderUtility.getFormattedTime(time, isEnglish);
                                        dayStationSchedule.setOpeningHour(openingHour);
                                    }
                                    operationHours.add(dayStationSchedule);
                                }
                            }

                            // Convenience-store hours use the same length rules as the gas hours
                            // above.
                            if(jsonCStore != null && jsonCStore.length() > 0){
                                for(int i=0; i < jsonCStore.length(); i++){
                                    final DayStationSchedule dayStationSchedule = new DayStationSchedule();
                                    dayStationSchedule.setDay(activity.getString(FuelFinderUtility.DaysOfWeek.get(i)));
                                    time = jsonCStore.getString(i);
                                    if(time.length() == 12){
                                        openingHour = FuelFinderUtility.getFormattedTime(time.substring(0, 6), isEnglish);
                                        closingHour = FuelFinderUtility.getFormattedTime(time.substring(6, 12), isEnglish);
                                        dayStationSchedule.setOpeningHour(openingHour);
                                        dayStationSchedule.setClosingHour(closingHour);
                                    }else if(time.length() == 1) {
                                        openingHour = FuelFinderUtility.getFormattedTime(time, isEnglish);
                                        dayStationSchedule.setOpeningHour(openingHour);
                                    }
                                    cStoreHours.add(dayStationSchedule);
                                }
                            }
                        }
                        // "features" is required here: getJSONArray throws if it is missing, which
                        // skips all three setters below.
                        jsonArray = dataJson.getJSONArray("features");
                        fFeatures = new ArrayList<String>();
                        if(jsonArray != null && jsonArray.length() > 0){
                            for(int i=0; i < jsonArray.length(); i++){
                                fFeatures.add(jsonArray.getString(i));
                            }
                        }
                        // The station is updated only after hours and features have all parsed, so
                        // a failure leaves its previous values in place.
                        fFuelStation.setFeatures(fFeatures);
                        fFuelStation.setCStoreHours(cStoreHours);
                        fFuelStation.setOperationHours(operationHours);
                    } catch (Exception e){
                        LogUtility.error(getClass().getSimpleName(), e);
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The result is in fFuelStation; the list argument is null for detail
                            // requests.
                            fuelFinderResponseListener.onSuccess(null);
                        }
                    });
                }
            }
        } catch (Exception e){
            LogUtility.error("getSiteDetails", e);
            fuelFinderResponseListener.onFailure(null, null);
        }
    }

}

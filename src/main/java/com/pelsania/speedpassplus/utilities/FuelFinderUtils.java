/*
 * Turns a FuelStation into screen content for the fuel finder: a logo drawable picked from its
 * brand, address text parsed from its JSON address string in three layouts, and TextViews appended
 * to caller-supplied LinearLayouts for hours and features. The smartDetailsPopulate overloads
 * choose a station list by a DetailsType key and build every cell through getDetailsTextView.
 * Nothing is cached and views are only ever added, so populating the same layouts twice duplicates
 * their rows.
 */
package com.pelsania.speedpassplus.utilities;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.lib.fuelfinder.DayStationSchedule;
import com.pelsania.speedpassplus.lib.fuelfinder.FuelStation;
import com.pelsania.speedpassplus.lib.utilities.FuelFinderUtility;
import com.pelsania.speedpassplus.lib.utilities.Lang;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;

import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper functions to reduce repetitive operations in the fuel finder screen.
 */
public class FuelFinderUtils {
    /**
     * Lowercase keys compared with the lowercased station brand; the one-letter keys get the same
     * small logo as the two longer keys.
     */
    public static final String MobilBrand = "mobil";
    public static final String MobilBrand_alias1 = "m";
    public static final String MobilUnBranded = "mobilunbranded";
    public static final String MobilUnbranded_alias1 = "n";
    public static final String ExxonBrand = "exxon";
    public static final String EssoBrand = "esso";


    /**
     * Returns null for any unmatched brand, so callers must handle it. Only the station side is
     * lowercased, e.g. "M" becomes "m" and gets the small logo; a null brand throws before the
     * switch.
     */
    public static Drawable getBrandLogo(Resources res,FuelStation item){
        Drawable dr = null;
        switch (item.getbrand().toLowerCase()){
            case MobilBrand:
                dr = res.getDrawable(R.drawable.logo_mobil_small);
                break;
            case MobilUnBranded:
                dr = res.getDrawable(R.drawable.logo_mobil_small);
                break;
            case MobilBrand_alias1:
                dr = res.getDrawable(R.drawable.logo_mobil_small);
                break;
            case MobilUnbranded_alias1:
                dr = res.getDrawable(R.drawable.logo_mobil_small);
                break;
            case ExxonBrand:
                dr = res.getDrawable(R.drawable.logo_exxon_big);
                break;
            case EssoBrand:
                dr = res.getDrawable(R.drawable.logo_esso_big);
                break;
            default:
                // Unknown brand: no logo
                break;
        }
        return dr;
    }

    /**
     * Builds the map address in fixed field order, skipping empty fields and ones holding the text
     * "null": address1 A, city b, state S, zip Z, country CA gives "A\nB, S\nZ Canada". Invalid
     * JSON returns an empty string through the catch.
     */
    public static String formatAddressForMap(FuelStation stationItem){
        String address = "";
        if(Lang.isNullOrEmpty(stationItem.getAddress()))
            return "";
        try {
            JSONObject object = new JSONObject(stationItem.getAddress());

            // getString throws when a key is absent, so a missing field ends the build and the
            // catch returns what was appended so far; a JSON null comes back as the text "null",
            // hence the second test.
            if(!Lang.isNullOrEmpty(object.getString("address1")) && !object.getString("address1").equals("null"))
                address = address + object.getString("address1") + "\n";

            if(!Lang.isNullOrEmpty(object.getString("city"))&& !object.getString("city").equals("null")) {
                address = address + object.getString("city").toUpperCase() + ", ";
            }

            if(!Lang.isNullOrEmpty(object.getString("state"))&& !object.getString("state").equals("null"))
                address = address + object.getString("state") + "\n";

            if(!Lang.isNullOrEmpty(object.getString("zip"))&& !object.getString("zip").equals("null"))
                address = address + object.getString("zip") + " ";

            // Only CA and US become names; any other code appends nothing, leaving the space after
            // the zip.
            if(!Lang.isNullOrEmpty(object.getString("country"))&& !object.getString("country").equals("null"))
                address = address + (object.getString("country").equals("CA")? "Canada": (object.getString("country").equals("US") ? "United States": ""));

            LogUtility.debug(FuelFinderUtils.class.getSimpleName()+ "final address : " + address);
            return address;
        } catch (JSONException e) {
            LogUtility.error(FuelFinderUtils.class.getSimpleName(), e);
            return address;
        }
    }

    /**
     * One-line layout for list rows: the same fields with country US give "A, B, S Z\nUnited
     * States". Each key is checked with has() first, so absent fields are skipped rather than
     * ending the build, and CA adds no country line here.
     */
    public static String formatAddressForListView(FuelStation item){
        String address = "";
        if(Lang.isNullOrEmpty(item.getAddress()))
            return "";
        try {
            JSONObject object = new JSONObject(item.getAddress());

            if(object.has("address1") && !Lang.isNullOrEmpty(object.getString("address1")) && !object.getString("address1").equals("null"))
                address = address + object.getString("address1") + ", ";

            if(object.has("city") && !Lang.isNullOrEmpty(object.getString("city")) && !object.getString("city").equals("null")) {
                address = address + object.getString("city").toUpperCase() + ", ";
            }

            if(object.has("state") && !Lang.isNullOrEmpty(object.getString("state")) && !object.getString("state").equals("null"))
                address = address + object.getString("state") + " ";

            if(object.has("zip") && !Lang.isNullOrEmpty(object.getString("zip")) && !object.getString("zip").equals("null"))
                address = address + object.getString("zip");

            if(object.has("country") && !Lang.isNullOrEmpty(object.getString("country")) && !object.getString("country").equals("null"))
                address = address + (object.getString("country").equals("US") ? "\nUnited States": "");

            return address;
        } catch (JSONException e) {
            LogUtility.error(FuelFinderUtils.class.getSimpleName(), e);
            return address;
        }
    }

    /**
     * Same order and checks as formatAddressForMap, but A, b, S, Z, CA gives "A\nB, S, Z\nCanada",
     * leaving the country alone on the last line.
     */
    public static String formatAddressForDetails(FuelStation stationItem){
        String address = "";
        if(Lang.isNullOrEmpty(stationItem.getAddress()))
            return "";
        try {
            JSONObject object = new JSONObject(stationItem.getAddress());

            if(!Lang.isNullOrEmpty(object.getString("address1")) && !object.getString("address1").equals("null"))
                address = address + object.getString("address1") + "\n";

            if(!Lang.isNullOrEmpty(object.getString("city"))&& !object.getString("city").equals("null")) {
                address = address + object.getString("city").toUpperCase() + ", ";
            }

            if(!Lang.isNullOrEmpty(object.getString("state"))&& !object.getString("state").equals("null"))
                address = address + object.getString("state") + ", ";

            if(!Lang.isNullOrEmpty(object.getString("zip"))&& !object.getString("zip").equals("null"))
                address = address + object.getString("zip") + "\n";

            if(!Lang.isNullOrEmpty(object.getString("country"))&& !object.getString("country").equals("null"))
                address = address + (object.getString("country").equals("CA")? "Canada": (object.getString("country").equals("US") ? "United States": ""));

            LogUtility.debug(FuelFinderUtils.class.getSimpleName()+ "final address : " + address);
            return address;
        } catch (JSONException e) {
            LogUtility.error(FuelFinderUtils.class.getSimpleName(), e);
            return address;
        }
    }

    /**
     * Hours lists put each day label in llDetailsLeft and its time in llDetailsRight at the same
     * position, keeping the two columns row-aligned; features alternate, even indexes left and odd
     * right. An unmatched displayType or a null list adds nothing, and a null displayType throws.
     */
    public static void smartDetailsPopulate(Context context, LinearLayout llDetailsLeft, LinearLayout llDetailsRight,FuelStation currentStation, String displayType){
        List responseList = null;

        if(displayType.equals(DetailsType.OperationHours)) {
            if (currentStation.getOperationHours() != null) {
                responseList = currentStation.getOperationHours();
            }
        } else if(displayType.equals(DetailsType.CStoreHours)){
            if(currentStation.getCStoreHours() != null)
                responseList = currentStation.getCStoreHours();
        } else if(displayType.equals(DetailsType.Features)){
            if(currentStation.getFeatures() != null)
                responseList = currentStation.getFeatures();
        }
        if (responseList == null)
            return;

        // Calendar counts SUNDAY as 1, so this gives 0 for Sunday to 6 for Saturday; on a
        // Wednesday (4) the row at index 3 turns green. This assumes the list starts on Sunday.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) -1;
        for (int i = 0; i < responseList.size(); i++){
            if(displayType.equals(DetailsType.OperationHours) || displayType.equals(DetailsType.CStoreHours)){
                Integer colorId = null;
                if(i == today){
                    colorId = R.color.green;
                }
                TextView label = FuelFinderUtils.getDetailsTextView(context, context.getString(FuelFinderUtility.DaysOfWeek.get(i)), colorId, false);
                // Hours elements are cast to DayStationSchedule; any other element type throws
                // ClassCastException.
                String closingHour = ((DayStationSchedule) responseList.get(i)).getClosingHour();
                // The dash is added only with a non-empty closing hour: "6:00" and "22:00" give
                // "6:00 - 22:00", while a null or empty closing hour leaves "6:00".
                String showTime = ((DayStationSchedule) responseList.get(i)).getOpeningHour() + (closingHour != null && !closingHour.isEmpty() ? " - " + closingHour:"");

                TextView value = FuelFinderUtils.getDetailsTextView(context, showTime, colorId, true);
                llDetailsLeft.addView(label);
                llDetailsRight.addView(value);
            } else {
                // With an odd count the left column ends one item longer; items are cast to
                // String.
                if(i % 2 == 0) {
                    TextView value = FuelFinderUtils.getDetailsTextView(context, (String) responseList.get(i), null, false);
                    // Text is parsed as HTML after the view is built, so markup in feature strings
                    // renders styled.
                    value.setText(Html.fromHtml(value.getText().toString()));
                    llDetailsLeft.addView(value);
                } else {
                    TextView value = FuelFinderUtils.getDetailsTextView(context, (String) responseList.get(i), null, false);
                    value.setText(Html.fromHtml(value.getText().toString()));
                    llDetailsRight.addView(value);
                }
            }
        }
    }

    /**
     * Lays out only Features, as two-cell rows appended to llDetailsLeft; other types or a null
     * list return with nothing added. The first half of the list fills the first cells and the
     * rest the second cells, so each column reads in list order.
     */
    public static void smartDetailsPopulate(Context context, LinearLayout llDetailsLeft, FuelStation currentStation, String displayType){
        List responseList = null;

        if(displayType.equals(DetailsType.Features)){
            if(currentStation.getFeatures() != null)
                responseList = currentStation.getFeatures();
            else
                return;
        } else {
            return;
        }
        // Split the list into two columns; the left column gets the extra item for odd sizes
        int otherExtraSpaces = (responseList.size() % 2 == 0)?0:1;
        // Row count is half the size rounded up: 5 items give 3 rows, 0 items give none.
        int itrsnum = (responseList.size() % 2 == 0)? responseList.size()/2:(responseList.size()/2) + 1;

        for (int i = 0; i < itrsnum; i++){
            LinearLayout newRowHorizontalParent = new LinearLayout(context);
            newRowHorizontalParent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            newRowHorizontalParent.setOrientation(LinearLayout.HORIZONTAL);
            // With weight sum 2 and each cell weighted 1, a cell always takes half the row, even
            // when alone.
            newRowHorizontalParent.setWeightSum(2);
            TextView nValue;

            //Add first element
            nValue = FuelFinderUtils.getDetailsTextView(context,(String) responseList.get(i) );
            nValue.setText(Html.fromHtml(nValue.getText().toString()));
            newRowHorizontalParent.addView(nValue);


            // Partner index is n/2 + i + extra: with n = 5, rows pair 0 with 3 and 1 with 4, and
            // row 2 would need 5, so item 2 is added alone and the loop stops.
            if(( responseList.size()/2) + i + otherExtraSpaces < responseList.size()){
                //Second Element
                nValue = FuelFinderUtils.getDetailsTextView(context,(String) responseList.get((responseList.size()/2) + i + otherExtraSpaces) );
                nValue.setText(Html.fromHtml(nValue.getText().toString()));
                newRowHorizontalParent.addView(nValue);
                llDetailsLeft.addView(newRowHorizontalParent);
            } else {
                llDetailsLeft.addView(newRowHorizontalParent);
                break;
            }
        }
    }


    /**
     * Full-width cell with 6dp vertical margins and 12sp text; textColor is a color resource id,
     * and alignLeft true applies Gravity.END.
     */
    public static TextView getDetailsTextView(Context context, String value, Integer textColor, boolean alignLeft){
        TextView textViewToAdd = new TextView(context);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // dp are converted to pixels and truncated, e.g. 6dp at density 2.0 gives 12px.
        params.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,6, context.getResources().getDisplayMetrics()), 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,6, context.getResources().getDisplayMetrics()));
        textViewToAdd.setLayoutParams(params);
        // PX conversion returns 12 unchanged and setTextSize(float) reads it as scaled pixels, so
        // the size is 12sp.
        textViewToAdd.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 12, context.getResources().getDisplayMetrics()));
        textViewToAdd.setText(value);
        if(alignLeft)
            textViewToAdd.setGravity(Gravity.END);

        if(textColor != null){
            textViewToAdd.setTextColor(context.getResources().getColor(textColor));
        }
        return textViewToAdd;
    }

    /**
     * Zero width with weight 1 lets the parent's weight sum split the row; no color or gravity is
     * set.
     */
    public static TextView getDetailsTextView(Context context, String value){
        TextView textViewToAdd = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,1);
        params.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,6, context.getResources().getDisplayMetrics()), 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,6, context.getResources().getDisplayMetrics()));
        textViewToAdd.setLayoutParams(params);
        textViewToAdd.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 12, context.getResources().getDisplayMetrics()));
        textViewToAdd.setText(value);
        return textViewToAdd;
    }

    /**
     * Compared with equals, so displayType must be one of these exact strings.
     */
    public interface DetailsType{
        public static final String OperationHours = "operationHours";
        public static final String CStoreHours = "cstoreHours";
        public static final String Features = "features";
    }
}

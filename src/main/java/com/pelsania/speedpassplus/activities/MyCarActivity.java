/*
 * Shows the signed-in user's cars. onCreate binds the views, shows a spinner and sends a car-info
 * request carrying the session token, data center, locale and residency. The success callback
 * parses the response's "data.cars" array into CarInfo objects: a car whose source is "manual" and
 * whose VIN is "na" goes to the manual-car row, and every other car goes to the synced list.
 * updateUI then builds one tappable row per synced car, or a placeholder row when there are none,
 * and dismisses the spinner. Each synced row's TextView id is stored on its CarInfo, so a tap can
 * find that car and open CarDetailsActivity with it.
 */
package com.pelsania.speedpassplus.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.common.Spinner;
import com.pelsania.speedpassplus.lib.carinfo.CarInfo;
import com.pelsania.speedpassplus.lib.carinfo.CarResponse;
import com.pelsania.speedpassplus.lib.carinfo.UserCarInfoImplementation;
import com.pelsania.speedpassplus.lib.common.RequestType;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.widgets.MenuDialog;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This activity is used to show car details. Load and display vehicle list and its information.
 */
public class MyCarActivity extends SppBaseActivity {
    private TextView mTitle;
    private TextView mHome;
    private TextView mSyncCarHeader;
    private LinearLayout mManualCarLayout;
    private TextView mManualCarHeader;
    private TextView mManualCarField;
    /**
     * Counter shared by every instance, used by generateViewId on API levels below 17; it starts
     * at 1 so a generated id is never 0.
     */
    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);
    private LinearLayout mSyncCarLayout;
    private RelativeLayout mCarLayoutHeader;
    /**
     * Set to true by constructCarList as soon as any car is added to the synced list.
     */
    boolean mSyncCarPresent = false;
    /**
     * Read from the "carDetailFlag" intent extra in onCreate, defaulting to true when the extra is
     * absent.
     */
    boolean launchCarDetail = true;


    /**
     * Receives the id of each synced row's layout as updateUI builds the rows.
     */
    private ArrayList<Integer> layOutIDs = new ArrayList<>();
    /**
     * Holds manual cars in response order; onCarClick opens only the first entry.
     */
    private ArrayList<CarInfo> mUserCarList = new ArrayList<>();
    /**
     * Holds synced cars in response order; launchSyncCarDetail searches it by the TextView id
     * stored on each car.
     */
    private ArrayList<CarInfo> mSyncCarList = new ArrayList<>();

    /**
     * Shared by every synced-car TextView; the clicked view's parent is its own row layout, so the
     * lookup resolves back to the clicked TextView's id.
     */
    View.OnClickListener btnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The car name TextView is the second child of the row, after the chevron image.
            TextView carTextView = (TextView) ((RelativeLayout) view.getParent()).getChildAt(1);
            launchSyncCarDetail(carTextView.getId());
        }
    };


    /**
     * Must run after the findViewById calls in onCreate, because every field it touches is null
     * until then.
     */
    void applyFonts(){

        mTitle.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
        mHome.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
        mSyncCarHeader.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
        mManualCarHeader.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
        mManualCarField.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));


    }

    /**
     * Create MyCar Activity and provide car details.
     * {@link android.app.Activity#onCreate(Bundle)}.
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Defaults to true when the launching intent carries no such extra.
        launchCarDetail = getIntent().getBooleanExtra("carDetailFlag", true);
        setContentView(R.layout.activity_my_car);
        setBackground();

        // Dismiss the menu dialog when the my car page opens up.
        MenuDialog.dismissMenuDialog();
        // The spinner stays up until updateUI or the failure callback dismisses it.
        Spinner.showSpinner(this);
        mTitle = findViewById(R.id.label_mycar_header);
        mHome = findViewById(R.id.label_home);
        mSyncCarHeader = findViewById(R.id.label_synccar_header);
        mManualCarHeader = findViewById(R.id.label_manualcar_header);
        mManualCarField = findViewById(R.id.label_manual_car);
        mSyncCarLayout = findViewById(R.id.layout_usercar);
        mManualCarLayout = findViewById(R.id.layout_manual_usercar);
        mCarLayoutHeader = findViewById(R.id.layout_mycar_header);


        // Runs after the views are bound because the response callback writes into
        // mManualCarField, the headers and the layouts.
        getuserCarList();
        applyFonts();

    }

    /**
     * Request the user's car list. The response is handled asynchronously.
     *
     * @return always null
     */
    public ArrayList<CarInfo> getuserCarList() {

        // Request body: session token and data center from the shared TransactionSession, a fixed
        // "en-CA" locale and a residency value from string resources.
        JSONObject jsonRequest = new JSONObject();

        try {
            jsonRequest.put("sessionToken", TransactionSession.sessionToken);
            jsonRequest.put("dataCenter", TransactionSession.dataCenter);
            jsonRequest.put("language_locale", "en-CA");
            jsonRequest.put("residency", getApplicationContext().getResources().getString(R.string.residency));
        } catch (JSONException ex) {
            // A JSONException here is only logged, and the request is still sent with whatever
            // keys were put before the failure.
            LogUtility.error(getClass().getSimpleName(), ex);
        }

        UserCarInfoImplementation cardetail =  new UserCarInfoImplementation();
        cardetail.getUserCar(RequestType.GET_CAR_INFO,jsonRequest, this, new CarResponse() {
            @Override
            public void onSuccess(JSONObject jsonResponse) {

                LogUtility.debug(" getuserCarList : onSuccess ");
                // All parsing and row building happens in this callback, so the lists stay empty
                // until the response arrives.
                constructCarList(jsonResponse);

            }

            @Override
            public void onFailure(JSONObject jsonResponse) {

                // On failure only the spinner is dismissed; updateUI is not called, so neither the
                // car rows nor the header layouts are made visible.
                if(Spinner.isSpinning()){
                    Spinner.dismissSpinner();
                }
                LogUtility.debug(" getuserCarList : onFailure ");
            }
        });
        return null;
    }




    /**
     * Expects the response to hold "data.cars" as an array. A missing required string key (SOURCE,
     * MAKE, MODEL, MODEL_YEAR, TRIM_LEVEL, VIN, TIRE_PRESSURE) throws JSONException, which stops
     * parsing the remaining cars and skips updateUI.
     */
    private void constructCarList(JSONObject jsonResponse){

        try {
            LogUtility.debug(" constructCarList : jsonResponse length : " + jsonResponse.length());
            JSONObject json_data = (JSONObject) jsonResponse.get("data");
            LogUtility.debug(" constructCarList : Json data length : "  + json_data.length());
            JSONArray json_carList = json_data.getJSONArray("cars");
            // Zero cars still reaches updateUI, which then shows the placeholder row.
            int carCount = json_carList.length();

            LogUtility.debug(" constructCarList : car Count : " + carCount);
            for (int i = 0; i < carCount; i++) {
                CarInfo carInfo = new CarInfo();
                JSONObject carDetails = (JSONObject) json_carList.get(i);
                LogUtility.debug("car at : " + i + " = " + json_carList.get(i).toString());


                String updateTS = "";
                String last_updateTS = "";
                updateTS = (String) carDetails.get("UPDATE_TMS");
                // Build the last sync time as "date hh:mm" from the timestamp,
                // dropping the seconds and the fractional part.
                String[] updateTime = updateTS.split("T");
                // Drops the last three characters before the dot, the ":ss" part. For
                // "2016-05-04T13:45:12.345Z" the date is "2016-05-04" and t1 is "13:45", giving
                // "2016-05-04 13:45". A timestamp with no "T" or no "." is shown as sent.
                int dot = updateTime.length > 1 ? updateTime[1].indexOf(".") : -1;
                // The dot must be at index 3 or later so that dot - 3 is a valid substring end; in
                // "13:45:12.345Z" the dot is at 8, so substring(0, 5) gives "13:45".
                if (dot >= 3) {
                    String t1 = updateTime[1].substring(0, dot - 3);
                    last_updateTS = updateTime[0] + " " + t1;
                } else {
                    last_updateTS = updateTS;
                }


                if (!carDetails.isNull("FUEL_LEVEL")) {
                    carInfo.setFuel_level(carDetails.getDouble("FUEL_LEVEL"));
                } else {
                    // -1.0 marks a missing fuel level.
                    carInfo.setFuel_level(-1.0);
                }

                // These optional numbers are simply not set when the key is JSON null, so CarInfo
                // keeps whatever default it has, unlike fuel level, which gets -1.0.
                if (!carDetails.isNull("INST_FUEL_CONSUMPTION")) {
                    carInfo.setInst_fuel_consumption(carDetails.getDouble("INST_FUEL_CONSUMPTION"));
                }

                if (!carDetails.isNull("LATITUDE")) {
                    carInfo.setLatitude(carDetails.getDouble("LATITUDE"));
                }

                if (!carDetails.isNull("LONGITUDE")) {
                    carInfo.setLongitude(carDetails.getDouble("LONGITUDE"));
                }

                if (!carDetails.isNull("ODOMETER")) {
                    // The cast truncates toward zero, so an odometer of 12345.9 is stored as
                    // 12345.
                    carInfo.setOdometer((int) carDetails.getDouble("ODOMETER"));
                }

                if (!carDetails.isNull("SPEED")) {
                    carInfo.setSpeed(carDetails.getDouble("SPEED"));
                }

                // getString throws JSONException when the key is absent, so each of these keys is
                // required for every car.
                carInfo.setSource(carDetails.getString("SOURCE"));
                carInfo.setMake(carDetails.getString("MAKE"));
                carInfo.setModel(carDetails.getString("MODEL"));
                carInfo.setModel_year(carDetails.getString("MODEL_YEAR"));
                carInfo.setTrim(carDetails.getString("TRIM_LEVEL"));
                carInfo.setVin(carDetails.getString("VIN"));
                carInfo.setTire_pressure(carDetails.getString("TIRE_PRESSURE"));
                carInfo.setLast_updateTS(last_updateTS);

                // The display-name and fuel fields fall back to "N/A" when null, while engine type
                // below falls back to an empty string.
                if (!carDetails.isNull("ED_MODEL")) {
                    carInfo.setNiceModel(carDetails.getString("ED_MODEL"));
                } else {
                    carInfo.setNiceModel("N/A");
                }

                if (!carDetails.isNull("ED_MAKE")) {
                    carInfo.setNiceMake(carDetails.getString("ED_MAKE"));
                } else {
                    carInfo.setNiceMake("N/A");
                }

                if (!carDetails.isNull("FUEL_TYPE")) {
                    carInfo.setFuelType(carDetails.getString("FUEL_TYPE"));
                } else {
                    carInfo.setFuelType("N/A");
                }

                if (!carDetails.isNull("ENGINE_TYP")) {
                    carInfo.setEngineType(carDetails.getString("ENGINE_TYP"));
                } else {
                    carInfo.setEngineType("");
                }

                if (!carDetails.isNull("XOM_FUEL_TYPE")) {
                    carInfo.setXomFuelType(carDetails.getString("XOM_FUEL_TYPE"));
                } else {
                    carInfo.setXomFuelType("N/A");
                }

                // "source", "manual"
                // VIN: na
                if(carInfo.getVin().equalsIgnoreCase("na") && carInfo.getSource().equalsIgnoreCase("manual")){
                    // Both checks ignore case, so "NA" or "Manual" also match; the car's view id
                    // is set to the fixed manual-car field's id, and each manual car rewrites that
                    // field's text.
                    mManualCarField.setText(carInfo.getModel_year() + " " + carInfo.getMake() + " " + carInfo.getModel() + " " + carInfo.getTrim());
                    carInfo.setmTextViewID(mManualCarField.getId());
                    LogUtility.debug(" car added to mUserCarList List =  " + carInfo.toString());
                    mUserCarList.add(carInfo);
                    mManualCarHeader.setText(R.string.manual_car_info_title);
                }else{

                    // Every car that is not a manual car with VIN "na" goes here, including a
                    // manual car that has a real VIN.
                    mSyncCarPresent = true;
                    LogUtility.debug(" car added to Synccar List =  " + carInfo.toString());
                    mSyncCarList.add(carInfo);
                }
            }
            // Only the synced count is logged; manual cars are not counted here.
            LogUtility.debug(" car Count of User =  " + mSyncCarList.size());

            // Runs once, after the whole array has been parsed, so the rows are built from
            // complete lists.
            updateUI();


        } catch (JSONException ex) {
            LogUtility.error(getClass().getSimpleName(), ex);
        }

    }


    /**
     * Lock-free id allocator: it reads the counter, computes the next value and retries the loop
     * whenever another thread changed the counter between the read and compareAndSet. Values wrap
     * from 0x00FFFFFF back to 1, so results stay in 1..16777215, below the resource-id range whose
     * top byte is nonzero; for example, a counter at 0x00FFFFFF returns 0x00FFFFFF and stores 1.
     */
    public static int generateViewId() {

        for (;;) {
            final int result = sNextGeneratedId.get();

            int newValue = result + 1;
            if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
            if (sNextGeneratedId.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }



    /**
     * Adds rows to mSyncCarLayout without clearing it, so each call appends another set of rows;
     * it is called once per successful response.
     */
    private void updateUI()
    {
        //1. Make "Manually Added Car (if any) visible"
        mManualCarLayout.setVisibility(View.VISIBLE);
        // The header and manual-car layouts are made visible only here, so they appear only after
        // a successful parse.
        mCarLayoutHeader.setVisibility(View.VISIBLE);

        //2 Build "User car" layout
        if(mSyncCarList.size() > 0)
        {
            mSyncCarHeader.setText(R.string.sync_car_header);
            mSyncCarLayout.setVisibility(View.VISIBLE);
        }
        else
        {

            // With no synced cars, a single non-clickable placeholder row is built instead of car
            // rows.
            if(mUserCarList.size() > 0)
            {
                mManualCarHeader.setText(R.string.manual_car_info_title);

            }

            mSyncCarLayout.setVisibility(View.VISIBLE);
            mSyncCarHeader.setText(R.string.sync_car_header_text) ;

            RelativeLayout lay_out = new RelativeLayout(this);
            lay_out.setBackgroundResource(R.drawable.silver_bottom_border);

            // Pixels per dp, truncated to an int; at a display density of 2.75 this gives 2, so
            // the 20 dp padding below becomes 40 px.
            int scale = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());

            TextView txtView = new TextView(this);
            txtView.setClickable(false);

            txtView.setText(R.string.sync_car_default_text);

            RelativeLayout.LayoutParams lparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lparams.addRule(RelativeLayout.ALIGN_PARENT_START);
            txtView.setLayoutParams(lparams);
            int padding = 20 * scale; // 20 dp
            txtView.setTextAppearance(getApplicationContext(), R.style.MyCarContent);
            txtView.setPadding(padding, 16*scale, 10*scale, 16*scale);
            txtView.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));

            lay_out.addView(txtView);
            mSyncCarLayout.addView(lay_out);
        }

        // For an empty synced list this loop does nothing, leaving only the placeholder row.
        for (int syncCarIndex = 0; syncCarIndex < mSyncCarList.size(); syncCarIndex++) {
            CarInfo currentCar = mSyncCarList.get(syncCarIndex);

            RelativeLayout lay_out = new RelativeLayout(this);
            lay_out.setBackgroundResource(R.drawable.silver_bottom_border);

            int scale = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());

            // The chevron is added to the row before the TextView, which puts the TextView at
            // child index 1, where btnClickListener looks for it.
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(R.drawable.icon_chevron_gray);

            RelativeLayout.LayoutParams rparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rparams.setMarginEnd(10*scale);
            rparams.setMarginStart( 10*scale);

            rparams.addRule(RelativeLayout.CENTER_VERTICAL);
            rparams.addRule(RelativeLayout.ALIGN_PARENT_END);
            imageView.setLayoutParams(rparams);
            lay_out.addView(imageView, rparams);


            TextView txtView = new TextView(this);
            // View.generateViewId is available from API 17; older devices use the local counter,
            // and either way each row's TextView gets a distinct id.
            if(Build.VERSION.SDK_INT < 17) {
                txtView.setId(generateViewId());
            }else{
                txtView.setId(View.generateViewId());
            }
            txtView.setClickable(true);
            txtView.setOnClickListener(btnClickListener);
            txtView.setText(currentCar.getModel_year() + " " + currentCar.getMake() + " " + currentCar.getModel() + " " + currentCar.getTrim());

            // Storing the TextView id on the car is what lets launchSyncCarDetail map a tapped row
            // back to its CarInfo.
            currentCar.setmTextViewID(txtView.getId());
            RelativeLayout.LayoutParams lparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            lparams.addRule(RelativeLayout.ALIGN_PARENT_START);
            lparams.addRule(RelativeLayout.START_OF, imageView.getId());
            txtView.setLayoutParams(lparams);
            int padding = 20 * scale; // 20 dp

            layOutIDs.add(lay_out.getId());
                txtView.setTextAppearance(getApplicationContext(), R.style.MyCarContent);
            txtView.setPadding(padding, 16*scale, 10*scale, 16*scale);
                // The typeface is set after the text appearance so the content font overrides any
                // typeface the style sets.
                txtView.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));


                lay_out.addView(txtView);
            mSyncCarLayout.addView(lay_out);

        }

        // Dismissed only after all rows are added, so the list appears complete when the spinner
        // goes away.
        if(Spinner.isSpinning()){
            Spinner.dismissSpinner();
        }

    }

    /**
     * Linear search over the synced cars; the first car whose stored TextView id matches is opened
     * and this activity finishes, and an id with no match does nothing.
     */
    public void launchSyncCarDetail(int textViewID) {

        for (int syncCarIndex = 0; syncCarIndex < mSyncCarList.size(); syncCarIndex++) {
            CarInfo currentCar = mSyncCarList.get(syncCarIndex);

            if(textViewID != currentCar.getmTextViewID()){
                continue;
            }



            LogUtility.debug("launchSyncCarDetail  Text =  " + currentCar.getFuel_level());

            Intent syncCarDetailIntent = new Intent(MyCarActivity.this, CarDetailsActivity.class);
            // The whole CarInfo object travels as an intent extra, so CarDetailsActivity gets the
            // parsed fields without another request.
            syncCarDetailIntent.putExtra("CarInfo", currentCar);
            // NEW_TASK with CLEAR_TOP clears any activities above an existing CarDetailsActivity
            // in its task, and finish removes this screen from the back stack.
            syncCarDetailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(syncCarDetailIntent);
            finish();
            break;
        }

    }

    /**
     * Takes a View so it can serve as a click handler; like the back key, it clears to
     * HomeActivity and finishes this screen.
     */
    public void homeKeyPress(View v){

        // Return to the home screen

        Intent homeIntent = new Intent(MyCarActivity.this, HomeActivity.class);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(homeIntent);
        finish();

    }


    /**
     * With a manual car present, opens details for the first one without finishing, so Back
     * returns here; with none, opens the add/edit screen.
     */
    public void onCarClick(View view) {

        if (mUserCarList.size() > 0) {
            Intent carDetailsIntent = new Intent(MyCarActivity.this, CarDetailsActivity.class);
            // pass car details
            carDetailsIntent.putExtra("CarInfo", mUserCarList.get(0));
            startActivity(carDetailsIntent);
        }
        else {
            Intent addMyCarIntent = new Intent(MyCarActivity.this, AddEditMyCarActivity.class);
            startActivity(addMyCarIntent);
        }
    }

    /**
     * Only the back key is intercepted; it opens HomeActivity and finishes this activity, and
     * every key, including back, still reaches super.onKeyUp afterward.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch(keyCode) {

            // Back button launches Home screen.

            case KeyEvent.KEYCODE_BACK:
                Intent homeIntent = new Intent(MyCarActivity.this, HomeActivity.class);
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(homeIntent);
                finish();
                break;
        }
        return super.onKeyUp(keyCode, event);
    }

}

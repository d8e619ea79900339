/*
 * Lets the user add a car by hand or edit one, by picking make, model, year, trim and engine type
 * from five linked dialog spinners that are filled from server lookups, then saving the choice as
 * a manual car. When started with a CarInfo extra, the preset values and the mCarInfoAvailable
 * flag make getCarMakes, getCarModels, getCarYears and getCarTrims call each other in turn,
 * refilling every list without any input from the user. One loading dialog is shared by these
 * requests: each request shows it only if it is not already up, and it is hidden when a response
 * ends the chain or a request fails. Picking a value at any level clears every level below it and
 * fetches the next list. Saving checks all five selections and sends them, along with the style id
 * that was stored when the trims were fetched.
 */
package com.pelsania.speedpassplus.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.adapters.DialogSpinnerCallback;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.lib.carinfo.CarInfo;
import com.pelsania.speedpassplus.lib.carinfo.CarListImplementation;
import com.pelsania.speedpassplus.lib.carinfo.CarResponse;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.utilities.DialogUtility;
import com.pelsania.speedpassplus.utilities.DownloadImageUtility;
import com.pelsania.speedpassplus.widgets.DialogSpinner;

import java.util.Comparator;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All five current selections are plain fields that both the network responses and the spinner
 * callbacks read and overwrite, so the order in which they arrive decides the final state.
 */
public class AddEditMyCarActivity extends SppBaseActivity {

    RelativeLayout makeLayout;
    ImageView mEdmundLogo;

    Button mSaveBtn;
    Button mCancelBtn;
    CarInfo mCar;
    /**
     * True only when onCreate found a CarInfo extra. While it is true, each fetch response goes
     * straight to the next level using the preset selections. Any successful spinner pick sets it
     * false, and after that a level moves on by itself only when it returns exactly one item.
     */
    boolean mCarInfoAvailable = false;
    TextView mEditCarTitleTV;
    TextView mEditCarSubTitleTV;

    TextView mMakeTV;
    TextView mModelTV;
    TextView mTrimTV;
    TextView mYearTV;
    TextView mEngineTypeTV;
    TextView mFuelTypeLabelTV;
    TextView mFuelTypeTV;

    TextView mFuelTypeHeader;

    DialogSpinner mMakeSpinner;
    DialogSpinner mModelSpinner;
    DialogSpinner mTrimSpinner;
    DialogSpinner mYearSpinner;
    DialogSpinner mEngineTypeSpinner;

    TextView mSaveErrorMakeTV;
    TextView mSaveErrorModelTV;
    TextView mSaveErrorYearTV;
    TextView mSaveErrorTrimTV;
    TextView mSaveErrorETTV;

    /**
     * The make and model adapters hold carAdapterStructure items, so the spinner shows the display
     * name while the requests use the nice name. Year, trim and engine type are plain strings.
     */
    ArrayAdapter<carAdapterStructure> mCarMakeadapter;
    ArrayAdapter<carAdapterStructure> mCarModeladapter;
    ArrayAdapter<String> mCarYearadapter;
    ArrayAdapter<String> mCarTrimadapter;
    ArrayAdapter<String> mCarEngineTypeadapter;

    /**
     * These stay null until onCreate fills them or the user picks something. Make and model can
     * later be left as objects with empty names, and year, trim and engine type as "", which is
     * why every check tests for both null and "".
     */
    carAdapterStructure mSelectedCarMake;
    carAdapterStructure mSelectedCarModel;
    String mSelectedCarYear;
    String mSelectedCarTrim;
    String mSelectedCarEngineType;

    /**
     * Maps trim name to style id, filled from the trims response. A later put for the same trim
     * name replaces the earlier id, and entries from earlier fetches are kept because the map is
     * never cleared. updateUserCar looks the id up by the selected trim name.
     */
    HashMap<String, String> manualCarStyles = new HashMap<>();
    /**
     * The loading overlay. It is non-null only between showSpinner and hideSpinner.
     */
    Dialog dialog;

    /**
     * Builds a new untitled dialog with a transparent background around the spinner layout.
     * Callers check isSpinnerShowing first, so a chain of requests reuses one overlay instead of
     * stacking several.
     */
    public void showSpinner() {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.spinner);
        // Not cancelable, so the back key cannot remove it while a request is pending. Only
        // hideSpinner takes it down.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Clearing the reference makes isSpinnerShowing return false, so the next request creates a
     * fresh dialog. A second call does nothing.
     */
    public void hideSpinner() {
        if(dialog !=null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public boolean isSpinnerShowing() {
        return (dialog != null && dialog.isShowing());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_edit_my_car);
        setBackground();

        // With no extras the screen stays in add mode, with every selection null and
        // mCarInfoAvailable false.
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            mCar = (CarInfo)intent.getExtras().get("CarInfo");
            if(mCar != null) {
                LogUtility.debug("CarInfo == " + mCar.toString());
                mSelectedCarMake = new carAdapterStructure();
                mSelectedCarMake.setmDispName(mCar.getMake());
                mSelectedCarMake.setmNiceName(mCar.getNiceMake());

                mSelectedCarModel = new carAdapterStructure();
                mSelectedCarModel.setmDispName(mCar.getModel());
                mSelectedCarModel.setmNiceName(mCar.getNiceModel());

                mSelectedCarYear = mCar.getModel_year();
                mSelectedCarTrim = mCar.getTrim();
                // The engine type counts as missing when it is null, empty, the text "null", "0.0"
                // or "0". In that case the not-found title string is stored instead. saveKeyPress
                // treats that string as unset, so a car stored with engine "0.0" cannot be saved
                // until the user picks a real engine type.
                if(mCar.getEngineType() != null && !mCar.getEngineType().isEmpty() && !mCar.getEngineType().equalsIgnoreCase("null")
                        && !mCar.getEngineType().equalsIgnoreCase("0.0") && !mCar.getEngineType().equalsIgnoreCase("0")) {
                    mSelectedCarEngineType = mCar.getEngineType();
                } else {
                    mSelectedCarEngineType = getResources().getString(R.string.engine_not_found_title);
                }
                // Shown in the fuel type text by setViews in edit mode.
                mXOMFuelType = mCar.getXomFuelType();
                mCarInfoAvailable = true;
            }
        }

        // Must run before the logo listener and before getCarMakes, because those use the views
        // and the adapters that setViews creates.
        setViews();

        String logoURL = "https://open-api.edmunds.com/api/openapi/v1/logo?size=220&format=horizontal&retina=false&color=blue&api_key=YOUR_EDMUNDS_API_KEY";
        // The logo bitmap arrives asynchronously and is set on the image view when the download
        // finishes.
        DownloadImageUtility.downloadImageFromURL(logoURL, new DownloadImageUtility.DownloadImageUtilCallback() {
            @Override
            public void downloadComplete(Bitmap bitmap) {
                mEdmundLogo.setImageBitmap(bitmap);
            }
        });
        // Tapping the logo opens its web page in a browser through a browsable VIEW intent.
        mEdmundLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent();
                browserIntent.setAction(Intent.ACTION_VIEW);
                browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                browserIntent.setData(Uri.parse("http://www.edmunds.com/?id=apis"));
                startActivity(browserIntent);
            }
        });
        // Starts the lookup chain. In edit mode it runs on through models, years and trims without
        // any input from the user.
        getCarMakes();
    }

    /**
     * Asks for confirmation first. "Yes" goes to CarDetailsActivity with the original CarInfo when
     * one was passed in, or to MyCarActivity otherwise, and then finishes. The branch tests mCar,
     * not mCarInfoAvailable, so an edit still returns to the details screen after the user has
     * changed selections. CLEAR_TOP removes any activities above an existing instance of the
     * target. "No" only closes the dialog.
     */
    public void cancelKeyPress(View view) { //Add edit and save car key presses
        LogUtility.debug("cancelKeyPress");

        DialogUtility.createColoredConfirmationDialog(this,
                "Yes", (dialog1, which) -> {
                    if(mCar != null){
                        Intent intent = new Intent(this, CarDetailsActivity.class);
                        intent.putExtra("CarInfo", mCar);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(this, MyCarActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
        },
                "No", (dialog1, which) -> dialog1.dismiss(),
                null,
                getResources().getString(R.string.edit_mycar_leave_popup),
                R.color.buttonred,
                R.color.skyblue);
    }

    /**
     * Clears every error mark first, so fields the user has fixed lose their red border. Each
     * failed check then calls showError, which marks all failing fields at once, so calling it
     * several times gives the same result. The five conditions match the ones in showError.
     */
    public void saveKeyPress(View veiw) { //Add edit and save car key presses

        Log.i(TAG, "saveKeyPress");
        //First hide all the error messages.
        hideErrorTVs();
        //first check if all the fields are filled
        boolean validForSaving = true;
        if(mSelectedCarMake == null || mSelectedCarMake.getmDispName().equalsIgnoreCase("")) {
            showError();
            validForSaving = false;
        }
        if(mSelectedCarModel == null || mSelectedCarModel.getmDispName().equalsIgnoreCase("")) {
            showError();
            validForSaving = false;
        }
        if(mSelectedCarYear == null || mSelectedCarYear.equalsIgnoreCase("")) {
            showError();
            validForSaving = false;
        }
        if(mSelectedCarTrim == null || mSelectedCarTrim.equalsIgnoreCase("")) {
            showError();
            validForSaving = false;
        }
        // The not-found title string is a placeholder from onCreate, not a real engine type, so it
        // blocks saving like an empty value does.
        if(mSelectedCarEngineType == null || mSelectedCarEngineType.equalsIgnoreCase("")
                || mSelectedCarEngineType.equalsIgnoreCase(getString(R.string.engine_not_found_title))) {
            showError();
            validForSaving = false;
        }
        if(validForSaving) {
            updateUserCar();
        }
    }

    /**
     * Marks each unset field with its error text and a red border. Make also reddens its
     * surrounding layout. Spinner callbacks call this too when they receive index -1.
     */
    public void showError() {
        if(mSelectedCarMake == null || mSelectedCarMake.getmDispName().equalsIgnoreCase("")) {
                mSaveErrorMakeTV.setVisibility(View.VISIBLE);
                mMakeSpinner.setBackgroundResource(R.drawable.red_full_border);
                makeLayout.setBackgroundResource(R.drawable.red_full_border);
            }
        if(mSelectedCarModel == null || mSelectedCarModel.getmDispName().equalsIgnoreCase("")) {
            mSaveErrorModelTV.setVisibility(View.VISIBLE);
            mModelSpinner.setBackgroundResource(R.drawable.red_full_border);
        }
            if(mSelectedCarYear == null || mSelectedCarYear.equalsIgnoreCase("")) {
            mSaveErrorYearTV.setVisibility(View.VISIBLE);
            mYearSpinner.setBackgroundResource(R.drawable.red_full_border);
        }
            if(mSelectedCarTrim == null || mSelectedCarTrim.equalsIgnoreCase("")) {
                mSaveErrorTrimTV.setVisibility(View.VISIBLE);
                mTrimSpinner.setBackgroundResource(R.drawable.red_full_border);
            }
        if(mSelectedCarEngineType == null || mSelectedCarEngineType.equalsIgnoreCase("")
                || mSelectedCarEngineType.equalsIgnoreCase(getString(R.string.engine_not_found_title))) {
            mSaveErrorETTV.setVisibility(View.VISIBLE);
            mEngineTypeSpinner.setBackgroundResource(R.drawable.red_full_border);
        }
    }

    /**
     * Restores all five fields to gray with their errors hidden. Each selection callback calls
     * this, so a valid pick on one spinner also clears the marks on fields that are still empty.
     */
    public void hideErrorTVs() {
        mSaveErrorMakeTV.setVisibility(View.GONE);
        mSaveErrorModelTV.setVisibility(View.GONE);
        mSaveErrorYearTV.setVisibility(View.GONE);
        mSaveErrorTrimTV.setVisibility(View.GONE);
        mSaveErrorETTV.setVisibility(View.GONE);
        mMakeSpinner.setBackgroundResource(R.drawable.gray_full_border);
        mModelSpinner.setBackgroundResource(R.drawable.gray_full_border);
        mYearSpinner.setBackgroundResource(R.drawable.gray_full_border);
        mTrimSpinner.setBackgroundResource(R.drawable.gray_full_border);
        mEngineTypeSpinner.setBackgroundResource(R.drawable.gray_full_border);
    }

    /**
     * Sends the selections as a manual car. vin is "na", source is "manual", and the location,
     * speed, odometer and fuel fields are zero or empty. Make and model are sent by display name,
     * not by nice name.
     */
    public void updateUserCar() {
        if(!isSpinnerShowing()) {
            showSpinner();
        }
        JSONObject jsonObj = new JSONObject();
        // Null if this trim name was never returned by a trims lookup. In org.json, put with a
        // null value removes the key, so styleid is then left out of the request.
        String styleid = manualCarStyles.get(mSelectedCarTrim);
        LogUtility.debug("updateUserCar Style ID for trim " + mSelectedCarTrim + " ID : " + styleid);
        try {
            jsonObj.put("vin", "na");
            jsonObj.put("make", mSelectedCarMake.getmDispName());
            jsonObj.put("model", mSelectedCarModel.getmDispName());
            jsonObj.put("model_year", mSelectedCarYear);
            jsonObj.put("trim_level", mSelectedCarTrim);
            jsonObj.put("engineType", mSelectedCarEngineType);
            jsonObj.put("source", "manual");
            jsonObj.put("latitude", 00.0);
            jsonObj.put("longitude", 00.0);
            jsonObj.put("speed", 00.0);
            jsonObj.put("odometer", 00.0);
            jsonObj.put("fuel_level", 00.0);
            jsonObj.put("fuel_lvl_state", "");
            jsonObj.put("inst_fuel_consumption", 0);
            jsonObj.put("tire_pressure", "");
            jsonObj.put("sessionToken", TransactionSession.sessionToken);
            jsonObj.put("dataCenter", TransactionSession.dataCenter);
            jsonObj.put("language_locale", "en-CA");
            jsonObj.put("residency", getApplicationContext().getResources().getString(R.string.residency));
            jsonObj.put("styleid", styleid);

        } catch (JSONException e) {
            LogUtility.error(this.getClass().getSimpleName(), e);
        }
        CarListImplementation carListImplementation = new CarListImplementation();
        // On success the user goes to the car list and this screen finishes. On failure only the
        // overlay is hidden, so the form stays filled in for another try.
        carListImplementation.updateCarInfo(jsonObj, this, new CarResponse() {
            @Override
            public void onSuccess(JSONObject response) {
                hideSpinner();
                Intent intent = new Intent(AddEditMyCarActivity.this, MyCarActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
            @Override
            public void onFailure(JSONObject response) {
                hideSpinner();
            }
        });
    }

    /**
     * Adds every make from the "makes" array to the make adapter, then sorts it. In add mode the
     * chain stops here and the overlay comes down. In edit mode it goes on to fetch models for the
     * preset make's nice name, leaving the overlay up.
     */
    public void getCarMakes() {
        if(!isSpinnerShowing()) {
            showSpinner();
        }
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("sessionToken", TransactionSession.sessionToken);
            jsonObj.put("dataCenter", TransactionSession.dataCenter);
            jsonObj.put("language_locale", "en-CA");
            jsonObj.put("residency", getApplicationContext().getResources().getString(R.string.residency));
        } catch (JSONException e) {
            LogUtility.error(this.getClass().getSimpleName(), e);
        }
        CarListImplementation carListImplementation = new CarListImplementation();
        carListImplementation.getCarMakes(jsonObj, this, new CarResponse() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    JSONArray resultArray = response.getJSONArray("makes");
                    int carsCount = resultArray.length();
                    LogUtility.debug("getCarMakes Json Obj cars == " + carsCount);
                    for (int i = 0; i < carsCount; i++) {
                        JSONObject temp = (JSONObject) resultArray.get(i);
                        // Records nice name to display name. The models response writes into the
                        // same map.
                        mCarMakesList.put(temp.getString("niceName"), temp.getString("name"));
                        carAdapterStructure carAdapter = new carAdapterStructure();
                        carAdapter.setmNiceName(temp.getString("niceName"));
                        carAdapter.setmDispName(temp.getString("name"));
                        mCarMakeadapter.add(carAdapter);
                    }
                    // Sorted by display name, ignoring case. For example "bmw", "Audi" becomes
                    // "Audi", "bmw".
                    mCarMakeadapter.sort(new Comparator<carAdapterStructure>() {
                        @Override
                        public int compare(carAdapterStructure o, carAdapterStructure t1) {
                            return (o.getmDispName().compareToIgnoreCase(t1.getmDispName()));
                        }
                    });
                    mCarMakeadapter.notifyDataSetChanged();
                    if (!mCarInfoAvailable) {
                        hideSpinner();
                    } else {
                        // mSelectedCarMake is set here, because onCreate sets mCarInfoAvailable
                        // only when it builds the make and model objects from CarInfo.
                        getCarModels(mSelectedCarMake.getmNiceName());
                    }

                } catch (JSONException e) {
                    LogUtility.error(this.getClass().getSimpleName(), e);
                }
            }
            @Override
            public void onFailure(JSONObject response) {
                hideSpinner();
            }
        });
    }

    /**
     * Adds the models for the given make to the model adapter and sorts them the same way as
     * makes. The make callback clears the adapter before calling this. On the edit path from
     * getCarMakes, nothing clears it first.
     */
    public void getCarModels(String makeName) {
        if(!isSpinnerShowing()) {
            showSpinner();
        }
        LogUtility.debug("getCarModels called" + makeName);
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("sessionToken", TransactionSession.sessionToken);
            jsonObj.put("dataCenter", TransactionSession.dataCenter);
            jsonObj.put("language_locale", "en-CA");
            jsonObj.put("residency", getApplicationContext().getResources().getString(R.string.residency));
            jsonObj.put("make", makeName);
        } catch (JSONException e) {
            LogUtility.error(this.getClass().getSimpleName(), e);
        }
        CarListImplementation carListImplementation = new CarListImplementation();
        carListImplementation.getCarModels(jsonObj, this, new CarResponse() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    JSONArray resultArray = response.getJSONArray("models");
                    int carsCount = resultArray.length();
                    LogUtility.debug("getCarModels Json Obj cars == " + carsCount);
                    for (int i = 0; i < carsCount; i++) {
                        JSONObject temp = (JSONObject) resultArray.get(i);
                        mCarMakesList.put(temp.getString("niceName"), temp.getString("name"));
                        carAdapterStructure carAdapter = new carAdapterStructure();
                        carAdapter.setmNiceName(temp.getString("niceName"));
                        carAdapter.setmDispName(temp.getString("name"));
                        mCarModeladapter.add(carAdapter);
                    }
                    mCarModeladapter.sort(new Comparator<carAdapterStructure>() {
                        @Override
                        public int compare(carAdapterStructure o, carAdapterStructure t1) {
                            return (o.getmDispName().compareToIgnoreCase(t1.getmDispName()));
                        }
                    });
                    mCarModeladapter.notifyDataSetChanged();
                    // In add mode, a make with exactly one model is picked automatically. The
                    // model spinner shows it, and years are fetched with the overlay still up.
                    // With zero or several models the user must choose, so the overlay is hidden.
                    if (!mCarInfoAvailable) {
                        if (mCarModeladapter.getCount() == 1) {
                            carAdapterStructure temp = mCarModeladapter.getItem(0);
                            mSelectedCarModel = new carAdapterStructure();
                            mSelectedCarModel.setmNiceName(temp.getmNiceName());
                            mSelectedCarModel.setmDispName(temp.getmDispName());
                            mModelSpinner.setText(mSelectedCarModel.getmDispName());
                            getCarYears(mSelectedCarMake.getmNiceName(), mSelectedCarModel.getmNiceName());
                        } else {
                            hideSpinner();
                        }
                    } else {
                        // Edit mode: continues with the preset make and model nice names.
                        getCarYears(mSelectedCarMake.getmNiceName(), mSelectedCarModel.getmNiceName());
                    }
                } catch (JSONException e) {
                    LogUtility.error(this.getClass().getSimpleName(), e);
                }
            }
            @Override
            public void onFailure(JSONObject response) {
                hideSpinner();
            }
        });
    }

    /**
     * Adds the years from the "years" array in the order the server returns them, with no sorting,
     * then chains or stops under the same rules as getCarModels.
     */
    public void getCarYears(String makeName, String model) {
        if(!isSpinnerShowing()) {
            showSpinner();
        }

        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("sessionToken", TransactionSession.sessionToken);
            jsonObj.put("dataCenter", TransactionSession.dataCenter);
            jsonObj.put("language_locale", "en-CA");
            jsonObj.put("residency", getApplicationContext().getResources().getString(R.string.residency));
            jsonObj.put("make", makeName);
            jsonObj.put("model", model);
        } catch (JSONException e) {
            LogUtility.error(this.getClass().getSimpleName(), e);
        }
        CarListImplementation carListImplementation = new CarListImplementation();
        carListImplementation.getCarYears(jsonObj, this, new CarResponse() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    JSONArray resultArray = response.getJSONArray("years");
                    int carsCount = resultArray.length();
                    LogUtility.debug("getCarYears Json Obj cars == " + carsCount);
                    for (int i = 0; i < carsCount; i++) {
                        JSONObject temp = (JSONObject) resultArray.get(i);
                        mCarYearadapter.add(temp.getString("year"));
                    }
                    if (!mCarInfoAvailable) {
                        // In add mode, a single year is taken as the selection and trims are
                        // fetched straight away. For example, a model sold only in one year goes
                        // directly to trim lookup.
                        if (mCarYearadapter.getCount() == 1) {
                            mSelectedCarYear = mCarYearadapter.getItem(0);
                            mYearSpinner.setText(mSelectedCarYear);
                            getCarTrims(mSelectedCarMake.getmNiceName(), mSelectedCarModel.getmNiceName(), mSelectedCarYear);
                        } else {
                            hideSpinner();
                        }
                    } else {
                        getCarTrims(mSelectedCarMake.getmNiceName(), mSelectedCarModel.getmNiceName(), mSelectedCarYear);
                    }

                    // Refreshes the year list after the next request has already been started. The
                    // trims request only reads fields, so this order does not affect it.
                    mCarYearadapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    LogUtility.error(this.getClass().getSimpleName(), e);
                }
            }
            @Override
            public void onFailure(JSONObject response) {
                hideSpinner();
            }
        });
    }

    /**
     * Last step of the chain. One response carries both the styles, which become trims, and the
     * engine types. This method always hides the overlay when parsing succeeds, in both add and
     * edit mode.
     */
    public void getCarTrims(String makeName, String model, String year){
        if(!isSpinnerShowing()) {
            showSpinner();
        }
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("sessionToken", TransactionSession.sessionToken);
            jsonObj.put("dataCenter", TransactionSession.dataCenter);
            jsonObj.put("language_locale","en-CA");
            jsonObj.put("residency", getApplicationContext().getResources().getString(R.string.residency));
            jsonObj.put("make", makeName);
            jsonObj.put("model", model);
            jsonObj.put("year", year);
        } catch (JSONException e) {
            LogUtility.error(this.getClass().getSimpleName(), e);
        }
        CarListImplementation carListImplementation = new CarListImplementation();
        carListImplementation.getCarTrimsAndEngineTypes(jsonObj, this, new CarResponse() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    JSONArray styleArray = response.getJSONArray("styles");
                    JSONArray engineArray = response.getJSONArray("engineTypes");
                    int carsCount = styleArray.length();
                    int engineCount = engineArray.length();
                    LogUtility.debug("getCarTrims Json Obj cars == " + carsCount);
                    for (int i = 0; i < carsCount; i++) {
                        JSONObject temp = (JSONObject) styleArray.get(i);
                        mCarTrimadapter.add(temp.getString("name"));
                        // Stores the style id under its trim name so that updateUserCar can send
                        // it.
                        manualCarStyles.put(temp.getString("name"), temp.getString("id"));

                    }
                    for (int j = 0; j < engineCount; j++) {
                        // Engine types arrive as a plain string array, not as objects.
                        mCarEngineTypeadapter.add(engineArray.getString(j));
                    }

                    // With no engine types, an alert shows the not-found title and text, and its
                    // button returns to MyCarActivity and finishes. The rest of this method still
                    // runs behind the alert.
                    if (mCarEngineTypeadapter.getCount() == 0) {
                        DialogUtility.createAlertDialog(AddEditMyCarActivity.this, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                Intent intent = new Intent(AddEditMyCarActivity.this, MyCarActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            }
                        }, getResources().getString(R.string.engine_not_found_title), getResources().getString(R.string.engine_not_found_text));
                    }

                    // A single trim or a single engine type is selected automatically, even in
                    // edit mode, where it replaces the preset value.
                    if (mCarTrimadapter.getCount() == 1) {
                        mSelectedCarTrim = mCarTrimadapter.getItem(0);
                        mTrimSpinner.setText(mSelectedCarTrim);
                    }
                    if (mCarEngineTypeadapter.getCount() == 1) {
                        mSelectedCarEngineType = mCarEngineTypeadapter.getItem(0);
                        mEngineTypeSpinner.setText(mSelectedCarEngineType);
                    }
                    // Only trims are sorted, and only after the single-item check. Engine types
                    // keep the server's order.
                    mCarTrimadapter.sort(new Comparator<String>() {
                        @Override
                        public int compare(String first, String second) {
                            return (first.compareToIgnoreCase(second));
                        }
                    });
                    hideSpinner();
                    mCarTrimadapter.notifyDataSetChanged();
                    mCarEngineTypeadapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    LogUtility.error(this.getClass().getSimpleName(), e);
                }
            }
            @Override
            public void onFailure(JSONObject response) {
                hideSpinner();
            }
        });
    }

    /**
     * Index -1 means nothing was chosen, so the unset fields are marked. For a real index, the new
     * make replaces the old one and every lower level is reset: model names set to "", the year,
     * trim and engine lists cleared with their hints restored, and the fuel text set to "N/A".
     * Models are then fetched if the make has a display name.
     */
    DialogSpinnerCallback mMakeSelectionCallBack = new DialogSpinnerCallback() {
        @Override
        public void valueSelected(int value) {
            LogUtility.debug(AddEditMyCarActivity.class.getSimpleName() + " --> Value Selected: " + value + " = " + value);
            if(value == -1){
                showError();
                return;
            }
            mSelectedCarMake = mCarMakeadapter.getItem(value);
            LogUtility.debug("mSelectedCarMake.mDispName == " + mSelectedCarMake.mDispName);
            hideErrorTVs();
            // Must be cleared before getCarModels. Otherwise the response would take the edit path
            // and chain using the old model, whose names are blanked just below.
            mCarInfoAvailable = false;
            if (mSelectedCarModel != null) {
                // Blanked in place instead of set to null, so checks that call getmDispName see ""
                // and mark the model as missing.
                mSelectedCarModel.setmDispName("");
                mSelectedCarModel.setmNiceName("");
            }
            mCarModeladapter.clear();
            mModelSpinner.setHint(getResources().getString(R.string.car_model_text));
            mModelSpinner.setText("");

            mSelectedCarYear = "";
            mCarYearadapter.clear();
            mYearSpinner.setHint(getResources().getString(R.string.car_year_text));
            mYearSpinner.setText("");
            mSelectedCarTrim = "";
            mCarTrimadapter.clear();
            mTrimSpinner.setHint(getResources().getString(R.string.car_trim_text));
            mTrimSpinner.setText("");
            mSelectedCarEngineType = "";

            mCarEngineTypeadapter.clear();
            mEngineTypeSpinner.setHint(getResources().getString(R.string.car_engine_type_text));
            mEngineTypeSpinner.setText("");
            mFuelTypeTV.setText("N/A");
            if (!mSelectedCarMake.getmDispName().equalsIgnoreCase("")) {
                getCarModels(mSelectedCarMake.getmNiceName());
            }
        }
    };

    /**
     * Same reset pattern one level down. The make stays, while year, trim and engine type are
     * cleared, and years are fetched for the new model.
     */
    DialogSpinnerCallback mModelSelectionCallBack = new DialogSpinnerCallback() {
        @Override
        public void valueSelected(int value) {
            LogUtility.debug(AddEditMyCarActivity.class.getSimpleName() + " --> Value Selected: " + value + " = " + value);
            if(value == -1){
                showError();
                return;
            }

            mCarInfoAvailable = false;
            mSelectedCarModel = mCarModeladapter.getItem(value);
            mSelectedCarYear = "";
            mCarYearadapter.clear();
            mYearSpinner.setHint(getResources().getString(R.string.car_year_text));
            mYearSpinner.setText("");
            hideErrorTVs();
            mSelectedCarTrim = "";
            mCarTrimadapter.clear();
            mTrimSpinner.setHint(getResources().getString(R.string.car_trim_text));
            mTrimSpinner.setText("");
            mSelectedCarEngineType = "";
            mCarEngineTypeadapter.clear();
            mEngineTypeSpinner.setHint(getResources().getString(R.string.car_engine_type_text));
            mEngineTypeSpinner.setText("");
            mFuelTypeTV.setText("N/A");

            // Years are fetched unless the make or model display name equals the literal prompt
            // text "Select Make" or "Select Model".
            if (!mSelectedCarMake.getmDispName().equalsIgnoreCase("Select Make") && !mSelectedCarModel.getmDispName().equalsIgnoreCase("Select Model")) {
                getCarYears(mSelectedCarMake.getmNiceName(), mSelectedCarModel.getmNiceName());
            }
        }
    };

    /**
     * Keeps make and model, clears trim and engine type, and fetches trims only when make, model
     * and year all have non-empty values.
     */
    DialogSpinnerCallback mYearSelectionCallBack = new DialogSpinnerCallback() {
        @Override
        public void valueSelected(int value) {
            LogUtility.debug(AddEditMyCarActivity.class.getSimpleName() + " --> Value Selected: " + value + " = " + value);
            if(value == -1){
                showError();
                return;
            }

            mSelectedCarYear = mCarYearadapter.getItem(value);
            hideErrorTVs();
            mCarInfoAvailable = false;
            mSelectedCarTrim = "";
            mCarTrimadapter.clear();
            mTrimSpinner.setHint(getResources().getString(R.string.car_trim_text));
            mTrimSpinner.setText("");
            mSelectedCarEngineType = "";
            mCarEngineTypeadapter.clear();
            mEngineTypeSpinner.setHint(getResources().getString(R.string.car_engine_type_text));
            mEngineTypeSpinner.setText("");
            mFuelTypeTV.setText("N/A");

            if (!mSelectedCarMake.getmDispName().equalsIgnoreCase("") && !mSelectedCarModel.getmDispName().equalsIgnoreCase("") && !mSelectedCarYear.equalsIgnoreCase("")) {
                getCarTrims(mSelectedCarMake.getmNiceName(), mSelectedCarModel.getmNiceName(), mSelectedCarYear);
            }
        }
    };

    /**
     * Only records the trim, because the engine types arrived in the same response as the trims.
     * The matching style id is looked up when the car is saved.
     */
    DialogSpinnerCallback mTrimSelectionCallBack = new DialogSpinnerCallback() {
        @Override
        public void valueSelected(int value) {
            LogUtility.debug(AddEditMyCarActivity.class.getSimpleName() + " --> Value Selected: " + value + " = " + value);
            if(value == -1){
                showError();
                return;
            }

            mSelectedCarTrim = mCarTrimadapter.getItem(value);
            hideErrorTVs();
            LogUtility.debug("OnItemSelectedListener Spinner spinner_trim ID " + mTrimSpinner.getSelectedItem());
        }
    };

    /**
     * Records the engine type. Nothing further is fetched, since this is the last level.
     */
    DialogSpinnerCallback mEngineTypeSelectionCallBack = new DialogSpinnerCallback() {
        @Override
        public void valueSelected(int value) {
            if(value == -1){
                showError();
                return;
            }

            mSelectedCarEngineType = mCarEngineTypeadapter.getItem(value);
            hideErrorTVs();
            LogUtility.debug("OnItemSelectedListener Spinner spinner_trim ID " + mEngineTypeSpinner.getSelectedItem());
        }
    };

    /**
     * Looks up every view and creates all five adapters with their selection callbacks. Every
     * fetch response adds to these adapters, so this must run before any request. In edit mode it
     * also changes the titles and fills each spinner with its preset value.
     */
    private void setViews() {

        makeLayout = findViewById(R.id.LayoutMake);
        mEdmundLogo = findViewById(R.id.label_edmund_image2);
        mMakeSpinner = findViewById(R.id.spinner_make);
        mCarMakeadapter = new ArrayAdapter<carAdapterStructure>(this, R.layout.spinner_textview_center_settings);
        mCarMakeadapter.setDropDownViewResource(R.layout.spinner_textview_center_settings);
        mMakeSpinner.setAdapter(mCarMakeadapter);
        mMakeSpinner.setCallback(mMakeSelectionCallBack);

        mModelSpinner = findViewById(R.id.spinner_model);
        mCarModeladapter = new ArrayAdapter<carAdapterStructure>(this, R.layout.spinner_textview_center_settings);
        mModelSpinner.setAdapter(mCarModeladapter);
        mModelSpinner.setCallback(mModelSelectionCallBack);

        mTrimSpinner = findViewById(R.id.spinner_trim);
        mCarTrimadapter = new ArrayAdapter<String>(this, R.layout.spinner_textview_center_settings);
        mTrimSpinner.setAdapter(mCarTrimadapter);
        mTrimSpinner.setCallback(mTrimSelectionCallBack);

        mYearSpinner = findViewById(R.id.spinner_year);
        mCarYearadapter = new ArrayAdapter<String>(this, R.layout.spinner_textview_center_settings);
        mYearSpinner.setAdapter(mCarYearadapter);
        mYearSpinner.setCallback(mYearSelectionCallBack);

        mEngineTypeSpinner = findViewById(R.id.spinner_engine_type);
        mCarEngineTypeadapter = new ArrayAdapter<String>(this, R.layout.spinner_textview_center_settings);
        mEngineTypeSpinner.setAdapter(mCarEngineTypeadapter);
        mEngineTypeSpinner.setCallback(mEngineTypeSelectionCallBack);

        mEditCarTitleTV = findViewById(R.id.label_editcar_header);
        mEditCarSubTitleTV = findViewById(R.id.label_editcar);
        if(mCarInfoAvailable) {
            mEditCarTitleTV.setText(getResources().getString(R.string.edit_manual_car_text));
            mEditCarSubTitleTV.setText(getResources().getString(R.string.edit_car_text));
        }

        mMakeTV = findViewById(R.id.labelSpinner1);
        mModelTV = findViewById(R.id.labelSpinner2);
        mYearTV = findViewById(R.id.labelSpinner3);
        mTrimTV = findViewById(R.id.labelSpinner4);
        mEngineTypeTV = findViewById(R.id.labelSpinner6);
        mFuelTypeLabelTV = findViewById(R.id.labelSpinner5);
        mFuelTypeTV = findViewById(R.id.fuelTypeText);
        mFuelTypeHeader = findViewById(R.id.label_edit_fuel_type_header);

        mSaveErrorMakeTV = findViewById(R.id.save_car_make_error);
        mSaveErrorModelTV = findViewById(R.id.save_car_model_error);
        mSaveErrorYearTV = findViewById(R.id.save_car_year_error);
        mSaveErrorTrimTV = findViewById(R.id.save_car_trim_error);
        mSaveErrorETTV = findViewById(R.id.save_car_et_error);

        mCancelBtn = findViewById(R.id.edit_btn_cancel);
        mSaveBtn = findViewById(R.id.edit_btn_save);

        if(mCarInfoAvailable) {
            mMakeSpinner.setText(mSelectedCarMake.getmDispName());
            mModelSpinner.setText(mSelectedCarModel.getmDispName());
            mYearSpinner.setText(mSelectedCarYear);
            mTrimSpinner.setText(mSelectedCarTrim);
            // The engine placeholder is shown as a hint with empty text, so it reads as a prompt
            // and not as a chosen value.
            if(mSelectedCarEngineType != null && mSelectedCarEngineType.equalsIgnoreCase(getString(R.string.engine_not_found_title))) {
                mEngineTypeSpinner.setHint(mSelectedCarEngineType);
                mEngineTypeSpinner.setText("");
            } else {
                mEngineTypeSpinner.setText(mSelectedCarEngineType);
            }
            mFuelTypeTV.setText(mXOMFuelType);
        }
        // Runs last because it sets fonts on views that were only just looked up.
        applyFonts();
    }

    /**
     * The content font goes on the labels, spinners and buttons, the subtitle font on the
     * subtitle, and the title font on the fuel type value.
     */
    void applyFonts( ) {
        Typeface tfContent = FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT);
        Typeface  tfTitle = FontUtil.getTypeface( this, FontUtil.FontType.TITLE_FONT );
        Typeface  tfSubTitle = FontUtil.getTypeface( this, FontUtil.FontType.SUBTITLE_FONT );

        mEditCarTitleTV.setTypeface(tfContent);
        mEditCarSubTitleTV.setTypeface(tfSubTitle);
        mSaveBtn.setTypeface(tfContent);
        mCancelBtn.setTypeface(tfContent);
        // Only the cancel button gets white text here.
        mCancelBtn.setTextColor(getResources().getColor(R.color.white));

        mMakeTV.setTypeface(tfContent);
        mModelTV.setTypeface(tfContent);
        mTrimTV.setTypeface(tfContent);
        mYearTV.setTypeface(tfContent);
        mEngineTypeTV.setTypeface(tfContent);
        mFuelTypeLabelTV.setTypeface(tfContent);
        mFuelTypeTV.setTypeface(tfTitle);

        mMakeSpinner.setTypeface(tfContent);
        mModelSpinner.setTypeface(tfContent);
        mYearSpinner.setTypeface(tfContent);
        mTrimSpinner.setTypeface(tfContent);
        mEngineTypeSpinner.setTypeface(tfContent);
    }
    /**
     * Filled with nice name to display name pairs by both the makes and models responses.
     */
    HashMap<String, String> mCarMakesList = new HashMap<>();

    /**
     * Used as the log tag in saveKeyPress.
     */
    String TAG = "SdlService";
    String mFuelType = "N/A";
    /**
     * Stays "N/A" in add mode. In edit mode onCreate replaces it with the CarInfo fuel type, and
     * setViews shows it.
     */
    String mXOMFuelType = "N/A";

    /**
     * Pairs the nice name, which is sent in lookup requests, with the display name, which is shown
     * and saved. ArrayAdapter shows each item's toString, which returns the display name, so that
     * is what appears in the spinner list.
     */
    class carAdapterStructure {
        String mNiceName;
        String mDispName;


        @Override
        public String toString() {
            return mDispName;

        }

        public String getmNiceName() {
            return mNiceName;
        }

        public void setmNiceName(String mNiceName) {
            this.mNiceName = mNiceName;
        }

        public String getmDispName() {
            return mDispName;
        }

        public void setmDispName(String mDispName) {
            this.mDispName = mDispName;
        }
    }
}

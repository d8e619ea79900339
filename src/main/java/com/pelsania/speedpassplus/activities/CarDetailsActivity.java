/*
 * Shows one car's details, taken from the "CarInfo" intent extra, and lets the user edit it,
 * remove it, find stations or open more oil information in a browser. onCreate reads the car, then
 * builds either the manual-car view or the synced-car view, which shows fuel level, depending on
 * whether the VIN is "na". When an engine type is present, onCreate also requests an engine-oil
 * recommendation; the response fills the oil views and hides the spinner. Removal first asks for
 * confirmation, then sends a delete request, and on success returns to MyCarActivity.
 */
package com.pelsania.speedpassplus.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.common.Spinner;
import com.pelsania.speedpassplus.lib.carinfo.CarInfo;
import com.pelsania.speedpassplus.lib.carinfo.CarListImplementation;
import com.pelsania.speedpassplus.lib.carinfo.CarResponse;
import com.pelsania.speedpassplus.lib.carinfo.UserCarInfoImplementation;
import com.pelsania.speedpassplus.lib.common.RequestType;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.utilities.DialogUtility;
import com.pelsania.speedpassplus.utilities.DownloadImageUtility;
import com.pelsania.speedpassplus.utilities.NetworkUtility;
import com.pelsania.speedpassplus.utilities.Utilities;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class CarDetailsActivity extends SppBaseActivity {
	String TAG = "SdlService";
	RelativeLayout mfindStationLayout;
	RelativeLayout mLayoutTitle;
	RelativeLayout mCarLayout,mMainContainer;
	/**
	 * The car being shown. onCreate sets it from the intent extra and constructSyncCarView reads
	 * it again; editBtnListner passes it on unchanged.
	 */
	CarInfo mCar;
	ImageView mImageView;
	TextView mFuelLevelTV;
	TextView mFuelLevelTV2;
	TextView mMyCarDetailHeader;
	TextView mFuelLeftTV;
	TextView mFuelRightTV;
	TextView mfindStationTV;
	TextView mTextViewCar;
	TextView mTextViewFuelType;
    TextView mTextViewFuelTypeVal;
	TextView mTextViewEngineOilLabel;
	TextView mTextViewEngineOilType;
	TextView mTextViewMoreInfo;
	TextView mVehicleHeaderTV;
	TextView mFuelTypeHeader;
	TextView mETTypeHeader;
	TextView mBackTV;
    TextView mMyCarTV;
    TextView mEditTV;
	/**
	 * True only after constructSyncCarView runs; deleteCar reads it to choose the confirmation
	 * text.
	 */
	boolean mSyncCar=false;
	Button mDeleteBtn;
	ImageView mEdmundLogo;
	/**
	 * All setup runs inside one try block, so an exception at any step, such as a missing
	 * "CarInfo" extra, is only logged and the later steps, including the listeners, are skipped.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_car_details);
		try {
			setBackground();
			Intent intent = getIntent();
			mCar = (CarInfo) intent.getExtras().get("CarInfo");
			LogUtility.debug("Got the bundle object CarDetailsActivity "+mCar.toString());
            mMainContainer=(RelativeLayout)findViewById(R.id.background_layout);
			mLayoutTitle = findViewById(R.id.layout_title);
			mCarLayout = (RelativeLayout)findViewById(R.id.layout_manual_car_details);
            mBackTV = findViewById(R.id.mycar_title_back);
            mMyCarTV = findViewById(R.id.mycar_title_mid);
            mEditTV = findViewById(R.id.mycar_title_edit);
			mFuelLeftTV = findViewById(R.id.fuel_left_tv);
			mFuelRightTV = findViewById(R.id.fuel_right_tv);
			mfindStationTV = findViewById(R.id.label_find_station);
			mFuelLevelTV = findViewById(R.id.fuel_ind_tv);
			mFuelLevelTV2 = findViewById(R.id.fuel_ind_tv2);
			mMyCarDetailHeader = findViewById(R.id.sync_time_info);
			mTextViewCar = findViewById(R.id.my_car_value);
			mFuelTypeHeader = findViewById(R.id.label_fuel_type_header);
			mETTypeHeader = findViewById(R.id.label_et_filter_type_header);
			mTextViewFuelType = findViewById(R.id.mycar_fueltype);
			mTextViewEngineOilLabel = findViewById(R.id.mycar_engine_oil_tv);
			mTextViewEngineOilType = findViewById(R.id.mycar_et_filter_type);
			mTextViewMoreInfo = findViewById(R.id.mycar_more_info);
			mVehicleHeaderTV = findViewById(R.id.label_manual_car_header);
            mDeleteBtn = findViewById(R.id.btn_removecar);
            mEdmundLogo = findViewById(R.id.label_edmund_image);
            mfindStationLayout = findViewById(R.id.layout_find_station);
			// A VIN of "na" (any case) marks a manually entered car; any other VIN gets the synced
			// view with the fuel gauge. Both branches assign mTextViewFuelTypeVal, which
			// applyFonts needs.
			if(mCar.getVin().equalsIgnoreCase("na")){
				constructManualCarView();
			} else {
				constructSyncCarView();
			}
			// The oil lookup runs only for a non-null, non-empty engine type; otherwise the oil
			// views keep their layout defaults.
			if(mCar.getEngineType() != null && !mCar.getEngineType().equalsIgnoreCase("")){
				getLubeRec();
			}
            // The callback puts the downloaded bitmap into the logo view once the download
            // finishes.
            DownloadImageUtility.DownloadImageUtilCallback callback=new DownloadImageUtility.DownloadImageUtilCallback() {
                public void downloadComplete(Bitmap bm) {
                    mEdmundLogo.setImageBitmap(bm);
                }
            };

            DownloadImageUtility.downloadImageFromURL("https://open-api.edmunds.com/api/openapi/v1/logo?size=220&format=horizontal&retina=false&color=gray&api_key=YOUR_API_KEY", callback);

            // Must come after constructManualCarView or constructSyncCarView, because
            // mTextViewFuelTypeVal is assigned only inside those methods.
            applyFonts();
			
			// Show a help dialog when the right compound drawable is tapped
			mFuelTypeHeader.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					LogUtility.debug("mTVEmailID onTouch Clicked : "+event.getAction());
					// Index 2 of getCompoundDrawables() is the right drawable, since the array
					// order is left, top, right, bottom.
					final int DRAWABLE_RIGHT = 2;

					if(event.getAction() == MotionEvent.ACTION_DOWN) {
						// A press counts as a tap on the help icon when its x reaches the view's
						// right edge minus padding and icon width; for example, right 1000,
						// padding 10 and width 48 give a threshold of 942.
						if(event.getRawX() >= (mFuelTypeHeader.getRight() - mFuelTypeHeader.getCompoundDrawablePadding() - mFuelTypeHeader.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
							LogUtility.debug("Right Drawable Clicked : ");
							DialogUtility.createAlertDialog(CarDetailsActivity.this, getResources().getString(R.string.fuel_type_help_info));
							return true;
						}
					}
					// Returning false for other events and positions leaves them to the view's
					// normal touch handling; true above consumes the press.
					return false;
				}
			});
			// Same right-icon hit test as the fuel-type header, but it shows the engine-oil help
			// text.
			mETTypeHeader.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					LogUtility.debug("mTVETType onTouch Clicked : "+event.getAction());
					final int DRAWABLE_RIGHT = 2;

					if(event.getAction() == MotionEvent.ACTION_DOWN) {
						if(event.getRawX() >= (mETTypeHeader.getRight() - mETTypeHeader.getCompoundDrawablePadding() - mETTypeHeader.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
							LogUtility.debug("Right Drawable Clicked : ");
							DialogUtility.createAlertDialog(CarDetailsActivity.this, getResources().getString(R.string.engine_oil_help_info_text_new));
							return true;
						}
					}
					return false;
				}
			});
			mTextViewMoreInfo.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(mCar!=null){
						Intent webIntent = new Intent();
						webIntent.setAction(android.content.Intent.ACTION_VIEW);
						webIntent.addCategory(Intent.CATEGORY_BROWSABLE);
						// Year, model, make and engine type fill the placeholders of the URL
						// resource; the text values go through prepareStringForUrl so spaces and
						// symbols are percent- or plus-encoded.
						String url = getResources().getString(R.string.car_more_info_url,mCar.getModel_year(),
								prepareStringForUrl(mCar.getModel()),prepareStringForUrl(mCar.getMake()),prepareStringForUrl(mCar.getEngineType()));
						LogUtility.debug("SPE-4025 : See more recomandations url encoded : "+url);
						webIntent.setData(Uri.parse(url));
						startActivity(webIntent);
					}
				}
			});

			// Same right-icon hit test, here on the second fuel-level label, showing the
			// fuel-gauge explanation.
			mFuelLevelTV2.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					LogUtility.debug("mTVEmailID onTouch Clicked : "+event.getAction());
					final int DRAWABLE_RIGHT = 2;

					if(event.getAction() == MotionEvent.ACTION_DOWN) {
						if(event.getRawX() >= (mFuelLevelTV2.getRight() - mFuelLevelTV2.getCompoundDrawablePadding() - mFuelLevelTV2.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
							LogUtility.debug("Right Drawable Clicked : ");
							DialogUtility.createAlertDialog(CarDetailsActivity.this, getResources().getString(R.string.fuel_gauge_info));
							return true;
						}
					}
					return false;
				}
			});
			// Tapping the logo opens the provider's site in any app that can handle a browsable
			// VIEW intent.
			mEdmundLogo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent exBrowser = new Intent();
					exBrowser.setAction(Intent.ACTION_VIEW);
					exBrowser.addCategory(Intent.CATEGORY_BROWSABLE);
					exBrowser.setData(Uri.parse("http://www.edmunds.com/?id=apis"));
					startActivity(exBrowser);
				}
			});
		} catch (Exception e) {
			// Logs the failure without closing the screen, so the user sees whatever was set up
			// before the exception.
			LogUtility.error("MyCarDetailsActivity onCreate ", e);
		}
	}

    /**
     * Converts the value with Utilities.getUTF8String, then form-encodes it, so "Grand Cherokee"
     * becomes "Grand+Cherokee". If encoding fails, the result is whatever temp held at that point:
     * empty if the first step failed, or the unencoded text if the second did.
     */
    private String prepareStringForUrl(String value){
        String temp="";
        try {
            temp=Utilities.getUTF8String(value);
            temp=URLEncoder.encode(temp,"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return temp;
    }

    /**
     * Loads five typefaces once and assigns them by role: content text, bold semi-bold fuel and
     * header labels, title labels, the remove button and subtitle headers.
     */
    void applyFonts(){
        Typeface SUBTITLE_FONT=FontUtil.getTypeface(this, FontUtil.FontType.SUBTITLE_FONT);
        Typeface CONTENT_FONT=FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT);
        Typeface BUTTON_FONT=FontUtil.getTypeface(this, FontUtil.FontType.BUTTON_FONT);
        Typeface TITLE_FONT=FontUtil.getTypeface(this, FontUtil.FontType.TITLE_FONT);
        Typeface SEMI_BOLD=FontUtil.getTypeface(this, FontUtil.FontType.SEMI_BOLD);

        mTextViewFuelTypeVal.setTypeface(CONTENT_FONT);
        mTextViewEngineOilType.setTypeface(CONTENT_FONT);
        mTextViewMoreInfo.setTypeface(CONTENT_FONT);

        mBackTV.setTypeface(CONTENT_FONT);
        mMyCarTV.setTypeface(CONTENT_FONT);
        mEditTV.setTypeface(CONTENT_FONT);
        mFuelLevelTV.setTypeface(SEMI_BOLD,Typeface.BOLD);
        mFuelLevelTV2.setTypeface(SEMI_BOLD,Typeface.BOLD);
        mfindStationTV.setTypeface(CONTENT_FONT);
        mFuelLeftTV.setTypeface(CONTENT_FONT);
        mFuelRightTV.setTypeface(CONTENT_FONT);
        mTextViewCar.setTypeface(CONTENT_FONT);

        mTextViewFuelType.setTypeface(TITLE_FONT);
        mTextViewEngineOilLabel.setTypeface(TITLE_FONT);

        mMyCarDetailHeader.setTypeface(SEMI_BOLD,Typeface.BOLD);
        mDeleteBtn.setTypeface(BUTTON_FONT);
        mVehicleHeaderTV.setTypeface(SUBTITLE_FONT);

        mFuelTypeHeader.setTypeface(SUBTITLE_FONT);
        mETTypeHeader.setTypeface(SUBTITLE_FONT);
    }
	
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}
	
	/**
	 * Sends the session, locale, residency and car make, model, year and engine type to the lube
	 * recommendation service. On a non-empty "lubRecommendation" value, it shows that value and
	 * switches the label and more-info texts to their "available" wording.
	 */
	public void getLubeRec(){
		JSONObject jsonObject = new JSONObject();
		// The spinner is shown before the request and dismissed in both callbacks, including after
		// a JSON error on success.
		Spinner.showSpinner(this);
		try {
			jsonObject.put(
					"sessionToken",
					TransactionSession.sessionToken);
			jsonObject.put(
					"dataCenter",
					TransactionSession.dataCenter);
			jsonObject.put(
					"language_locale", getApplicationContext().getResources().getString(R.string.language));
			jsonObject.put(
					"residency",
					getApplicationContext().getResources().getString(R.string.residency));
			jsonObject.put("make", mCar.getMake());
			jsonObject.put("model", mCar.getModel());
			jsonObject.put("year", mCar.getModel_year());
			jsonObject.put("engineType", mCar.getEngineType());
		} catch (JSONException e) {
			// A failed put is only logged and the request is still sent with whatever fields were
			// added.
			LogUtility.error(
					getClass().getSimpleName(), e);
		}
		CarListImplementation carListImpl = new CarListImplementation();
		carListImpl.getCarLubeRec(jsonObject, this,  
				new CarResponse() {

					@Override
					public void onSuccess(JSONObject response) {
						try {
							// A missing key, or an empty value in any letter case, leaves the oil
							// views as the layout set them.
							if(response!=null && response.has("lubRecommendation") ){
								if(response.getString("lubRecommendation") != null && !response.getString("lubRecommendation").equalsIgnoreCase("")){
									mTextViewEngineOilType.setVisibility(View.VISIBLE);
									mTextViewEngineOilType.setText(response.getString("lubRecommendation"));
									mTextViewEngineOilLabel.setText(getResources().getString(R.string.car_engine_oil_label));
                                    mTextViewMoreInfo.setText(getResources().getString(R.string.car_more_info_text_when_av));
								}
							}

						} catch (JSONException e) {
							LogUtility.error("CarDetailsActivity getCarLubeRec", e);
						}
						// Runs after the try/catch so the spinner closes even when reading the
						// response throws.
						Spinner.dismissSpinner();
					}

					@Override
					public void onFailure(JSONObject response) {
						Spinner.dismissSpinner();
					}
				});
		
	}

	    /**
	     * Manual cars have no fuel data, so the gauge labels are hidden, the find-station and car
	     * layouts are removed, a fixed welcome image is shown and the title texts turn white.
	     */
	    public void constructManualCarView() {
			mImageView = findViewById(R.id.manual_car_details);
			mSyncCar = false;
			mfindStationLayout.setVisibility(View.GONE);
			mCarLayout.setVisibility(View.GONE);
			mFuelLeftTV.setVisibility(View.GONE);
			mFuelRightTV.setVisibility(View.GONE);
            mEditTV.setVisibility(View.VISIBLE);
			mFuelLevelTV.setVisibility(View.INVISIBLE);
			mFuelLevelTV2.setVisibility(View.INVISIBLE);
            mBackTV.setTextColor(Color.WHITE);
            mMyCarTV.setTextColor(Color.WHITE);
            mEditTV.setTextColor(Color.WHITE);
			mImageView.setImageResource(R.drawable.mycarwelcome);
			LogUtility.debug("Got the bundle object "+mCar.getModel());
			mTextViewCar = findViewById(R.id.my_car_value);
			mTextViewCar.setText(mCar.getDescription());
			mTextViewFuelTypeVal = findViewById(R.id.mycar_fueltype_value);
			mTextViewFuelTypeVal.setText(mCar.getXomFuelType());
		}	
	  
	    /**
	     * Builds the fuel view from the car's fuel level: a negative level hides the station, car
	     * and sync-time areas, 10 or less turns the station bar red, and the gauge image is picked
	     * in steps of ten.
	     */
	    public void constructSyncCarView() {
			Intent intent = getIntent();
			mSyncCar = true;
			mCar = (CarInfo) intent.getExtras().get("CarInfo");
			// intValue() drops the fraction, so 45.7 becomes 45, shown as "45%".
			int fuel_level = mCar.getFuel_level().intValue();
			Math.round(fuel_level);
			mFuelLeftTV.setVisibility(View.VISIBLE);
			mFuelRightTV.setVisibility(View.VISIBLE);
            mMyCarTV.setVisibility(View.VISIBLE);
			mImageView = findViewById(R.id.manual_car_details);
			mFuelLevelTV.setVisibility(View.VISIBLE);
			mFuelLevelTV2.setVisibility(View.VISIBLE);
			String lastSyncusTamp = "Last Synced "+mCar.getLast_updateTS();
			mMyCarDetailHeader.setText(lastSyncusTamp);
			mFuelLevelTV.setText(fuel_level+"%");
			mMyCarDetailHeader.setTypeface(FontUtil.getTypeface(this,FontUtil.FontType.SEMI_BOLD), Typeface.BOLD);
			mFuelLevelTV.setTypeface(FontUtil.getTypeface(this,FontUtil.FontType.SEMI_BOLD), Typeface.BOLD);
			mFuelLevelTV2.setTypeface(FontUtil.getTypeface(this,FontUtil.FontType.SEMI_BOLD), Typeface.BOLD);
            mEditTV.setVisibility(View.INVISIBLE);

			// A negative level hides the station prompt and the last-synced header together; 0
			// through 10 also gets the red station background below.
			if(fuel_level<0){
				mfindStationLayout.setVisibility(View.GONE);
				mCarLayout.setVisibility(View.GONE);
				mMyCarDetailHeader.setVisibility(View.GONE);

			} else {
				mfindStationLayout.setVisibility(View.VISIBLE);
				mMyCarDetailHeader.setVisibility(View.VISIBLE);
				if(fuel_level <= 10){
					mfindStationLayout.setBackgroundColor(Color.RED);
				}
				mCarLayout.setBackgroundResource(R.drawable.silver_bottom_border);
			} 
			LogUtility.debug("Got the fuel_Level "+fuel_level);
			// Each branch takes the first upper bound the level does not exceed: 35 gives fuel40
			// and 100 gives fuel100. A negative level, say -1, skips the zero case and matches "<=
			// 10", so it gets fuel10.
			if(fuel_level == 0){
				mImageView.setImageResource(R.drawable.fuel00);

			} else if(fuel_level<=10){
				mImageView.setImageResource(R.drawable.fuel10);

			} else if(fuel_level <=20){
				mImageView.setImageResource(R.drawable.fuel20);

			} 
			else if(fuel_level <=30){
				mImageView.setImageResource(R.drawable.fuel30);

			} 
			else if(fuel_level <=40){
				mImageView.setImageResource(R.drawable.fuel40);

			} 
			else if(fuel_level <=50){
				mImageView.setImageResource(R.drawable.fuel50);

			}
			else if(fuel_level <=60){
				mImageView.setImageResource(R.drawable.fuel60);

			}
			else if(fuel_level <=70){
				mImageView.setImageResource(R.drawable.fuel70);

			}
			else if(fuel_level <=80){
				mImageView.setImageResource(R.drawable.fuel80);

			}
			else if(fuel_level <=90){
				mImageView.setImageResource(R.drawable.fuel90);

			}
			else if(fuel_level <=100){
				mImageView.setImageResource(R.drawable.fuel100);

			}
			LogUtility.debug("Got the bundle object "+mCar.getModel());
			mTextViewCar = findViewById(R.id.my_car_value);
			mTextViewCar.setText(mCar.getDescription());
			mTextViewFuelTypeVal = findViewById(R.id.mycar_fueltype_value);
			mTextViewFuelTypeVal.setText(mCar.getXomFuelType());
		}
	    
		/**
		 * Opens the station finder only when NetworkUtility.isOnline returns true for this
		 * context.
		 */
		public void onFindStations(View v){
			if(NetworkUtility.isOnline(this, true)){
				startActivity(new Intent(this, FuelFinderActivity.class));
			}
		}
		/**
		 * Asks for confirmation and calls deleteuserCar only from the positive button; the cancel
		 * label is wrapped in bold tags for the dialog.
		 */
		public void deleteCar(View v){
			String msg;
			if(mSyncCar){
				msg = getResources().getString(R.string.remove_car_confirmation_text);
			} else {
				msg = getResources().getString(R.string.remove_car_confirmation_text);
			}

			DialogInterface.OnClickListener posClicklistener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					deleteuserCar();
				}
			};
			DialogInterface.OnClickListener negClicklistener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			};
			// Arguments are: positive label, its listener, negative label, its listener, then the
			// message.
			DialogUtility.createConfirmationDialog(this, 
					getResources().getString(R.string.btnRemove),
					posClicklistener, 
					("<b>"+getString(R.string.change_password_dialog_cancel)+"</b>"), 
					negClicklistener, 
					msg);
		}
		
		/**
		 * Sends a delete request keyed by the car's VIN along with session and residency data.
		 * Success reopens MyCarActivity over a cleared stack and closes this screen.
		 */
		public void deleteuserCar() {
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put(
						"sessionToken",
						TransactionSession.sessionToken);
				jsonObject.put(
						"dataCenter",
						TransactionSession.dataCenter);
				// The locale here is the fixed value "en-CA", not the language resource used by
				// getLubeRec.
				jsonObject.put(
						"language_locale", "en-CA" );
				jsonObject.put(
						"residency",
						getApplicationContext().getResources().getString(R.string.residency));
				jsonObject.put(
						"vin",
						mCar.getVin());
				
			} catch (JSONException e) {
				LogUtility.error(
						getClass().getSimpleName(), e);
			}
			UserCarInfoImplementation userCarInfo = new UserCarInfoImplementation();
			userCarInfo.deleteUserCar( RequestType.DELETE_CAR_INFO,jsonObject, this,  
					new CarResponse() {
						@Override
						public void onSuccess(JSONObject response) {
							LogUtility.debug(" deleteUserCar : onSuccess ");
							// NEW_TASK with CLEAR_TOP brings MyCarActivity to the top and removes
							// activities above it, so back navigation does not return to the
							// removed car.
							Intent myCar = new Intent(CarDetailsActivity.this,MyCarActivity.class);
							myCar.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
									Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(myCar);
							CarDetailsActivity.this.finish();
						}

						@Override
						public void onFailure(JSONObject response) {
							// A failure is only logged; the screen stays open and the car stays
							// listed.
							LogUtility.debug(" deleteUserCar : onFailure ");
						}
					});
		}
		
		/**
		 * Opens the editor with the same "CarInfo" extra key that onCreate reads, so the editor
		 * receives this car.
		 */
		public void editBtnListner(View v){
			LogUtility.debug(" editBtnListner : sending carInfo "+mCar.toString());
			Intent intent = new Intent(this, AddEditMyCarActivity.class);
			intent.putExtra("CarInfo", mCar);
			startActivity(intent);
		}

        /**
         * Returns to MyCarActivity with carDetailFlag false and clears the activities above it,
         * then finishes this screen.
         */
        public void onBackKeyPress(View view){
            Intent mycar = new Intent(this,MyCarActivity.class);
            mycar.putExtra("carDetailFlag", false);
            mycar.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mycar);
            finish();
        }
}

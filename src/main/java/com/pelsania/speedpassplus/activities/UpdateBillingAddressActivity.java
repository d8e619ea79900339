package com.pelsania.speedpassplus.activities;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.adapters.DialogSpinnerCallback;
import com.pelsania.speedpassplus.business.Configuration;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.common.Spinner;
import com.pelsania.speedpassplus.lib.common.RequestType;
import com.pelsania.speedpassplus.lib.common.ServiceResponse;
import com.pelsania.speedpassplus.lib.models.PaymentCard;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.lib.payment.PaymentCardType;
import com.pelsania.speedpassplus.lib.payment.PaymentImplementation;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.utilities.DialogUtility;
import com.pelsania.speedpassplus.utilities.Utilities;
import com.pelsania.speedpassplus.widgets.DialogSpinner;
import com.pelsania.speedpassplus.widgets.SppEditText;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateBillingAddressActivity extends SppBaseActivity implements DialogSpinnerCallback {

	private TextView mLabelAddressValidation, mHeader, mLabelAddress2Validation, mLabelCityValidation,
			mLabelProvinceValidation, mLabelPostalCodeValidation, mLabelCVVValidation, mLabelPaymentType,
			mLabelLoyaltyID, mLabelExpirationDate;
	private LinearLayout mLayoutStreetAddress2;
	private SppEditText mTextAddress, mTextAddress2, mTextCity, mTextPostalCode, mTextCVV;
	private DialogSpinner mDropdownProvince, mDropdownMonth, mDropdownYear;
	private Button mButtonBack, mButtonSubmit;
	private String mMonthValue, mYearValue;
	/**
	 * monthPosition and yearPosition stay 0 unless the card's expiry is parsed.
	 */
	private int counter,monthPosition, yearPosition;
	private static final int AMEXLength = 4;
	private int expectedLength = 3;
	PaymentCard mCard;

	int mPosition;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_billing_address);
		try {
			initialize();
			applyFonts();
		} catch(Exception e){
			LogUtility.error("Exception while loading the Billing Address screen",e);
			DialogUtility.showAlertDialog(this, null);
		}


	}

	/**
	 * Initialize views, listeners and spinners
	 */
	private void initialize() {
		// Counts submit attempts for the three-failure rule in onFailure. It starts at 1 for each
		// screen instance.
		counter=1;

		mHeader = (TextView) findViewById(R.id.label_password_header);
		mLabelAddressValidation = (TextView) findViewById(R.id.label_address_validation);
		mLabelAddress2Validation = (TextView) findViewById(R.id.label_address2_validation);
		mLabelPaymentType = (TextView) findViewById(R.id.label_payment_type);
		mLabelLoyaltyID = (TextView) findViewById(R.id.label_loyalty_number);
		mLabelExpirationDate = (TextView) findViewById(R.id.label_expiration_date);

		/*
		 * This is for Second Address Line. The layout is shown only when the
		 * configuration UpdateBillingShowAll is set, otherwise it is gone.
		 */
		mLayoutStreetAddress2 = findViewById(R.id.layoutStreetAddress2);
		if (Configuration.UpdateBillingShowAll){
			mLayoutStreetAddress2.setVisibility(View.VISIBLE);
		} else {
			mLayoutStreetAddress2.setVisibility(View.GONE);
		}

		mLabelCityValidation = (TextView) findViewById(R.id.label_city_validation);
		mLabelProvinceValidation = (TextView) findViewById(R.id.label_province_code_validation);
		mLabelPostalCodeValidation = (TextView) findViewById(R.id.label_postal_code_validation);
		mLabelCVVValidation = (TextView) findViewById(R.id.label_security_code_validation);
		mTextAddress = (SppEditText) findViewById(R.id.txt_update_street_address);
		mTextAddress2 = (SppEditText) findViewById(R.id.txt_update_street_address_line2);
		mTextCity = (SppEditText) findViewById(R.id.txt_update_city);
		mTextPostalCode = (SppEditText) findViewById(R.id.txt_update_postal_code);
		mTextCVV = (SppEditText) findViewById(R.id.txt_card_security_code);
		mDropdownProvince = (DialogSpinner) this.findViewById(R.id.dropdown_province);
		mDropdownMonth = (DialogSpinner) this.findViewById(R.id.dropdown_month);
		mDropdownYear = (DialogSpinner) this.findViewById(R.id.dropdown_year);
		mButtonBack = (Button) findViewById(R.id.back_button);
		mButtonSubmit = (Button) findViewById(R.id.button_submit);
		mButtonSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onSubmitClick(v);
			}
		});

        mLabelPaymentType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    DialogUtility.createAlertDialog(UpdateBillingAddressActivity.this,
                            getResources().getString(R.string.update_card_number_title),
                            getResources().getString(R.string.update_card_number_message));
                }
        });

		// A missing extra gives -1. In that case mCard stays null and the card label, CVV length
		// and expiry preselection keep their defaults.
		mPosition = getIntent().getIntExtra("wallet_activity_selected_card_key", -1);
        if (mPosition >= 0 && TransactionSession.getPaymentCardList() != null) {
        	// The position is used to index the cached list as is; a position outside the list
        	// throws, and onCreate catches it and shows the generic alert.
        	mCard =  TransactionSession.getPaymentCardList().get(mPosition);
            populateCardDetails();
            // Fonts are applied again after the card labels are filled. onCreate also calls
            // applyFonts once initialize returns.
            applyFonts();
        } 


        mTextCity.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// After City, focus moves to the province dialog and then to the postal code, so
				// Next does not stop on a control that cannot be typed into.
				if (actionId == EditorInfo.IME_ACTION_NEXT) {
					hideKeyboard();
					// Make Focus on Province DropDown List
					mDropdownProvince.requestFocus();
					mDropdownProvince.performClick();
					// Enable Focus on Zip Code Text Field when User Enters City name
					mTextPostalCode.requestFocus();
				}
				// Returning true consumes every editor action from the city field, not just Next.
				return true;
			}
		});


        mTextCVV.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {

                // Check for Enter key press
                if (event != null && event.getKeyCode() == event.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                	if(validateCVV()){
                    	securityCodeValid(true);
                	}else{
                    	securityCodeValid(false);
                	}
                }
                // Returning false leaves the default action handling, such as closing the keyboard
                // on Done, in place.
                return false;
            }
        });

		InputFilter postalInputFilter = new InputFilter() {
		    @Override
			public CharSequence filter(CharSequence source, int start, int end,
					Spanned dest, int dstart, int dend) {
	            
	                int maxLengthPostalCode = getResources().getInteger(R.integer.update_postal_code_max_length);
	                // Space still free after the edit: max length minus the text that survives the
	                // replaced range. For example, with a max of 6, a current text of 5 and
	                // nothing selected, keep = 6 - (5 - 0) = 1, so one more character fits.
	                int keep = maxLengthPostalCode - (dest.length() - (dend - dstart));
	                boolean containsMiddleChar = false;
	                // Index of the middle character, rounded up. For example, a max of 6 gives 3
	                // and a max of 7 gives 4.
	                int centValueGreaterZero = (int) Math.ceil(maxLengthPostalCode / 2.0);
	                // Only existing text longer than the middle index is checked, so charAt below
	                // cannot go past the end. The middle-space allowance applies only when the
	                // configuration flag is on.
	                if(dest != null && dest.length() > centValueGreaterZero && Configuration.UpdateBillingAllowPostalCodeMiddleChar){
	                	char repInputText = dest.charAt(centValueGreaterZero);

						if ( ' ' == repInputText ) {
							containsMiddleChar = true;
						}

	                }

	               // A space in the middle of the postal code does not count towards the max length
	               if(containsMiddleChar){
	                	// A space at the middle index frees one extra slot. With a max of 6, a
	                	// text of 6 holding a space at index 3 gives keep = 6 - 6 + 1 = 1, so the
	                	// field can hold 7 characters.
	                	keep = maxLengthPostalCode - (dest.length() - (dend - dstart)) + 1;
	                }
				
				// No room is left, so the incoming text is dropped by returning an empty
				// replacement.
				if (keep <= 0) {
				    return "";
				}else if (keep >= end - start) {
				    // Returning null tells the framework to accept the source unchanged; this is
				    // the path taken when all of it fits.
				    return null; // keep original
				}else {
				    // keep becomes an absolute end index into source. For example, start 2 and
				    // keep 3 give a cut at index 5.
				    keep += start;
				    // The cut is moved back one when it would split a surrogate pair, so half a
				    // character is never inserted. If that leaves nothing, the whole insert is
				    // dropped.
				    if (Character.isHighSurrogate(source.charAt(keep - 1))) {
					--keep;
					if (keep == start) {
					    return "";
					}
				    }
				    return source.subSequence(start, keep);
				}
			}
	    };
		
    // This replaces every filter on the postal code field, including any length filter set in the
    // layout, so this filter alone enforces the length.
    mTextPostalCode.setFilters(new InputFilter[] { postalInputFilter });

	if(Configuration.UpdateBillingAllowNumericPostalCodeInputOnly){
		mTextPostalCode.setInputType(InputType.TYPE_CLASS_NUMBER);
	}

	// Bind dropdown province values to the spinner
		bindProvinceSpinner();
		// Bind Month Year values to spinner and update the card expiration details
		bindMonthYearSpinner();
	}

	/**
	 * Used to change the Font Style for all the items in the screen
	 */
	private void applyFonts(){
		mHeader.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.SUBTITLE_FONT));
		mLabelExpirationDate.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT), Typeface.BOLD);
		mLabelAddressValidation.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT), Typeface.ITALIC);
		mLabelAddress2Validation.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT), Typeface.ITALIC);
		mLabelCityValidation.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT), Typeface.ITALIC);
		mLabelPostalCodeValidation.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT), Typeface.ITALIC);
		mLabelProvinceValidation.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT), Typeface.ITALIC);
		mLabelCVVValidation.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT), Typeface.ITALIC);
		mLabelPaymentType.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT), Typeface.BOLD);
		mLabelLoyaltyID.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT), Typeface.BOLD);
		mTextAddress.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
		mTextAddress2.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
		mTextCity.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
		mTextPostalCode.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
		mTextCVV.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
		mDropdownProvince.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
		mDropdownMonth.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
		mDropdownYear.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
		mButtonBack.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.BUTTON_FONT));
		mButtonSubmit.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.BUTTON_FONT));
	}

	/**
	 * Back button handling.
	 */
	public  void goBack(View view) {
		// This calls the base implementation directly and skips the change confirmation in
		// onBackPressed.
		super.onBackPressed();
	}

	/**
	 * Hide Keyboard
	 */
	private void hideKeyboard() {
		View view = this.getCurrentFocus();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}

	}

	/**
	 * Sends the updated payment details when the user clicks on Submit button
	 *
	 * @param view
	 */
	private void onSubmitClick(View view) {
		try {
			// Show spinner for service call
			Spinner.showSpinner(this);

			if (isFormValid()) {
				LogUtility.debug("Send the Request to server");
				JSONObject requestJsonObj = createJSONObject();
				new PaymentImplementation().updatePaymentDetails(RequestType.UPDATE_PAYMENT, requestJsonObj, this,
						new ServiceResponse() {
							@Override
							public void onSuccess() {
								Spinner.dismissSpinner();
								DialogUtility.createAlertDialog(UpdateBillingAddressActivity.this, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										// Update the cached card with the new expiry date
										if(TransactionSession.getPaymentCardList()!=null){
											// The cached expiry is stored as the month followed by
											// the last two digits of the year. For example, "07"
											// and "2027" give "0727", the 4-character form that
											// bindMonthYearSpinner parses.
											TransactionSession.getPaymentCardList().get(mPosition).setExpiryDate(mDropdownMonth.getSelectedItem().toString()
													+mDropdownYear.getSelectedItem().toString().substring(2));
										}
										dialog.dismiss();
										UpdateBillingAddressActivity.this.finish();
									}
								}, getResources().getString(R.string.update_billing_address_success));

							}

							@Override
							public void onFailure(String aMsg) {
								Spinner.dismissSpinner();
								// The third failed submit shows a dialog that closes the screen;
								// the first two show a plain alert and keep the form open. The
								// code "2602" selects the three-attempts message. Later failures,
								// from the fourth on, fall back to the plain alert because counter
								// is compared for equality.
								if (counter == 3) {
									if (aMsg != null && aMsg.equalsIgnoreCase("2602")) {
										showAlertAndDismiss();
									} else {
										showGenericAlertAndDismiss(aMsg);
									}
								}else{
									DialogUtility.showAlertDialog(UpdateBillingAddressActivity.this, aMsg);
								}
								counter++;
							}
						});
			} else {
				Spinner.dismissSpinner();
			}

		} catch(Exception e){
			LogUtility.error("Submit Address Details",e);
			Spinner.dismissSpinner();
		}
	}

	/*This method is added to show a pop up dialog with alert message if the card details have not been updated after three attempts*/
	private void showAlertAndDismiss()
	{
		DialogInterface.OnClickListener yesButtonOnClickListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				UpdateBillingAddressActivity.this.finish();

			}
		};

		String message=getResources().getString(R.string.update_billing_address_failure_3_times);

		DialogUtility.createAlertDialog(this, yesButtonOnClickListener, message);
	}

	private void showGenericAlertAndDismiss(String message)
	{
		DialogUtility.showAlertDialog(this, message, null, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				UpdateBillingAddressActivity.this.finish();
			}
		});
	}

	/**
	 * This method will Display the payment CVV information depending on the Card Type
	 *
	 * @param view
	 */
	public void onClickCVVHelp(View view) {
		// Without a selected card there is no card type, so no help popup is shown.
		if(mCard != null){
			Utilities.displayPaymentCardCVVPopup(this, mCard.getCardType());
		}
	}

	/*
	 * This method will populate the Card Details like Card Name, last digit of card number
	 * and populate them
	 */
	private void populateCardDetails(){
		if(mCard != null){
			// Checking accounts show only the account label and last four digits, and keep the
			// 3-digit CVV length.
			if (PaymentCardType.getPaymentCardType(mCard.getAccountType()).equals(PaymentCardType.Checking)) {
				mLabelPaymentType.setText(getResources().getString(R.string.payment_card_checking) + " *" + mCard.getLast4digit());
			}else {
				String cardName = com.pelsania.speedpassplus.lib.utilities.Utilities.getPaymentString(this, mCard.getCardType());
				// Cards whose display name contains "RBC" use their own label and show the loyalty
				// ID. They keep the 3-digit CVV length.
				if(cardName != null && cardName.contains("RBC")){
					mLabelPaymentType.setText(Html.fromHtml(getResources().getString(R.string.payment_card_rbcvisa)) + " *" + mCard.getLast4digit());
					displayRBEVLoyaltyID();
				} else {
					mLabelPaymentType.setText(com.pelsania.speedpassplus.lib.utilities.Utilities.getPaymentString(this, mCard.getCardType())
							+ " *" + mCard.getLast4digit());
					if(mCard.getCardType().equalsIgnoreCase("AMEX")){
						// expectedLength defaults to 3 and only AMEX raises it to 4. It also
						// drives the CVV length filter and which error text is shown.
						expectedLength = AMEXLength;
					}
				}
			}
			// The length filter replaces any other filters on the CVV field and caps input at the
			// expected length.
			setTextLength(mTextCVV, expectedLength);
		}
	}
	/**
	 * Used with the CVV field; it holds exactly one filter, a length cap.
	 */
	private void setTextLength(SppEditText sppEditText, int expectedLength){
		InputFilter[] fArray = new InputFilter[1];
		fArray[0] = new InputFilter.LengthFilter(expectedLength);
		sppEditText.setFilters(fArray);
	}

	/*
	 * This method will populate the RBEV loyalty ID
	 */
	private void displayRBEVLoyaltyID(){
		String RBEVLoyaltyID = com.pelsania.speedpassplus.lib.utilities.Utilities.getRBEVLoyaltyID();
		// The loyalty label is shown only when an ID exists; otherwise it keeps its layout
		// visibility.
		if(RBEVLoyaltyID != null){
			mLabelLoyaltyID.setText(getResources().getString(R.string.update_billing_loyalty_id) + " " + RBEVLoyaltyID);
			mLabelLoyaltyID.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Bind the Spinner values for Province
	 */
	private void bindProvinceSpinner() {
		ArrayAdapter<CharSequence> Provinceadapter = ArrayAdapter.createFromResource(this,
				R.array.dropdown_province_values, R.layout.custom_drop_down_list_item);
		mDropdownProvince.setAdapter(Provinceadapter);
		mDropdownProvince.setCallback(this);
	}

	/**
	 * Bind the Spinner values for expiration date (Month,Year) and select the
	 * card's current expiry date when it is known
	 */
	private void bindMonthYearSpinner() {

		ArrayAdapter Monthadapter = ArrayAdapter.createFromResource(this,
				R.array.dropdown_cardmonthexpiration_values, R.layout.custom_drop_down_list_item);
		mDropdownMonth.setAdapter(Monthadapter);
		String expiryDate;
		if(mCard != null){
			expiryDate = mCard.getExpiryDate();
		}else{
			expiryDate = null;
		}

		try {
			// The expiry may be a literal "NULL" string from the card data, which is handled the
			// same as a missing value.
			if (expiryDate != null && !expiryDate.trim().isEmpty() && !expiryDate.trim().equalsIgnoreCase("NULL")) {
				int expirationYear = -1;
				// A 4-character expiry is MMYY. For example, "0727" gives month "07" and year 27 +
				// 2000 = 2027.
				if (expiryDate.length() == 4) {
					expirationYear=Integer.parseInt(expiryDate.substring(2))+ 2000;
					monthPosition = Monthadapter.getPosition(expiryDate.substring(0, 2));
				}
				else if (expiryDate.length() == 3) {
					expirationYear=Integer.parseInt(expiryDate.substring(1))+ 2000;
					monthPosition = Monthadapter.getPosition("0"+expiryDate.substring(0, 1));
				}
				
					// Any other length leaves expirationYear at -1, so the year list is built as
					// for an unknown expiry. monthPosition then keeps its earlier value, 0 on
					// first load.
					ArrayAdapter YearAdapter = new ArrayAdapter(this,
							R.layout.custom_drop_down_list_item, com.pelsania.speedpassplus.lib.utilities.Utilities.createYearSpinnerValues(expirationYear));
					mDropdownYear.setAdapter(YearAdapter);
					// The position is looked up by the Integer year. This only matches if
					// createYearSpinnerValues fills the list with Integers.
					yearPosition = YearAdapter.getPosition(expirationYear);

					mDropdownMonth.setSelection(monthPosition);
					mDropdownYear.setSelection(yearPosition);
					// These strings are the preselected baseline. anyChangesMade compares against
					// them, so leaving the current expiry unchanged does not count as an edit.
					mYearValue = mDropdownYear.getSelectedItem().toString();
					mMonthValue = mDropdownMonth.getSelectedItem().toString();
				
			}
			else {
				ArrayAdapter<CharSequence> YearAdapter = new ArrayAdapter(this,
						R.layout.custom_drop_down_list_item, com.pelsania.speedpassplus.lib.utilities.Utilities.createYearSpinnerValues(-1));
				mDropdownYear.setAdapter(YearAdapter);
			}

		} catch (Exception e) {
			LogUtility.error("Expiration Date",e);
			ArrayAdapter<CharSequence> YearAdapter = new ArrayAdapter(this,
					R.layout.custom_drop_down_list_item, com.pelsania.speedpassplus.lib.utilities.Utilities.createYearSpinnerValues(-1));
			mDropdownYear.setAdapter(YearAdapter);
		}
	}

	/**
	 * This method hides the Address error and resets the Address text style.
	 * 
	 * @param view
	 */
	public void onAddressValidationSuccess(View view) {
		setTextStyle(mTextAddress, true);
		mLabelAddressValidation.setVisibility(View.INVISIBLE);
	}

	/**
	 * This method will be used to validate the Address. It checks that the Address
	 * is filled and formatted. It displays the error and changes the Text view to
	 * Red color when the Address is not valid.
	 * 
	 * @param view
	 */
	public void onAddressValidationError(View view) {

		if (mTextAddress.isEmpty() || !mTextAddress.isAddressFormatted()) {
			addressValid(false);
		} else {
			addressValid(true);
		}
	}

	/**
	 * This method will handle the UI changes for Address field
	 * 
	 * @param isValid
	 */
	private void addressValid(Boolean isValid) {
		if (isValid) {
			mLabelAddressValidation.setVisibility(View.INVISIBLE);
			setTextStyle(mTextAddress, isValid);
		} else {
			mLabelAddressValidation.setVisibility(View.VISIBLE);
			setTextStyle(mTextAddress, isValid);
			mLabelAddressValidation.setText(getResources().getString(R.string.update_street_address_required_error));
		}
	}

	/**
	 * This method hides the Street Address Line 2 error and resets its text style.
	 * 
	 * @param view
	 */
	public void onAddress2ValidationSuccess(View view) {
		address2Valid(true);
	}

	/**
	 * This method will be used to validate Street Address Line 2. It checks the
	 * Street Address Line 2 format. It displays the error and changes the Text
	 * view to Red color when the format is not valid.
	 * 
	 * @param view
	 */
	public void onAddress2ValidationError(View view) {
		 if (!mTextAddress2.isAddressFormatted()) {
			address2Valid(false);
		} else {
			address2Valid(true);
		}

	}

	/**
	 * This method will handle the UI changes for Address Line 2 field
	 * 
	 * @param isValid
	 */
	private void address2Valid(Boolean isValid) {
		if (isValid) {
			mLabelAddress2Validation.setVisibility(View.INVISIBLE);
			if(mTextAddress2.getText().length()>0){
				setTextStyle(mTextAddress2, isValid);
			} else {
				// An empty optional line 2 gets the neutral style, not the valid black text.
				setTextStyle(mTextAddress2, R.color.silver, R.drawable.silver_bottom_border);
			}
		}
		else {
			mLabelAddress2Validation.setVisibility(View.VISIBLE);
			setTextStyle(mTextAddress2, R.color.softred, R.drawable.red_bottom_border);
			mLabelAddress2Validation.setText(getResources().getString(R.string.update_street_address2_error));
		}
	}

	/**
	 * This method hides the City error and resets the City text style.
	 * 
	 * @param view
	 */
	public void onCityValidationSuccess(View view) {
		setTextStyle(mTextCity, true);
		mLabelCityValidation.setVisibility(View.INVISIBLE);
	}

	/**
	 * This method will be used to validate City field. It checks that the City is
	 * filled and formatted. It displays the error and changes the Text view to
	 * Red color when the City is not valid.
	 * 
	 * @param view
	 */
	public void onCityValidationError(View view) {

		if (mTextCity.isEmpty() || !mTextCity.isCityFormatted()) {
			cityValid(false);
		} else {
			cityValid(true);
		}
	}

	/**
	 * This method will handle the UI changes for City field
	 * 
	 * @param isValid
	 */
	private void cityValid(Boolean isValid) {
		if (isValid) {
			mLabelCityValidation.setVisibility(View.INVISIBLE);
			setTextStyle(mTextCity, isValid);
		} else {
			mLabelCityValidation.setVisibility(View.VISIBLE);
			setTextStyle(mTextCity, isValid);
			mLabelCityValidation.setText(getResources().getString(R.string.update_city_error));
		}
	}

	/**
	 * This method hides the Postal code error and resets the Postal code text style.
	 * 
	 * @param view
	 */
	public void onPostalCodeValidationSuccess(View view) {
		setTextStyle(mTextPostalCode, true);
		mLabelPostalCodeValidation.setVisibility(View.INVISIBLE);
	}

	/**
	 * This method will be used to validate Postal code. It checks that the Postal
	 * code is filled and formatted. It displays the error and changes the Text
	 * view to Red color when the Postal code is not valid.
	 * 
	 * @param view
	 */
	public void onPostalCodeValidationError(View view) {

		if (mTextPostalCode.isEmpty() || !mTextPostalCode.isPostalCodeFormatted()) {
			postalCodeValid(false);
		} else {
			postalCodeValid(true);
		}
	}

	/**
	 * This method will handle the UI changes for Postal code text field
	 * 
	 * @param isValid
	 */
	private void postalCodeValid(Boolean isValid) {
		if (isValid) {
			mLabelPostalCodeValidation.setVisibility(View.INVISIBLE);
			setTextStyle(mTextPostalCode, isValid);
		} else {
			mLabelPostalCodeValidation.setVisibility(View.VISIBLE);
			setTextStyle(mTextPostalCode, isValid);
			mLabelPostalCodeValidation.setText(getResources().getString(R.string.update_postalcode_error));
		}
	}

	/**
	 * This method will handle the color and error label visibility for Province
	 * field
	 *
	 * @param isValid
	 */
	private void provinceValid(Boolean isValid) {
		if (isValid) {
			mLabelProvinceValidation.setVisibility(View.INVISIBLE);
			mDropdownProvince.setHintTextColor(getResources().getColor(R.color.black));
		} else {
			mLabelProvinceValidation.setVisibility(View.VISIBLE);
			mDropdownProvince.setHintTextColor(getResources().getColor(R.color.softred));
			mLabelProvinceValidation.setText(getResources().getString(R.string.update_province_error));
		}
	}

	/**
	 * This method validates the Spinner drop down selected item, used for Month and Year Spinners. 
	 * Displays error for the Month and Year drop down fields when nothing is selected
	 * 
	 * @param aDropDownText
	 *            Defines the Spinner (Month/Year)
	 */
	private boolean validateDropDown(DialogSpinner aDropDownText) {
		Boolean hintSelected = false;
		// The selection is valid only when it exists and differs from the hint text, compared
		// case-insensitively. A null spinner counts as invalid, but the colour change after this
		// would then throw.
		if (aDropDownText != null && aDropDownText.getSelectedItem() != null && !aDropDownText.getSelectedItem().toString().equalsIgnoreCase(aDropDownText.getHint().toString())) {
			hintSelected = true;
		}

		if (hintSelected) {
			aDropDownText.setHintTextColor(getResources().getColor(R.color.black));
		} else {
			aDropDownText.setHintTextColor(getResources().getColor(R.color.softred));
		}

	return hintSelected;
	}

	/**
	 * This method hides the security code error and resets the security code text style.
	 * 
	 * @param view
	 */
	public void onSecurityCodeValidationSuccess(View view) {
		setTextStyle(mTextCVV, true);
		mLabelCVVValidation.setVisibility(View.INVISIBLE);
	}

	/**
	 * This method will be used to validate security code. It displays the error
	 * and changes the Text view to Red color when the security code is blank, not
	 * numeric or not of the expected length.
	 * 
	 * @param view
	 */
	public void onSecurityCodeValidationError(View view) {

		if (validateCVV()) {
			securityCodeValid(true);
		} else {
			securityCodeValid(false);
		}
	}

	/**
	 * This method will handle the UI changes for security code text field
	 * 
	 * @param isValid
	 */
	private void securityCodeValid(Boolean isValid) {
		if (isValid) {
			mLabelCVVValidation.setVisibility(View.INVISIBLE);
			setTextStyle(mTextCVV, isValid);
		} else {
			mLabelCVVValidation.setVisibility(View.VISIBLE);
			setTextStyle(mTextCVV, isValid);
			if(expectedLength == 3){
			// The error text matches the length rule: the 3-digit message by default and the
			// 4-digit one for AMEX.
			mLabelCVVValidation.setText(R.string.update_security_code_error_3);}
			else {mLabelCVVValidation.setText(R.string.update_security_code_error_4);}
		}
	}

	/**
	 * This method will handle the update label color for all the text view
	 * 
	 * @param textView Type of Text view
	 * @param isValid Will be used to show the error if the value is false or reset if value is true
	 */
	private void setTextStyle(TextView textView, boolean isValid) {
		if (isValid) {
			setTextStyle(textView, R.color.black, R.drawable.silver_bottom_border);
			// After the text colour, the hint is set back to silver so an empty valid field still
			// looks like a placeholder.
			textView.setHintTextColor(getResources().getColor(R.color.silver));
		} else {
			setTextStyle(textView, R.color.softred, R.drawable.red_bottom_border);
		}
	}

	/**
	 * The background is nullable, so a call can change only the colours; passing null leaves the
	 * current background.
	 */
	private void setTextStyle(TextView textView, int aColor, Integer background) {
		int color = getResources().getColor(aColor);
		textView.setTextColor(color);
		textView.setHintTextColor(color);
		if (background != null) {
			textView.setBackgroundResource(background);
		}
	}

	/**
	 * This method validates the complete form. It returns true if all the fields
	 * are valid else returns false.
	 * 
	 */
	private Boolean isFormValid() {
		// Valid initially true denotes that the form has been validated and
		// there
		// is no error
		Boolean valid = true;

		if (mTextAddress.isEmpty() || !mTextAddress.isAddressFormatted()) {
			valid = false;
			addressValid(false);
		} else {
			addressValid(true);
		}

		// Line 2 is optional and is checked only when it is shown. Its format is tested even when
		// it is empty.
		if (Configuration.UpdateBillingShowAll){
			if ( !mTextAddress2.isAddressFormatted()) {
				valid = false;
				address2Valid(false);
			}
			else
				address2Valid(true);
		}

		// City is checked with the address format here, while onCityValidationError uses the city
		// format, so the two checks can disagree.
		if (mTextCity.isEmpty() || !mTextCity.isAddressFormatted()) {
			valid = false;
			cityValid(false);
		} else {
			cityValid(true);
		}

		if (mDropdownProvince == null || mDropdownProvince.getSelectedItem() == null
				|| mDropdownProvince.getSelectedItem().toString()
				.equalsIgnoreCase(getResources().getString(R.string.update_provience_required))) {
			valid = false;
			provinceValid(false);
		} else {
			provinceValid(true);
		}

		
		// Every field is checked without stopping at the first failure, so all error labels are
		// updated in a single submit.
		Boolean expirationYear = validateDropDown(mDropdownYear);
		if (!expirationYear) {
			valid = expirationYear;
		}

		Boolean expirationMonth = validateDropDown(mDropdownMonth);
		if (!expirationMonth) {
			valid = expirationMonth;
		}

		if(mTextPostalCode.isEmpty() || !mTextPostalCode.isPostalCodeFormatted()){
			valid = false;
			postalCodeValid(false);
		}else{
			postalCodeValid(true);
		}

		if (validateCVV()) {
			securityCodeValid(true);
		} else {
			valid = false;
			securityCodeValid(false);
		}

		// Change the text colour to blue on click of Submit button for the focused
        // EditText control
		View focusView = getWindow().getCurrentFocus();
		if (focusView != null && focusView instanceof SppEditText) {
			((SppEditText) focusView).setTextColor(getResources().getColor(R.color.skyblue));
		}

		return valid;
	}

	/**
	 * Returns true if the security code is filled, numeric and of the expected length.
	 */
	private Boolean validateCVV(){
		Boolean valid = true;
		// The length must match exactly: 3 digits, or 4 for AMEX.
		if (mTextCVV.isEmpty() || !mTextCVV.isNumeric() || mTextCVV.length() != expectedLength) {
			valid = false;
		}
		return valid;
	}

	/**
	 * This method will create a JsonObject out of the fields from the screen to
	 * make a call to the service.
	 * 
	 */
	public JSONObject createJSONObject() {
		JSONObject requestJsonObj = new JSONObject();
		try {
			// Both address lines are sent even when line 2 is hidden; in that case line 2 is
			// whatever text the hidden field holds.
			requestJsonObj.put("sessionToken", TransactionSession.sessionToken);
			requestJsonObj.put("dataCenter", TransactionSession.dataCenter);
			requestJsonObj.put("residency", getResources().getString(R.string.residency));
			requestJsonObj.put("language_locale", getResources().getString(R.string.language));

			JSONObject cardObj = new JSONObject();
			// A card without a muid key is sent when no card was selected.
			if(mCard!=null){
				cardObj.put("muid", mCard.getMuid());
			}
			cardObj.put("expYear", mDropdownYear.getSelectedItem().toString());
			cardObj.put("expMonth", mDropdownMonth.getSelectedItem().toString());
			// The Editable is put as is; JSONObject stores it as an object, not a copy of the
			// text.
			cardObj.put("securityCode", mTextCVV.getText());

			JSONObject billingIntlAddressObj = new JSONObject();
			billingIntlAddressObj.put("addressLine1", mTextAddress.getText());
			billingIntlAddressObj.put("addressLine2", mTextAddress2.getText());
			billingIntlAddressObj.put("countryCode", getResources().getString(R.string.residency));
			billingIntlAddressObj.put("state", mDropdownProvince.getSelectedItem().toString());
			billingIntlAddressObj.put("cityOrTown", mTextCity.getText());
			billingIntlAddressObj.put("postalOrZipCode", mTextPostalCode.getText());
			cardObj.put("billingIntlAddress", billingIntlAddressObj);

			requestJsonObj.put("card", cardObj);
		} catch (JSONException exception) {
			LogUtility.error("Creating JSON Object for Billing Address", exception);
		} catch (Exception e) {
			LogUtility.error("Error JSON Object for Billing Address", e);
		}
		// On an exception the partly filled object is still returned and sent.
		return requestJsonObj;
	}

	/**
	 * The method will check if any changes have been made on the form
	 */
	private boolean anyChangesMade() {

		Boolean hasData = false;

		// Each check can only turn hasData on, never off, so any one filled field is enough to
		// count as a change.
		hasData = mTextAddress.getText().toString().trim().length() > 0 ? true : hasData;

		hasData = mTextAddress2.getText().toString().trim().length() > 0 ? true : hasData;

		hasData = mTextCity.getText().toString().trim().length() > 0 ? true : hasData;

		hasData = mTextPostalCode.getText().toString().trim().length() > 0 ? true : hasData;

		hasData = mTextCVV.getText().toString().trim().length() > 0 ? true : hasData;

		// This throws if the province has no selection. Unlike the year and month checks, there is
		// no null check on getSelectedItem.
		hasData = (mDropdownProvince != null && !mDropdownProvince.getSelectedItem().toString()
				.equalsIgnoreCase(getResources().getString(R.string.update_provience_required))) ? true : hasData;

		// Year and Month Spinner will be noticed if any changes have been made
		hasData = (mDropdownYear != null && !mDropdownYear.isDefaultSelected() && mDropdownYear.getSelectedItem() != null
				&& !mDropdownYear.getSelectedItem().toString()
				.equalsIgnoreCase(getResources().getString(R.string.update_expiration_select_year)) && !mDropdownYear.getSelectedItem().toString()
				.equalsIgnoreCase(mYearValue)) ? true : hasData;

		hasData = (mDropdownMonth != null && !mDropdownMonth.isDefaultSelected() && mDropdownMonth.getSelectedItem() != null
				&& !mDropdownMonth.getSelectedItem().toString()
				.equalsIgnoreCase(getResources().getString(R.string.update_expiration_select_month)) && !mDropdownMonth.getSelectedItem().toString()
				.equalsIgnoreCase(mMonthValue)) ? true : hasData;

		return hasData;
	}

	/**
	 * Reports whether the soft keyboard appears to cover the view.
	 */
	private boolean keyboardShown(View rootView) {

		final int SOFT_KEYBOARD_HEIGHT_DP_THRESHOLD = 100;

		Rect r = new Rect();
		rootView.getWindowVisibleDisplayFrame(r);
		DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
		// heightDiff = rootView height - status bar height (r.top) - visible
		// frame height (r.bottom - r.top)
		int heightDiff = rootView.getBottom() - r.bottom;
		// Threshold size: dp to pixels, multiply with display density
		boolean isKeyboardShown = heightDiff > SOFT_KEYBOARD_HEIGHT_DP_THRESHOLD * dm.density;

		return isKeyboardShown;
	
	}

	/**
	 * This method will be invoked on click of physical back button
	 */
	@Override
	public void onBackPressed() {
		// Hardware back goes through the same unsaved-changes confirmation as the on-screen back
		// action.
		onCancel();
	}

	/**
	 * This method will handle the cancel event when any changes have been made
	 * and will display the confirmation dialog
	 * 
	 * @param view
	 */
	public void goBackAction(View view) {
		onCancel();
	}

	/**
	 * This method will handle cancel scenarios when any changes have been made
	 * and will display confirmation dialog. The confirmation dialog will have
	 * YES button and NO button to proceed further
	 */
	private void onCancel() {

		// verify if anychanges made On form
		if (anyChangesMade()) {
			// if changes made -- display confirmation before navigation
			DialogInterface.OnClickListener yesButtonOnClickListener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					setResult(RESULT_CANCELED);
					finish();
				}
			};

			DialogInterface.OnClickListener noButtonOnClickListener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			};

			String buttonYesLabel = getResources().getString(R.string.update_account_yes);
			String buttonNoLabel = getResources().getString(R.string.update_account_no);
			String message = getResources().getString(R.string.update_account_cancel_message);
			DialogUtility.createColoredConfirmationDialog(this, buttonYesLabel, yesButtonOnClickListener, buttonNoLabel,
					noButtonOnClickListener, null, message, R.color.buttonred, R.color.skyblue);

		} else {
			setResult(RESULT_CANCELED);
			finish();
		}
	}

	@Override
	public void valueSelected(int position) {
		// Any real selection hides the province error at once; the hint colour is left until the
		// next validation.
		if(position>=0){
			mLabelProvinceValidation.setVisibility(View.INVISIBLE);
		}

	}	
}

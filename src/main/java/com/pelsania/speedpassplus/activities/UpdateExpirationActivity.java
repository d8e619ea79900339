/*
 * Lets the user change a stored payment card's expiry month and year, re-enter its security code,
 * and send an update request. onCreate picks the card from TransactionSession's card list using
 * the intent's index. initView then wires the views, sets the security-code length (3, or 4 for
 * AMEX) and pre-selects the dropdowns from the card's stored expiry string. onSubmitClick
 * validates the form and calls updateExpirationDate. A success writes the new expiry back into the
 * same session-list entry, while failures are counted and the third one closes the screen. Back
 * presses go through onCancel, which asks for confirmation only when anyChangesMade detects edits.
 */
package com.pelsania.speedpassplus.activities;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.common.Spinner;
import com.pelsania.speedpassplus.lib.common.RequestType;
import com.pelsania.speedpassplus.lib.common.ServiceResponse;
import com.pelsania.speedpassplus.lib.models.PaymentCard;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.lib.payment.PaymentCardType;
import com.pelsania.speedpassplus.lib.payment.PaymentImplementation;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.lib.utilities.Utilities;
import com.pelsania.speedpassplus.utilities.DialogUtility;
import com.pelsania.speedpassplus.widgets.DialogSpinner;
import com.pelsania.speedpassplus.widgets.SppEditText;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateExpirationActivity extends SppBaseActivity {

	private TextView cardName;
	private TextView mLabelLoyaltyID;
	private TextView mLabelExpirationDate;
	private SppEditText cardSecurityCode;
	private TextView cardSecurityCodeErrorLabel;
	private TextView titlePage;

	private DialogSpinner monthDropDown;
	private DialogSpinner yearDropDown;
	private Button backButton;
	private Button submit;
	/**
	 * Defaults to 3 and is raised to 4 only for AMEX in populateCardDetails. It drives the input
	 * length filter, isCVVvalid's length check and which error message securityCodeValid shows.
	 */
	private int expectedLength = 3;
	/**
	 * Counts failed update attempts and is set to 1 in initView. For example, the first failure
	 * sees 1 and shows a plain dialog, then the counter becomes 2. The third failure sees 3 and
	 * shows a dialog that finishes the screen.
	 */
	private int counter;
	private static final int AMEXLength = 4;

	private String mScreenName = "UpdateExpirationDate";
	/**
	 * Index into TransactionSession's payment card list, or -1 when the extra is missing. It is
	 * reused on success to write the new expiry back to the same entry.
	 */
	int position;
	PaymentCard mCard;
	private int monthPosition;
	private int yearPosition;

	/**
	 * Hold the dropdown selections made from the card's stored expiry, so anyChangesMade can tell
	 * a real edit apart. They stay null when there is no usable stored expiry.
	 */
	private String mMonthValue, mYearValue;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_expiration);
		try {
			position = getIntent().getIntExtra(
					"wallet_activity_selected_card_key", -1);
			// With a negative index or no card list, initView and applyFonts are skipped and the
			// view fields stay unbound. Any exception during setup only logs and shows a generic
			// alert.
			if (position >= 0	&& TransactionSession.getPaymentCardList() != null) {
				mCard = TransactionSession.getPaymentCardList().get(position);
				initView();
				applyFonts();
			}
		} catch (Exception e) {
			LogUtility.error("Exception while loading the Expiration screen", e);
			DialogUtility.showAlertDialog(UpdateExpirationActivity.this, null);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	private void initView() {

		submit = findViewById(R.id.update_expiration_date_button);
		titlePage = findViewById(R.id.page_header);
		cardName = findViewById(R.id.card_name);
		mLabelLoyaltyID = findViewById(R.id.label_loyalty_number);

		mLabelExpirationDate = findViewById(R.id.update_expiration_message);
		cardSecurityCode = findViewById(R.id.card_security_code);
		cardSecurityCodeErrorLabel = findViewById(R.id.card_security_code_error_label);
		backButton = findViewById(R.id.back_button);
		monthDropDown = findViewById(R.id.month);
		yearDropDown = findViewById(R.id.year);
		
		// The card itself cannot be changed here; tapping its name only shows an alert built from
		// the update_card_number strings.
		cardName.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				DialogUtility.createAlertDialog(UpdateExpirationActivity.this,getResources().getString(R.string.update_card_number_title), getResources().getString(R.string.update_card_number_message)); 
			}
		});

		if (mCard != null) {
			// populateCardDetails runs before any validation can happen, so expectedLength is
			// already final when the field is first checked.
			populateCardDetails();
		}
		bindMonthYearSpinner();
		// Enter or the IME Done action validates the code and colours the field. Returning false
		// leaves the event unconsumed.
		cardSecurityCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || (actionId == EditorInfo.IME_ACTION_DONE)) {
					if (isCVVvalid()){
						securityCodeValid(true);
					} else {
						securityCodeValid(false);
					}	
				}
				return false;
			}
		});

		// Tapping the field switches it to the sky-blue editing style, replacing any red error
		// styling.
		cardSecurityCode.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				int txtColor = getResources().getColor(R.color.skyblue) ;
				cardSecurityCode.setTextColor( txtColor);
				cardSecurityCode.setBackgroundResource(R.drawable.blue_bottom_border);
			}
		});
		counter = 1;
	}

	/**
	 * Compares the root view's bottom with the bottom of the visible window frame. A gap above 100
	 * dp counts as the keyboard being shown; for example, at density 2.0 the threshold is 200 px,
	 * so a 600 px gap returns true.
	 */
	private boolean keyboardShown(View rootView) {
		final int softKeyboardHeight = 100;
		Rect r = new Rect();
		rootView.getWindowVisibleDisplayFrame(r);
		DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
		int heightDiff = rootView.getBottom() - r.bottom;
		return heightDiff > softKeyboardHeight * dm.density;
	}

	private void populateCardDetails() {
		if (mCard != null) {
			// Checking accounts show the checking label plus the last four digits. Cards whose
			// payment string contains "RBC" also show the loyalty ID. Only the AMEX branch changes
			// the expected code length.
			if (PaymentCardType.getPaymentCardType(mCard.getAccountType()).equals(PaymentCardType.Checking)) {
				cardName.setText(getResources().getString(R.string.payment_card_checking) + " *" + mCard.getLast4digit());
			} else {
				String paymentType = Utilities.getPaymentString(this, mCard.getCardType());
				if(paymentType != null && paymentType.contains("RBC")){
					cardName.setText(Html.fromHtml(getResources().getString(R.string.payment_card_rbcvisa)) + " *" + mCard.getLast4digit());
					displayRBEVLoyaltyID();
				}else{
					cardName.setText(Utilities.getPaymentString(this, mCard.getCardType()) + " *" + mCard.getLast4digit());
					if (mCard.getCardType().equalsIgnoreCase("AMEX")) {
						expectedLength = AMEXLength;
					}
				}
				
			}		
			setTextLength(cardSecurityCode, expectedLength);
		}
	}

	
	/*
	 * Function to set Length according to the card type
	 * 
	 */
	private void setTextLength(SppEditText editText, int length) {
		// Replaces any filters already on the field, so the length cap becomes the only filter.
		InputFilter filter = new InputFilter.LengthFilter(length);
		editText.setFilters(new InputFilter[] {filter});
	}
	
	private void displayRBEVLoyaltyID(){
		String loyaltyID = Utilities.getRBEVLoyaltyID();	
		// The label is shown only when a loyalty ID exists; otherwise it keeps its layout
		// visibility.
		if (loyaltyID !=null){
			mLabelLoyaltyID.setText(getResources().getString(R.string.update_billing_loyalty_id)+" " + loyaltyID);
			mLabelLoyaltyID.setVisibility(View.VISIBLE);
		}
	}
	
	private void bindMonthYearSpinner() {
		ArrayAdapter<CharSequence> monthAdapter = ArrayAdapter.createFromResource(this, R.array.dropdown_cardmonthexpiration_values, 
				R.layout.custom_drop_down_list_item);
		monthDropDown.setAdapter(monthAdapter);	

		String expiryDate = null;
		if(null != mCard) {
			expiryDate = mCard.getExpiryDate();
		}	

		try {
			int year = -1;
			// Blank values and the literal text "NULL" are treated as having no stored expiry.
			if(expiryDate !=null && (!expiryDate.trim().isEmpty()) && (!expiryDate.trim().equalsIgnoreCase("NULL"))) {
				// "MMYY" form: "0927" gives month "09" and year 2027.
				if (expiryDate.length() == 4) {
					String mm = expiryDate.substring(0, 2) ;
					year = Integer.parseInt(expiryDate.substring(2)) + 2000 ;
					monthPosition = monthAdapter.getPosition(mm);
				} else if (expiryDate.length() == 3) {
					String m = expiryDate.substring(0, 1) ;			
					year = Integer.parseInt(expiryDate.substring(1)) + 2000 ;
					m = "0" + m;
					monthPosition = monthAdapter.getPosition(m);
				}

				// The year list is built around the parsed year, and its position is looked up
				// with the boxed int.
				ArrayAdapter yearAdapter = new ArrayAdapter(this, R.layout.custom_drop_down_list_item, Utilities.createYearSpinnerValues(year));
				yearDropDown.setAdapter(yearAdapter);
				yearPosition = yearAdapter.getPosition(year);  

				yearDropDown.setSelection(yearPosition);
				monthDropDown.setSelection(monthPosition);

				// These record the initial selections as the baseline for change detection.
				mYearValue = yearDropDown.getSelectedItem().toString();
				mMonthValue = monthDropDown.getSelectedItem().toString();

			} else {
				// With no stored expiry, the year list is built with -1 and no selection is
				// forced, so the dropdowns start at their defaults.
				ArrayAdapter yearAdapter = new ArrayAdapter(this, R.layout.custom_drop_down_list_item, Utilities.createYearSpinnerValues(-1));
				yearDropDown.setAdapter(yearAdapter);
			}
		} catch (Exception e) {
			LogUtility.error("Expiration Date", e);
			ArrayAdapter yearAdapter = new ArrayAdapter(this, R.layout.custom_drop_down_list_item, Utilities.createYearSpinnerValues(-1));
			yearDropDown.setAdapter(yearAdapter);
		}
	}


	/**
	 * Must run after initView, because every field it touches is assigned there.
	 */
	private void applyFonts() {

		mLabelExpirationDate.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT), Typeface.BOLD);
		titlePage.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.SUBTITLE_FONT));
		cardName.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT), Typeface.BOLD);
		mLabelLoyaltyID.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT), Typeface.BOLD);
		cardSecurityCode.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
		cardSecurityCodeErrorLabel.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT), Typeface.ITALIC);
		monthDropDown.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
		yearDropDown.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
		backButton.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.BUTTON_FONT));
		submit.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.BUTTON_FONT));
	}
	
	/**
	 * Takes a View so it can serve as an onClick handler, and shares the confirmation path with
	 * the system back key.
	 */
	public void goBack(View view){
		onCancel();
	}

	@SuppressWarnings("unused")
	private void initText(int id) {
		initText(id, FontUtil.FontType.SUBTITLE_FONT);
	}

	private void initText(int id, FontUtil.FontType fontType) {
		TextView temp = findViewById(id);
		temp.setTypeface(FontUtil.getTypeface(this, fontType));
	}

	/*
	 * to remove the error message on entering proper security code
	 * 
	 */	
	public void onSecurityCodeValidationSuccess(View view) {
		SppEditText CardSecurityCode = cardSecurityCode;
		setTextStyle(CardSecurityCode , R.color.black, R.drawable.silver_bottom_border);
		TextView ErrorLabelTextView = cardSecurityCodeErrorLabel;
		ErrorLabelTextView.setVisibility(View.INVISIBLE);
	}

	/*
	 * to show error message on entering incorrect security code
	 * 		
	 */	
	public void onSecurityCodeValidationError(View view) {
		
		// Runs the same check as the editor-action listener, so both routes style the field
		// identically.
		if (isCVVvalid()){
			securityCodeValid(true);
		} else {
			securityCodeValid(false);
		}	
	}
	
	/**
	 * An invalid non-empty code turns red text and a red border on. An empty one keeps its text
	 * colour and only gets the red border. The message is chosen by expectedLength: 3 uses
	 * error_3, and anything else (4 for AMEX) uses error_4.
	 */
	private void securityCodeValid(Boolean valid){
		
		if(valid){
			cardSecurityCodeErrorLabel.setVisibility(View.INVISIBLE); 
			setTextStyle(cardSecurityCode, R.color.black, R.drawable.silver_bottom_border);
		} else {
			cardSecurityCodeErrorLabel.setVisibility(View.VISIBLE);
			if (! cardSecurityCode.isEmpty()) {
				setTextStyle(cardSecurityCode, R.color.softred, R.drawable.red_bottom_border);
			} else {
				setTextStyle(cardSecurityCode, null, R.drawable.red_bottom_border);
			}
		
			switch (expectedLength) {
			case 3:cardSecurityCodeErrorLabel.setText(R.string.update_security_code_error_3);
				break;
				default: cardSecurityCodeErrorLabel.setText(R.string.update_security_code_error_4);
			}
		}	
	}
	
	/*
	 * Function to set the text colour and background resource for the passed 'textView' 
	 * according to the passed arguments
	 */
	private void setTextStyle(TextView textView, Integer textColor, Integer bgResource) {
		// A null argument leaves that property unchanged. The colour is applied to both the text
		// and the hint, so an empty field's hint also turns red.
		if(textColor != null) {
			int txtColor = getResources().getColor(textColor) ;
			textView.setTextColor( txtColor);
			textView.setHintTextColor( txtColor);
		}
		
		if(bgResource != null) {
			textView.setBackgroundResource(bgResource);
		}
	}
	
	void updateExpirationDate() {
		// The spinner is shown before the request, and each callback dismisses it first.
		Spinner.showSpinner(this);
		LogUtility.debug("Send the Request to server for Expiration date");
		JSONObject json = createJsonRequest();
		PaymentImplementation mPaymentDetailsImplementation = new PaymentImplementation();
		mPaymentDetailsImplementation.updatePaymentDetails(RequestType.UPDATE_PAYMENT,
				json, UpdateExpirationActivity.this, new ServiceResponse() {

					@Override
					public void onSuccess() {
						/*
						 * Dismiss spinner.
						 */
						Spinner.dismissSpinner();

						DialogUtility.createAlertDialog(
								UpdateExpirationActivity.this,
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(
											DialogInterface dialog,
											int which) {

										// Runs only when the user taps the success dialog, and
										// reads the dropdowns at that moment. It stores the expiry
										// in the same compact form that bindMonthYearSpinner
										// parses: month "09" and year "2027" become "0927".
										TransactionSession.getPaymentCardList().get(position)
												.setExpiryDate(
														monthDropDown.getSelectedItem().toString()
																.toString()
																+ yearDropDown.getSelectedItem().toString()
																		.substring(2));
										dialog.dismiss();
										finish();
									}
								},
								getResources().getString(
										R.string.update_billing_address_success));

					}

					@Override
					public void onFailure(String failureMessage) {
						Spinner.dismissSpinner();
						// On the third failure, code "2602" gets the fixed three-failures message
						// and any other message is shown as is. Both alerts close the screen when
						// tapped; earlier failures only show the message.
						if (counter == 3) {
							if ((failureMessage != null)
									&& (failureMessage
											.equalsIgnoreCase("2602"))) {
								showAlertAndDismiss();
							} else {
								showGenericAlertAndDismiss(failureMessage);
							}
						} else {

							DialogUtility.showAlertDialog(
									UpdateExpirationActivity.this,
									failureMessage);
						}
						counter++;
					}
				});
	}
	
	
	private void showAlertAndDismiss() {
		DialogUtility
				.createAlertDialog(
						UpdateExpirationActivity.this,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
								UpdateExpirationActivity.this.finish();
							}
						},
						getResources()
								.getString(
										R.string.update_billing_address_failure_3_times));
	}

	/**
	 * Unlike the plain failure dialog, this alert's button also finishes the activity.
	 */
	private void showGenericAlertAndDismiss(String failureMessage) {
		DialogUtility.showAlertDialog(UpdateExpirationActivity.this,
				failureMessage, null, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						UpdateExpirationActivity.this.finish();

					}
				});
	}
	
	
	/**
	 * The request carries the session token, data center, residency and locale at the top level. A
	 * nested "card" object holds muid (left out when there is no card), expYear, expMonth and
	 * securityCode.
	 */
	private JSONObject createJsonRequest() {
		JSONObject json = new JSONObject();
		try{
			// Add values 
			json.put("sessionToken", TransactionSession.sessionToken);
			json.put("dataCenter", TransactionSession.dataCenter);
			json.put("residency", getResources().getString(R.string.residency));
			json.put("language_locale", getResources().getString(R.string.language));
			JSONObject jsonObject = new JSONObject();
			if (mCard != null) {
				jsonObject.put("muid", mCard
						.getMuid());
			}
			jsonObject.put("expYear", yearDropDown.getSelectedItem().toString());
			jsonObject.put("expMonth", monthDropDown.getSelectedItem().toString());
			jsonObject.put("securityCode", cardSecurityCode.getText());
			json.put("card", jsonObject);
		}
		catch (JSONException e) {
			LogUtility.error("Creating JSON Object for Expiration date", e);
		}catch (Exception e) {
			LogUtility.error("Error JSON Object for Expiration date", e);
		}
		return json;
	}
	
	
	public void showHelpAction(View view) {
		// Without a card there is no card type, so no help popup is shown.
		if (null != mCard) {
			com.pelsania.speedpassplus.utilities.Utilities.displayPaymentCardCVVPopup(this, mCard.getCardType());
		}
	}
	
	private Boolean isCVVvalid(){
		Boolean valid = true;
		
		// The code is invalid when empty, non-numeric, or not exactly expectedLength long. For
		// example, "123" fails for AMEX because 4 digits are expected.
		if ((cardSecurityCode.isEmpty())|| (!cardSecurityCode.isNumeric())){
			 valid = false;
		 } else if ( (cardSecurityCode.length() != expectedLength)){
			 valid = false;
		 } 
		return valid;
	}
	
	private boolean isFormValid() {
		boolean valid = true;

		// All three checks run even after one fails, so every invalid field gets its error
		// colouring.
		if (!isCVVvalid()) {
			valid = false;
			securityCodeValid(false);
		}

		Boolean isvalid = validateDropDown(yearDropDown);
		// A false result overwrites valid, while a true result keeps the earlier outcome.
		valid = (!isvalid) ? isvalid : valid;

		isvalid = validateDropDown(monthDropDown);
		valid = (!isvalid) ? isvalid : valid;

		return valid;
	}
	
	public void onSubmitClick(View view) {
		try {
			if (isFormValid()) {
				updateExpirationDate();
			}
		}catch (Exception e) {
			LogUtility.error("Submit Expiry Date Details", e);
			Spinner.dismissSpinner();
		}
	}
	
	@Override
	public void onBackPressed() {
		onCancel();
	}

	private void onCancel() {
		// With edits, a confirmation dialog appears: yes cancels and finishes, no only closes the
		// dialog. Without edits, the screen finishes at once.
		if(anyChangesMade()) {
			DialogUtility.createColoredConfirmationDialog(this, getResources().getString(R.string.update_account_yes), 
					new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					setResult(RESULT_CANCELED);
					finish();
				}
			}, getResources().getString(R.string.update_account_no), 
			new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			}, null, getResources().getString(R.string.update_account_cancel_message), R.color.buttonred, R.color.skyblue);
		} else {
			setResult(RESULT_CANCELED);
			finish();	
		}
	}

	private boolean validateDropDown(DialogSpinner dropDown) {
		boolean valid = false;
		// A selection is valid only when present and not equal, ignoring case, to the dropdown's
		// hint text. The hint is then coloured black or soft red to match.
		if (dropDown != null && (dropDown.getSelectedItem() != null)	&& (!dropDown.getSelectedItem().toString().equalsIgnoreCase(dropDown.getHint().toString()))) {
			valid = true;
		}
		if (valid) {
			dropDown.setHintTextColor(getResources().getColor(R.color.black));
		} else {
			dropDown.setHintTextColor(getResources().getColor(R.color.softred));
		}
		return valid;
	}
	
	private boolean anyChangesMade() {
		Boolean isValueChanged = false;  
		// Any non-blank security code counts as a change.
		if (cardSecurityCode != null && cardSecurityCode.getText().toString().trim().length() > 0) {
			isValueChanged = true;
		} 
		// A month counts as changed when it is not the default, not the "select month"
		// placeholder, and differs from mMonthValue. When no stored expiry existed, mMonthValue is
		// null, so any real pick counts.
		if (monthDropDown != null && !monthDropDown.isDefaultSelected() && (monthDropDown.getSelectedItem() != null)	
				&& (!monthDropDown.getSelectedItem().toString().equalsIgnoreCase(getResources().getString(R.string.update_expiration_select_month)))) {
			if (!monthDropDown.getSelectedItem().toString().equalsIgnoreCase(mMonthValue)) {
				isValueChanged = true;
			}	
		} 
		// The year follows the same rule, compared with mYearValue and the "select year"
		// placeholder.
		if (yearDropDown != null &&!yearDropDown.isDefaultSelected() && (yearDropDown.getSelectedItem() != null) 	
				&& (!yearDropDown.getSelectedItem().toString().equalsIgnoreCase(getResources().getString(R.string.update_expiration_select_year)))) {
			if (!yearDropDown.getSelectedItem().toString().equalsIgnoreCase(mYearValue)) {
				isValueChanged = true;
			}
		} 

		return isValueChanged;
	} 
	
}

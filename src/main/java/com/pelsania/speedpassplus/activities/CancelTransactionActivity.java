/*
 * Drives the screen shown while an authorized pump transaction runs, from pump authorized through
 * fuelling to completion or cancellation. Two CountDownTimers started in initialiseUI share the
 * activity's state: one animates the image for the current status every half second and sends the
 * user home when the screen's time runs out, the other polls the server for the transaction
 * status. Status changes arrive from that polling, from a push broadcast receiver registered while
 * the activity is resumed, and from buttons, and each change goes through textChangeOnStatus to
 * rearrange the views. Leaving after fuelling starts runs a chain of requests: promotions,
 * promotion state, then the last receipt, ending on the receipt or home screen.
 */
package com.pelsania.speedpassplus.activities;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.business.Configuration;
import com.pelsania.speedpassplus.business.LoyaltyProgram;
import com.pelsania.speedpassplus.business.LoyaltyProgramsFactory;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.common.ILoyaltyProgram;
import com.pelsania.speedpassplus.common.Spinner;
import com.pelsania.speedpassplus.lib.analytics.SpeedpassPlusTuneEvent;
import com.pelsania.speedpassplus.lib.analytics.TuneEventProperties;
import com.pelsania.speedpassplus.lib.analytics.TuneEventsGenerator;
import com.pelsania.speedpassplus.lib.applyAndBuy.ApplyCardResponse;
import com.pelsania.speedpassplus.lib.applyAndBuy.SmartCard;
import com.pelsania.speedpassplus.lib.applyAndBuy.SmartCardImplementation;
import com.pelsania.speedpassplus.lib.applyAndBuy.SmartCardStatus;
import com.pelsania.speedpassplus.lib.common.Constants;
import com.pelsania.speedpassplus.lib.common.MixPanelAnalytics;
import com.pelsania.speedpassplus.lib.common.RequestType;
import com.pelsania.speedpassplus.lib.common.ServiceResponse;
import com.pelsania.speedpassplus.lib.history.LastReceiptHistoryImplementation;
import com.pelsania.speedpassplus.lib.history.TransactionData;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.lib.payment.PaymentImplementation;
import com.pelsania.speedpassplus.lib.pumpTransaction.PumpTransactionImplementation;
import com.pelsania.speedpassplus.lib.pumpTransaction.TransactionResponse;
import com.pelsania.speedpassplus.lib.pumpTransaction.TransactionStatus;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.lib.utilities.SharedPreferenceUtil;
import com.pelsania.speedpassplus.push.MceNotifier;
import com.pelsania.speedpassplus.utilities.DialogUtility;
import com.pelsania.speedpassplus.utilities.NetworkUtility;
import com.pelsania.speedpassplus.utilities.SocialSharing;
import com.pelsania.speedpassplus.utilities.Utilities;

import java.text.DecimalFormat;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class CancelTransactionActivity extends SppBaseActivity {
	DialogInterface.OnClickListener btnListenOk;
	private Button mBtnTakeAction, mHome;
	/**
	 * Kept so that a cancellation arriving while the cancel confirmation is open can close it in
	 * onTransactionCancelled.
	 */
	private AlertDialog mDialog;
	private TextView mInstructionMessage, mWarningMessage;
	/**
	 * Stays 0 until the animation timer finishes, when it is set to total; onResume then sends the
	 * user home as well if the activity is shown again.
	 */
	private long mCounter;
	private LinearLayout buttonsLayout;
	private View mBtnSocialShare;
	private Receiver mReceiver;
	/**
	 * Length of both timers in milliseconds: 1,200,000 ms is 20 minutes, after which the animation
	 * timer returns to the home screen.
	 */
	long total = 1200000;
	/**
	 * Animation tick in milliseconds, so each two-frame animation repeats once a second and the
	 * four-frame completion animation every two seconds.
	 */
	int refreshTime = 500;
	private ImageView mPumpAuthorize, mStartFueling, mTransactionComplete;
	/**
	 * Index of the next animation frame, shared by all statuses; it cycles 0 and 1 for the
	 * two-frame images and 0 to 3 for the completion image.
	 */
	int mSwitchImage = 0;
	/**
	 * Current transaction status as last set by polling, a push or a button; it chooses the
	 * animation and guards against reapplying the same layout.
	 */
	TransactionStatus mStatus;
	/**
	 * True when no status or smart card request is in flight; the polling timer sends a request
	 * only while it is true, so slow responses don't pile up.
	 */
	boolean mFetchServerChange;
	/**
	 * Both start as soon as they are created, and stay null if initialiseUI did not run.
	 */
	CountDownTimer timerForAnimateImages, timerFetchTransactionStatus;
	private ILoyaltyProgram mLoyaltyProgram;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cancel_transaction);
		try {
			MixPanelAnalytics.track(CancelTransactionActivity.this, "Pump is Authorized");
			// When the session has expired no views or timers are set up, so mHome and both timers
			// stay null and back goes straight home.
			if (!Utilities.isSessionExpired(CancelTransactionActivity.this)) {
				initialiseUI();
				TransactionSession.setLogPayloadTokenTime(null);
    			TransactionSession.setLogPayloadToken(null);
			}
			// Polling is held off while the pending smart card status is fetched; fetchSmartCard
			// turns it back on whatever the result. This must come after initialiseUI, which sets
			// the flag to true.
			if(Configuration.CheckSmartCard && TransactionSession.smartCardStatus != null && TransactionSession.smartCardStatus == SmartCardStatus.PENDING){
				mFetchServerChange = false;
				fetchSmartCard();
			}
			initialiseLoyaltyObject();
			mLoyaltyProgram.checkLoyaltyOnAuthorizePumpReturnCode();
		} catch (Exception e) {
			LogUtility.error("CancelTransactionActivity onCreate", e);
		}
	}

	private void initialiseUI(){
		setViews();
		setFonts();
		// Flag and status are set before the timers are created, because the timers start at once
		// and their ticks read both.
		mFetchServerChange = true;
		mStatus = TransactionStatus.PumpAuthorized;		
		timerForAnimateImages = getCountDownTimer(total);		
		timerFetchTransactionStatus = getTransactionStatusTimer(total);
		btnListenOk = (dialog, which) -> {
            returnToHomeScreen();
        };
	}
	CountDownTimer getCountDownTimer(long mCounter){
		// The parameter shadows the field of the same name; it is the timer length, total when
		// called from initialiseUI.
		return new CountDownTimer(mCounter, refreshTime) {
			@Override
			public void onTick(long l) {
				switchImagesForPump();
			}
			@Override
			public void onFinish() {
				// Only reached when the full length has run out, so the field becomes equal to
				// total and the screen goes home.
				CancelTransactionActivity.this.mCounter = mCounter;
				if(CancelTransactionActivity.this.mCounter >= total){
					returnToHomeScreen();
				}
			}
		}.start();
	}
	CountDownTimer getTransactionStatusTimer(long mCounter){
		return new CountDownTimer(mCounter, Constants.fetchStatusTime) {
			@Override
			public void onTick(long l) {
				// Skips a tick while a request is in flight and stops polling once the transaction
				// is complete, even when completion came from a button that did not cancel this
				// timer.
				if(mFetchServerChange && mStatus != TransactionStatus.TransactionComplete){
					fetchTransactionStatus();
				}				
			}

			@Override
			public void onFinish() {
			}
		}.start();		
	}

	/**
	 * Called on every animation tick; only the image for the current status changes, and other
	 * statuses show no animation. The frame index carries over between statuses, so completion may
	 * start on its second frame. Example: in TransactionComplete with mSwitchImage 2 the next tick
	 * shows transactioncomplete3 and sets 3, then transactioncomplete4 and back to 0.
	 */
	private void switchImagesForPump(){
		try{
			switch (mStatus) {
			case PumpAuthorized:
				if (mSwitchImage == 0) {
					mPumpAuthorize.setImageResource(R.drawable.pumpauthorized1);
					mSwitchImage = 1;
				} else {
					mPumpAuthorize.setImageResource(R.drawable.pumpauthorized2);
					mSwitchImage = 0;
				}
				break;
			case FuelStart:
				if (mSwitchImage == 0) {
					mStartFueling.setImageResource(R.drawable.fueling1);
					mSwitchImage = 1;
				} else {
					mStartFueling.setImageResource(R.drawable.fueling2);
					mSwitchImage = 0;
				}
				break;
			case TransactionComplete:
				switch (mSwitchImage) {
				case 0:
					mTransactionComplete
							.setImageResource(R.drawable.transactioncomplete1);
					mSwitchImage = 1;
					break;
				case 1:
					mTransactionComplete
							.setImageResource(R.drawable.transactioncomplete2);
					mSwitchImage = 2;
					break;
				case 2:
					mTransactionComplete
							.setImageResource(R.drawable.transactioncomplete3);
					mSwitchImage = 3;
					break;
				case 3:
					mTransactionComplete
							.setImageResource(R.drawable.transactioncomplete4);
					mSwitchImage = 0;
					break;
				}
				break;
			default:
				break;
			}
		} catch(Exception e){
			LogUtility.error("Error in SwitchImagesForPump ", e);
		}
	}

	private void textChangeOnStatus() {
		try{
			// Once fuelling starts the cancel button is hidden and the home button gets the home
			// text while still invisible; callHomeorCancel compares that text, so from here on
			// back no longer offers cancellation but runs the promotion and receipt chain.
			if (mStatus == TransactionStatus.FuelStart) {
				MixPanelAnalytics.track(CancelTransactionActivity.this, "Fueling");
				mStartFueling.setImageResource(R.drawable.fueling1);
				mBtnTakeAction.setVisibility(View.INVISIBLE);
				
				mWarningMessage.setText(getResources().getString(
				  R.string.payment_cancel_start_fueling));
				
				mInstructionMessage.setVisibility(View.GONE);
				mStartFueling.setVisibility(View.VISIBLE);
				mTransactionComplete.setVisibility(View.GONE);
				mPumpAuthorize.setVisibility(View.GONE);
				mHome.setText(getResources().getString(R.string.account_home));
				mHome.setVisibility(View.INVISIBLE);
			} else if (mStatus == TransactionStatus.TransactionComplete) {
				MixPanelAnalytics.track(CancelTransactionActivity.this, "Transaction Complete");
				mStartFueling.setVisibility(View.GONE);
				mTransactionComplete.setVisibility(View.VISIBLE);
				mTransactionComplete
						.setImageResource(R.drawable.transactioncomplete1);
				
				mWarningMessage.setText(getResources().getString(
						R.string.payment_cancel_transaction_complete));
				mPumpAuthorize.setVisibility(View.GONE);
				mHome.setText(getResources().getString(R.string.account_home));
				mHome.setVisibility(View.VISIBLE);
				buttonsLayout.setVisibility(View.VISIBLE);
				mBtnTakeAction.setVisibility(View.VISIBLE);
				mInstructionMessage.setVisibility(View.GONE);
				mBtnSocialShare.setVisibility(View.VISIBLE);
				
				
				
			}
		} catch(Exception e){
			LogUtility.error("Error TextChangeOnStatus", e);
		}
	}
	// Broadcast Receiver to receive push notifications
	private class Receiver extends BroadcastReceiver{
		
		/**
		 * The push payload's "source" value names the new status. Each case acts only when the
		 * status actually changes, so a repeated push, or a push after polling has already seen
		 * the change, does nothing. Completion also stops polling.
		 */
		public void onReceive(Context context, Intent intent) {
			try {
				LogUtility.debug("On Broadcast received");
				Bundle bundle = intent.getBundleExtra("notification.extras");
				String statusString = MceNotifier.getParseBundleForKey(bundle, "source");						
				LogUtility.debug("Notification Type " + statusString);				
				TransactionStatus status = TransactionStatus.getTransactionStatus(statusString);
				switch (status) {
					case FuelStart:
						if (mStatus != TransactionStatus.FuelStart) {
							mStatus = TransactionStatus.FuelStart;
							textChangeOnStatus();
						}
						break;
					case TransactionComplete:
						if (mStatus != TransactionStatus.TransactionComplete) {
							timerFetchTransactionStatus.cancel();
							mStatus = TransactionStatus.TransactionComplete;
							textChangeOnStatus();
						}
						break;
					case TransactionCancelled:
						if(mStatus != TransactionStatus.TransactionCancelled){
							onTransactionCancelled();
						}
						break;
					default:
						break;
				}
			} catch (Exception e) {
				LogUtility.error("Error on onReceive", e);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();		
		// The receiver is registered only while resumed, so pushes that arrive while paused are
		// seen only through polling, which keeps running.
		MceNotifier.ACTIVE_APP =true;		
		IntentFilter intentFilter =	new IntentFilter("com.pelsania.speedpassplus.action.pushReceived");
		mReceiver =	new Receiver();
		registerReceiver(mReceiver,	intentFilter);
		if(mCounter >= total){
			returnToHomeScreen();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MceNotifier.ACTIVE_APP=false;
		try {
			if (mReceiver != null)
				unregisterReceiver(mReceiver);
		} catch (Exception e) {
			LogUtility.debug("UnRegister Notification failed");
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelled here so their callbacks don't touch the views of a destroyed activity.
		if (timerForAnimateImages != null) timerForAnimateImages.cancel();
		if (timerFetchTransactionStatus != null) timerFetchTransactionStatus.cancel();
		// These only request a collection; the runtime may ignore them.
		Runtime.getRuntime().gc();
		System.gc();
		LogUtility.debug("Activity Destroyed - Timer Screen");
	}

	private void setViews() {
		setBackground();
		mBtnTakeAction = (Button) findViewById(R.id.btn_cancel_fuel);
		mHome = (Button) findViewById(R.id.btn_home);
		mBtnTakeAction.setEnabled(true);
		mInstructionMessage = (TextView) findViewById(R.id.intro_message);
		mWarningMessage = (TextView) findViewById(R.id.cancel_screen_titles);
		// The selected pump number is formatted into the HTML instruction text.
		mWarningMessage.setText(Html.fromHtml(getResources().getString(R.string.payment_cancel_fuel_instruction, TransactionSession.selectedPumpNumber)));
		
		mPumpAuthorize = (ImageView)findViewById(R.id.img_authorize_pump);
		mStartFueling = (ImageView)findViewById(R.id.img_start_fuel);
		mTransactionComplete = (ImageView)findViewById(R.id.img_transaction_complete);
		
		// The button row and share view stay hidden until the transaction completes.
		buttonsLayout = findViewById(R.id.buttons_layer);
		buttonsLayout.setVisibility(View.GONE);
		mBtnSocialShare = SocialSharing.init(this);		
		mBtnSocialShare.setVisibility(View.GONE);
		
	}

	private void setFonts(){
		mBtnTakeAction.setTypeface(FontUtil.
				getTypeface(getApplicationContext(),FontUtil.FontType.BUTTON_FONT),Typeface.BOLD);
		mHome.setTypeface(FontUtil.
				getTypeface(getApplicationContext(),FontUtil.FontType.BUTTON_FONT));
		mInstructionMessage.setTypeface(FontUtil.
				getTypeface(getApplicationContext(),FontUtil.FontType.TITLE_FONT));
		mWarningMessage.setTypeface(FontUtil.
				getTypeface(getApplicationContext(),FontUtil.FontType.TITLE_FONT));
		
	}
	/**
	 * This is the exit path from the screen. It cancels both timers so their callbacks stop after
	 * finish. The timers are null when initialiseUI did not run.
	 */
	public void returnToHomeScreen() {
		Intent intent = null;
		intent = new Intent(getApplicationContext(), HomeActivity.class);
		// CLEAR_TOP ends the activities above an existing home screen in the task instead of
		// stacking a new one.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		if (timerForAnimateImages != null) timerForAnimateImages.cancel();
		if (timerFetchTransactionStatus != null) timerFetchTransactionStatus.cancel();
		finish();
	}

	/**
	 * Builds the body for status and cancel requests. Returns null when no session token is
	 * stored; a failed put is only logged, so a partly filled object can still be returned.
	 */
	public JSONObject setParameters() throws JSONException {		
		String sessionToken = SharedPreferenceUtil.getSessionToken(this);
		if (sessionToken == null) {
			return null;
		}
		String dataCenterID = SharedPreferenceUtil.getDataCenter(this);
		JSONObject jsonObject = new JSONObject();
		try{
			jsonObject.put("sessionToken", sessionToken);
			jsonObject.put("dataCenter", dataCenterID);
			jsonObject.put("residency",getResources().getString(R.string.residency));
			jsonObject.put("language_locale",getResources().getString(R.string.language));
			jsonObject.put("globalTransactionId", TransactionSession.globalTransactionId);
		} catch(JSONException je){
			LogUtility.error(getClass().getSimpleName(), je);
		}
		LogUtility.debug(jsonObject.toString());
		return jsonObject;
	}

	@Override
	public void onBackPressed() {
		callHomeorCancel();		
	}

	public void btn_home(View view) {
		callHomeorCancel();
	}
	
	/**
	 * Three cases: no views, as after an expired session, goes home at once; home button text
	 * equal to account_home, ignoring case, which textChangeOnStatus sets once fuelling starts,
	 * runs fetchPromotions; otherwise a confirmation dialog asks whether to cancel.
	 */
	void callHomeorCancel(){
		if (mHome == null) {
			returnToHomeScreen();
		} else if (mHome.getText().toString()
				.equalsIgnoreCase(getResources().getString(R.string.account_home))) {
			fetchPromotions();
		} else {
			try {
				mDialog = new AlertDialog.Builder(
				CancelTransactionActivity.this).setMessage(R.string.purchase_transaction_cancellation_confirmation)
				.setPositiveButton(R.string.payment_cancel_click_yes,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								MixPanelAnalytics.track(CancelTransactionActivity.this, "Pump is Authorized Cancel");								
								// Both timers stop before the cancel request so polling can't
								// report a status change while it runs; if building the request
								// then fails, the screen stays with no animation or polling.
								timerForAnimateImages.cancel();
								timerFetchTransactionStatus.cancel();
								proceedToCancelTransaction();
							}
						})
				.setNegativeButton(R.string.payment_cancel_click_no,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface,
									int i) {
							}
						}).create();
				mDialog.show();
			} catch (Exception e) {
				LogUtility.error("Error on CancelTransaction", e);
			}
		
		}
	}
	
	/**
	 * Last step of the exit chain, so its callbacks dismiss the spinner fetchPromotions showed.
	 * When offline no request is sent and the screen stays as it is.
	 */
	void refreshReceipts(){
		JSONObject mainJsonObject = new JSONObject();
    	try{
    		mainJsonObject.put("sessionToken", TransactionSession.sessionToken);
        	mainJsonObject.put("dataCenter", TransactionSession.dataCenter);
	        mainJsonObject.put("residency", getResources().getString(R.string.residency));
	        mainJsonObject.put("language_locale", getResources().getString(R.string.language));
	        mainJsonObject.put("includeCarWash", true);    	
    	} catch (JSONException je) {
			LogUtility.error(this.getClass().getSimpleName(), je);
    	}
    	if(NetworkUtility.isOnline(this, false)){
        	LogUtility.debug("JSON Last Receipt" + mainJsonObject);
        	LastReceiptHistoryImplementation mLastReceiptImpl = new LastReceiptHistoryImplementation();        	
        	mLastReceiptImpl.getLastReceipt(RequestType.GET_RECEIPT_LAST, mainJsonObject, CancelTransactionActivity.this, new ServiceResponse() {
    			@Override
    			public void onSuccess() {
                    SharedPreferenceUtil.clearPushNotificationStatus(CancelTransactionActivity.this);
    				Spinner.dismissSpinner();
    				if((TransactionSession.getTransactionData() != null) && TransactionSession.getTransactionData().size() > 0){
    					// The first record in the list is taken as the transaction just made, and
    					// its amount and id feed a purchase event.
    					TransactionSession.setSelectedTransactionData(TransactionSession.getTransactionData().get(0));
    					if (TransactionSession.getSelectedTransactionData() != null){
	                		double fuelamount= TransactionSession.getSelectedTransactionData().getFuelAmount();
	                    	String transactionID = TransactionSession.getSelectedTransactionData().getTransactionID();
	                    	String currencyCode = null;
	                    	// Only Canadian and US default locales yield a currency code; any
	                    	// other locale sends null.
	                    	if (Locale.getDefault() == Locale.CANADA) {
	                    			currencyCode = DecimalFormat.getCurrencyInstance(Locale.CANADA).getCurrency().getCurrencyCode();
	                    	} else if (Locale.getDefault() == Locale.US){
	                    			currencyCode = DecimalFormat.getCurrencyInstance(Locale.US).getCurrency().getCurrencyCode();
	                    	}
	                    	String tuneUserId = TransactionSession.cuid;
	                		TuneEventProperties eventProperties = new TuneEventProperties();
	                		eventProperties.setAmount(fuelamount);
	                		eventProperties.setAdvertiserRefId(transactionID);
	                		eventProperties.setCurrencyCode(currencyCode);            
	                    	TuneEventsGenerator.measureEvent(SpeedpassPlusTuneEvent.TUNE_EVENT_PURCHASE, tuneUserId, eventProperties);
    					}
    					// The flag is set by viewReceipt, so the receipt button opens the receipt
    					// while the home button and back go home.
    					if(SharedPreferenceUtil.isPushNotificationClicked(CancelTransactionActivity.this)) {
                            SharedPreferenceUtil.setPushNotificationClicked(CancelTransactionActivity.this, false);
                            // Receipt was requested: open it instead of the home screen
                            Intent i = new Intent(CancelTransactionActivity.this, TransactionReceiptActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                            finish();
                        }else{
	    					returnToHomeScreen();
                        }
    				} else{
    					returnToHomeScreen();
    				}                	
    			}            	
    			@Override
    			public void onFailure(String errorMsg) {
    				Spinner.dismissSpinner();
                    SharedPreferenceUtil.clearPushNotificationStatus(CancelTransactionActivity.this);
                    // An expired session also clears the in-memory token before going home.
                    if(Utilities.isSessionExpired(CancelTransactionActivity.this, errorMsg)){
                        TransactionSession.sessionToken = null;
                    }
    				returnToHomeScreen();
    			}
    		});
    	}
	}
	
	/**
	 * First step of the exit chain: after the promotions request, success or failure alike, an
	 * active promotion adds updatePromotionState before refreshReceipts. A fresh LoyaltyProgram
	 * supplies the request type rather than the mLoyaltyProgram field. Offline or on any exception
	 * the user goes home.
	 */
	private void fetchPromotions() {
		try {
			if (Configuration.ShowPromotions) {
				Spinner.showSpinner(CancelTransactionActivity.this);
				if (NetworkUtility.isOnline(CancelTransactionActivity.this, false)) {
					ILoyaltyProgram mLoyaltyProgram = new LoyaltyProgram(CancelTransactionActivity.this);
					PaymentImplementation mFetchPromotions = new PaymentImplementation();
					mFetchPromotions.getPromotions(mLoyaltyProgram.getPromotionsRequestType(),
							this, new ServiceResponse() {

								@Override
								public void onSuccess() {
									// getPromotionActive is a Boolean that may be null; null
									// counts as inactive, so the promotion state step is skipped.
									if (TransactionSession.getPromotionActive() != null
											&& TransactionSession.getPromotionActive() == true)
										updatePromotionState();
									else
										refreshReceipts();
								}

								@Override
								public void onFailure(String errorMsg) {
									if (TransactionSession.getPromotionActive() != null
											&& TransactionSession.getPromotionActive() == true)
										updatePromotionState();
									else
										refreshReceipts();
								}
							}, true);
				} else {
	    				returnToHomeScreen();		
				}
			} else {
				Spinner.showSpinner(CancelTransactionActivity.this);
				// When promotions are turned off the chain goes straight to promotion state. When
				// offline, isOnline dismisses the spinner and updatePromotionState goes home.
				updatePromotionState();
			}
		} catch (Exception e) {
			Spinner.dismissSpinner();
			returnToHomeScreen();
			LogUtility.error("FetchPromotions error", e);
		}
	}
	
	 /**
	  * Either outcome continues to refreshReceipts; a failure first clears the stored promotion
	  * state. Offline goes home.
	  */
	 private void updatePromotionState() {

	    	if (NetworkUtility.isOnline(CancelTransactionActivity.this, false)) {
	            LogUtility.debug("Update Promotion State");
	            ILoyaltyProgram mLoyaltyProgram = new LoyaltyProgram(CancelTransactionActivity.this);
	        	PaymentImplementation mUpdatePromoState = new PaymentImplementation();
	        	mUpdatePromoState.getPromotionState(mLoyaltyProgram.getPromotionStateRequestType(), CancelTransactionActivity.this, new ServiceResponse() {
	        		@Override
	        		public void onSuccess() {
	        			refreshReceipts();
	        		}
	        		@Override
	        		public void onFailure(String errorMsg) {
	        			TransactionSession.setPromotionState(null);
	        			refreshReceipts();
	        		}
	        	});
	        } else {
	        	returnToHomeScreen();
	        }
	    }
	/**
	 * Created once and reused; onCreate calls it before checking the authorize-pump return code.
	 */
	private void initialiseLoyaltyObject() {
		if (mLoyaltyProgram == null) {
			mLoyaltyProgram = LoyaltyProgramsFactory.getLoyaltyProgramInstance(this);
		}
	}
	/**
	 * Sets the pump status to fuelling and updates the screen.
	 */
	public void btn_fuelStart(View view){
		mStatus = TransactionStatus.FuelStart;
		textChangeOnStatus();
	}
	/**
	 * This does not cancel the polling timer, but onTick stops sending requests once mStatus is
	 * TransactionComplete.
	 */
	public void btn_transactionComplete(View view){
		mStatus = TransactionStatus.TransactionComplete;
		textChangeOnStatus();
	}	
	public void fetchTransactionStatus(){
		try{
			JSONObject jsonObject = setParameters();
			PumpTransactionImplementation mProcessTransactionStatus = new PumpTransactionImplementation();
			// Cleared before the request so the timer skips ticks until a callback sets it again.
			mFetchServerChange = false;
			mProcessTransactionStatus.getTransactionStatus(RequestType.GET_TRANSACTION_STATUS, jsonObject, this,new TransactionResponse() {
				@Override
				public void onSuccess(TransactionStatus status) {
					mFetchServerChange = true;
					// Statuses other than the three handled below are only stored.
					if (status != mStatus) {
						mStatus = status;
						if (mStatus ==TransactionStatus.TransactionComplete) {
							timerFetchTransactionStatus.cancel();
							textChangeOnStatus();
							MixPanelAnalytics.trackTransaction(
									CancelTransactionActivity.this,
									"Transaction Complete Status Received",
									TransactionSession.getRecentTransactionData());
						} else if (mStatus == TransactionStatus.FuelStart) {
							textChangeOnStatus();
						} else if (mStatus == TransactionStatus.TransactionCancelled) {
							onTransactionCancelled();
						}
					}
				}
				@Override
				public void onFailure(String errorMsg) {
					// A failed poll resets the status, so the next poll that reports fuelling
					// differs from mStatus and reapplies the fuelling layout.
					mStatus = TransactionStatus.PumpAuthorized;
					mFetchServerChange = true;
				}
			});
		} catch(JSONException je){
			mFetchServerChange = true;			
		}
	}
	/**
	 * Stops both timers and closes any open cancel confirmation before telling the user; the
	 * alert's button leads home.
	 */
	private void onTransactionCancelled(){
		timerFetchTransactionStatus.cancel();
		timerForAnimateImages.cancel();
		dismissDialog();
		DialogUtility.createAlertDialog(this,new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog,int which) {
				returnToHomeScreen();
			}
		}, getResources().getString(R.string.notification_transaction_cancelled));
	}
	public void viewReceipt(View v) {
		try {
			MixPanelAnalytics.track(
					CancelTransactionActivity.this,
					"View Receipt");			
			// Marks the receipt as wanted so the exit chain ends on TransactionReceiptActivity
			// instead of home.
			SharedPreferenceUtil.setPushNotificationClicked(this, true);
			fetchPromotions();
		}catch (Exception e){
			LogUtility.error("Error on View Receipt", e);
		}
	}
	private void dismissDialog() {
		if (mDialog != null) {
			mDialog.dismiss();
		}
	}


	
	/**
	 * Sends the cancel request after the user confirms; success and failure each show a dialog
	 * whose button goes home, and success also disables the cancel button so it can't be sent
	 * twice.
	 */
	public void proceedToCancelTransaction(){		
		Spinner.showSpinner(this);
		try {
			JSONObject jsonObject = setParameters();
			PumpTransactionImplementation mCancelTransaction = new PumpTransactionImplementation();
			mCancelTransaction.cancelTransaction(RequestType.CANCEL_PAYMENT, jsonObject,CancelTransactionActivity.this, new ServiceResponse() {
				@Override
				public void onSuccess() {
					Spinner.dismissSpinner();

					DialogUtility.createAlertDialog(CancelTransactionActivity.this,new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,int which) {
							dialog.dismiss();
							returnToHomeScreen();
						}
					}, getResources().getString(R.string.payment_cancel_click));

					// Disable Cancel button
					mBtnTakeAction.setEnabled(false);
				}
				@Override
				public void onFailure(String errorMsg) {
					Spinner.dismissSpinner();
					DialogUtility.showAlertDialog(CancelTransactionActivity.this,errorMsg,getResources().getString(R.string.btnOK), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,int which) {
							dialog.dismiss();
							returnToHomeScreen();
						}
					});
				}
			});
		} catch (JSONException je) {
			// The spinner is removed and the user stays on this screen.
			Spinner.dismissSpinner();
			LogUtility.error("Cancel Transaction ", je);
		}
	}
	
	/**
	 * Runs only when smart card checks are on and the card is pending; every outcome, including an
	 * exception, sets mFetchServerChange back to true so status polling resumes.
	 */
	void fetchSmartCard(){
		try{
			JSONObject jsonObject = new JSONObject();			
			jsonObject.put("sessionToken", TransactionSession.sessionToken);
			jsonObject.put("dataCenter", TransactionSession.dataCenter);
			jsonObject.put("language_locale",getResources().getString(R.string.language));
			jsonObject.put("residency",getResources().getString(R.string.residency));

			SmartCardImplementation smartCard = new SmartCardImplementation();
			smartCard.fetchSmartCardStatus(RequestType.GET_SMART_CARD_STATUS, jsonObject, this, new ApplyCardResponse() {
				@Override
				public void onSuccess(SmartCard smartCard) {
					mFetchServerChange = true;
				}
				@Override
				public void onFailure(String errorMsg) {
					mFetchServerChange = true;
				}
			});
		}catch(Exception je){
			mFetchServerChange = true;
		}		
	}
}

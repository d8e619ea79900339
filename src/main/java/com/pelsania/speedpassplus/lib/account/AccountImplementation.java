/*
 * Sends account requests through WLAdapterService and turns each JSON reply into listener
 * callbacks. The requests cover Facebook lookup and association, sign-up, login, password reset
 * and change, profile update, opt-in settings, user info, biometric-token disable and logout. Each
 * public method builds a WLResponseListener, picks the adapter and procedure names for its
 * RequestType, and hands both with the params to a new WLAdapterService. Success handlers map the
 * numeric responseCode onto a ResponseCode constant and branch on SUCCESS. Parsing helpers write
 * limits, tokens, ids, settings, cards, history and announcements into static TransactionSession
 * fields and shared preferences. Parsers report through activity.runOnUiThread, while WL failure
 * callbacks and the parsers' own catch blocks call the listener directly.
 */
package com.pelsania.speedpassplus.lib.account;

import android.app.Activity;
import android.text.Html;
import android.text.SpannableString;

import com.pelsania.speedpassplus.lib.analytics.TuneEventsGenerator;
import com.pelsania.speedpassplus.lib.common.AdapterInfo;
import com.pelsania.speedpassplus.lib.common.Language;
import com.pelsania.speedpassplus.lib.common.MixPanelAnalytics;
import com.pelsania.speedpassplus.lib.common.ProcedureInfo;
import com.pelsania.speedpassplus.lib.common.RequestType;
import com.pelsania.speedpassplus.lib.common.ResponseCode;
import com.pelsania.speedpassplus.lib.common.ServiceReleaseNotesResponse;
import com.pelsania.speedpassplus.lib.common.ServiceResponse;
import com.pelsania.speedpassplus.lib.history.CarWashData;
import com.pelsania.speedpassplus.lib.history.HistoryImplementation;
import com.pelsania.speedpassplus.lib.history.TransactionData;
import com.pelsania.speedpassplus.lib.models.Announcement;
import com.pelsania.speedpassplus.lib.models.LoyaltyCard;
import com.pelsania.speedpassplus.lib.models.PaymentCard;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.lib.payment.PaymentCardType;
import com.pelsania.speedpassplus.lib.payment.PaymentImplementation;
import com.pelsania.speedpassplus.lib.services.WLAdapterService;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.lib.utilities.SharedPreferenceUtil;
import com.pelsania.speedpassplus.lib.utilities.TimeUtilities;
import com.pelsania.speedpassplus.lib.utilities.Utilities;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 *	This class handles the account related web requests for the application.
 * 
 */
public class AccountImplementation {
	
	/**
	 * Looks up a Facebook sign-in on the server and reports an FBAccount carrying the three flags
	 * from the reply. Which branch runs depends only on the two "new" flags. The missingUserEmail
	 * flag is copied through but never changes the outcome.
	 */
	public void fbUserLookUp(JSONObject params, final Activity activity, final FBUserLookupResponse fbLookupresponseListener) {
		
		// The listener is built first and handed to WLAdapterService at the end. The anonymous
		// class captures the activity and listener, which is why both parameters are final.
		WLResponseListener resListener = new WLResponseListener() {
			@Override
			public void onSuccess(WLResponse wlResponse) {
				LogUtility.debug("fbUserLookUp - SUCCESS" + wlResponse.getResponseText());
				JSONObject jsonData = wlResponse.getResponseJSON();
				try {
					LogUtility.debug("fbUserLookUp : " + jsonData.toString());
					// The flags sit under the "data" object, and a missing "data" object throws
					// JSONException into the catch below.
					JSONObject response = jsonData.getJSONObject("data");
					boolean isNewFBUser = false;
					boolean isNewXOMUser = true;
					boolean isMissingUserEmail = false;
					// The flags are read only when all three keys are present. Otherwise they stay
					// false, true, false, which matches no success branch and ends in the final
					// onFailure(null).
					if (response.has("newFBUser") && response.has("newXOMUser") && response.has("missingUserEmail")) {
						isNewFBUser = response.getBoolean("newFBUser");
						isNewXOMUser = response.getBoolean("newXOMUser");
						isMissingUserEmail = response.getBoolean("missingUserEmail");
					}
					// Trace: newFBUser true and newXOMUser true give an FBAccount with both flags
					// true. With newFBUser true and newXOMUser false, the next branch reports the
					// same kind of FBAccount. The caller tells the two apart only by the flags.
					if (isNewFBUser && isNewXOMUser) {
						FBAccount account = new FBAccount();
						account.setNewFBUser(isNewFBUser);
						account.setNewXOMUser(isNewXOMUser);
						account.setMissingUserEmail(isMissingUserEmail);
						
						fbLookupresponseListener.onSuccess(account);
					} else if (isNewFBUser && !isNewXOMUser) {
						
						FBAccount account = new FBAccount();
						account.setNewFBUser(isNewFBUser);
						account.setNewXOMUser(isNewXOMUser);
						account.setMissingUserEmail(isMissingUserEmail);
						
						fbLookupresponseListener.onSuccess(account);
						
						
					} else if (!isNewFBUser && !isNewXOMUser) {

						// When neither flag is set, the nested responseCode string decides. Only
						// the exact text "0000" passes, so a value such as "0" or "0001" goes to
						// onFailure with that text.
						String rCode = response.getString("responseCode");
						if (rCode.equals("0000")) {
							// Order matters here. The sign-in flag is saved first. Then the
							// two-argument getAccountInfo stores the session token and data center
							// in TransactionSession and preferences. Only after both does the
							// listener hear of success.
							SharedPreferenceUtil.saveUserSignInFlag(activity.getApplicationContext(), true);
							AccountImplementation.this.getAccountInfo(jsonData, activity);
						
							FBAccount account = new FBAccount();
							account.setNewFBUser(isNewFBUser);
							account.setNewXOMUser(isNewXOMUser);
							account.setMissingUserEmail(isMissingUserEmail);
							
							fbLookupresponseListener.onSuccess(account);
							
							
						} else {
							fbLookupresponseListener.onFailure(response.getString("responseCode"));
						}
					} else {
						// Reached when newXOMUser is true but newFBUser is false. This includes
						// the default case where any of the three keys was missing.
						fbLookupresponseListener.onFailure(null);
					}
				} catch (JSONException e) {
					LogUtility.error(getClass().getSimpleName(), e);
				}
				
				
			}

			@Override
			public void onFailure(WLFailResponse wlFailResponse) {
				LogUtility.debug("fbUserLookUp : Failure" + wlFailResponse.getResponseText());
		
			
				// A transport failure passes the response code extracted from the failure JSON, so
				// the caller can branch on it. The other account methods pass null or an error
				// description instead.
				final String responseCode = Utilities.getResponseCode(wlFailResponse.getResponseJSON());
				fbLookupresponseListener.onFailure(responseCode);
				
			}
		};

		// The request goes to a new WLAdapterService built from the adapter and procedure names
		// mapped from the request type. The instance is not kept, and all results come back
		// through resListener.
		new WLAdapterService(AdapterInfo.getAdapterName(RequestType.FB_USER_LOOKUP),
				ProcedureInfo.getProcedureName(RequestType.FB_USER_LOOKUP),
				params,
				resListener,
				activity);
	}


	/**
	 * The method is used to associate the FB user to XOM account.
	 * @param params
	 * @param activity
	 * @param responseListener
	 */
	public void associateFBUser(JSONObject params, final Activity activity, final AccountResponse responseListener) {

		WLResponseListener resListener = new WLResponseListener() {
			@Override
			public void onSuccess(WLResponse wlResponse) {
				LogUtility.debug("associateFBUser - SUCCESS" + wlResponse.getResponseText());
				JSONObject jsonData = wlResponse.getResponseJSON();
				try {
					// Parsing is delegated to the three-argument getAccountInfo. A non-numeric
					// responseCode throws NumberFormatException there, because its parse is
					// outside a try, and this catch turns that into onFailure(null).
					getAccountInfo(jsonData, activity,responseListener);
				} catch (Exception e) {
					LogUtility.error("Create User", e);
					responseListener.onFailure(null);
				}
			}

			@Override
			public void onFailure(WLFailResponse wlFailResponse) {
				LogUtility.debug("Failure" + wlFailResponse.getResponseText());
				responseListener.onFailure(null);
			}
		};

		// Always uses the FB_LOGIN adapter and procedure. The other methods here, apart from
		// fbUserLookUp, take the RequestType from the caller instead.
		new WLAdapterService(AdapterInfo.getAdapterName(RequestType.FB_LOGIN),
				ProcedureInfo.getProcedureName(RequestType.FB_LOGIN),
				params,
				resListener,
				activity);
	}

	
	/**
	 * Registers an account using the caller's RequestType, then parses the reply through
	 * getAccountInfo as a login reply would be. The listener therefore receives an Account on
	 * success.
	 */
	public void createUser(RequestType requestType, JSONObject params, final Activity activity, final AccountResponse responseListener) {
		
		//set time zone offset parameter
		try {
			// Adds deviceTimeZone to the caller's params object in place. If put fails, the error
			// is logged and the request still goes out without that field.
			params.put("deviceTimeZone", TimeUtilities.getOffsetFromGMT());
		} catch (JSONException e) {
			LogUtility.error(getClass().getSimpleName(), e);
		}
		
		WLResponseListener resListener = new WLResponseListener() {
			@Override
			public void onSuccess(WLResponse wlResponse) {
				LogUtility.debug("createUser - SUCCESS" + wlResponse.getResponseText());
				JSONObject jsonData = wlResponse.getResponseJSON();
				try {
					//store default remember me settings
					SharedPreferenceUtil.setRememberMeEmail(activity, "");
					SharedPreferenceUtil.setRememberMeStatus(activity, true);
					SharedPreferenceUtil.clearBioToken(activity);
					getAccountInfo(jsonData, activity,responseListener);
				} catch (Exception e) {
					LogUtility.error("Create User", e);
					responseListener.onFailure(null);
				}
			}

			@Override
			public void onFailure(WLFailResponse wlFailResponse) {
				LogUtility.debug("Failure" + wlFailResponse.getResponseText());
				responseListener.onFailure(null);
			}
		};

		new WLAdapterService(AdapterInfo.getAdapterName(requestType),
				ProcedureInfo.getProcedureName(requestType),
				params,
				resListener,
				activity);
	}

	
	/**
	 * Requests a password reset. The reply is judged by getResetPasswordUserInfo, which clears the
	 * biometric token only on a SUCCESS code.
	 */
	public void resetPassword(RequestType requestType, JSONObject params, final Activity activity, final ServiceResponse responseListener) {
		
		WLResponseListener resListener = new WLResponseListener() {
			
			@Override
			public void onSuccess(WLResponse wlResponse) {
				LogUtility.debug("resetPassword - SUCCESS Password Reset" + wlResponse.getResponseText());
				JSONObject jsonData = wlResponse.getResponseJSON();
				try {
					getResetPasswordUserInfo(jsonData, activity, responseListener);
				} catch (Exception e) {
					LogUtility.error("Reset Password", e);
					responseListener.onFailure(null);
				}
			}

			@Override
			public void onFailure(WLFailResponse wlFailResponse) {
				LogUtility.debug("Failure" + wlFailResponse.getResponseText());
				responseListener.onFailure(null);
			}
		};

		new WLAdapterService(AdapterInfo.getAdapterName(requestType),
				ProcedureInfo.getProcedureName(requestType),
				params,
				resListener,
				activity);
	}

	/**
	 * Converts the reply into onSuccess or onFailure(code). Integer.parseInt sits outside the try,
	 * so a non-numeric code propagates to resetPassword's catch and ends as onFailure(null).
	 */
	private void getResetPasswordUserInfo(JSONObject jsonData, final Activity activity, final ServiceResponse responseListener) {
		// Parse the responseCode from the jsonData
		final String responseCode = Utilities.getResponseCode(jsonData);
		final int rCode = Integer.parseInt(responseCode);
		ResponseCode code = null;
		// Finds the matching constant with a linear search on the int value. For example, "0000"
		// and "0" both parse to 0 and select the same constant. A value no constant has leaves
		// code null, which counts as failure.
		for (ResponseCode r : ResponseCode.values()) {
			if (r.getValue() == rCode) {
				code = r;
				break;
			}
		}

		try {
			// A missing "data" key makes get throw, and the catch reports onFailure(null). The
			// cast also throws if "data" is not an object.
			final JSONObject jsonResponseData = (JSONObject) jsonData.get("data");

			if (jsonResponseData != null) {
				if (code == ResponseCode.SUCCESS) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// The stored biometric token is cleared on the UI thread before
							// onSuccess, so the caller already sees it gone when notified.
							SharedPreferenceUtil.clearBioToken(activity);
							responseListener.onSuccess();
						}
					});

				} else {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							responseListener.onFailure(responseCode);
							LogUtility.debug("Reset password failure");
						}
					});
				}
			}
		} catch (Exception exe) {
			LogUtility.error("Reset Password Error", exe);
			responseListener.onFailure(null);
		}
	}

	/**
	 * Fetches the full user profile. It adds the same deviceTimeZone field first. The private
	 * overload then fills TransactionSession through readCommonUserInfoJSON before the listener is
	 * told.
	 */
	public void getUserInfo(RequestType requestType, JSONObject params, final Activity activity, final ServiceResponse responseListener) {
		//set timeZoneOffset from GMT
		try {
			params.put("deviceTimeZone", TimeUtilities.getOffsetFromGMT());
		} catch (JSONException e) {
			LogUtility.error(getClass().getSimpleName(), e);
		}

		WLResponseListener resListener = new WLResponseListener() {
			@Override
			public void onSuccess(WLResponse wlResponse) {
				LogUtility.debug("getUserInfo - SUCCESS LOGIN" + wlResponse.getResponseText());
				JSONObject jsonData = wlResponse.getResponseJSON();

				try {
					// Resolves to the private three-argument getUserInfo, not to this public
					// method, because the argument types differ.
					getUserInfo(jsonData, activity, responseListener);
				} catch (Exception e) {
					LogUtility.error("Create User", e);
					responseListener.onFailure(null);
				}

			}

			@Override
			public void onFailure(WLFailResponse wlFailResponse) {
				LogUtility.debug("Failure" + wlFailResponse.getResponseText());
				responseListener.onFailure(null);
			}
		};

		new WLAdapterService(AdapterInfo.getAdapterName(requestType),
				ProcedureInfo.getProcedureName(requestType),
				params,
				resListener,
				activity);
	}
	
	/**
	 * Follows the same flow as getUserInfo, but the listener also receives the release notes
	 * parsed from the reply.
	 */
	public void getUserInfoReleaseNotes(RequestType requestType, JSONObject params, final Activity activity, final ServiceReleaseNotesResponse responseListener) {
		//set timeZoneOffset from GMT
		try {
			params.put("deviceTimeZone", TimeUtilities.getOffsetFromGMT());
		} catch (JSONException e) {
			LogUtility.error(getClass().getSimpleName(), e);
		}

		WLResponseListener resListener = new WLResponseListener() {
			@Override
			public void onSuccess(WLResponse wlResponse) {
				LogUtility.debug("getUserInfo - SUCCESS LOGIN" + wlResponse.getResponseText());
				JSONObject jsonData = wlResponse.getResponseJSON();

				try {
					getUserInfoReleaseNotes(jsonData, activity, responseListener);
				} catch (Exception e) {
					LogUtility.error("Create User", e);
					responseListener.onFailure(null);
				}

			}

			@Override
			public void onFailure(WLFailResponse wlFailResponse) {
				LogUtility.debug("Failure" + wlFailResponse.getResponseText());
				responseListener.onFailure(null);
			}
		};

		new WLAdapterService(AdapterInfo.getAdapterName(requestType),
				ProcedureInfo.getProcedureName(requestType),
				params,
				resListener,
				activity);
	}

	/**
	 * Signs the user in and passes an Account built from the reply. This catch posts
	 * onFailure(null) through runOnUiThread, for example when the responseCode is not numeric.
	 */
	public void loginUser(RequestType requestType, JSONObject params, final Activity activity, final AccountResponse responseListener) {
		WLResponseListener resListener = new WLResponseListener() {
			@Override
			public void onSuccess(WLResponse wlResponse) {
				LogUtility.debug("loginUser - SUCCESS LOGIN!" + wlResponse.getResponseText());
				JSONObject jsonData = wlResponse.getResponseJSON();
				LogUtility.debug(jsonData.toString());
				
				try {
					getAccountInfo(jsonData, activity,responseListener);
				} catch (Exception e) {
					LogUtility.error("Login User", e);
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							responseListener.onFailure(null);
						}
					});
				}
			}

			@Override
			public void onFailure(WLFailResponse wlFailResponse) {
				LogUtility.debug("Failure" + wlFailResponse.getResponseText());
				responseListener.onFailure(null);
			}
		};

		new WLAdapterService(AdapterInfo.getAdapterName(requestType),
				ProcedureInfo.getProcedureName(requestType),
				params,
				resListener,
				activity);
	}

	/**
	 * Sends profile changes. updateSessionToken handles the reply and swaps in a new session token
	 * when the server returns one.
	 */
	public void updateProfile(RequestType requestType, JSONObject params, final Activity activity, final AccountResponse responseListener) {
		WLResponseListener resListener = new WLResponseListener() {
			@Override
			public void onSuccess(WLResponse wlResponse) {
			
				JSONObject jsonData = wlResponse.getResponseJSON();
				LogUtility.debug("Update Profile Response" + jsonData);
				updateSessionToken(jsonData,activity,responseListener);
			}

			@Override
			public void onFailure(WLFailResponse wlFailResponse) {
				LogUtility.debug("Update Profile Failure" + wlFailResponse.getResponseText());
				responseListener.onFailure(null);
			}
		};

		new WLAdapterService(AdapterInfo.getAdapterName(requestType),
				ProcedureInfo.getProcedureName(requestType),
				params,
				resListener,
				activity);
	}

	/**
	 * Here the responseCode parse is inside a try. A non-numeric code is logged and leaves code
	 * null, which sends the reply down the failure branch with the raw code string.
	 */
	private void updateSessionToken(JSONObject jsonData, final Activity activity, final AccountResponse responseListener) {
		// Parse the responseCode from the jsonData
		final String responseCode = Utilities.getResponseCode(jsonData);
		ResponseCode code = null;
		try {
			int rCode = Integer.parseInt(responseCode);
			for (ResponseCode r : ResponseCode.values()) {
				if (r.getValue() == rCode) {
					code = r;
					break;
				}
			}
		}catch (Exception ex){
			LogUtility.error("Error in Response",ex);
		}
		try {
			final JSONObject jsonResponseData = (JSONObject) jsonData.get("data");
			if (jsonResponseData != null) {
				if (code == ResponseCode.SUCCESS) {
					// On success, a returned sessionToken replaces the in-memory one. It is
					// persisted together with the current dataCenter, which this reply does not
					// change.
					if(jsonResponseData.has("sessionToken")) {
						TransactionSession.sessionToken = jsonResponseData.getString("sessionToken");
						SharedPreferenceUtil.saveTokenAndDataCenter(activity, TransactionSession.sessionToken, TransactionSession.dataCenter);
					}
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							responseListener.onSuccess(null);
						}
					});

				} else {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							responseListener.onFailure(responseCode);
						}
					});
				}
			}
		} catch (Exception exe) {
			LogUtility.error("Update Session Token Failed", exe);
			responseListener.onFailure(responseCode);
		}
	}

	/**
	 * Loads the communication opt-in state and language preference. readOptInResponse merges them
	 * into the UserSettings held in TransactionSession.
	 */
	public void getComOptIn(RequestType requestType, JSONObject params, final Activity activity, final ServiceResponse responseListener) {
		WLResponseListener resListener = new WLResponseListener() {
			@Override
			public void onSuccess(WLResponse wlResponse) {
				JSONObject jsonData = wlResponse.getResponseJSON();
				LogUtility.debug("Get Opt In Settings" + jsonData);
				readOptInResponse(jsonData,activity,responseListener);
			}

			@Override
			public void onFailure(WLFailResponse wlFailResponse) {
				LogUtility.debug("Get Opt In Settings Failure" + wlFailResponse.getResponseText());
				responseListener.onFailure(null);
			}
		};

		new WLAdapterService(AdapterInfo.getAdapterName(requestType),
				ProcedureInfo.getProcedureName(requestType),
				params,
				resListener,
				activity);
	}

	/**
	 * A bad response code is caught here, so code stays null and the response is treated as a
	 * failure instead of throwing out of the WL success callback.
	 */
	private void readOptInResponse(JSONObject jsonData, final Activity activity, final ServiceResponse responseListener) {
		// Parse the responseCode from the jsonData
		final String responseCode = Utilities.getResponseCode(jsonData);
		ResponseCode code = null;
		try {
			int rCode = Integer.parseInt(responseCode);
			for (ResponseCode r : ResponseCode.values()) {
				if (r.getValue() == rCode) {
					code = r;
					break;
				}
			}
		}catch (Exception ex){
			LogUtility.error("Error in Response",ex);
		}
		try {
			final JSONObject jsonResponseData = (JSONObject) jsonData.get("data");
			if (jsonResponseData != null) {
				if (code == ResponseCode.SUCCESS) {
					// Updates the UserSettings already held in TransactionSession in place. Values
					// set earlier by getUserSettings stay, and only comOptIn and langPref are
					// overwritten.
					UserSettings userSettings = TransactionSession.userSettings;
					if (userSettings == null){
						userSettings = new UserSettings();
					}
					if (jsonResponseData.has("comOptIn")) {
						Boolean objComOptInStatus = jsonResponseData.getBoolean("comOptIn");
						if(userSettings !=null && objComOptInStatus != null) {
							userSettings.setEmail_Opt_In(objComOptInStatus);
						}
					}

					if(jsonResponseData.has("langPref")) {
						String optInLang = jsonResponseData.getString("langPref");
						// Values such as "NULL" or "null" are skipped, leaving the previous
						// language preference.
						if(optInLang != null && !optInLang.isEmpty() && !optInLang.equalsIgnoreCase("NULL")){
							userSettings.setOptInLangPref(Language.getLanguage(optInLang));
							LogUtility.debug("Language Selectd "+optInLang+" "+userSettings.getOptInLangPref());
						}
					}
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							responseListener.onSuccess();
						}
					});

				} else {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							responseListener.onFailure(responseCode);
						}
					});
				}
			}
		} catch (Exception exe) {
			LogUtility.error("Read OptIn Settings", exe);
			responseListener.onFailure(responseCode);
		}
	}

	/**
	 * Sends the logout request. Both WL outcomes are only logged, so nothing in TransactionSession
	 * or preferences changes here.
	 */
	public void logOutUser(RequestType requestType, JSONObject params, final Activity activity, final AccountResponse responseListener) {

		WLResponseListener resListener = new WLResponseListener() {
			@Override
			public void onSuccess(WLResponse wlResponse) {
				LogUtility.debug("SUCCESS LOGOUT" + wlResponse.getResponseText());
			}

			@Override
			public void onFailure(WLFailResponse wlFailResponse) {
				LogUtility.debug("Failure Logout" + wlFailResponse.getResponseText());
			}
		};

		new WLAdapterService(AdapterInfo.getAdapterName(requestType),
				ProcedureInfo.getProcedureName(requestType),
				params,
				resListener,
				activity);
	}
    
	
	/**
	 * Callers get different failure values by path. A transport failure gives the WL error code
	 * description, a parse exception gives null, and a non-SUCCESS reply gives the server's
	 * response code.
	 */
	public void changePassword(RequestType requestType, JSONObject params, final Activity activity, final ServiceResponse responseListener) {
		LogUtility.debug("********: requestType" + requestType.toString());
		WLResponseListener resListener = new WLResponseListener() {
			@Override
			public void onSuccess(WLResponse wlResponse) {
				LogUtility.debug("Change Password Response" + wlResponse.getResponseText());
				JSONObject jsonData = wlResponse.getResponseJSON();
				try {
					getChangePasswordInfo(jsonData,activity,responseListener);
				} catch (Exception e) {
					LogUtility.error("Change Password ", e);
					responseListener.onFailure(null);
				}
			}

			@Override
			public void onFailure(WLFailResponse wlFailResponse) {
				LogUtility.debug("Failure" + wlFailResponse.getResponseText());
				responseListener.onFailure(wlFailResponse.getErrorCode().getDescription());
			}
		};

		new WLAdapterService(AdapterInfo.getAdapterName(requestType),
				ProcedureInfo.getProcedureName(requestType),
				params,
				resListener,
				activity);
	}

	/**
	 * Both transport outcomes end in onSuccess, as does any exception while logging. The caller
	 * therefore proceeds whether or not the server accepted the request.
	 */
	public void disableBioToken(RequestType requestType, JSONObject params, final Activity activity, final ServiceResponse responseListener) {
		WLResponseListener resListener = new WLResponseListener() {
			@Override
			public void onSuccess(WLResponse wlResponse) {
				try {
					LogUtility.debug("Disable BioToken" + wlResponse.getResponseText());
					responseListener.onSuccess();
				} catch (Exception e) {
					LogUtility.error("Change Password ", e);
					responseListener.onSuccess();
				}
			}

			@Override
			public void onFailure(WLFailResponse wlFailResponse) {
				LogUtility.debug("Failure" + wlFailResponse.getResponseText());
				responseListener.onSuccess();
			}
		};

		new WLAdapterService(AdapterInfo.getAdapterName(requestType),
				ProcedureInfo.getProcedureName(requestType),
				params,
				resListener,
				activity);
	}

	private void getChangePasswordInfo(JSONObject jsonData,final Activity activity, final ServiceResponse responseListener) {
		// Parse the responseCode from the jsonData
		final String responseCode = Utilities.getResponseCode(jsonData);
		int rCode = Integer.parseInt(responseCode);
		ResponseCode code = null;
		for (ResponseCode r : ResponseCode.values()) {
			if (r.getValue() == rCode) {
				code = r;
				break;
			}
		}

		try {
			final JSONObject jsonResponseData = (JSONObject) jsonData.get("data");
			if (jsonResponseData != null) {
				// data must contain responseMessage. If it is missing, getString throws and the
				// catch reports onFailure(null) whatever the code was.
				jsonResponseData.getString("responseMessage");
				if (code == ResponseCode.SUCCESS) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							SharedPreferenceUtil.clearBioToken(activity);
							responseListener.onSuccess();
						}
					});

				} else {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							responseListener.onFailure(responseCode);
						}
					});
				}
			}
		} catch (Exception exe) {
			LogUtility.error("Create User", exe);
			responseListener.onFailure(null);
		}
	}

	/**
	 * Builds the Account handed to sign-in listeners and copies server limits, ids, the biometric
	 * token and feature flags into TransactionSession. These writes happen before the SUCCESS
	 * check, so they also apply when the reply reports failure. A non-numeric responseCode throws
	 * out of this method to the caller's catch.
	 */
	private void getAccountInfo(JSONObject jsonData, final Activity activity, final AccountResponse responseListener) {
		// Parse the responseCode from the jsonData
		final String responseCode = Utilities.getResponseCode(jsonData);
		int rCode = Integer.parseInt(responseCode);
		ResponseCode code = null;
		for (ResponseCode r : ResponseCode.values()) {
			if (r.getValue() == rCode) {
				code = r;
				break;
			}
		}
		final Account account = new Account();
		try {
			JSONObject jsonResponseData = (JSONObject) jsonData.get("data");
			if (jsonResponseData != null) {
				
				if (jsonResponseData.has("isPasswordTemp")) {
					account.setIsTempPassword(jsonResponseData.getBoolean("isPasswordTemp"));
				}
				
				// The limits arrive as strings and are parsed one by one. A bad value such as
				// "five" is printed and skipped, leaving that limit at its earlier value.
				if(jsonResponseData.has("maxPaymentTypes")) {
					try {
						TransactionSession.maxPaymentTypes = Integer.parseInt(jsonResponseData.getString("maxPaymentTypes"));
					}catch (Exception e){
						e.printStackTrace();
					}
				}
				if(jsonResponseData.has("maxAddVelocityNumber")) {
					try {
						TransactionSession.maxPaymentTypesPerDay = Integer.parseInt(jsonResponseData.getString("maxAddVelocityNumber"));
					}catch (Exception e){
						e.printStackTrace();
					}
				}
				if(jsonResponseData.has("maxAddVelocityTimeframe")) {
					try {
						TransactionSession.maxTimeFrame = Integer.parseInt(jsonResponseData.getString("maxAddVelocityTimeframe"));
					}catch (Exception e){
						e.printStackTrace();
					}
				}
				if(jsonResponseData.has("userId")) {
					try {
						TransactionSession.userID = jsonResponseData.getString("userId");
					}catch (Exception e){
						e.printStackTrace();
					}
				}
				if(jsonResponseData.has("cuid")) {
					try {
						TransactionSession.cuid = jsonResponseData.getString("cuid");
					}catch (Exception e){
					}
				}
				if(jsonResponseData.has("bioToken")) {
					try {
						LogUtility.debug("BioToken generated 1");
						TransactionSession.bioToken = jsonResponseData.getString("bioToken");
					}catch (Exception e){
					}
				}
				
				// Announcements are replaced only when the key exists. getAnnouncements can return
				// null, and that null is stored.
				if (jsonResponseData.has("announcements")) {
					TransactionSession.announcementsList = getAnnouncements(activity, jsonResponseData.getJSONArray("announcements"));
				}

				// Each flag is applied only when its key is present and not JSON null. Otherwise
				// the current TransactionSession value is kept.
				if(jsonResponseData.has("useExxonRewards") && !jsonResponseData.isNull("useExxonRewards")){
					TransactionSession.setExxonRewardsEnabled(jsonResponseData.getBoolean("useExxonRewards"));
				}

				if(jsonResponseData.has("showPCOptimumPanel") && !jsonResponseData.isNull("showPCOptimumPanel")) {
					TransactionSession.setShowPCOptimumPanel(jsonResponseData.getBoolean("showPCOptimumPanel"));
				}

				if(jsonResponseData.has("maxPCOptimumShowCount") && !jsonResponseData.isNull("maxPCOptimumShowCount")) {
					TransactionSession.setMaxCountForPCOptimumPanel(jsonResponseData.getInt("maxPCOptimumShowCount"));
				}

				Utilities.checkSmartCardPromotionEnded(activity,jsonResponseData);
				
				// responseMessage and responseCode are mandatory. If either is missing, getString
				// throws and the catch reports onFailure with the outer code, even on a SUCCESS
				// reply.
				account.setResponseMessage(jsonResponseData.getString("responseMessage"));
				account.setResponseCode(jsonResponseData.getString("responseCode"));
				if (code == ResponseCode.SUCCESS) {
					// On success, dataCenter and sessionToken must be present. They go onto the
					// Account for the listener and are not copied into TransactionSession, unlike
					// in the two-argument overload.
					account.setDataCenter(jsonResponseData.getString("dataCenter"));
					account.setSessionToken(jsonResponseData.getString("sessionToken"));
					if (jsonResponseData.has("bioToken")) {
						try {
							LogUtility.debug("BioToken generated 2");
							TransactionSession.bioToken = jsonResponseData.getString("bioToken");
						} catch (Exception e) {
						}
					}
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							responseListener.onSuccess(account);
						}
					});

				} else {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							responseListener.onFailure(responseCode);
						}
					});
				}
			}
		} catch (Exception exe) {
			LogUtility.error("Create User", exe);
			responseListener.onFailure(responseCode);
		}
	}

	/**
	 * On SUCCESS, fills TransactionSession from the reply and then reports success. On any other
	 * code, it clears the saved token and data center before reporting failure. If
	 * readCommonUserInfoJSON throws, the catch reports failure without clearing them.
	 */
	private void getUserInfo(JSONObject jsonData, final Activity activity, final ServiceResponse responseListener) {
		// Parse the responseCode from the jsonData
		final String responseCode = Utilities.getResponseCode(jsonData);
		int rCode = Integer.parseInt(responseCode);
		ResponseCode code = null;
		for (ResponseCode r : ResponseCode.values()) {
			if (r.getValue() == rCode) {
				code = r;
				break;
			}
		}

		try {
			final JSONObject jsonResponseData = (JSONObject) jsonData.get("data");
			if (jsonResponseData != null) {
				if (code == ResponseCode.SUCCESS) {
					LogUtility.debug("SuccessGetInfo" + jsonResponseData);
					readCommonUserInfoJSON(jsonResponseData,activity);
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							responseListener.onSuccess();
						}
					});

				} else {
					SharedPreferenceUtil.clearTokenAndDataCenter(activity);
					LogUtility.debug("FailureGetInfo" + jsonResponseData);
					jsonResponseData.getString("responseMessage");
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							responseListener.onFailure(responseCode);
						}
					});
				}
			}
		} catch (Exception exe) {
			LogUtility.error("Error Get User Info", exe);
			responseListener.onFailure(responseCode);
		}
	}
	
	
	/**
	 * Works like getUserInfo, then adds the release-notes list. That list is null when the reply
	 * has no usable releaseNotes array.
	 */
	private void getUserInfoReleaseNotes(JSONObject jsonData, final Activity activity, final ServiceReleaseNotesResponse responseListener) {
		// Parse the responseCode from the jsonData
		final String responseCode = Utilities.getResponseCode(jsonData);
		int rCode = Integer.parseInt(responseCode);
		ResponseCode code = null;
		for (ResponseCode r : ResponseCode.values()) {
			if (r.getValue() == rCode) {
				code = r;
				break;
			}
		}

		try {
			final JSONObject jsonResponseData = (JSONObject) jsonData.get("data");
			if (jsonResponseData != null) {
				if (code == ResponseCode.SUCCESS) {
					LogUtility.debug("SuccessGetInfo" + jsonResponseData);
					readCommonUserInfoJSON(jsonResponseData,activity);
					final ArrayList<SpannableString> listOfFeatures = readReleaseNotes(jsonResponseData);
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							responseListener.onSuccess(listOfFeatures);
						}
					});

				} else {
					SharedPreferenceUtil.clearTokenAndDataCenter(activity);
					LogUtility.debug("FailureGetInfo" + jsonResponseData);
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							responseListener.onFailure(responseCode);
						}
					});
				}
			}
		} catch (Exception exe) {
			LogUtility.error("Error Get User Info", exe);
			responseListener.onFailure(responseCode);
		}
	}

	/**
	 * Copies the user-info reply into TransactionSession and the payment, history and loyalty
	 * stores. Required parts are userInfo (with firstName, lastName, email, userId and cuid) and
	 * cardList. A missing one throws JSONException to the caller, which reports failure. Optional
	 * parts are checked with has or wrapped in their own try.
	 */
	private void readCommonUserInfoJSON(JSONObject jsonData,Activity activity) throws JSONException{
		
		
		
		if(jsonData.has("maxPaymentTypes")) {
			try {
				TransactionSession.maxPaymentTypes = Integer.parseInt(jsonData.getString("maxPaymentTypes"));
			}catch (Exception e){
				e.printStackTrace();
			}
		}
		if(jsonData.has("maxAddVelocityNumber")) {
			try {
				TransactionSession.maxPaymentTypesPerDay = Integer.parseInt(jsonData.getString("maxAddVelocityNumber"));
			}catch (Exception e){
				e.printStackTrace();
			}
		}
		if(jsonData.has("maxAddVelocityTimeframe")) {
			try {
				TransactionSession.maxTimeFrame = Integer.parseInt(jsonData.getString("maxAddVelocityTimeframe"));
			}catch (Exception e){
				e.printStackTrace();
			}
		}

		// Comarch codes are matched by comparing the string with the enum's int value turned into
		// text, so a zero-padded code would not match. The flag is only set to true here.
		if(jsonData.has("responseCode")){
			if(jsonData.getString("responseCode").equals(""+ResponseCode.COMARCH_ERROR.getValue())
					|| jsonData.getString("responseCode").equals(""+ResponseCode.COMARCH_SERVER_ERROR.getValue())
					|| jsonData.getString("responseCode").equals(""+ResponseCode.COMARCH_UNKNOWN_ERROR.getValue())) {
				TransactionSession.isComarchError = true;
			}
		}

		JSONObject userInfo = (JSONObject) jsonData.get("userInfo");
		TransactionSession.firstName = userInfo.getString("firstName");
		TransactionSession.lastName = userInfo.getString("lastName");
		TransactionSession.email = userInfo.getString("email");
		TransactionSession.userID = userInfo.getString("userId");
		TransactionSession.cuid = userInfo.getString("cuid");

		if(jsonData.has("showAppReviewPrompt")) {
			TransactionSession.AppReviewPrompt = jsonData.getBoolean("showAppReviewPrompt");
		}

		// A missing userSettings array throws before getUserSettings is entered. The stored
		// settings then keep their previous value.
		try {
			getUserSettings(jsonData.getJSONArray("userSettings"));
		}catch (Exception e) {
			LogUtility.error("UserSettings error", e);
		}
    
		// cardList is required. getJSONArray throws when it is absent, which aborts the rest of
		// this method.
		readPaymentList(jsonData.getJSONArray("cardList"));
		
		// Transaction history and car wash codes are read in this order.
		// HistoryImplementation.updateTransactionDataWithCarWash further down runs only after
		// both.
		getTransactionHistory(jsonData, activity);
		
		getCarWashCodes(jsonData);

        // With no loyaltyList, or a JSON null, analytics records "No Card". An empty array records
        // nothing, because only the first card's status is tracked.
        if(jsonData.has("loyaltyList") && !jsonData.isNull("loyaltyList")) {
			JSONArray loyaltyArray = jsonData.getJSONArray("loyaltyList");
			PaymentImplementation.readLoyaltyCards(loyaltyArray);
			trackLoyaltyCardStatusesWithMixpanel(activity, loyaltyArray);
		}
		else {
			MixPanelAnalytics.trackLoyaltyCardStatus(activity, "No Card");
		}


		if (jsonData.has("displayPointProcessingMsg")) {
			LoyaltyCard.isPointsProcessing = jsonData.getBoolean("displayPointProcessingMsg");
		}

		if(jsonData.has("discountCardList")){
			PaymentImplementation.parseDiscountCards(jsonData.getJSONArray("discountCardList"));
		}
		if(jsonData.has("carWashCardList")){
			PaymentImplementation.parseCarWashCards(jsonData.getJSONArray("carWashCardList"));
		}

        Utilities.readPelsaNiaApplicationJson(activity, jsonData);
        // The smart card status is read after readPelsaNiaApplicationJson has processed the reply.
        // Each of the three listed states sends one event, while other states and null send none.
        if (TransactionSession.getSmartCardStatus() != null) {
            switch (TransactionSession.getSmartCardStatus()) {
                case AOK_VAULT_PENDING:
                    TuneEventsGenerator.measureEventWithAttribute("smartcard application submission", "pending");
                    break;

                case DECLINED:
                    TuneEventsGenerator.measureEventWithAttribute("smartcard application submission", "declined");
                    break;

                case AOK_VAULT_SUCCESS:
                    TuneEventsGenerator.measureEventWithAttribute("smartcard application submission", "approved");
                    break;
                default:
                    break;
            }
        }
		
		HistoryImplementation.updateTransactionDataWithCarWash();

		// These announcement and feature-flag blocks repeat the ones in getAccountInfo, so a
		// user-info refresh updates the same fields.
		if (jsonData.has("announcements") && !jsonData.isNull("announcements")) {
			TransactionSession.announcementsList = getAnnouncements(activity, jsonData.getJSONArray("announcements"));
		}

		if(jsonData.has("useExxonRewards") && !jsonData.isNull("useExxonRewards")){
			TransactionSession.setExxonRewardsEnabled(jsonData.getBoolean("useExxonRewards"));
		}

		if(jsonData.has("showPCOptimumPanel") && !jsonData.isNull("showPCOptimumPanel")) {
			TransactionSession.setShowPCOptimumPanel(jsonData.getBoolean("showPCOptimumPanel"));
		}

		if(jsonData.has("maxPCOptimumShowCount") && !jsonData.isNull("maxPCOptimumShowCount")) {
			TransactionSession.setMaxCountForPCOptimumPanel(jsonData.getInt("maxPCOptimumShowCount"));
		}
	}


	/**
	 * Sends the status of the first loyalty card only. It sends nothing when the array is empty or
	 * that card has no status field.
	 */
	private void trackLoyaltyCardStatusesWithMixpanel(Activity activity, JSONArray loyaltyArray) throws JSONException {
		if (loyaltyArray.length() > 0) {
			JSONObject primaryLoyaltyCard = loyaltyArray.getJSONObject(0);

			if (primaryLoyaltyCard.has("status")) {
				MixPanelAnalytics.trackLoyaltyCardStatus(activity, primaryLoyaltyCard.getString("status"));
			}
		}
	}


	/**
	 * Picks one announcement to show. A candidate must be active today per
	 * TimeUtilities.isTodayBetween and new per SharedPreferenceUtil.isNewAnnouncement. The first
	 * candidate is kept, and a later one replaces it when its end date is earlier or missing.
	 * Example: candidates ending on day 30, then day 10, then day 20 keep the day-10 one. Null or
	 * empty input returns null.
	 */
	private List<Announcement> getAnnouncements(Activity activity, JSONArray announcementsJsonArray) {
		if (announcementsJsonArray == null || announcementsJsonArray.length() == 0) {
			return null;
		}
		List<Announcement> announcements = new ArrayList<>();
		Announcement recentAnnouncement = null;

		// The session list is cleared before parsing, so a JSON error below also leaves it null.
		if (TransactionSession.announcementsList != null) {
			TransactionSession.announcementsList = null;
		}

		try {
			for (int i = 0; i < announcementsJsonArray.length(); i++) {
				JSONObject announcementObject = (JSONObject) announcementsJsonArray.getJSONObject(i);

				// Both dates use a pattern with milliseconds and a zone offset. The same pattern
				// re-parses the kept announcement's end date when comparing.
				Date startDate = Utilities.convertStringToDate(announcementObject.getString("startDate"), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZ");
				Date endDate = Utilities.convertStringToDate(announcementObject.getString("endDate"), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZ");
				String messageId = announcementObject.getString("messageID");

				if (TimeUtilities.isTodayBetween(startDate, endDate) && SharedPreferenceUtil.isNewAnnouncement(activity, messageId)) {
					if ((recentAnnouncement == null) || (endDate == null)) {
						// For first time it will execute (or)
						// If endDate is null then it will take Announcement details from JSON.
						recentAnnouncement = new Announcement(announcementObject);
					} else if (endDate.before(Utilities.convertStringToDate(recentAnnouncement.getEndDate(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZ"))) {
						// If endDate is before to the previous announcement endDate then it will consider the latest announcement
						recentAnnouncement = new Announcement(announcementObject);
					}
				}
			}
			announcements.add(recentAnnouncement);
		} catch (JSONException e) {
			LogUtility.error(AccountImplementation.class.getSimpleName(), e);
			return null;
		}

		return announcements;
	}

	
	/**
	 * Turns each string of the releaseNotes array into styled text via Html.fromHtml. It returns
	 * null when the key is missing, the value is not an array, or any entry fails to parse. An
	 * empty array gives an empty list.
	 */
	private ArrayList<SpannableString> readReleaseNotes(JSONObject jsonData){
		try {
			if(jsonData.has("releaseNotes")) {
				ArrayList<SpannableString> listOfFeatures = new ArrayList<SpannableString>();
				Object releaseNotesObj = jsonData.get("releaseNotes");
				if(releaseNotesObj != null) {
					if(releaseNotesObj instanceof JSONArray) {
						JSONArray releaseNotesArray = (JSONArray) releaseNotesObj;
						for(int i=0; i<releaseNotesArray.length(); i++) {
							String feature = releaseNotesArray.getString(i);
							SpannableString text = new SpannableString(Html.fromHtml(feature));
							listOfFeatures.add(text);
						}
						return listOfFeatures;
					}
				}
			}
		}catch(Exception ex){
			LogUtility.error("Process Release Notes error",ex);
		}
		return null;
	}
	/**
	 * Rebuilds UserSettings from the server's name/value list, starting from defaults so names the
	 * reply lacks keep them. Each NM and VAL is lowercased with all whitespace removed before
	 * matching. For example, "Email_Opt_In " with " 0 " becomes email_opt_in and "0", which turns
	 * the opt-in off.
	 */
	private void getUserSettings(JSONArray userSettingAccount) {
		UserSettings userSettings = new UserSettings();
		// If any entry throws, for example on a missing NM, the loop stops. The settings parsed so
		// far, plus the defaults, are still stored after the catch.
		try {
			
			//set default settings
			userSettings.setCarWashPrompt(true);
			userSettings.setEmail_Opt_In(true);
			userSettings.setPromotion_Opt_In(false);
			userSettings.setOptInLangPref(Language.None);
			userSettings.setFBUser(false);
			userSettings.setReceiptPreference(2);
			userSettings.setMyCarPreference(true); 
			userSettings.setLowFuelReminderCount("1");
			userSettings.setLowFuelThreshold("10");
			userSettings.setLowFuelReminderTime("8:00 AM");
			userSettings.setLowFuelReminderFrequency("Daily");
			userSettings.setEnableLowFuelAlert(false);
			
			
			for (int i = 0; i < userSettingAccount.length(); i++) {
				final String NM = "NM";
				final String ALARMTIME = "ALARMTIME";
				final String FUELFREQUENCY = "FUELFREQUENCY";
				final String VAL = "VAL";

				JSONObject setting = userSettingAccount.getJSONObject(i);
				String name = setting.getString(NM).toLowerCase().replaceAll("\\s", "");
				// String.valueOf turns numbers, booleans and JSON null into text. So VAL 1 and "1"
				// match alike, and a JSON null becomes "null".
				String value = String.valueOf(setting.get(VAL));

				// Time and frequency values keep their case and spacing
				if (!name.equalsIgnoreCase(ALARMTIME.toLowerCase().replaceAll("\\s", "")) &&
						!name.equalsIgnoreCase(FUELFREQUENCY.toLowerCase().replaceAll("\\s", ""))) {
					value = value.toLowerCase().replaceAll("\\s", "");
				}
				
				//Parse the setting
				if(name.equalsIgnoreCase("carwashprompt")) {
					userSettings.setCarWashPrompt(value.equals("0") ? false : true);
				}
				else if(name.equalsIgnoreCase("CardSeen")) {
					userSettings.setCardSeen(value.equals("1") ? true : false);
			 	}
				else if(name.equalsIgnoreCase("email_opt_in")) {
					userSettings.setEmail_Opt_In(value.equals("0") ? false : true);
				}
				else if(name.equalsIgnoreCase("receiptpreference")) {
					// receiptpreference is looked up in ReceiptPreferencesMap by its lowercased
					// text. An unknown key keeps the default of 2.
					if(UserSettings.ReceiptPreferencesMap.containsKey(value)) {
						userSettings.setReceiptPreference(UserSettings.ReceiptPreferencesMap.get(value));
					}
				}
				else if (name.equals("maxreminder")) {
					if(value != null) {
						userSettings.setLowFuelReminderCount(value);
					}
				}
				else if (name.equals("alarmtime")) {
					if(value != null) {
						userSettings.setLowFuelReminderTime(value);
					}
				}
				else if (name.equals("fuelfrequency")) {
					if(value != null) {
						userSettings.setLowFuelReminderFrequency(value);
					}
				}
				else if (name.equals("fuelindicator")) {
					if(value != null) {
						userSettings.setLowFuelThreshold(value);
					}
				}
				else if (name.equals("mycarpreferences")) {
					if(value.equals("0")) {
						userSettings.setMyCarPreference(false);
					}
					else {
						userSettings.setMyCarPreference(true);
					}
				}
				else if(name.equalsIgnoreCase("logonpincd")){
					// Only exactly four digits are accepted. "0123" is stored in both UserSettings
					// and TransactionSession, while "123" or "12a4" clears the UserSettings
					// passcode and leaves TransactionSession untouched.
					if((value != null) && value.matches("[0-9]+") && (value.length() == 4)) {
						userSettings.setPasscode(value); // store it in UserSettings
						TransactionSession.setPasscode(value);
					}
					else {
						userSettings.setPasscode(null); // DO NOT store it in UserSettings
					}
				
				}
				else if(name.equalsIgnoreCase("Earn_promotion_Opt_In")){
					userSettings.setPromotion_Opt_In(value != null && value.equals("1"));
				}
				
				//setting for promotional language
				else if(name.equalsIgnoreCase("optInLangPref")){
					// A JSON null arrives here as the text "null" and is skipped, which keeps
					// Language.None.
					if(value != null && !value.isEmpty() && !value.equalsIgnoreCase("NULL")) {
						userSettings.setOptInLangPref(Language.getLanguage(value));
					}
				}
				else if(name.equalsIgnoreCase("hidePlentiFeatureScreen")){
					value.equals("0");
				}
				else if (name.equalsIgnoreCase("DefaultSPay")) {
					// DefaultSPay and DefaultGooglePay write straight to TransactionSession, not
					// to UserSettings.
					TransactionSession.setSPayDefaultPaymentMethod(value.equals("1"));
				}
				else if (name.equalsIgnoreCase("DefaultGooglePay")) {
					TransactionSession.setGooglePayDefaultPaymentMethod(value.equals("1"));
				}
				else if(name.equalsIgnoreCase("fbUserNoPwd")){
					LogUtility.debug("FBUser Flag returns settingVal = "+value);
					// Any value except "false" or "0" counts as true, for example "1" or "yes".
					// The same rule drives showEMRAnnouncement and showGPayAnnouncement below.
					userSettings.setFBUser(value == null || !(value.equalsIgnoreCase("false") || value.equals("0")));
				}

				else if (name.equalsIgnoreCase("enableLowFuelPref")) {
					LogUtility.debug("Got the enableLowFuelPref value from server " + value);
					userSettings.setEnableLowFuelAlert(value.equals("1"));
				}
				else if (name.equalsIgnoreCase("showEMRAnnouncement")) {
					LogUtility.debug("Got the showEMRAnnouncement value from server " + value);
					TransactionSession.setShowEMRAnnouncement(value == null || !(value.equalsIgnoreCase("false") || value.equals("0")));
				}

				else if (name.equalsIgnoreCase("showGPayAnnouncement")) {
					LogUtility.debug("Got the showGPayAnnouncement value from server " + value);
					TransactionSession.setShowGPayAnnouncement(value == null || !(value.equalsIgnoreCase("false") || value.equals("0")));
				}
			}
		}catch (Exception ex) {
			LogUtility.error("Error Reading User Settings",ex);
		}
		
		//set the userSettings 
		TransactionSession.setUserSettings(userSettings);
	}
	
	/**
	 * transactionHistory may be a single object or an array. A single object is wrapped in a
	 * one-element list and stored, while an array is passed to
	 * HistoryImplementation.readTransactionData as is. A missing key makes get throw, which is
	 * logged and leaves the history unchanged.
	 */
	private void getTransactionHistory(JSONObject jsonData, Activity activity) {
		
		try {
			Object transactionHistoryObj = jsonData.get("transactionHistory");
			if(transactionHistoryObj != null) {
				if(transactionHistoryObj instanceof JSONObject) {
					TransactionData transactionData = HistoryImplementation.readTransactionData((JSONObject) transactionHistoryObj,activity);
					if(transactionData != null) {
						List<TransactionData> transactionDataList = new ArrayList<TransactionData>();
						transactionDataList.add(transactionData);
						
						//set the transction data
						TransactionSession.setTransactionData(transactionDataList);
					}
				}
				else if(transactionHistoryObj instanceof JSONArray) {
					HistoryImplementation.readTransactionData((JSONArray) transactionHistoryObj, activity);
				}
			}
		}catch (Exception ex) {
			LogUtility.error("Error Reading Transaction History",ex);
		}
	}
	
	/**
	 * carWashCodes may be a single object or an array. A parsed single object becomes the recent
	 * car wash data, while an array is passed to HistoryImplementation.readCarWashCodes. A missing
	 * key is logged and changes nothing.
	 */
	private void getCarWashCodes(JSONObject jsonData) {
		
		try {
			Object carWashCodeObj = jsonData.get("carWashCodes");
			if(carWashCodeObj != null) {
				if(carWashCodeObj instanceof JSONObject) {
					CarWashData recentCarWashData = HistoryImplementation.readCarWashCodes((JSONObject) carWashCodeObj);
					if(recentCarWashData != null) {
						TransactionSession.setRecentCarWashData(recentCarWashData);
					}
				}
				else if(carWashCodeObj instanceof JSONArray) {
					HistoryImplementation.readCarWashCodes((JSONArray) carWashCodeObj);
				}
			}
		}catch (Exception ex) {
			LogUtility.error("Error Reading Car Wash Codes",ex);
		}
	}

	/**
	 * Rebuilds the payment card list. expiryDate, accountType, cardType, muid, registrationStatus,
	 * cuid, nickName, last4digit and isDefault are required on each card. If one card lacks any of
	 * them, the catch runs and the previous list stays in TransactionSession.
	 */
	private void readPaymentList(JSONArray cardList) {
		if(cardList == null) {
			return;
		}
		try {
			LogUtility.debug("Get Card List "+cardList);
			List<PaymentCard> paymentCardList = new ArrayList<PaymentCard>();
			
			for(int i=0; i<cardList.length(); i++) {
				JSONObject cardListObject = cardList.getJSONObject(i);
				PaymentCard paymentCardDetails = new PaymentCard();
				paymentCardDetails.setExpiryDate(cardListObject.getString("expiryDate"));
				paymentCardDetails.setAccountType(cardListObject.getString("accountType"));
				paymentCardDetails.setCardType(cardListObject.getString("cardType"));
				if(cardListObject.has("cardSubType")){
					paymentCardDetails.setCardSubType(cardListObject.getString("cardSubType"));
				}
				paymentCardDetails.setMuid(cardListObject.getString("muid"));
				paymentCardDetails.setRegistrationStatus(cardListObject.getString("registrationStatus"));
				paymentCardDetails.setCuid(cardListObject.getString("cuid"));
				paymentCardDetails.setNickName(cardListObject.getString("nickName"));
				paymentCardDetails.setLast4digit(cardListObject.getString("last4digit"));
				paymentCardDetails.setIsDefault(cardListObject.getBoolean("isDefault"));
				if(cardListObject.has("cardToken")) {
					paymentCardDetails.setToken(cardListObject.getString("cardToken"));
				}
				//For gift cards get available balance
				try {
					// For gift cards, an availableBalance of 25 is stored as "25.0" via
					// Double.toString. A missing balance or an unknown account type is ignored,
					// and the card is still added.
					if (PaymentCardType.getPaymentCardType(paymentCardDetails.getAccountType()).equals(PaymentCardType.Gift)) {
						paymentCardDetails.setGiftCardAmount(Double.valueOf(cardListObject.getDouble("availableBalance")).toString());
					}
				}
				catch (Exception ex) {}

				//Add the payment card details to the list
				paymentCardList.add(paymentCardDetails);
			}

			// Set it to TransactionSession
			TransactionSession.setPaymentCardList(paymentCardList);
		}catch (Exception ex) {
			LogUtility.error("Error Payment List",ex);
		}
	}

	/**
	 * Variant used by the Facebook lookup. It reports to no listener and only stores the limits in
	 * TransactionSession, plus the session token and data center on SUCCESS. Preferences are
	 * written even on a non-SUCCESS code, using whatever token and data center the session already
	 * held.
	 */
	private void getAccountInfo(JSONObject jsonData, final Activity activity) {
		// Parse the responseCode from the jsonData
		final String responseCode = Utilities.getResponseCode(jsonData);
		LogUtility.debug("FacebookCallback getAccountInfo getAccountInfo : "+responseCode);
		int rCode = Integer.parseInt(responseCode);
		LogUtility.debug("FacebookCallback getAccountInfo rCode : "+rCode);
		ResponseCode code = null;
		for (ResponseCode r : ResponseCode.values()) {
			if (r.getValue() == rCode) {
				code = r;
				break;
			}
		}
		LogUtility.debug("FacebookCallback getAccountInfo code : "+code);

		final Account account = new Account();
		try {
			final JSONObject jsonResponseData = (JSONObject) jsonData.get("data");
			LogUtility.debug("FacebookCallback getAccountInfo jsonData : "+jsonResponseData.toString());
			if (jsonResponseData != null) {
				if (jsonResponseData.has("isPasswordTemp")) {
					account.setIsTempPassword(jsonResponseData.getBoolean("isPasswordTemp"));
				}

				if(jsonResponseData.has("maxPaymentTypes")) {
					try {
						TransactionSession.maxPaymentTypes = Integer.parseInt(jsonResponseData.getString("maxPaymentTypes"));
					}catch (Exception e){
						e.printStackTrace();
					}
				}
				if(jsonResponseData.has("maxAddVelocityNumber")) {
					try {
						TransactionSession.maxPaymentTypesPerDay = Integer.parseInt(jsonResponseData.getString("maxAddVelocityNumber"));
					}catch (Exception e){
						e.printStackTrace();
					}
				}
				if(jsonResponseData.has("maxAddVelocityTimeframe")) {
					try {
						TransactionSession.maxTimeFrame = Integer.parseInt(jsonResponseData.getString("maxAddVelocityTimeframe"));
					}catch (Exception e){
						e.printStackTrace();
					}
				}
				if (code == ResponseCode.SUCCESS) {
					if(jsonResponseData.has("sessionToken")) {
						TransactionSession.sessionToken = jsonResponseData.getString("sessionToken");
					}
					if(jsonResponseData.has("dataCenter")) {
						TransactionSession.dataCenter =jsonResponseData.getString("dataCenter");
					}
				}
				LogUtility.debug("FacebookCallback getAccountInfo jsonData contains sessionToken: "+jsonResponseData.has("sessionToken"));
				LogUtility.debug("FacebookCallback getAccountInfo jsonData contains dataCentre: "+jsonResponseData.has("dataCenter"));
				SharedPreferenceUtil.saveTokenAndDataCenter(activity.getApplicationContext(), TransactionSession.sessionToken, TransactionSession.dataCenter);
			}
		} catch (Exception exe) {
			LogUtility.error("Create User", exe);
		}
	}
}

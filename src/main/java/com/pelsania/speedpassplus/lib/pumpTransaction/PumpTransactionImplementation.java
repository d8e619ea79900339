/*
 * Sends pump-transaction requests through WLAdapterService and turns the replies into listener
 * callbacks. Authorizing a pump runs InAuth signature registration, then log-payload generation,
 * then the adapter call, and each step starts the next from its callback. Cancel, site check-in
 * and status requests go straight to the adapter. Each reply goes to a private static reader that
 * maps the response code to ResponseCode and reads the data object only on SUCCESS. Parsed results
 * are also written to shared static state in TransactionSession and Constants.
 */
package com.pelsania.speedpassplus.lib.pumpTransaction;

import android.app.Activity;

import com.pelsania.speedpassplus.lib.common.AdapterInfo;
import com.pelsania.speedpassplus.lib.common.Constants;
import com.pelsania.speedpassplus.lib.common.ProcedureInfo;
import com.pelsania.speedpassplus.lib.common.RequestType;
import com.pelsania.speedpassplus.lib.common.ResponseCode;
import com.pelsania.speedpassplus.lib.common.ServiceResponse;
import com.pelsania.speedpassplus.lib.common.StationEMRStatus;
import com.pelsania.speedpassplus.lib.common.StationPlentiStatus;
import com.pelsania.speedpassplus.lib.inAuth.InAuthImplementation;
import com.pelsania.speedpassplus.lib.models.CarWashDetails;
import com.pelsania.speedpassplus.lib.models.Coordinates;
import com.pelsania.speedpassplus.lib.models.FavoriteSiteInfo;
import com.pelsania.speedpassplus.lib.models.Pump;
import com.pelsania.speedpassplus.lib.models.StationAddress;
import com.pelsania.speedpassplus.lib.models.StationInfo;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.lib.services.WLAdapterService;
import com.pelsania.speedpassplus.lib.utilities.ExtensionsKt;
import com.pelsania.speedpassplus.lib.utilities.InAuthUtils;
import com.pelsania.speedpassplus.lib.utilities.Lang;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.lib.utilities.QAUtils;
import com.pelsania.speedpassplus.lib.utilities.SharedPreferenceUtil;
import com.pelsania.speedpassplus.lib.utilities.Utilities;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PumpTransactionImplementation {

	/**
	 * Static, so it is shared by all instances; in this class it is written only by
	 * wlResponseListener.
	 */
	private static JSONObject lastResponseData;

	/**
	 * Listener that stores the response's "data" object in lastResponseData. A response without "data" is
	 * logged and leaves lastResponseData unchanged.
	 */
	static WLResponseListener wlResponseListener = new WLResponseListener() {
		@Override
		public void onSuccess(WLResponse wlResponse) {
			LogUtility.debug("SUCCESS" + wlResponse.getResponseText());
			JSONObject wlResponseJSON = wlResponse.getResponseJSON();
			try {
				JSONObject dataJSON = wlResponseJSON.getJSONObject("data");
				LogUtility.debug("Data" + dataJSON);
				lastResponseData = dataJSON;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onFailure(WLFailResponse wlFailResponse) {
			LogUtility.debug("Failure" + wlFailResponse.getResponseText());
		}
	};

	/**
	 * Starts the three-step authorization chain. Both registration callbacks continue to payload
	 * generation with the same arguments, so a registration failure alone does not stop the
	 * authorization.
	 */
	public void authorizePump(final JSONObject params,
							  final Activity activity, final ServiceResponse responseListener,
							  final boolean isCarwashEnabled) {
		InAuthImplementation inAuthImplementation = new InAuthImplementation();
		QAUtils.toastNow(activity, "inAuthRegisterOrUpdateSignatureFiles -- Start ");
		inAuthImplementation.inAuthRegisterOrUpdateSignatureFiles(activity,
				new ServiceResponse() {

					@Override
					public void onSuccess() {
						generatePayloadAndProcessAuthorizePump(params, activity,
								responseListener, isCarwashEnabled);
					}

					@Override
					public void onFailure(String errorMessage) {
						generatePayloadAndProcessAuthorizePump(params, activity,
								responseListener, isCarwashEnabled);
					}
				});
	}

	/**
	 * Builds the InAuth log payload and hands it to sendAuthorizePumpRequest from onFinish. If
	 * generateLogPayload throws, no request is sent and the listener gets onFailure(null) on the
	 * UI thread.
	 */
	private void generatePayloadAndProcessAuthorizePump(
			final JSONObject params, final Activity activity,
			final ServiceResponse responseListener, final boolean isCarwashEnabled) {
		final InAuthUtils inAuthUtils = new InAuthUtils();
		try {

			inAuthUtils.generateLogPayload(activity,
					new InAuthUtils.InAuthInitCallback() {

						@Override
						public void onFinish(String inAuthLogPayload) {
							QAUtils.toastNow(activity, "generateLogPayload -- Finish" +
									"\nsendAuthorizePumpRequest -- Start ");
							sendAuthorizePumpRequest(inAuthLogPayload, params,
									activity, responseListener,
									isCarwashEnabled);
						}
					});
		} catch (Exception e) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					QAUtils.toastNow(activity, "generateLogPayload -- Exception");
					responseListener.onFailure(null);
				}
			});
		}
	}

	/**
	 * The procedure depends on the car-wash flag, but the adapter name always comes from
	 * AUTHORIZE_PUMP, so both variants use the same adapter. When a payload is added, the caller's
	 * params object is changed in place.
	 */
	private static void sendAuthorizePumpRequest(String inAuthLogPayload,
												 final JSONObject params, final Activity activity,
												 final ServiceResponse responseListener,
												 boolean isCarwashEnabled) {

        /* Fetching the procedure name based on USER selection */
		String procedureAuthorizePump;
		if (isCarwashEnabled) {
			procedureAuthorizePump = ProcedureInfo
					.getProcedureName(RequestType.AUTHORIZE_PUMP_WITH_CAR_WASH);
		} else {
			procedureAuthorizePump = ProcedureInfo
					.getProcedureName(RequestType.AUTHORIZE_PUMP);
		}

		// A null or empty payload is left out of params instead of failing the request.
		if (!Lang.isNullOrEmpty(inAuthLogPayload)) {
			try {
				params.put("inAuthLogPayload",
						inAuthLogPayload);
			} catch (Exception e) {
				LogUtility.error("InAuth Error PaymentImpl", e);
			}
			LogUtility.debug("PaymentReq : " + params.toString());
		}

		// Unlike the other requests in this class, this one passes 50000 as an extra final
		// argument to WLAdapterService.
		new WLAdapterService(AdapterInfo.getAdapterName(RequestType.AUTHORIZE_PUMP),
				procedureAuthorizePump,
				params, new WLResponseListener() {
			@Override
			public void onSuccess(WLResponse wlResponse) {

				QAUtils.toastNow(activity, "Authorize Pump Response from server - Success");
				LogUtility.debug("SUCCESS+wlResponse"
						+ wlResponse.getResponseText());
				JSONObject jsonObject = wlResponse.getResponseJSON();

				// Exceptions thrown while reading the reply become onFailure(null), posted to the
				// UI thread.
				try {
					PumpTransactionImplementation.getInfoForAuthorizePump(jsonObject,
							activity, responseListener);
				} catch (Exception e) {
					LogUtility.error("Authorize pump", e);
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
				QAUtils.toastNow(activity, "Authorize Pump Response from server - Fail");
				LogUtility.debug("Failure+Authorize"
						+ wlFailResponse.getResponseText());
				// Transport failures are also posted with runOnUiThread, so the listener runs on
				// the UI thread.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						responseListener.onFailure(null);
					}
				});
			}
		}, activity, 50000);
	}

	/**
	 * Reads the authorize reply. The code string is parsed to an int and matched against
	 * ResponseCode; only SUCCESS goes on to read data and store session values. Outcomes are
	 * posted to the listener on the UI thread.
	 */
	private static void getInfoForAuthorizePump(JSONObject jsonObject,
												Activity activity, final ServiceResponse responseListener) {


		ResponseCode code = null;
		String responseString = Utilities.getResponseCode(jsonObject);
		int responseCode;
		// "Unknown" is replaced by 9999 so parseInt does not throw; any other non-numeric string
		// still throws and is caught by the caller.
		if (!responseString.equalsIgnoreCase("Unknown")) {
			responseCode = Integer.parseInt(responseString);
		} else {
			responseCode = 9999;
		}

		// Linear search over the enum; code stays null when no value matches, and that leads to
		// the failure branch.
		for (ResponseCode responseDefinedCode : ResponseCode.values()) {
			if (responseDefinedCode.getValue() == responseCode) {
				code = responseDefinedCode;
				break;
			}
		}
		LogUtility.debug("Authorize request jsonObject=" + jsonObject.toString());
		if (code == ResponseCode.SUCCESS) {
			try {

				// get throws JSONException when data is absent, and getString throws when
				// globalTransactionId is missing; both end in the catch below as onFailure(null).
				JSONObject data = (JSONObject) jsonObject.get("data");
				if (data != null) {
					// Overwrites any transaction id left in the shared static session.
					TransactionSession.globalTransactionId = data.getString("globalTransactionId");
					// When fdcResponseCode is absent, the value stored by an earlier authorization
					// is kept.
					if (data.has("fdcResponseCode")) {
						TransactionSession.fdcResponseCode = data.getString("fdcResponseCode");
					}

					// Getting Poll Frequency and Set to Constants.java File.
					if (data.has("pollFrequency")) {
						try {
							int pollFrequency = data.getInt("pollFrequency");
							// Scaled by 1000: pollFrequency 5 sets fetchStatusTime to 5000. Zero
							// or negative values keep the current setting.
							if (pollFrequency > 0) {
								Constants.fetchStatusTime = pollFrequency * 1000;
							}
						} catch (Exception e) {
							// Keep the default "Time for fetching the status"
						}
					}
					activity.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							responseListener.onSuccess();
						}
					});
				}
			} catch (Exception e) {
				LogUtility.error("Authorizepump", e);
				activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						responseListener.onFailure(null);
					}
				});
			}
		} else {
			// The raw string is passed on, so the listener receives "Unknown" itself or the
			// numeric code text.
			final String errorCode = responseString;
			activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					responseListener.onFailure(errorCode);
				}
			});
		}
	}


	/**
	 * The caller's RequestType chooses both adapter and procedure. Unlike authorize, parse
	 * exceptions and transport failures call onFailure(null) directly, not through runOnUiThread.
	 */
	public void cancelTransaction(RequestType r, final JSONObject params,
								  final Activity activity, final ServiceResponse responseListener) {
		LogUtility.debug("params" + params.toString());
		new WLAdapterService(AdapterInfo.getAdapterName(r),
				ProcedureInfo.getProcedureName(r), params,
				new WLResponseListener() {

					@Override
					public void onSuccess(WLResponse wlResponse) {
						LogUtility.debug("SUCCESS+wlResponse"
								+ wlResponse.getResponseText());
						JSONObject jsonObject = wlResponse.getResponseJSON();

						try {
							PumpTransactionImplementation.getInfoForCancelRequest(
									jsonObject, activity, responseListener);
						} catch (Exception e) {

							LogUtility.error("Cancel payment", e);
							responseListener.onFailure(null);
						}
					}

					@Override
					public void onFailure(WLFailResponse wlFailResponse) {
						LogUtility.debug("Failure+PaymentImplement"
								+ wlFailResponse.getResponseText());
						responseListener.onFailure(null);
					}
				}, activity);
	}

	/**
	 * There is no "Unknown" fallback here: a non-numeric code makes parseInt throw, and
	 * cancelTransaction turns that into onFailure(null). On SUCCESS the contents of data are not
	 * read; its presence alone means success.
	 */
	private static void getInfoForCancelRequest(final JSONObject jsonObject,
												final Activity activity, final ServiceResponse responseListener) {
		ResponseCode code = null;
		final String responseString = Utilities.getResponseCode(jsonObject);
		int responseCode = Integer.parseInt(responseString);
		for (ResponseCode responseDefinedCode : ResponseCode.values()) {
			if (responseDefinedCode.getValue() == responseCode) {
				code = responseDefinedCode;
				break;
			}
		}
		if (code == ResponseCode.SUCCESS) {

			try {
				JSONObject data = (JSONObject) jsonObject.get("data");

				if (data != null) {

					activity.runOnUiThread(new Runnable() {

						@Override
						public void run() {

							responseListener.onSuccess();
						}
					});
				}
			} catch (Exception e) {

				LogUtility.error("Cancel Payment", e);
				// This failure is reported on the current thread, without runOnUiThread.
				responseListener.onFailure(responseString);
			}
		} else {

			activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					responseListener.onFailure(responseString);
				}
			});
		}
	}

	/**
	 * Requests station details for a check-in and passes the reply to getInfoForStation. Parse
	 * exceptions are reported on the UI thread; transport failures call onFailure(null) directly.
	 */
	public void siteCheckIn(RequestType r, final JSONObject params,
							final Activity activity, final SiteCheckInResponse responseListener) {
		new WLAdapterService(AdapterInfo.getAdapterName(r),
				ProcedureInfo.getProcedureName(r), params,
				new WLResponseListener() {
					@Override
					public void onSuccess(WLResponse wlResponse) {
						LogUtility.debug("SUCCESS+wlResponse"
								+ wlResponse.getResponseText());
						JSONObject jsonObject = wlResponse.getResponseJSON();
						try {
							PumpTransactionImplementation.getInfoForStation(jsonObject,
									activity, responseListener);
						} catch (Exception e) {
							LogUtility.error("SiteCheckin Error", e);

							activity.runOnUiThread(() -> {
								responseListener.onFailure(null);
							});
						}
					}

					@Override
					public void onFailure(WLFailResponse wlFailResponse) {
						LogUtility.debug("Failure+siteCheckin"
								+ wlFailResponse.getResponseText());
						responseListener.onFailure(null);
					}
				}, activity);
	}

	/**
	 * Builds a StationInfo from the check-in data and stores it in TransactionSession. It then
	 * records the station among the user's favourite sites and calls onSuccess with it on the
	 * current thread. Missing locationId, responseMessage, isCarWashAvailable, pumpList or address
	 * throws and ends in onFailure(null); optional keys fall back to defaults.
	 */
	private static void getInfoForStation(JSONObject jsonObject,
										  final Activity activity, final SiteCheckInResponse responseListener) {
		ResponseCode code = null;
		final String responseString = Utilities.getResponseCode(jsonObject);
		int responseCode = Integer.parseInt(responseString);
		for (ResponseCode responseDefinedCode : ResponseCode.values()) {
			if (responseDefinedCode.getValue() == responseCode) {
				code = responseDefinedCode;
				break;
			}
		}
		final StationInfo stationInfo = new StationInfo();
		stationInfo.setResponseCode(responseString);
		if (code == ResponseCode.SUCCESS) {
			// Cleared first, so a parse failure leaves no station from an earlier check-in in the
			// session.
			TransactionSession.setStationInfo(null);
			try {
				JSONObject data = (JSONObject) jsonObject.get("data");
				LogUtility.debug("SiteCheckin request jsonObject="
						+ jsonObject.toString());
				if (data != null) {

					/*Extracting CA Loyalty Type from SiteCheckInIResponse*/
					if (data.has("CALoyaltyType") && !data.isNull("CALoyaltyType")) {
						stationInfo.setCaLoyaltyType(data.getString("CALoyaltyType"));
					} else {
						stationInfo.setCaLoyaltyType(null);
					}

					stationInfo.setLocationId(data.getString("locationId"));
					if (data.has("welcomeMessage")) {
						stationInfo.setWelcomeMessage(data
								.getString("welcomeMessage"));
					}
					// If the key is absent, the promo flag keeps StationInfo's default; a value
					// that can't be read as a boolean sets it to false.
					if (data.has("centsPerGallonPromoAvailable")) {
						try {
							stationInfo.setCPGPromoAvailable(data
									.getBoolean("centsPerGallonPromoAvailable"));

							LogUtility.debug("Success Procedure Call Check "
									+ stationInfo.getCPGPromoAvailable());
						} catch (Exception e) {
							stationInfo.setCPGPromoAvailable(false);
						}
					}
					stationInfo.setResponseMessage(data
							.getString("responseMessage"));
					stationInfo.setIsCarWashAvailable(data
							.getBoolean("isCarWashAvailable"));

					// A missing key, or any exception while converting the value, gives
					// NOT_AVAILABLE instead of failing the check-in.
					try {
						if (data.has("plentiStatus"))
							stationInfo
									.setPlentiStatus(StationPlentiStatus
											.setStationPlentiStatus(data.getString("plentiStatus")));
						else {
							stationInfo
									.setPlentiStatus(StationPlentiStatus
											.NOT_AVAILABLE);
						}
					} catch (Exception ex) {
						stationInfo.setPlentiStatus(StationPlentiStatus.NOT_AVAILABLE);
						LogUtility.error("Exception at Plenti Status", ex);
					}

					// Same fallback rules as the plenti status above.
					try {
						if (data.has("emrStatus"))
							stationInfo
									.setEMRStatus(StationEMRStatus
											.setStationEMRStatus(data.getString("emrStatus")));
						else {
							stationInfo
									.setEMRStatus(StationEMRStatus
											.NOT_AVAILABLE);
						}
					} catch (Exception ex) {
						stationInfo
								.setEMRStatus(StationEMRStatus
										.NOT_AVAILABLE);
						LogUtility.error("Exception at EMR Status", ex);
					}

					// A station without carWashCodes is marked as having no car wash, which
					// overrides the isCarWashAvailable value read earlier.
					if (data.has("carWashCodes")) {
						JSONArray carWashCodes = data.getJSONArray("carWashCodes");
						if (carWashCodes != null) {
							List<CarWashDetails> carWashDetailsList = new ArrayList<>();
							for (int i = 0; i < carWashCodes.length(); i++) {
								JSONObject carWashObject = carWashCodes.getJSONObject(i);
								CarWashDetails carWashDetails = new CarWashDetails();
								carWashDetails.setItemName(carWashObject.getString("itemName"));
								// A missing or non-numeric price is only logged and leaves the
								// price unset, and the item is still added. itemName and the three
								// POS fields are required; if one is missing, the whole check-in
								// fails.
								try {
									if (carWashObject.has("itemPrice")) {
										carWashDetails.setItemPrice(Double
												.parseDouble(carWashObject.getString("itemPrice")));
									}
								} catch (Exception e) {
									LogUtility.error("Car Wash Price Error", e);
								}
								carWashDetails.setPOSCode(carWashObject.getString("POSCode"));
								carWashDetails.setPOSCodeFormat(carWashObject
										.getString("POSCodeFormat"));
								carWashDetails.setPOSCodeModifier(carWashObject
										.getString("POSCodeModifier"));
								carWashDetailsList.add(carWashDetails);
							}
							stationInfo.setCarWashDetailsList(carWashDetailsList);
						}
					} else {
						stationInfo.setIsCarWashAvailable(false);
					}

					// The pump entry arrives as an array for several pumps or as a single object
					// for one. Any other type leaves the pump list unset.
					Object pumps = ((JSONObject) data.get("pumpList"))
							.get("pump");
					if (pumps instanceof JSONArray) {
						JSONArray pumpList = (JSONArray) pumps;
						if (pumpList != null) {
							List<Pump> carWashDetailsList = new ArrayList<Pump>();
							for (int i = 0; i < pumpList.length(); i++) {
								JSONObject pumpObject = pumpList.getJSONObject(i);
								Pump carWashDetails = new Pump();
								carWashDetails.setAvailable(pumpObject
										.getString("available"));
								carWashDetails.setPumpNumber(pumpObject
										.getString("pumpNumber"));
								carWashDetailsList.add(carWashDetails);
							}
							stationInfo.setPumpList(carWashDetailsList);
						}
					} else if (pumps instanceof JSONObject) {

						List<Pump> carWashDetailsList = new ArrayList<Pump>();
						Pump carWashDetails = new Pump();
						JSONObject pumpObject = (JSONObject) pumps;
						carWashDetails.setAvailable(pumpObject
								.getString("available"));
						carWashDetails.setPumpNumber(pumpObject
								.getString("pumpNumber"));
						carWashDetailsList.add(carWashDetails);
						stationInfo.setPumpList(carWashDetailsList);

					}

					JSONObject address = (JSONObject) data.get("address");
					StationAddress stationAddress = new StationAddress();

					if (address != null) {
						stationAddress.setAddress1(address.getString("address1"));
						stationAddress.setCity(address.getString("city"));
						stationAddress.setPhone(address.getString("phone"));
						stationAddress.setState(address.getString("state"));
						stationAddress.setZip(address.getString("zip"));
					}

					// Cleared when absent, so a fee message from a previously checked-in station
					// does not carry over.
					if (data.has("feeNotification")) {
						TransactionSession.feeNotification = data.getString("feeNotification");
					} else {
						TransactionSession.feeNotification = null;
					}

					stationInfo.setStationAddress(stationAddress);
					TransactionSession.setStationInfo(stationInfo);
					// The user's saved favourites and a FavoriteSiteInfo for this station go to
					// ExtensionsKt.handle. That entry holds locationId, address1, the value 1 and
					// zero coordinates. The returned list is saved back under the same userID.
					final ArrayList<FavoriteSiteInfo> siteInfoArrayList = SharedPreferenceUtil.getFavoriteSites(activity, TransactionSession.userID);
					ArrayList<FavoriteSiteInfo> siteInfoArrayList1 = ExtensionsKt.handle(new FavoriteSiteInfo(stationInfo.getLocationId(), stationInfo.getStationAddress().getAddress1(), 1, new Coordinates(0.0, 0.0)), siteInfoArrayList);
					SharedPreferenceUtil.saveFavoriteSites(activity, TransactionSession.userID, siteInfoArrayList1);
					responseListener.onSuccess(stationInfo);
				}

			} catch (Exception e) {
				LogUtility.error("Error while reading Site Checkin parameters",
						e);
				responseListener.onFailure(null);
			}
		} else {
			responseListener.onFailure(responseString);
		}
	}

	/**
	 * Asks for the transaction state using the given RequestType. Parse exceptions and transport
	 * failures call onFailure(null) directly.
	 */
	public void getTransactionStatus(RequestType r, final JSONObject params,
									 final Activity activity, final TransactionResponse responseListener) {
		new WLAdapterService(AdapterInfo.getAdapterName(r),
				ProcedureInfo.getProcedureName(r), params,
				new WLResponseListener() {

					@Override
					public void onSuccess(WLResponse response) {
						LogUtility.debug("SUCCESS getTransactionStatus"
								+ response.getResponseText());
						JSONObject jsonObject = response.getResponseJSON();
						try {
							PumpTransactionImplementation.readTransactionStatus(
									jsonObject, activity, responseListener);

						} catch (Exception e) {
							LogUtility.error("Error GetTransactionStatus", e);
							responseListener.onFailure(null);
						}
					}

					@Override
					public void onFailure(WLFailResponse failResponse) {
						LogUtility.debug("Failure getTransactionStatus"
								+ failResponse.getResponseText());
						responseListener.onFailure(null);
					}
				}, activity);
	}

	/**
	 * Maps the data's transactionStatus string through TransactionStatus.getTransactionStatus, so
	 * an unrecognised value is reported as PumpAuthorized, not as an error. Success is delivered
	 * on the current thread; a non-SUCCESS code is posted to the UI thread with the raw code
	 * string.
	 */
	private static void readTransactionStatus(JSONObject jsonObject,
											  final Activity activity,
											  final TransactionResponse responseListener) {
		TransactionStatus transactionStatus = null;
		ResponseCode code = null;
		final String responseString = Utilities.getResponseCode(jsonObject);
		int responseCode = Integer.parseInt(responseString);
		for (ResponseCode responseDefinedCode : ResponseCode.values()) {
			if (responseDefinedCode.getValue() == responseCode) {
				code = responseDefinedCode;
				break;
			}
		}

		if (code == ResponseCode.SUCCESS) {
			try {
				JSONObject data = (JSONObject) jsonObject.get("data");
				if (data != null) {
					transactionStatus = TransactionStatus
							.getTransactionStatus(data
									.getString("transactionStatus"));
					responseListener.onSuccess(transactionStatus);
				} else {
					responseListener.onFailure(null);
				}
			} catch (Exception e) {
				LogUtility.error("Cancel Payment", e);
				responseListener.onFailure(responseString);
			}
		} else {
			activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					responseListener.onFailure(responseString);
				}
			});

		}
	}

}

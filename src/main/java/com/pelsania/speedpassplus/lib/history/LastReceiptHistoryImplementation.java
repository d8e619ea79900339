/*
 * Fetches the account's transaction history from a Worklight adapter and merges it into the shared
 * TransactionSession. getLastReceipt sends the request, and on success getReceipts checks the
 * response code. readTransactionData and readCarWashCodes then parse their arrays, merge each with
 * the list already in TransactionSession, sort it and mark its first entry as the most recent. The
 * newest car wash is then linked to the newest transaction by global transaction ID.
 */
package com.pelsania.speedpassplus.lib.history;

import android.app.Activity;

import com.pelsania.speedpassplus.lib.common.AdapterInfo;
import com.pelsania.speedpassplus.lib.common.ProcedureInfo;
import com.pelsania.speedpassplus.lib.common.RequestType;
import com.pelsania.speedpassplus.lib.common.ResponseCode;
import com.pelsania.speedpassplus.lib.common.ServiceResponse;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.lib.services.WLAdapterService;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.lib.utilities.Utilities;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LastReceiptHistoryImplementation {

	/**
	 * Adapter and procedure names both come from requestType, and the activity is passed to the
	 * service and used to reach the UI thread for callbacks.
	 */
	public void getLastReceipt ( final RequestType requestType, final JSONObject request, final Activity activity, final ServiceResponse responseListener ) {

		WLAdapterService wlAdapterService = new WLAdapterService(AdapterInfo.getAdapterName(requestType), ProcedureInfo.getProcedureName(requestType), request, new WLResponseListener() {
			@Override public void onSuccess( WLResponse wlResponse ) {
				LogUtility.debug("Get Transaction" + wlResponse.getResponseText());
				JSONObject response = wlResponse.getResponseJSON();

				try {

					// Any exception from getReceipts ends here and is reported as a failure with
					// no code, including a response code that isn't a number.
					getReceipts(response, activity, responseListener, requestType);

				} catch (Exception e) {

					LogUtility.error("Get Transaction Error",e);
					responseListener.onFailure( null );
				}

			}

			@Override public void onFailure( WLFailResponse wlFailResponse ) {

				LogUtility.debug("Failure" + wlFailResponse.getResponseText());
				// A transport failure reports no code, while a server-side error code reaches the
				// listener from getReceipts.
				activity.runOnUiThread( () -> responseListener.onFailure( null ));
			}
		}, activity);

	}

    private void getReceipts ( JSONObject response, Activity activity, ServiceResponse responseListener, RequestType requestType) {

		// A code that doesn't parse as an int throws out of this method to the caller's catch,
		// since the parse sits outside the try below.
		String responseCodeValue = Utilities.getResponseCode( response );
		int responseCodeIntValue = Integer.parseInt( responseCodeValue );
		ResponseCode responseCode = null;

		// An unknown code leaves responseCode null, which takes the failure branch and passes the
		// raw code string to the listener.
		for ( ResponseCode code : ResponseCode.values() ) {
			if ( code.getValue() == responseCodeIntValue ) {
				responseCode = code;
				break;
			}
		}

		try {

			// get throws when the response has no data key, and the catch below turns that into
			// onFailure(null).
			JSONObject data = (JSONObject)response.get( "data" );

			if ( data != null ) {
				if ( responseCode == ResponseCode.SUCCESS ) {

					// Cleared first so the link step below only uses a wash read from this
					// response, because readCarWashCodes sets it again only when its array yields
					// at least one entry.
					TransactionSession.setRecentCarWashData(null);
					JSONArray transactionHistory = data.getJSONArray("transactionHistory");
					LogUtility.debug("Get Transactions" +transactionHistory );
					// Transactions are read before car washes because the link step needs the
					// newest transaction in the session.
					readTransactionData(transactionHistory, activity);

					if(data.has("carWashCodes")) {
						JSONArray carWashCodes = data.getJSONArray( "carWashCodes" );
						LogUtility.debug("Get Transactions" +carWashCodes );
						readCarWashCodes(carWashCodes);

						// A wash without a global ID adopts the newest transaction's ID. When the
						// two IDs then match ignoring case, the wash copies the transaction's
						// date, address and formatted date, and the transaction records the wash
						// code.
						if (TransactionSession.getRecentTransactionData() != null && TransactionSession.getRecentCarWashData() != null) {

							CarWashData _carWashData = TransactionSession.getRecentCarWashData();

							if (TransactionSession.getRecentCarWashData().getGlobalTransactionID() == null || TransactionSession.getRecentCarWashData().getGlobalTransactionID().isEmpty()) {
								_carWashData.setGlobalTransactionID(TransactionSession.getRecentTransactionData().getGlobalTransactionID());
							}

							if (TransactionSession.getRecentCarWashData().getGlobalTransactionID().equalsIgnoreCase(TransactionSession.getRecentTransactionData().getGlobalTransactionID())) {
								_carWashData.setCreatedDate(TransactionSession.getRecentTransactionData().getCreatedDate());
								_carWashData.setAddress(TransactionSession.getRecentTransactionData().getAddress());
								_carWashData.setFormattedDate(TransactionSession.getRecentTransactionData().getFormattedDate());

								TransactionSession.getRecentTransactionData().setCarWash(_carWashData.getWashCode());
							}

						}
					}

					activity.runOnUiThread( () -> responseListener.onSuccess());

				} else {

					activity.runOnUiThread( () -> responseListener.onFailure( responseCodeValue ) );
				}
			}

		} catch ( Exception e ) {

			LogUtility.error( "Get Receipts error", e );
			// This catch posts the listener to the UI thread, as the other paths do.
			activity.runOnUiThread( () -> responseListener.onFailure( null ) );
		}
	}

	/**
	 * Hands data.receiptData to the callback as receipt HTML, with the same response-code handling
	 * as getReceipts.
	 */
	private void getReceiptData ( JSONObject response, Activity activity, TransactionReceiptResponse transactionCallback) {

		String responseCodeValue = Utilities.getResponseCode( response );
		int responseCodeIntValue = Integer.parseInt( responseCodeValue );
		ResponseCode responseCode = null;

		for ( ResponseCode code : ResponseCode.values() ) {
			if ( code.getValue() == responseCodeIntValue ) {
				responseCode = code;
				break;
			}
		}

		try {

			JSONObject data = (JSONObject)response.get( "data" );

			if ( data != null ) {
				if ( responseCode == ResponseCode.SUCCESS ) {

					String html = data.getString( "receiptData" );
					activity.runOnUiThread( () -> transactionCallback.onSuccess( html ) );

				} else {

					activity.runOnUiThread( () -> transactionCallback.onFailure( responseCodeValue ) );
				}
			}

		} catch ( Exception e ) {

			LogUtility.error( "Fetch Receipt Data Error ", e );
			transactionCallback.onFailure( null );
		}
	}
	/**
	 * Each element is parsed through HistoryImplementation, and elements that return null are
	 * skipped. If any were parsed, the session's existing wash list is appended, the combined list
	 * is sorted by CarWashData's own ordering and stored, and its first element becomes the recent
	 * wash. Exceptions are logged, not thrown.
	 */
	public static void readCarWashCodes (JSONArray data) {
		try {

			LogUtility.debug("Car Wash Data"  + data);

			if ( data != null ) {

				List<CarWashData> carWashData = new ArrayList<CarWashData>();
				JSONObject carWashDataJSON;

				for ( int i = 0; i < data.length(); i++ ) {

					carWashDataJSON = data.getJSONObject( i );

					CarWashData _carWashData = HistoryImplementation.readCarWashCodes(carWashDataJSON);

					if ( _carWashData != null ) {
						carWashData.add( _carWashData );
					}
				}

				if(carWashData.size() > 0){


					if(TransactionSession.getCarWashData() != null){
						carWashData.addAll( TransactionSession.getCarWashData());
					}

					Collections.sort(carWashData);
					TransactionSession.setCarWashData( carWashData );
					TransactionSession.setRecentCarWashData(carWashData.get(0));
				}



			}

		} catch ( Exception e ) {
			LogUtility.error( "Error Car Wash Codes", e );
		}
	}

	/**
	 * Uses the same merge as readCarWashCodes, sorted by TransactionData.compareTo. For example,
	 * new records at times 100 and 300 merged with a stored undated record sort as 300, 100,
	 * undated, and 300 becomes the recent transaction.
	 */
	public static void readTransactionData ( JSONArray data , Activity activity) {

		try {

			if ( data != null ) {

				List<TransactionData> transactionData = new ArrayList<>();
				JSONObject transactionDataJSON;

				for ( int i = 0; i < data.length(); i++ ) {
					transactionDataJSON = data.getJSONObject( i );
					TransactionData _transactionData = readTransactionData(transactionDataJSON, activity);
					if (_transactionData != null) {
						transactionData.add(_transactionData);
					}
				}

				if(transactionData.size() > 0){


					if(TransactionSession.getTransactionData() != null){
						transactionData.addAll( TransactionSession.getTransactionData());
					}

					Collections.sort(transactionData);
					TransactionSession.setTransactionData( transactionData );
					TransactionSession.setRecentTransactionData(transactionData.get(0));
				}


			}

		} catch ( Exception e ) {
			LogUtility.error( "Error Transaction History", e );
		}
	}

	/**
	 * Returns null for a null or empty object, and logs and returns null when parsing throws, so
	 * one bad record is skipped without stopping the caller's loop.
	 */
	private static TransactionData readTransactionData ( JSONObject data, Activity activity ) {

		TransactionData transactionData = null;

		try {

			if ( data != null && data.length() > 0 ) {

				transactionData = HistoryImplementation.readTransactionData(data,activity);

			}

		} catch ( Exception e ) {
			LogUtility.error( "Error Read Transaction Record", e );
		}

		return transactionData;

	}

	/**
	 * Returns the first session transaction whose global ID matches ignoring case, or null when
	 * there is no list or no match.
	 */
	private static TransactionData getTransactionDataByGlobalTransactionId(String transactionId){

		if(TransactionSession.getTransactionData() != null) {
			for (TransactionData _transactionData : TransactionSession.getTransactionData()) {
				if (_transactionData.getGlobalTransactionID().equalsIgnoreCase(transactionId))
					return _transactionData;
			}
		}

		return  null;

	}

	/**
	 * Same lookup over the session's car wash list.
	 */
	private static CarWashData getCarWashDetailsByGlobalTransactionId(String transactionId){

		if(TransactionSession.getCarWashData() != null) {
			for (CarWashData carWashData : TransactionSession.getCarWashData()) {
				if (carWashData.getGlobalTransactionID().equalsIgnoreCase(transactionId))
					return carWashData;
			}
		}

		return  null;

	}
}

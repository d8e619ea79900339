/*
 * Provides one shared database helper for the cognitive location store and hands out a typed
 * access object for each record kind. The helper is built from CognitiveLocationManager, the class
 * that carries the @Database declaration of tables and result rows. Callers get the instance
 * through getInstance and then ask it for the accessor they need. clearOldData purges places,
 * visits and daily visits against one thirty-day window.
 */
package com.ibm.mce.sdk.location.cognitive;

import android.content.Context;

import com.ibm.mce.sdk.util.db.DatabaseHelper;

public class CognitiveLocationDatabaseHelper extends DatabaseHelper {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example\n5725E28, 5725S01, 5725I03\n\u00c2\u00a9 Copyright Example Corp. 2017, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	/**
	 * Thirty days in milliseconds: 30 × 24 × 60 × 60 × 1000 = 2,592,000,000, which is above the
	 * int maximum of 2,147,483,647, so the long literals are needed to keep the product from
	 * overflowing.
	 */
	public static final long EXPIRED_DATA_DURATION = 30l * 24 * 60 * 60 * 1000l;
	
	private static CognitiveLocationDatabaseHelper instance;
	
	/**
	 * Creates the helper on the first call and returns that same object afterwards, so the context
	 * passed to any later call is ignored.
	 */
	public static CognitiveLocationDatabaseHelper getInstance(Context context) {
		if (instance == null) {
			instance = new CognitiveLocationDatabaseHelper(context);
		}
		return instance;
	}
	
	CognitiveLocationDatabaseHelper(Context context) {
		super(context, CognitiveLocationManager.class);
	}

	/**
	 * Applies the same thirty-day window to places, visits and daily visits, in that order.
	 */
	public void clearOldData() {
		getPlaceAccess().clearPlacesNotUpdateFor(EXPIRED_DATA_DURATION);
		getVisitAccess().clearVisitsOlderThan(EXPIRED_DATA_DURATION);
		getDailyVisitAccess().clearVisitsOlderThan(EXPIRED_DATA_DURATION);
	}
	
	public PlaceClassAccess getPlaceAccess() {
		return getClassAccess(PlaceClassAccess.class);
	}
	
	public VisitClassAccess getVisitAccess() {
		return getClassAccess(VisitClassAccess.class);
	}
	
	public DailyVisitClassAccess getDailyVisitAccess() {
		return getClassAccess(DailyVisitClassAccess.class);
	}
	
	public OperationDataAccess getOperationAccess() {
		return getClassAccess(OperationDataAccess.class);
	}
	
	public CustomRuleClassAccess getCustomRuleAccess() {
		return getClassAccess(CustomRuleClassAccess.class);
	}
	
	public CustomLocationClassAccess getCustomLocationAccess() {
		return getClassAccess(CustomLocationClassAccess.class);
	}

	/**
	 * Uses getResultAccess rather than getClassAccess because OperationResult is declared under
	 * resultRows and not under tables.
	 */
	public OperationResult.Access getOperationResultAccess() {
		return getResultAccess(OperationResult.Access.class);
	}
}

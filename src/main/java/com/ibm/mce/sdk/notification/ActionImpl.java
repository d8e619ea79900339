/*
 * Holds one notification action: its type, its name and a string-to-string payload, all exposed
 * through the Action interface by reading what was passed at construction.
 */
package com.ibm.mce.sdk.notification;

import co.ralbevio.mobile.push.sdk.api.notification.Action;

import java.util.Map;
import java.util.Set;

public class ActionImpl implements Action {

	protected Map<String, String> payload;
	protected String type;
	protected String name;
	
	/**
	 * The payload map is kept as the same reference the caller passed, so later changes to that
	 * map show through getPayloadKeys and getPayloadValue.
	 */
	public ActionImpl(String type, String name, Map<String, String> payload) {
		this.type = type;
		this.name = name;
		this.payload = payload;
	}	
	
	@Override
	public String getName() {
		return name;
	}

	@Override
	public Set<String> getPayloadKeys() {		
		// This is the map's key-set view, so removing a key from it also removes that entry from
		// the payload.
		return payload.keySet();		
	}

	@Override
	public String getPayloadValue(String key) {
		return payload.get(key);		
	}

	@Override
	public String getType() {		
		return type;		
	}	
	
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5725E28, 5725S01, 5725I03\n" + "Â© Copyright Example Vendor 2015, ${YEAR}.\n" + "US Government Users Restricted Rights - Use, duplication or disclosure\n"
			+ "restricted by GSA ADP Schedule Contract with Example Vendor.\n\n"; 

}

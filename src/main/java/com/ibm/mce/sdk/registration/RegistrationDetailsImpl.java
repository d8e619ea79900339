/*
 * Immutable holder for the channel id, user id and push token captured when getRegistrationDetails
 * builds it; later changes to storage are not reflected.
 */
package com.ibm.mce.sdk.registration;

import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;

public class RegistrationDetailsImpl implements RegistrationDetails {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n"
			+ "5725E28, 5725S01, 5725I03\n" + "\u00C2\u00A9 Copyright Example Corp. 2015, ${YEAR}.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure\n"
			+ "restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	private String channelId;
	private String userId;
	private String pushToken;

	/**
	 * Package-private, so only code in this package creates instances.
	 */
	RegistrationDetailsImpl(String channelId, String userId, String pushToken) {
		super();
		this.channelId = channelId;
		this.userId = userId;
		this.pushToken = pushToken;
	}

	@Override
	public String getChannelId() {
		return channelId;
	}

	@Override
	public String getPushToken() {
		return pushToken;
	}

	@Override
	public String getUserId() {
		return userId;
	}

	@Override
	public boolean isPushRegistered() {
		// A null or whitespace-only token counts as not registered; for example, " " gives false.
		return pushToken != null && pushToken.trim().length() > 0;
	}

}

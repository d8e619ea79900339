/*
 * Holds the attribution, group and mailing id of a message; each stays null until its setter is
 * called, and each getter returns the last value set.
 */
package com.ibm.mce.sdk.notification;

import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationPayload;

/**
 * The SDK's own part of a message (its "mce" JSON): attribution, mailing id, group.
 */
public class MceNotificationPayloadImpl implements MceNotificationPayload {

	private String attribution;
	private String group;
	private String mailingId;

	@Override
	public String getAttribution() {
		return attribution;
	}

	public void setAttribution(String attribution) {
		this.attribution = attribution;
	}

	@Override
	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	@Override
	public String getMailingId() {
		return mailingId;
	}

	public void setMailingId(String mailingId) {
		this.mailingId = mailingId;
	}
}

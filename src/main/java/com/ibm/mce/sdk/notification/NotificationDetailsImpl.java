/*
 * Holds everything needed to build one notification: its text, icon, action, expandable content,
 * sound, vibration, lights and number settings, plus the raw payload string and the parsed
 * notification payload. Only code in this package can create one, because the constructor is
 * package-private. The interface offers getters only, and each returns the stored reference as is,
 * so the vibratePattern and lights arrays are shared with whoever built the object.
 */
package com.ibm.mce.sdk.notification;

import co.ralbevio.mobile.push.sdk.api.notification.Action;
import co.ralbevio.mobile.push.sdk.api.notification.Expandable;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationPayload;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationDetails;

public class NotificationDetailsImpl implements NotificationDetails {
	
	private String type;
	
	private String payload;
	
	private Action action;
	
	private String subject;
	
	private String message;

	private String iconUrl;
	
	private Expandable expandable;
	
	private boolean sensitive;
	
	private boolean highPriority;
	
	private boolean soundEnabled;
	
	/**
	 * This is a boxed Integer, so unlike the boolean flags it can be null, and it is tracked
	 * separately from soundEnabled.
	 */
	private Integer soundResourceId;
	
	private boolean vibrateEnabled;
	
	private long[] vibratePattern;
	
	/**
	 * This field backs isLightsEnabled, and its spelling must match the constructor parameter it
	 * is assigned from.
	 */
	private boolean lieghtsEnabled;
	
	private int[] lights;
	
	private int number;
	
	private MceNotificationPayload mceNotificationPayload;
		
	/**
	 * The parameter order must match every caller exactly, because several neighbouring parameters
	 * share a type (the booleans and the Strings) and a swap would still compile.
	 */
	NotificationDetailsImpl(String type, String payload, Action action, 
			String subject, String message, String iconUrl, 
			Expandable expandable, boolean sensitive, boolean highPriority, 
			boolean soundEnabled, Integer soundResourceId, boolean vibrateEnabled, 
			long[] vibratePattern, boolean lieghtsEnabled, int[] lights, 
			int number, MceNotificationPayload mceNotificationPayload) {		
		this.type = type;
		this.payload = payload;
		this.action = action;
		this.subject = subject;
		this.message = message;
		this.iconUrl = iconUrl;
		this.expandable = expandable;
		this.sensitive = sensitive;
		this.highPriority = highPriority;
		this.mceNotificationPayload = mceNotificationPayload;
		this.soundEnabled = soundEnabled;
		this.soundResourceId = soundResourceId;
		this.vibrateEnabled = vibrateEnabled;
		this.vibratePattern = vibratePattern;
		this.lieghtsEnabled = lieghtsEnabled;
		this.lights = lights;
		this.number = number;
	}	

	@Override
	public Action getAction() {
		return action;
	}

	@Override
	public Expandable getExpandable() {
		return expandable;	
	}

	@Override
	public String getIconUrl() {
		return iconUrl;
	}

	@Override
	public int[] getLights() {
		// The array itself is returned, so changing its elements changes this object.
		return lights;
	}

	@Override
	public MceNotificationPayload getMceNotificationPayload() {
		return mceNotificationPayload;
	}

	@Override
	public String getMessage() {
		return message;
	}

	@Override
	public int getNumber() {
		return number;
	}
	
	@Override
	public String getPayload() {
		return payload;
	}

	@Override
	public Integer getSoundResourceId() {
		return soundResourceId;
	}

	@Override
	public String getSubject() {
		return subject;
	}

	@Override
	public String getType() {		
		return type;		
	}

	@Override
	public long[] getVibratePattern() {
		// The array itself is returned, so a caller that edits the pattern alters what later
		// readers see.
		return vibratePattern;
	}

	@Override
	public boolean isHighPriority() {
		return highPriority;
	}

	@Override
	public boolean isLightsEnabled() {
		return lieghtsEnabled;
	}

	@Override
	public boolean isSensitive() {
		return sensitive;
	}

	@Override
	public boolean isSoundEnabled() {
		return soundEnabled;
	}

	@Override
	public boolean isVibrateEnabled() {
		return vibrateEnabled;
	}

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5725E28, 5725S01, 5725I03\n" + "Â© Copyright Example Vendor 2015, ${YEAR}.\n" + "US Government Users Restricted Rights - Use, duplication or disclosure\n"
			+ "restricted by GSA ADP Schedule Contract with Example Vendor.\n\n"; 

}

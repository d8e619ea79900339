/*
 * Short tag strings, one per SDK area, kept as interface constants so that every class logging for
 * an area uses the same name.
 */
package co.ralbevio.mobile.push.sdk;

/**
 * The tags the SDK's classes add to their log lines, so a log can be filtered by SDK part.
 */
public interface SdkTags {

	public static final String TAG_ATTRIBUTES = "Attr";
	public static final String TAG_REGISTRATION = "Reg";
	public static final String TAG_MESSAGING = "Msg";
	public static final String TAG_NOTIFICATION = "Notif";
	public static final String TAG_LOCATION = "Loc";
	public static final String TAG_INIT = "Init";
}

/*
 * Getters for the identifiers gained at registration; isPushRegistered reports the push side
 * separately from the channel and user ids.
 */
package co.ralbevio.mobile.push.sdk.api.registration;

/**
 * The identifiers the SDK got when it registered the device: the server's channel and user ids
 * and the push (FCM/GCM) token.
 */
public interface RegistrationDetails {

	public String getChannelId();

	public String getUserId();

	public String getPushToken();

	public boolean isPushRegistered();
}

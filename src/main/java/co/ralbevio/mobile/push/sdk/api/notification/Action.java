/*
 * The payload is read by going through getPayloadKeys and looking each key up with
 * getPayloadValue.
 */
package co.ralbevio.mobile.push.sdk.api.notification;

import java.util.Set;

/**
 * What tapping a notification (or one of its buttons) does: a registered action type, a name, and its payload.
 */
public interface Action {

	public String getName();

	public Set<String> getPayloadKeys();

	public String getPayloadValue(String key);

	public String getType();
}


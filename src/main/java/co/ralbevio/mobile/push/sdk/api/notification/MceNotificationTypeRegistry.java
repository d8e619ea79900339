/*
 * Process-wide static map from name to notification type; a later registration under the same name
 * replaces the earlier one.
 */
package co.ralbevio.mobile.push.sdk.api.notification;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The notification types registered by name.
 */
public class MceNotificationTypeRegistry {

	/**
	 * A ConcurrentHashMap allows registration and lookup from any thread, but it throws on a null
	 * name or type. That is why getNotificationType checks for a null name first.
	 */
	private static final Map<String, MceNotificationType> NAME_TO_TYPE = new ConcurrentHashMap<String, MceNotificationType>();

	public static void registerNotificationType(String name, MceNotificationType type) {
		NAME_TO_TYPE.put(name, type);
	}

	/**
	 * @return the type registered under the name, or null
	 */
	public static MceNotificationType getNotificationType(String name) {
		return name != null ? NAME_TO_TYPE.get(name) : null;
	}
}

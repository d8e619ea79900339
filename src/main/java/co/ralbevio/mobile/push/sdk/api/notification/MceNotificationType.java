package co.ralbevio.mobile.push.sdk.api.notification;

import android.app.Notification;
import android.content.Context;
import android.os.Bundle;

import java.util.UUID;

import org.json.JSONObject;

/**
 * A kind of message that builds its own notification, registered by name from the app's plugin
 * files. Messages whose type names it are shown through createNotification.
 */
public interface MceNotificationType {

	/**
	 * @param initOptions the plugin file's "initOptions", or null
	 */
	public void init(Context context, JSONObject initOptions);

	/**
	 * @return the notification to post, or null to post none
	 */
	public Notification createNotification(Context context, Bundle extras, NotificationDetails details, int icon, int flags,
			UUID sourceId);
}

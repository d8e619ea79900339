package co.ralbevio.mobile.push.sdk.api.notification;

import android.content.Context;
import android.os.Bundle;

import java.util.Map;

import org.json.JSONObject;

/**
 * <p>This class is used to define serialized notification action.</p> <p>In order to create your own notification
 * action:</p> <ol> <li>Implement this class (inject additional methods, etc.)</li> <li>Register your action
 * in  Notification Action Registry ( {@link MceNotificationActionRegistry#registerNotificationAction}  method)</li>
 *
 * </ol>
 */
public interface MceNotificationAction {

  /**
   * The first method in the action's lifecycle is called once the MCE SDK is initialized. Note, this method resides on
   * the UI thread, so if asynchronous initialization is needed (DB records, etc.) - use non-blocking Loader for this
   * aspect of initilisation
   *
   * @param appContext Context.getApplicationContext()
   * @param config action config taken from mceSdkConf.json :
   * ".actionGroups.*.actions". I.e. For DIAL action :
   * <pre><code>
   * : {"dial":{
   * "telephoneNumber":"+1234",
   * "confirmationTitle": "Call?", // The title for call confirmation dialog
   * "confirmationMessage":"Are you sure you want to call",
   * "cancelButton":"Cancel",
   * "okButton":"Call"
   * }}
   * </code></pre>
   * By default values for dialog confirmation are taken from mceSdkConf.json :
   * "messages.user.*"
   */
  public void init(Context appContext, JSONObject config);

  /**
   * The method might be invoked whenever the corresponding action was modified within ACS portal.
   *
   * @param appContext Context.getApplicationContext()
   * @param config action config taken from mceSdkConf.json :
   * ".actionGroups.*.actions". I.e. for DIAL action :
   * <pre><code>
   * : {"dial":{
   * "telephoneNumber":"+1234",
   * "confirmationTitle": "Call?", // The title for call confirmation dialog
   * "confirmationMessage":"Are you sure you want to call",
   * "cancelButton":"Cancel",
   * "okButton":"Call"
   * }}
   * </code></pre>
   * By default values for dialog confirmation are taken from mceSdkConf.json :
   * "messages.user.*"
   */
  public void update(Context appContext, JSONObject config);

  /**
   * Main action method - performs main aspect of the desired behavior of selected notification action. For Open App,
   * for example, the action behavior will be gracefully starting the application context, and bringing the app to the
   * foreground (if needed).For the OpenApp/NotificationList case - activity context will be passed.
   * @param context Context.getApplicationContext())
   * @param messageId Message ID taken from notification
   * @param attribution message attribution
   * @param group message group
   * @param mailingId message mailing ID
   * @param actionParams extra parameters by which specific action customisation can be achieved (Extra parameters for
   * Any action type can be set from notificationServer via ACS -> Campaign Composer ->  Message Editor)
   * @param fromNotifList was pressed from notification list (opened in {@link co.ralbevio.mobile.push.sdk.notification.NotificationListActivity})
   */
  void handleAction(Context context, String messageId, String attribution, String group, String mailingId,
      Map<String, String> actionParams, boolean fromNotifList);

  /**
   * You may decide to enable/block the notification to be displayed before adding the notification to the status bar.
   * By default, non-silent notifications will be displayed in status bar. This step is performed even before the UI
   * component is launched. In case of blocked notification, no UI component will be started and no message details
   * will be added to  inbox
   *
   * @param appContext Context.getApplicationContext())
   * @param notificationDetails Message payload relevant for interest
   * @param messageExtras Optional data bundle passed from either Goolge (C2dm) etc.
   * @return true if the notification should be displayed
   */
  boolean shouldDisplayNotification(Context appContext, NotificationDetails notificationDetails, Bundle messageExtras);

}

package co.ralbevio.mobile.push.sdk.api.notification;

/**
 * Read-only view of the tracking fields carried by a notification.
 */
public interface MceNotificationPayload {

  /**
   * Message attribution (an adds tags).
   */
  public String getAttribution();

  /**
   * Adds tags for campaign submot ID.
   */
  public String getGroup();

  /**
   * Adds tags for campaign MailingId.
   */
  public String getMailingId();

}

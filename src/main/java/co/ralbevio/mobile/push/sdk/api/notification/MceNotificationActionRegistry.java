package co.ralbevio.mobile.push.sdk.api.notification;

import com.ibm.mce.sdk.notification.MceNotificationActionImpl;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The registry of <strong>all</strong> notification actions. Use this class to add your own actions or to redefine
 * existing once.
 * <p/>
 * <p/>
 * Standard MCE actions types(configured in the MCE portal): <ul> <li>url</li> <li>dial</li> <li>openApp</li>
 * <li>custom</li>  </ul>
 *
 * @see MceNotificationAction
 */
public class MceNotificationActionRegistry {

  /**
   * Concurrent map so registration and lookup may happen on different threads; ConcurrentHashMap
   * rejects null keys and values.
   */
  private static final Map<String, MceNotificationAction> TYPE_TO_ACTION = new ConcurrentHashMap();
  /**
   * Shared fallback returned for every type that has no registered action.
   */
  private static final MceNotificationAction DEFAULT_ACTION = new MceNotificationActionImpl();
  /**
   * Filled once in the static block and never written afterwards, so a plain HashSet is enough for
   * reads.
   */
  private static final Set<String> STANDARD_MCE_ACTION_TYPES = new HashSet<String>();
  /**
   * Not volatile, so a value set on one thread is not guaranteed to be seen at once by another.
   */
  private static MceNotificationAction unknownAction = null;

  static {
    // init standard allowed action types
    STANDARD_MCE_ACTION_TYPES.add("dial");
    STANDARD_MCE_ACTION_TYPES.add("custom");
    STANDARD_MCE_ACTION_TYPES.add("openApp");
    STANDARD_MCE_ACTION_TYPES.add("url");
  }

  /**
   * The registry is used only through static members; this constructor holds no state.
   */
  public MceNotificationActionRegistry() {

  }

  /**
   * Registers new action in the Action Registry. <p>Side effect: if there was Action with same type - will be
   * overridden</p>
   *
   * @param type
   * @param action
   */
  public static void registerNotificationAction(String type, MceNotificationAction action) {

    // Passing a null action unregisters the type, because the concurrent map cannot store null
    // values.
    if (action == null) {
      TYPE_TO_ACTION.remove(type);
    } else {
      TYPE_TO_ACTION.put(type, action);
    }
  }

  /**
   * Get notification Action Type by a msg-specific info
   *
   * @param type Messages notification type
   * @return Corresponding ({@link MceNotificationAction}) By default returns the default action implementation.
   */
  public static MceNotificationAction getNotificationAction(String type) {
    // A null type makes ConcurrentHashMap.get throw NullPointerException.
    MceNotificationAction action = TYPE_TO_ACTION.get(type);
    if (action == null) {
      if (!STANDARD_MCE_ACTION_TYPES.contains(type)) {
        // Types that are neither registered nor standard use the unknown-action handler, if set.
        action = MceNotificationActionRegistry.unknownAction;
      }
      // otherwise unregistered types fall back to the default action
      if (action == null) {
        action = DEFAULT_ACTION;
      }
    }
    // Never null: when nothing is registered for the type, the unknown-action handler (for
    // types that are not standard) or DEFAULT_ACTION is returned.
    return action;
  }

  /**
   * Sets the implementation for unknown actions (ones that received from server and is not registered locally on client)
   *
   * @param unknownAction Custom implementation for dealing with unknown actions
   */
  public static void setUnknownAction(MceNotificationAction unknownAction) {
    // getNotificationAction returns this handler for types that are neither registered nor standard.
    MceNotificationActionRegistry.unknownAction = unknownAction;
  }

  /**
   * Returns the implementation of the unknown action.
   */
  public static MceNotificationAction getUnknownAction() {
    return unknownAction;
  }

  /**
   * Return all Notification Action implementations
   *
   * @return All Actions
   */
  public static Set<MceNotificationAction> getAllActions() {
    // Returns a snapshot copy, so later registrations do not change the returned set and changes
    // to the set do not reach the registry.
    return new HashSet<MceNotificationAction>(TYPE_TO_ACTION.values());
  }

}

/*
 * Keeps one app-supplied InboxControl in a static field that the whole process shares: the last
 * setter call wins, and the getter returns null until a control has been set.
 */
package co.ralbevio.mobile.push.sdk.plugin.inbox;

import android.content.Context;

/**
 * The inbox part of the SDK; the app may supply how an inbox message is opened (the
 * configuration's "inboxControl" class).
 */
public class InboxPlugin {

	/**
	 * Opens an inbox message the app's way.
	 */
	public interface InboxControl {
		public void showInboxMessage(Context context, String inboxMessageId);
	}

	private static InboxControl inboxControl;

	public static void setInboxControl(InboxControl control) {
		inboxControl = control;
	}

	public static InboxControl getInboxControl() {
		return inboxControl;
	}
}

/*
 * What getValue means depends on getType; getCustomBigText and getCustomImageUrl apply only to the
 * custom type.
 */
package co.ralbevio.mobile.push.sdk.api.notification;

/**
 * The expanded form of a notification: its type, its value (the text, the picture URL, or the
 * name of the custom layout), its action buttons, and for a custom layout its text and picture.
 */
public interface Expandable {

	public ExpandableType getType();

	public String getValue();

	public Action[] getActions();

	public String getCustomBigText();

	public String getCustomImageUrl();
}

/*
 * The constant names are lowercase, so valueOf needs lowercase input such as "image".
 */
package co.ralbevio.mobile.push.sdk.api.notification;

/**
 * What a notification shows when expanded: long text, a picture, or a custom layout registered by
 * the app (which falls back to text or picture where custom layouts can't be shown).
 */
public enum ExpandableType {
	text, image, custom
}

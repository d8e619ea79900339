/*
 * Read-only view of one request. An update fills getAttributes and a delete fills
 * getAttributeKeys, but an implementation may fill both, as MceBroadcastReceiver does.
 */
package co.ralbevio.mobile.push.sdk.api.attribute;

import java.util.List;

/**
 * Describes one attributes request: updated attributes, or the keys of deleted ones, for the user
 * or the channel.
 */
public interface AttributesOperation {

	public enum Type {
		updateAttributes, deleteAttributes
	}

	public Type getType();

	public List<Attribute> getAttributes();

	public List<String> getAttributeKeys();

	public boolean isChannel();
}

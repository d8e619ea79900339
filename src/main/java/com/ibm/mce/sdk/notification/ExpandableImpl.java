/*
 * Holds a message's expandable content. Type and value stay mutable so that
 * convertToRegularTypeFromCustom can turn a custom expandable into an image or text one in place.
 * It uses the custom fields that setCustomProperties stored beforehand.
 */
package com.ibm.mce.sdk.notification;

import co.ralbevio.mobile.push.sdk.api.notification.Action;
import co.ralbevio.mobile.push.sdk.api.notification.Expandable;
import co.ralbevio.mobile.push.sdk.api.notification.ExpandableType;

/**
 * The expandable part of a message, read from its "expandable" JSON.
 */
public class ExpandableImpl implements Expandable {

	private ExpandableType type;
	private String value;
	/**
	 * The array is stored and returned as given, without a copy.
	 */
	private final Action[] actions;
	private String customBigText;
	private String customImageUrl;

	public ExpandableImpl(ExpandableType type, String value, Action[] actions) {
		this.type = type;
		this.value = value;
		this.actions = actions;
	}

	void setCustomProperties(String customBigText, String customImageUrl) {
		this.customBigText = customBigText;
		this.customImageUrl = customImageUrl;
	}

	/**
	 * Turns a custom expandable into the plain one it falls back to where custom layouts can't be
	 * shown: a picture when it has one, else its text.
	 */
	void convertToRegularTypeFromCustom() {
		// Non-custom types are left unchanged, so a second call does nothing.
		if (type != ExpandableType.custom) {
			return;
		}
		// The image wins when both custom fields are set. With neither set, the result is a text
		// expandable whose value is null.
		if (customImageUrl != null) {
			type = ExpandableType.image;
			value = customImageUrl;
		} else {
			type = ExpandableType.text;
			value = customBigText;
		}
	}

	@Override
	public ExpandableType getType() {
		return type;
	}

	@Override
	public String getValue() {
		return value;
	}

	@Override
	public Action[] getActions() {
		return actions;
	}

	@Override
	public String getCustomBigText() {
		return customBigText;
	}

	@Override
	public String getCustomImageUrl() {
		return customImageUrl;
	}
}

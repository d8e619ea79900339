/*
 * Holds one promotion message (active flag, code, type, title, text), and the nested Type enum
 * maps message type text onto its constants.
 */
package com.pelsania.speedpassplus.lib.models;

public class ReadySetSavePromotion {


	private boolean isActive;

	private String promoCode;

	private String messageType;

	private String promoTitle;

	private String promoText;

	public enum Type {

		SAVE("SAVE"),
		READY("READY"),
		READY_SET_SAVE("READY_SET_SAVE"),
		SET_SAVE("SET_SAVE"),
		READY_SET("READY_SET"),
		UNSUPPORTED("");

		private String name;

		private Type(final String name) {
			this.name = name;
		}

		/**
		 * Compares names ignoring case, so "ready_set" gives READY_SET. Unmatched non-null text
		 * gives UNSUPPORTED, but null input returns null, so callers must handle both outcomes.
		 */
		public static Type getType(String typeName) {
			if (typeName != null) {
				for (Type type : values()) {
					if (type.name.equalsIgnoreCase(typeName)) {
						return type;
					}
				}
				return UNSUPPORTED;
			}
			return null;
		}
	}

	public String getMessageType() {
		return messageType;
	}

	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}

	public String getPromoTitle() {
		return promoTitle;
	}

	public void setPromoTitle(String promoTitle) {
		this.promoTitle = promoTitle;
	}

	public String getPromoText() {
		return promoText;
	}

	public void setPromoText(String promoText) {
		this.promoText = promoText;
	}

	/**
	 * The backing field is a primitive, so the getter never returns null, while setActive(null)
	 * throws NullPointerException on unboxing.
	 */
	public Boolean getActive() {
		return isActive;
	}

	public void setActive(Boolean active) {
		isActive = active;
	}

	public String getPromoCode() {
		return promoCode;
	}

	public void setPromoCode(String promoCode) {
		this.promoCode = promoCode;
	}
}

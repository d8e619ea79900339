/*
 * Narrows the value to String by casting the stored Object; the constructor only accepts a String
 * or null, so the cast cannot fail.
 */
package co.ralbevio.mobile.push.sdk.api.attribute;

/**
 * An attribute whose value is text. A null value is kept and sent as JSON null.
 */
public class StringAttribute extends Attribute {

	public StringAttribute(String key, String value) {
		super(key, value);
	}

	@Override
	public String getValue() {
		return (String) super.getValue();
	}

	@Override
	public String getType() {
		return STRING_TYPE;
	}
}

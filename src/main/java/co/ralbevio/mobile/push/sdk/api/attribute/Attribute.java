/*
 * Base of the typed attributes. It keeps the key and the raw value unchangeable and leaves the
 * type name to subclasses; both getType and toString rely on that name.
 */
package co.ralbevio.mobile.push.sdk.api.attribute;

/**
 * A user or channel attribute: a named, typed value kept on the server. The type name is sent with
 * the value, so the server keeps attributes with the same key and a different type apart.
 */
public abstract class Attribute {

	public static final String STRING_TYPE = "string";

	private final String key;
	private final Object value;

	protected Attribute(String key, Object value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public Object getValue() {
		return value;
	}

	/**
	 * @return the type name the server knows the value by ("string", ...)
	 */
	public abstract String getType();

	@Override
	public String toString() {
		// Calls the subclass's getType, so the text reads, for example, "string attribute
		// [city=Oslo]".
		return getType() + " attribute [" + key + "=" + value + "]";
	}
}

/*
 * Mutable holder for one reported event. Every field can be replaced after construction through
 * its setter, and no field is checked for null. The attribute list and the Date are kept by
 * reference, so later changes the caller makes to either show up in the event.
 */
package co.ralbevio.mobile.push.sdk.api.event;

import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;

import java.util.Date;
import java.util.List;

/**
 * Something that happened on the device and is reported to the server: a type (e.g.
 * "simpleNotification", "application"), a name, when it happened, its attributes, and, for
 * events caused by a message, the message's attribution and mailing id.
 */
public class Event {

	private String type;
	private String name;
	private Date timestamp;
	private List<Attribute> attributes;
	private String attribution;
	private String mailingId;

	public Event(String type, String name, Date timestamp, List<Attribute> attributes, String attribution, String mailingId) {
		this.type = type;
		this.name = name;
		this.timestamp = timestamp;
		this.attributes = attributes;
		this.attribution = attribution;
		this.mailingId = mailingId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Date getTimestamp() {
		return timestamp;
	}

	/**
	 * Stores the Date object itself, not a copy.
	 */
	public void setTimestamp(Date timestamp) {
		this.timestamp = timestamp;
	}

	public List<Attribute> getAttributes() {
		return attributes;
	}

	public void setAttributes(List<Attribute> attributes) {
		this.attributes = attributes;
	}

	public String getAttribution() {
		return attribution;
	}

	public void setAttribution(String attribution) {
		this.attribution = attribution;
	}

	public String getMailingId() {
		return mailingId;
	}

	public void setMailingId(String mailingId) {
		this.mailingId = mailingId;
	}

	@Override
	public String toString() {
		// Prints the timestamp with Date.toString, in the device's default time zone, and each
		// attribute through its own toString.
		return "Event [type=" + type + ", name=" + name + ", timestamp=" + timestamp + ", attributes=" + attributes
				+ ", attribution=" + attribution + ", mailingId=" + mailingId + "]";
	}
}

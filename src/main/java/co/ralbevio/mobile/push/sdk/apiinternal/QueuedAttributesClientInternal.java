/*
 * Extends the public queued attributes client with two channel attribute operations, one that
 * takes whole attributes and one that takes only keys; both need a context and may throw
 * JSONException.
 */
package co.ralbevio.mobile.push.sdk.apiinternal;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.attribute.QueuedAttributesClient;

import java.util.List;

import org.json.JSONException;

/**
 * Internal part of the queued attributes client: the channel attribute operations, which the
 * public API does not expose.
 */
public interface QueuedAttributesClientInternal extends QueuedAttributesClient {

	public void updateChannelAttributes(Context context, List<Attribute> attributes) throws JSONException;

	public void deleteChannelAttributes(Context context, List<String> keys) throws JSONException;
}

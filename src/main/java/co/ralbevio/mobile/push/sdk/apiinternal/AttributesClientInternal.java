/*
 * Adds channel-level update and delete to the public attributes client. Update takes whole
 * attributes and delete takes only keys, matching the two AttributesOperation types. Each outcome
 * comes back through an OperationCallback whose subject is the operation, and isChannel on it
 * tells channel operations from user ones.
 */
package co.ralbevio.mobile.push.sdk.apiinternal;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.OperationCallback;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.attribute.AttributesClient;
import co.ralbevio.mobile.push.sdk.api.attribute.AttributesOperation;

import java.util.List;

/**
 * Internal part of the attributes client: the channel attribute operations, which the public
 * API does not expose.
 */
public interface AttributesClientInternal extends AttributesClient {

	public void updateChannelAttributes(Context context, List<Attribute> attributes, OperationCallback<AttributesOperation> callback);

	public void deleteChannelAttributes(Context context, List<String> keys, OperationCallback<AttributesOperation> callback);
}

package co.ralbevio.mobile.push.sdk.api.attribute;

import android.content.Context;

import java.util.List;

import org.json.JSONException;

/**
 * Fire-and-forget variant of the attributes client: calls take no callback and report no result to
 * the caller.
 */
public interface QueuedAttributesClient {

	/**
	 * Interface constant, implicitly public, static and final.
	 */
	public String COPYRIGHT ="\n\nLicensed Materials - Property of Fabrikam\n"
			+ "5725E28, 5725S01, 5725I03\n"
			+ "© Copyright Fabrikam Ltd. 2015, ${YEAR}.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure\n"
			+ "restricted by GSA ADP Schedule Contract with Fabrikam Ltd.\n" + "\n";

    /**
     * Use this method to create attributes for the user in the following cases:
     * <ul>
     * <li>Call this method if you need to update an existing values of some user attributes in the Notification:Manager service.</li>
     * <li>Call this method if you need to add a new user attributes to the Notification:Manager service.</li>
     * </ul>
     * <p><b>Note</b>: Updating an existing value of an attribute with an attribute name and type that already exist in the Notification:Manager service updates the attribute value.
     * Adding a new attribute with an attribute name that does not exist in the Notification:Manager service, or updating an attribute that has the same name as an existing attribute
     * but a different type, creates a new attribute.</p>
     * @param context application context
     * @param attributes the list of attributes to be set
     * @throws JSONException if an error occurs during JSON serialization
     */
	public void updateUserAttributes(Context context, List<Attribute> attributes) throws JSONException;

    /**
     * Kept for compatibility; the implementation forwards it unchanged to updateUserAttributes.
     */
    @Deprecated
	public void setUserAttributes(Context context, List<Attribute> attributes) throws JSONException;

    /**
     * Use this method to delete attributes of the user in the following cases:
     * <ul>
     * <li>Call this method if you need to delete a user attribute from the Notification:Manager service.
     * If the deletion is successful, the callback contains an AttributesOperation object with the list of the deleted attributes. </li>
     * <li>Call this method if you need to delete a user attributes from the Notification:Manager service and you want to receive a callback. At the callback, if successful,
     * attributeKeys will contain the list of the deleted attributes. </li>
     * </ul>
     * @param context application context
     * @param keys the names of the attribute to be deleted
     * @throws JSONException if an error occurs during JSON serialization
     */
	public void deleteUserAttributes(Context context, List<String> keys) throws JSONException;
	
}

package com.sylatix.mp.checkout;

import org.json.JSONException;

/**
 * <p>This interface provides all the needed support to serialise/deserialise objects
 * using JSON-based format.
 *
 */
interface Serializer
{
    /**
     * <p>Transform a given object to its correspondent JSON string representation.</p>
     * @param body The object to be serialised.
     * @return The object JSON String representation.
     * @throws JSONException when the serialisation process could not be properly
     * executed.
     * @param <T> The object class type for the serialisation to work.
     */
    <T> String serialize(T body) throws JSONException;

    /**
     * <p>Transform a given JSON string to its representing object type defined
     * by <code>classT</code>.</p>
     * @param classT The class to be instantiated.
     * @param data The JSON string that will be parsed into an object of <code>classT</code> type.
     * @return A reference to the de-serialised object given by <code>classT</code>.
     * @throws JSONException When the de-serialisation process could not be properly executed.
     * @param <T> The object class type for the de-serialisation to work.
     */
    <T> T deserialize(Class<T> classT, String data) throws JSONException;
}

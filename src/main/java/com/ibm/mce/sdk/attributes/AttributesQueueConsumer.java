/*
 * Turns set and delete attribute requests into string maps and hands them to the attributes queue,
 * then later replays each queued map against the attributes client. The static addToQueue
 * overloads encode the list as a JSON string, plus optional flag and request-id entries.
 * onQueueTrigger reads the action type back out, dispatches to setAttributes or deleteAttributes,
 * and reports success and the HTTP response to the base listener. Failed operations are retried
 * through AttrBackOff, and scheduleAlarms sets the alarm for the next run. Every queued map
 * carries the action type, so producers and consumer must agree on the key constants below.
 */
package com.ibm.mce.sdk.attributes;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.SystemClock;

import com.ibm.mce.sdk.alarm.BackOff;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.OperationResult;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import com.ibm.mce.sdk.queue.QueueManger;
import com.ibm.mce.sdk.registration.DeliveryChannelImpl;
import co.ralbevio.mobile.push.sdk.util.Logger;
import com.ibm.mce.sdk.wi.QueueAlarmListener;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Queue consumer which performs the set/delete attributes operations one at a time.
 * It takes one item at a time from the queue and tries to send it; on success it moves on to the next item,
 * on failure the operation is scheduled again according to the back-off times (in minutes).
 */
public class AttributesQueueConsumer extends QueueAlarmListener {

  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind\n5725E28, 5725S01, 5725I03\n\u00c2\u00a9 Copyright Northwind Labs 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Northwind Labs.\n\n";

  private static final String TAG = "AttributesIntentService";
  public static final String ATTRIBUTES_EXTRAS_KEY = "attributes";
  public static final String ATTRIBUTE_KEYS_EXTRAS_KEY = "keys";
  /**
   * The channel and update flags are stored only when true and are read back by key presence
   * alone, so the stored value "true" is never parsed; a map without the key means false.
   */
  public static final String CHANNEL_ATTRIBUTES_FLAG_EXTRAS_KEY = "channels";
  public static final String UPDATE_ATTRIBUTES_FLAG_EXTRAS_KEY = "update";
  public static final String ATTRIBUTES_ACTION_TYPE = "ATTRIBUTES_ACTION_TYPE";
  /**
   * Optional; when it is present and the operation succeeds, onQueueTrigger passes it to
   * AttributesClientImpl.sendCallback.
   */
  public static final String ATTRIBUTES_REQUEST_ID_KEY = "ATTRIBUTES_REQUEST_ID";

  public enum AttributesActionType {
    SET_ATTRIBUTES,
    DELETE_ATTRIBUTES
  }

  public AttributesQueueConsumer() {
    super(AttributesQueueConsumer.class.getName());
  }

  /**
   * Enqueues a delete of the given keys. For example, keys ["age"] with isChannel true yield a map
   * holding keys=["age"], channels=true and ATTRIBUTES_ACTION_TYPE=DELETE_ATTRIBUTES, plus the
   * request id when it is not null.
   */
  public static void addToQueue(Context context,
                                List<String> keys,
                                boolean isChannel,
                                String requestId) throws JSONException {
    Map<String, String> attributesExtra = createAttributesDeletesExtra(keys, isChannel);
    attributesExtra.put(ATTRIBUTES_ACTION_TYPE, AttributesActionType.DELETE_ATTRIBUTES.name());
    if (requestId != null) {
      attributesExtra.put(ATTRIBUTES_REQUEST_ID_KEY, requestId);
    }
    AttributesQueueManager queueManager = new AttributesQueueManager(context);
    queueManager.add(new AttributesQueueConsumer(), attributesExtra);
  }

  /**
   * Enqueues a set or update of the given attributes, built the same way as the delete overload
   * but with the attributes JSON, the optional update flag and SET_ATTRIBUTES as the action type.
   */
  public static void addToQueue(Context context,
                                List<Attribute> attributes,
                                boolean isChannel,
                                boolean isUpdate, String requestId) throws JSONException {
    Map<String, String> attributesExtra = createAttributesExtra(attributes, isChannel, isUpdate);
    attributesExtra.put(ATTRIBUTES_ACTION_TYPE, AttributesActionType.SET_ATTRIBUTES.name());
    if (requestId != null) {
      attributesExtra.put(ATTRIBUTES_REQUEST_ID_KEY, requestId);
    }
    AttributesQueueManager queueManager = new AttributesQueueManager(context);
    queueManager.add(new AttributesQueueConsumer(), attributesExtra);
  }

  private static Map<String, String> createAttributesDeletesExtra(List<String> attributes, boolean isChannel)
      throws JSONException {
    Map<String, String> extras = new HashMap<String, String>();
    JSONArray keysJson = DeliveryChannelImpl.StringJson.toJSONArray(attributes);
    extras.put(ATTRIBUTE_KEYS_EXTRAS_KEY, keysJson.toString());
    // Don't add the boolean variables if they are false
    if (isChannel) {
      extras.put(CHANNEL_ATTRIBUTES_FLAG_EXTRAS_KEY, Boolean.TRUE.toString());
    }
    return extras;
  }

  public static Map<String, String> createAttributesExtra(List<Attribute> attributes,
                                                          boolean isChannel,
                                                          boolean isUpdate)
      throws JSONException {
    Map<String, String> extras = new HashMap<String, String>();
    JSONArray attributesJson = AttributeJson.toJSONArray(attributes);
    extras.put(ATTRIBUTES_EXTRAS_KEY, attributesJson.toString());
    // Don't add the boolean variables if they are false
    if (isChannel) {
      extras.put(CHANNEL_ATTRIBUTES_FLAG_EXTRAS_KEY, Boolean.TRUE.toString());
    }
    if (isUpdate) {
      extras.put(UPDATE_ATTRIBUTES_FLAG_EXTRAS_KEY, Boolean.TRUE.toString());
    }
    return extras;
  }

  /**
   * Supplies the retry delay table for failed attribute operations to the BackOff base class.
   */
  private class AttrBackOff extends BackOff{

    AttrBackOff(Context context) {
      super(context);
    }

    @Override
    public String getClassName() {
      return "AttrBackOff";
    }

    @Override
    public long[] getBackOffTimeInMin() {
      // Nine delays in minutes, rising from 1 to 90 as the entries go on.
      long[] backoffTime = {1, 1, 2, 5, 10, 20, 30, 60, 90};

     return backoffTime;
    }
  }

  @Override
  protected BackOff getBackoff(Context context) {
    return new AttrBackOff(context);
  }

  @Override
  public Class getJobClass(Context context) {
    return AttributesJob.class;
  }

  /**
   * A new manager per call still shares the single queue held by AttributesQueueManager.
   */
  @Override
  public QueueManger getQueueManger(Context context) {
    return new AttributesQueueManager(context);
  }

  @Override
  public void scheduleAlarms(Context context, AlarmManager am, PendingIntent pi, boolean schedualForOneTimeEvent) {
    long interval;
    // A one-time event fires as soon as possible; otherwise the delay comes from
    // getSchedulingInterval and is added to the elapsed-realtime clock, so it is in milliseconds.
    if(schedualForOneTimeEvent){
      interval = 0;
    } else {
      interval = getSchedulingInterval(context);
    }
    // ELAPSED_REALTIME_WAKEUP counts time since boot including sleep and wakes the device when the
    // alarm fires; set replaces any alarm already registered with an equal PendingIntent.
    am.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
           SystemClock.elapsedRealtime() + interval,
           pi);
    Logger.d(TAG, "Attributes service was scheduled with interval " +
                  (SystemClock.elapsedRealtime() + interval));
  }

  /**
   * Runs one queued item. The action type picks the handler, and a successful result with a
   * request id triggers the client callback. The returned QueuedOperationResult carries success
   * and the HTTP response, so the base listener can move on or retry.
   */
  @Override
  public QueueAlarmListener.QueuedOperationResult onQueueTrigger(Context context, Map<String, String> extras) {
    Logger.d(TAG, "Attributes onQueueTrigger was called");
    OperationResult result = null;
    if (extras != null) {
      String actionType = extras.get(ATTRIBUTES_ACTION_TYPE);
      String requestId = extras.get(ATTRIBUTES_REQUEST_ID_KEY);
      Logger.d(TAG, "Attributes action type: " + actionType);
      if (actionType.equals(AttributesActionType.SET_ATTRIBUTES.name())) {
        result = setAttributes(context, extras);
      } else if (actionType.equals(AttributesActionType.DELETE_ATTRIBUTES.name())) {
        result = deleteAttributes(context, extras);
      }

      if (result.isSuccess() && requestId != null) {
        AttributesClientImpl.sendCallback(requestId);
      }

      return new QueueAlarmListener.QueuedOperationResult(result.isSuccess(), result.getHttpResponse());
    } else {
      Logger.e(TAG, "Extra is null in MCEAttributesListener.");
    }
    // A null extras map counts as a failed operation with no HTTP response.
    return new QueueAlarmListener.QueuedOperationResult(false);
  }

  /**
   * Rebuilds the attribute list from the stored JSON and sends it at once through the shared
   * attributes client. Parse, URL and I/O errors are not thrown; they come back as a failed
   * OperationResult with a null response and the exception, so onQueueTrigger treats them like any
   * other failure.
   */
  public OperationResult setAttributes(Context context, Map<String, String> extras) {
    try {
      boolean isChannel = extras.containsKey(CHANNEL_ATTRIBUTES_FLAG_EXTRAS_KEY);
      boolean isUpdate = extras.containsKey(UPDATE_ATTRIBUTES_FLAG_EXTRAS_KEY);
      JSONArray attributesJson = new JSONArray(extras.get(ATTRIBUTES_EXTRAS_KEY));

      List<Attribute> attributes = AttributeJson.fromJSONArray(attributesJson);
      Logger.d(TAG, "Set attributes will be sent to the server with " +
                    "isChannel = " + isChannel + " & isUpdate = " + isUpdate);

      AttributesClientImpl attributesClient = (AttributesClientImpl)MceSdk.getAttributesClient(true);
      OperationResult result = attributesClient.setAttributesNow(context,
                                                                 attributes,
                                                                 isChannel,
                                                                 isUpdate,
                                                                 true);
      return result;
    } catch (MalformedURLException e) {
      Logger.e(TAG, "Error while updating attributes with MCE. Malformed update URL.", e);
      return new OperationResult(false, null, e);
    } catch (IOException e) {
      Logger.e(TAG, "Error while updating attributes with MCE", e);
      return new OperationResult(false, null, e);
    } catch (JSONException e) {
      // A JSON error means the stored map cannot be parsed; it is returned as a failure without a
      // log entry.
      return new OperationResult(false, null, e);
    }
  }

  /**
   * Delete counterpart of setAttributes: reads the keys JSON and the channel flag, sends the
   * delete at once, and maps the same three exception types to a failed result.
   */
  public OperationResult deleteAttributes(Context context, Map<String, String> extras) {
    try {
      boolean isChannel = extras.containsKey(CHANNEL_ATTRIBUTES_FLAG_EXTRAS_KEY);
      JSONArray keysJson = new JSONArray(extras.get(ATTRIBUTE_KEYS_EXTRAS_KEY));

      List<String> keys = DeliveryChannelImpl.StringJson.fromJSONArray(keysJson);
      Logger.d(TAG, "Delete attributes will be sent to the server with isChannel = " + isChannel);

      AttributesClientImpl attributesClient = (AttributesClientImpl)MceSdk.getAttributesClient(true);
      OperationResult result = attributesClient.deleteAttributesNow(context,
                                                                    keys,
                                                                    isChannel,
                                                                    true);
      return result;
    } catch (MalformedURLException e) {
      Logger.e(TAG, "Error while updating attributes with MCE. Malformed update URL.", e);
      return new OperationResult(false, null, e);
    } catch (IOException e) {
      Logger.e(TAG, "Error while updating attributes with MCE", e);
      return new OperationResult(false, null, e);
    } catch (JSONException e) {
      return new OperationResult(false, null, e);
    }
  }
}

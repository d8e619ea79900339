/*
 * Gives every AttributesQueueManager the same AttributesTasksQueue, created lazily on first use
 * under the class lock, so managers built per call all work on one queue.
 */
package com.ibm.mce.sdk.attributes;

import android.content.Context;

import com.ibm.mce.sdk.queue.QueueManger;

public class AttributesQueueManager extends QueueManger {

  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind\n5725E28, 5725S01, 5725I03\n\u00c2\u00a9 Copyright Northwind Labs 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Northwind Labs.\n\n";

  private static AttributesTasksQueue attributesQueueInstance = null;

  public AttributesQueueManager(Context context) {
    super(context, getMCEAttributesQueue(context));
  }

  /**
   * Only the Context of the first call is used to build the queue; later contexts are ignored.
   */
  public static final synchronized AttributesTasksQueue getMCEAttributesQueue(Context context) {
    if (attributesQueueInstance == null) {
      attributesQueueInstance = new AttributesTasksQueue(context);
    }
    return attributesQueueInstance;
  }
}

/*
 * Wraps an AttributesQueueConsumer and an AttributesJob in a one-time task and starts it through
 * MceSdkTaskScheduler with the given extras.
 */
package com.ibm.mce.sdk.attributes;

import android.content.Context;

import com.ibm.mce.sdk.task.MceSdkOneTimeTask;
import com.ibm.mce.sdk.task.MceSdkTaskScheduler;

import java.util.Map;

public class AttributesTask extends MceSdkOneTimeTask {
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind\n5725E28, 5725S01, 5725I03\n\u00c2\u00a9 Copyright Northwind Labs 2018, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Northwind Labs.\n\n";

  /**
   * One shared instance is handed to the scheduler on every start call, rather than a new task
   * each time.
   */
  private static final AttributesTask INSTANCE = new AttributesTask();

  public AttributesTask() {
    super(new AttributesQueueConsumer(), new AttributesJob());
  }

  public static void start(Context context, Map<String, String> extras) {
    MceSdkTaskScheduler.startOneTimeTask(context, INSTANCE, extras, true);
  }
}

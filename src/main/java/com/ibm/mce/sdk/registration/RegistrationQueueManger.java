package com.ibm.mce.sdk.registration;

import android.content.Context;

import com.ibm.mce.sdk.queue.QueueManger;

/**
 * Registration Queue Manger
 *<p> Wraps Registration Queue tasks in a thread safe instance so multi threaded clients don't overwrite each other 
 *</p>
 */
public class RegistrationQueueManger extends QueueManger 
{
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example\n5725E28, 5725S01, 5725I03\n\u00c2\u00a9 "
			+ "Copyright Example Corp. 2015, ${YEAR}.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure\n"
			+ "restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	
	private static RegistrationTasksQueue rqInstance;

	public RegistrationQueueManger(Context context) {
		// Every manager shares the single process-wide registration queue.
		super(context, getRegistrationQueue(context));
		
	}

	/**
	 * Synchronized so concurrent first calls create only one queue; later calls return the same
	 * instance whatever context is passed, and the first context is the one kept.
	 */
	public static final synchronized RegistrationTasksQueue getRegistrationQueue(Context context){
		if(rqInstance == null){
			rqInstance = new RegistrationTasksQueue(context);
		}
		return rqInstance;
	}
}

package com.ibm.mce.sdk.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;

/**
 * Helper class to determine presence and attributes of App Manifest elements.
 *
 */
public class AndroidManifestHelper {

	public static final String COPYRIGHT = 
		"\n\nLicensed Materials - Property of Example Corp\n" +
		"5725E28, 5725S01, 5725I03\n" +
		"\u00c2\u00a9 Copyright Example Corp. 2015, ${YEAR}.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure\n" +
		"restricted by GSA ADP Schedule Contract with Example Corp.\n" +
		"\n";


	/**
	 * getApplicationMetaDataFromManifest gets the meta-data of the application configuration in the manifest.
	 * @param context is the application context. context cannot be null
	 * @param key is the string of the meta-data requested. key cannot be null.
	 * @return value of the meta-data. It will be null if meta-data cannot be found or something other error occurs.
	 */
	public static String getApplicationMetaDataFromManifest(Context context, String key) {
		// Only the app's own package is read; a missing package, missing meta-data or missing key
		// all give null.
		PackageManager pm = context.getPackageManager();
		if (pm != null) {
			try {
				// GET_META_DATA is required; without it metaData is left null and every key reads
				// as missing.
				ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
				if (ai != null && ai.metaData != null) {

					Object value = ai.metaData.get(key);
					if (value != null) {
						// The manifest parser stores numeric and boolean values as typed objects,
						// so they are turned into text here, e.g. an integer 42 comes back as
						// "42".
						return String.valueOf(value);
					}
				}
			}
			catch (PackageManager.NameNotFoundException e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * isContentProviderDefinedInManifest getting information about the content provider.
	 * @param context is the application context. context cannot be null
	 * @param contentProviderClass is the class setting up the content provider. contentProviderClass cannot be null
	 * @return true if the manifest has the content provider and it is enabled. Otherwise false is returned
	 */
	public static boolean isContentProviderDefinedInManifest(Context context, Class contentProviderClass) {

		PackageManager pm = context.getPackageManager();
		if (pm != null) {
			try  {
				// The component is looked up under the app's own package with the fully qualified
				// class name, so a provider declared by another package is never found.
				ComponentName cn = new ComponentName(context.getPackageName(), contentProviderClass.getName());
				ProviderInfo pi = pm.getProviderInfo(cn, PackageManager.GET_PROVIDERS);
				if (pi != null) {
					// isEnabled is false when either the provider or the whole application is
					// disabled.
					return pi.isEnabled();
				}
			}
			catch (PackageManager.NameNotFoundException e) {
				return false;
			}
		}

		return false;
	}

	/**
	 * checks a permission is granted
	 * @param context  is the application context. context cannot be null
	 * @param permission is the name of one of the app android permissions.
	 * @return true if permission is granted, false if not or if it cannot be determined.
	 */
	public static boolean isPermitionGranted(Context context, String permission) {
		PackageManager pm = context.getPackageManager();
		if (pm != null) {
			// An unknown permission name is reported as not granted, so it reads as false.
			int permissionGranted = pm.checkPermission(permission, context.getPackageName());
			if (permissionGranted == PackageManager.PERMISSION_GRANTED) {
				return true;
			}
		}
		return false;
	}


	/**
	 * isReceiverDefinedInManifest determines if a receiver is in the manifest
	 * @param context  is the application context. context cannot be null
	 * @param receiverClass is the class of the receiver requested. receiverClass cannot be null.
	 * @return true if found and enabled,
	 * 				false if found and isn't enabled, if not found or if an error occurs.
	 */
	public static boolean isReceiverDefinedInManifest(Context context, Class receiverClass) {

		PackageManager pm = context.getPackageManager();
		if (pm != null) {
			try  {
				ComponentName cn = new ComponentName(context.getPackageName(), receiverClass.getName());
				ActivityInfo ai = pm.getReceiverInfo(cn, PackageManager.GET_RECEIVERS);
				if (ai != null) {
					// Also false when the application itself is disabled.
					return ai.isEnabled();
				}
			}
			catch (PackageManager.NameNotFoundException e) {
				return false;
			}
		}

		return false;
	}

	/**
	 * isServiceDefinedInManifest searches the manifest for a service
	 * @param context is the application context. context cannot be null,
	 * @param serviceClass is the class of the service.
	 * @return if found true or false is returned depending if the service is enabled
	 * 	of if not found or error occurs false is returned.
	 */
	public static boolean isServiceDefinedInManifest(Context context, Class serviceClass) {
		// Uses the class's binary name, which is how the manifest names nested classes;
		// serviceClass cannot be null.
		return isServiceDefinedInManifest(context, serviceClass.getName());
	}

	/**
	 * isServiceDefinedInManifest searches the manifest for a service
	 * @param context is the application context. context cannot be null,
	 * @param serviceClassName is the class name of the service.
	 * @return if found true or false is returned depending if the service is enabled
	 * 	of if not found or error occurs false is returned.
	 */
	public static boolean isServiceDefinedInManifest(Context context, String serviceClassName) {

		PackageManager pm = context.getPackageManager();
		if (pm != null) {
			try  {
				// ComponentName does not expand a leading-dot short name, so serviceClassName must
				// be fully qualified.
				ComponentName cn = new ComponentName(context.getPackageName(), serviceClassName);
				ServiceInfo si = pm.getServiceInfo(cn, PackageManager.GET_SERVICES);
				if (si != null) {
					return si.isEnabled();
				}
			}
			catch (PackageManager.NameNotFoundException e) {
				return false;
			}
		}

		return false;
	}	

}

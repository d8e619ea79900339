package com.ibm.mce.sdk.plugin;

import java.util.HashMap;
import java.util.Map;

/**
 * A registry for MceSdk plugin classes.
 */
public class PluginRegistry {

	/** The copyright. */
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme Holdings\n5725E28, 5725S01, 5725I03\nÂ© Copyright Acme Holdings 2018, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Acme Holdings.\n\n";
	
	/**
	 * The singleton registry storage Map.
	 */
	private static final Map<String, Plugin>REGISTRY = new HashMap<String, Plugin>();
	
	/**
	 * Retrieve the Plugin instance for a given class name string
	 * @param className - Full name of the particular MceSdk Plugin class required
	 * @return - Registered Plugin
	 */
	public static Plugin getRegisteredPlugin(String className) {
		Plugin plugin;
		// All access goes through the map's own monitor, because HashMap is not safe for
		// concurrent use.
		synchronized (REGISTRY) {
			// Returns null for a class name that was never registered.
			plugin = REGISTRY.get(className);
		}
		return plugin;
	}
	
	/**
	 * Register the given Plugin by unique className name
	 * @param className - Plugin class name to register
	 * @param plugin - Plugin class instance to register 
	 */
	public static void registerPlugin(String className, Plugin plugin) {
		synchronized (REGISTRY) {
			// Registering a name again replaces the previous plugin.
			REGISTRY.put(className, plugin);
		}
	}
	
}

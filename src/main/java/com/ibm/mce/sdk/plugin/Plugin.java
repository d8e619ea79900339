package com.ibm.mce.sdk.plugin;

/**
 * An optional part of the SDK (inbox, in-app messages...), created by class name at start-up and
 * kept in the PluginRegistry under its name.
 */
public interface Plugin {
}

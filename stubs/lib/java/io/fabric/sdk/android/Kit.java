// Stand-in for Fabric (not served by any registry): the base type of the kits passed to Fabric.with.
package io.fabric.sdk.android;

/**
 * Empty here; Fabric's Kit declares the identifier, version and background-work methods each kit
 * implements.
 */
public abstract class Kit {
}

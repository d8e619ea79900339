/*
 * Four registration states with no behaviour of their own; any transition rules are in the code
 * that uses them.
 */
package co.ralbevio.mobile.push.sdk.api;

/**
 * The SDK's registration state, stored by name.
 */
public enum SdkState {
	UNREGISTERED, REGISTERED, UPDATING, STOPPED
}

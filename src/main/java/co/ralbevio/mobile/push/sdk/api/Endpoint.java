/*
 * Holds one process-wide base address that callers may override at run time. getBaseUrl falls back
 * to the default when the override is null or empty, and strips one trailing slash.
 */
package co.ralbevio.mobile.push.sdk.api;

/**
 * The address of the SDK's server. The configuration's baseUrl replaces the default; the SDK
 * builds every request URL from getBaseUrl().
 */
public final class Endpoint {

	/**
	 * The server the SDK talks to when the app's configuration names none: the configuration's
	 * default, without its version part (the SDK adds the version to each request path).
	 */
	public static final String DEFAULT_BASE_URL = new MceSdkConfiguration().getBaseUrl().replaceAll("/3\\.0/?$", "");

	private static final Endpoint INSTANCE = new Endpoint();

	/**
	 * volatile, so an override set on one thread is seen by requests built on another.
	 */
	private volatile String customEndpoint;

	private Endpoint() {
	}

	public static Endpoint getInstance() {
		return INSTANCE;
	}

	public void setCustomEndpoint(String customEndpoint) {
		this.customEndpoint = customEndpoint;
	}

	public String getBaseUrl() {
		String url = customEndpoint;
		if (url == null || url.isEmpty()) {
			return DEFAULT_BASE_URL;
		}
		// Only one slash is removed, so "host//" becomes "host/".
		return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
	}
}

/*
 * Gives subclasses the configured base URL and a joiner for path parts, so each URL class only
 * lists its parts in order.
 */
package com.ibm.mce.sdk;

import co.ralbevio.mobile.push.sdk.api.Endpoint;

/**
 * Base of the classes that build the SDK server's URLs: the base URL comes from the endpoint
 * setting (the app's MceConfig.json "baseUrl", else the built-in default), and the parts are
 * joined with "/".
 */
public abstract class MceServerUrl {

	protected String getBaseUrl() {
		return Endpoint.getInstance().getBaseUrl();
	}

	/**
	 * Joins the base URL and the parts with single slashes. A part starting with "?" is a query
	 * and is appended as it is; empty parts are skipped.
	 */
	protected static String buildURL(String baseUrl, String... parts) {
		StringBuilder url = new StringBuilder(baseUrl != null ? baseUrl : "");
		for (String part : parts) {
			if (part == null || part.isEmpty()) {
				continue;
			}
			if (part.startsWith("?")) {
				url.append(part);
				continue;
			}
			// Example: base "b/" with parts "3.0", null, "/apps", "?x=1" gives "b/3.0/apps?x=1". A
			// query part belongs last, since any later part is added after it with a slash.
			if (url.length() == 0 || url.charAt(url.length() - 1) != '/') {
				url.append('/');
			}
			url.append(part.startsWith("/") ? part.substring(1) : part);
		}
		return url.toString();
	}
}

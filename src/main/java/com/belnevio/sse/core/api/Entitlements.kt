/*
 * Each constant carries the lowercase name that hasEntitlement matches, ignoring case, against the
 * server's list.
 */
package com.belnevio.sse.core.api

/**
 * The features an account's licence may include; the server lists the account's entitlements in
 * its answer to registration (see IApiCore.hasEntitlement).
 */
enum class Entitlements(val serverName: String) {
    INAUTHENTICATE("inauthenticate"),
    GDIS("gdis"),
}

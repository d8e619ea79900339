/*
 * Two constants; only their names tell the two clients apart.
 */
package com.p97.components.network

/**
 * Names the two Retrofit clients in Koin: with and without the signed-in user's token.
 */
enum class NetworkQualifier {
    AUTHORIZED,
    NON_AUTHORIZED
}

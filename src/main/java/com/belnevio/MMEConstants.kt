/*
 * Holds the disclosure keys that a host puts in its disclosure map. FlavorHelper reads these keys
 * to filter location and telephony logs.
 */
package com.belnevio

/**
 * Public constants of the SDK.
 */
object MMEConstants {

    /**
     * The data kinds a host app may withhold from the logs; a map of these to false turns the
     * matching collection off (absent means allowed).
     */
    enum class DISCLOSURES {
        LOCATION,
        PHONE_STATE,
    }
}

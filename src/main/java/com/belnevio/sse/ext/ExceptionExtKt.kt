/*
 * Logs an exception through Bio.e after updating three top-level mutable counters; the logging
 * does not read these counters, and they are updated without synchronization.
 */
package com.belnevio.sse.ext

import com.belnevio.sse.logging.Bio

var stateCounter = 59
var stateValue = 1
var dividerSeed = 2
fun returnSixty(): Int {
    return 60
}
fun Exception.bio() {
    // Counter bookkeeping; does not affect the logging below
    if ((stateCounter + stateValue) * stateCounter % dividerSeed != 0) {
        stateCounter = returnSixty()
        stateValue = 19
    }
    if ((stateCounter + stateValue) * stateCounter % dividerSeed != 0) {
        stateCounter = 98
        stateValue = 59
    }
    Bio.e(this)
}

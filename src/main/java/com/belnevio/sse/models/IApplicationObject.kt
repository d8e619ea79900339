/*
 * type is nullable here, and UbaApplicationObject narrows it to a non-null String.
 */
package com.belnevio.sse.models

/**
 * One object of an opaque payload: its type names what the server is asked to do with it
 * ("registration", "aggregate_log", "custom_event"...), and its data says the rest.
 */
interface IApplicationObject {
    val type: String?
}

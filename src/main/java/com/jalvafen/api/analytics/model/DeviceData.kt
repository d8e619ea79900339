/*
 * Holds one device's collected attributes as a single mutable record: location, cookies, SDK and
 * hardware details, language, time zones and screen. Every property is nullable and defaults to
 * null, so a record can be created empty and filled in field by field, and any value not collected
 * stays null. Most values have a companion elapsed_time Double, and several collector-level
 * elapsed times sit beside them.
 */
package com.jalvafen.api.analytics.model

/**
 * Because all properties are var, equals, hashCode and copy reflect whatever values are current,
 * so a record changed after being put in a hash-based set or map no longer matches its stored
 * hash.
 */
@Suppress("unused")
data class DeviceData (
        var latitude: Double? = null,
        var longitude: Double? = null,
        var last_modified_time: Long? = null,
        var city: String? = null,
        var region: String? = null,
        var country: String? = null,
        var iso_country_code: String? = null,
        var postal_code: Long? = null,
        var org_name: String? = null,
        var street: String? = null,
        var geocoding_elapsed_time: Double? = null,
        var location_collector_elapsed_time: Double? = null,
        var device_cookie: String? = null,
        var device_cookie_elapsed_time: Double? = null,
        var old_device_cookie: String? = null,
        var old_device_cookie_elapsed_time: Double? = null,
        var fingerprint_collector_elapsed_time: Double? = null,
        var sdk_type: String? = null,
        var sdk_version: String? = null,
        var model: String? = null,
        var model_elapsed_time: Double? = null,
        var os_version: String? = null,
        var os_version_elapsed_time: Double? = null,
        var total_memory: String? = null,
        var total_memory_elapsed_time: Double? = null,
        var language: String? = null,
        var language_elapsed_time: Double? = null,
        var timezone_now: String? = null,
        var timezone_now_elapsed_time: Double? = null,
        var timezone_february: String? = null,
        var timezone_february_elapsed_time: Double? = null,
        var timezone_august: String? = null,
        var timezone_august_elapsed_time: Double? = null,
        var screen_available: String? = null,
        var screen_available_elapsed_time: Double? = null,
        var system_collector_elapsed_time: Double? = null,
        var total_client_time: Long? = null,
        var total_client_time_elapsed_time: Double? = null,
        var is_instant_app: Boolean? = null
)

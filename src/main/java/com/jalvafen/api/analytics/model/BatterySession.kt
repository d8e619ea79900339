package com.jalvafen.api.analytics.model

/**
 * Convenience holder class for battery session
 */
data class BatterySession(
    /**
     * Battery Session id
     */
    var battery_session_id: String? = null,

    /**
     * Battery session timestamp
     */
    var battery_timestamp: Long? = null,

    /**
     * Battery health status
     */
    var battery_health: String? = null,

    /**
     * Battery charging state
     */
    var battery_state: String? = null,

    /**
     * Battery power source
     */
    var battery_source: String? = null,

    /**
     * Battery Level – percent charged remaining
     */
    var battery_level: Float? = null,

    /**
     * Battery voltage in millivolts – (mV)
     */
    var battery_voltage_millivolts: Int? = null,

    /**
     * Battery temperature in degrees Celsius – (centigrade)
     */
    var battery_temperature_degrees_celsius: Float? = null,

    /**
     * Battery technology (vendor dependent string, such as “LION”, “NiMH”, etc)
     */
    var battery_technology: String? = null,

    /**
     * Battery capacity in milliamp hour – (mAh)
     */
    var battery_capacity_milliamp_hour: Double? = null,


    /**
     * Battery estimation (in milliseconds) before the battery is charged to 100%
     */
    var battery_charge_time_remaining_ms: Int? = null,

    /**
     * Battery saver status – either true or false
     */
    var is_battery_saver_mode: Boolean? = null,

    /**
     * Maximum battery level, such as 100 for full
     */
    var battery_scale: Int? = null,

    /**
     * Battery current now in microamps – (uA)
     */
    var battery_property_current_now_microamps: Int? = null,

    /**
     * Battery charge counter remaining in microamp hour – (uAh)
     */
    var battery_property_charge_counter_microamp_hour: Int? = null

)

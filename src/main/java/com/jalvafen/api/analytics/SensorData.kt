package com.jalvafen.api.analytics

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/** SensorData class provides motion states, by registering all available sensors.
Resets all parameters once after unregistering.
 */
class SensorData private constructor(context: Context) : SensorEventListener {
    /** True if the latest sensor event showed motion, otherwise False.
     */
    private var isDeviceInMotion = false

    /** this resets once sensors unregistered. Indicts as True, if any motion in the device with the accelerometer sensor */
    private var isDeviceInMotionWithAccel = false

    /** this resets once sensors unregistered. Indicts as True, if any motion in the device with the gyroscope sensor */
    private var isDeviceInMotionWithGyro = false


    /** this resets once sensors unregistered. Indicts as True, if any motion in the device with the magnemoter sensor */
    private var isDeviceInMotionWithMagne = false

    /** this resets once sensors unregistered. The values each sensor last reported, by sensor type */
    private val lastValues = HashMap<Int, FloatArray>()
    /**
     * SensorData is a process-wide singleton. The context first passed to getSensorDataObj
     * supplies this manager for every later caller.
     */
    private var sensorManager: SensorManager

    /**
     * create a sensor manager to let you access the device's sensor.
     * @param context(context)
     */
    init {
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }

    /** checks all sensors are available or not,
     * if available the particular sensor has registered to a particular sensor event listener.
     */
    fun registerAllSensors() {
        registerGyroscopeSensor()
        registerAccelerometerSensor()
        registerMagnetometerSensor()
    }

    /** checks the device has gyroscope sensor or not.
     * if available register the sensor to the SensorEventListener  */
    private fun registerGyroscopeSensor() {
        // getDefaultSensor returns null on devices without a gyroscope, and registration is then
        // skipped.
        if (sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) != null) sensorManager.registerListener(
            this,
            sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE),
            SensorManager.SENSOR_DELAY_NORMAL
        )
    }

    /** checks the device has accelerometer sensor or not.
     * if available register the sensor to the SensorEventListener  */
    private fun registerAccelerometerSensor() {
        if (sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null) sensorManager.registerListener(
            this,
            sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
            SensorManager.SENSOR_DELAY_NORMAL
        )
    }

    /** checks the device has magnetic field or not.
     * if available register the sensor to the SensorEventListener  */
    private fun registerMagnetometerSensor() {
        if (sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null) sensorManager.registerListener(
            this,
            sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
            SensorManager.SENSOR_DELAY_NORMAL
        )
    }

    /** unregisters this listener from all sensors and resets the motion states.
     */
    fun unRegisterAllSensors() {
        // One call removes this listener from every sensor it was registered for. The motion flags
        // are then reset so stale state is not reported after stopping.
        sensorManager.unregisterListener(this)
        isDeviceInMotion = false
        isDeviceInMotionWithGyro = false
        isDeviceInMotionWithAccel = false
        isDeviceInMotionWithMagne = false
        lastValues.clear()
    }

    /**
     * True: if the latest sensor event showed motion, or
     * False: otherwise.
     * @return (boolean isDeviceInMotion)
     */
    fun deviceInMotion(): Boolean {
        return isDeviceInMotion
    }

    fun deviceInMotionWithGyro(): Boolean {
        return isDeviceInMotionWithGyro
    }

    fun deviceInMotionWithAccel(): Boolean {
        return isDeviceInMotionWithAccel
    }

    fun deviceInMotionWithMagne(): Boolean {
        return isDeviceInMotionWithMagne
    }

    /** detecting change in the sensor values
     * for the gyroscope the device counts as in motion when any of the first three values
     * is non-zero; for the accelerometer and magnetometer, which read gravity and Earth's field
     * while the device lies still, when the values differ from that sensor's last event
     * @param event
     */
    override fun onSensorChanged(event: SensorEvent?) {
        // The three handled types report at least three values, so indexes 0 to 2 are valid.
        when (event!!.sensor.type) {
            Sensor.TYPE_GYROSCOPE -> {
                val isInMotion =
                    event.values[0] != 0f || event.values[1] != 0f || event.values[2] != 0f
                isDeviceInMotionWithGyro = isInMotion
                // The overall flag follows whichever sensor reported last, so one sensor's event
                // can overwrite the state set by another.
                isDeviceInMotion = isInMotion
            }
            Sensor.TYPE_ACCELEROMETER -> {
                val isInMotion =
                    lastValues.put(Sensor.TYPE_ACCELEROMETER, event.values.copyOf())?.contentEquals(event.values) == false
                isDeviceInMotionWithAccel = isInMotion
                isDeviceInMotion = isInMotion
            }
            Sensor.TYPE_MAGNETIC_FIELD -> {
                val isInMotion =
                    lastValues.put(Sensor.TYPE_MAGNETIC_FIELD, event.values.copyOf())?.contentEquals(event.values) == false
                isDeviceInMotionWithMagne = isInMotion
                isDeviceInMotion = isInMotion
            }
        }
    }

    /**
     * Accuracy changes are ignored and do not affect the motion flags.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    companion object {
        var sensorData: SensorData? = null
        fun getSensorDataObj(context: Context): SensorData {
            // Creation is not synchronized. A single instance depends on callers using one thread,
            // such as the main-thread lifecycle callbacks.
            if (sensorData == null) sensorData = SensorData(context)
            return sensorData!!
        }
    }
}

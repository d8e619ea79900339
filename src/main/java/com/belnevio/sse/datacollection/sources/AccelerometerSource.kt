/*
 * One singleton keeps two readings current from the platform accelerometer: onSensorChanged
 * overwrites them on every event, and getOrNull hands them out by AccelerometerValues key. Setup
 * runs once under the object's lock. It subscribes to the app lifecycle events, registers for
 * sensor events, and starts a daemon timer that compares appStopped with listening every second
 * and unregisters or registers the listener to match. The volatile fields are written by sensor
 * and lifecycle callbacks and read from other threads, while listening and timer are only touched
 * inside synchronized(this).
 */
package com.belnevio.sse.datacollection.sources

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.core.events.AppLifecycleEvents
import com.belnevio.sse.datacollection.IDataSource
import com.belnevio.sse.datacollection.IDataSourceValues
import com.belnevio.sse.datacollection.IPreemptible
import com.belnevio.sse.datacollection.sources.values.AccelerometerValues
import java.util.Timer
import kotlin.math.abs
import kotlin.math.sqrt

/**
 * Keeps the latest accelerometer reading: the total acceleration (m/s/s, gravity included) and
 * whether the device is moving (the total differs from gravity by more than MOVING_THRESHOLD).
 * It starts listening when the SDK starts; while the app is in the background the listener is
 * dropped, and taken up again once the app is back in front.
 */
object AccelerometerSource : IDataSource, IPreemptible, SensorEventListener {

    private const val CHECK_PERIOD_MS = 1000L
    private const val MOVING_THRESHOLD = 0.5

    /**
     * The app-stop event sets this to true; the timer's next tick, within about a second, then
     * drops the listener.
     */
    @Volatile
    @JvmField
    var appStopped = false

    @Volatile
    private var totalAcceleration: Double = 0.0

    @Volatile
    private var isMoving = false

    private var listening = false
    private var timer: Timer? = null

    override suspend fun preempt() {
        registerListenerAndStart()
    }

    private fun registerListenerAndStart() = synchronized(this) {
        // A non-null timer means setup already ran, so a second preempt adds no further lifecycle
        // handlers and no second timer. When the sensor service or the sensor is missing, no timer
        // is set and a later call tries again.
        if (timer != null) return
        val manager = MMECore.instance.appContext.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
            ?: return
        val sensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) ?: return
        AppLifecycleEvents.getOnAppStart() += AccelerometerSourceClosure
        AppLifecycleEvents.getOnAppStop() += { appStopped = true }
        // registerListener returns false when registration fails; in that case the timer retries
        // for as long as the app is in front.
        listening = manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL)
        // The daemon thread does not keep the process alive, and the first check runs one period
        // after start.
        timer = Timer("accelerometer", true).apply {
            scheduleAtFixedRate(AccelerometerSourceRegisterListenerAndStartInlinedFixedRateTimerClosure {
                synchronized(this@AccelerometerSource) {
                    if (appStopped && listening) {
                        manager.unregisterListener(this@AccelerometerSource)
                        listening = false
                    } else if (!appStopped && !listening) {
                        listening = manager.registerListener(this@AccelerometerSource, sensor, SensorManager.SENSOR_DELAY_NORMAL)
                    }
                }
            }, CHECK_PERIOD_MS, CHECK_PERIOD_MS)
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        val x = event.values[0].toDouble()
        val y = event.values[1].toDouble()
        val z = event.values[2].toDouble()
        // This is the magnitude of the vector; a device lying still reads close to GRAVITY_EARTH
        // (9.80665).
        val total = sqrt(x * x + y * y + z * z)
        totalAcceleration = total
        // For example, a total of 10.5 differs from gravity by about 0.69, which is above 0.5, so
        // the device counts as moving; a total of 9.9 differs by about 0.09, so it does not.
        isMoving = abs(total - SensorManager.GRAVITY_EARTH) > MOVING_THRESHOLD
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit

    /**
     * Throws NullPointerException for any key other than the two AccelerometerValues.
     */
    override fun <T> get(dataSourceValue: IDataSourceValues): T = getOrNull<T>(dataSourceValue)!!

    /**
     * TOTAL_ACCELERATION gives a Double and IS_MOVING gives a Boolean. Asking for another T fails
     * with ClassCastException where the caller uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> getOrNull(dataSourceValue: IDataSourceValues): T? = when (dataSourceValue) {
        AccelerometerValues.TOTAL_ACCELERATION -> totalAcceleration
        AccelerometerValues.IS_MOVING -> isMoving
        else -> null
    } as T?
}

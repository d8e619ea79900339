/*
 * Builds a SpoofHistoryModel from values that other code supplies through atomic references, most
 * of them holding Deferred results. invoke awaits each Deferred in turn, casts its result to the
 * type it expects, and passes the values to the model constructor. Every Deferred reference must
 * be set before invoke runs, or the !! check throws. A Deferred that failed rethrows its exception
 * from await. factoryResetTime is a plain string and is read without waiting.
 */
package com.belnevio.sse.datacollection.snapshots

import android.graphics.Point
import android.location.Location
import com.belnevio.sse.datacollection.snapshots.models.SpoofHistoryModel
import kotlinx.coroutines.Deferred
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

/**
 * The class is itself a suspending function type, so an instance can be passed wherever a suspend
 * (CoroutineScope) -> SpoofHistoryModel is expected.
 */
internal class SpoofHistorySnapshotCaptureModelClosure1x1x1(
  private val locationWifi: AtomicReference<Deferred<Any?>?>,
  private val locationGps: AtomicReference<Deferred<Any?>?>,
  private val cdmaInfo: AtomicReference<Deferred<Any?>?>,
  private val gsmInfo: AtomicReference<Deferred<Any?>?>,
  private val numOfCameras: AtomicReference<Deferred<Any?>?>,
  private val screenSize: AtomicReference<Deferred<Any?>?>,
  private val bootId: AtomicReference<Deferred<Any?>?>,
  private val factoryResetTime: AtomicReference<String?>,
  private val p2pAddress1: AtomicReference<Deferred<Any?>?>,
  private val p2pAddress2: AtomicReference<Deferred<Any?>?>,
  private val p2pAddress3: AtomicReference<Deferred<Any?>?>,
  private val p2pAddress4: AtomicReference<Deferred<Any?>?>,
  private val mockLocation: AtomicReference<Deferred<Any?>?>,
  private val androidId: AtomicReference<Deferred<Any?>?>,
  private val advertisingId: AtomicReference<Deferred<Any?>?>,
  private val gsfId: AtomicReference<Deferred<Any?>?>,
  private val drmId: AtomicReference<Deferred<Any?>?>,
  private val resilientId: AtomicReference<Deferred<Any?>?>
) : suspend (CoroutineScope) -> SpoofHistoryModel {
  companion object {
    fun getConstantZero(): Int {
      return 0
    }

    fun getConstantOne(): Int {
      return 1
    }

    fun getConstantTwo(): Int {
      return 2
    }

    fun getConstantTwentyFive(): Int {
      return 25
    }
  }

  /**
   * Each value is awaited one after another in the order written. A Deferred that has already
   * completed returns the same result on every await, so reading one twice, as for location,
   * yields the same value.
   */
  override suspend fun invoke(scope: CoroutineScope): SpoofHistoryModel {
    // A null Location gives null coordinate strings. Otherwise Double.toString is used, so a
    // latitude of 52.5 becomes "52.5".
    val wifiLatitude = (locationWifi.get()!!.await() as Location?)?.latitude?.toString()
    val wifiLongitude = (locationWifi.get()!!.await() as Location?)?.longitude?.toString()
    val gpsLatitude = (locationGps.get()!!.await() as Location?)?.latitude?.toString()
    val gpsLongitude = (locationGps.get()!!.await() as Location?)?.longitude?.toString()

    // A null result here throws, because the cast to Pair is non-null. The pair's elements may be
    // null but must be strings.
    val cdmaFirst = (cdmaInfo.get()!!.await() as Pair<*, *>).first as String?
    val cdmaSecond = (cdmaInfo.get()!!.await() as Pair<*, *>).second as String?
    val gsmFirst = (gsmInfo.get()!!.await() as Pair<*, *>).first as String?
    val gsmSecond = (gsmInfo.get()!!.await() as Pair<*, *>).second as String?

    val numberCameras = (numOfCameras.get()!!.await() as Number).toInt()

    // The Point's y is the height and its x is the width, so Point(1080, 2400) gives width 1080
    // and height 2400.
    val height = (screenSize.get()!!.await() as Point).y
    val width = (screenSize.get()!!.await() as Point).x

    // A null boot id is allowed.
    val bootIdStr = bootId.get()!!.await() as String?

    val factoryReset = factoryResetTime.get()

    // The addresses may be null. The mock-location result that follows must be a non-null Boolean,
    // or its cast throws.
    val p2paddress1 = p2pAddress1.get()!!.await() as String?
    val p2paddress2 = p2pAddress2.get()!!.await() as String?
    val p2paddress3 = p2pAddress3.get()!!.await() as String?
    val p2paddress4 = p2pAddress4.get()!!.await() as String?

    val mockLoc = mockLocation.get()!!.await() as Boolean

    // Each identifier may be null. Any non-string result makes the cast throw ClassCastException.
    val androididStr = androidId.get()!!.await() as String?
    val advertisingidStr = advertisingId.get()!!.await() as String?
    val gsfidStr = gsfId.get()!!.await() as String?
    val drmidStr = drmId.get()!!.await() as String?
    val resilientidStr = resilientId.get()!!.await() as String?

    // The model's first five fields keep their default values.
    return SpoofHistoryModel(
      locationWifiLatitude = wifiLatitude,
      locationWifiLongitude = wifiLongitude,
      locationGpsLatitude = gpsLatitude,
      locationGpsLongitude = gpsLongitude,
      locationCellLatitudeCdma = cdmaFirst,
      locationCellLongitudeCdma = cdmaSecond,
      locationCellIdGsm = gsmFirst,
      locationAreaCodeGsm = gsmSecond,
      numCameras = numberCameras,
      screenSizeWidth = width,
      screenSizeHeight = height,
      bootId = bootIdStr,
      factoryResetTime = factoryReset,
      p2pAddress1 = p2paddress1,
      p2pAddress2 = p2paddress2,
      p2pAddress3 = p2paddress3,
      p2pAddress4 = p2paddress4,
      resilientId = resilientidStr,
      mockLocation = mockLoc,
      androidId = androididStr,
      advertisingId = advertisingidStr,
      gsfId = gsfidStr,
      drmId = drmidStr
    )
  }
}

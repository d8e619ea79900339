/*
 * Collects a description of every camera the system reports and returns it as one wrapped list,
 * with one CameraInfoModel per camera. capture creates an empty list and hands it to
 * populateCameraInfo, which fills it in place. That method gets the CameraManager from the core's
 * app context and reads each camera id's characteristics. The private helpers each turn one part
 * of those characteristics into a plain value, and the per-camera results are then packed into a
 * model. Any exception is passed to bio and collection goes on, so the list may be partial or
 * empty but capture itself does not throw from this code.
 */
package com.belnevio.sse.datacollection.snapshots

import android.annotation.TargetApi
import android.content.Context
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.params.StreamConfigurationMap
import android.os.Build
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.datacollection.ISnapshot
import com.belnevio.sse.datacollection.snapshots.models.CameraInfoModel
import com.belnevio.sse.datacollection.snapshots.models.ModelListWrapper
import com.belnevio.sse.ext.bio

/**
 * Data snapshot collecting the camera2 characteristics of every camera on the device.
 */
internal object CameraSnapshot : ISnapshot {

    /**
     * @return Snapshot holding one [CameraInfoModel] per camera id
     *
     * @see CameraInfoModel
     */
    override fun capture(): ModelListWrapper<CameraInfoModel> {
        // A new list is built on every call, so snapshots never share state; when no camera
        // service is available the returned wrapper holds an empty list.
        val collectedCameraInfos = mutableListOf<CameraInfoModel>().also { populateCameraInfo(it) }
        return ModelListWrapper(collectedCameraInfos)
    }

    /**
     * Before API 23 the key is not queried at all and the answer is false; from API 23 on, a
     * missing key also counts as false.
     */
    private fun getAeLockSupported(characteristics: CameraCharacteristics): Boolean =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) false
        else characteristics.get(CameraCharacteristics.CONTROL_AE_LOCK_AVAILABLE) ?: false

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun getIsoValues(characteristics: CameraCharacteristics): String? {
        // The range is written as lower and upper joined by a comma, so a range of 100 to 3200
        // becomes "100,3200"; with the key absent the result is null.
        val isoRange = characteristics.get(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE) ?: return null
        return StringBuilder().apply {
            append(isoRange.lower)
            append(',')
            append(isoRange.upper)
        }.toString()
    }

    /**
     * Only front and back are named; every other value, including an external lens or a missing
     * key, maps to "Unspecified".
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun getLensFacing(characteristics: CameraCharacteristics): String =
        when (characteristics.get(CameraCharacteristics.LENS_FACING)) {
            CameraCharacteristics.LENS_FACING_FRONT -> "Front"
            CameraCharacteristics.LENS_FACING_BACK -> "Back"
            else -> "Unspecified"
        }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun getMaxResolution(streamConfigMap: StreamConfigurationMap?): Pair<Int, Int> {
        // A pair of zeros means there is no stream map or no JPEG output size.
        if (streamConfigMap == null) return Pair(0, 0)
        val sizes = streamConfigMap.getOutputSizes(ImageFormat.JPEG)
        if (sizes == null || sizes.isEmpty()) return Pair(0, 0)

        // Width and height are maximised separately, so the pair need not be a listed size: sizes
        // 4000x2000 and 3000x3000 give (4000, 3000). Index 0 is skipped because it is already the
        // seed.
        val width = sizes.foldIndexed(sizes[0].width) {i, acc, size ->
            if (i == 0) acc
            else if (acc >= size.width) acc
            else size.width
        }
        val height = sizes.foldIndexed(sizes[0].height) {i, acc, size ->
            if (i == 0) acc
            else if (acc >= size.height) acc
            else size.height
        }

        return Pair(width, height)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun getMinMaxFps(
        characteristics: CameraCharacteristics,
        streamConfigMap: StreamConfigurationMap?
    ): Pair<Int?, Int?> {
        // A pair of nulls means the fps values are unknown for this camera.
        if (streamConfigMap == null) return Pair(null, null)

        // Cameras that report capabilities must list constrained high speed video
        val availableCapabilities =
            characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES)
        // When the capability list itself is absent, the high speed ranges are still read.
        if (availableCapabilities != null &&
            !availableCapabilities.contains(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_CONSTRAINED_HIGH_SPEED_VIDEO)
        ) return Pair(null, null)

        val fpsRanges = streamConfigMap.highSpeedVideoFpsRanges
        if (fpsRanges == null || fpsRanges.isEmpty()) return Pair(null, null)

        // The lowest lower bound and the highest upper bound come from all ranges, so [120,120]
        // and [30,240] give (30, 240).
        val min = fpsRanges.foldIndexed(fpsRanges[0].lower) { i, acc, range ->
            if (i == 0) acc
            else if (acc <= range.lower) acc
            else range.lower
        }

        val max = fpsRanges.foldIndexed(fpsRanges[0].upper) { i, acc, range ->
            if (i == 0) acc
            else if (acc >= range.upper) acc
            else range.upper
        }
        return Pair(min, max)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun populateCameraInfo(cameraInfoList: MutableList<CameraInfoModel>) {
        try {
            // The safe cast with return leaves the list empty instead of throwing when the service
            // is missing or of another type.
            val cameraService =
                MMECore.instance.appContext.getSystemService(Context.CAMERA_SERVICE) as? CameraManager ?: return
            val cameraIdList = cameraService.cameraIdList ?: return
            // Each camera has its own try, so one camera that fails is dropped while the others
            // are still added.
            for (cameraId in cameraIdList) {
                try {
                    val characteristics = cameraService.getCameraCharacteristics(cameraId)
                    val lensFacing = getLensFacing(characteristics)

                    // Get highest resolution
                    val streamConfigMap =
                        characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                    val maxResolution = getMaxResolution(streamConfigMap)

                    val fpsMinMax = getMinMaxFps(characteristics, streamConfigMap)

                    val maxDigitalZoom =
                        characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) ?: 0F

                    val isoValues = getIsoValues(characteristics)

                    val hasFocusSupport =
                        characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES)?.contains(
                            CameraCharacteristics.CONTROL_AF_MODE_AUTO) ?: false

                    val aeLockSupported = getAeLockSupported(characteristics)
                    val flashSupported = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) ?: false
                    // A missing key or a maximum of zero faces both mean no face detection.
                    val hasFaceDetection = (characteristics.get(
                        CameraCharacteristics.STATISTICS_INFO_MAX_FACE_COUNT) ?: 0) != 0

                    val hasEvCompensation: Boolean
                    val evCompensationRange =
                        characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE)
                    if (evCompensationRange == null) {
                        hasEvCompensation = false
                    } else {
                        val evCompensationMax = evCompensationRange.upper
                        val evCompensationMin = evCompensationRange.lower
                        // Support needs both bounds to be non-zero, so -12..12 gives true while
                        // 0..0 or -6..0 give false.
                        hasEvCompensation = (evCompensationMax == null || evCompensationMax != 0) &&
                            (evCompensationMin == null || evCompensationMin != 0)
                    }

                    // A missing key is a null that is not equal to 0, so it gives true here.
                    val hasObjectTracking =
                        characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF) != 0

                    // Now all hardware specific values are parsed
                    cameraInfoList.add(
                        CameraInfoModel(
                            cameraId.toInt(),
                            lensFacing,
                            maxResolution.first,
                            maxResolution.second,
                            fpsMinMax.first,
                            fpsMinMax.second,
                            maxDigitalZoom,
                            isoValues,
                            hasFocusSupport,
                            aeLockSupported,
                            flashSupported,
                            hasFaceDetection,
                            hasEvCompensation,
                            hasObjectTracking
                        )
                    )
                } catch (e: Exception) {
                    // This is also reached when a camera id is not numeric, since toInt then
                    // throws NumberFormatException, and that camera is left out.
                    e.bio()
                }
            }
        } catch (e: Exception) {
            // A failure outside the loop, such as reading the id list, ends collection; any models
            // added before it remain.
            e.bio()
        }
    }

    /**
     * This tags the snapshot as camera info for whatever code consumes ISnapshot results.
     */
    override val snapshotType: Snapshots
        get() = Snapshots.CAMERA_INFO
}

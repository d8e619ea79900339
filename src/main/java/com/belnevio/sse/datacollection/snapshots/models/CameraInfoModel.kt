/*
 * Describes one camera's capabilities as a flat record whose JSON keys come from the
 * SerializedName annotations rather than the property names, so renaming a property leaves the
 * output keys unchanged.
 */
package com.belnevio.sse.datacollection.snapshots.models

import com.google.gson.annotations.SerializedName
import com.belnevio.sse.datacollection.IDataModel
import com.belnevio.sse.serialization.annotations.SerializeNull

/**
 * Only the frame-rate bounds and isoValues are nullable and defaulted to null, so callers may omit
 * them; every other field must be supplied.
 */
data class CameraInfoModel(
    @SerializedName("camera_id") val cameraId: Int,
    @SerializedName("lens_facing") val lensFacing: String,
    @SerializedName("max_resolution_width") val maxResolutionWidth: Int,
    @SerializedName("max_resolution_height") val maxResolutionHeight: Int,
    @SerializedName("min_frame_rate") @SerializeNull val minFrameRate: Int? = null,
    @SerializedName("max_frame_rate") @SerializeNull val maxFrameRate: Int? = null,
    @SerializedName("max_zoom_factor") val maxZoomFactor: Float,
    @SerializedName("iso_values") @SerializeNull val isoValues: String? = null,
    @SerializedName("auto_focus_supported") val autoFocusSupported: Boolean,
    @SerializedName("auto_exposure_lock_supported") val autoExposureLockSupported: Boolean,
    @SerializedName("flash_supported") val flashSupported: Boolean,
    @SerializedName("face_detection_supported") val faceDetectionSupported: Boolean,
    @SerializedName("ev_compensation_supported") val evCompensationSupported: Boolean,
    @SerializedName("ev_metering_supported") val evMeteringSupported: Boolean
) : IDataModel {

    /**
     * Returns this same instance under its concrete type, without copying it.
     */
    override fun cast(): CameraInfoModel = this
}

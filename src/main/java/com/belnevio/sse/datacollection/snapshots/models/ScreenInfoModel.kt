/*
 * Gson writes each field under its snake_case name, so usableHeight becomes usable_height.
 * dayNightMode is the only nullable field and carries no @SerializeNull, so the SDK's Gson leaves
 * the day_night_mode key out entirely when it is null rather than writing null. Sizes are whole
 * pixels, while density, scaledDensity and the dpi pair keep fractions as Float.
 */
package com.belnevio.sse.datacollection.snapshots.models

import com.google.gson.annotations.SerializedName
import com.belnevio.sse.datacollection.IDataModel

/**
 * One display: its size in pixels (the usable height leaves out the action bar), the number of
 * displays, orientation, density and dpi figures, and the day/night mode (Android 10 and later).
 */
data class ScreenInfoModel(
    @SerializedName("height") val height: Int,
    @SerializedName("width") val width: Int,
    @SerializedName("usable_height") val usableHeight: Int,
    @SerializedName("usable_width") val usableWidth: Int,
    @SerializedName("num_of_displays") val numOfDisplays: Int,
    @SerializedName("orientation") val orientation: String,
    @SerializedName("density_dpi") val densityDpi: Int,
    @SerializedName("density") val density: Float,
    @SerializedName("scaled_density") val scaledDensity: Float,
    @SerializedName("xdpi") val xdpi: Float,
    @SerializedName("ydpi") val ydpi: Float,
    @SerializedName("day_night_mode") val dayNightMode: String?,
) : IDataModel {
    /**
     * Returns this, typed as ScreenInfoModel.
     */
    override fun cast(): ScreenInfoModel = this
}

package com.belnevio.sse.models

import com.google.gson.annotations.SerializedName

/**
 * @property version Version of the object format
 * @property objs List of application objects carried by this object
 * @property metadata Data object attached to this object
 */
internal data class OpaqueObject(
    @SerializedName("version")
    var version: String = VERSION,
    @SerializedName("objs")
    var objs: List<@JvmSuppressWildcards IApplicationObject>,
    @SerializedName("metadata")
    var metadata: Metadata,
) {
    /**
     * VERSION is the default for version, so objects built without one serialize with format
     * version "1.1".
     */
    companion object {
        private const val VERSION = "1.1"
    }
}

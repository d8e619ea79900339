/*
 * Gson-mapped record describing an app object's delta, holding its type and the JSON from_version
 * and to_version values.
 */
package com.belnevio.sse.models.appobjectdata

import com.google.gson.annotations.SerializedName
import com.belnevio.sse.models.IAppObjectData

/**
 * Only toVersion has a default, so callers may omit it; fromVersion must still be passed, though
 * null is allowed.
 */
data class DeltaAppObjData (override var type: String?, @SerializedName("from_version")
                            val fromVersion: String?, @SerializedName("to_version")
                            val toVersion: String? = null) : IAppObjectData

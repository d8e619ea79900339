/*
 * Describes a registration record that Gson converts to and from JSON, with each property stored
 * under the key named in its SerializedName annotation. It implements IAppObjectData; type
 * defaults to "registration" and status to "new". A companion object keeps shared mutable integers
 * that are set when the class loads.
 */
package com.belnevio.sse.models.appobjectdata

import com.google.gson.annotations.SerializedName
import com.belnevio.sse.models.IAppObjectData
import com.belnevio.sse.models.NameValuePair

/**
 * Only the two public keys have no default, so every caller must supply them. Because pid is an
 * Array, the generated equals and hashCode compare it by reference rather than by content.
 */
data class RegistrationAppObjData(

    @SerializedName("type")
    override var type: String? = "registration",

    @SerializedName("publicSigningKey")
    var publicSigningKey: String,

    @SerializedName("publicEncryptionKey")
    var publicEncryptionKey: String,

    @SerializedName("accountGUID")
    var accountGUID: String? = null,

    @SerializedName("status")
    var status: String? = "new",

    @SerializedName("broadcastSupported")
    var broadcastSupported: Boolean? = false,

    @SerializedName("supportsRegResponse")
    var supportsRegResponse: Boolean? = false,

    @SerializedName("sdkVersion")
    var sdkVersion: String = "Android-MME-STL-10.2.0",

    @SerializedName("wifiMacAddress")
    var wifiMacAddress: String? = "02:00:00:00:00:00",

    @SerializedName("p2pAddress")
    var p2pAddress: String? = null,

    @SerializedName("ia_id_3")
    var iaId3: String? = null,

    @SerializedName("platform")
    var platform: String = "Android",

    @SerializedName("requireSiglist")
    var requireSiglist: Boolean? = false,

    @SerializedName("pid")
    var pid: Array<NameValuePair>? =null,

    @SerializedName("supportsEncryption")
    var supportsEncryption: Boolean? = null,

    @SerializedName("supportsCompression")
    var supportsCompression: Boolean? = null,

    @SerializedName("supportsSignedPayloads")
    var supportsSignedPayloads: Boolean? = null,

) : IAppObjectData {

    /**
     * Each field is filled from a helper when the class loads, so modulus is 2, step is 1 and
     * stateB is 0. JvmField exposes them to Java as plain static fields that can be changed.
     */
    companion object {

            // Общие статические значения класса
            @JvmField
            var modulus = two()
            @JvmField
            var stateA = 61
            @JvmField
            var step = one()
            @JvmField
            var stateB = zero()

        @JvmStatic
        fun two(): Int = 2
        @JvmStatic
        fun one(): Int = 1
        @JvmStatic
        fun twentySix(): Int = 26
        @JvmStatic
        fun zero(): Int = 0

    }
}

/*
 * Gson-serializable app object data whose type defaults to "customer_messages_get"; equality,
 * hashing and text form all depend only on type.
 */
package com.belnevio.sse.models.appobjectdata

import com.google.gson.annotations.SerializedName
import com.belnevio.sse.models.IAppObjectData

data class InAuthenticatePendingMessageAppObjData(

    @SerializedName("type")

    override var type: String? = "customer_messages_get"
) : IAppObjectData {

    override fun toString(): String {

        return StringBuilder("InAuthenticatePendingMessageAppObjData(type=").append(type).append(")").toString()
    }

    override fun equals(other: Any?): Boolean {

        // Identity short-circuits first, any non-instance including null is unequal, and two null
        // types compare equal.
        return if (this === other) true else if (other !is InAuthenticatePendingMessageAppObjData) false else type == other.type
    }

    override fun hashCode(): Int = type?.hashCode() ?: 0
}

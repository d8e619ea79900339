/*
 * Use the Class overload for plain types and the Type overloads for generic types such as
 * List<String>.
 */
package com.belnevio.sse.serialization

import java.lang.reflect.Type

/**
 * JSON (de)serialisation of the SDK's payload models.
 */
interface IJsonSerializer {
    fun <T> serialize(value: T?, type: Type): String
    fun <T> deserialize(json: String, type: Class<T>): T
    fun <T> deserialize(json: String, type: Type): T
}

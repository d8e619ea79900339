package com.belnevio.sse.serialization.annotations

/**
 * A model field marked so is written as null when it has no value, instead of being left out
 * (see GsonSerializerImpl).
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
annotation class SerializeNull

/*
 * By default type is null, and InAuthenticateAppObjData keeps that default because it does not
 * override it.
 */
package com.belnevio.sse.models

/**
 * The data part of an application object.
 */
interface IAppObjectData {
    val type: String?
        get() = null
}

/*
 * Base for use cases whose suspending execute returns its result directly.
 */
package com.aldedex.speedpassplus.domain

abstract class UseCase<P, R> {
    abstract suspend fun execute(params: P): R
}

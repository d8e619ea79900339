/*
 * Dagger qualifier for an activity-level Context binding, retained at runtime.
 */
package com.aldedex.speedpassplus.injection

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityContext

/*
 * Dagger qualifier for the app-wide Context that ApplicationModule.provideContext binds.
 */
package com.aldedex.speedpassplus.injection

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationContext

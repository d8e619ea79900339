/*
 * Dagger qualifier selecting SharedModule's local PaymentMethodsDataSource; binary retention
 * suffices for compile-time processing.
 */
package com.aldedex.speedpassplus.injection.application

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class LocalPaymentMethodsDataSource

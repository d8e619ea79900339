/*
 * Base for use cases that publish results through an observable MediatorLiveData.
 */
package com.aldedex.speedpassplus.domain

import androidx.lifecycle.MediatorLiveData

abstract class LiveDataUseCase<P, R> {

    val result: MediatorLiveData<R> = MediatorLiveData()

    abstract suspend fun execute(params: P)
}

package com.aldedex.speedpassplus.ui.emr

/**
 * Stateless no-op callback, used where the canceled dialog needs no action on dismiss.
 */
internal object AddEMRCardActivityShowEmrCanceledClosure2: () -> Unit {
    override fun invoke() {
    }
}

/*
 * Being an object, one shared instance serves every caller and holds no state.
 */
package com.aldedex.speedpassplus.ui.emr

/**
 * Stateless no-op callback, used where the canceled dialog needs no action on dismiss.
 */
internal object AddEMRCardActivityEmrCanceledNoOp: () -> Unit {
    override fun invoke() {
    }
}

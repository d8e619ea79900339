/*
 * One shared instance serves every dialog that passes it.
 */
package com.aldedex.speedpassplus.ui.emr

/**
 * Stateless no-op callback, used where the inactive dialog needs no action.
 */
internal object AddEMRCardActivityEmrInactiveNoOp: () -> Unit {
    override fun invoke() {
    }
}

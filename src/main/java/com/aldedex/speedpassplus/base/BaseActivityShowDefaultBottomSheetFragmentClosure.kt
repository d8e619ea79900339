/*
 * A callback object that does nothing when invoked and returns Unit.
 */
package com.aldedex.speedpassplus.base

internal object BaseActivityShowDefaultBottomSheetFragmentClosure : () -> Unit {
    override fun invoke() {}
}

/*
 * A do-nothing callback, the default cancel action of the pump-to-enrol sheet.
 */
package com.aldedex.speedpassplus.ui.emr

internal object AddEMRCardActivityShowPumpToEnrollBottomSheetClosure: () -> Unit {
    override fun invoke() {
    }
}

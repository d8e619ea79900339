/*
 * Dismisses the request-failure dialog whichever of its buttons is pressed.
 */
package com.pelsania.speedpassplus.ui.updateCard

import android.content.DialogInterface

/**
 * Listener to close request failure dialog.
 */
internal object CardInformationUpdatingActivityRequestFailureClosure : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}

/*
 * Singleton button listener that only dismisses the dialog it is attached to, so one instance can
 * serve any number of dialogs.
 */
package com.pelsania.speedpassplus.ui.updateCard

import android.content.DialogInterface

/**
 * Listener to close adding payment method dialog.
 */
internal object CardInformationUpdatingActivityDismissAddingPaymentMethodDialog : DialogInterface.OnClickListener {
    /**
     * Only closes the dialog; the pressed button index is ignored.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}

package com.pelsania.speedpassplus.ui.updateCard

import android.app.Dialog
import android.view.View

/**
 * Click listener to close *csc help* dialog.
 *
 * @property dialog A dialog instance.
 */
internal class CardInformationUpdatingActivityShowCscHelpDialogClosure(val dialog: Dialog) : View.OnClickListener {
    /**
     * Only closes the dialog passed in at construction.
     */
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}

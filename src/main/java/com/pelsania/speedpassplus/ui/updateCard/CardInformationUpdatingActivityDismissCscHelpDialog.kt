/*
 * Stateless singleton that closes whichever dialog calls it, so the same object can be shared by
 * every dialog it is set on.
 */
package com.pelsania.speedpassplus.ui.updateCard

import android.content.DialogInterface

/**
 * Dialog menu listener to close *csc help* dialog.
 */
internal object CardInformationUpdatingActivityDismissCscHelpDialog : DialogInterface.OnClickListener {
    /**
     * Only dismisses; the button index is ignored.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

}

/*
 * Shows or dismisses the loading dialog as a Boolean flag changes, clearing its text first; a null
 * value throws at `!!`.
 */
package com.aldedex.speedpassplus.ui.pay_fuel.fueling.fuelingdwell

import androidx.lifecycle.Observer
import com.aldedex.speedpassplus.ui.login.signin.CustomLoadingDialog

class FuelingDwellLoadingObserver(private val dialog: CustomLoadingDialog) : Observer<Boolean?> {
  override fun onChanged(show: Boolean?) {
    dialog.setText("")

    if (show!!) {
      dialog.show()
    } else {
      dialog.dismiss()
    }
  }
}

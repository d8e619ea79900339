/*
 * Reacts to an authorizing flag for the fueling dwell screen. When the flag is true, it shows the
 * host FuelingActivity's action menu in a disabled state and, 500 ms later, runs a runnable built
 * from this observer. When it is false, it hides the authorizing view.
 */
package com.aldedex.speedpassplus.ui.pay_fuel.fueling.fuelingdwell

import android.os.Handler
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.ui.pay_fuel.fueling.FuelingActivity
import com.aldedex.speedpassplus.util.setVisible

class FuelingDwellAuthorizingObserver(internal val fragment: FuelingDwellFragment) : Observer<Boolean?> {
  override fun onChanged(authorizing: Boolean?) {
    // The value must not be null, because `!!` throws on null.
    if (authorizing!!) {
      (fragment.activity as FuelingActivity).showActionMenu(true)
      (fragment.activity as FuelingActivity).enableActionMenu(false)
      Handler().postDelayed(FuelingDwellShowAuthorizingViewRunnable(this), 500)
    } else {
      val authorizingFrameLayout: FrameLayout =
          fragment.requireView().findViewById(R.id.authorizingView)
      authorizingFrameLayout.setVisible(false)
    }
  }
}

/*
 * Run as a Runnable, it moves the fueling screen into the authorizing state by reaching through
 * the observer to its fragment: the synergy bubble animation starts first, then the authorizing
 * frame is made visible.
 */
package com.aldedex.speedpassplus.ui.pay_fuel.fueling.fuelingdwell

import android.widget.FrameLayout
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.util.setVisible

/**
 * Displays the synergy bubble and the authorizing layout
 */
internal class FuelingDwellShowAuthorizingViewRunnable(private val observer: FuelingDwellAuthorizingObserver) : Runnable {
    /**
     * Runnable run for the showAuthorizing event to reveal the authorizing state.
     */
    override fun run() {
        observer.fragment.animateSynergyBubble()
        // Assumes the fragment's view still exists; the call throws if run after the view has been
        // destroyed.
        observer.fragment.view!!.findViewById<FrameLayout>(R.id.authorizingView).setVisible(true)
    }

}

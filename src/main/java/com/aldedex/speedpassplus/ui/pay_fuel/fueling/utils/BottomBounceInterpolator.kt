/*
 * Interpolator computing 1 − e^(−t/amplitude)·cos(frequency·t), so animations overshoot and ring
 * before resting.
 */
package com.aldedex.speedpassplus.ui.pay_fuel.fueling.utils

import android.view.animation.Interpolator

class BottomBounceInterpolator
constructor(private var amplitude: Double = 0.1, private var frequency: Double = 10.0) :
    Interpolator {
  // Damped oscillation that settles at 1.
  override fun getInterpolation(time: Float): Float {
    // With the defaults, t=0 gives 0, and t=1 gives about 1 − 4.5e-5·cos(10), which is nearly 1.
    return (-1 * Math.pow(Math.E, -time / amplitude) * Math.cos(frequency * time) + 1).toFloat()
  }
}

// Synthetic view accessors for layout activity_get_started, in the shape kotlin-android-extensions generated:
// one extension property per view id (including ids of included layouts), each a findViewById.
@file:Suppress("UNCHECKED_CAST", "DEPRECATION")

package kotlinx.android.synthetic.main.activity_get_started

import com.aldedex.speedpassplus.R

/**
 * Returns the view typed as the app's InkPageIndicator or a subclass of it. The getter only finds
 * the view and does not link it to viewPager.
 */
val android.app.Activity.indicator: com.aldedex.speedpassplus.widget.InkPageIndicator
    get() = findViewById<android.view.View>(R.id.indicator) as com.aldedex.speedpassplus.widget.InkPageIndicator

val androidx.fragment.app.Fragment.indicator: com.aldedex.speedpassplus.widget.InkPageIndicator
    get() = view?.findViewById<android.view.View>(R.id.indicator) as com.aldedex.speedpassplus.widget.InkPageIndicator

val android.app.Dialog.indicator: com.aldedex.speedpassplus.widget.InkPageIndicator
    get() = findViewById<android.view.View>(R.id.indicator) as com.aldedex.speedpassplus.widget.InkPageIndicator

/**
 * This is the androidx ViewPager. ViewPager2 is a separate class, not a subclass, so a ViewPager2
 * under this id would make the cast throw.
 */
val android.app.Activity.viewPager: androidx.viewpager.widget.ViewPager
    get() = findViewById<android.view.View>(R.id.viewPager) as androidx.viewpager.widget.ViewPager

val androidx.fragment.app.Fragment.viewPager: androidx.viewpager.widget.ViewPager
    get() = view?.findViewById<android.view.View>(R.id.viewPager) as androidx.viewpager.widget.ViewPager

val android.app.Dialog.viewPager: androidx.viewpager.widget.ViewPager
    get() = findViewById<android.view.View>(R.id.viewPager) as androidx.viewpager.widget.ViewPager

/**
 * MaterialButton is a subclass of the plain Button, so the cast passes only if the inflated view
 * really is a MaterialButton. A plain Button under this id fails.
 */
val android.app.Activity.startButton: com.google.android.material.button.MaterialButton
    get() = findViewById<android.view.View>(R.id.startButton) as com.google.android.material.button.MaterialButton

/**
 * Repeated reads inside a fragment each perform a fresh search of its view, and they throw once
 * that view has been destroyed.
 */
val androidx.fragment.app.Fragment.startButton: com.google.android.material.button.MaterialButton
    get() = view?.findViewById<android.view.View>(R.id.startButton) as com.google.android.material.button.MaterialButton

val android.app.Dialog.startButton: com.google.android.material.button.MaterialButton
    get() = findViewById<android.view.View>(R.id.startButton) as com.google.android.material.button.MaterialButton


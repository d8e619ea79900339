package com.aldedex.speedpassplus.base

import com.aldedex.speedpassplus.SpeedPassPlusApplication
import com.aldedex.speedpassplus.injection.application.ApplicationComponent
import com.aldedex.speedpassplus.injection.presentation.PresentationComponent
import com.aldedex.speedpassplus.injection.presentation.PresentationModule
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base bottom sheet that provides the presentation injector.
 */
abstract class BaseBottomSheet : BottomSheetDialogFragment() {

    /**
     * Flag to make sure the injector is only used once.
     */
    private var mIsInjectorUsed: Boolean = false

    /**
     * Get the Application Component.
     *
     * @return The Application Component
     */
    private fun getApplicationComponent(): ApplicationComponent =
        (activity?.application as SpeedPassPlusApplication).getApplicationComponent()

    /**
     * Property view of [getPresentationComponent], for the subclasses that read it as a property.
     */
    protected val presentationComponent: PresentationComponent
        @JvmName("presentationComponentProperty") get() = getPresentationComponent()

    /**
     * Get the Presentation Component.
     *
     * @return The Presentation Component
     */
    protected fun getPresentationComponent(): PresentationComponent {
        // A second call throws, so subclasses must keep the returned component rather than
        // fetching it again.
        if (mIsInjectorUsed) {
            throw RuntimeException("there is no need to use injector more than once")
        }
        mIsInjectorUsed = true
        // Needs an attached activity; calling before attach or after detach throws.
        return getApplicationComponent()?.newPresentationComponent(PresentationModule(activity!!))!!
    }

}

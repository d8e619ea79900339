/*
 * Builds one ScreenInfoModel per display, holding its pixel size, its height minus any themed
 * action bar, density values, a rotation label and, on Android Q and later, the night-mode state.
 * capture lists displays from the DisplayManager and falls back to the WindowManager's default
 * display. It then reads each display's metrics into a single shared DisplayMetrics before
 * building that display's model.
 */
package com.belnevio.sse.datacollection.snapshots

import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.hardware.display.DisplayManager
import android.os.Build
import android.util.DisplayMetrics
import android.view.Display
import android.view.Surface
import android.view.WindowManager
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.datacollection.ISnapshot
import com.belnevio.sse.datacollection.snapshots.models.ModelListWrapper
import com.belnevio.sse.datacollection.snapshots.models.ScreenInfoModel

object ScreenInfoSnapshot : ISnapshot {
    override val snapshotType: Snapshots
        get() = Snapshots.SCREEN

    /**
     * Maps Surface rotation constants to labels, and a null display or an unrecognised rotation
     * takes the else branch.
     */
    private fun getOrientation(display: Display?): String {
        when (display?.rotation) {
            Surface.ROTATION_0 -> {
                return "portrait"
            }
            Surface.ROTATION_90 -> {
                return "landscape_right"
            }
            Surface.ROTATION_180 -> {
                return "portrait_upside_down"
            }
            Surface.ROTATION_270 -> {
                return "landscape_left"
            }
            else -> {
                return "PORTRAIT_NORMAL"
            }
        }
    }

    override fun capture(): ModelListWrapper<ScreenInfoModel> {
        var iterableDisplays = try {
            val displayManager = MMECore.instance.appContext.getSystemService(
                Context.DISPLAY_SERVICE
            ) as? DisplayManager
            // A missing service makes the cast yield null and this !! throw, which the catch
            // handles like any other exception.
            displayManager!!.displays.toList()
        } catch (e: Exception) {
            // Fall back to the default display when the display manager is unavailable
            val windowManager =
                MMECore.instance.appContext.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            // This list can hold a single null entry if the window manager is also unavailable.
            listOf(windowManager?.defaultDisplay)
        }

        val outputList = ArrayList<ScreenInfoModel>()
        val metrics = DisplayMetrics()
        iterableDisplays.forEach {
            // The metrics object is shared across displays, and a null display reads nothing, so
            // it keeps the previous display's values, or the initial ones for the first display.
            it?.getRealMetrics(metrics)
            val size = Point(
                metrics.widthPixels,
                metrics.heightPixels
            )

            /* fetch the action bar height, if any */
            val styledAttributes =
                MMECore.instance.appContext.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))

            // This yields -1 when the theme defines no actionBarSize. The value comes from the app
            // context, so every display gets the same one.
            val actionBarHeight = styledAttributes.getDimensionPixelSize(0, -1)
            styledAttributes.recycle()

            // Only a positive bar height is subtracted. For example, heightPixels 2400 with a 168
            // px bar gives 2232, while -1 leaves 2400.
            val trueHeight = metrics.heightPixels - if (actionBarHeight > 0) {
                actionBarHeight
            } else {
                0
            }

            // Masking uiMode keeps only the night bits, so any value other than NO or YES reports
            // undefined.
            val dayNightMode: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                (when (MMECore.instance.appContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                    Configuration.UI_MODE_NIGHT_NO -> {
                        "nightmode_disabled"
                    }
                    Configuration.UI_MODE_NIGHT_YES -> {
                        "nightmode_enabled"
                    }
                    else -> {
                        "nightmode_undefined"
                    }
                })
            } else {
                null
            }
            outputList.add(
                ScreenInfoModel(
                    size.y,
                    size.x,
                    trueHeight,
                    metrics.widthPixels,
                    1,
                    getOrientation(it),
                    metrics.densityDpi,
                    metrics.density,
                    metrics.scaledDensity,
                    metrics.xdpi,
                    metrics.ydpi,
                    dayNightMode
                )
            )
        }

        // The result holds one entry per display and is empty if the display manager reports none.
        return outputList.run {
            ModelListWrapper(this)
        }
    }
}

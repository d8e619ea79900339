/*
 * Shows the station finder's location error screen with a recovery button: a tap requests fine
 * location permission, asks GpsUtils to turn GPS on, and on success hands control back to the
 * hosting StationFinderActivity.
 */
package com.aldedex.speedpassplus.ui.stationFinder

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseFragment
import com.aldedex.speedpassplus.util.GpsUtils

class StationFinderErrorFragment : BaseFragment() {

    companion object {

        @JvmStatic
        fun newInstance(): StationFinderErrorFragment {
            return StationFinderErrorFragment()
        }
    }

    override fun getViewId(): Int {
        return R.layout.fragment_station_finder_error
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view!!.findViewById<TextView>(R.id.enableGpsButton).setOnClickListener {
            // If permission is denied, the chain stops here and nothing else runs.
            checkPermission(Manifest.permission.ACCESS_FINE_LOCATION) { permissionAllowed ->
                if (permissionAllowed) {
                    // Only a true result calls checkGPS, and the cast requires the host activity
                    // to be a StationFinderActivity.
                    GpsUtils(baseActivity).turnGPSOn { isGPSEnable ->
                        if (isGPSEnable) {
                            (baseActivity as StationFinderActivity).checkGPS()

                        }
                    }
                }
            }
        }
    }

}

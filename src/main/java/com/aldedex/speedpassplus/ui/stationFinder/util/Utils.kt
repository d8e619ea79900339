/*
 * Helpers for the station finder map: they render a drawable resource into a map marker image,
 * pick brand pins and detail icons from a station's brand code, geocode a typed address to
 * coordinates, and launch directions to a station. getStationLogo returns drawable ids that
 * bitmapDescriptorFromVector can turn into marker icons. getLocationFromAddress runs on the IO
 * dispatcher and reports a failed lookup by throwing. openMapDirections tries a geo: intent first
 * and hands off to the private browser helper only when no app resolves it.
 */
package com.aldedex.speedpassplus.ui.stationFinder.util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Address
import android.location.Geocoder
import android.net.Uri

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.data.remote.model.FuelStation
import com.aldedex.speedpassplus.data.remote.model.StationDetails
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The receiver is a drawable resource id. It is drawn at its intrinsic size into an ARGB_8888
 * bitmap and wrapped for the Maps SDK; if the resource yields no drawable, null is returned.
 */
fun Int.bitmapDescriptorFromVector(
    context: Context
): BitmapDescriptor? {
    val vectorDrawable = ContextCompat.getDrawable(context, this)
    var bitmapDescriptor: BitmapDescriptor? = null

    vectorDrawable?.let {
        // Without these bounds the drawable would draw into an empty rectangle and leave the
        // bitmap blank.
        it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
        val bitmap = Bitmap.createBitmap(
            it.intrinsicWidth,
            it.intrinsicHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        it.draw(canvas)
        bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    return bitmapDescriptor
}

/**
 * The brand code is uppercased with Locale.US so device locale cannot change the match. For
 * example, "esso" becomes "ESSO" and gets the Esso pin. A null or unrecognised brand falls to the
 * generic pump pin, and selected picks the highlighted variant.
 */
fun getStationLogo(
    station: FuelStation,
    selected: Boolean = false
): Int {
    return when (station.stationBrand?.uppercase(Locale.US)) {
        "M", "MOBIL", "N" -> {
            if (selected) R.drawable.icon_pin_mobil_selected
            else R.drawable.icon_pin_mobil_unselected
        }

        "E", "ESSO" -> {
            if (selected) R.drawable.icon_pin_esso_selected
            else R.drawable.icon_pin_esso_unselected
        }

        "X", "EXXON" -> {
            if (selected) R.drawable.icon_pin_exxon_selected
            else R.drawable.icon_pin_exxon_unselected
        }

        else -> {
            if (selected) R.drawable.icon_pin_pump_selected
            else R.drawable.icon_pin_pump_unselected
        }
    }
}

/**
 * Brand logo for the station details
 */
fun getStationDetailLogo(
    station: FuelStation
): Int {

    // This uses the same brand codes as getStationLogo, so adding a brand means updating both
    // mappings.
    return when (station.stationBrand?.uppercase(Locale.US)) {
        "M", "MOBIL", "N" -> {
            R.drawable.icon_mobil
        }

        "E", "ESSO" -> {
            R.drawable.icon_esso
        }

        "X", "EXXON" -> {
            R.drawable.icon_exxon
        }

        else -> {
            R.drawable.icon_pump
        }
    }
}

/**
 * Geocoder search bounds for US and Canada
 */
suspend fun getLocationFromAddress(context: Context, address: String): LatLng =
    withContext(Dispatchers.IO) {
        // Geocoder lookups block, which is why this runs on Dispatchers.IO.
        val geoCoder = Geocoder(context)
        // It requests a single result inside a box given as lower-left latitude/longitude and then
        // upper-right; a null reply is treated as no match.
        val addresses: List<Address> =
            geoCoder.getFromLocationName(
                address,
                1,
                18.103399, //  Bottom
                -127.843269,// Left
                63.282899,// Top
                -28.699804 //Right
            ) ?: emptyList()
        if (addresses.isNotEmpty()) {
            LatLng(addresses[0].latitude, addresses[0].longitude)
        } else {
            // An address with no match throws here, so callers must catch IllegalArgumentException
            // to handle it.
            throw IllegalArgumentException()
        }
    }

/**
 * This builds a web directions URL with only a destination "lat,long" and shows it through a
 * chooser. If no activity can handle the URL, the call does nothing.
 */
private fun openMapDirectionsWithBrowser(
    activity: AppCompatActivity,
    stationDetails: StationDetails
){
    val placeDestination = "${stationDetails.latitude},${stationDetails.longitude}"
    val dialogTitle = activity.getString(R.string.get_directions_title, stationDetails.address)
    val uri =
        Uri.parse("https://www.google.com/maps/dir//${placeDestination}")
    val mapIntent = Intent(Intent.ACTION_VIEW, uri)
    val mapIntentChooser = Intent.createChooser(mapIntent, dialogTitle)
    if (mapIntent.resolveActivity(activity.packageManager) != null) {
        activity.startActivity(mapIntentChooser)
    }
}

/**
 * Opens the station in a map app, falling back to the browser
 * when no app can handle the geo: URI.
 */
fun openMapDirections(
    activity: AppCompatActivity,
    stationDetails: StationDetails
) {
    // The address is URI-encoded so spaces, commas or ampersands in it cannot break the query
    // string, while the coordinates fix the location.
    val uri =
        Uri.parse("geo:${stationDetails.latitude},${stationDetails.longitude}?q=${Uri.encode(stationDetails.address)}")
    val mapIntent = Intent(Intent.ACTION_VIEW, uri)
    val dialogTitle = activity.getString(R.string.get_directions_title, stationDetails.address)
    val mapIntentChooser = Intent.createChooser(mapIntent, dialogTitle)
    // Resolution is checked on the plain intent rather than the chooser, because the chooser
    // itself would always resolve.
    if (mapIntent.resolveActivity(activity.packageManager) != null) {
        activity.apply {
            startActivity(mapIntentChooser)
        }
    } else {
        openMapDirectionsWithBrowser(activity, stationDetails)
    }
}

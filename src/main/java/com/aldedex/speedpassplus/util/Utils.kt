/*
 * Helpers for picking the next unseen announcement for the stored user and for the fixed list of
 * carousel items.
 */
package com.aldedex.speedpassplus.util

import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences
import com.aldedex.speedpassplus.data.remote.model.Announcement
import com.aldedex.speedpassplus.ui.aarp.linkaarp.model.CardItem

object Utils {

    /**
     * Returns the first announcement not yet viewed for the last connected email and returns null
     * if there is none. Before returning, it marks every entry with the same message id and email
     * as viewed and saves the list, so the next call moves on to the next one.
     */
    fun getAndSaveValidAnnouncement(deviceSpecificPreferences: DeviceSpecificPreferences): Announcement? {
        // Throws if no email has been stored.
        val lastConnectedEmail = deviceSpecificPreferences.lastConnectedEmail!!
        val announcements = deviceSpecificPreferences.announcements
        val announcement = announcements.firstOrNull { !it.alreadyViewed && it.email == lastConnectedEmail }
        return if (announcement != null) {
            announcements.forEach {
                // Matching by message id marks duplicate copies for this email, not only the
                // returned object.
                if (it.messageID == announcement.messageID && it.email == lastConnectedEmail) {
                    it.alreadyViewed = true
                }
            }
            deviceSpecificPreferences.saveAnnouncements(announcements)
            return announcement
        } else {
            null
        }
    }

    /**
     * Builds a new list on each call, holding three drawable and string resource pairs in a fixed
     * order.
     */
    fun getAARPBenefits(): ArrayList<CardItem> {
        val arrayOfCars = ArrayList<CardItem>()
        arrayOfCars.add(CardItem(R.drawable.ic_aarp_carousel_pump, R.string.aarp_carousel_1))
        arrayOfCars.add(CardItem(R.drawable.ic_aarp_carousel_coffee, R.string.aarp_carousel_2))
        arrayOfCars.add(CardItem(R.drawable.ic_aarp_carousel_points_2, R.string.aarp_carousel_3))
        return arrayOfCars
    }
}

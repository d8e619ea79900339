/*
 * Data holder for an application record: aId and showPromoRowAtHomeScreen must be given, and the
 * other fields may be null.
 */
package com.aldedex.speedpassplus.data.remote.model

data class Application(var aId: Int,
                       var auid: String? = null,
                       var status: String? = null,
                       var showPromoRowAtHomeScreen: Boolean,
                       var startDate: String?,
                       var endDate: String?)

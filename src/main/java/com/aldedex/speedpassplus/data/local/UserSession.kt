/*
 * Holds session tokens, user identifiers, add and payment limits (as strings), a data center and
 * announcements, each null until assigned.
 */
package com.aldedex.speedpassplus.data.local

class UserSession {
    var sessionToken: String? = null
    var bioToken: String? = null
    var userId: String? = null
    var cuid: String? = null
    var maxAddVelocityNumber: String? = null
    var maxAddVelocityTimeframe: String? = null
    var maxPaymentTypes: String? = null
    var dataCenter: String? = null
    var announcements: List<Announcement>? = null
}

/*
 * Contract for linking an AARP membership by member ID or by personal details, each returning two
 * nullable strings.
 */
package com.aldedex.speedpassplus.data.aarp

interface AAPRRepositoryContract {

    suspend fun linkAARPMembership(memberID: String): Pair<String?, String?>

    suspend fun linkPartnerWithPI(
        firstName: String,
        lastName: String,
        birthdate: String,
        zipCode: String,
    ): Pair<String?, String?>
}

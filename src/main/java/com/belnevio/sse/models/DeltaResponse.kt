/*
 * Holds a change between two versions: each group lists additions and deletions, as
 * MalwareCategory lists for applications or string-keyed string lists for apps and dexApps.
 */
package com.belnevio.sse.models

import com.belnevio.MalwareCategory

data class DeltaResponse(
    val previousVersion: String,
    val currentVersion: String,
    val type: String?,
    val groupDeltas: GroupDeltas
) {

    data class GroupDeltas(
        val applications: DeltaApplications? = null,
        val apps: DeltaApps? = null,
        val dexApps: DeltaApps? = null
    )

    data class DeltaApps(
        val additions: Map<String, List<String>>? = null,
        val deletions: Map<String, List<String>>? = null
    )

    /**
     * Unlike the nullable DeltaApps maps, missing lists here default to empty.
     */
    data class DeltaApplications(
        val additions: List<MalwareCategory> = emptyList(),
        val deletions: List<MalwareCategory> = emptyList()
    )
}

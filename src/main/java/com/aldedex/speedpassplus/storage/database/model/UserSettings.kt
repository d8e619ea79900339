/*
 * Pairs a setting name NM with its optional value VAL for one user, and gives the pair value
 * equality over all three fields.
 */
package com.aldedex.speedpassplus.storage.database.model

class UserSettings(
        var userId: String,
        val VAL: String?,
        val NM: String
) {


  override fun toString(): String {
    return "UserSettings(" +
            "userId=$userId, " +
            "VAL=$VAL, " +
            "NM=$NM" +
            ")"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UserSettings) return false

    if (userId != other.userId) return false
    if (VAL != other.VAL) return false
    if (NM != other.NM) return false

    return true
  }

  override fun hashCode(): Int {
    var result = userId.hashCode()
    result = 31 * result + (VAL?.hashCode() ?: 0)
    result = 31 * result + NM.hashCode()
    return result
  }
}

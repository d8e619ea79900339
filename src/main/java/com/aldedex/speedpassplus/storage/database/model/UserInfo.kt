/*
 * Holds a user's names, email and identifiers as read-only properties, with equals, hashCode and
 * toString built from all six.
 */
package com.aldedex.speedpassplus.storage.database.model

class UserInfo(
        val firstName: String?,
        val lastName: String?,
        val email: String,
        val cuid: String?,
        val userId: String?,
        val userName: String?
) {

  override fun toString(): String {
    return "UserInfo(" +
            "firstName=$firstName, "+
            "lastName=$lastName, "+
            "email=$email, "+
            "cuid=$cuid, "+
            "userId=$userId, "+
            "userName=$userName"+
            ")"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UserInfo) return false

    if (firstName != other.firstName) return false
    if (lastName != other.lastName) return false
    if (email != other.email) return false
    if (cuid != other.cuid) return false
    if (userId != other.userId) return false
    if (userName != other.userName) return false

    return true
  }

  /**
   * Starts from firstName's hash, or 0 when it is null, then folds in each later field with the
   * multiplier 31. If every field but email is null, the result is email.hashCode() * 29791, which
   * is 31^3.
   */
  override fun hashCode(): Int {
    var result = firstName?.hashCode() ?: 0
    result = 31 * result + (lastName?.hashCode() ?: 0)
    result = 31 * result + email.hashCode()
    result = 31 * result + (cuid?.hashCode() ?: 0)
    result = 31 * result + (userId?.hashCode() ?: 0)
    result = 31 * result + (userName?.hashCode() ?: 0)
    return result
  }


}

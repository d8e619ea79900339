package com.p97.components.user_profile.network.response

/**
 * Stand-in for the P97 user-profile SDK's user-data response, which is not in the tree: the user
 * profile state holds one and reads no member.
 */
class UserDataResponse

package com.p97.components.user_profile.data

/**
 * Stand-in for the P97 user-profile SDK's input-field model, which is not in the tree: the user
 * profile state holds one per field and reads no member.
 */
class UserInputItem

/*
 * Defines the two preference file names and every key string used by DeviceSpecificPreferences,
 * and JvmName fixes the Java facade class name. Data saved under an old name or key stays unread
 * once its value changes here.
 */
@file:JvmName("DeviceSpecificPreferencesKt")

package com.aldedex.speedpassplus.data.local.userpreferences

const val DEVICE_PREFERENCES = "DEVICE_PREFERENCES"
const val DEVICE_PREFERENCE_REMEMBER = "rememberBucket"
const val AcceptedDataCollection = "AcceptDataCollection"
const val InAuthLogTimeStampKey = "InAuthLogTimeStampKey"
const val ISFIRSTTIMEUSINGAPP = "IsFirstTimeUsingApp"
/**
 * Used as a prefix: DeviceSpecificPreferences appends the email to build each account's key, and
 * ARG_ENCRYPTION_BIOTOKEN_IV is used the same way.
 */
const val ARG_USER_BIOTOKEN = "ARG_USER_BIOTOKEN"
const val ARG_ENCRYPTION_BIOTOKEN_IV = "ARG_ENCRYPTION_BIOTOKEN_IV"
const val ARG_FIRSTTIME_REWARDS_MODEL = "ARG_FIRSTTIME_REWARDS_MODEL"
const val NEXT_MILE_STONE = "NEXT_MILE_STONE"
const val NEXT_CASH_VALUE = "NEXT_CASH_VALUE"
const val ARG_SIGN_UP_DATA = "ARG_SIGN_UP_DATA"
const val ARG_SIGN_IN_DATA = "ARG_SIGN_IN_DATA"
const val ARG_LAST_CONNECTED_EMAIL = "email"
const val APP_VERSION = "APP_VERSION"
const val ARG_ANNOUNCEMENTS = "ARG_ANNOUNCEMENTS"
const val ARG_AARP_ENABLED = "ARG_AARP_ENABLED"
const val ARG_SSO_ENABLED = "ARG_SSO_ENABLED"
const val DEVICE_ID = "DEVICE_ID"

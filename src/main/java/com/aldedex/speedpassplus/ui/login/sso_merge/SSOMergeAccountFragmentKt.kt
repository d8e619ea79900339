/*
 * Defines the bundle key that newInstance and onActivityCreated share.
 */
@file:JvmName("SSOMergeAccountFragmentKt")

package com.aldedex.speedpassplus.ui.login.sso_merge

const val ARG_ACCOUNT = "ARG_ACCOUNT"

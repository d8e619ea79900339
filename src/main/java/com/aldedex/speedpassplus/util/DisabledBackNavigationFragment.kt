/*
 * Marker interface with no members, so implementers supply nothing.
 */
package com.aldedex.speedpassplus.util

interface DisabledBackNavigationFragment

/*
 * Holds the package-name suffix removed before the name goes to Tune.
 */
package com.aldedex.speedpassplus

const val PACKAGE_NAME_SUFFIX_DEBUG = ".debug"

/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.aldedex.speedpassplus.storage.database.model

class StationInfoConverters

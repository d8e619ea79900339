/*
 * Declares an empty class with no members or behaviour.
 */
package com.aldedex.speedpassplus.storage.database.model

class LoyaltyCardConverters

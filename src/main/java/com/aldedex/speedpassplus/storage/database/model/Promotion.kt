/*
 * Declares an empty Promotion class that carries no data or behavior.
 */
package com.aldedex.speedpassplus.storage.database.model

class Promotion

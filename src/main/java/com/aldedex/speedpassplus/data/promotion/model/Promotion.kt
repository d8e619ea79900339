/*
 * Declares no properties, so Gson writes each element as an empty JSON object.
 */
package com.aldedex.speedpassplus.data.promotion.model

class Promotion

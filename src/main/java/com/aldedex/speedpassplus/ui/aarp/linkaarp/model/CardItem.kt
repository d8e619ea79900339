/*
 * Pairs an image resource id with a text resource id for one card entry.
 */
package com.aldedex.speedpassplus.ui.aarp.linkaarp.model

class CardItem(val imageResource: Int, val textResource: Int)

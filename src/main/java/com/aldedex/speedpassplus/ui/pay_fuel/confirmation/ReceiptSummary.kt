/*
 * Declares an empty ReceiptSummary class with no members.
 */
package com.aldedex.speedpassplus.ui.pay_fuel.confirmation

class ReceiptSummary

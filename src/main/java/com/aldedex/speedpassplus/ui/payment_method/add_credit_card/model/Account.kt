/*
 * Mutable holder pairing a type string with a Credit, either of which may be null.
 */
package com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model

class Account {
    constructor(type: String?, credit: Credit?) {
        this.type = type
        this.credit = credit
    }

    var type: String? = null
    var credit: Credit? = null
}

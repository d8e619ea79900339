/*
 * Parcels as an empty object, since Parcelize has no properties to write; toString shows only the
 * class name.
 */
package com.p97.components.wallets.network.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The supported-funding payload a wallet was registered with; the app only passes it along.
 */
@Parcelize
class Payload : Parcelable {
    override fun toString(): String = "Payload()"
}

/*
 * Holds the immutable state of a card-entry screen: card metadata, the values typed into each
 * field, empty and error flags for each field, focus signals, the user's location and a route
 * string. Being a data class, the state is changed by making a copy with new field values.
 */
package com.p97.pelsania.more.ui.setting.wallets.citi.addcarddetails

import com.google.android.gms.maps.model.LatLng
import com.p97.pelsania.more.ui.setting.wallets.WalletsRoute

/**
 * Every default describes a blank form with no field flagged, a null error, a location of (0.0,
 * 0.0) and WalletsRoute.route as the route.
 */
data class AddCardDetailsViewState(
    val cardType: String = "citi",
    val pattern: String = "",
    val format: String = "/(\\d{1,4})/g",
    val cardImageUrl: String = "",
    val expire: Boolean = true,
    val cvvMaxLength: Int = 4,
    val cardNoLength: Int = 3,
    val cardNumber: String = "",
    val formattedCardNumber: String = "",

    val expDate: String = "",

    val cvv: String = "",

    val exxonCardNo: String = "",

    val zipCode: String = "",
    val error: String? = null,
    val isCardNumberFieldEmpty: Boolean = false,
    val cardNumberError: Boolean = false,
    val isExpDateFieldEmpty: Boolean = false,
    val expDateError: Boolean = false,
    val isCvvFieldEmpty: Boolean = false,
    val isExxonCardNoFieldEmpty: Boolean = false,
    val cvvError: Boolean = false,
    val exxonCardNoError: Boolean = false,
    val isZipCodeFieldEmpty: Boolean = false,
    val zipCodeError: Boolean = false,
    val name: String = "",
    val isNameFieldEmpty: Boolean = false,
    val moveNextFocus: Boolean = false,
    val doneFocus: Boolean = false,
    val userCurrentLocation: LatLng = LatLng(0.0, 0.0),
    val isFromWalletFlow: Boolean = true,
    val route: String = WalletsRoute.route
)

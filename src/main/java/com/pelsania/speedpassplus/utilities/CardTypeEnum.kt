/*
 * Enumerates card types, each paired with an uppercase string in type.
 */
package com.pelsania.speedpassplus.utilities

enum class CardTypeEnum (var type: String) {
    Visa("VISA"),
    Mastercard("MASTERCARD"),
    AMEX("AMEX"),
    Discover("DISCOVER"),
    PLCC("PLCC"),
    Other("OTHER");
}

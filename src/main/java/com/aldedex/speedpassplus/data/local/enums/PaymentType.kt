package com.aldedex.speedpassplus.data.local.enums

// Samsung Pay, Google Pay, and other
enum class PaymentType {
    /**
     * Constant names are the values, so renaming one changes anything that stores or compares them
     * by name.
     */
    SamsungPay,
    GooglePay,
    Other,
}

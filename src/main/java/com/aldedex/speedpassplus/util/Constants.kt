/*
 * Holds string keys, fixed values and timing numbers, grouped into nested interfaces whose
 * companion objects own the values. Nothing here is computed or changed at runtime. Most groups
 * use const val, which is copied into each use site at compile time. AppKeys and several later
 * groups use plain val, which is read through a getter. Many strings repeat across groups, such as
 * "firstName", "latitude", "siteId" and "clientRequestId". Each repeat is a separate constant, so
 * editing one group never changes another.
 */
package com.aldedex.speedpassplus.util

object Constants {

    interface Rewards {
        /**
         * Callers reach these values through the interface name, for example
         * Constants.Rewards.EMAIL, without creating anything. From Java, const members of an
         * interface companion become static fields on the interface itself.
         */
        companion object {
            const val EMAIL = "email"
            const val PHONE = "phone"
            const val FIRST_NAME = "firstName"
            const val LAST_NAME = "lastName"
            const val COMMUNICATION_PERMISSION = "communicationPermission"
            const val STATUS = "status"
            const val CARD_NUMBER = "cardNumber"
            const val PIN = "pin"
            const val CVV = "cvv"
            const val IdentifierNo = "identifierNo"
        }
    }

    interface ApplicationKeys {
        companion object {
            const val APP_NAME = "app_name"
            const val APP_VERSION = "app_version"
            const val OS_TYPE = "os_type"
            const val OS_VERSION = "os_version"
            /**
             * Device_Type and OSType hold camel-case strings, while the keys above use snake_case.
             * OS_TYPE and OSType are two different strings, so the exact constant name decides
             * which one is sent or looked up.
             */
            const val Device_Type = "deviceType"
            const val OSType = "OSType"
            const val MERCHANT_ID = "merchantId"
            const val PRODUCT_ID = "productID"

        }
    }

    /**
     * APP_NAME and OS_TYPE here reuse names from ApplicationKeys but hold different strings. Only
     * the enclosing interface name tells them apart, so an unqualified import can silently pick
     * the wrong one.
     */
    interface ApplicationValues {
        companion object {
            const val APP_NAME = "SPP"
            const val OS_TYPE = "Android"
            /**
             * This is the Int 3, while AppKeys.NUM_TRANSACTIONS is the String "numTransactions".
             * The compiler catches a mix-up only where the types disagree.
             */
            const val NUM_TRANSACTIONS = 3
        }
    }

    interface Auth {
        companion object {
            /**
             * EmailID ("emailId") and Email ("email") are distinct strings. Swapping them still
             * compiles but produces a different key.
             */
            const val EmailID = "emailId"
            const val FirstName = "firstName"
            const val LastName = "lastName"
            const val Phone = "phone"
            const val Email = "email"
            const val EmailPromotionsAccept = "marketing"
            const val CaMarketingLanguage = "optInLangPref"
            const val Settings = "settings"
            const val Language = "language_locale"
            const val TermsAccept = "termsAndConditions"
            const val Residency = "residency"
            const val PrivacyPolicy = "privacyPolicy"
            const val requestMessage = "inAuthMessage"
            const val CUID = "cuid"
            const val SessionToken = "sessionToken"
            const val Password = "password"
            const val ConfirmPassword = "confirmPassword"
            const val OldPassword = "oldPassword"
            const val NewPassword = "newPassword"
            const val UserEmail = "userEmail"
            const val UserName = "userName"
            const val GenerateBioToken = "generateBiotoken"
            const val BioToken = "bioToken"
            const val DataCenter = "dataCenter"
            const val GlobalTransactionID = "globalTransactionId"
            const val PARTNER_CODE = "partnerCode"
            const val POSTAL_CODE = "postalCode"
            const val REFERRAL_CODE = "referralCode"
            const val USER_ID = "userId"
            const val DEVICE_ID = "deviceID"
            const val returnPayload = "returnPayload"
            const val requestPayload = "payload"
            const val CHANNEL = "channel"
            const val DeviceTimezone = "deviceTimeZone"
            const val latitude = "latitude"
            const val longitude = "longitude"
            const val isQRcode = "isQRCode"
            const val qrCountryCd = "QRCountryCode"

        }
    }

    interface AppKeys {
        /**
         * These are plain val rather than const. They are read through a getter on the companion,
         * and they cannot be used in annotation arguments or in other const val initialisers.
         */
        companion object {
            val LocationID = "locationId"
            /**
             * LocationID and locationID would both compile to a JVM getter named getLocationID,
             * which is a declaration clash. Renaming this getter lets both properties exist, and
             * both return "locationId".
             */
            @get:JvmName("locationIDAlias")
            val locationID = LocationID
            val SiteId = "siteId"
            /**
             * This fixes the same getter clash for SiteId and siteId, which would both compile to
             * getSiteId.
             */
            @get:JvmName("siteIdAlias")
            val siteId = SiteId
            val corRelationID = "correlationId"
            val MUID = "muid"
            val CUID = "cuid"
            val cardSchema = "cardSchema"
            val pumpNumber = "pumpNumber"
            val receiptType = "receiptType"
            val emailType = "isEmail"
            val POSCodeFormat = "POSCodeFormat"
            val POSCode = "POSCode"
            val POSCodeModifier = "POSCodeModifier"
            val Balance = "balance"
            val carWashDetail = "carWashDetail"
            val createdDate = "createdDate"
            val carWashName = "itemName"
            val latitude = "latitude"
            val longitude = "longitude"
            val isQRCode = "isQRCode"
            val copy_Version = "copy_version"
            val carWashInclude = "includeCarWash"
            val loyaltyCardMUID = "loyaltyCardMuid"
            val DiscountCardMUID = "discountCardMuid"
            val redeemUnits = "loyaltyRedeemUnits"
            val FAQ_List = "FAQListObjects"
            val FAQ_Header = "FAQHeader"
            val CreatedDateFormat = "created_date_format"
            val Locale = "locale"
            val GiftCardExpiryFormat = "giftcard_expires_before"
            val cardType = "cardtype"
            val MaxPaymentTypes = "maxPaymentTypes"
            val MaxPaymentTypesPerDay = "maxPaymentTypesPerDay"
            val MaxTimeFrame = "maxTimeFrame"
            val Environment = "environment"
            val paymentCard = "card"
            val expirationYear = "expYear"
            val expirationMonth = "expMonth"
            val securityCode = "securityCode"
            val billingAddress = "billingIntlAddress"
            val AddressLine1 = "addressLine1"
            val AddressLine2 = "addressLine2"
            val countryCode = "countryCode"
            val state = "state"
            val city = "cityOrTown"
            val postalCode = "postalOrZipCode"
            val FBUserID = "fbUserID"
            val FBUserBusinessTokenID = "fbUserBusinessToken"
            val FBAccessToken = "fbaccessToken"
            val FBFirstName = "fbFirstName"
            val FBLastName = "fbLastName"
            val FBEmailID = "fbEmailID"
            val samsungPayToken = "samsungPayToken"
            val ApplyAndBuyJSON = "applyAndBuyText"
            val ExxonMobileTileVersion = "version"
            val ExxonMobileApplyText = "applyText"
            val ExxonMobileTakeActionText = "takeActionText"
            val PumpStatusPollFrequency = "pollFrequency"
            val samsungPayAvailable = "isSamsungPayAvailable"
            val googlePayAvailable = "isGooglePayAvailable"
            val ExxonAPI = "exxon-api"
            val enableAppReviewPrompt = "enableAppReviewPrompt"
            val ReturnReleaseNotes = "returnReleaseNotes"
            val GetReleaseNotes = "new_features"
            val googlePayToken = "googlePayToken"
            /**
             * Same name as ApplicationValues.NUM_TRANSACTIONS but a String key rather than a
             * count.
             */
            val NUM_TRANSACTIONS = "numTransactions"
            val PROMO_CODE = "promoCode"
        }
    }

    interface PaymentOnBoardingKeys {
        companion object {
            /**
             * MasterPassKeys.CLIENT_REQUEST_ID holds the same "clientRequestId" string. Changing
             * one does not update the other.
             */
            val CLIENT_REQUEST_ID = "clientRequestId"
            val TOKEN_PROVIDER = "tokenProvider"
            val TOKEN_TYPE = "tokenType"
            val TOKEN_ID = "tokenId"
            val OAUTH_TOKEN = "oAuthToken"
            val INAUTH_LOG_PAYLOAD = "inAuthLogPayload"
        }
    }

    interface Notification {
        companion object {
            /**
             * The dotted prefixes "data." and "notification." are part of each string, unlike the
             * flat keys in the other groups. A match therefore needs the whole dotted text.
             */
            val GlobalTransactionId = "data.globalTransactionId"
            val FinalAmount = "data.finalAmount"
            val GallonsPumped = "data.gallonsPumped"
            val extras = "notification.extras"
            val WCA_Mobile_User_ID = "WCA_Mobile_User_ID"
            val WCA_Channel_ID = "WCA_Channel_ID"
            val notificationType = "transactionType"
            val devicePushToken = "devicePushToken"
        }
    }

    interface CheckingCardKeys {
        companion object {
            /**
             * These values start with a capital letter. Any exact string comparison against them
             * is case sensitive.
             */
            val checking = "Checking"
            val pending = "Pending"
            val Enrolled = "Enrolled"
        }
    }

    interface MasterPassKeys {
        companion object {
            val TRANSACTION_ID = "transactionID"
            val CLIENT_REQUEST_ID = "clientRequestId"
        }
    }

    interface CardTypes {
        companion object {
            /**
             * This is the only member of CardTypes, and it is const, so it is inlined wherever it
             * is used.
             */
            const val AchAuth = "achauth"
        }
    }

    interface SSOConstants {
        companion object {
            const val resumeSSOAuthCLM = "resumeSSOAuthCLM"
            const val resumeSSOAuthSPP = "resumeSSOAuthSPP"
        }
    }

    interface Promotions {
        companion object {
            const val locationId = "location_id"
        }
    }

    interface FuelFinder {
        companion object {
            val searchLatitude = "searchLatitude"
            val searchLongitude = "searchLongitude"
            val distanceLatitude = "distanceLatitude"
            val distanceLongitude = "distanceLongitude"
            val filters = "filters"
            /**
             * Same "siteId" string as AppKeys.SiteId, but declared here as a separate constant.
             */
            val SiteId = "siteId"
        }
    }

    interface Memberships {
        companion object {
            /**
             * AARP is an upper-case literal. The other Memberships values are camel-case field
             * keys.
             */
            const val AARP = "AARP"
            const val FIRST_NAME = "firstName"
            const val LAST_NAME = "lastName"
            const val BIRTHDATE = "birthDate"
            const val ZIPCODE = "zipCode"
            const val MEMBER_ID = "memberID"
        }
    }

    /**
     * 30 * 1000 evaluates to the Int 30000. startFuelingTimeout below has the same value and type.
     */
    const val adapterTimeOut = 30 * 1000
    const val startFuelingTimeout = 30 * 1000
    /**
     * The L suffix makes this a Long (5000), unlike the two Int values above. Callers that expect
     * an Int need a conversion.
     */
    const val fetchStatusTime = 5 * 1000L
    const val dismissDelay = 60 * 1000L
    /**
     * The expression evaluates left to right: 2 * 60 gives the Int 120, and multiplying by 1000L
     * widens the result to the Long 120000.
     */
    const val siteCheckingRefreshDelay = 2 * 60 * 1000L
}

/*
 * Collects shared constants: timeout and polling values, permission request codes with their flag
 * names, a date pattern, and string keys grouped into nested interfaces by feature. Fields inside
 * the interfaces are implicitly public static final, so the explicit modifiers change nothing;
 * refer to them as Constants.Group.NAME. Several groups reuse one string under different fields,
 * e.g. "latitude" in CarInfo, AppKeys and Auth, so a lookup by value cannot tell which group a key
 * came from.
 */
package com.pelsania.speedpassplus.lib.common;

public class Constants {
    /**
     * This is a final int with a constant initializer, so it is compiled into the code that reads
     * it, and changing it needs those callers rebuilt. authorizeAdapterTimeOut below is a
     * separate, larger value, 50000 against 30000.
     */
    public static final int adapterTimeOut = 30000;

    /**
     * The three request codes 1000, 1001 and 1002 are distinct from each other, so a comparison
     * against any one of them can tell the three apart.
     */
    public static final int cameraPermissionID = 1000;
    /**
     * The string names are not final, unlike their numeric codes, so any code can reassign them at
     * runtime.
     */
    public static String cameraPermission = "cameraPermissionRequested";
    public static final int locationPermissionID = 1001;
    public static String locationPermission = "locationPermissionRequested";
    public static final int phonePermissionID = 1002;
    public static String phonePermission = "phonePermissionRequested";

    /**
     * In this pattern the quoted T is a literal separator between date and time, SSS is
     * three-digit milliseconds and ZZ is a zone offset.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZZ";

    public static final int minPlentiBalance = 200;
    public static final int authorizeAdapterTimeOut = 50000;
    /**
     * Unlike the final timeouts, this value is not final, so it can be changed at runtime and is
     * read fresh on each access.
     */
    public static int fetchStatusTime = 5000;

    /**
     * APP_NAME and OS_TYPE appear both here and in ApplicationValues with different strings, so
     * always qualify them with the interface name.
     */
    public interface ApplicationKeys {
        public static final String APP_NAME = "app_name";
        public static final String APP_VERSION = "app_version";
        public static final String MERCHANT_ID = "merchantId";
        public static final String PRODUCT_ID = "productID";
        public static final String OS_VERSION = "os_version";
        public static final String OS_TYPE = "os_type";
    }

    public interface ApplicationValues {
        public static final String APP_NAME = "SPP";
        public static final String OS_TYPE = "Android";
    }

    /**
     * Comparisons see the string values, not the field names; ADD_LOYALTY holds "addSLoyalty", so
     * code matching the literal must use that spelling.
     */
    public interface NavigationalFlow {
        public static final String NAVIGATIONAL_FLOW_PREFERENCES = "navigationalFlowSharedPreferences";
        public static final String COMPLETED_STEP = "completedStep";
        public static final String ADD_PAYMENT = "addPayment";
        public static final String ADD_LOYALTY = "addSLoyalty";
        public static final String ADD_SECURITY = "addSecurity";
        public static final String CARWASH = "carwash";
    }

    /**
     * This interface shares its simple name with android.content.SharedPreferences, so a file that
     * imports both must qualify one of them.
     */
    public interface SharedPreferences {
        public static final String FLAGS_SHARED_PREFERENCES = "flagsSharedPreferences";
    }

    public interface Flags {
        public static final String AuthenticatedFromSplash = "authenticatedFromSplash";
    }

    /**
     * Values mix case: PelsaNia, Ach2 and PC_OPTIMUM are upper case and the rest lower case, so a
     * case-sensitive equals fails against input in another case. GiftCard and GiftCardShort are
     * two spellings, as are EssoExtra and Esso_Extra, and a match on one misses the other.
     */
    public interface CardTypes {
        public static final String Loyalty = "loyalty";
        public static final String Discount = "discount";
        public static final String GiftCard = "giftcard";
        public static final String GiftCardShort = "gift";
        public static final String PelsaNia = "PELSANIA";
        public static final String Ach2 = "ACH2";
        public static final String Plenti = "plenti";
        public static final String EssoExtra = "essoextra";
        public static final String Esso_Extra = "esso_extra";
        public static final String PC_OPTIMUM = "PC_OPTIMUM";
        public static final String AchAuth = "achauth";
        public static final String AMEX = "amex";
    }

    public interface Rewards {
        public static final String IdentifierNumber = "identifierNo";
        public static final String CommunicationPermission = "communicationPermission";
        public static final String Pin = "pin";
    }

    /**
     * LanguageLocal and Residency hold the same strings as Auth.Language and Auth.Residency, so
     * either pair keys the same entry.
     */
    public interface FuelFinder {
        public static final String SiteId = "siteId";
        public static final String SearchLatitude = "searchLatitude";
        public static final String SearchLongitude = "searchLongitude";
        public static final String DistanceLatitude = "distanceLatitude";
        public static final String DistanceLongitude = "distanceLongitude";
        public static final String LanguageLocal = "language_locale";
        public static final String Residency = "residency";
        public static final String Filters = "filters";
    }

    /**
     * Each value carries its "data." or "notification." prefix, so GlobalTransactionId here is
     * "data.globalTransactionId", while Auth.GlobalTransactionID is the bare
     * "globalTransactionId".
     */
    public interface Notification {
        public static final String GlobalTransactionId = "data.globalTransactionId";
        public static final String GallonsPumped = "data.gallonsPumped";
        public static final String FinalAmount = "data.finalAmount";
        public static final String Extras = "notification.extras";
    }

    public interface ActivityExtras {
        public static final String Url = "url";
    }

    /**
     * Year and Model_year are two different keys, "year" and "model_year"; Latitude and Longitude
     * repeat the strings used in AppKeys and Auth.
     */
    public interface CarInfo {
        public static final String Vin = "vin";
        public static final String StyleID = "styleid";
        public static final String Trim_level = "trim_level";
        public static final String Engine_type = "engineType";
        public static final String Year = "year";
        public static final String Model_year = "model_year";
        public static final String Model = "model";
        public static final String Make = "make";
        public static final String Fuel_Level = "fuel_level";
        public static final String Fuel_Lvl_state = "fuel_lvl_state";
        public static final String Odometer = "odometer";
        public static final String Inst_fuel_consumption = "inst_fuel_consumption";
        public static final String Tire_Pressure = "tire_pressure";
        public static final String Speed = "speed";
        public static final String Longitude = "longitude";
        public static final String Latitude = "latitude";
        public static final String FuelType = "fueltype";
        public static final String Source = "source";
    }

    /**
     * CLIENT_REQUEST_ID holds exactly the same string as PaymentOnBoardingKeys.CLIENT_REQUEST_ID.
     */
    public interface MasterPassKeys {
        public static final String TransactionID = "transactionID";
        public static final String CLIENT_REQUEST_ID = "clientRequestId";
    }

    public interface PaymentOnBoardingKeys {
        public static final String TOKEN_PROVIDER = "tokenProvider";
        public static final String TOKEN_TYPE = "tokenType";
        public static final String TOKEN_ID = "tokenId";
        public static final String INAUTH_LOG_PAYLOAD = "inAuthLogPayload";
        public static final String CLIENT_REQUEST_ID = "clientRequestId";
        public static final String OAUTH_TOKEN = "oAuthToken";
    }

    /**
     * Several values differ from their field names, e.g. City is "cityOrTown", PostalCode is
     * "postalOrZipCode", EmailType is "isEmail" and PaymentCard is "card", so search by value when
     * tracing a key. CUID, Latitude and Longitude hold the same strings as in Auth.
     */
    public interface AppKeys {
        public static final String FAQ_List = "FAQListObjects";
        public static final String FAQ_Header = "FAQHeader";
        public static final String EnableAppReviewPrompt = "enableAppReviewPrompt";
        public static final String Locale = "locale";
        public static final String CreatedDate = "createdDate";
        public static final String CUID = "cuid";
        public static final String CorRelationID = "correlationId";
        public static final String ExpirationYear = "expYear";
        public static final String ExpirationMonth = "expMonth";
        public static final String AddressLine1 = "addressLine1";
        public static final String AddressLine2 = "addressLine2";
        public static final String City = "cityOrTown";
        public static final String State = "state";
        public static final String PostalCode = "postalOrZipCode";
        public static final String CountryCode = "countryCode";
        public static final String GooglePayToken = "googlePayToken";
        public static final String FBAccessToken = "fbaccessToken";
        public static final String CardType = "cardtype";
        public static final String MUID = "muid";
        public static final String POSCode = "POSCode";
        public static final String Latitude = "latitude";
        public static final String Longitude = "longitude";
        public static final String DiscountCardMUID = "discountCardMuid";
        public static final String LoyaltyCardMUID = "loyaltyCardMuid";
        public static final String POSCodeFormat = "POSCodeFormat";
        public static final String POSCodeModifier = "POSCodeModifier";
        public static final String FBUserBusinessTokenID = "fbUserBusinessToken";
        public static final String Balance = "balance";
        public static final String FBFirstName = "fbFirstName";
        public static final String FBLastName = "fbLastName";
        public static final String FBEmailID = "fbEmailID";
        public static final String FBUserID = "fbUserID";
        public static final String EmailType = "isEmail";
        public static final String PaymentCard = "card";
        public static final String SamsungPayLoad = "samsungPayToken";
        public static final String BillingAddress = "billingIntlAddress";
        public static final String SecurityCode = "securityCode";
        public static final String CardSchema = "cardSchema";
        public static final String SamsungPayAvailable = "isSamsungPayAvailable";
        public static final String PumpStatusPollFrequency = "pollFrequency";
        public static final String MaxTimeFrame = "maxTimeFrame";
        public static final String GetReleaseNotes = "new_features";
        public static final String ReturnReleaseNotes = "returnReleaseNotes";
        public static final String ExxonMobileTileVersion = "version";
        public static final String ExxonMobileApplyText = "applyText";
        public static final String ExxonMobileTakeActionText = "takeActionText";
        public static final String CarWashDetail = "carWashDetail";
        public static final String Copy_Version = "copy_version";
        public static final String CarWashName = "itemName";
        public static final String CarWashInclude = "includeCarWash";
        public static final String IsQRCode = "isQRCode";
        public static final String PumpNumber = "pumpNumber";
        public static final String ReceiptType = "receiptType";
        public static final String LocationID = "locationId";
        public static final String RedeemUnits = "loyaltyRedeemUnits";
        public static final String GiftCardExpiryFormat = "giftcard_expires_before";
        public static final String CreatedDateFormat = "created_date_format";
        public static final String MaxPaymentTypes = "maxPaymentTypes";
        public static final String MaxPaymentTypesPerDay = "maxPaymentTypesPerDay";
        public static final String GooglePayAvailable = "isGooglePayAvailable";
        public static final String Environment = "environment";
        public static final String ApplyAndBuyJSON = "applyAndBuyText";
        public static final String ExxonAPI = "exxon-api";
    }

    /**
     * Language holds "language_locale", and isQRcode holds "isQRCode", the same string as
     * AppKeys.IsQRCode; Email, EmailID and UserEmail are three distinct keys.
     */
    public interface Auth {
        public static final String FirstName = "firstName";
        public static final String LastName = "lastName";
        public static final String Email = "email";
        public static final String Password = "password";
        public static final String ConfirmPassword = "confirmPassword";
        public static final String DataCenter = "dataCenter";
        public static final String DeviceTimezone = "deviceTimeZone";
        public static final String Language = "language_locale";
        public static final String Residency = "residency";
        public static final String TermsAccept = "termsAndConditions";
        public static final String PrivacyPolicy = "privacyPolicy";
        public static final String EmailPromotionsAccept = "marketing";
        public static final String CaMarketingLanguage = "optInLangPref";
        public static final String Settings = "settings";
        public static final String EmailID = "emailId";
        public static final String Phone = "phone";
        public static final String OldPassword = "oldPassword";
        public static final String NewPassword = "newPassword";
        public static final String SessionToken = "sessionToken";
        public static final String UserEmail = "userEmail";
        public static final String UserName = "userName";
        public static final String CUID = "cuid";
        public static final String BioToken = "bioToken";
        public static final String GenerateBioToken = "generateBiotoken";
        public static final String GlobalTransactionID = "globalTransactionId";
        public static final String isQRcode = "isQRCode";
        public static final String latitude = "latitude";
        public static final String longitude = "longitude";
        public static final String qrCountryCd = "QRCountryCode";
    }
}

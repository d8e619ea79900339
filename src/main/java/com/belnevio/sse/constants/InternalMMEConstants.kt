/*
 * Holds the string keys, log names and status codes shared across the SDK as compile-time
 * constants, along with four mutable integer counters. The init block gives the counters their
 * starting values, and androidAccountLogAnnotations checks them again later. Both checks compare
 * (guardAddend + guardValue) * guardValue modulo guardModulus against an expected remainder, and
 * they rewrite counters only when the two differ. Reading a const never runs the init block,
 * because its value is inlined at the use site. Only touching the object itself, a counter or a
 * function triggers the init block.
 */
package com.belnevio.sse.constants

/**
 * As a Kotlin object this is a single instance whose init block runs once, on first use of a
 * non-const member.
 */
object InternalMMEConstants {

    /**
     * Values ending in _logs name log categories. Callers get a copy of each const at compile
     * time, so a changed value reaches other modules only after they are rebuilt.
     */
    const val ACCEL_LOG = "accelerometer_logs"
    const val AMD_LOG = "android_message_digest"
    /**
     * The annotation's default level is a warning, so existing references still compile and still
     * see the same string.
     */
    @Deprecated(message = "No longer used")
    const val ANDROID_ACCOUNT_LOG = "android_accounts_logs"
    const val APP_ACTIVITY_LOG = "app_activity_history_logs"
    const val APP_DATA_LOG = "app_data_usage_logs"
    const val APP_INSTALL_LOG = "app_installs_logs"
    const val AUGMENTED_DEVICE_INFO_LOG = "augmented_device_info_logs"
    const val BATTERY_LOG = "battery_info_logs"
    const val BLUETOOTH_LOG = "bluetooth_info_logs"
    const val CAMERA_INFO_LOG = "camera_info_logs"
    const val CUSTOM_INFO_LOG = "event"
    const val DEFAULT_MAC_ADDRESS = "02:00:00:00:00:00"
    const val DEVICE_ACCESS_LOG = "device_access_logs"
    const val DEVICE_INFO_LOG = "device_info_logs"
    const val DISABLED_LOGS = "disabledLogs"
    const val FINGERPRINT_LIST = "a_fingerprintList"
    const val GPS_LOG = "gps_location_logs"
    const val GRANTED_PERMISSIONS_LOG = "granted_permissions_logs"
    const val LOG_CONFIG_LIST = "logConfigList"
    /**
     * Each list key here has a matching *_VERSION key, and the same pairing holds for MW_SIG_LIST
     * and ROOT_SIG_LIST below.
     */
    const val LOG_CONFIG_LIST_VERSION = "logConfigListVersion"
    const val MALWARE_INFO_LOG = "malware_info_logs"
    const val MANIFEST_SEVERITY_LOG = "manifest_severity_logs"
    const val MESH_PROVIDER_NAME = ".MeshProvider"
    const val MW_SIG_LIST = "mwSigList"
    const val MW_SIG_LIST_VERSION = "mwSigListVersion"
    const val NET_DATA_USAGE_LOG = "net_data_usage_logs"
    const val POLLING_GPS_LOG = "polling_gps_location_logs"
    const val POWER_MANAGER_LOG = "power_manager_logs"
    const val PREF_APP_ID = "L0D4^32"
    const val ROOT_DEEP_INFO_LOG = "root_deep_check_logs"
    const val ROOT_INFO_LOG = "root_check_logs"
    const val ROOT_SIG_LIST = "rootSigList"
    const val ROOT_SIG_LIST_VERSION = "rootSigListVersion"
    const val SCREEN_INFO_LOG = "screen_logs"
    const val SPOOF_HISTORY_LOG = "spoof_history_logs"
    const val SYSTEM_SETTINGS_LOG = "system_settings_logs"
    const val TELEPHONY_LOG = "telephony_info_logs"
    const val WB_POLICY_LOG = "whitebox_policy_logs"
    const val WIFI_CONNECTION_LOG = "wifi_connection_logs"
    const val WIFI_NEIGHBORS_LOG = "wifi_neighbor_logs"

    //GZIP Support
    const val GZIP_SUPPORT = "gzipSupport"

    //INAuthenticate SDK
    const val TYPE_INAUTHENTICATE = "application/inauthenticate"
    const val MULTIPART_REQUEST_ERROR = "Multipart request error"
    const val INAUTHENTICATE_MESSAGES = "messages"
    const val PUBLIC_VERIFICATION_KEY = "a_publicVerificationKey"
    const val SDK_TO_SERVER_PUBLIC_KEY = "a_publicSDKToServerKey"
    const val BLANK_DEVICE_TOKEN = "deviceToken"
    const val REGISTERED_STATE = "a_registeredState"
    const val UNREGISTER = "UNREGISTER"
    const val BROADCAST_KEY_MISSING = "BROADCAST KEY MISSING: RE-REGISTRATION REQUIRED"
    const val FP_RESULT = "a_fpResult"
    const val SUCCESS = "SUCCESS"
    const val ERROR = "ERROR"
    const val CODE = "CODE"
    const val CAUSE = "CAUSE"
    const val INAUTHENTICATE_SDK_VERSION = "Android-INAUTHENTICATE-2.1.0"

    // In Authentication exceptions
    const val EXCEPTION_SIGFILE_OUT_OF_DATE = "SIGFILE_OUT_OF_DATE"
    const val EXCEPTION_SIGFILE_CORRUPT = "SIGFILE_CORRUPT"
    const val FRIDA_DETECTED = "FRIDA_DETECTED"
    const val EXCEPTION_INIT_FAILED = "EXCEPTION: INITIALIZATION FAILED"
    /**
     * This has the same text as EXCEPTION_INIT_FAILED, so a string comparison cannot tell which of
     * the two constants produced a value.
     */
    const val W_EXCEPTION_INIT_FAILED = "EXCEPTION: INITIALIZATION FAILED"

    // In Authentication Response Keys/Statuses
    const val EXCEPTION_LIST_EMPTY = "EXCEPTION: INAUTHENTICATE MESSAGE LIST EMPTY"
    const val INAUTHENTICATE_MESSAGE_FAILURE = "INAUTHENTICATE_MESSAGE_FAILURE"
    const val ERROR_GENERATING_OBJECT = "ERROR_GENERATING_OBJECT"
    /**
     * Its text begins with the full text of ERROR_GENERATING_OBJECT, so a prefix test for that
     * code also matches this one.
     */
    const val ERROR_GENERATING_OBJECT_UNREGISTRATION_SUCCESS =
        "ERROR_GENERATING_OBJECT: UNREGISTRATION_SUCCEEDED"
    const val NO_ERROR = "NO_ERROR"
    const val MESSAGE_VERSION_OUTDATED = "MESSAGE_VERSION_OUTDATED"
    const val REPLAY_DETECTION_ERROR = "REPLAY_DETECTION_ERROR"
    const val ERROR_DECRYPTING_OBJECT = "ERROR_DECRYPTING_OBJECT"
    const val ERROR_CREATING_FILE = "ERROR_CREATING_FILE"
    const val FILE_DOES_NOT_EXIST = "FILE_DOES_NOT_EXIST"
    const val MESSAGE_ID_DUPLICATE = "MESSAGE_ID_DUPLICATE"
    const val INVALID_INAUTHENTICATE_MESSAGE = "INVALID INAUTHENTICATE MESSAGE"
    const val TAMPER_DETECTED = "TAMPER_DETECTED"
    const val MESSAGE_EXPIRED = "MESSAGE_EXPIRED"

    // In Authentication fingerprint requests
    const val REPLAY_DETECTION_THRESHOLD = "replayDetectionThreshold"
    const val REPLAY_DETECTION_STATUS = "replayDetectionStatus"
    const val REPLAY_DETECTION_LIST = "replayDetectionList"

    // INAuthenticate Missing Parameter Request and Status
    const val MISSING_PARAMETER_APP = "MISSING_PARAMETER : APP"
    /**
     * Missing-parameter texts are not uniform in spacing or underscores. Compare against these
     * constants rather than retyping the text.
     */
    const val MISSING_PARAMETER_CONFIGURATION_AND_CUSTOMLOG =
        "MISSING_PARAMETERS : CONFIGURATION AND/OR CUSTOM_LOG"
    const val MISSING_PARAMETER_LOGS =
        "MISSING_PARAMETERS : LOG_SELECTION_LIST AND/OR CUSTOM_LOG"
    const val MISSING_PARAMETER_MESSAGES = "MISSING_PARAMETER : MESSAGES"
    const val MISSING_PARAMETER_LOGLIST = "MISSING_PARAMETER : LOG_SELECTION_LIST"
    const val MISSING_PARAMETER_NAME = "MISSING_PARAMETER : NAME"
    const val MISSING_PARAMETER_CUSTOMLOG = "MISSING_PARAMETER : CUSTOM_LOG"
    const val INVALID_PARAMETER_PRIORITY = "INVALID INAUTHENTICATE MESSAGE PRIORITY"
    const val MISSING_PARAMETER_CONFIGURATION_CUSTOMLOG_AND_AMDPACKAGE =
        "MISSING_PARAMETERS : CONFIGURATION, CUSTOM_LOG, AND AMDPACKAGE"
    const val MISSING_PARAMETER_REQUESTLIST = "MISSING_PARAMETER : REQUEST_SELECTION_LIST"
    const val MISSING_PARAMETER_OPAQUEOBJ = "MISSING_PARAMETER : OPAQUE_OBJECT"
    const val MISSING_PARAMETER_CONTROLSTRING = "MISSING_PARAMETER : CONTROL STRING"
    const val INVALID_REQUEST = "INVALID_REQUEST_SELECTION"
    /**
     * This differs from MISSING_PARAMETER_LISTENER2, whose text is "MISSING PARAMETER : LISTENER",
     * so the two compare unequal even though both name a listener.
     */
    const val MISSING_PARAMETER_LISTENER = "MISSING_PARAMETER_LISTENER"
    const val MISSING_PARAMETER_LISTTYPE = "MISSING_PARAMETER : LIST_TYPE"
    const val MISSING_PARAMETER_DATA = "MISSING_PARAMETER : DATA"
    const val INVALID_VERSION = "INVALID_VERSION_FORMAT"
    const val MISSING_PARAMETER_CONTENT_TYPE = "MISSING_PARAMETER : CONTENT_TYPE"
    const val BINDING_MISSING_BROWSER = "BROWSER_NOT_INSTALLED"
    const val BINDING_MISSING_PARAMETER_URL = "MISSING_PARAMETER : URL"

    // INMobile OptionalInfo Functionality
    const val TRUE = "TRUE"
    const val FALSE = "FALSE"
    const val ROOT = "root"
    const val STOCK = "stock"
    const val GPS_DISABLED = "GPS_DISABLED"
    const val READ_PHONE_STATE_DISABLED = "READ_PHONE_STATE_DISABLED"
    const val WIFI_DISABLED = "WIFI_DISABLED"
    const val WIFI_NOT_ENABLED_DURING_INIT_EXCEPTION = "WIFI NOT ENABLED DURING INIT"
    const val NOT_SUPPORTED = "NOT_SUPPORTED"
    const val EMPTY = ""
    const val ENTITLEMENTS = "entitlements"

    const val COMPROMISED = "COMPROMISED"
    const val DEVICE_TOKEN = "ia_device_token"
    const val ADVERTISING_ID = "a_advertId"

    // iInsight Initialization Actions
    const val LOG_FILE_MISSING = "LOG_FILE_MISSING"
    const val INVALID_JSON = "INVALID_JSON"
    const val FAILED_TO_UPDATE_SDK_VERSION = "FAILED_TO_UPDATE_SDK_VERSION"

    const val INTERNAL_ERROR = "INTERNAL_ERROR"
    const val INTEGRATION_FAILURE = "INTEGRATION_FAILURE"
    const val STORAGE_TYPE_SSE = "STORAGE_TYPE_SSE"

    // INMobile SDK Method Statuses
    const val SDK_VERSION_CHANGED = "SDK_VERSION_CHANGED"
    const val DEVICE_ROOTED = "DEVICE_ROOTED"
    const val DEVICE_NOT_ROOTED = "DEVICE_NOT_ROOTED"
    const val ROOTCLOAK = "ROOT_CLOAKER_DETECTED"
    const val MALWARE_FOUND = "MALWARE_FOUND"
    const val NO_MALWARE_FOUND = "NO_MALWARE_FOUND"

    // INMobile Entitlement Statuses
    const val PERMISSIONS_MISSING = "PERMISSIONS_MISSING"
    const val UNSUPPORTED_OS_VERSION = "UNSUPPORTED_OS_VERSION"
    const val HW_UNAVAILABLE_OR_UNSUPPORTED_DEVICE = "HW_UNAVAILABLE_OR_UNSUPPORTED_DEVICE"
    const val MISSING_DEPENDENCY_BOUNCY_CASTLE_BCPROV = "MISSING_DEPENDENCY_BOUNCY_CASTLE"
    const val MISSING_DEPENDENCY_KOTLIN = "MISSING_DEPENDENCY_BIOMETRICS"
    const val MISSING_DEPENDENCY_KOTLIN_COROUTINES = "MISSING_DEPENDENCY_BIOMETRICS"
    const val MISSING_DEPENDENCY_BOUNCY_CASTLE_BCPKIX = "MISSING_DEPENDENCY_BOUNCY_CASTLE"
    const val MISSING_DEPENDENCY_BIOMETRICS = "MISSING_DEPENDENCY_BIOMETRICS"
    const val MISSING_DEPENDENCY_OKHTTP = "MISSING_DEPENDENCY_BIOMETRICS"
    const val MISSING_DEPENDENCY_GSON = "MISSING_DEPENDENCY_BIOMETRICS"

    const val NO_ENROLLED_BIOMETRIC = "NO_ENROLLED_BIOMETRIC"
    const val LOCK_SCREEN_SECURITY_NOT_ENABLED = "LOCK_SCREEN_SECURITY_NOT_ENABLED"
    const val ROOT_APPLICATIONS_INSTALLED = "ROOT_APPLICATIONS_INSTALLED"

    // KeyStore
    const val KEYSTORE_EXCEPTION = "KEYSTORE_EXCEPTION"

    // User Behavior Analysis
    const val SDK_ENTITLEMENTS_NOT_FOUND = "SDK_ENTITLEMENTS: NOT FOUND"
    const val SDK_LICENSE_NOT_FOUND = "SDK_LICENSE: NOT FOUND"
    const val SDK_LICENSE_INMOBILE_NOT_PROVISIONED = "SDK_LICENSE: INMOBILE_NOT_PROVISIONED"
    const val SDK_LICENSE_UBA_NOT_PROVISIONED ="SDK_LICENSE: UBA_NOT_PROVISIONED"
    const val SDK_LICENSE_INAUTHENTICATE_NOT_PROVISIONED =
        "SDK_LICENSE: INAUTHENTICATE_NOT_PROVISIONED"
    const val UBA_URL_NOT_SET = "UBA_URL_NOT_SET"
    const val INVALID_CUSTOMER_RESPONSE = "INVALID CUSTOMER RESPONSE"
    const val STORAGE_DISK_WRITE_ERROR = "STORAGE_DISK_WRITE_ERROR"
    const val INTERNAL_ERROR_1 = "INTERNAL_ERROR_1"
    const val INTERNAL_ERROR_2 = "INTERNAL_ERROR_2"

    /**
     * This group writes "MISSING PARAMETER:" and "MISSING_PARAMETER:" with no space before the
     * colon. The earlier group uses "MISSING_PARAMETER :", so exact matches depend on which
     * constant was used.
     */
    const val MISSING_PARAMETER_EVENT_ID = "MISSING_PARAMETER: EVENT_ID"
    const val MISSING_PARAMETER_SERVER_URL = "MISSING PARAMETER: SERVER URL"
    const val MISSING_PARAMETER_DOMAIN = "MISSING PARAMETER: DOMAIN"
    const val MISSING_PARAMETER_ASSET_FILE_NAME = "MISSING PARAMETER: ASSET FILE NAME"
    const val MISSING_PARAMETER_LISTENER2 = "MISSING PARAMETER : LISTENER"
    const val MISSING_PARAMETER_CONTENT_URI = "MISSING PARAMETER: CONTENT URI"
    const val MISSING_PARAMETER_ACCOUNTGUID = "MISSING_PARAMETER : ACCOUNT_GUID"
    const val SELECTED_LOGS_NOT_IN_SERVER_LOG_CONFIGURATION =
        "THE SELECTED LOGS ARE NOT IN THE SERVER LOG CONFIGURATION"
    const val CIPHER_NOT_PROCESSED = "CIPHER_NOT_PROCESSED"
    const val DECRYPTION_FAILURE = "DECRYPTION_FAILURE"
    const val GZIP_COMPRESS_ERROR = "GZIP_COMPRESS_ERROR"
    const val GZIP_DECOMPRESS_ERROR = "GZIP_DECOMPRESS_ERROR"
    /**
     * The pattern follows java.text.SimpleDateFormat rules: four-digit year, HH for the 0–23 hour,
     * and Z for a numeric zone offset such as +0000 with no colon.
     */
    const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ"

    // iInsight
    const val INTERNAL_INITIALIZATION_ERROR = "INTERNAL_INITIALIZATION_ERROR"
    const val INPUT_TOO_LARGE_EXCEPTION = "INPUT_TOO_LARGE_EXCEPTION"
    const val INMOBILE_EXCEPTION = "INMOBILE_EXCEPTION"
    const val PAYLOAD_VALIDATION_ERROR = "PAYLOAD_VALIDATION_ERROR"
    const val INMOBILE_SDK_NOT_REGISTERED = "INMOBILE_SDK_NOT_REGISTERED"

    // OneOp SDK
    const val OO_KEY_MISSING = "OO_KEY_MISSING"
    const val INVALID_OPAQUE_OBJECT = "INVALID_OPAQUE_OBJECT"
    const val OO_RA_ERROR = "OO_RA_ERROR"
    const val OO_SDK_LICENSE_EXPIRED = "OO_SDK_LICENSE_EXPIRED"

    // MME SDK Certificates
    const val MISSING_PARAMETER_CERT_PAYLOAD = "MISSING PARAMETER: CERT_PAYLOAD"
    const val MISSING_PARAMETER_CERT_CHAIN = "MISSING PARAMETER: CERT_CHAIN"
    const val CERT_FORMAT_ERROR = "CERT_FORMAT_ERROR"
    const val CERT_PARSE_ERROR = "CERT_PARSE_ERROR"
    const val CERT_STORAGE_ERROR = "CERT_STORAGE_ERROR"
    const val MISSING_SIGFILE = "MISSING_SIGFILE"
    const val NOT_INITIALIZED = "SDK_NOT_INITIALIZED"
    const val CERT_EMPTY_INSTALL_CHAIN = "CERT_EMPTY_INSTALL_CHAIN"
    const val CERT_EMPTY_INPUT_CHAIN = "CERT_EMPTY_INPUT_CHAIN"
    const val CERT_NULL_INPUT_CHAIN = "CERT_NULL_INPUT_CHAIN"
    const val CERT_INVALID_OPAQUE_OBJECT = "CERT_INVALID_OPAQUE_OBJECT"
    const val CERT_NULL_CERTIFICATE = "CERT_NULL_CERTIFICATE"
    const val CERT_NULL_DOMAIN = "CERT_NULL_DOMAIN"
    const val CERT_EMPTY_DOMAIN = "CERT_EMPTY_DOMAIN"
    const val CERT_INVALID_DOMAIN = "CERT_INVALID_DOMAIN"
    const val CERT_DECODE_ERROR = "CERT_DECODE_ERROR"
    const val CERT_REMOVAL_ERROR = "CERT_REMOVAL_ERROR"
    const val CERT_UNKNOWN_ERROR = "CERT_UNKNOWN_ERROR"

    // Malware
    const val MALWARE = "malware"
    const val MALWARE_SIG_REQUEST = "MalwareSigfile"
    const val MALWARE_V1 = "malwareV1"

    // Configuration Management
    const val ROOT_WITH_CLOAK = "DEVICE_ROOTED_WITH_CLOAK"
    const val UNREACHABLE_HOST = "UNREACHABLE_HOST"
    const val REMOTE_MW_SIG = "REMOTE_MW_SIG"
    const val REMOTE_MW_SIG_VERSION = "remoteMwSigVersion"
    const val MW_SIG = "MW_SIG"

    const val MISSING_MALWARE_SIGNATURES = "MISSING_MALWARE_SIGNATURES"
    const val REMOTE_ROOT_SIG = "REMOTE_ROOT_SIG"
    const val REMOTE_ROOT_SIG_VERSION = "remoteRootSigVersion"
    const val ROOT_SIG = "ROOT_SIG"

    const val MISSING_ROOT_SIGNATURES = "MISSING_ROOT_SIGNATURES"
    const val REMOTE_LOG_CONFIG = "REMOTE_LOG_CONFIG"
    const val REMOTE_LOG_CONFIG_VERSION = "remoteLogConfigVersion"
    const val LOG_CONFIG = "LOG_CONFIG"

    const val NO_LOG_CONFIG = "NO_LOG_CONFIGURATION_FOUND"
    const val SIGFILE_UP_TO_DATE = "SIGFILE_UP_TO_DATE_WITH_REMOTE_VERSION"
    const val OUTDATED_SIGFILE = "OUTDATED_SIGFILE"
    const val INIT_PARAMETER_CHANGED_ERROR = "INIT_PARAMETER_CHANGED_ERROR"

    const val ERROR_DESTROYING_FILE = "ERROR_DESTROYING_FILE"
    const val MISSING_PARAMETER_SERVERKEYSMESSAGE = "MISSING_PARAMETER : SERVER_KEYS_MESSAGE"

    const val INVALID_GCM_TOKEN = "INVALID GCM TOKEN"
    /**
     * The value is colon-separated: a literal marker first, then group and artifact, then the
     * version number, which repeats the one at the end of the artifact part.
     */
    const val SDK_VERSION_STRING = "!SDK_VERSION_STRING!:com.belnevio:inmobile-android-v10.2.0:10.2.0"

    //WB-SUPPORT
    const val WB_POLICY_KEY = "WHITE_BOX_POLICY"

    //WHITE BOX UTILS
    const val INITIALIZE_FAILED = "INITIALIZE_FAILED"

    //SDK VERSION
    const val MME_SDK_VERSION = "Android-MME-STL-10.2.0"

    const val MME_WRAPPER_EXCEPTION = "MME_WRAPPER_EXCEPTION"
    const val INMOBILE_SDK_LICENSE_EXPIRED =  "INMOBILE_SDK_LICENSE: EXPIRED"
    const val INMOBILE_SDK_LICENSE_BIOMETRICS_NOT_PROVISIONED =
        "INMOBILE_SDK_LICENSE: BIOMETRICS_NOT_PROVISIONED"

    // Counters for consistency checks whose outcome never changes behaviour
    @JvmField
    var guardValue = 0

    @JvmField
    var guardAddend = 0

    /**
     * This is the divisor in both checks. It is 2 after init; if any writer set it to 0, the %
     * would throw ArithmeticException.
     */
    @JvmField
    var guardModulus = 0

    /**
     * Nothing assigns this before the comparison in init, so it is still 0 there. It changes, to
     * 9, only when that comparison fails.
     */
    @JvmField
    var guardExpected = 0

    /**
     * This runs once, when the object is first initialized, and sets the counters in a fixed order
     * before comparing them.
     */
    init {
        guardValue = 48
        guardAddend = 1
        guardModulus = 2
        try {
            // A NullPointerException is an Exception, so the catch below always runs. guardValue
            // therefore always ends this block at 70, not 48.
            throw NullPointerException()
        } catch (e: Exception) {
            guardValue = 70
            val current = guardValue
            // Worked example with the values just set: (1 + 70) * 70 = 4970, and 4970 % 2 = 0,
            // which equals guardExpected's 0. The reset branch is skipped and the counters stay
            // 70, 1, 2 and 0.
            if ((guardAddend + current) * current % guardModulus != guardExpected) {
                // On a mismatch both fields get guardReset's constant 9, so the next comparison
                // runs against 9 rather than 0.
                guardValue = guardReset()
                guardExpected = guardReset()
            }
        }
    }

    @JvmStatic
    fun guardReset(): Int {
        return 9
    }

    /**
     * This returns 0 on every call. androidAccountLogAnnotations compares its remainder against
     * this value, not against guardExpected.
     */
    @JvmStatic
    fun guardRemainder(): Int {
        return 0
    }

    /**
     * The check result depends on the parity of guardAddend while guardModulus is 2. An odd
     * guardAddend makes the two factors opposite in parity, so the product is even and the
     * remainder is 0, matching guardRemainder. With the init values, (1 + 70) * 70 % 2 = 0, so
     * nothing changes.
     */
    internal fun androidAccountLogAnnotations() {
        val current = guardValue
        // If another writer left guardAddend at 2 and guardValue at 59, (2 + 59) * 59 = 3599 gives
        // remainder 1. That mismatch sets guardValue to 59 and guardAddend to 9, after which (9 +
        // 59) * 59 = 4012 gives 0 again.
        if ((guardAddend + current) * current % guardModulus != guardRemainder()) {
            guardValue = 59
            guardAddend = guardReset()
        }
    }
}

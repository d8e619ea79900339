// Stand-in backend: the numeric responseCode values this server sends in data.responseCode.
// Values known from the older generation's ResponseCode enum are kept; the others follow the
// error_<code> string names the screens show for them (the *_IBM variant carries the number).
package standin.backend;

final class Codes {
    static final int SUCCESS = 0, CAN_ADD_CARD = 0, EMAIL_EXISTS = 3;
    static final int NO_HISTORY_AVAILABLE = 1002, EMAIL_NOT_FOUND = 1003, PASSWORD_INVALID = 1004;
    static final int SPEED_PASS_UNAVAILABLE = 1005, DISPENSER_OFFLINE = 1007, DISPENSER_IN_PROGRESS = 1009;
    static final int TRANSACTION_ALREADY_COMPLETED = 1010, DISPENSER_ALREADY_FUELING = 1011;
    static final int CANCELLATION_IN_PROCESS = 1012, TRANSACTION_ALREADY_CANCELLED = 1013;
    static final int AUTHORIZATION_IN_PROGRESS = 1017, AUTHORIZATION_FAILED = 1020, INVALID_PUMP_NUMBER = 1022;
    static final int LOYALTY_AUTHORIZATION_FAILED = 1023, LOYALTY_NOT_AVAILABLE = 1026;
    static final int NUMBER_ALLOWED_CARD_EXCEEDED = 1028, MAX_VELOCITY_CARD_EXCEEDED = 1029;
    static final int PAYMENT_DETAILS_MISMATCH = 1036, BLOCKED = 1039, BIOMETRICS_ERROR = 1040;
    static final int TOKEN_HAS_EXPIRED = 1041, CC_ID_ALREADY_EXIST = 1042;
    static final int PROFILE_NOT_FOUND = 2004, DETAIL_NOT_FOUND = 2005, INVALID_REQUEST = 2102;
    static final int INVALID_GLOBAL_TRANSACTION = 2103, SITE_NOT_FOUND = 2104, UPDATE_FAILED = 2602;
    static final int NO_AUTHORIZATION_IN_PROGRESS = 2301, ALREADY_REGISTERED = 2907;
    static final int POSTAL_CODE_NOT_MATCHED = 3005, INCORRECT_PIN = 3007, IDENTIFIER_PHONE_DUPLICATED_ANONYMOUS = 3010;
    static final int PASSWORD_NOT_MATCHED_BLOCKED = 3011, AARP_MEMBER_NOT_FOUND = 3015, AARP_MEMBER_ID_MAX_REACHED = 3016;
    static final int AARP_MEMBER_MULTIPLE_MATCH = 3017, AARP_MEMBER_PII_MISMATCH = 3018;
    static final int SERVER_ERROR = 9001, UNKNOW_RESPONSECODE = 9999;

    private Codes() {}
}

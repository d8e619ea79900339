/*
 * Static helpers for the library layer. Many of them read or write the global TransactionSession
 * and SharedPreferenceUtil state instead of taking it as arguments. Date helpers create a new
 * SimpleDateFormat on every call, so no formatter is shared between threads. parseCardExpiry
 * brings card expiry strings of several shapes to a month and a four-digit year. Every expiry
 * check builds on that and on the day counts from datesDifferenceDays. The smart-card helpers copy
 * response values into TransactionSession fields for later reads.
 */
package com.pelsania.speedpassplus.lib.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.pelsania.speedpassplus.lib.applyAndBuy.SmartCardStatus;
import com.pelsania.speedpassplus.lib.common.LoyaltyCardStatus;
import com.pelsania.speedpassplus.lib.common.ResponseCode;
import com.pelsania.speedpassplus.lib.models.DiscountCard;
import com.pelsania.speedpassplus.lib.models.LoyaltyCard;
import com.pelsania.speedpassplus.lib.models.PaymentCard;
import com.pelsania.speedpassplus.lib.models.TransactionSession;

import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Helpers of the older generation's library layer: server response codes, dates in the formats the backend and the
 * screens use, the cards of the session (default, usable, expiry), string resources by name, version names, request
 * ids, and the InAuth log-payload and smart-card (apply and buy) bookkeeping.
 */
public class Utilities {

    /** Date and time as stored locally (e.g. the last loyalty-balance refresh). */
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm";
    /** How long an InAuth registration (its signature files) is trusted before it is refreshed. */
    public static final long INAUTH_LOG_EXPIRY_MILLIS = 24L * 60 * 60 * 1000;
    /** How long a generated InAuth custom log payload may be reused. */
    public static final long LOG_PAYLOAD_EXPIRY_MILLIS = 5L * 60 * 1000;
    /** Days before its expiry month ends from which a card counts as expiring soon. */
    public static final int CARD_EXPIRING_SOON_DAYS = 30;

    /**
     * Order matters. parse ignores any text after a match, so a shorter pattern placed earlier
     * would accept a full time stamp and drop its time or zone. That is why the zoned patterns
     * come before the unzoned ones and the plain date comes near the end.
     */
    private static final String[] SERVER_DATE_FORMATS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSZZZ", "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssZZZ",
            "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss", DATE_TIME_FORMAT,
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "MM/dd/yyyy"};

    private Utilities() {
    }

    // ---- response codes ----

    /** data.responseCode of a Worklight response, or "-1" when it has none. */
    public static String getResponseCode(JSONObject jsonObject) {
        // Looks inside data first and then at the top level; a data value that is not an object
        // falls through to the top-level check. getString turns a numeric code into text, so 0
        // becomes "0".
        try {
            if (jsonObject != null) {
                Object data = jsonObject.opt("data");
                if (data instanceof JSONObject && ((JSONObject) data).has("responseCode")) {
                    return ((JSONObject) data).getString("responseCode");
                }
                if (jsonObject.has("responseCode")) {
                    return jsonObject.getString("responseCode");
                }
            }
        } catch (Exception e) {
            LogUtility.error("getResponseCode", e);
        }
        // Also returned after any logged exception, so callers cannot tell a missing code from a
        // failed read.
        return "-1";
    }

    /** The ResponseCode of a numeric code; anything else is UNKNOW_RESPONSECODE. */
    public static ResponseCode getIBMResponseCode(String responseCode) {
        try {
            // trim accepts padded codes such as " 12 ". A null or non-numeric code throws, is
            // caught, and gives UNKNOW_RESPONSECODE.
            int code = Integer.parseInt(responseCode.trim());
            // Linear search that returns the first constant whose getValue matches; if two
            // constants share a value, the one declared first wins.
            for (ResponseCode value : ResponseCode.values()) {
                if (value.getValue() == code) {
                    return value;
                }
            }
            LogUtility.debug("The following response code was not expected from the server: " + responseCode);
        } catch (Exception e) {
            LogUtility.debug("Error while parsing the response code: " + responseCode);
        }
        return ResponseCode.UNKNOW_RESPONSECODE;
    }

    // ---- resources and versions ----

    /** The string resource of that name, or null when there is none. */
    public static String getStringResourceByName(Context context, String aString) {
        // Null inputs return null before getIdentifier is reached.
        if (context == null || aString == null) {
            return null;
        }
        // getIdentifier returns 0 when the app package has no string of that name.
        int resId = context.getResources().getIdentifier(aString, "string", context.getPackageName());
        if (resId == 0) {
            return null;
        }
        return context.getString(resId);
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A null versionName becomes an empty string, the same result as a failed package
            // lookup.
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtility.error("Version name not found", e);
            return "";
        }
    }

    /** Version name and code, e.g. "3.2.1.45". */
    @SuppressWarnings("deprecation")
    public static String getVersionNameAndCode(Context context) {
        StringBuilder version = new StringBuilder();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // After a failed lookup the error is logged and the builder stays empty, so the result
            // is an empty string.
            version.append(info.versionName).append('.');
            // From API 28 the long code is read and cast to int, which keeps only its low 32 bits,
            // the plain version code.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                version.append((int) info.getLongVersionCode());
            } else {
                version.append(info.versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtility.error("Version code not found", e);
        }
        return version.toString();
    }

    /** Name of a payment card type as shown to the user (payment_card_<type>), or the type itself. */
    public static String getPaymentString(Context context, String cardType) {
        if (cardType == null) {
            return "";
        }
        String name = getStringResourceByName(context,
                "payment_card_" + cardType.trim().toLowerCase(Locale.US).replace(' ', '_').replace("+", ""));
        // When no such resource exists, falls back to the raw type as passed, without trimming.
        return name != null ? name : cardType;
    }

    /** Name of a loyalty programme (loyalty card type as its toString) as shown to the user. */
    public static String getLoyaltyCardName(Context context, String loyaltyCardType) {
        if (loyaltyCardType == null) {
            return "";
        }
        // Applies the same key rule as getPaymentString with the two replacements swapped, which
        // gives the same key.
        String key = loyaltyCardType.trim().toLowerCase(Locale.US).replace("+", "").replace(' ', '_');
        String name = getStringResourceByName(context, "loyalty_card_" + key);
        // Tries the loyalty_card_ prefix first, then the payment_card_ names, then the raw type.
        if (name == null) {
            name = getStringResourceByName(context, "payment_card_" + key);
        }
        return name != null ? name : loyaltyCardType;
    }

    // ---- ids ----

    /** Local time stamp followed by the session token. */
    public static String generateCorrelationID() {
        // A null session token adds nothing, which leaves only the 14-digit yyyyMMddHHmmss stamp
        // in device local time.
        String token = TransactionSession.sessionToken == null ? "" : TransactionSession.sessionToken;
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + token;
    }

    /** Six random hex characters followed by the epoch milliseconds. */
    public static String generateRequestId() {
        // The six characters come from the start of a random UUID with its dashes removed; the
        // fixed version digit of the UUID lies later, so all six are random.
        String uuid = UUID.randomUUID().toString().replace("-", "");
        return uuid.substring(0, 6) + new Date().getTime();
    }

    // ---- dates ----

    public static String getCurrentDate() {
        // Day-first order. The MM/dd/yyyy pattern of convertStringToDate would read this text
        // month-first, so the two formats are not interchangeable.
        return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(Calendar.getInstance().getTime());
    }

    public static String getCurrentDateTime() {
        // Minute precision and no zone; convertStringToDateTime tries this same pattern first, so
        // values written here parse back to the minute.
        return new SimpleDateFormat(DATE_TIME_FORMAT, Locale.US).format(Calendar.getInstance().getTime());
    }

    /** Parses a date as the backend sends it (ISO date-time with or without zone, or a plain date). */
    public static Date convertStringToDate(String date) {
        // Null gives null, and a string that no pattern accepts also gives null once the loop
        // ends.
        if (date == null) {
            return null;
        }
        for (String format : SERVER_DATE_FORMATS) {
            Date parsed = convertStringToDate(date, format);
            if (parsed != null) {
                return parsed;
            }
        }
        return null;
    }

    public static Date convertStringToDate(String date, String format) {
        if (date == null || format == null) {
            return null;
        }
        try {
            // A malformed pattern throws IllegalArgumentException here and, like a failed parse,
            // gives null.
            SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.US);
            // Strict parsing rejects out-of-range fields such as month 13 instead of rolling them
            // over; text after a full match is still ignored.
            dateFormat.setLenient(false);
            return dateFormat.parse(date.trim());
        } catch (ParseException | IllegalArgumentException e) {
            return null;
        }
    }

    /** Parses a date-time, in the local format first and then in the backend's. */
    public static Date convertStringToDateTime(String dateTime) {
        if (dateTime == null) {
            return null;
        }
        // The local pattern is tried first. If it fails, convertStringToDate tries every backend
        // pattern, this one among them.
        Date parsed = convertStringToDate(dateTime, DATE_TIME_FORMAT);
        return parsed != null ? parsed : convertStringToDate(dateTime);
    }

    /**
     * Formats a date with the pattern and locale held in the string resources named formatResName and
     * localeResName (e.g. "created_date_format", "locale").
     */
    public static String convertDateToString(Date date, Context context, String formatResName, String localeResName) {
        if (date == null) {
            return "";
        }
        // A missing format resource falls back to MMM dd, yyyy, and a missing locale resource
        // falls back to the device default.
        String format = getStringResourceByName(context, formatResName);
        if (format == null) {
            format = "MMM dd, yyyy";
        }
        String localeTag = getStringResourceByName(context, localeResName);
        // Underscores become hyphens, so a value like en_CA turns into the tag en-CA that
        // forLanguageTag reads.
        Locale locale = localeTag == null ? Locale.getDefault() : Locale.forLanguageTag(localeTag.replace('_', '-'));
        return new SimpleDateFormat(format, locale).format(date);
    }

    public static String convertDateToTime(Date date) {
        if (date == null) {
            return "";
        }
        // 12-hour clock in the device locale, for example 3:05 PM.
        return new SimpleDateFormat("h:mm a", Locale.getDefault()).format(date);
    }

    /** Whether the date falls on today. */
    public static boolean equalDateWithCurrent(Date date) {
        if (date == null) {
            return false;
        }
        // Compares year and day of year in the device time zone, so it checks the same local
        // calendar day, not a 24-hour window.
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar now = Calendar.getInstance();
        return then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }

    /** Whether between fromHours (inclusive) and toHours (exclusive) hours have passed since the date. */
    public static boolean checkTransactionTimeFrame(Date date, int fromHours, int toHours) {
        if (date == null) {
            return false;
        }
        long elapsed = System.currentTimeMillis() - date.getTime();
        // Hours are widened to long before multiplying so the product cannot overflow an int. A
        // future date gives a negative elapsed time and so is false for any fromHours of 0 or
        // more. For example, fromHours 2 and toHours 24 hold from 2 hours up to just under 24.
        return elapsed >= fromHours * 3600000L && elapsed < toHours * 3600000L;
    }

    /**
     * Whether the date lies before now moved by the given hours (a negative value looks back): passedHours(d, -24)
     * tells whether d is more than a day old.
     */
    public static boolean passedHours(Date date, int hours) {
        if (date == null) {
            // A missing date counts as already passed.
            return true;
        }
        Calendar limit = Calendar.getInstance();
        // For example, passedHours(d, 2) is true for any d earlier than two hours from now, which
        // includes every past date.
        limit.add(Calendar.HOUR_OF_DAY, hours);
        return date.before(limit.getTime());
    }

    /** Whole days from today to the date (negative when it lies in the past). */
    public static long datesDifferenceDays(Date date) {
        if (date == null) {
            // A null date gives -1, the same value as yesterday.
            return -1L;
        }
        Calendar today = Calendar.getInstance();
        clearTime(today);
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        clearTime(then);
        // Both ends are cut to local midnight, so only calendar days count. Dividing as a double
        // and rounding absorbs a daylight-saving day of 23 or 25 hours. For example, tomorrow at
        // 08:00 gives 1, any time today gives 0, and yesterday gives -1.
        return Math.round((then.getTimeInMillis() - today.getTimeInMillis()) / 86400000d);
    }

    /**
     * Works in the local time zone; only fields are set, and the next read recomputes the time.
     */
    private static void clearTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /** A card expiry written MMyyyy (or M/yyyy, MM/yy…) as the last day of that month. */
    public static Date convertCardExpToDate(String expiry) {
        int[] monthYear = parseCardExpiry(expiry);
        if (monthYear == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        clearTime(calendar);
        // The day is set to 1 before the year and month, so a current day such as 31 cannot roll
        // the result into the next month when the target month is shorter. Only then is the day
        // moved to that month's last day, at 00:00.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, monthYear[1]);
        calendar.set(Calendar.MONTH, monthYear[0] - 1);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return calendar.getTime();
    }

    /** Month and four-digit year of a card expiry (MM/YY, MM/YYYY, MMYY, MMYYYY, MYY, yyyy-MM-dd), or null. */
    static int[] parseCardExpiry(String expiry) {
        // Returns an array of month then year.
        if (expiry == null) {
            return null;
        }
        String value = expiry.trim();
        try {
            // Checked first because an ISO date has no slash and a length outside 3 to 6, so no
            // later branch would accept it. The day and any trailing time are ignored.
            if (value.matches("\\d{4}-\\d{2}-\\d{2}.*")) {
                return new int[]{Integer.parseInt(value.substring(5, 7)), Integer.parseInt(value.substring(0, 4))};
            }
            String month;
            String year;
            if (value.contains("/")) {
                // With a slash, the first part is the month and the last part is the year. So M/yy
                // and MM/yyyy both work, and a middle part, such as the day of a full MM/dd/yyyy
                // date, is skipped.
                String[] parts = value.split("/");
                month = parts[0];
                year = parts[parts.length - 1];
            } else if (value.length() == 3 || value.length() == 5) {
                month = value.substring(0, 1);
                year = value.substring(1);
            } else if (value.length() == 4 || value.length() == 6) {
                month = value.substring(0, 2);
                year = value.substring(2);
            } else {
                return null;
            }
            int m = Integer.parseInt(month.trim());
            int y = Integer.parseInt(year.trim());
            // Any year below 100 becomes 2000 plus it, so 30 becomes 2030.
            if (y < 100) {
                y += 2000;
            }
            // Only the month is range-checked; the year is accepted as parsed.
            if (m < 1 || m > 12) {
                return null;
            }
            return new int[]{m, y};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A card expiry as MM<separator>YY, or MM<separator>YYYY with fullYear. */
    public static String displayExpiryDate(String expiry, String separator, boolean fullYear) {
        int[] monthYear = parseCardExpiry(expiry);
        if (monthYear == null) {
            // Input that cannot be parsed is returned unchanged, and null becomes empty.
            return expiry == null ? "" : expiry;
        }
        // Parsed input is rebuilt. For example, 1/2030 with separator "/" and fullYear false shows
        // 01/30.
        String year = fullYear ? String.valueOf(monthYear[1]) : String.format(Locale.US, "%02d", monthYear[1] % 100);
        return String.format(Locale.US, "%02d", monthYear[0]) + separator + year;
    }

    /** Whether a card expiry month has ended. */
    public static boolean isDateExpired(String expiry) {
        Date end = convertCardExpToDate(expiry);
        // Expired only from the day after the month's last day, because that day itself counts as
        // 0. An expiry that cannot be parsed is never treated as expired.
        return end != null && datesDifferenceDays(end) < 0;
    }

    /** Whether a card that has not expired ends within CARD_EXPIRING_SOON_DAYS days. */
    public static boolean isCardExpiringSoon(String expiry) {
        Date end = convertCardExpToDate(expiry);
        if (end == null) {
            return false;
        }
        long days = datesDifferenceDays(end);
        // Inclusive at both ends: the last day itself (0) and exactly 30 days ahead (30) both
        // count.
        return days >= 0 && days <= CARD_EXPIRING_SOON_DAYS;
    }

    /** Whether a discount card's expiry (yyyy-MM-dd) has passed. */
    public static boolean isDiscountDateExpired(String expiryDate) {
        // Only the yyyy-MM-dd pattern is tried here. The card stays valid through its expiry day,
        // and a date that cannot be parsed is not treated as expired.
        Date date = convertStringToDate(expiryDate, "yyyy-MM-dd");
        return date != null && datesDifferenceDays(date) < 0;
    }

    /** Whether a discount card's expiry (yyyy-MM-dd) lies in the current month. */
    public static boolean isDiscountCardExpiringThisMonth(String expiryDate) {
        Date date = convertStringToDate(expiryDate, "yyyy-MM-dd");
        if (date == null) {
            return false;
        }
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar now = Calendar.getInstance();
        // Year and month are compared in the local calendar, so a day already past earlier in this
        // month still counts.
        return then.get(Calendar.YEAR) == now.get(Calendar.YEAR) && then.get(Calendar.MONTH) == now.get(Calendar.MONTH);
    }

    /** Years for the expiry drop-down: this year and the next ten, with an earlier stored year put first. */
    public static List<String> createYearSpinnerValues(int selectedYear) {
        List<String> years = new ArrayList<>();
        int current = Calendar.getInstance().get(Calendar.YEAR);
        // A two-digit stored year is widened the same way as card expiries, for example 19 to
        // 2019.
        if (selectedYear > 0 && selectedYear < 100) {
            selectedYear += 2000;
        }
        // Only a past year is put first so the spinner can still show it. A year inside the range
        // is not added twice, and one after current plus ten is left out. That gives 12 entries
        // for a past year, otherwise 11.
        if (selectedYear > 0 && selectedYear < current) {
            years.add(String.valueOf(selectedYear));
        }
        for (int year = current; year <= current + 10; year++) {
            years.add(String.valueOf(year));
        }
        return years;
    }

    // ---- cards of the session ----

    /** A payment card can pay when it has not expired and its registration is complete. */
    public static boolean isUsablePaymentCard(PaymentCard card) {
        if (card == null) {
            return false;
        }
        // A PENDING registration blocks use whatever the expiry. The check ignores case, and a
        // null status passes it.
        if ("PENDING".equalsIgnoreCase(card.getRegistrationStatus())) {
            return false;
        }
        // A missing or unparsable expiry does not count as expired, so such a card is usable.
        return !isDateExpired(card.getExpiryDate());
    }

    /** A loyalty card can be used when it is active. */
    public static boolean isUsableLoyaltyCard(LoyaltyCard card) {
        // Compares by identity with the ACTIVE constant; a null status gives false.
        return card != null && card.getLoyaltyCardStatus() == LoyaltyCardStatus.ACTIVE;
    }

    /** The first usable card of the session, or null. */
    public static PaymentCard getUsablePaymentCard() {
        // The order of the session list decides which usable card is returned.
        List<PaymentCard> cards = TransactionSession.getPaymentCardList();
        if (cards == null) {
            return null;
        }
        for (PaymentCard card : cards) {
            if (isUsablePaymentCard(card)) {
                return card;
            }
        }
        return null;
    }

    /** The user's default card, or null when none is marked default. */
    public static PaymentCard getDefaultCard(Context context) {
        List<PaymentCard> cards = TransactionSession.getPaymentCardList();
        if (cards == null) {
            return null;
        }
        for (PaymentCard card : cards) {
            // getIsDefault may return null, which Boolean.TRUE.equals treats as not default; the
            // first card flagged true wins.
            if (card != null && Boolean.TRUE.equals(card.getIsDefault())) {
                return card;
            }
        }
        return null;
    }

    /** The default card when it is usable, else the first usable card. */
    public static PaymentCard getUsableCard(Context context) {
        // Falls back to list order when no card is marked default or the default is not usable, so
        // the result can differ from the card marked default.
        PaymentCard card = getDefaultCard(context);
        if (isUsablePaymentCard(card)) {
            return card;
        }
        return getUsablePaymentCard();
    }

    /** Points-to-currency ratio of a discount card (its own, else 1 when it holds a balance). */
    public static Double getDiscountCardConversionRatio(DiscountCard card) {
        if (card == null) {
            return null;
        }
        // Zero or negative ratios are ignored. Without a usable ratio, any balance gives 1 and no
        // balance gives null.
        if (card.getConversionRatio() != null && card.getConversionRatio() > 0) {
            return card.getConversionRatio();
        }
        return card.getCardBalance() != null ? 1d : null;
    }

    /**
     * Number of the loyalty card tied to the user's bank Visa (the co-branded card), or null when the user has
     * none.
     */
    public static String getRBEVLoyaltyID() {
        List<PaymentCard> cards = TransactionSession.getPaymentCardList();
        List<LoyaltyCard> loyaltyCards = TransactionSession.lstLoyaltyCards;
        if (cards == null || loyaltyCards == null) {
            return null;
        }
        // Searches the payment cards of the one matched type, then the loyalty cards. The first
        // loyalty card whose referenced muid equals the payment card's muid wins; a payment card
        // without a muid never matches.
        for (PaymentCard card : cards) {
            if (card == null || !"RBCVISA".equalsIgnoreCase(card.getCardType())) {
                continue;
            }
            for (LoyaltyCard loyaltyCard : loyaltyCards) {
                if (loyaltyCard != null && card.getMuid() != null
                        && card.getMuid().equals(loyaltyCard.getReferencedCardMuid())) {
                    return loyaltyCard.getNumber();
                }
            }
        }
        return null;
    }

    // ---- InAuth ----

    /** Whether the InAuth registration was never made or is older than INAUTH_LOG_EXPIRY_MILLIS. */
    public static boolean checkLogExpiry(Context context) {
        long stamp = SharedPreferenceUtil.getInAuthLogTimestamp(context);
        // A stored 0 means no registration was ever made, so it always counts as expired.
        return stamp == 0 || System.currentTimeMillis() - stamp > INAUTH_LOG_EXPIRY_MILLIS;
    }

    /** Whether a log payload generated at that time may no longer be reused. */
    public static boolean logPayloadExpired(Date generatedAt) {
        // The comparison is strictly greater, so a payload exactly five minutes old can still be
        // reused; a null time counts as expired.
        return generatedAt == null || System.currentTimeMillis() - generatedAt.getTime() > LOG_PAYLOAD_EXPIRY_MILLIS;
    }

    /**
     * Makes a custom InAuth log payload ready in the session for the next call that sends one; with force, a
     * payload still held is dropped first.
     */
    public static void generateInAuthPayloadToken(Activity activity, boolean force) {
        if (activity == null) {
            return;
        }
        if (force) {
            TransactionSession.setCustomLogPayloadToken(null);
            TransactionSession.setCustomLogPayloadTokenTime(null);
        }
        try {
            // Nothing is returned. A RuntimeException from the helper is logged and swallowed, so
            // the caller is not told of a failure.
            new InAuthUtils().generateOneCustomPayload(activity, null);
        } catch (RuntimeException e) {
            LogUtility.error("generateInAuthPayloadToken", e);
        }
    }

    // ---- smart card (apply and buy) ----

    /** 0: no tile, 1: the user may apply, 2: an application needs the user's action. */
    public static int getConvertedSmartCardStatus(SmartCardStatus status) {
        // Null maps to 0, like the ended and declined states; every constant not listed falls to
        // default and maps to 2.
        if (status == null) {
            return 0;
        }
        switch (status) {
            case None:
            case EXPIRED:
                return 1;
            case ENDED:
            case DECLINED:
            case AOK_VAULT_SUCCESS:
                return 0;
            default:
                return 2;
        }
    }

    /** Reads data.application{auid,status,showPromoRowAtHomeScreen} of a response into the session. */
    public static void readPelsaNiaApplicationJson(Activity activity, JSONObject data) {
        if (data == null) {
            return;
        }
        JSONObject application = data.optJSONObject("application");
        if (application == null) {
            return;
        }
        // Each value is written only when its key is present, so keys left out of a response keep
        // the session values from an earlier one.
        if (application.has("auid") && !application.isNull("auid")) {
            TransactionSession.auid = application.optString("auid");
        }
        if (application.has("status")) {
            TransactionSession.smartCardStatus = SmartCardStatus.getSmartCardStatus(application.optString("status"));
        }
        if (application.has("showPromoRowAtHomeScreen")) {
            // A value that cannot be read as a boolean gives false through the fallback.
            TransactionSession.showPromoRowAtHomeScreen = application.optBoolean("showPromoRowAtHomeScreen", false);
        }
        // Runs after the status fields and uses the same application object.
        readPelsaNiaTileVersion(activity, application);
    }

    /**
     * Compares the tile version of the response with the one kept on the device: a new version (with its texts)
     * is stored and marked for fetching; otherwise the stored texts are loaded.
     */
    public static void readPelsaNiaTileVersion(Activity activity, JSONObject application) {
        if (activity == null || application == null) {
            return;
        }
        // A tileVersion that is absent or JSON null gives null, which always takes the else branch
        // and loads the stored texts.
        String version = application.has("tileVersion") && !application.isNull("tileVersion")
                ? application.optString("tileVersion") : null;
        boolean known = SharedPreferenceUtil.readLocalPelsaNiaTileVersion(activity);
        // Takes the update path when a version arrived and either readLocalPelsaNiaTileVersion
        // returned false or the version differs from the one held in TransactionSession, not the
        // one in preferences.
        if (version != null && (!known || !version.equals(TransactionSession.getVersionTile()))) {
            // A missing key gives the null fallback, so absent texts are saved as null along with
            // the new version.
            String applyText = application.optString("applyAndBuyText", null);
            String actionText = application.optString("takeActionText", null);
            SharedPreferenceUtil.savePelsaNiaTile(activity, applyText, actionText, version);
            TransactionSession.setVersionTile(version);
            TransactionSession.setApplyAndBuyText(applyText);
            TransactionSession.setTakeActionText(actionText);
            // The fetch flag is set only on this path; the else branch clears it.
            TransactionSession.setFetchPelsaNiaTile(true);
        } else {
            SharedPreferenceUtil.getPelsaNiaTiles(activity);
            TransactionSession.setFetchPelsaNiaTile(false);
        }
    }

    /**
     * When the response says the smart-card promotion is over (application status ENDED or its end date passed),
     * the session's card status becomes ENDED and the promotion row leaves the home screen.
     */
    public static void checkSmartCardPromotionEnded(Activity activity, JSONObject data) {
        if (data == null) {
            return;
        }
        JSONObject application = data.optJSONObject("application");
        if (application == null) {
            return;
        }
        // optString gives an empty string for a missing status, which is not ENDED, so the end
        // date is checked next.
        boolean ended = "ENDED".equalsIgnoreCase(application.optString("status"));
        if (!ended && application.has("endDate") && !application.isNull("endDate")) {
            // Parsed with the backend formats; a value that cannot be parsed leaves ended false.
            Date end = convertStringToDate(application.optString("endDate"));
            ended = end != null && end.before(new Date());
        }
        // Nothing is reset when the promotion has not ended, so this can move the session into
        // ENDED but never out of it.
        if (ended) {
            TransactionSession.smartCardStatus = SmartCardStatus.ENDED;
            TransactionSession.showPromoRowAtHomeScreen = false;
        }
    }
}

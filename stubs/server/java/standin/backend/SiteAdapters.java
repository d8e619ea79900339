// Stand-in backend: stations, check-in, pump authorisation, transactions, receipts, car wash codes
// (FuelFinderAdapterV2, FDCHttpAdapterV2 site/pump calls, TransactionSqlAdapterV2 transaction calls).
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class SiteAdapters {
    static final String AUTHORIZED = "AUTHORIZED", FUEL_START = "FUEL_START", CANCEL = "TRANSACTION_CANCEL",
            COMPLETE = "TRANSACTION_COMPLETE", RECEIPT_READY = "RECEIPT_READY";
    static final String[] DAYS = {"SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT"};

    static void register(BackendServer b) {
        b.reg("FuelFinderAdapterV2", "getSitesByLocation", false, SiteAdapters::sitesByLocation);
        b.reg("FuelFinderAdapterV2", "getSiteDetails", false, SiteAdapters::siteDetails);
        b.reg("FDCHttpAdapterV2", "siteCheckinRequest", true, SiteAdapters::checkIn);
        b.reg("FDCHttpAdapterV2", "authorizPump", true, SiteAdapters::authorize);
        b.reg("FDCHttpAdapterV2", "authorizPumpWithCarWash", true, SiteAdapters::authorize);
        b.reg("FDCHttpAdapterV2", "cancelRequest", true, SiteAdapters::cancel);
        b.reg("TransactionSqlAdapterV2", "checkTransactionStatus", true, SiteAdapters::status);
        b.reg("TransactionSqlAdapterV2", "getTransactionHistoryLast", true, c -> {
            JsonArray h = history(c.s, c.user, 1);
            if (h.size() == 0) throw Call.fail(Codes.NO_HISTORY_AVAILABLE, "No transactions yet");
            String gtid = Call.str(h.get(0).getAsJsonObject(), "globalTransactionId");
            return Call.o("transactionHistory", h, "carWashCodes", c.bool("includeCarWash", false) ? washCodes(c.s, c.user, gtid) : new JsonArray());
        });
        b.reg("TransactionSqlAdapterV2", "getTransactionHistory", true, c -> {
            JsonArray h = history(c.s, c.user, Integer.MAX_VALUE);
            if (h.size() == 0) throw Call.fail(Codes.NO_HISTORY_AVAILABLE, "No transactions yet");
            return Call.o("transactionHistory", h);
        });
        b.reg("TransactionSqlAdapterV2", "getTransactionReceipt", true, c -> Call.o("receiptData", receipt(own(c, true))));
        b.reg("TransactionSqlAdapterV2", "getCarWashCodes", true, c -> Call.o("carWashCodes", washCodes(c.s, c.user, null)));
        b.reg("TransactionSqlAdapterV2", "removeCarwashCode", true, c -> {
            String id = c.need("id");
            if (!c.user.washCodes.removeIf(w -> Call.str(w, "id").equals(id))) throw Call.fail(Codes.DETAIL_NOT_FOUND, "No car wash code " + id);
            return Call.o("carWashCodes", washCodes(c.s, c.user, null));
        });
    }

    // ---- stations

    static List<String> featureNames(Call c) {
        List<String> names = new ArrayList<>();
        JsonObject map = c.s.config.getAsJsonObject("featureFilters");
        for (JsonElement f : c.arr("filters")) {
            String code = f.getAsString();
            names.add(map.has(code) ? map.get(code).getAsString() : code);
        }
        return names;
    }

    static JsonObject sitesByLocation(Call c) {
        double lat = c.dbl("searchLatitude", Double.NaN), lon = c.dbl("searchLongitude", Double.NaN);
        if (Double.isNaN(lat) || Double.isNaN(lon)) throw Call.fail(Codes.INVALID_REQUEST, "Missing search location");
        double dLat = c.dbl("distanceLatitude", lat), dLon = c.dbl("distanceLongitude", lon);
        double radius = c.s.config.get("searchRadiusMiles").getAsDouble();
        List<String> wanted = featureNames(c);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject st : c.s.stations) {
            double away = Store.miles(lat, lon, st.get("latitude").getAsDouble(), st.get("longitude").getAsDouble());
            if (away > radius) continue;
            List<String> has = new ArrayList<>();
            st.getAsJsonArray("features").forEach(x -> has.add(x.getAsString()));
            if (!has.containsAll(wanted)) continue;
            JsonObject site = siteSummary(st);
            site.addProperty("_away", away);
            site.addProperty("distance", Math.round(Store.miles(dLat, dLon, st.get("latitude").getAsDouble(), st.get("longitude").getAsDouble()) * 100) / 100.0);
            found.add(site);
        }
        found.sort(Comparator.comparingDouble(s -> s.get("_away").getAsDouble()));
        int max = c.s.cfg("maxSearchResults");
        JsonArray sites = new JsonArray();
        for (JsonObject s : found.subList(0, Math.min(max, found.size()))) sites.add(Call.pub(s));
        return Call.o("sites", sites, "responseMessage", sites.size() + " stations within " + radius + " miles");
    }

    static JsonObject siteSummary(JsonObject st) {
        return Call.o("siteId", st.get("siteId"), "name", st.get("name"), "address", st.get("address"),
                "latitude", st.get("latitude"), "longitude", st.get("longitude"), "hasSpeedpassPlus", st.get("mobilePay"),
                "stationBrand", st.get("brand"), "features", st.get("features"),
                "operationHours", schedule(st.getAsJsonArray("gasHours")), "cStoreHours", schedule(st.getAsJsonArray("storeHours")));
    }

    /** Seven "Y" (24 h) or "HHmmssHHmmss" strings, Sunday first, as {day, openingHour, closingHour}. */
    static JsonArray schedule(JsonArray hours) {
        JsonArray a = new JsonArray();
        for (int i = 0; hours != null && i < hours.size() && i < 7; i++) {
            String h = hours.get(i).getAsString();
            boolean allDay = h.equals("Y");
            if (!allDay && h.length() != 12) continue;
            a.add(Call.o("day", DAYS[i], "openingHour", allDay ? "000000" : h.substring(0, 6), "closingHour", allDay ? "235959" : h.substring(6)));
        }
        return a;
    }

    static JsonObject siteDetails(Call c) {
        JsonObject st = c.s.station(c.need("siteId"));
        if (st == null) throw Call.fail(Codes.SITE_NOT_FOUND, "No station " + c.str("siteId"));
        JsonArray grades = new JsonArray();
        for (JsonElement g : st.getAsJsonArray("grades")) grades.add(g.getAsJsonObject().get("name"));
        return Call.o("siteId", st.get("siteId"), "name", st.get("name"), "features", st.get("features"),
                "hours", Call.o("GAS", st.get("gasHours"), "CSTORE", st.get("storeHours")),
                "GAS", grades, "address", st.get("address"), "latitude", st.get("latitude"), "longitude", st.get("longitude"));
    }

    // ---- check-in and pumps

    static JsonObject checkIn(Call c) {
        JsonObject st;
        String loc = c.str("locationId");
        if (loc != null && !loc.isEmpty()) {
            st = c.s.station(loc);
            if (st == null) throw Call.fail(Codes.SITE_NOT_FOUND, "No station " + loc);
        } else {
            double lat = c.dbl("latitude", Double.NaN), lon = c.dbl("longitude", Double.NaN);
            if (Double.isNaN(lat) || Double.isNaN(lon)) throw Call.fail(Codes.INVALID_REQUEST, "Missing location");
            st = null;
            double best = c.s.config.get("checkinRadiusMiles").getAsDouble();
            for (JsonObject s : c.s.stations) {
                double d = Store.miles(lat, lon, s.get("latitude").getAsDouble(), s.get("longitude").getAsDouble());
                if (d <= best && s.get("mobilePay").getAsBoolean()) { best = d; st = s; }
            }
            if (st == null) throw Call.fail(Codes.SITE_NOT_FOUND, "No station at this location");
        }
        if (!st.get("mobilePay").getAsBoolean()) throw Call.fail(Codes.SPEED_PASS_UNAVAILABLE, "Mobile pay is not available at this station");
        JsonArray pumps = new JsonArray();
        boolean any = false;
        for (int n = 1; n <= st.get("pumps").getAsInt(); n++) {
            boolean free = pumpState(c.s, st, n) == 0;
            any |= free;
            pumps.add(Call.o("pumpNumber", n, "available", free));
        }
        JsonArray wash = new JsonArray();
        for (JsonElement w : st.getAsJsonArray("carWash")) wash.add(w);
        // pumpList wraps the pumps as {"pump": [...]}: the older generation reads only this form, the app both;
        // the older generation reads the phone inside the address
        JsonObject address = st.getAsJsonObject("address").deepCopy();
        address.add("phone", st.get("phone"));
        return Call.o("id", Integer.parseInt(Call.str(st, "siteId")), "locationId", st.get("siteId"), "name", st.get("name"),
                "address", address, "phone", st.get("phone"), "welcomeMessage", "Welcome to " + Call.str(st, "name"),
                "plentiStatus", "Disabled", "emrStatus", st.get("emrStatus"), "isCarWashAvailable", wash.size() > 0,
                "centsPerGallonPromoAvailable", st.get("centsPerGallonOff").getAsDouble() > 0, "availability", any,
                "carWashCodes", wash, "pumpList", Call.o("pump", pumps), "feeNotification", false, "CALoyaltyType", "");
    }

    /** 0 = free, 1 = offline, 2 = busy with an open transaction. */
    static int pumpState(Store s, JsonObject st, int pump) {
        for (JsonElement o : st.getAsJsonArray("offlinePumps")) if (o.getAsInt() == pump) return 1;
        for (JsonObject t : s.transactions.values()) {
            if (Call.str(t, "locationId").equals(Call.str(st, "siteId")) && t.get("_pump").getAsInt() == pump && isOpen(t)) return 2;
        }
        return 0;
    }

    static boolean isOpen(JsonObject t) { String s = Call.str(t, "_status"); return AUTHORIZED.equals(s) || FUEL_START.equals(s); }
    static boolean isDone(JsonObject t) { String s = Call.str(t, "_status"); return COMPLETE.equals(s) || RECEIPT_READY.equals(s); }

    static JsonObject authorize(Call c) {
        Store s = c.s;
        JsonObject st = s.station(c.need("locationId"));
        if (st == null) throw Call.fail(Codes.SITE_NOT_FOUND, "No station " + c.str("locationId"));
        if (!st.get("mobilePay").getAsBoolean()) throw Call.fail(Codes.SPEED_PASS_UNAVAILABLE, "Mobile pay is not available at this station");
        int pump = c.num("pumpNumber", -1);
        if (pump < 1 || pump > st.get("pumps").getAsInt()) throw Call.fail(Codes.INVALID_PUMP_NUMBER, "No pump " + c.str("pumpNumber"));
        int state = pumpState(s, st, pump);
        if (state == 1) throw Call.fail(Codes.DISPENSER_OFFLINE, "Pump " + pump + " is offline");
        if (state == 2) throw Call.fail(Codes.DISPENSER_IN_PROGRESS, "Pump " + pump + " is in use");
        for (JsonObject t : s.userTransactions(c.user)) if (isOpen(t)) throw Call.fail(Codes.AUTHORIZATION_IN_PROGRESS, "Another authorisation is open");
        JsonObject tx = new JsonObject();
        String payType, last4 = "", sub = "";
        if (c.has("googlePayToken")) { payType = "GOOGLE_PAY"; last4 = walletLast4(c.str("googlePayToken")); }
        else if (c.has("samsungPayToken")) { payType = "SAMSUNG_PAY"; last4 = walletLast4(c.str("samsungPayToken")); }
        else {
            JsonObject card = PaymentAdapters.card(c.user, c.str("muid"));
            if (card == null || !"Active".equals(Call.str(card, "status"))) throw Call.fail(Codes.PAYMENT_DETAILS_MISMATCH, "Unknown payment card");
            if (PaymentAdapters.expired(Call.str(card, "expiryDate"))) throw Call.fail(Codes.PAYMENT_DETAILS_MISMATCH, "Card expired");
            // The issuer's decision is imitated by comparing the card's stored credit with the
            // configured preAuthHoldDollars. A real authorisation asks the card issuer, which can
            // decline for other reasons as well.
            if (PaymentAdapters.credit(s, card) < s.cfg("preAuthHoldDollars"))
                throw Call.fail(Codes.AUTHORIZATION_FAILED, "Declined by the issuer: available credit is below the $" + s.cfg("preAuthHoldDollars") + " pre-authorisation hold");
            payType = Call.str(card, "cardType");
            sub = Call.str(card, "cardSubType");
            last4 = Call.str(card, "last4digit");
            tx.addProperty("_muid", Call.str(card, "muid"));
        }
        JsonObject loyalty = null;
        String lm = c.str("loyaltyCardMuid");
        if (lm != null && !lm.isEmpty()) {
            loyalty = RewardAdapters.userCard(s, c.user, lm);
            if (loyalty == null) throw Call.fail(Codes.LOYALTY_NOT_AVAILABLE, "Unknown loyalty card");
        } else loyalty = RewardAdapters.defaultCard(s, c.user);
        int redeem = c.num("loyaltyRedeemUnits", 0);
        if (redeem > 0) {
            if (loyalty == null) throw Call.fail(Codes.LOYALTY_NOT_AVAILABLE, "No loyalty card to redeem from");
            int bal = loyalty.get("pointsBalance").getAsInt();
            if (redeem > bal || redeem < s.cfg("minRedeemUnits")) throw Call.fail(Codes.LOYALTY_AUTHORIZATION_FAILED, "Cannot redeem " + redeem + " of " + bal + " points");
        }
        JsonObject wash = c.obj("carWashDetail");
        if (wash == null && c.procedure.equals("authorizPumpWithCarWash")) throw Call.fail(Codes.INVALID_REQUEST, "Missing carWashDetail");
        if (wash != null) {
            JsonObject item = null;
            for (JsonElement w : st.getAsJsonArray("carWash")) if (Call.str(w.getAsJsonObject(), "POSCode").equals(Call.str(wash, "POSCode"))) item = w.getAsJsonObject();
            if (item == null) throw Call.fail(Codes.INVALID_REQUEST, "Unknown car wash " + Call.str(wash, "POSCode"));
            tx.add("_carWash", item);
        }
        if (c.has("inAuthLogPayload")) s.inAuthRecords.add(Call.o("kind", "log", "user", c.user.email, "procedure", c.procedure, "payload", c.str("inAuthLogPayload")));
        String gtid = s.digits(12);
        long now = System.currentTimeMillis();
        tx.addProperty("globalTransactionId", gtid);
        tx.addProperty("locationId", Call.str(st, "siteId"));
        tx.addProperty("_user", c.user.email);
        tx.addProperty("_status", AUTHORIZED);
        tx.addProperty("_polls", 0);
        tx.addProperty("_pump", pump);
        tx.addProperty("_created", now);
        tx.addProperty("_payType", payType);
        tx.addProperty("_paySub", sub == null ? "" : sub);
        tx.addProperty("_last4", last4);
        tx.addProperty("_redeem", redeem);
        tx.addProperty("_receiptType", c.str("receiptType") == null ? "" : c.str("receiptType"));
        if (loyalty != null) tx.addProperty("_loyaltyCardNo", Call.str(loyalty, "cardNo"));
        s.transactions.put(gtid, tx);
        return Call.o("fdcResponseCode", "000", "pollFrequency", s.cfg("pollFrequencySeconds"), "responseMessage", "Pump " + pump + " authorized",
                "correlationId", c.str("correlationId"), "globalTransactionId", gtid, "pumpAuthTimeOut", s.cfg("pumpAuthTimeoutSeconds"),
                "pumpNumber", pump, "locationId", Call.str(st, "siteId"));
    }

    private static String walletLast4(String token) {
        String d = token == null ? "" : token.replaceAll("\\D", "");
        return d.length() >= 4 ? d.substring(d.length() - 4) : String.format("%04d", Math.abs(String.valueOf(token).hashCode()) % 10000);
    }

    /** The caller's own transaction named by globalTransactionId. */
    static JsonObject own(Call c, boolean mustBeDone) {
        JsonObject t = c.s.transactions.get(c.need("globalTransactionId"));
        if (t == null || !c.user.email.equalsIgnoreCase(Call.str(t, "_user"))) throw Call.fail(Codes.INVALID_GLOBAL_TRANSACTION, "Unknown transaction");
        if (mustBeDone && !isDone(t)) throw Call.fail(Codes.DETAIL_NOT_FOUND, "Transaction not complete");
        return t;
    }

    /** Each status poll moves the pump on: authorised, then fueling for a few polls, then complete, then receipt ready. */
    static JsonObject status(Call c) {
        JsonObject t = own(c, false);
        // No pump is consulted: the status advances only with the count of polls, where a real
        // site reports what the dispenser is doing. With fuelingPolls = 3, poll 1 gives AUTHORIZED
        // and polls 2 to 4 give FUEL_START. Poll 5 settles the sale and gives
        // TRANSACTION_COMPLETE, and poll 6 onward gives RECEIPT_READY. A cancelled transaction
        // keeps its status and only counts polls.
        int polls = t.get("_polls").getAsInt() + 1, fueling = c.s.cfg("fuelingPolls");
        t.addProperty("_polls", polls);
        String st = Call.str(t, "_status");
        if (!CANCEL.equals(st)) {
            if (polls <= 1) st = AUTHORIZED;
            else if (polls <= 1 + fueling) st = FUEL_START;
            else if (polls == 2 + fueling && !isDone(t)) { settle(c.s, t, 1.0); st = COMPLETE; }
            else if (isDone(t) && polls > 2 + fueling) st = RECEIPT_READY;
            t.addProperty("_status", st);
        }
        JsonObject d = Call.o("transactionStatus", st, "globalTransactionId", t.get("globalTransactionId"), "pumpNumber", t.get("_pump"));
        if (isDone(t)) { d.add("gallonsPumped", t.get("gallonsPumped")); d.add("fuelAmount", t.get("fuelAmount")); d.add("finalAmount", t.get("fuelAmount")); }
        return d;
    }

    static JsonObject cancel(Call c) {
        JsonObject t = c.s.transactions.get(c.need("globalTransactionId"));
        if (t == null || !c.user.email.equalsIgnoreCase(Call.str(t, "_user"))) throw Call.fail(Codes.NO_AUTHORIZATION_IN_PROGRESS, "No authorisation in progress");
        String st = Call.str(t, "_status");
        if (CANCEL.equals(st)) throw Call.fail(Codes.TRANSACTION_ALREADY_CANCELLED, "Already cancelled");
        if (isDone(t)) throw Call.fail(Codes.TRANSACTION_ALREADY_COMPLETED, "Already completed");
        if (FUEL_START.equals(st)) {
            settle(c.s, t, 0.5);
            t.addProperty("_status", COMPLETE);
            return Call.o("transactionStatus", COMPLETE, "responseMessage", "Fueling stopped", "globalTransactionId", t.get("globalTransactionId"));
        }
        t.addProperty("_status", CANCEL);
        return Call.o("transactionStatus", CANCEL, "responseMessage", "Authorization cancelled", "globalTransactionId", t.get("globalTransactionId"));
    }

    /** Works out what was pumped and paid, earns and redeems points, issues the car wash code. */
    static void settle(Store s, JsonObject t, double share) {
        JsonObject st = s.station(Call.str(t, "locationId"));
        JsonArray grades = st.getAsJsonArray("grades");
        // The grade is also picked at random from the station's grades instead of the one actually
        // dispensed, so the price per gallon on the receipt can differ between otherwise identical
        // transactions.
        JsonObject grade = grades.get(s.random.nextInt(grades.size())).getAsJsonObject();
        // Gallons are drawn from the store's random source rather than measured, as a real
        // dispenser would report them. The draw is 6 to 15 gallons, scaled by share and rounded to
        // three places. A settle from a status poll (share 1.0) gives 6.000 to 15.000 gallons, and
        // a cancel during fueling (share 0.5) gives 3.000 to 7.500.
        double gallons = Math.round((6 + s.random.nextDouble() * 9) * share * 1000) / 1000.0;
        double price = grade.get("price").getAsDouble(), cpg = st.get("centsPerGallonOff").getAsDouble();
        int redeem = t.get("_redeem").getAsInt();
        double fuel = gallons * (price - cpg), redeemDollars = redeem / (double) s.cfg("pointsPerDollar");
        JsonObject wash = t.has("_carWash") ? t.getAsJsonObject("_carWash") : null;
        double total = Math.max(0, fuel - redeemDollars) + (wash == null ? 0 : wash.get("itemPrice").getAsDouble());
        total = Math.round(total * 100) / 100.0;
        long created = t.get("_created").getAsLong();
        String cardNo = Call.str(t, "_loyaltyCardNo");
        int earned = 0;
        if (cardNo != null) {
            JsonObject card = s.rewardCard(cardNo);
            earned = (int) Math.floor(gallons * s.cfg("pointsPerGallon"));
            card.addProperty("pointsBalance", card.get("pointsBalance").getAsInt() + earned - redeem);
        }
        String user = Call.str(t, "_user");
        JsonObject paid = t.has("_muid") && s.user(user) != null ? PaymentAdapters.card(s.user(user), Call.str(t, "_muid")) : null;
        if (paid != null) paid.addProperty("_credit", PaymentAdapters.credit(s, paid) - total);
        t.addProperty("transactionID", s.seq("T"));
        t.addProperty("name", Call.str(st, "name"));
        t.add("address", st.get("address"));
        t.addProperty("createdDate", Store.iso(created));
        t.addProperty("month", Store.fmt("MMMM", created));
        t.addProperty("fuelAmount", total);
        t.addProperty("fuelGrade", Call.str(grade, "name"));
        t.addProperty("pricePerGallon", price);
        t.addProperty("gallonsPumped", String.format(Locale.US, "%.3f", gallons));
        t.addProperty("siteStatus", "Active");
        t.addProperty("paymentType", Call.str(t, "_payType"));
        if (!Call.str(t, "_paySub").isEmpty()) t.addProperty("paymentSubType", Call.str(t, "_paySub"));
        t.addProperty("creditCardNumber", Call.str(t, "_last4"));
        t.addProperty("carWash", wash == null ? "" : Call.str(wash, "itemName"));
        t.addProperty("siteBrandDescription", Call.str(st, "brand"));
        t.addProperty("loyaltyCardNumber", cardNo == null ? "" : "*" + cardNo.substring(cardNo.length() - 4));
        t.addProperty("loyaltyCardType", cardNo == null ? "" : "EMR");
        t.addProperty("samsungPayDiscountApplied", "false");
        t.addProperty("redeemUnits", String.valueOf(redeem));
        t.addProperty("rewardUnits", String.valueOf(earned));
        t.addProperty("pointsEarned", String.valueOf(earned));
        t.add("appliedPromotions", new JsonArray());
        Store.User u = s.user(user);
        if (wash != null && u != null) {
            long exp = System.currentTimeMillis() + 30L * 86400000L;
            u.washCodes.add(Call.o("id", s.nextSeq++, "washCode", s.digits(6), "washCodeExpiration", Store.day(exp),
                    "_expires", exp, "address", st.get("address"), "globalTransactionId", t.get("globalTransactionId"),
                    "washCodeDescription", Call.str(wash, "itemName"), "locationId", Integer.parseInt(Call.str(st, "siteId")), "name", st.get("name")));
        }
        String rt = Call.str(t, "_receiptType");
        if (u != null && rt != null && rt.toLowerCase(Locale.ROOT).contains("email")) s.mail(u.email, "Your receipt", receipt(t));
    }

    static JsonArray history(Store s, Store.User u, int max) {
        List<JsonObject> done = new ArrayList<>();
        for (JsonObject t : s.userTransactions(u)) if (isDone(t)) done.add(t);
        done.sort(Comparator.comparingLong((JsonObject t) -> t.get("_created").getAsLong()).reversed());
        JsonArray a = new JsonArray();
        for (JsonObject t : done.subList(0, Math.min(max, done.size()))) a.add(Call.pub(t));
        return a;
    }

    static JsonArray washCodes(Store s, Store.User u, String gtid) {
        long now = System.currentTimeMillis();
        u.washCodes.removeIf(w -> w.get("_expires").getAsLong() < now);
        JsonArray a = new JsonArray();
        for (JsonObject w : u.washCodes) {
            if (gtid != null && !gtid.equals(Call.str(w, "globalTransactionId"))) continue;
            JsonObject p = Call.pubObj(w);
            p.addProperty("timeleftInExpiry", (int) ((w.get("_expires").getAsLong() - now) / 86400000L));
            a.add(p);
        }
        return a;
    }

    static String receipt(JsonObject t) {
        JsonObject a = t.getAsJsonObject("address");
        StringBuilder sb = new StringBuilder("<html><body><h3>").append(Call.str(t, "name")).append("</h3><p>")
                .append(Call.str(a, "address1")).append("<br/>").append(Call.str(a, "city")).append(", ").append(Call.str(a, "state")).append(' ').append(Call.str(a, "zip")).append("</p><p>");
        String[][] rows = {{"Date", "createdDate"}, {"Transaction", "transactionID"}, {"Pump", "_pump"}, {"Grade", "fuelGrade"},
                {"Price/gal", "pricePerGallon"}, {"Gallons", "gallonsPumped"}, {"Car wash", "carWash"}, {"Card", "creditCardNumber"},
                {"Payment", "paymentType"}, {"Points earned", "pointsEarned"}, {"Points redeemed", "redeemUnits"}, {"Total", "fuelAmount"}};
        for (String[] r : rows) {
            String v = Call.str(t, r[1]);
            if (v != null && !v.isEmpty()) sb.append(r[0]).append(": ").append(v).append("<br/>");
        }
        return sb.append("</p></body></html>").toString();
    }

    private SiteAdapters() {}
}

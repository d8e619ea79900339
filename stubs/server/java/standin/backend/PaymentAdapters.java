// Stand-in backend: payment cards (list, default, delete, update, add by hosted page, add by
// nonce + vault, Masterpass) and the card-nonce endpoint (TransactionSqlAdapterV2 card calls,
// FDCHttpAdapterV2 payment calls, FDCPaymentOnboardSqlAdapter, DiscountCardsAdapter, CarWashCardsAdapter).
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import javax.crypto.Cipher;

/**
 * Registers handlers for the caller's payment, discount and car-wash cards kept on Store.User, and
 * serves the nonce endpoint and hosted card page outside the adapter protocol. Adding a card by
 * nonce needs a fixed order of calls. First, getToken stores an OAuth token and hands out the RSA
 * public key. Next, the nonce endpoint checks that token and the Api-Key, decrypts ENC_[...]
 * fields, validates the card with Luhn and expiry, and stores a nonce under a random id. Finally,
 * vaultCard turns that nonce into a card, answering CC_ID_ALREADY_EXIST when the nonce or
 * card-number hash was seen before. addPayment opens a 15-minute hosted session whose token the
 * hosted page needs to add a credit card, checking account or prepaid card. Before any new card,
 * canAdd applies the configured card-count and add-velocity limits, and newCard makes the first
 * card the default.
 */
final class PaymentAdapters {
    static void register(BackendServer b) {
        b.reg("TransactionSqlAdapterV2", "getPaymentTypes", true, c -> {
            JsonArray list = cardList(c.user);
            return Call.o("cardList", list, "_top", Call.o("cardList", list, "responseCode", "0"));
        });
        b.reg("TransactionSqlAdapterV2", "setAsDefaultCard", true, c -> {
            JsonObject card = mine(c);
            for (JsonObject x : c.user.cards) x.addProperty("isDefault", x == card);
            return Call.o("cardList", cardList(c.user));
        });
        b.reg("TransactionSqlAdapterV2", "removeCard", true, c -> {
            JsonObject card = mine(c);
            c.user.cards.remove(card);
            if (card.get("isDefault").getAsBoolean() && !c.user.cards.isEmpty()) c.user.cards.get(0).addProperty("isDefault", true);
            return Call.o("cardList", cardList(c.user));
        });
        b.reg("FDCHttpAdapterV2", "updatePayment", true, PaymentAdapters::update);
        b.reg("FDCHttpAdapterV2", "addPayment", true, PaymentAdapters::addPayment);
        // The call itself succeeds (data.responseCode 0); the check's answer is the top-level
        // responseCode the app reads: CAN_ADD_CARD, or the card-count / velocity code.
        b.reg("FDCPaymentOnboardSqlAdapter", "addPaymentSecurityCheck", true, c -> {
            int code = Codes.CAN_ADD_CARD;
            String msg = "CAN_ADD_CARD";
            try { canAdd(c.s, c.user); } catch (Call.Fail f) { code = f.code; msg = f.getMessage(); }
            JsonArray list = cardList(c.user);
            return Call.o("responseMessage", msg, "cardList", list,
                    "_top", Call.o("responseCode", String.valueOf(code), "responseMessage", msg, "cardList", list));
        });
        b.reg("FDCPaymentOnboardSqlAdapter", "getToken", true, c -> {
            String token = c.s.hex(24);
            int ttl = c.s.cfg("cardTokenSeconds");
            c.s.oauthTokens.put(token, Call.o("_user", c.user.email, "_expires", System.currentTimeMillis() + ttl * 1000L));
            return Call.o("publicKey", Base64.getEncoder().encodeToString(c.s.cardKeys.getPublic().getEncoded()), "expiresInSeconds", ttl,
                    "status", "SUCCESS", "oAuthToken", token, "apiKey", c.s.apiKey, "url", "http://127.0.0.1:" + c.s.port + "/fdc/v1/payments/nonce");
        });
        b.reg("FDCPaymentOnboardSqlAdapter", "vaultCard", true, PaymentAdapters::vault);
        b.reg("FDCPaymentOnboardSqlAdapter", "onBoardMasterpass", true, c -> {
            String tid = c.need("transactionID");
            canAdd(c.s, c.user);
            String last4 = String.format("%04d", Math.floorMod(tid.hashCode(), 10000));
            JsonObject card = newCard(c.s, c.user, "MASTERCARD", last4, "Masterpass " + last4, "Credit", "MASTERPASS", expiryIn(c.s, 3));
            card.addProperty("_panHash", "masterpass:" + tid);
            return Call.o("responseMessage", "Masterpass card added", "cardDetail", Call.pub(card));
        });
        b.reg("FDCHttpAdapterV2", "getGiftCardBalance", true, c -> {
            JsonObject card = mine(c);
            return Call.o("muid", card.get("muid"), "availableBalance", card.get("availableBalance"), "giftCardAmount", card.get("giftCardAmount"));
        });
        b.reg("FDCHttpAdapterV2", "getFeeNotification", true, c -> Call.o("feeNotification", c.s.config.get("feePerTransaction").getAsDouble() > 0,
                "feeAmount", c.s.config.get("feePerTransaction")));
        b.reg("DiscountCardsAdapter", "getDiscountCards", true, c -> Call.o("discountCardList", Call.pub(Call.arr(c.user.discountCards))));
        b.reg("CarWashCardsAdapter", "getCarWashCards", true, c -> Call.o("carWashCardList", Call.pub(Call.arr(c.user.carWashCards))));
    }

    static JsonArray cardList(Store.User u) {
        JsonArray a = new JsonArray();
        for (JsonObject c : u.cards) a.add(Call.pub(c));
        return a;
    }

    static JsonObject card(Store.User u, String muid) {
        for (JsonObject c : u.cards) if (Call.str(c, "muid").equals(muid)) return c;
        return null;
    }

    private static JsonObject mine(Call c) {
        JsonObject card = card(c.user, c.need("muid"));
        if (card == null) throw Call.fail(Codes.DETAIL_NOT_FOUND, "No card " + c.str("muid"));
        return card;
    }

    /** Expiry as the app reads it: MMYY (a slash between is tolerated). */
    static boolean expired(String mmyy) {
        if (mmyy == null) return false;
        mmyy = mmyy.replace("/", "");
        if (!mmyy.matches("\\d{4}")) return false;
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        int y = 2000 + Integer.parseInt(mmyy.substring(2)), m = Integer.parseInt(mmyy.substring(0, 2));
        return y < now.get(Calendar.YEAR) || (y == now.get(Calendar.YEAR) && m < now.get(Calendar.MONTH) + 1);
    }

    static String expiryIn(Store s, int years) {
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        return String.format("%02d%02d", now.get(Calendar.MONTH) + 1, (now.get(Calendar.YEAR) + years) % 100);
    }

    /** Throws the card-limit codes: too many cards, or too many added within the time frame (minutes). */
    static void canAdd(Store s, Store.User u) {
        if (u.cards.size() >= s.cfg("maxPaymentTypes")) throw Call.fail(Codes.NUMBER_ALLOWED_CARD_EXCEEDED, "At most " + s.cfg("maxPaymentTypes") + " cards");
        long since = System.currentTimeMillis() - s.cfg("maxAddVelocityTimeframe") * 60000L;
        long recent = u.cardAddTimes.stream().filter(t -> t > since).count();
        if (recent >= s.cfg("maxAddVelocityNumber")) throw Call.fail(Codes.MAX_VELOCITY_CARD_EXCEEDED, "Too many cards added recently");
    }

    static JsonObject newCard(Store s, Store.User u, String type, String last4, String nick, String accountType, String subType, String expiry) {
        JsonObject card = Call.o("muid", "M" + s.digits(10), "cuid", u.cuid, "cardType", type, "cardSubType", subType,
                "last4digit", last4, "displayName", type + " ****" + last4, "nickName", nick, "accountType", accountType,
                "registrationStatus", "CHECKING".equals(accountType) ? "PENDING" : "", "status", "Active",
                "expiryDate", expiry, "isDefault", u.cards.isEmpty(), "cardToken", s.hex(12), "availableBalance", 0.0, "giftCardAmount", "0");
        // only a checking account has a registration status (PENDING until verified, then ENROLLED): the older
        // generation takes a card with either for a checking account; the app takes any but PENDING as verified
        // a card without a sub type has none (the older generation names a card by its sub type when one is sent)
        if (subType.isEmpty()) card.remove("cardSubType");
        u.cards.add(card);
        u.cardAddTimes.add(System.currentTimeMillis());
        return card;
    }

    /** The credit the card's issuer makes available (config issuerCredit by card number, else cardCreditDollars). */
    static double issuerCredit(Store s, String pan) {
        JsonObject m = s.config.getAsJsonObject("issuerCredit");
        return m != null && m.has(pan) ? m.get(pan).getAsDouble() : s.cfg("cardCreditDollars");
    }

    /** The card's available credit: what its issuer allows less what was paid with it. */
    static double credit(Store s, JsonObject card) {
        return card.has("_credit") ? card.get("_credit").getAsDouble() : s.cfg("cardCreditDollars");
    }

    static String brand(String pan, String hint) {
        if (pan.startsWith("4")) return "VISA";
        if (pan.matches("^(5[1-5]|2[2-7]).*")) return "MASTERCARD";
        if (pan.matches("^3[47].*")) return "AMEX";
        if (pan.matches("^(6011|65).*")) return "DISCOVER";
        if (pan.matches("^(7302|7187).*")) return "PELSANIA"; // the app's own card (its form's PLCC BINs)
        return hint == null || hint.isEmpty() ? "CREDIT" : hint.toUpperCase();
    }

    static boolean luhn(String pan) {
        if (!pan.matches("\\d{12,19}")) return false;
        int sum = 0;
        for (int i = 0; i < pan.length(); i++) {
            int d = pan.charAt(pan.length() - 1 - i) - '0';
            if (i % 2 == 1) { d *= 2; if (d > 9) d -= 9; }
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** Checks a card's details; returns the expiry as MMYY or throws INVALID_REQUEST. */
    static String checkCard(String pan, String month, String year, String cvv) {
        if (!luhn(pan)) throw Call.fail(Codes.INVALID_REQUEST, "Card number is not valid");
        int m, y;
        try { m = Integer.parseInt(month.trim()); y = Integer.parseInt(year.trim()) % 100; } catch (Exception e) { throw Call.fail(Codes.INVALID_REQUEST, "Expiry is not valid"); }
        String exp = String.format("%02d%02d", m, y);
        if (m < 1 || m > 12 || expired(exp)) throw Call.fail(Codes.INVALID_REQUEST, "Card has expired");
        if (cvv != null && !cvv.matches("\\d{3,4}")) throw Call.fail(Codes.INVALID_REQUEST, "Security code is not valid");
        return exp;
    }

    static JsonObject update(Call c) {
        JsonObject in = c.obj("card") != null ? c.obj("card") : c.p;
        String muid = Call.str(in, "muid") != null ? Call.str(in, "muid") : c.need("muid");
        JsonObject card = card(c.user, muid);
        if (card == null) throw Call.fail(Codes.DETAIL_NOT_FOUND, "No card " + muid);
        String y = Call.str(in, "expYear"), m = Call.str(in, "expMonth"), cvv = Call.str(in, "securityCode");
        if (cvv != null && !cvv.isEmpty() && !cvv.matches("\\d{3,4}")) throw Call.fail(Codes.UPDATE_FAILED, "Security code is not valid");
        if (y != null && m != null) {
            String exp;
            try { exp = String.format("%02d%02d", Integer.parseInt(m.trim()), Integer.parseInt(y.trim()) % 100); } catch (NumberFormatException e) { throw Call.fail(Codes.UPDATE_FAILED, "Expiry is not valid"); }
            if (expired(exp) || Integer.parseInt(m.trim()) > 12) throw Call.fail(Codes.UPDATE_FAILED, "Expiry is in the past");
            card.addProperty("expiryDate", exp);
        }
        JsonObject addr = in.getAsJsonObject("billingIntlAddress");
        if (addr != null) card.add("_billing", addr);
        return Call.o("cardDetail", Call.pub(card));
    }

    static JsonObject addPayment(Call c) {
        canAdd(c.s, c.user);
        if (c.has("inAuthLogPayload")) c.s.inAuthRecords.add(Call.o("kind", "log", "user", c.user.email, "procedure", "addPayment", "payload", c.str("inAuthLogPayload")));
        String session = c.s.hex(16);
        c.s.hostedSessions.put(session, Call.o("_user", c.user.email, "cardtype", c.str("cardtype"), "_expires", System.currentTimeMillis() + 900000L));
        String base = "http://127.0.0.1:" + c.s.port + "/fdc/hosted/";
        JsonObject r = Call.o("redirectUrl", base + "done", "achAuthRedirectUrl", base + "done", "loyaltyRedirectURL", base + "done",
                "discountRedirectURL", base + "done", "carWashRedirectURL", base + "done", "fdcSessionToken", session,
                "customerId", c.user.cuid, "cuid", c.user.cuid, "systemId", "SPP", "onetimePaymentFlag", "N");
        JsonObject d = r.deepCopy();
        d.add("_top", r);
        return d;
    }

    static JsonObject vault(Call c) {
        JsonObject nonce = c.s.nonces.get(c.need("tokenId"));
        if (nonce == null || !c.user.email.equalsIgnoreCase(Call.str(nonce, "_user"))) throw Call.fail(Codes.INVALID_REQUEST, "Unknown card nonce");
        // A nonce vaulted before answers its card again (the app vaults once in the use case and
        // once more from the screen, the second time with the token it started with).
        JsonObject card = card(c.user, Call.str(nonce, "_muid"));
        int status = Codes.SUCCESS;
        if (card != null) status = Codes.CC_ID_ALREADY_EXIST;
        else {
            JsonObject tok = c.s.oauthTokens.get(c.need("oAuthToken"));
            if (tok == null || tok.get("_expires").getAsLong() < System.currentTimeMillis()) throw Call.fail(Codes.TOKEN_HAS_EXPIRED, "Card token has expired");
            if (c.has("inAuthLogPayload")) c.s.inAuthRecords.add(Call.o("kind", "log", "user", c.user.email, "procedure", "vaultCard", "payload", c.str("inAuthLogPayload")));
            for (JsonObject x : c.user.cards) if (Call.str(nonce, "_panHash").equals(Call.str(x, "_panHash"))) card = x;
            if (card != null) status = Codes.CC_ID_ALREADY_EXIST;
            else {
                canAdd(c.s, c.user);
                String last4 = Call.str(nonce, "last4");
                card = newCard(c.s, c.user, Call.str(nonce, "type"), last4, Call.str(nonce, "type") + " " + last4, "Credit", "", Call.str(nonce, "expiry"));
                card.addProperty("_panHash", Call.str(nonce, "_panHash"));
                card.add("_billing", Call.o("postalOrZipCode", nonce.get("zip")));
                card.add("_credit", nonce.get("_credit"));
            }
            nonce.addProperty("_muid", Call.str(card, "muid"));
        }
        JsonObject top = Call.pubObj(card);
        top.addProperty("status", String.valueOf(status));
        return Call.o("responseMessage", status == 0 ? "Card vaulted" : "Card already on file", "cardDetail", Call.pub(card), "_top", top);
    }

    // ---- HTTP endpoints outside the adapter protocol

    /** POST /fdc/v1/payments/nonce: RSA-encrypted card details in, single-use nonce out. */
    static void nonce(BackendServer b, HttpExchange ex, String body) throws Exception {
        Store s = b.store;
        String auth = ex.getRequestHeaders().getFirst("Authorization"), key = ex.getRequestHeaders().getFirst("Api-Key");
        JsonObject tok = auth == null ? null : s.oauthTokens.get(auth.replaceFirst("(?i)^Bearer\\s+", ""));
        if (tok == null || tok.get("_expires").getAsLong() < System.currentTimeMillis() || !s.apiKey.equals(key)) {
            BackendServer.send(ex, 401, "application/json", Call.o("code", "401", "message", "Unauthorized").toString());
            return;
        }
        try {
            JsonObject req = JsonParser.parseString(body).getAsJsonObject();
            JsonObject cr = req.getAsJsonObject("account").getAsJsonObject("credit");
            String pan = dec(s, first(cr, "cardNumber", "ccNumber")), cvv = dec(s, first(cr, "securityCode", "cvn"));
            JsonObject exp = cr.getAsJsonObject("expiryDate");
            String expiry = checkCard(pan, dec(s, Call.str(exp, "month")), dec(s, Call.str(exp, "year")), cvv);
            String id = s.hex(16);
            String zip = cr.has("billingAddress") ? Call.str(cr.getAsJsonObject("billingAddress"), "postalCode") : null;
            s.nonces.put(id, Call.o("_user", Call.str(tok, "_user"), "_panHash", Store.hash(pan, "pan"), "last4", pan.substring(pan.length() - 4),
                    "type", brand(pan, first(cr, "cardType", "ccDesc")), "expiry", expiry, "zip", zip, "_credit", issuerCredit(s, pan)));
            if (s.expireCardTokenAfterNonce) { tok.addProperty("_expires", 0L); s.expireCardTokenAfterNonce = false; }
            BackendServer.send(ex, 201, "application/json", Call.o("type", "CREDIT",
                    "token", Call.o("tokenType", "CLAIM_CHECK_NONCE", "tokenProvider", "PAYMENT_GATEWAY", "tokenId", id)).toString());
        } catch (Call.Fail f) {
            BackendServer.send(ex, 400, "application/json", Call.o("code", String.valueOf(f.code), "message", f.getMessage()).toString());
        } catch (RuntimeException e) {
            BackendServer.send(ex, 400, "application/json", Call.o("code", String.valueOf(Codes.INVALID_REQUEST), "message", "Malformed request: " + e).toString());
        }
    }

    private static String first(JsonObject o, String a, String b) { return Call.str(o, a) != null ? Call.str(o, a) : Call.str(o, b); }

    /** Decrypts an "ENC_[base64]" value with the card key; plain values pass through. */
    static String dec(Store s, String v) throws Exception {
        if (v == null) return null;
        if (!v.startsWith("ENC_[") || !v.endsWith("]")) return v;
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, s.cardKeys.getPrivate());
        return new String(cipher.doFinal(Base64.getDecoder().decode(v.substring(5, v.length() - 1))), StandardCharsets.UTF_8);
    }

    /** The hosted card page the app's web view posts to: registerPayment (card, or a prepaid card) and verifyAccount (checking). */
    static void hosted(BackendServer b, HttpExchange ex, String page, String body) throws Exception {
        Map<String, String> f = form(body + "&" + (ex.getRequestURI().getRawQuery() == null ? "" : ex.getRequestURI().getRawQuery()));
        if (page.equals("done")) { BackendServer.send(ex, 200, "text/html", "<html><body>SUCCESS</body></html>"); return; }
        JsonObject session = b.store.hostedSessions.get(f.getOrDefault("SessionToken", ""));
        Store.User u = session == null ? null : b.store.user(Call.str(session, "_user"));
        if (u == null || session.get("_expires").getAsLong() < System.currentTimeMillis()) { page(ex, "FAILURE", "The payment session is not valid."); return; }
        try {
            if (page.equals("verifyAccount")) {
                JsonObject card = card(u, f.getOrDefault("MUID", ""));
                if (card == null) {
                    String acct = f.getOrDefault("AccountNumber", "").replaceAll("\\D", ""), routing = f.getOrDefault("RoutingNumber", "").replaceAll("\\D", "");
                    if (acct.length() < 4 || routing.length() != 9) { formPage(ex, page, f, "AccountNumber", "RoutingNumber"); return; }
                    canAdd(b.store, u);
                    card = newCard(b.store, u, "CHECKING", acct.substring(acct.length() - 4), "Checking " + acct.substring(acct.length() - 4), "CHECKING", "", "");
                }
                card.addProperty("registrationStatus", "ENROLLED");
                page(ex, "SUCCESS", "Checking account ****" + Call.str(card, "last4digit") + " verified.");
            } else if (page.equals("registerPayment")) {
                String kind = "loyalty".equalsIgnoreCase(f.get("AccountType")) ? f.getOrDefault("CardType", "").toUpperCase() : "";
                if (kind.equals("DISCOUNT") || kind.equals("CW")) { prepaid(b.store, u, ex, page, f, kind); return; }
                String pan = f.getOrDefault("CardNumber", "").replaceAll("\\D", "");
                String acct = f.getOrDefault("AccountNumber", "").replaceAll("\\D", ""), routing = f.getOrDefault("RoutingNumber", "").replaceAll("\\D", "");
                if (pan.isEmpty() && !acct.isEmpty()) {
                    // A checking account: added pending until its verification page is passed.
                    if (acct.length() < 4 || routing.length() != 9) { page(ex, "FAILURE", "The account or routing number is not valid."); return; }
                    canAdd(b.store, u);
                    String last4 = acct.substring(acct.length() - 4);
                    for (JsonObject x : u.cards) if ("CHECKING".equals(Call.str(x, "accountType")) && last4.equals(Call.str(x, "last4digit"))) { page(ex, "FAILURE", "This account is already on file."); return; }
                    newCard(b.store, u, "CHECKING", last4, "Checking " + last4, "CHECKING", "", "");
                    page(ex, "SUCCESS", "Checking account ****" + last4 + " added; verify it to pay with it.");
                    return;
                }
                if (pan.isEmpty()) { formPage(ex, page, f, "CardNumber", "ExpMonth", "ExpYear", "CVV", "PostalCode", "AccountNumber", "RoutingNumber"); return; }
                String exp = checkCard(pan, f.getOrDefault("ExpMonth", ""), f.getOrDefault("ExpYear", ""), f.get("CVV"));
                canAdd(b.store, u);
                String hash = Store.hash(pan, "pan");
                for (JsonObject x : u.cards) if (hash.equals(Call.str(x, "_panHash"))) { page(ex, "FAILURE", "This card is already on file."); return; }
                String type = brand(pan, Call.str(session, "cardtype")), last4 = pan.substring(pan.length() - 4);
                JsonObject card = newCard(b.store, u, type, last4, type + " " + last4, "Credit", "", exp);
                card.addProperty("_panHash", hash);
                page(ex, "SUCCESS", type + " ****" + last4 + " added.");
            } else page(ex, "FAILURE", "Unknown page " + page);
        } catch (Call.Fail e) {
            page(ex, "FAILURE", e.getMessage());
        }
    }

    /** A prepaid fuel-discount (DISCOUNT) or car-wash (CW) card the programme issued (prepaid-cards.json) joins the account's cards of that kind. */
    private static void prepaid(Store s, Store.User u, HttpExchange ex, String page, Map<String, String> f, String kind) throws Exception {
        String no = f.getOrDefault("CardNumber", "").replaceAll("\\D", "");
        if (no.isEmpty()) { formPage(ex, page, f, "CardNumber"); return; }
        JsonObject issued = null;
        for (JsonObject x : s.prepaidCards) if (no.equals(Call.str(x, "cardNo")) && kind.equals(Call.str(x, "kind"))) issued = x;
        if (issued == null) { page(ex, "FAILURE", "The card number is not valid."); return; }
        List<JsonObject> cards = kind.equals("CW") ? u.carWashCards : u.discountCards;
        for (JsonObject x : cards) if (no.equals(Call.str(x, "_cardNo"))) { page(ex, "FAILURE", "This card is already on file."); return; }
        String name = (kind.equals("CW") ? "Car wash" : "Fuel discount") + " ****" + no.substring(no.length() - 4);
        double value = issued.get("value").getAsDouble();
        JsonObject card = Call.o("_cardNo", no, "muid", "M" + s.digits(10), "cuid", u.cuid, "customerId", u.cuid, "accountType", kind,
                "cardAlias", name, "cardNickname", name, "cardToken", s.hex(12), "cardSchema", kind, "cardExpiry", issued.get("expiry"), "isDefault", cards.isEmpty());
        // a discount card's balance is in dollars, with the litres it covers and its schema; a car-wash card's is in cents
        if (kind.equals("CW")) { card.addProperty("cardBalance", Math.round(value * 100)); card.addProperty("balanceUnits", "USD"); }
        else { card.addProperty("cardBalance", value); card.add("litreBalance", issued.get("litres")); card.add("cardSchemaDesc", issued.get("schema")); }
        cards.add(card);
        page(ex, "SUCCESS", name + " added.");
    }

    private static void page(HttpExchange ex, String result, String text) throws Exception {
        BackendServer.send(ex, 200, "text/html", "<html><body><h3>" + result + "</h3><p>" + text + "</p></body></html>");
    }

    private static void formPage(HttpExchange ex, String page, Map<String, String> f, String... fields) throws Exception {
        StringBuilder sb = new StringBuilder("<html><body><form method='post' action='/fdc/hosted/" + page + "'>");
        for (String k : new String[]{"SessionToken", "RedirectURL", "MUID", "AccountType", "CardType"}) if (f.containsKey(k)) sb.append("<input type='hidden' name='").append(k).append("' value='").append(f.get(k)).append("'/>");
        for (String k : fields) sb.append("<p>").append(k).append(" <input name='").append(k).append("'/></p>");
        BackendServer.send(ex, 200, "text/html", sb.append("<input type='submit' value='Submit'/></form></body></html>").toString());
    }

    static Map<String, String> form(String body) {
        Map<String, String> m = new HashMap<>();
        for (String kv : body.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.putIfAbsent(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private PaymentAdapters() {}
}

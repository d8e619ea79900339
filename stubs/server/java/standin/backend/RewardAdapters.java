// Stand-in backend: loyalty cards and points, rewards programme cards, partner (AARP) linking,
// promotions/offers and the smart-card application (TransactionSqlAdapterV2 loyalty calls,
// UserSqlAdapterV2.retrieveCardDetails, ComarchSqlAdapter, USPromotionAdapter, ApplyAndBuyHttpAdapter, ESIHttpAdapter).
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import com.sun.net.httpserver.HttpExchange;

final class RewardAdapters {
    static final List<String> APP_STATES = Arrays.asList("NONE", "ENDED", "CREATED", "PENDING", "REFERRED", "EXPIRED", "DECLINED",
            "C_APPROVED", "APPROVED", "IBM_ON_BOARD_FAILED");
    static final String[] RESOLUTIONS = {"xxxhdpi", "xxhdpi", "xhdpi", "hdpi", "mdpi"};

    static void register(BackendServer b) {
        b.reg("TransactionSqlAdapterV2", "getLoyaltyCards", true, c -> Call.o("loyaltyList", loyaltyList(c.s, c.user)));
        b.reg("TransactionSqlAdapterV2", "removeLoyaltyCard", true, c -> {
            JsonObject link = link(c);
            c.user.loyalty.remove(link);
            JsonObject card = c.s.rewardCard(Call.str(link, "cardNo"));
            card.remove("_owner");
            card.addProperty("status", "CARD_REMOVED");
            if (link.get("isDefault").getAsBoolean() && !c.user.loyalty.isEmpty()) c.user.loyalty.get(0).addProperty("isDefault", true);
            return Call.o("loyaltyList", loyaltyList(c.s, c.user));
        });
        b.reg("TransactionSqlAdapterV2", "setAsDefaultLoyaltyCard", true, c -> {
            JsonObject link = link(c);
            for (JsonObject l : c.user.loyalty) l.addProperty("isDefault", l == link);
            return Call.o("loyaltyList", loyaltyList(c.s, c.user));
        });
        b.reg("UserSqlAdapterV2", "retrieveCardDetails", false, RewardAdapters::cardStatus);
        b.reg("ComarchSqlAdapter", "getCardStatus", false, RewardAdapters::cardStatus);
        b.reg("ComarchSqlAdapter", "enrollUser", true, c -> {
            JsonObject card = findForEnrol(c, c.str("phone"), c.str("pin"));
            attach(c.s, c.user, card);
            return rewardsCard(c.s, card, c.user);
        });
        b.reg("ComarchSqlAdapter", "addCard", true, RewardAdapters::addCard);
        b.reg("ComarchSqlAdapter", "addMigratedCard", true, RewardAdapters::addCard);
        b.reg("ComarchSqlAdapter", "linkPartnerWithMemberID", true, c -> {
            JsonObject m = null;
            for (JsonObject x : c.s.aarpMembers) if (Call.str(x, "memberId").equals(c.need("memberID").trim())) m = x;
            if (m == null) throw Call.fail(Codes.AARP_MEMBER_NOT_FOUND, "No member " + c.str("memberID"));
            if (!Call.str(m, "lastName").equalsIgnoreCase(c.user.lastName)) throw Call.fail(Codes.AARP_MEMBER_PII_MISMATCH, "Member name does not match the account");
            return linkMember(c, m);
        });
        b.reg("ComarchSqlAdapter", "linkPartnerWithPI", true, c -> {
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject x : c.s.aarpMembers) {
                if (Call.str(x, "firstName").equalsIgnoreCase(c.need("firstName").trim()) && Call.str(x, "lastName").equalsIgnoreCase(c.need("lastName").trim())
                        && Call.str(x, "birthDate").equals(c.need("birthDate")) && Call.str(x, "zipCode").equals(c.need("zipCode"))) hits.add(x);
            }
            if (hits.isEmpty()) throw Call.fail(Codes.AARP_MEMBER_NOT_FOUND, "No matching member");
            if (hits.size() > 1) throw Call.fail(Codes.AARP_MEMBER_MULTIPLE_MATCH, hits.size() + " members match");
            return linkMember(c, hits.get(0));
        });
        b.reg("USPromotionAdapter", "getPromotions", true, RewardAdapters::promotions);
        b.reg("CanadaPromotionAdapterV2", "getPromotionState", true, RewardAdapters::promotionState);
        b.reg("CanadaPromotionAdapterV2", "claimGiftCard", true, c -> { throw Call.fail(Codes.DETAIL_NOT_FOUND, "No gift card to claim for " + c.str("promoCode")); });
        b.reg("USPromotionAdapter", "getPromotionState", true, RewardAdapters::promotionState);
        b.reg("USPromotionAdapter", "getTermsAndConditions", true, c -> {
            for (JsonObject p : c.s.promotions) if (Call.str(p, "promoCode").equals(c.need("promoCode"))) return Call.o("text", p.get("terms"));
            throw Call.fail(Codes.DETAIL_NOT_FOUND, "No promotion " + c.str("promoCode"));
        });
        b.reg("ApplyAndBuyHttpAdapter", "applySmartCard", true, c -> {
            JsonObject app = c.user.application;
            if (app == null || Arrays.asList("ENDED", "EXPIRED", "DECLINED").contains(Call.str(app, "status"))) {
                long now = System.currentTimeMillis();
                app = Call.o("auid", "A" + c.s.digits(9), "status", "CREATED", "cuid", c.user.cuid, "showPromoRowAtHomeScreen", true,
                        "startDate", Store.day(now), "endDate", Store.day(now + 30L * 86400000L));
                c.user.application = app;
            }
            return Call.o("application", app, "env", "STANDIN", "returnPage", "http://127.0.0.1:" + c.s.port + "/applyandbuy/exxon-api/return");
        });
        b.reg("ApplyAndBuyHttpAdapter", "getSmartCardStatus", true, c -> Call.o("application", application(c)));
        b.reg("ApplyAndBuyHttpAdapter", "updateAndGetStatus", true, c -> {
            JsonObject in = c.obj("application") != null ? c.obj("application") : c.p;
            JsonObject app = c.user.application;
            if (app == null || !Call.str(app, "auid").equals(Call.str(in, "auid"))) throw Call.fail(Codes.DETAIL_NOT_FOUND, "No application " + Call.str(in, "auid"));
            String status = Call.str(in, "status") == null ? "" : Call.str(in, "status").toUpperCase();
            if (!APP_STATES.contains(status)) throw Call.fail(Codes.INVALID_REQUEST, "Unknown status " + status);
            app.addProperty("status", status);
            app.addProperty("showPromoRowAtHomeScreen", !Arrays.asList("APPROVED", "ENDED", "DECLINED", "EXPIRED").contains(status));
            if (status.equals("APPROVED")) {
                // the approved card is vaulted among the payment cards (within their limits); the application
                // moves on to the vaulting state reached
                String muid = "SC" + Call.str(app, "auid");
                if (PaymentAdapters.card(c.user, muid) == null) {
                    try {
                        PaymentAdapters.canAdd(c.s, c.user);
                        PaymentAdapters.newCard(c.s, c.user, "PELSANIA", c.s.digits(4), "Smart card", "Credit", "", PaymentAdapters.expiryIn(c.s, 3)).addProperty("muid", muid);
                    } catch (Call.Fail f) { /* not vaulted */ }
                }
                app.addProperty("status", PaymentAdapters.card(c.user, muid) != null ? "AOK_VAULT_SUCCESS" : "AOK_VAULT_FAILED");
            }
            return Call.o("application", app);
        });
        b.reg("ESIHttpAdapter", "getComOptIn", true, c -> Call.o("comOptIn", "1".equals(c.user.settings.get("Email_Opt_In")),
                "langPref", c.user.settings.getOrDefault("optInLangPref", "en")));
    }

    static JsonObject promotionState(Call c) {
        JsonArray states = new JsonArray();
        for (JsonObject p : c.s.promotions) {
            JsonObject prog = progress(c.s, c.user, p);
            states.add(Call.o("promoId", p.get("promoId"), "promoCode", p.get("promoCode"), "isActive", active(p), "userPromoState", prog.get("userPromoState"),
                    "redemptionCount", prog.get("numFillupsCompleted"), "maxRedemptionCount", p.get("maxFillups"), "startDate", p.get("start"), "endDate", p.get("end")));
        }
        return Call.o("promotionStates", states);
    }

    /**
     * The store-card application pages: launch (the app posts CUST_SESSION_ID, Env, returnpage) shows
     * the form; submit decides from the yearly income (30,000 or more approved, 15,000 or more
     * pending, less declined) and sends the browser to the decision page, whose URL fragment names
     * the decision; its link goes back to the app's return page.
     */
    private static final Map<String, String> RETURN_PAGES = new java.util.HashMap<>();

    static void applicationPage(BackendServer b, HttpExchange ex, String page, String body) throws Exception {
        Map<String, String> f = PaymentAdapters.form(body + "&" + (ex.getRequestURI().getRawQuery() == null ? "" : ex.getRequestURI().getRawQuery()));
        String auid = f.getOrDefault("CUST_SESSION_ID", f.getOrDefault("auid", ""));
        Store.User u = null;
        for (Store.User x : b.store.users.values()) if (x.application != null && Call.str(x.application, "auid").equals(auid)) u = x;
        if (page.startsWith("exxon-api")) { BackendServer.send(ex, 200, "text/html", "<html><body>Back to the app</body></html>"); return; }
        if (u == null) { BackendServer.send(ex, 200, "text/html", "<html><body><h3>Application not found</h3></body></html>"); return; }
        if (page.equals("launch")) {
            RETURN_PAGES.put(auid, f.getOrDefault("returnpage", ""));
            BackendServer.send(ex, 200, "text/html", "<html><body><h3>Store card application</h3><form method=\"post\" action=\"/applyandbuy/submit\">"
                    + "<input type=\"hidden\" name=\"auid\" value=\"" + auid + "\"/>Yearly income <input name=\"income\"/>"
                    + "<button type=\"submit\">Submit</button></form></body></html>");
        } else if (page.equals("submit")) {
            long income = Long.parseLong("0" + f.getOrDefault("income", "").replaceAll("\\D", ""));
            String decision = income >= 30000 ? "decisionapprove" : income >= 15000 ? "decisionpending" : "decisiondecline";
            ex.getResponseHeaders().add("Location", "/applyandbuy/decision?auid=" + auid + "#" + decision);
            ex.sendResponseHeaders(303, -1);
            ex.close();
        } else if (page.equals("decision")) {
            BackendServer.send(ex, 200, "text/html", "<html><body><h3>Thank you</h3><a href=\"" + RETURN_PAGES.get(auid) + "\">Back to the app</a></body></html>");
        } else BackendServer.send(ex, 404, "text/html", "<html><body>No page " + page + "</body></html>");
    }

    static JsonObject application(Call c) {
        return c.user.application != null ? c.user.application
                : Call.o("auid", "", "status", "NONE", "showPromoRowAtHomeScreen", true, "startDate", null, "endDate", null);
    }

    // ---- loyalty cards: the user holds links {muid, cardNo, isDefault} to programme cards

    private static JsonObject link(Call c) {
        String muid = c.need("muid");
        for (JsonObject l : c.user.loyalty) if (Call.str(l, "muid").equals(muid)) return l;
        throw Call.fail(Codes.DETAIL_NOT_FOUND, "No loyalty card " + muid);
    }

    static JsonObject userCard(Store s, Store.User u, String muid) {
        for (JsonObject l : u.loyalty) if (Call.str(l, "muid").equals(muid)) return s.rewardCard(Call.str(l, "cardNo"));
        return null;
    }

    static JsonObject defaultCard(Store s, Store.User u) {
        for (JsonObject l : u.loyalty) if (l.get("isDefault").getAsBoolean()) return s.rewardCard(Call.str(l, "cardNo"));
        return null;
    }

    static JsonArray loyaltyList(Store s, Store.User u) {
        JsonArray a = new JsonArray();
        for (JsonObject l : u.loyalty) {
            JsonObject card = s.rewardCard(Call.str(l, "cardNo"));
            int bal = card.get("pointsBalance").getAsInt(), ratio = s.cfg("pointsPerDollar");
            String no = Call.str(card, "cardNo");
            a.add(Call.o("loyaltyCardNumber", no, "conversionRatio", ratio, "cardSchema", "EMR+", "cuid", u.cuid, "balanceUnits", String.valueOf(bal),
                    "minRedeemUnits", s.cfg("minRedeemUnits"), "maxRedeemUnits", bal - bal % ratio, "cardNickname", l.get("cardNickname"),
                    "accountType", "Loyalty", "cardSchemaDesc", "Rewards+", "cardToken", Store.hash(no, "token").substring(0, 16), "muid", l.get("muid"),
                    "emailVerified", true, "isDefault", l.get("isDefault"), "langPref", "en", "cardExpiry", "", "cardBalance", bal,
                    "cardAlias", "*" + no.substring(no.length() - 4), "email", u.email, "status", card.get("status"), "responseCode", "0",
                    "unitType", "points", "partners", card.has("partners") ? card.get("partners") : new JsonArray()));
        }
        return a;
    }

    /** A programme card to attach, checked against its PIN (and CVV when sent). */
    static JsonObject findForAttach(Call c, String identifier, String pin, String cvv) {
        JsonObject card = c.s.rewardCard(identifier);
        if (card == null) throw Call.fail(Codes.DETAIL_NOT_FOUND, "No rewards card " + identifier);
        String status = Call.str(card, "status");
        if ("BLOCKED".equals(status)) throw Call.fail(Codes.BLOCKED, "Card is blocked");
        if ("CANCELLED".equals(status) || "CARD_REMOVED".equals(status)) throw Call.fail(Codes.DETAIL_NOT_FOUND, "Card is cancelled");
        if (card.has("_owner") && (c.user == null || !c.user.email.equalsIgnoreCase(Call.str(card, "_owner")))) throw Call.fail(Codes.ALREADY_REGISTERED, "Card belongs to another account");
        if (pin == null || !pin.replaceAll("\\D", "").equals(Call.str(card, "pin"))) {
            int tries = card.has("_pinTries") ? card.get("_pinTries").getAsInt() + 1 : 1;
            card.addProperty("_pinTries", tries);
            if (tries >= 3) { card.addProperty("status", "BLOCKED"); throw Call.fail(Codes.BLOCKED, "Card blocked after 3 wrong PINs"); }
            throw Call.fail(Codes.INCORRECT_PIN, "PIN is incorrect");
        }
        if (cvv != null && card.has("cvv") && !cvv.equals(Call.str(card, "cvv"))) throw Call.fail(Codes.INVALID_REQUEST, "CVV is incorrect");
        card.addProperty("_pinTries", 0);
        return card;
    }

    /** The card for an enrolment by phone: the phone's own unowned card (PIN checked), or a new card (marked _new). */
    static JsonObject findForEnrol(Call c, String phone, String pin) {
        String d = phone == null ? "" : phone.replaceAll("\\D", "");
        if (d.length() > 10) d = d.substring(d.length() - 10);
        if (d.length() != 10) throw Call.fail(Codes.INVALID_REQUEST, "Phone number must have 10 digits");
        if (pin == null || !pin.replaceAll("\\D", "").matches("\\d{4}")) throw Call.fail(Codes.INVALID_REQUEST, "PIN must have 4 digits");
        JsonObject card = c.s.rewardCard(d);
        if (card != null) {
            if ("ANONYMOUS".equals(Call.str(card, "status"))) {
                // pump to enrol: the phone was registered at a pump, whose activation code comes as cvv
                String code = c.str("cvv");
                if (code == null || code.isEmpty()) throw Call.fail(Codes.IDENTIFIER_PHONE_DUPLICATED_ANONYMOUS, "Phone belongs to an unregistered card");
                if (!code.equals(Call.str(card, "cvv"))) throw Call.fail(Codes.INVALID_REQUEST, "Activation code is incorrect");
                card.addProperty("pin", pin.replaceAll("\\D", ""));
                return card;
            }
            return findForAttach(c, d, pin, null);
        }
        return Call.o("cardNo", "7" + c.s.digits(15), "phone", d, "pin", pin.replaceAll("\\D", ""), "status", "ACTIVE",
                "pointsBalance", c.s.cfg("welcomePoints"), "partners", new JsonArray(), "_new", true);
    }

    /** Attaches a programme card to the user (adding a new one to the programme first). */
    static void attach(Store s, Store.User u, JsonObject card) {
        if (card.has("_new")) {
            card.remove("_new");
            s.rewardCards.add(card);
        }
        card.addProperty("email", u.email);
        card.addProperty("firstName", u.firstName);
        card.addProperty("lastName", u.lastName);
        card.addProperty("_owner", u.email);
        if ("ANONYMOUS".equals(Call.str(card, "status")) || "PENDING".equals(Call.str(card, "status")) || "PARTIAL".equals(Call.str(card, "status"))) card.addProperty("status", "ACTIVE");
        for (JsonObject l : u.loyalty) if (Call.str(l, "cardNo").equals(Call.str(card, "cardNo"))) return;
        String no = Call.str(card, "cardNo");
        u.loyalty.add(Call.o("muid", "L" + s.digits(10), "cardNo", no, "isDefault", u.loyalty.isEmpty(), "cardNickname", "Rewards+ " + no.substring(no.length() - 4)));
    }

    /**
     * The enrolment a sign-in must ask for: the account's card is on another account too (shared);
     * the account has no card but the programme's card with its e-mail is on another account
     * (existing); or the card with its e-mail was removed or cancelled (enrol). Null when none is due.
     */
    static String mustEnrol(Store s, Store.User u) {
        for (JsonObject l : u.loyalty) {
            Store.User other = holder(s, Call.str(l, "cardNo"), u);
            if (other != null) return "MUST_ENROL_EMR_SHARED";
        }
        if (!u.loyalty.isEmpty()) return null;
        for (JsonObject card : s.rewardCards) {
            if (!u.email.equalsIgnoreCase(Call.str(card, "email"))) continue;
            if (holder(s, Call.str(card, "cardNo"), u) != null) return "MUST_ENROL_EMR_EXISTING";
            if (Arrays.asList("CARD_REMOVED", "CANCELLED").contains(Call.str(card, "status"))) return "MUST_ENROL_EMR";
        }
        return null;
    }

    /** Takes off [u] the cards that are on another account too. */
    static void dropShared(Store s, Store.User u) {
        u.loyalty.removeIf(l -> holder(s, Call.str(l, "cardNo"), u) != null);
    }

    /** An account other than [u] with the card [cardNo] on it. */
    private static Store.User holder(Store s, String cardNo, Store.User u) {
        for (Store.User o : s.users.values()) {
            if (o == u) continue;
            for (JsonObject l : o.loyalty) if (Call.str(l, "cardNo").equals(cardNo)) return o;
        }
        return null;
    }

    /** The rewards programme's own account for [email]: an unowned card registered to it with a password of its own. */
    static JsonObject clmAccount(Store s, String email) {
        for (JsonObject card : s.rewardCards) {
            if (email != null && email.equalsIgnoreCase(Call.str(card, "email")) && !card.has("_owner") && card.has("clmPassword")) return card;
        }
        return null;
    }

    static JsonObject rewardsCard(Store s, JsonObject card, Store.User forUser) {
        int bal = card.get("pointsBalance").getAsInt(), ratio = s.cfg("pointsPerDollar");
        String no = Call.str(card, "cardNo"), email = Call.str(card, "email");
        return Call.o("cardNo", no, "status", card.get("status"), "unitType", "points", "email", email == null ? null : email.replaceAll("(?<=.).(?=[^@]*@)", "*"),
                "maxRedeemUnits", bal - bal % ratio, "pointsBalance", bal, "conversionRatio", ratio, "emailVerified", email != null,
                "minRedeemUnits", s.cfg("minRedeemUnits"), "loyaltyProgram", "EMR", "cardAlias", "*" + no.substring(no.length() - 4),
                "authRequired", false);
    }

    /** The card lookup of an enrolment: an ssoResult only when the card is another account's (the app then shows that e-mail). */
    static JsonObject lookedUpCard(Call c, JsonObject card) {
        JsonObject r = rewardsCard(c.s, card, c.user);
        String mine = c.user != null ? c.user.email : c.str("email"), cardMail = Call.str(card, "email");
        boolean otherOwner = card.has("_owner") && (mine == null || !mine.equalsIgnoreCase(Call.str(card, "_owner")));
        if (otherOwner || (mine != null && cardMail != null && !mine.equalsIgnoreCase(cardMail))) r.addProperty("ssoResult", "MUST_LOGIN_CLM");
        return r;
    }

    static JsonObject cardStatus(Call c) {
        String id = c.str("identifierNo") != null ? c.str("identifierNo") : c.str("cardNumber");
        JsonObject card = c.s.rewardCard(id);
        if (card == null) return Call.o("cardNo", id, "status", "NO_CARD", "pointsBalance", 0, "responseMessage", "No card for " + id);
        JsonObject r = lookedUpCard(c, card);
        // found by the phone registered at a pump (anonymous): the number is not told, the activation code sent to the phone is asked for
        if ("ANONYMOUS".equals(Call.str(card, "status")) && !Call.str(card, "cardNo").equals(id.replaceAll("\\D", ""))) r.remove("cardNo");
        return r;
    }

    static JsonObject addCard(Call c) {
        // a card registered at a pump comes by its phone only, with the activation code as cvv
        JsonObject card = c.str("identifierNo") == null && c.s.rewardCard(c.str("phone")) != null ? findForEnrol(c, c.str("phone"), c.str("pin"))
                : findForAttach(c, c.need("identifierNo"), c.str("pin"), c.str("cvv"));
        String zip = c.str("postalCode");
        if (zip != null && card.has("postalCode") && !zip.equals(Call.str(card, "postalCode"))) throw Call.fail(Codes.POSTAL_CODE_NOT_MATCHED, "Postal code does not match");
        if (c.str("phone") != null) card.addProperty("phone", c.str("phone").replaceAll("\\D", ""));
        attach(c.s, c.user, card);
        return rewardsCard(c.s, card, c.user);
    }

    private static JsonObject linkMember(Call c, JsonObject m) {
        String id = Call.str(m, "memberId");
        for (Store.User u : c.s.users.values()) {
            if (u != c.user && id.equals(u.settings.get("aarpMemberId"))) throw Call.fail(Codes.AARP_MEMBER_ID_MAX_REACHED, "Member already linked to another account");
        }
        JsonObject card = defaultCard(c.s, c.user);
        if (card == null) throw Call.fail(Codes.LOYALTY_NOT_AVAILABLE, "A rewards card is needed to link a membership");
        c.user.settings.put("aarpMemberId", id);
        JsonArray partners = new JsonArray();
        partners.add(Call.o("code", "AARP", "extIdMasked", "****" + id.substring(Math.max(0, id.length() - 4))));
        card.add("partners", partners);
        return Call.o("partners", partners, "loyaltyList", loyaltyList(c.s, c.user));
    }

    // ---- promotions

    static boolean active(JsonObject p) {
        long now = System.currentTimeMillis();
        return Store.parseDay(Call.str(p, "start")) <= now && now < Store.parseDay(Call.str(p, "end")) + 86400000L;
    }

    /** The user's progress in a promotion, counted from their completed fill-ups in its window. */
    static JsonObject progress(Store s, Store.User u, JsonObject p) {
        long from = Store.parseDay(Call.str(p, "start")), to = Store.parseDay(Call.str(p, "end")) + 86400000L;
        boolean enrolled = "AUTO".equals(Call.str(p, "enrolmentAction")) || !u.loyalty.isEmpty();
        double minGal = p.get("minGallonsPerFillup").getAsDouble();
        int fills = 0;
        for (JsonObject t : s.userTransactions(u)) {
            if (!SiteAdapters.isDone(t)) continue;
            long at = t.get("_created").getAsLong();
            boolean site = p.get("allSites").getAsBoolean() || p.getAsJsonArray("sites").contains(t.get("locationId"));
            boolean paid = Call.str(p, "requires") == null || Call.str(p, "requires").equals(Call.str(t, "_payType"));
            if (at >= from && at < to && site && paid && Double.parseDouble(Call.str(t, "gallonsPumped")) >= minGal) fills++;
        }
        int max = p.get("maxFillups").getAsInt();
        if (!enrolled) fills = 0;
        fills = Math.min(fills, max);
        int points = fills * p.get("numPointsPerFillup").getAsInt() + (fills >= max && max > 0 ? p.get("numPointsEndOfPromo").getAsInt() : 0);
        String state = !enrolled ? "NOT_ENROLLED" : fills >= max && max > 0 ? "COMPLETED" : fills > 0 ? "IN_PROGRESS" : "ENROLLED";
        if (PREMIUM.equals(Call.str(p, "promoId"))) state = "COMPLETED".equals(state) ? "premiumStatus" : "prePremiumStatus";
        return Call.o("userId", String.valueOf(u.userId), "numFillupsCompleted", fills, "numPointsEarned", points, "enrolled", enrolled,
                "enrolmentDate", enrolled ? Store.day(Math.max(u.created, from)) : null, "userPromoState", state,
                "premiumStatusEndDate", "premiumStatus".equals(state) ? Store.day(to + 90L * 86400000L) : null);
    }

    /** The premium-status promotion; the app reads its state and its details screen's step from these names. */
    static final String PREMIUM = "E000005";

    /** The premium promotion's step, as the details screen's id: the promo id and where the user is on the way. */
    static String premiumStep(JsonObject p, JsonObject prog) {
        int fills = prog.get("numFillupsCompleted").getAsInt(), max = p.get("maxFillups").getAsInt();
        String step = !prog.get("enrolled").getAsBoolean() ? "pre_enrolled_1_step" : fills >= max ? "completed"
                : fills == 0 ? "enrolled_no_progress" : fills * 2 <= max ? "enrolled_1_step" : "enrolled_2_step";
        return Call.str(p, "promoId") + "_" + step;
    }

    static JsonObject promotions(Call c) {
        Store s = c.s;
        String site = c.str("location_id");
        boolean gpay = c.bool("isGooglePayAvailable", true), spay = c.bool("isSamsungPayAvailable", true);
        JsonArray v2 = new JsonArray(), v1 = new JsonArray();
        for (JsonObject p : s.promotions) {
            if (!active(p)) continue;
            if (site != null && !site.isEmpty() && !p.get("allSites").getAsBoolean() && !p.getAsJsonArray("sites").contains(new JsonPrimitive(site))) continue;
            String need = Call.str(p, "requires");
            if (("GOOGLE_PAY".equals(need) && !gpay) || ("SAMSUNG_PAY".equals(need) && !spay)) continue;
            String id = Call.str(p, "promoId");
            JsonArray images = new JsonArray();
            for (String r : RESOLUTIONS) images.add(Call.o("size", r, "type", Call.str(p, "imageType"), "resolution", r,
                    "url", "http://127.0.0.1:" + s.port + "/images/" + id + "-" + r + ".png"));
            JsonObject prog = progress(s, c.user, p);
            JsonObject details = Call.o("promoId", id, "promoType", p.get("promoType"), "promoTypeDesc", p.get("promoTypeDesc"), "maxFillups", p.get("maxFillups"),
                    "numPointsPerFillup", Call.str(p, "numPointsPerFillup"), "numPointsEndOfPromo", p.get("numPointsEndOfPromo"), "offerType", p.get("offerType"),
                    "promoShortDesc", p.get("promoShortDesc"), "promoLongDesc", p.get("promoLongDesc"), "promoCode", p.get("promoCode"),
                    "featured", p.get("featured"), "allSites", p.get("allSites"), "targetDevice", "A", "targetUrl", p.get("targetUrl"));
            String progressText = prog.get("numFillupsCompleted").getAsInt() + " of " + p.get("maxFillups").getAsInt() + " fill-ups";
            JsonObject content = Call.o(
                    "homeScreen", Call.o("id", id, "icon", "ic_promo", "heading", p.get("heading"), "message", p.get("promoShortDesc"), "messagePopup", progressText),
                    "listScreen", Call.o("id", id, "heading", p.get("heading"), "message", p.get("promoShortDesc")),
                    "promoDetailsScreen", Call.o("id", PREMIUM.equals(id) ? premiumStep(p, prog) : id, "heading", p.get("heading"), "message", p.get("promoLongDesc"), "icon", "ic_promo", "iconBackground", "#FFFFFF",
                            "messageLine1", progressText, "messageLine2", prog.get("numPointsEarned").getAsInt() + " points earned", "messageLine3", "Ends " + Call.str(p, "end")),
                    "receiptsScreen", Call.o("id", id, "message", progressText));
            v2.add(Call.o("promotionInformation", Call.o("details", details, "images", images,
                    "enrolmentCriteria", Call.o("enrolmentAction", p.get("enrolmentAction"), "enrolmentType", p.get("enrolmentType"), "start", p.get("start"), "end", p.get("end")),
                    "earnCriteria", Call.o("loyaltyMethodUsed", "EMR", "minVolumePerFillup", p.get("minGallonsPerFillup"), "unitVolume", "gal", "minDollarPerFillup", 0,
                            "unitCurrency", "USD", "earnStartDate", p.get("start"), "earnEndDate", p.get("end")),
                    "userProgress", prog), "content", content));
            v1.add(Call.o("promoCode", p.get("promoCode"), "isActive", true, "offerValue", p.get("numPointsPerFillup"), "maxRedemptionCount", p.get("maxFillups"),
                    "redemptionCount", prog.get("numFillupsCompleted"), "startDate", p.get("start"), "endDate", p.get("end")));
        }
        return Call.o("comarchComStatus", !c.user.loyalty.isEmpty(), "promotions", v1, "promotionsV2", v2);
    }

    private RewardAdapters() {}
}

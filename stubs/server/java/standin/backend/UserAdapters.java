// Stand-in backend: accounts, sign-in, sessions, profile and settings
// (AuthAdapterV2, UserSqlAdapterV2, UserProfileAdapterV2, CommonAdapterV2, FBUserAdapter).
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class UserAdapters {
    private static final int MAX_FAILED_LOGINS = 5;

    static void register(BackendServer b) {
        b.reg("AuthAdapterV2", "login", false, UserAdapters::login);
        b.reg("AuthAdapterV2", "logout", false, c -> { c.s.sessions.remove(c.str("sessionToken")); return new JsonObject(); });
        b.reg("AuthAdapterV2", "validatePassword", true, c -> {
            if (!c.s.checkPassword(c.user, c.need("password"))) throw Call.fail(Codes.PASSWORD_INVALID, "Password is incorrect");
            return Call.o("isValid", true);
        });
        b.reg("UserSqlAdapterV2", "createUser", false, UserAdapters::createUser);
        b.reg("UserSqlAdapterV2", "getUserInfoLast", true, c -> userInfo(c, c.num("numTransactions", 3)));
        b.reg("UserSqlAdapterV2", "changePassword", true, UserAdapters::changePassword);
        b.reg("UserSqlAdapterV2", "resetPassword", false, UserAdapters::resetPassword);
        b.reg("UserSqlAdapterV2", "updateProfile", true, UserAdapters::updateProfile);
        b.reg("UserSqlAdapterV2", "getBiotoken", true, c -> {
            String t = c.s.hex(20);
            c.user.bioTokens.add(t);
            return Call.o("bioToken", t);
        });
        b.reg("UserSqlAdapterV2", "disableBiotoken", true, c -> {
            String t = c.str("bioToken");
            if (t == null) c.user.bioTokens.clear();
            else if (!c.user.bioTokens.remove(t)) throw Call.fail(Codes.BIOMETRICS_ERROR, "Unknown bio token");
            return new JsonObject();
        });
        b.reg("UserSqlAdapterV2", "deleteAccount", true, c -> { c.s.delete(c.user); return new JsonObject(); });
        b.reg("UserProfileAdapterV2", "updateUserProfile", true, UserAdapters::updateUserProfile);
        b.reg("CommonAdapterV2", "isSSOEnabled", false, c -> Call.o("isSSOEnabled", c.s.config.get("ssoEnabled").getAsBoolean()));
        b.reg("CommonAdapterV2", "isAARPLinkingEnable", false, c -> Call.o("isEnabled", c.s.config.get("aarpLinkingEnabled").getAsBoolean()));
        b.reg("FBUserAdapter", "fbUserLookUp", false, UserAdapters::fbLookUp);
        b.reg("FBUserAdapter", "fbAssociateAccount", false, c -> {
            JsonObject r = login(c);
            c.s.user(email(c)).fbUserId = c.need("fbUserID");
            return r;
        });
        b.reg("FBUserAdapter", "fbCreateUser", false, c -> {
            if (!c.has("password")) c.p.addProperty("password", c.s.hex(12));
            JsonObject r = createUser(c);
            Store.User u = c.s.user(email(c));
            u.fbUserId = c.need("fbUserID");
            u.settings.put("fbUserNoPwd", "true");
            return r;
        });
    }

    private static String email(Call c) {
        String e = c.str("userName");
        if (e == null) e = c.str("email");
        if (e == null) e = c.str("emailId");
        return e == null ? null : e.trim();
    }

    static JsonObject login(Call c) {
        String email = email(c);
        Store.User u = c.s.user(email);
        if (u == null) {
            if (email == null) throw Call.fail(Codes.INVALID_REQUEST, "Missing userName");
            throw Call.fail(Codes.EMAIL_NOT_FOUND, "No account for " + email);
        }
        if (u.failedLogins >= MAX_FAILED_LOGINS) throw Call.fail(Codes.PASSWORD_NOT_MATCHED_BLOCKED, "Account locked, reset the password");
        // single sign-on: a rewards programme account (an unowned card with this e-mail and its own password)
        // is merged once the user proves both passwords; resumeSSOAuthCLM sends the rewards password as
        // password and the app's as otherPassword, resumeSSOAuthSPP the other way round
        String action = c.str("ssoAction");
        JsonObject clm = RewardAdapters.clmAccount(c.s, u.email);
        String appPw = "resumeSSOAuthCLM".equals(action) ? c.str("otherPassword") : c.str("password");
        String clmPw = "resumeSSOAuthCLM".equals(action) ? c.str("password") : c.str("otherPassword");
        String bio = c.str("bioToken");
        if (bio != null && !c.has("password")) {
            if (!u.bioTokens.contains(bio)) throw Call.fail(Codes.BIOMETRICS_ERROR, "Bio token not valid");
        } else if (action == null && clm != null && !c.s.checkPassword(u, appPw) && Call.str(clm, "clmPassword").equals(appPw)) {
            // the rewards password was entered: the app account must be validated with its own
            return pending(c, u, "MUST_VALIDATE_SPP");
        } else if (!c.s.checkPassword(u, appPw)) {
            u.failedLogins++;
            if (u.failedLogins >= MAX_FAILED_LOGINS) throw Call.fail(Codes.PASSWORD_NOT_MATCHED_BLOCKED, "Account locked, reset the password");
            throw Call.fail(Codes.PASSWORD_INVALID, "Password is incorrect");
        }
        u.failedLogins = 0;
        // an enrolment the sign-in asked for (MUST_ENROL_*): a card for the account by phone and PIN
        if (action != null && action.startsWith("resumeSSOEnrol")) {
            JsonObject card = RewardAdapters.findForEnrol(c, c.str("phoneNum"), c.str("pin"));
            // a shared card makes way for the account's new one (the other account keeps it)
            if ("resumeSSOEnrolShared".equals(action)) RewardAdapters.dropShared(c.s, u);
            RewardAdapters.attach(c.s, u, card);
            return account(c, u, "SSO_COMPLETE");
        }
        String must = clm == null && action == null && bio == null ? RewardAdapters.mustEnrol(c.s, u) : null;
        if (must != null) return pending(c, u, must);
        String ssoResult = "SSO_COMPLETE";
        if (clm != null && action == null && bio == null) {
            return pending(c, u, "MUST_VALIDATE_CLM");
        }
        if (clm != null && action != null) {
            if (!Call.str(clm, "clmPassword").equals(clmPw)) throw Call.fail(Codes.PASSWORD_INVALID, "Rewards account password is incorrect");
            RewardAdapters.attach(c.s, u, clm);
            ssoResult = "ACCOUNT_MERGED";
        }
        if (c.has("phoneNum") && c.has("pin")) {
            JsonObject card = RewardAdapters.findForEnrol(c, c.str("phoneNum"), c.str("pin"));
            RewardAdapters.attach(c.s, u, card);
            ssoResult = "ACCOUNT_MERGED";
        }
        return account(c, u, ssoResult);
    }

    /** A sign-in that waits for the other account's password: the account's fields, but no session yet (the app stores them all). */
    static JsonObject pending(Call c, Store.User u, String ssoResult) {
        return Call.o("sessionToken", "", "userId", u.userId, "cuid", u.cuid, "dataCenter", c.s.cfgStr("dataCenter"),
                "authRequired", true, "isPasswordTemp", false, "showAppReviewPrompt", false, "ssoResult", ssoResult);
    }

    /** The sign-in / sign-up answer: a new session for the user. */
    static JsonObject account(Call c, Store.User u, String ssoResult) {
        JsonObject d = Call.o("sessionToken", c.s.newSession(u), "userId", u.userId, "cuid", u.cuid,
                "dataCenter", c.s.cfgStr("dataCenter"), "authRequired", false, "isPasswordTemp", u.tempPassword,
                "showAppReviewPrompt", showReview(c.s, u), "ssoResult", ssoResult, "useExxonRewards", true,
                "maxPaymentTypes", String.valueOf(c.s.cfg("maxPaymentTypes")),
                "maxAddVelocityNumber", String.valueOf(c.s.cfg("maxAddVelocityNumber")),
                "maxAddVelocityTimeframe", String.valueOf(c.s.cfg("maxAddVelocityTimeframe")),
                "announcements", InfoAdapters.announcements(c.s, u));
        if (c.bool("generateBiotoken", false)) {
            String t = c.s.hex(20);
            u.bioTokens.add(t);
            d.addProperty("bioToken", t);
        }
        return d;
    }

    static boolean showReview(Store s, Store.User u) {
        long done = s.userTransactions(u).stream().filter(t -> SiteAdapters.isDone(t)).count();
        return done >= 3 && !"false".equals(u.settings.get("enableAppReviewPrompt"));
    }

    static JsonObject createUser(Call c) {
        String email = c.need("email").trim(), first = c.need("firstName"), last = c.need("lastName"), pw = c.need("password");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw Call.fail(Codes.INVALID_REQUEST, "Invalid email");
        if (c.s.user(email) != null) throw Call.fail(Codes.EMAIL_EXISTS, "An account exists for " + email);
        JsonObject card = null;
        // an empty card number (sent by the activation-code enrolment) means none
        String ident = c.str("cardNumber") != null && !c.str("cardNumber").isEmpty() ? c.str("cardNumber") : c.str("identifierNo");
        if (ident != null) card = RewardAdapters.findForAttach(c, ident, c.str("pin"), c.str("cvv"));
        else if (c.has("phone") && c.has("pin")) card = RewardAdapters.findForEnrol(c, c.str("phone"), c.str("pin"));
        Store.User u = new Store.User();
        u.userId = c.s.nextUserId++;
        u.email = email;
        u.firstName = first;
        u.lastName = last;
        u.cuid = "CU" + c.s.digits(10);
        c.s.setPassword(u, pw, false);
        u.settings.put("receiptPreference", "Email");
        u.settings.put("Email_Opt_In", "1".equals(c.str("marketing")) || c.bool("marketing", false) ? "1" : "0");
        u.settings.put("ShowRCFirstTimeUser", "true");
        // the security passcode setting exists from the start, "NOT AVAILABLE" while no passcode is set (the app updates it in place)
        u.settings.put("logon pin cd", "NOT AVAILABLE");
        if (c.str("termsAndConditions") != null) u.settings.put("termsAndConditions", c.str("termsAndConditions"));
        if (c.str("partnerCode") != null) u.settings.put("partnerCode", c.str("partnerCode"));
        c.s.users.put(email.toLowerCase(), u);
        // a new account with its card (new or existing) is complete: the app moves on only on SSO_COMPLETE
        if (card != null) RewardAdapters.attach(c.s, u, card);
        c.s.mail(email, "Welcome", "Your account was created for " + first + " " + last + ".");
        return account(c, u, "SSO_COMPLETE");
    }

    static JsonObject userInfo(Call c, int numTransactions) {
        Store s = c.s;
        Store.User u = c.user;
        JsonArray settings = new JsonArray();
        for (Map.Entry<String, String> e : u.settings.entrySet()) settings.add(Call.o("NM", e.getKey(), "VAL", e.getValue()));
        JsonObject app = RewardAdapters.application(c);
        JsonObject d = Call.o(
                "userInfo", Call.o("firstName", u.firstName, "lastName", u.lastName, "email", u.email, "cuid", u.cuid, "userId", String.valueOf(u.userId), "userName", u.email),
                "cardList", PaymentAdapters.cardList(u), "userSettings", settings,
                "loyaltyList", RewardAdapters.loyaltyList(s, u), "discountCardList", Call.pub(Call.arr(u.discountCards)), "carWashCardList", Call.pub(Call.arr(u.carWashCards)),
                "transactionHistory", SiteAdapters.history(s, u, numTransactions),
                "carWashCodes", SiteAdapters.washCodes(s, u, null),
                "announcements", InfoAdapters.announcements(s, u), "application", app,
                "applyAndBuyText", s.config.get("applyAndBuyText"),
                "RCMaxMileStonePoints", String.valueOf(s.cfg("rcMaxMileStonePoints")),
                "RCMaxPointsCashValue", String.valueOf(s.cfg("rcMaxPointsCashValue")),
                "authRequired", false, "isTempPassword", u.tempPassword,
                "maxPaymentTypes", String.valueOf(s.cfg("maxPaymentTypes")),
                "maxAddVelocityNumber", String.valueOf(s.cfg("maxAddVelocityNumber")),
                "maxAddVelocityTimeframe", String.valueOf(s.cfg("maxAddVelocityTimeframe")),
                "showAppReviewPrompt", showReview(s, u), "useExxonRewards", true, "displayPointProcessingMsg", false);
        if (c.bool("returnReleaseNotes", false)) d.add("releaseNotes", InfoAdapters.releaseNotes(c));
        return d;
    }

    static JsonObject changePassword(Call c) {
        String old = c.need("oldPassword"), neu = c.need("newPassword"), confirm = c.str("confirmPassword");
        if (!c.s.checkPassword(c.user, old)) throw Call.fail(Codes.PASSWORD_INVALID, "Current password is incorrect");
        if (confirm != null && !confirm.equals(neu)) throw Call.fail(Codes.INVALID_REQUEST, "Passwords do not match");
        if (old.equals(neu)) throw Call.fail(Codes.INVALID_REQUEST, "New password must differ from the current one");
        c.s.setPassword(c.user, neu, false);
        c.user.failedLogins = 0;
        return new JsonObject();
    }

    static JsonObject resetPassword(Call c) {
        String email = c.str("emailId") != null ? c.str("emailId") : c.need("email");
        Store.User u = c.s.user(email);
        if (u == null) throw Call.fail(Codes.EMAIL_NOT_FOUND, "No account for " + email);
        String temp = "Tmp" + c.s.hex(4) + "!9";
        // passwords arrive Base64-decoded (Call), so the plain temporary password is what is stored
        c.s.setPassword(u, temp, true);
        u.failedLogins = 0;
        u.bioTokens.clear();
        c.s.sessions.values().removeIf(e -> e.equalsIgnoreCase(u.email));
        c.s.mail(u.email, "Password reset", "Your temporary password is " + temp);
        return Call.o("responseMessage", "A temporary password was sent to " + u.email);
    }

    static JsonObject updateProfile(Call c) {
        Store.User u = c.user;
        String email = c.str("emailId");
        if (email != null && !email.equalsIgnoreCase(u.email)) {
            if (c.s.user(email) != null) throw Call.fail(Codes.EMAIL_EXISTS, "An account exists for " + email);
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw Call.fail(Codes.INVALID_REQUEST, "Invalid email");
            c.s.rename(u, email);
        }
        if (c.str("firstName") != null) u.firstName = c.str("firstName");
        if (c.str("lastName") != null) u.lastName = c.str("lastName");
        if (c.str("enableAppReviewPrompt") != null) u.settings.put("enableAppReviewPrompt", c.str("enableAppReviewPrompt"));
        return Call.o("sessionToken", c.str("sessionToken"), "email", u.email, "firstName", u.firstName, "lastName", u.lastName);
    }

    static JsonObject updateUserProfile(Call c) {
        Store.User u = c.user;
        if (c.str("firstName") != null) u.firstName = c.str("firstName");
        if (c.str("lastName") != null) u.lastName = c.str("lastName");
        int n = 0;
        for (JsonElement e : c.arr("settings")) {
            JsonObject st = e.getAsJsonObject();
            String nm = Call.str(st, "NM");
            if (nm == null) throw Call.fail(Codes.INVALID_REQUEST, "Setting without NM");
            String val = Call.str(st, "VAL");
            if (val == null) u.settings.remove(nm); else u.settings.put(nm, val);
            n++;
        }
        return Call.o("sessionToken", c.str("sessionToken"), "updatedSettings", n);
    }

    /**
     * The rewards website's page where a member changes the e-mail address (the app opens it from
     * the account): sign in with the current e-mail and password, give the new address.
     */
    static void portal(BackendServer b, com.sun.net.httpserver.HttpExchange ex, String body) throws java.io.IOException {
        Map<String, String> f = PaymentAdapters.form(body);
        String note = "";
        if (f.containsKey("email")) {
            Store.User u = b.store.user(f.get("email"));
            String neu = f.getOrDefault("newEmail", "").trim();
            if (u == null || !b.store.checkPassword(u, f.get("password"))) note = "The e-mail address or password is incorrect.";
            else if (!neu.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) note = "Enter a valid new e-mail address.";
            else if (b.store.user(neu) != null) note = "An account exists for " + neu + ".";
            else {
                b.store.rename(u, neu);
                BackendServer.send(ex, 200, "text/html", "<html><body><h3>SUCCESS</h3><p>Your e-mail address is now " + neu + ".</p></body></html>");
                return;
            }
        }
        BackendServer.send(ex, 200, "text/html", "<html><body><h3>Change your e-mail address</h3><p>" + note + "</p>"
                + "<form method='post'>E-mail address <input name='email'/> Password <input name='password' type='password'/>"
                + " New e-mail address <input name='newEmail'/> <input type='submit' value='Change'/></form></body></html>");
    }

    static JsonObject fbLookUp(Call c) {
        String fbId = c.str("fbUserID"), email = c.str("email") != null ? c.str("email") : c.str("fbEmailID");
        Store.User byFb = null;
        for (Store.User u : c.s.users.values()) if (fbId != null && fbId.equals(u.fbUserId)) byFb = u;
        Store.User byMail = c.s.user(email);
        return Call.o("newFBUser", byFb == null, "newXOMUser", byFb == null && byMail == null, "missingUserEmail", email == null,
                "email", byFb != null ? byFb.email : email);
    }

    private UserAdapters() {}
}

// Stand-in backend: the kept state (accounts, sessions, cards, transactions...) and the data files.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

final class Store {
    final Path dataDir;
    final int port;
    final SecureRandom random = new SecureRandom();
    final JsonObject config;
    final List<JsonObject> stations, faqs, releaseNotes, promotions, announcements, cars, rewardCards, aarpMembers, prepaidCards;

    final Map<String, User> users = new LinkedHashMap<>();          // by lower-case email
    final Map<String, String> sessions = new HashMap<>();           // session token -> email
    final Map<String, JsonObject> transactions = new LinkedHashMap<>(); // by globalTransactionId
    final Map<String, JsonObject> oauthTokens = new HashMap<>();    // card-onboarding tokens
    final Map<String, JsonObject> nonces = new HashMap<>();         // card nonces waiting to be vaulted
    boolean expireCardTokenAfterNonce;                               // set by /debug/expire-card-token-after-nonce
    final Map<String, JsonObject> hostedSessions = new HashMap<>(); // hosted payment page sessions
    final List<JsonObject> outbox = new ArrayList<>();              // mails the server "sent"
    final List<JsonObject> inAuthRecords = new ArrayList<>();
    final KeyPair cardKeys;
    final String apiKey;
    int nextUserId = 1001, nextSeq = 1;

    static final class User {
        int userId;
        String email, firstName, lastName, cuid, passwordSalt, passwordHash, fbUserId;
        boolean tempPassword;
        int failedLogins;
        final List<String> bioTokens = new ArrayList<>();
        final Map<String, String> settings = new LinkedHashMap<>();
        final List<JsonObject> cards = new ArrayList<>();        // PaymentCard shape (+ _internal keys)
        final List<JsonObject> loyalty = new ArrayList<>();      // {muid, cardNo, isDefault, cardNickname}
        final List<JsonObject> washCodes = new ArrayList<>();
        final List<JsonObject> discountCards = new ArrayList<>(), carWashCards = new ArrayList<>(); // prepaid cards (+ _cardNo)
        final List<JsonObject> cars = new ArrayList<>();
        final List<Long> cardAddTimes = new ArrayList<>();
        JsonObject application;                                  // smart card application
        long created = System.currentTimeMillis();
    }

    Store(Path dataDir, int port) throws Exception {
        this.dataDir = dataDir;
        this.port = port;
        config = read("config.json").getAsJsonObject();
        stations = list("stations.json");
        faqs = list("faq.json");
        releaseNotes = list("release-notes.json");
        promotions = list("promotions.json");
        announcements = list("announcements.json");
        cars = list("cars.json");
        rewardCards = list("rewards-cards.json");
        aarpMembers = list("aarp-members.json");
        prepaidCards = list("prepaid-cards.json");
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(2048);
        cardKeys = g.generateKeyPair();
        apiKey = hex(16);
    }

    private JsonElement read(String name) throws IOException {
        return JsonParser.parseString(Files.readString(dataDir.resolve(name), StandardCharsets.UTF_8));
    }

    private List<JsonObject> list(String name) throws IOException {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : read(name).getAsJsonArray()) l.add(e.getAsJsonObject());
        return l;
    }

    int cfg(String k) { return config.get(k).getAsInt(); }
    String cfgStr(String k) { return config.get(k).getAsString(); }

    // ---- accounts and sessions

    User user(String email) { return email == null ? null : users.get(email.trim().toLowerCase(Locale.ROOT)); }

    User session(String token) {
        String email = token == null ? null : sessions.get(token);
        return email == null ? null : user(email);
    }

    String newSession(User u) {
        String t = hex(24);
        sessions.put(t, u.email.toLowerCase(Locale.ROOT));
        return t;
    }

    void rename(User u, String newEmail) {
        String old = u.email.toLowerCase(Locale.ROOT), now = newEmail.trim().toLowerCase(Locale.ROOT);
        users.remove(old);
        u.email = newEmail.trim();
        users.put(now, u);
        sessions.replaceAll((t, e) -> e.equals(old) ? now : e);
    }

    /** Deletes the account: the user and every session of it; the e-mail can sign up again. */
    void delete(User u) {
        String email = u.email.toLowerCase(Locale.ROOT);
        users.remove(email);
        sessions.values().removeIf(email::equals);
    }

    void setPassword(User u, String secret, boolean temp) {
        u.passwordSalt = hex(16);
        u.passwordHash = hash(secret, u.passwordSalt);
        u.tempPassword = temp;
    }

    boolean checkPassword(User u, String secret) {
        return secret != null && u.passwordHash != null && u.passwordHash.equals(hash(secret, u.passwordSalt));
    }

    static String hash(String secret, String salt) {
        try {
            PBEKeySpec spec = new PBEKeySpec(secret.toCharArray(), salt.getBytes(StandardCharsets.UTF_8), 10000, 256);
            byte[] h = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
            return Base64.getEncoder().encodeToString(h);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- helpers

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    String seq(String prefix) { return prefix + (nextSeq++); }

    static String iso(long millis) { return fmt("yyyy-MM-dd'T'HH:mm:ss'Z'", millis); }
    static String day(long millis) { return fmt("yyyy-MM-dd", millis); }

    static String fmt(String pattern, long millis) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    static long parseDay(String s) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            return f.parse(s).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /** Great-circle distance in miles. */
    static double miles(double lat1, double lon1, double lat2, double lon2) {
        double r = 3958.8, dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    JsonObject station(String siteId) {
        for (JsonObject s : stations) if (s.get("siteId").getAsString().equals(siteId)) return s;
        return null;
    }

    JsonObject rewardCard(String identifier) {
        if (identifier == null) return null;
        String d = identifier.replaceAll("\\D", "");
        for (JsonObject c : rewardCards) {
            if (Call.str(c, "cardNo").equals(d) || (!d.isEmpty() && d.equals(Call.str(c, "phone")))) return c;
        }
        return null;
    }

    List<JsonObject> userTransactions(User u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject t : transactions.values()) if (u.email.equalsIgnoreCase(Call.str(t, "_user"))) l.add(t);
        return l;
    }

    void mail(String to, String subject, String body) {
        outbox.add(Call.o("to", to, "subject", subject, "body", body, "sent", iso(System.currentTimeMillis())));
        System.out.println("[backend] mail to " + to + ": " + subject + " - " + body);
    }

    JsonArray dump(List<JsonObject> l) { return Call.arr(l); }
}

// Stand-in backend: the push SDK's server (com/ibm/mce, co/ralbevio), reached at the SDK's base URL
// http://127.0.0.1:<port>/mce (src/main/assets/MceConfig.json "baseUrl"). Keeps the registered
// installations (user id, channel id, push token, device attributes), user and channel attributes,
// events and inbox; answers with the status codes the SDK checks (200 registration, 204 update,
// 202 attributes/events/time zone, 404 for an unknown user or channel, which makes the SDK phone home).
// Paths (after /mce):
//   POST|PUT  /3.0/registration/gcm/<appKey>                          register | update registration
//   GET       /3.0/apps/<appKey>/users/<u>/channels/<c>/admin         phone home: current {userId, channelId}
//   PUT       /3.0/apps/<appKey>/users/<u>/channels/<c>/timezoneId    {timezoneId}
//   POST|PUT|DELETE /3.0/apps/<appKey>/users/<u>[/channels/<c>]/attributes   {attributes:[{key,type,value}]} | {keys:[]}
//   POST      /3.0/apps/<appKey>/users/<u>/channels/<c>/events        {events:[...]}
//   GET       /3.0/apps/<appKey>/users/<u>/channels/<c>/inbox[?lastSync=n], POST .../inbox/updates
//   POST|PUT  /dla/1.0/apps/<appKey>/users/<u>/channels/<c>/register  zebra client id {type, deviceId}
//   GET       /dla/1.0/apps/<appKey>/users/<u>/channels/<c>/locations {lastSynced, locations:[]}
//   GET       /debug (state), POST /send/<channelId> (queue a message for the channel's inbox)
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class PushEndpoints {

    static final class Channel {
        String channelId, userId, appKey, installId, pushToken, timezoneId;
        boolean pushEnabled;
        final Map<String, JsonObject> attributes = new LinkedHashMap<>();
        final List<JsonObject> events = new ArrayList<>();
        final List<JsonObject> inbox = new ArrayList<>();
        final List<JsonObject> inboxUpdates = new ArrayList<>();
        String zebraClientId;
    }

    private final Map<String, Channel> channels = new LinkedHashMap<>();             // by channel id
    private final Map<String, Map<String, JsonObject>> userAttributes = new LinkedHashMap<>(); // by user id
    private int nextUser = 1, nextChannel = 1, inboxSeq = 1;

    /** The context handler: BackendServer registers it for /mce/. */
    void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring("/mce".length());
            String query = ex.getRequestURI().getQuery();
            String method = ex.getRequestMethod();
            // The SDK gzips its request bodies (Content-Encoding: gzip).
            java.io.InputStream in = ex.getRequestBody();
            if ("gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding"))) in = new java.util.zip.GZIPInputStream(in);
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            String[] p = path.replaceAll("^/+", "").split("/");
            Object[] answer;
            synchronized (this) {
                answer = route(method, p, query, body);
            }
            int status = (Integer) answer[0];
            System.out.println("[backend] push " + method + " " + path + " -> " + status);
            BackendServer.send(ex, status, "application/json", answer[1] == null ? "" : answer[1].toString());
        } catch (RuntimeException e) {
            e.printStackTrace();
            BackendServer.send(ex, 400, "application/json", Call.o("message", String.valueOf(e)).toString());
        }
    }

    private static Object[] reply(int status, Object body) { return new Object[] {status, body}; }

    private Object[] route(String method, String[] p, String query, JsonObject body) {
        if (p.length == 1 && p[0].equals("debug")) return reply(200, debug());
        if (p.length == 2 && p[0].equals("send") && method.equals("POST")) return send(p[1], body);
        // /3.0/registration/gcm/<appKey>
        if (p.length == 4 && p[0].equals("3.0") && p[1].equals("registration")) {
            if (method.equals("POST")) return register(p[3], body);
            if (method.equals("PUT")) return updateRegistration(p[3], body);
        }
        // /3.0|dla/1.0 ... apps/<appKey>/users/<u>[/channels/<c>]/<what>
        int a = p.length > 0 && p[0].equals("dla") ? 2 : 1;
        if (p.length < a + 5 || !p[a].equals("apps") || !p[a + 2].equals("users")) return reply(404, Call.o("message", "No such path"));
        String appKey = p[a + 1], userId = p[a + 3];
        Channel ch = null;
        int w = a + 4;
        if (p.length > w + 1 && p[w].equals("channels")) {
            ch = channels.get(p[w + 1]);
            if (ch == null || !ch.userId.equals(userId) || !ch.appKey.equals(appKey)) return reply(404, Call.o("message", "Unknown channel"));
            w += 2;
        } else if (!userAttributes.containsKey(userId)) {
            return reply(404, Call.o("message", "Unknown user"));
        }
        String what = w < p.length ? p[w] : "";
        switch (what) {
            case "admin":
                return ch == null ? reply(404, null) : reply(200, Call.o("userId", ch.userId, "channelId", ch.channelId));
            case "timezoneId":
                if (ch == null) break;
                ch.timezoneId = Call.str(body, "timezoneId");
                return reply(202, null);
            case "attributes":
                return attributes(method, ch != null ? ch.attributes : userAttributes.get(userId), body);
            case "events":
                if (ch == null || !method.equals("POST")) break;
                for (JsonElement e : arrayOf(body, "events")) ch.events.add(e.getAsJsonObject());
                return reply(202, null);
            case "inbox":
                if (ch == null) break;
                if (w + 1 < p.length && p[w + 1].equals("updates") && method.equals("POST")) {
                    ch.inboxUpdates.add(body);
                    return reply(202, null);
                }
                return inbox(ch, query);
            case "register":
                if (ch == null) break;
                ch.zebraClientId = Call.str(body, "deviceId");
                return reply(method.equals("POST") ? 201 : 200, null);
            case "locations":
                // The answer is fixed: an empty location list with an epoch-zero lastSynced for
                // every app key, user and channel, so the SDK never gets geofences or beacons from
                // here, unlike the push service's location sync, which returns the locations set
                // up for the app.
                return reply(200, Call.o("lastSynced", Store.iso(0), "locations", new JsonArray()));
            default:
                break;
        }
        return reply(404, Call.o("message", "No such path"));
    }

    private Object[] register(String appKey, JsonObject body) {
        Channel ch = new Channel();
        String installId = Call.str(body, "installId");
        // The same installation registering again (and not asking to be a new user) keeps its user.
        String userId = null;
        if (installId != null && !"true".equals(Call.str(body, "invalidateExistingUser"))) {
            for (Channel c : channels.values()) if (installId.equals(c.installId) && appKey.equals(c.appKey)) userId = c.userId;
        }
        if (userId == null) userId = "user-" + (nextUser++);
        ch.userId = userId;
        ch.channelId = "channel-" + (nextChannel++) + "-" + UUID.randomUUID().toString().substring(0, 8);
        ch.appKey = appKey;
        ch.installId = installId;
        ch.timezoneId = Call.str(body, "timezoneId");
        ch.pushToken = Call.str(body, "registrationId");
        ch.pushEnabled = "true".equals(Call.str(body, "isPushEnabled"));
        for (JsonElement e : arrayOf(body, "attributes")) ch.attributes.put(Call.str(e.getAsJsonObject(), "key"), e.getAsJsonObject());
        channels.put(ch.channelId, ch);
        userAttributes.computeIfAbsent(userId, k -> new LinkedHashMap<>());
        return reply(200, Call.o("userId", ch.userId, "channelId", ch.channelId));
    }

    private Object[] updateRegistration(String appKey, JsonObject body) {
        Channel ch = channels.get(Call.str(body, "channelId"));
        if (ch == null || !ch.userId.equals(Call.str(body, "userId"))) return reply(404, Call.o("message", "Unknown channel"));
        String newKey = Call.str(body, "appKey");
        ch.appKey = newKey != null ? newKey : appKey;
        if (Call.str(body, "registrationId") != null) ch.pushToken = Call.str(body, "registrationId");
        ch.pushEnabled = "true".equals(Call.str(body, "isPushEnabled"));
        return reply(204, null);
    }

    private Object[] attributes(String method, Map<String, JsonObject> attrs, JsonObject body) {
        switch (method) {
            case "PUT":   // set: the list replaces what is kept
                attrs.clear();
                // fall through
            case "POST":  // update: the list's keys replace or join what is kept
                for (JsonElement e : arrayOf(body, "attributes")) {
                    JsonObject attr = e.getAsJsonObject();
                    if (Call.str(attr, "key") == null) return reply(400, Call.o("message", "Attribute without key"));
                    attrs.put(Call.str(attr, "key"), attr);
                }
                return reply(202, null);
            case "DELETE":
                for (JsonElement e : arrayOf(body, "keys")) attrs.remove(e.getAsString());
                return reply(202, null);
            case "GET":
                return reply(200, Call.o("attributes", Call.arr(attrs.values())));
            default:
                return reply(405, null);
        }
    }

    private Object[] inbox(Channel ch, String query) {
        long since = 0;
        if (query != null && query.startsWith("lastSync=")) {
            try { since = Long.parseLong(query.substring("lastSync=".length())); } catch (NumberFormatException ignored) { }
        }
        JsonArray messages = new JsonArray();
        long last = since;
        for (JsonObject m : ch.inbox) {
            long seq = m.get("seq").getAsLong();
            if (seq > since) messages.add(m);
            last = Math.max(last, seq);
        }
        return reply(200, Call.o("lastSync", String.valueOf(last), "messages", messages));
    }

    /** Test hook: a message for the channel's inbox (what a push campaign would leave there). */
    private Object[] send(String channelId, JsonObject body) {
        Channel ch = channels.get(channelId);
        if (ch == null) return reply(404, Call.o("message", "Unknown channel"));
        JsonObject m = body.deepCopy();
        m.addProperty("seq", inboxSeq++);
        m.addProperty("inboxMessageId", "inbox-" + m.get("seq").getAsLong());
        ch.inbox.add(m);
        return reply(202, Call.o("inboxMessageId", Call.str(m, "inboxMessageId")));
    }

    private static JsonArray arrayOf(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private JsonObject debug() {
        JsonArray a = new JsonArray();
        for (Channel c : channels.values()) {
            a.add(Call.o("channelId", c.channelId, "userId", c.userId, "appKey", c.appKey, "pushToken", c.pushToken,
                    "pushEnabled", c.pushEnabled, "timezoneId", c.timezoneId, "channelAttributes", Call.arr(c.attributes.values()),
                    "userAttributes", Call.arr(userAttributes.getOrDefault(c.userId, Map.of()).values()),
                    "events", Call.arr(c.events), "inboxUpdates", Call.arr(c.inboxUpdates), "zebraClientId", c.zebraClientId));
        }
        return Call.o("channels", a);
    }
}

// Stand-in backend: one procedure call (its parameter object and signed-in user) and JSON helpers.
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collection;
import java.util.Map;

final class Call {
    static final Gson GSON = new Gson();

    final Store s;
    final String adapter, procedure;
    final JsonObject p;
    Store.User user;

    /** Parameters that both app generations send as Base64 of the password's UTF-8 bytes. */
    private static final String[] PASSWORDS = {"password", "otherPassword", "newPassword", "oldPassword", "confirmPassword", "currentPassword"};

    Call(Store s, String adapter, String procedure, JsonObject p) {
        this.s = s; this.adapter = adapter; this.procedure = procedure; this.p = p;
        for (String k : PASSWORDS) {
            String v = str(p, k);
            if (v == null) continue;
            try {
                p.addProperty(k, new String(java.util.Base64.getDecoder().decode(v), java.nio.charset.StandardCharsets.UTF_8));
            } catch (IllegalArgumentException notBase64) {
                // left as sent
            }
        }
    }

    /** Thrown by a procedure to answer with a non-zero data.responseCode. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    static Fail fail(int code, String message) { return new Fail(code, message); }

    String str(String k) { return str(p, k); }
    String need(String k) {
        String v = str(k);
        if (v == null || v.isEmpty()) throw fail(Codes.INVALID_REQUEST, "Missing parameter " + k);
        return v;
    }
    boolean bool(String k, boolean def) { String v = str(k); return v == null ? def : Boolean.parseBoolean(v); }
    double dbl(String k, double def) {
        String v = str(k);
        try { return v == null || v.isEmpty() ? def : Double.parseDouble(v); } catch (NumberFormatException e) { throw fail(Codes.INVALID_REQUEST, "Not a number: " + k); }
    }
    int num(String k, int def) { return (int) dbl(k, def); }
    JsonObject obj(String k) { JsonElement e = p.get(k); return e != null && e.isJsonObject() ? e.getAsJsonObject() : null; }
    JsonArray arr(String k) { JsonElement e = p.get(k); return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray(); }
    boolean has(String k) { return str(k) != null || obj(k) != null; }

    static String str(JsonObject o, String k) {
        if (o == null) return null;
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Builds an object from name/value pairs; values go through Gson. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    static JsonElement tree(Object v) {
        if (v instanceof JsonElement) return (JsonElement) v;
        return GSON.toJsonTree(v);
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object i : items) a.add(tree(i));
        return a;
    }

    /** Deep copy without the internal keys (those starting with '_'). */
    static JsonElement pub(JsonElement e) {
        if (e == null) return null;
        if (e.isJsonArray()) { JsonArray a = new JsonArray(); for (JsonElement x : e.getAsJsonArray()) a.add(pub(x)); return a; }
        if (!e.isJsonObject()) return e.deepCopy();
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) if (!m.getKey().startsWith("_")) o.add(m.getKey(), pub(m.getValue()));
        return o;
    }

    static JsonObject pubObj(JsonObject o) { return (JsonObject) pub(o); }
}

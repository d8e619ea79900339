// Stand-in backend: FAQ, release notes, announcements, InAuth device calls (recorded), cars and
// lube recommendations, promotion images (HelpSqlAdapterV2, ReleaseNotesAdapter, InAuthAdapter,
// CarListAdapter, CarInfoAdapter, LubeApiAdapter).
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Predicate;
import javax.imageio.ImageIO;

/**
 * Registers handlers on BackendServer that answer FAQ, release-note, car-catalogue, lube,
 * fuel-grade and saved-car calls from the in-memory Store reached through each Call. It also
 * provides helpers for date-filtered announcements, recorded InAuth calls and generated PNG
 * banners. Catalogue lookups go through car(), which matches make and model case-insensitively
 * and, when a year is sent, requires it in the car's years; trim() then narrows to a trim by name
 * and engine type. Both throw DETAIL_NOT_FOUND when nothing matches. The saved-car handlers change
 * the caller's user.cars list in place, so a later getCarInfo sees those edits.
 */
final class InfoAdapters {
    static void register(BackendServer b) {
        b.reg("HelpSqlAdapterV2", "getFaqs", false, c -> {
            String type = c.str("type");
            JsonArray faqs = new JsonArray();
            for (JsonObject f : c.s.faqs) if (type == null || type.equalsIgnoreCase(Call.str(f, "type"))) faqs.add(f);
            return Call.o("faqs", faqs, "copyVersion", c.str("copy_version"));
        });
        b.reg("ReleaseNotesAdapter", "getReleaseNotes", false, c -> {
            // the older generation reads versionNotes as one text a note
            JsonArray notes = new JsonArray();
            for (JsonElement n : releaseNotes(c)) notes.addAll(n.getAsJsonObject().getAsJsonArray("features"));
            return Call.o("versionNotes", notes);
        });
        b.reg("CarListAdapter", "getCarMakes", false, c -> Call.o("makes", distinct(c, x -> true, "make")));
        b.reg("CarListAdapter", "getCarModels", false, c -> Call.o("models", distinct(c, x -> is(x, "make", c.need("make")), "model")));
        b.reg("CarListAdapter", "getModelYears", false, c -> Call.o("years", years(car(c))));
        b.reg("CarListAdapter", "getTrim", false, c -> Call.o("trims", trims(c, car(c), false)));
        b.reg("CarListAdapter", "getTrimAndEngineTypes", false, c -> Call.o("trims", trims(c, car(c), true)));
        b.reg("CarListAdapter", "getCarFuelType", false, c -> Call.o("fuelType", trim(c).get("fuelType")));
        b.reg("LubeApiAdapter", "getEngineTypes", false, c -> {
            Set<String> e = new LinkedHashSet<>();
            for (JsonElement t : car(c).getAsJsonArray("trims")) e.add(Call.str(t.getAsJsonObject(), "engineType"));
            return Call.o("engineTypes", e);
        });
        b.reg("LubeApiAdapter", "getLubRecommendation", false, c -> {
            JsonObject t = trim(c);
            return Call.o("recommendation", Call.o("oil", t.get("oil"), "engineType", t.get("engineType"), "intervalMiles", t.get("oilIntervalMiles")));
        });
        b.reg("CarInfoAdapter", "getEXXONFuelType", false, c -> {
            String f = c.str("fuelType") != null ? c.str("fuelType") : Call.str(trim(c), "fuelType");
            JsonObject map = c.s.config.getAsJsonObject("fuelGrades");
            if (!map.has(f)) throw Call.fail(Codes.DETAIL_NOT_FOUND, "No grade for " + f);
            return Call.o("fuelType", f, "recommendedGrade", map.get(f));
        });
        b.reg("CarInfoAdapter", "getCarInfo", true, c -> {
            // the older generation's car list reads the server's column names: each field upper-cased, the engine
            // type as ENGINE_TYP, and the time of the last update as UPDATE_TMS
            JsonArray cars = new JsonArray();
            for (JsonObject x : c.user.cars) {
                JsonObject row = new JsonObject();
                for (String k : x.keySet()) row.add(k.equals("engineType") ? "ENGINE_TYP" : k.toUpperCase(java.util.Locale.US), x.get(k));
                cars.add(row);
            }
            return Call.o("cars", cars);
        });
        b.reg("CarInfoAdapter", "updateCarInfo", true, c -> {
            String id = c.str("carId") != null ? c.str("carId") : c.str("vin");
            JsonObject car = null;
            for (JsonObject x : c.user.cars) if (id != null && (id.equals(Call.str(x, "carId")) || id.equals(Call.str(x, "vin")))) car = x;
            if (car == null) {
                if (c.str("make") == null || c.str("model") == null) throw Call.fail(Codes.INVALID_REQUEST, "Missing make or model");
                car = Call.o("carId", c.s.seq("C"));
                c.user.cars.add(car);
            }
            for (String k : c.p.keySet()) {
                if (!k.equals("sessionToken") && !k.equals("dataCenter") && !k.startsWith("app_") && !k.startsWith("os_") && !k.equals("carId")) car.add(k, c.p.get(k));
            }
            java.text.SimpleDateFormat utc = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale.US);
            utc.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
            car.addProperty("update_tms", utc.format(new java.util.Date()));
            return Call.o("car", car, "cars", Call.arr(c.user.cars));
        });
        b.reg("CarInfoAdapter", "deleteCarInfo", true, c -> {
            String id = c.str("carId") != null ? c.str("carId") : c.need("vin");
            if (!c.user.cars.removeIf(x -> id.equals(Call.str(x, "carId")) || id.equals(Call.str(x, "vin")))) throw Call.fail(Codes.DETAIL_NOT_FOUND, "No car " + id);
            return Call.o("cars", Call.arr(c.user.cars));
        });
    }

    static JsonArray announcements(Store s, Store.User u) {
        JsonArray a = new JsonArray();
        long now = System.currentTimeMillis();
        for (JsonObject n : s.announcements) {
            if (Store.parseDay(Call.str(n, "startDate")) > now || Store.parseDay(Call.str(n, "endDate")) + 86400000L < now) continue;
            if ("loyalty".equals(Call.str(n, "audience")) && u != null && !u.loyalty.isEmpty()) continue;
            JsonObject x = n.deepCopy();
            if (u != null) x.addProperty("email", u.email);
            a.add(x);
        }
        return a;
    }

    /** Release notes for the caller's app_version (matched by prefix), else all, newest first. */
    static JsonArray releaseNotes(Call c) {
        String v = c.str("app_version") == null ? "" : c.str("app_version");
        JsonArray mine = new JsonArray(), all = new JsonArray();
        for (JsonObject n : c.s.releaseNotes) {
            all.add(n);
            if (v.startsWith(Call.str(n, "version"))) mine.add(n);
        }
        return mine.size() > 0 ? mine : all;
    }

    /** Records an InAuth call whose SDK payload InAuthService opens and answers: the device is the payload's hash. */
    static JsonObject inAuth(Call c, String kind, String payload) throws Exception {
        byte[] d = MessageDigest.getInstance("SHA-256").digest(payload.getBytes(StandardCharsets.UTF_8));
        String device = Base64.getUrlEncoder().withoutPadding().encodeToString(d).substring(0, 22);
        c.s.inAuthRecords.add(Call.o("kind", kind, "device", device, "deviceType", c.str("deviceType"), "user", c.user == null ? null : c.user.email,
                "payloadLength", payload.length(), "at", Store.iso(System.currentTimeMillis())));
        return Call.o("inAuthData", Call.o("message", kind + " accepted"));
    }

    // ---- cars

    private static boolean is(JsonObject o, String k, String v) { return v != null && v.equalsIgnoreCase(Call.str(o, k)); }

    private static Set<String> distinct(Call c, Predicate<JsonObject> f, String k) {
        Set<String> s = new LinkedHashSet<>();
        for (JsonObject x : c.s.cars) if (f.test(x)) s.add(Call.str(x, k));
        return s;
    }

    private static JsonObject car(Call c) {
        for (JsonObject x : c.s.cars) if (is(x, "make", c.need("make")) && is(x, "model", c.need("model"))) {
            String y = c.str("year") != null ? c.str("year") : c.str("model_year");
            if (y == null || x.getAsJsonArray("years").toString().contains(y)) return x;
        }
        throw Call.fail(Codes.DETAIL_NOT_FOUND, "No such car " + c.str("make") + " " + c.str("model"));
    }

    private static JsonArray years(JsonObject car) { return car.getAsJsonArray("years"); }

    private static JsonArray trims(Call c, JsonObject car, boolean withEngine) {
        JsonArray a = new JsonArray();
        for (JsonElement t : car.getAsJsonArray("trims")) {
            JsonObject o = t.getAsJsonObject();
            a.add(withEngine ? Call.o("trim", o.get("name"), "engineType", o.get("engineType")) : o.get("name"));
        }
        return a;
    }

    private static JsonObject trim(Call c) {
        JsonObject car = car(c);
        String name = c.str("trim") != null ? c.str("trim") : c.str("trim_level");
        String engine = c.str("engineType");
        for (JsonElement t : car.getAsJsonArray("trims")) {
            JsonObject o = t.getAsJsonObject();
            if ((name == null || is(o, "name", name)) && (engine == null || is(o, "engineType", engine))) return o;
        }
        throw Call.fail(Codes.DETAIL_NOT_FOUND, "No trim " + name);
    }

    /** GET /images/<promoId>-<resolution>.png: a plain banner, sized by density. */
    static void image(HttpExchange ex, String name) throws Exception {
        int scale = name.contains("xxxhdpi") ? 4 : name.contains("xxhdpi") ? 3 : name.contains("xhdpi") ? 2 : 1;
        BufferedImage img = new BufferedImage(160 * scale, 90 * scale, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(Math.floorMod(name.hashCode(), 0xFFFFFF)));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, out.size());
        try (OutputStream o = ex.getResponseBody()) { out.writeTo(o); }
    }

    private InfoAdapters() {}
}

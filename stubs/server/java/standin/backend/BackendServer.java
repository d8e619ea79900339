// Stand-in backend: a small HTTP server on 127.0.0.1 that answers the app's Worklight adapter
// procedures with real work on kept state (the real adapter server can't be had).
// Protocol: POST /adapters/<adapter>/<procedure>, body = JSON array of the procedure parameters
// (the app sends one JSON object), reply = JSON object {isSuccessful, statusCode, responseID, data{
// responseCode, responseMessage, ...}}; an unknown procedure is HTTP 404 {errorCode, errorMsg}.
// The session token travels in the parameters ("sessionToken"), as both app generations send it.
// Also: GET /connect (client connect), POST /fdc/v1/payments/nonce (card nonce), POST
// /fdc/hosted/<page> (hosted card page), GET /images/<name>.png, GET /debug/<outbox|inauth|users|transactions|procedures|cards/<email>|card-status/<cardNo>/<status>>.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
    interface Proc { JsonObject run(Call c) throws Exception; }

    static final int DEFAULT_PORT = 10080;

    final Store store;
    private final Map<String, Proc> procs = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "backend-standin");
        t.setDaemon(true);
        return t;
    });

    private BackendServer(int port) throws Exception {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = new Store(Paths.get(System.getProperty("backend.data", "stubs/server/data")), http.getAddress().getPort());
        UserAdapters.register(this);
        SiteAdapters.register(this);
        PaymentAdapters.register(this);
        RewardAdapters.register(this);
        InfoAdapters.register(this);
        InAuthService.register(this);
        http.createContext("/mce/", new PushEndpoints()::handle);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
    }

    /** Starts the server on 127.0.0.1:port (0 = any free port, see {@link #port()}). */
    public static BackendServer start(int port) throws Exception {
        BackendServer s = new BackendServer(port);
        s.http.start();
        System.out.println("[backend] listening on http://127.0.0.1:" + s.port() + " data=" + s.store.dataDir.toAbsolutePath());
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", defaultPort());
        start(port);
        Thread.currentThread().join();
    }

    /** The port named in the app's client properties (src/main/assets/wlclient.properties), else 10080. */
    static int defaultPort() {
        Path p = Paths.get("src/main/assets/wlclient.properties");
        try (InputStream in = Files.newInputStream(p)) {
            Properties props = new Properties();
            props.load(in);
            return Integer.parseInt(props.getProperty("wlServerPort", String.valueOf(DEFAULT_PORT)).trim());
        } catch (IOException | NumberFormatException e) {
            return DEFAULT_PORT;
        }
    }

    /** Registers a procedure; auth = the call needs a valid sessionToken parameter. */
    void reg(String adapter, String procedure, boolean auth, Proc p) {
        String key = adapter + "/" + procedure;
        procs.put(key, p);
        if (!auth) open.add(key);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            String text = new String(body, StandardCharsets.UTF_8);
            if (path.startsWith("/adapters/")) {
                String[] parts = path.substring("/adapters/".length()).split("/");
                if (parts.length != 2 || !procs.containsKey(parts[0] + "/" + parts[1])) {
                    send(ex, 404, "application/json", Call.o("errorCode", "PROCEDURE_ERROR", "errorMsg", "No procedure " + path.substring(10)).toString());
                    return;
                }
                send(ex, 200, "application/json", invoke(parts[0], parts[1], text).toString());
            } else if (path.equals("/connect")) {
                send(ex, 200, "application/json", Call.o("connected", true, "serverTime", System.currentTimeMillis()).toString());
            } else if (path.startsWith("/fdc/v1/")) {
                synchronized (store) { PaymentAdapters.nonce(this, ex, text); }
            } else if (path.startsWith("/fdc/hosted/")) {
                synchronized (store) { PaymentAdapters.hosted(this, ex, path.substring("/fdc/hosted/".length()), text); }
            } else if (path.startsWith("/portal/")) {
                synchronized (store) { UserAdapters.portal(this, ex, text); }
            } else if (path.startsWith("/applyandbuy/")) {
                synchronized (store) { RewardAdapters.applicationPage(this, ex, path.substring("/applyandbuy/".length()), text); }
            } else if (path.startsWith("/images/")) {
                InfoAdapters.image(ex, path.substring(8));
            } else if (path.startsWith("/debug/")) {
                send(ex, 200, "application/json", debug(path.substring(7)).toString());
            } else {
                send(ex, 404, "application/json", Call.o("errorCode", "PROCEDURE_ERROR", "errorMsg", "No such path " + path).toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json", Call.o("errorCode", "UNEXPECTED_ERROR", "errorMsg", String.valueOf(e)).toString());
        }
    }

    /** Runs one procedure and wraps its answer in the invocation-result envelope. */
    JsonObject invoke(String adapter, String procedure, String body) {
        String key = adapter + "/" + procedure;
        JsonObject params = new JsonObject();
        if (!body.isBlank()) {
            JsonElement e = JsonParser.parseString(body);
            if (e.isJsonArray() && e.getAsJsonArray().size() > 0 && e.getAsJsonArray().get(0).isJsonObject()) params = e.getAsJsonArray().get(0).getAsJsonObject();
            else if (e.isJsonObject()) params = e.getAsJsonObject();
        }
        Proc p = procs.get(key);
        JsonObject data;
        int code = Codes.SUCCESS;
        String msg = "Success";
        synchronized (store) {
            Call c = new Call(store, adapter, procedure, params);
            try {
                c.user = store.session(c.str("sessionToken"));
                if (c.user == null && !open.contains(key)) throw Call.fail(Codes.SERVER_ERROR, "Session expired or missing");
                data = p.run(c);
                if (data == null) data = new JsonObject();
            } catch (Call.Fail f) {
                code = f.code;
                msg = f.getMessage();
                data = new JsonObject();
            } catch (Exception e) {
                e.printStackTrace();
                code = Codes.SERVER_ERROR;
                msg = String.valueOf(e);
                data = new JsonObject();
            }
        }
        JsonObject top = data.has("_top") ? data.remove("_top").getAsJsonObject() : new JsonObject();
        data.addProperty("responseCode", code);
        if (!data.has("responseMessage")) data.addProperty("responseMessage", msg);
        JsonObject env = Call.o("isSuccessful", true, "statusCode", 200, "responseID", String.valueOf(code));
        for (Map.Entry<String, JsonElement> m : top.entrySet()) env.add(m.getKey(), m.getValue());
        env.add("data", data);
        System.out.println("[backend] " + key + " -> " + code + (code == 0 ? "" : " " + msg));
        return env;
    }

    private JsonElement debug(String what) {
        synchronized (store) {
            switch (what) {
                case "outbox": return store.dump(store.outbox);
                case "inauth": return store.dump(store.inAuthRecords);
                case "transactions": return Call.arr(store.transactions.values());
                case "procedures": return Call.arr(new java.util.TreeSet<>(procs.keySet()));
                case "users": {
                    JsonArray a = new JsonArray();
                    for (Store.User u : store.users.values()) a.add(Call.o("email", u.email, "userId", u.userId, "cards", u.cards.size(), "loyalty", u.loyalty.size(), "settings", u.settings));
                    return a;
                }
                case "expire-card-token-after-nonce": {
                    // The next card nonce's token runs out right after the nonce is made, as a
                    // token does when its time is up between the nonce and the vault call.
                    store.expireCardTokenAfterNonce = true;
                    return Call.o("ok", true);
                }
                default: {
                    // cards/<email>: the payment cards the stand-in keeps for the user, as stored
                    if (what.startsWith("cards/")) {
                        Store.User u = store.user(what.substring(6));
                        return u == null ? Call.o("error", "unknown " + what) : Call.arr(u.cards);
                    }
                    // card-status/<cardNo>/<status>: the programme sets a card's state outside the
                    // app (a card blocked or cancelled by Customer Service).
                    String[] p = what.split("/");
                    JsonObject card = p.length == 3 && p[0].equals("card-status") ? store.rewardCard(p[1]) : null;
                    if (card == null) return Call.o("error", "unknown " + what);
                    card.addProperty("status", p[2]);
                    return Call.o("ok", true);
                }
            }
        }
    }

    static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }
}

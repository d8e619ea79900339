// Stand-in for the Worklight/MobileFirst client class of the same name, with only the members
// the app calls. The served client (ibmmobilefirstplatformfoundation 8.0) invokes procedures only
// after MobileFirst OAuth: client registration with a JWS-signed key pair, /az/v1 authorization and
// token endpoints, app authenticity through a native library (libauthjni) that cannot load under
// Robolectric. This stand-in sends each call over plain HTTP to the backend stand-in (stubs/server).
package com.worklight.wlclient.api;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The client: one instance per process. connect() checks that the server answers (GET /connect);
 * invokeProcedure() sends POST /adapters/<adapter>/<procedure> with the parameters as a JSON array
 * and reports a WLProcedureInvocationResult for HTTP 200, else a WLFailResponse. Listeners are
 * called on a background thread. The address comes from assets/wlclient.properties
 * (wlServerProtocol, wlServerHost, wlServerPort, wlServerContext); the system property backend.url
 * overrides it (tests that start the server on a free port).
 */
public class WLClient {
    private static WLClient instance;
    private static final ExecutorService CALLS = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "wlclient-call");
        t.setDaemon(true);
        return t;
    });

    private final Context context;
    private final String configuredUrl;

    private WLClient(Context context) {
        this.context = context;
        this.configuredUrl = readServerUrl(context);
    }

    public static synchronized WLClient createInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new WLClient(app != null ? app : context);
        }
        return instance;
    }

    public static synchronized WLClient getInstance() {
        if (instance == null) throw new IllegalStateException("WLClient.createInstance has not been called");
        return instance;
    }

    public Context getContext() { return context; }

    public URL getServerUrl() {
        try {
            return new URL(serverUrl());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void connect(WLResponseListener listener) { connect(listener, new WLRequestOptions()); }

    public void connect(WLResponseListener listener, WLRequestOptions options) {
        int timeout = options == null ? 30000 : options.getTimeout();
        CALLS.execute(() -> deliver(listener, send("GET", "/connect", null, timeout), false));
    }

    public void invokeProcedure(WLProcedureInvocationData data, WLResponseListener listener) {
        invokeProcedure(data, listener, new WLRequestOptions());
    }

    public void invokeProcedure(WLProcedureInvocationData data, WLResponseListener listener, WLRequestOptions options) {
        if (data == null || data.getAdapterName() == null || data.getProcedureName() == null) {
            throw new IllegalArgumentException("Invocation data needs an adapter and a procedure name");
        }
        JSONArray params = new JSONArray();
        for (Object p : data.getParameters()) params.put(p instanceof JSONObject || p instanceof JSONArray ? p : JSONObject.wrap(p));
        String path = "/adapters/" + data.getAdapterName() + "/" + data.getProcedureName();
        int timeout = options == null ? 30000 : options.getTimeout();
        CALLS.execute(() -> deliver(listener, send("POST", path, params.toString(), timeout), true));
    }

    private static void deliver(WLResponseListener listener, WLResponse response, boolean procedure) {
        if (response instanceof WLFailResponse) {
            listener.onFailure((WLFailResponse) response);
        } else {
            listener.onSuccess(procedure ? new WLProcedureInvocationResult(response.getStatus(), response.getResponseText()) : response);
        }
    }

    /** One HTTP exchange; any failure comes back as a WLFailResponse. */
    private WLResponse send(String method, String path, String body, int timeout) {
        HttpURLConnection http = null;
        try {
            http = (HttpURLConnection) new URL(serverUrl() + path).openConnection();
            http.setRequestMethod(method);
            http.setConnectTimeout(Math.max(1, timeout));
            http.setReadTimeout(Math.max(1, timeout));
            http.setRequestProperty("Accept", "application/json");
            if (body != null) {
                http.setDoOutput(true);
                http.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = http.getOutputStream()) { out.write(body.getBytes(StandardCharsets.UTF_8)); }
            }
            int status = http.getResponseCode();
            String text = read(status < 400 ? http.getInputStream() : http.getErrorStream());
            if (status == 200) return new WLResponse(status, text);
            JSONObject err = new WLResponse(status, text).getResponseJSON();
            String code = err == null ? null : err.optString("errorCode", null);
            String msg = err == null ? text : err.optString("errorMsg", text);
            return new WLFailResponse(WLErrorCode.of(code, status), msg, status, text);
        } catch (SocketTimeoutException e) {
            return new WLFailResponse(WLErrorCode.REQUEST_TIMEOUT, String.valueOf(e.getMessage()), 0, "");
        } catch (IOException e) {
            return new WLFailResponse(WLErrorCode.UNRESPONSIVE_HOST, String.valueOf(e), 0, "");
        } catch (RuntimeException e) {
            return new WLFailResponse(WLErrorCode.UNEXPECTED_ERROR, String.valueOf(e), 0, "");
        } finally {
            if (http != null) http.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) return "";
        try (InputStream i = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = i.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toString("UTF-8");
        }
    }

    private String serverUrl() {
        String override = System.getProperty("backend.url");
        return override != null && !override.isEmpty() ? trim(override) : configuredUrl;
    }

    private static String trim(String url) { return url.endsWith("/") ? url.substring(0, url.length() - 1) : url; }

    private static String readServerUrl(Context context) {
        Properties p = new Properties();
        try (InputStream in = context.getAssets().open("wlclient.properties")) {
            p.load(in);
        } catch (IOException | RuntimeException e) {
            // no properties file: the defaults below
        }
        String context0 = p.getProperty("wlServerContext", "/").trim();
        return trim(p.getProperty("wlServerProtocol", "http").trim() + "://" + p.getProperty("wlServerHost", "127.0.0.1").trim()
                + ":" + p.getProperty("wlServerPort", "10080").trim() + (context0.startsWith("/") ? context0 : "/" + context0));
    }
}

/*
 * Sends HTTP requests with HttpURLConnection and packs each reply into a Response holding the
 * status code, status message, headers and body text. The public get, post, put, delete and send
 * overloads fill in default timeouts and content type, then pass the work on. GET requests go
 * through createConnection and getResponse directly. The other methods go through the public
 * sendQuery, which builds a gzip-headed connection in createPayloadConnection, sets the method,
 * and hands off to the private sendQuery, which gzips and writes the body before getResponse reads
 * the reply. No state is kept between calls; each request opens its own connection.
 */
package co.ralbevio.mobile.push.sdk.util;

import android.os.Build;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class HttpHelper {
    private static final String TAG = "HttpHelper";

    private static final String CHARSET = "UTF-8";

    /**
     * Both defaults are in milliseconds, as HttpURLConnection expects, so 120000 is two minutes;
     * every overload without timeout arguments uses them.
     */
    private static final int DEFULT_CONNECT_TIMEOUT = 120000;

    private static final int DEFULT_READ_TIMEOUT = 120000;

    /**
     * Appended after "application/" when building the Accept and Content-Type headers, giving
     * "application/json".
     */
    public static final String CONTENT_TYPE_JSON = "json";

    /**
     * Header name that callers can pass to Response.getHttpResponseHeaderValue to read the
     * server's retry delay.
     */
    public static final String REPLY_AFTER_HEADER = "Retry-After";

    public static final String METHOD_POST = "POST";

    public static final String METHOD_PUT = "PUT";

    public static final String METHOD_DELETE = "DELETE";

    /**
     * serverResponseMessage holds the body text read from the connection, while
     * httpResponseMessage holds the status line's reason phrase returned by getResponseMessage on
     * the connection.
     */
    public static class Response {

        private String serverResponseMessage;
        private String httpResponseMessage;
        private Map<String, List<String>> httpResponseHeaders;
        private int httpResponseCode;

        public Response() {
        }

        public Response(int responseCode, String responseMessage) {
            this.httpResponseCode = responseCode;
            setHttpResponseMessage(responseMessage);
        }

        /**
         * Fills all four fields at once; getResponse in this class uses the no-argument
         * constructor and setters instead.
         */
        Response(Map<String, List<String>> httpResponseHeaders, int connectionResponseCode,
                 String connectionResponseMessage, String outputStreamString) {
            this.setHttpResponseHeaders(httpResponseHeaders);
            this.setHttpResponseCode(connectionResponseCode);
            this.setHttpResponseMessage(connectionResponseMessage);
            this.setResponseMessage(outputStreamString);
        }

        public String getHttpResponseMessage() {
            return httpResponseMessage;
        }

        public void setHttpResponseMessage(String responseMessage) {
            this.httpResponseMessage = responseMessage;
        }

        /**
         * Returns null for an absent header; headers must have been set first, because the two
         * public constructors leave the map null and the lookup would then throw a
         * NullPointerException.
         */
        public List<String> getHttpResponseHeaderValues(String headerName) {
            return httpResponseHeaders.get(headerName);
        }

        /**
         * For values ["a", "b"] under one name this returns "b"; an absent name or an empty list
         * gives null.
         */
        public String getHttpResponseHeaderValue(String headerName) {
            String retVal = null;
            List<String> headerValues = getHttpResponseHeaderValues(headerName);
            if (headerValues != null && (!headerValues.isEmpty())) {
                // Use last header if more than one exist
                retVal = headerValues.get(headerValues.size() - 1);
            }
            return retVal;
        }

        public void setHttpResponseHeaders(Map<String, List<String>> responseHeaders) {
            this.httpResponseHeaders = responseHeaders;
        }

        public int getHttpResponseCode() {
            return httpResponseCode;
        }

        public void setHttpResponseCode(int responseCode) {
            this.httpResponseCode = responseCode;
        }

        public String getResponseMessage() {
            return serverResponseMessage;
        }

        public void setResponseMessage(String serverResponseMessage) {
            this.serverResponseMessage = serverResponseMessage;
        }

        @Override
        public String toString() {
            return "httpResponseCode = " + this.httpResponseCode
                    + " , " + "httpResponseMessage = " + this.httpResponseMessage
                    + " , " + "serverResponseMessage = " + this.serverResponseMessage;
        }
    }

    public static Response get(String url, String urlParams, int connectTimeout, int readTimeout,
                               String dataEncoding) throws IOException {
        if (urlParams != null && (!urlParams.equals(""))) {
            url += "?" + urlParams;
        }

        Logger.d(TAG, "Server GET call:\n" + "url: " + url + "\naccept type: " + dataEncoding);

        // Create connection
        HttpURLConnection connection = createConnection(url, connectTimeout, readTimeout);

        //Add relevant header
        connection.addRequestProperty("Accept", "application/" + dataEncoding);
        connection.setRequestProperty("Accept-Charset", CHARSET);
        connection.setRequestProperty("Accept-Encoding", CHARSET);

        Response response = getResponse(connection);

        Logger.d(TAG, "Server GET response:\n" + "code: " + response.getHttpResponseCode() + "\n"
                + "message: " + response.getHttpResponseMessage() + "\n" + "response: " + response.getResponseMessage());

        return response;
    }

    public static Response get(String url, String urlParams) throws IOException {
        return get(url, urlParams, DEFULT_CONNECT_TIMEOUT, DEFULT_READ_TIMEOUT, CONTENT_TYPE_JSON);
    }

    public static Response get(String url) throws IOException {
        return get(url, null, DEFULT_CONNECT_TIMEOUT, DEFULT_READ_TIMEOUT, CONTENT_TYPE_JSON);
    }

    public static Response get(String url, int connectTimeout, int readTimeout) throws IOException {
        return get(url, null, connectTimeout, readTimeout, CONTENT_TYPE_JSON);
    }

    /**
     * Here urlParams is the request body rather than a query string: the private sendQuery gzips
     * and writes it.
     */
    public static Response post(String url, String urlParams, String dataEncoding, int connectTimeout, int readTimeout)
            throws IOException {
        return sendQuery(url, METHOD_POST, urlParams, dataEncoding, connectTimeout, readTimeout, null);
    }

    public static Response post(String url) throws IOException {
        return post(url, null, CONTENT_TYPE_JSON, DEFULT_CONNECT_TIMEOUT, DEFULT_READ_TIMEOUT);
    }

    public static Response postJson(String url, String jsonData, int connectTimeout, int readTimeout) throws IOException {
        return post(url, jsonData, CONTENT_TYPE_JSON, connectTimeout, readTimeout);
    }

    public static Response postJson(String url, String jsonData) throws IOException {
        return post(url, jsonData, CONTENT_TYPE_JSON, DEFULT_CONNECT_TIMEOUT, DEFULT_READ_TIMEOUT);
    }

    public static Response post(String url, String urlParams, String dataEncoding) throws IOException {
        return post(url, urlParams, dataEncoding, DEFULT_CONNECT_TIMEOUT, DEFULT_READ_TIMEOUT);
    }

    public static Response put(String url, String urlParams, String dataEncoding, int connectTimeout, int readTimeout)
            throws IOException {
        return sendQuery(url, METHOD_PUT, urlParams, dataEncoding, connectTimeout, readTimeout, null);
    }

    public static Response put(String url) throws IOException {
        return put(url, null, CONTENT_TYPE_JSON, DEFULT_CONNECT_TIMEOUT, DEFULT_READ_TIMEOUT);
    }

    public static Response putJson(String url, String jsonData, int connectTimeout, int readTimeout) throws IOException {
        return put(url, jsonData, CONTENT_TYPE_JSON, connectTimeout, readTimeout);
    }

    public static Response putJson(String url, String jsonData) throws IOException {
        return put(url, jsonData, CONTENT_TYPE_JSON, DEFULT_CONNECT_TIMEOUT, DEFULT_READ_TIMEOUT);
    }

    public static Response put(String url, String urlParams, String dataEncoding) throws IOException {
        return put(url, urlParams, dataEncoding, DEFULT_CONNECT_TIMEOUT, DEFULT_READ_TIMEOUT);
    }

    public static Response deleteJson(String url, String jsonData, int connectTimeout, int readTimeout) throws IOException {
        return deleteQuerey(url, jsonData, CONTENT_TYPE_JSON, connectTimeout, readTimeout);
    }

    public static Response deleteJson(String url, String jsonData) throws IOException {
        return deleteQuerey(url, jsonData, CONTENT_TYPE_JSON, DEFULT_CONNECT_TIMEOUT, DEFULT_READ_TIMEOUT);
    }

    /**
     * The dataEncoding argument only appears in the log; the request itself is always sent with
     * the JSON content type.
     */
    public static Response deleteQuerey(String url, String urlParams, String dataEncoding, int connectTimeout, int readTimeout)
            throws IOException {
        //if none existing delete api in Android, using post
        String methodType = METHOD_DELETE;
        Logger.d(TAG, "Server DELETE call:\n"
                + "url: " + url
                + "\ncontent type: " + dataEncoding
                + "\nquery: " + urlParams);
        Map<String, String> additionalHeaders = new HashMap<String, String>();
        Logger.d(TAG, "Using new delete query");
        // On API level 19 and below, the request goes out as a POST carrying
        // X-HTTP-Method-Override: DELETE, which leaves the server to treat it as a delete. On
        // newer levels, a real DELETE is sent with the same gzipped body.
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            additionalHeaders.put("X-HTTP-Method-Override", "DELETE");
            methodType = METHOD_POST;
        }
        return sendQuery(url, methodType, urlParams, CONTENT_TYPE_JSON, connectTimeout, readTimeout, additionalHeaders);
    }

    /**
     * Lets callers pick any method name while keeping the JSON content type and gzip body
     * handling.
     */
    public static Response sendJson(String url, String methodName, String urlParams, int connectTimeout, int readTimeout)
            throws IOException {
        return sendQuery(url, methodName, urlParams, CONTENT_TYPE_JSON, connectTimeout, readTimeout, null);
    }

    public static Response sendJson(String url, String methodName, String urlParams) throws IOException {
        return sendQuery(url, methodName, urlParams, CONTENT_TYPE_JSON, DEFULT_CONNECT_TIMEOUT, DEFULT_READ_TIMEOUT, null);
    }

    public static Response sendQuery(String url, String methodName, String urlParams, String dataEncoding, int connectTimeout,
                                     int readTimeout, Map<String, String> additionalMethodProperties) throws IOException {
        Logger.d(TAG, "Server call:" + "\n"
                + "url: " + url + "\n"
                + "content type: " + dataEncoding + "\n"
                + "method: " + methodName + "\n"
                + "query: " + urlParams);

        HttpURLConnection connection = createPayloadConnection(url, connectTimeout, readTimeout, dataEncoding,
                additionalMethodProperties);
        // The method must be set before the private sendQuery calls getOutputStream, because that
        // call connects and the method can't be changed once connected.
        connection.setRequestMethod(methodName);

        Response response = sendQuery(connection, urlParams);
        Logger.d(TAG, "Server response:\n" +
                "code: " + response.getHttpResponseCode() + "\n" +
                "message: " + response.getHttpResponseMessage() + "\n" +
                "response: " + response.getResponseMessage());
        return response;
    }

    /**
     * With null urlParams, the output stream is still opened and closed, so the request goes out
     * with an empty body. The finally block closes the stream even if the write fails. Reading the
     * response happens only after the body is fully written and closed.
     */
    private static Response sendQuery(HttpURLConnection conn, String urlParams) throws IOException {
        Response responseData = null;
        OutputStream outputStream = conn.getOutputStream();
        try {
            outputStream = conn.getOutputStream();
            if (urlParams != null) {
                outputStream.write(gzip(urlParams.getBytes(CHARSET)));
            }
        } finally {
            closeSilently(outputStream);
        }

        responseData = getResponse(conn);
        return responseData;
    }

    private static HttpURLConnection createPayloadConnection(String url, int connectTimeout, int readTimeout, String dataEncoding,
                                                             Map<String, String> additionalConnectionProperties) throws IOException {
        HttpURLConnection conn = createConnection(url, connectTimeout, readTimeout);
        conn.setRequestProperty("Accept-Charset", CHARSET);
        conn.setRequestProperty("Content-Type", "application/" + dataEncoding);
        // These headers tell the server that the body is gzip-compressed, matching the compression
        // applied in the private sendQuery, and that a gzip reply is accepted.
        conn.setRequestProperty("Content-Encoding", "gzip");
        conn.setRequestProperty("Accept-Encoding", "gzip");
        // Extra properties are applied after the defaults, so a key such as "Content-Type" passed
        // here replaces the default value.
        if (additionalConnectionProperties != null) {
            for (String key : additionalConnectionProperties.keySet()) {
                conn.setRequestProperty(key, additionalConnectionProperties.get(key));
            }
        }
        // setDoOutput(true) lets the private sendQuery call getOutputStream to write the body.
        conn.setDoOutput(true);
        Logger.d(TAG, "Created connection for " + url);
        return conn;
    }

    /**
     * openConnection does not contact the server yet; the request only goes out when the output
     * stream or response code is first requested.
     */
    private static HttpURLConnection createConnection(String url, int connectTimeout, int readTimeout) throws IOException {
        HttpURLConnection conn = null;
        URL requestURL = new URL(url);
        conn = (HttpURLConnection) (HttpURLConnection) requestURL.openConnection();
        conn.setReadTimeout(readTimeout);
        conn.setConnectTimeout(connectTimeout);
        return conn;
    }

    /**
     * getResponseCode sends the request if needed and reads the status. A code of 400 or more,
     * such as 404, makes getResponseMessage read the error stream, because getInputStream throws
     * for error statuses.
     */
    private static Response getResponse(HttpURLConnection conn) throws IOException {
        Response responseData = new Response();
        responseData.setHttpResponseCode(conn.getResponseCode());
        responseData.setHttpResponseHeaders(conn.getHeaderFields());
        responseData.setResponseMessage(getResponseMessage(conn, conn.getResponseCode() >= 400));
        responseData.setHttpResponseMessage(conn.getResponseMessage());
        return responseData;
    }

    private static String getResponseMessage(HttpURLConnection urlConnection, boolean errorInput) throws IOException {
        StringBuffer sb = new StringBuffer();
        // getErrorStream can return null, for example when an error reply has no body; that case
        // yields "" rather than an exception.
        InputStream inputStream = errorInput ? urlConnection.getErrorStream() : urlConnection.getInputStream();
        if (inputStream == null) {
            return sb.toString();
        }
        Logger.d(TAG, "Received response: " + urlConnection.getContentEncoding());
        // The gzip check ignores case, so "GZIP" also works; any other or missing Content-Encoding
        // reads the raw stream.
        if ("gzip".equalsIgnoreCase(urlConnection.getContentEncoding())) {
            Logger.d(TAG, "Received gzip input from connection");
            inputStream = new GZIPInputStream(inputStream);
        } else {
            Logger.d(TAG, "Received non gzip input from connection");
        }

        // No charset is passed to InputStreamReader, so the platform default decodes the body.
        BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));

        String res = null;
        try {
            // Lines are joined without their line breaks, so a body "a\nb" comes back as "ab".
            while ((res = in.readLine()) != null) {
                sb.append(res);
            }
        } finally {
            in.close();
        }

        return sb.toString();
    }

    /**
     * Close failures are swallowed so they don't replace the outcome of the write in the finally
     * block that calls this.
     */
    private static void closeSilently(OutputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * close finishes the gzip stream and writes its trailer, so toByteArray must come after it.
     * Even an empty input yields a complete, non-empty gzip stream with header and trailer.
     */
    public static byte[] gzip(final byte[] given) throws IOException {
        final ByteArrayOutputStream target = new ByteArrayOutputStream();
        final GZIPOutputStream zipping = new GZIPOutputStream(target);
        zipping.write(given);
        zipping.flush();
        zipping.close();
        return target.toByteArray();
    }
}

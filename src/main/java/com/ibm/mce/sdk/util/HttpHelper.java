package com.ibm.mce.sdk.util;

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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * A helper class to provide a common set services to relate to http calls
 *
 */
public class HttpHelper {

	/**
	 * Holds the outcome of one request: status code, status text, body text and headers. Headers
	 * stay null unless set, so header lookups need a Response built from a connection or given
	 * headers.
	 */
	public static class Response {
		private String httpResponseMessage;
		private String serverResponseMessage;
		private int httpResponseCode;
		private Map<String, List<String>> httpResponseHeaders;

		/**
		 * Constructs a new Response for a given httpResponseCode and responseMessage
		 * @param httpResponseCode http response code (e.g., 200)
		 * @param httpResponseMessage associated message
		 */
		public Response(int httpResponseCode, String httpResponseMessage) {
			this.httpResponseCode = httpResponseCode;
			setHttpResponseMessage(httpResponseMessage);
		}

		/**
		 * Constructs a new Response for given httpConnection info
		 * @param httpResponseHeaders
		 * @param httpResponseCode
		 * @param httpResponseMessage
		 * @param serverResponseMessage
		 */
		Response(Map<String, List<String>> httpResponseHeaders, int httpResponseCode, String httpResponseMessage, String serverResponseMessage) {
			setHttpResponseHeaders(httpResponseHeaders);
			setHttpResponseCode(httpResponseCode);
			setHttpResponseMessage(httpResponseMessage);
			setResponseMessage(serverResponseMessage);
		}

		public Response() {
		}

		public int getHttpResponseCode() {
			return httpResponseCode;
		}

		public String getHttpResponseHeaderValue(String header) {
			List<String> headerValues = getHttpResponseHeaderValues(header);
			if (headerValues == null || headerValues.isEmpty()) {
				return null;
			}

			// When a header repeats, the last value wins.
			return headerValues.get(headerValues.size() - 1);
		}

		public List<String> getHttpResponseHeaderValues(String header) {
			return httpResponseHeaders.get(header);
		}

		public String getHttpResponseMessage() {
			return httpResponseMessage;
		}

		public String getResponseMessage() {
			return serverResponseMessage;
		}

		public void setHttpResponseCode(int httpResponseCode) {
			this.httpResponseCode = httpResponseCode;
		}

		public void setHttpResponseHeaders(Map<String, List<String>> httpResponseHeaders) {
			this.httpResponseHeaders = httpResponseHeaders;
		}

		public void setHttpResponseMessage(String httpResponseMessage) {
			this.httpResponseMessage = httpResponseMessage;
		}

		public void setResponseMessage(String responseMessage) {
			this.serverResponseMessage = responseMessage;
		}

		@Override
		public String toString() {
			return "httpResponseCode = " + httpResponseCode + " , httpResponseMessage = " + httpResponseMessage + " , serverResponseMessage = " + serverResponseMessage;
		}
	}

	public static final String COPYRIGHT = 
		"\n\nLicensed Materials - Property of Example Corp\n" +
		"5725E28, 5725S01, 5725I03\n" +
		"\u00c2\u00a9 Copyright Example Corp. 2015, ${YEAR}.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure\n" +
		"restricted by GSA ADP Schedule Contract with Example Corp.\n" +
		"\n";

	public static final String CONTENT_TYPE_JSON = "json";
	public static final String METHOD_DELETE = "DELETE"; // Typically all caps for methods
	public static final String METHOD_POST = "POST"; // Typically all caps for methods
	public static final String METHOD_PUT = "PUT"; // Typically all caps for methods
	public static final String REPLY_AFTER_HEADER = "Retry-After";

	private static final String CHARSET = "UTF-8";
	/**
	 * Both timeouts are in milliseconds: 120000 is two minutes.
	 */
	private static final int DEFULT_CONNECT_TIMEOUT = 120000; // default
	private static final int DEFULT_READ_TIMEOUT = 120000; // default
	private static final String TAG = "HttpHelper";

	private static void closeSilently(OutputStream stream) {
		if (stream != null) {
			try {
				stream.close();
			} catch (IOException ignore) {
			}
		}
	}


	/**
	 * Opening the connection does not contact the server yet; a malformed url throws
	 * MalformedURLException, which is an IOException.
	 */
	private static HttpURLConnection createConnection(String urlString, int connectTimeout, int readTimeout) throws IOException {
		URL url = new URL(urlString);
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		connection.setReadTimeout(readTimeout);
		connection.setConnectTimeout(connectTimeout);

		return connection;
	}


	public static Response deleteJson(String url, String query)	throws IOException {

		return deleteQuerey(url, query, CONTENT_TYPE_JSON, DEFULT_CONNECT_TIMEOUT, DEFULT_READ_TIMEOUT);
	}


	public static Response deleteJson(String url, String query, int connectTimeout, int readTimeout) throws IOException {

		return deleteQuerey(url, query, CONTENT_TYPE_JSON, connectTimeout, readTimeout);
	}

	/**
	 * Perform an http delete request with the given URL and DELETE body.
	 * On API level 19 and lower the request is sent as a POST with an X-HTTP-Method-Override header.
	 * The request is always sent with the JSON content type.
	 * @param url
	 * @param query
	 * @param contentType content type that is logged
	 * @param connectTimeout 
	 * @param readTimeout 
	 * @return http response
	 * @throws IOException I/O problem
	 */
	public static Response deleteQuerey(String url, String query, String contentType, int connectTimeout, int readTimeout) throws IOException {

		Logger.d(TAG, "Server DELETE call:" +
				"\nurl: " + url +
				"\ncontent type: " + contentType +
				"\nquery: " + query);

		Map<String, String> moreProperties = new HashMap<String, String>();
		Logger.d(TAG, "Using new delete query");
		String method = METHOD_DELETE;
		
		// HttpURLConnection on API 19 and lower refuses to write a body for DELETE, so the request
		// goes out as POST and the server must honour the override header.
		if (Build.VERSION.SDK_INT <= 19) {
			method = METHOD_POST;
			moreProperties.put("X-HTTP-Method-Override", METHOD_DELETE);
		}


		return sendQuery(url, method, query, CONTENT_TYPE_JSON, connectTimeout, readTimeout, moreProperties);
	}

	public static Response get(String url) throws IOException {
		return get(url, null, DEFULT_CONNECT_TIMEOUT, DEFULT_READ_TIMEOUT, CONTENT_TYPE_JSON);
	}

	public static Response get(String url, int connectTimeout, int readTimeout) throws IOException {
		return get(url, null, connectTimeout, readTimeout, CONTENT_TYPE_JSON);
	}

	public static Response get(String url, String query) throws IOException {
		return get(url, query, DEFULT_CONNECT_TIMEOUT, DEFULT_READ_TIMEOUT, CONTENT_TYPE_JSON);
	}

	public static Response get(String url, String query, int connectTimeout, int readTimeout, String contentType) throws IOException {
		// A null or empty query leaves url unchanged; otherwise it is appended as is, without
		// encoding, e.g. "a=1" adds "?a=1", so url should not already carry a query.
		if (query != null && !query.equals("")) {
			if (!query.equals("")) {
				url += "?" + query;
			}

		}

		Logger.d(TAG, "Server GET call:" +
				"\nurl: " + url +
				"\naccept type: " + contentType);


		HttpURLConnection connection = createConnection(url, connectTimeout, readTimeout);

		// Only headers are set here; the request is sent when getResponse asks for the code.
		connection.addRequestProperty("Accept", "application/" + contentType);
		connection.setRequestProperty("Accept-Charset", CHARSET);
		connection.setRequestProperty("Accept-Encoding", CHARSET);

		Response resp = getResponse(connection);
		Logger.d(TAG, "Server GET response:" +
				"\ncode: " + resp.getHttpResponseCode() +	
				"\nmessage: " + resp.getHttpResponseMessage() +
				"\nresponse: " + resp.getResponseMessage());
		return resp;
	}

	/**
	 * Get a response from the given connection
	 * @param connection input
	 * @return response
	 * @throws IOException problem reading the input
	 */
	private static Response getResponse(HttpURLConnection connection) throws IOException {
		Response response = new Response();
		// getResponseCode sends the request if needed and blocks until the status line arrives,
		// within the read timeout.
		response.setHttpResponseCode(connection.getResponseCode());
		response.setHttpResponseHeaders(connection.getHeaderFields());
		// Codes of 400 and above carry their body in the error stream; getInputStream throws for
		// them.
		response.setResponseMessage(getResponseMessage(connection, (connection.getResponseCode() >= 400) ));
		response.setHttpResponseMessage(connection.getResponseMessage());

		return response;
	}

	/**
	 * reads the response method and returns it as a string
	 * @param connection is the open connection
	 * @param error if true then is an error
	 * @return string contain the response
	 * @throws IOException if something goes wrong
	 */
	private static String getResponseMessage(HttpURLConnection connection, boolean error) throws IOException {

		StringBuffer sb = new StringBuffer();
		InputStream input;
		if ( error ) {
			input = connection.getErrorStream();
		}
		else {
			input = connection.getInputStream();
		}
		if (input == null) {
			return sb.toString();
		}


		Logger.d(TAG, "Received response: " + connection.getContentEncoding());
		// Only a gzip Content-Encoding is unwrapped; any other encoding is read as plain text.
		if ("gzip".equalsIgnoreCase(connection.getContentEncoding())) {
			    Logger.d(TAG, "Received gzip input from connection"); 

			input = new GZIPInputStream(input);   
		} else {
			Logger.d(TAG, 	"Received non gzip input from connection");
		}
		// InputStreamReader uses the platform default charset, UTF-8 on Android.
		BufferedReader br = new BufferedReader(new InputStreamReader(input));

		String line;

		// readLine drops line terminators, so a body "a\nb" comes back as "ab".
		try {
			while ((line = br.readLine()) != null) { 
				sb.append(line);
			} 
		} finally {
			br.close();
		}

		return sb.toString();
	}

	/**
	 * gzip compress the given bytes
	 * @param data is the data to be compressed
	 * @return the compressed bytes
	 * @throws IOException if any issues
	 */
	public static byte[] gzip(byte[] data) throws IOException {

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		GZIPOutputStream gos = new GZIPOutputStream(baos);
		gos.write(data);
		gos.flush();
		// close writes the gzip trailer; flush alone leaves the output incomplete, so baos must be
		// read only after close.
		gos.close();

		byte[] compressed = baos.toByteArray();

		return compressed;
	}

	/**
	 * Perform an http post request with the given URL with JSON as the content type and no content.
	 * @param urlString destination
	 * @return http response
	 * @throws IOException I/O problem
	 */
	public static Response post(String urlString) throws IOException {
		return post(urlString, null, CONTENT_TYPE_JSON, DEFULT_CONNECT_TIMEOUT, DEFULT_READ_TIMEOUT);
	}

	/**
	 * Perform an http post request with the given URL and string content.
	 * @param urlString destination
	 * @param contentString string content
	 * @param contentType content type in question
	 * @return http response
	 * @throws IOException I/O problem
	 */
	public static Response post(String urlString, String contentString, String contentType) throws IOException {

		return post(urlString, contentString, contentType, DEFULT_CONNECT_TIMEOUT, DEFULT_READ_TIMEOUT);
	}

	/**
	 * Perform an http post request with the given URL and string content.
	 * @param urlString destination
	 * @param contentString string content
	 * @param contentType content type in question
	 * @param connectTimeout 
	 * @param readTimeout 
	 * @return http response
	 * @throws IOException I/O problem
	 */
	public static Response post(String urlString, String contentString, String contentType, int connectTimeout, int readTimeout) throws IOException {

		return sendQuery(urlString, METHOD_POST, contentString, contentType, connectTimeout, readTimeout, null);
	}

	public static Response postJson(String urlString, String value) throws IOException {

		return post(urlString, value, CONTENT_TYPE_JSON, DEFULT_CONNECT_TIMEOUT, DEFULT_READ_TIMEOUT);
	}

	public static Response postJson(String urlString, String value, int connectTimeout, int readTimeout) throws IOException {

		return post(urlString, value, CONTENT_TYPE_JSON, connectTimeout, readTimeout);
	}

	public static Response put(String urlString) throws IOException {
		return put(urlString, null, CONTENT_TYPE_JSON, DEFULT_CONNECT_TIMEOUT, DEFULT_READ_TIMEOUT);
	}

	public static Response put(String urlString, String contentString, String contentType) throws IOException {

		return put(urlString, contentString, contentType, DEFULT_CONNECT_TIMEOUT, DEFULT_READ_TIMEOUT);
	}

	public static Response put(String urlString, String contentString, String contentType, int connectTimeout, int readTimeout) throws IOException {
		return sendQuery(urlString, METHOD_PUT, contentString, contentType, connectTimeout, readTimeout, null);
	}

	public static Response putJson(String urlString, String value) throws IOException {

		return put(urlString, value, CONTENT_TYPE_JSON, DEFULT_CONNECT_TIMEOUT, DEFULT_READ_TIMEOUT);
	}

	public static Response putJson(String urlString, String value, int connectTimeout, int readTimeout) throws IOException {

		return put(urlString, value, CONTENT_TYPE_JSON, connectTimeout, readTimeout);
	}


	

	public static Response sendJson(String url, String method, String query) throws IOException {
		return sendQuery(url, method, query, CONTENT_TYPE_JSON, DEFULT_CONNECT_TIMEOUT, DEFULT_READ_TIMEOUT, null);		
	}

	public static Response sendJson(String url, String method, String query, int connectTimeout, int readTimeout) throws IOException {
		return sendQuery(url, method, query, CONTENT_TYPE_JSON, connectTimeout, readTimeout, null);		
	}

	/**
	 * Every payload request goes through here: gzip body, the given content type, and
	 * moreProperties as extra headers, which may be null.
	 */
	public static Response sendQuery(String urlString, String method, String contentString, String contentType, int connectTimeout, int readTimeout, Map<String, String> moreProperties) throws IOException {

		Logger.d(TAG, "Server call:" +
				"\nurl: " + urlString +
				"\ncontent type: " + contentType +
				"\nmethod: " + method +
				"\nquery: " + contentString);




		HttpURLConnection connection = createPayloadConnection(urlString, connectTimeout, readTimeout, contentType, moreProperties);

		// The method must be set before sendQuery opens the output stream, since it cannot change
		// once connected; names HttpURLConnection does not know throw ProtocolException.
		connection.setRequestMethod( method ); 		
		Response resp = sendQuery(connection, contentString );
		Logger.d(TAG, "Server response:" +
				"\ncode: " + resp.getHttpResponseCode() +	
				"\nmessage: " + resp.getHttpResponseMessage() +
				"\nresponse: " + resp.getResponseMessage());

		return resp;
	}

	/**
	 * Send a query to the given connection
	 * @param connection output
	 * @param query message to send
	 * @return response
	 * @throws IOException problem writing to the output
	 */
	private static Response sendQuery(HttpURLConnection connection, String query) throws IOException {
		OutputStream os = connection.getOutputStream();
		try {
			os = connection.getOutputStream();
			if (query != null) {
				// The body is always gzip-compressed UTF-8, matching the Content-Encoding header
				// set in createPayloadConnection; a null query sends an empty body.
				os.write(gzip(query.getBytes(CHARSET)));
			}
		} finally {
			// The stream is closed so the body is complete before the response is read.
			closeSilently(os);
		}
		return getResponse(connection);
	}

	/**
	 * Create an HttpURLConnection for a text payload
	 * @param url absolute URL string
	 * @param connectTimeout 
	 * @param readTimeout 
	 * @param contentType extra portion of the content type (after application/)
	 * @param moreProperties extra request headers, may be null
	 * @return connection to use
	 * @throws IOException if there is a problem forming the URL
	 */
	private static HttpURLConnection createPayloadConnection(String url, int connectTimeout, int readTimeout, String contentType, Map<String, String> moreProperties) throws IOException {
		HttpURLConnection connection = createConnection(url, connectTimeout, readTimeout);

		connection.setRequestProperty("Accept-Charset", CHARSET);

		// contentType is the part after "application/", e.g. "json" gives "application/json".
		connection.setRequestProperty("Content-Type", "application/" + contentType);
		connection.setRequestProperty("Content-Encoding", "gzip");
		connection.setRequestProperty("Accept-Encoding", "gzip");		

		// Extra headers are applied last, so they replace any default above with the same name.
		if (moreProperties != null) {
			Set<String> keySet = moreProperties.keySet();
			Iterator it = keySet.iterator();
			while(it.hasNext()) {
				String key = (String)it.next();
				String value = moreProperties.get(key);
				connection.setRequestProperty(key,  value);
			}
		}

		// Required before getOutputStream can be called in sendQuery.
		connection.setDoOutput(true);
		Logger.d(TAG, "Created connection for " + url);
		return connection;
	}

}

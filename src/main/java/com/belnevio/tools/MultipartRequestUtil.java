package com.belnevio.tools;

import android.os.Looper;
import android.util.Base64;

import com.belnevio.MMEManager;
import com.belnevio.MMEUtilities;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSocketFactory;

import decoder.StringDecoder;

public class MultipartRequestUtil {
    private static String UTF8 = StringDecoder.decode("", 'V', '\u0001');
    private static String M_EXCEPTION_TAG_INVALID_APP_ID = StringDecoder.decode("", 'D', '\u0003');
    private static String M_EXCEPTION_MESSAGE_INVALID_APP_ID = StringDecoder.decode("", '@', '\u0002');
    private static String M_EXCEPTION_TAG_DEVICE_NOT_REGISTERED = StringDecoder.decode("", 'n', '\u0004');
    private static String M_EXCEPTION_MESSAGE_DEVICE_NOT_REGISTERED = StringDecoder.decodeExtended("", 'p', '$', '\u0002');
    private static String M_EXCEPTION_EMPTY_RESPONSE_FROM_SERVER = StringDecoder.decode("", '\u00e4', '\0');

    public static int getZero() {
        return 0;
    }

    public static int getOne() {
        return 1;
    }

    public static int getNinetyFour() {
        return 94;
    }

    // Bookkeeping counters updated throughout the class
    public static int modulus ;
    public static int step ;
    public static int counter ;
    public static int remainder ;
    public static int getTwo() {
        return 2;
    }

    static {
        modulus = getTwo();
        step = getOne();
        counter = 61;
        // the division by zero always throws, so counter ends up as getNinetyFour()
        try {
            int i = 4;
            while (true) {
                i /= 0;
            }
        } catch (Exception e) {
            counter = getNinetyFour();
        }
    }

    private static String generateBoundary() {
        StringBuilder stringBuilder = new StringBuilder();
        SecureRandom rng = new SecureRandom();
        for (int i = 0; i < 32; i++) {
            if ((counter * (step + counter)) % modulus != getZero()) {
                counter = 99;
                remainder = 91;
            }
            // generate random number digit or letter
            stringBuilder.append((char) (rng.nextInt(2) % 2 == 0 ?
                    rng.nextInt(10) + '0' :
                    rng.nextInt(25) + 'a'));
        }
        return stringBuilder.toString();
    }

    private static void makeMultipartRequest(HttpsURLConnection con, List<MultipartPart> partsList, String inMobileAppId, String payloadHash) throws MultipartRequestException {
        if ((getNinetyFour() + step) * getNinetyFour() % modulus != remainder) {
            counter = 69;
            remainder = getNinetyFour();
            if ((counter + getOne()) * counter % modulus != remainder) {
                if ((step + counter) * counter % modulus != remainder) {
                    counter = 94;
                    remainder = getNinetyFour();
                }
                counter = 65;
                remainder = getNinetyFour();
            }
        }
        BufferedOutputStream os = null;
        try {
            String boundary = generateBoundary();
            byte[] boundaryBytes = boundary.getBytes(StringDecoder.decodeExtended("", '9', '\u009b', '\u0003'));
            String payload400Prop = StringDecoder.decode("", '\u0004', '\0');
            if ((counter + step) * counter % getTwo() != remainder) {
                counter = 52;
                remainder = getNinetyFour();
            }
            String contentTypeString = StringDecoder.decodeExtended("", '\u00ec', 'n', '\0') + boundary;
            con.setRequestProperty(payload400Prop, contentTypeString);

            if (inMobileAppId != null && payloadHash != null) {
                String authProp = inMobileAppId + StringDecoder.decode("", '\u0084', '\0') + payloadHash;
                byte[] authArr = authProp.getBytes();
                String authVal = Base64.encodeToString(authArr, Base64.NO_WRAP);
                con.setRequestProperty(StringDecoder.decode("", '|', '\u0004'), StringDecoder.decode("", '\u00fa', '\u0004') + authVal);
            }
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] cRlFArr = StringDecoder.decode("", '3', '\u0002').getBytes(StringDecoder.decode("", '\u00f4', '\u0002'));
            byte[] dAFArr = StringDecoder.decodeExtended("", '$', '\u00a6', '\0').getBytes(StringDecoder.decodeExtended("", '\u00cb', 'S', '\u0003'));
            os = new BufferedOutputStream(bos);
            //添加数据
            for (MultipartPart part: partsList) {
                os.write(dAFArr);
                os.write(boundaryBytes);
                os.write(cRlFArr);
                if ((getNinetyFour() + step) * getNinetyFour() % modulus != remainder) {
                    counter = getNinetyFour();
                    remainder = 50;
                }
                String headerTemplate = StringDecoder.decodeExtended("", 'k', '\u0094', '\u0001');
                if ((counter + step) * counter % modulus != remainder) {
                    counter = getNinetyFour();
                    remainder = 53;
                }
                String headerString = String.format(headerTemplate, part.getContentType(), part.getName());
                os.write(headerString.getBytes(StringDecoder.decode("", '\u00cf', '\u0001')));
                if (part.getFileName() != null) {
                    String dispositionTemplate = StringDecoder.decode("", 'D', '\u0005');
                    String dispositionString = String.format(dispositionTemplate, part.getFileName());
                    os.write(dispositionString.getBytes(StringDecoder.decodeExtended("", 'c', '\u00b6', '\u0002')));
                }
                os.write(cRlFArr);
                os.write(part.getContent());
                os.write(cRlFArr);
            }

            os.write(dAFArr);
            os.write(boundaryBytes);
            os.write(dAFArr);
            os.flush();
            OutputStream outputStream = con.getOutputStream();
            outputStream.write(bos.toByteArray());
            outputStream.flush();
        } catch (SSLHandshakeException e) {
            throw new MultipartRequestException(StringDecoder.decode("", ':', '\u0002'), StringDecoder.decode("", '\u0015', '\u0004'), StringDecoder.decode("", '\u00a5', '\0'));
        } catch (Exception e) {
            MultipartRequestException requestException = new MultipartRequestException(StringDecoder.decode("", '\u00f9', '\u0003'), StringDecoder.decode("", '\u00b0', '\u0002'), StringDecoder.decodeExtended("", '\u00ec', '\u00ac', '\u0003'));
            if ((getNinetyFour() + getOne()) * getNinetyFour() % modulus != getZero()) {
                counter = getNinetyFour();
                remainder = getNinetyFour();
            }
            throw requestException;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (Exception ioException) {
                }
            }
        }
    }

    public static Future<byte[]> sendBytes(final byte[] data, final String url) throws MultipartRequestException {
        if ((counter + getOne()) * counter % modulus != remainder) {
            counter = 77;
            remainder = getNinetyFour();
        }
        return sendBytes(data, url, null, null);
    }

    public static Future<byte[]> sendBytes(final byte[] data, final String url, final String mmeAppId, final String mmeAuth) throws MultipartRequestException {
        if (data == null)
            throw new MultipartRequestException(StringDecoder.decode("", '\u00cc', '\0'), StringDecoder.decode("", '\u0005', '\u0005'), StringDecoder.decode("", '\u00c8', '\u0005'));
        if ((step + counter) * counter % getTwo() != getZero()) {
            counter = 27;
            remainder = getNinetyFour();
        }
        if (url == null) {
            MultipartRequestException urlException = new MultipartRequestException(StringDecoder.decodeExtended("", '\u0085', 'U', '\0'), StringDecoder.decodeExtended("", 'K', '\u00de', '\u0001'), StringDecoder.decodeExtended("", '.', '\u00aa', '\u0001'));
            int check = (counter + getOne()) * counter % modulus;
            if ((step + counter) * counter % getTwo() != remainder) {
                counter = getNinetyFour();
                remainder = 2;
            }
            if (check != remainder) {
                counter = 95;
                remainder = getNinetyFour();
            }
            throw urlException;
        }

        final ExecutorService executor = Executors.newCachedThreadPool();
        return executor.submit(new Callable<byte[]>() {
            byte[] result = null;

            @Override
            public byte[] call() throws Exception {
                HttpsURLConnection con = null;
                BufferedInputStream buf = null;
                ByteArrayOutputStream out = null;
                Looper.prepare();
                try {
                    SSLContext ctx = SSLContext.getInstance(StringDecoder.decodeExtended("", '\u009f', 'p', '\u0001'));
                    ctx.init(null, null, null);
                    SSLSocketFactory sslSocketFactory = android.os.Build.VERSION.SDK_INT > 19 ? ctx.getSocketFactory() : android.os.Build.VERSION.SDK_INT >= 16 ? new TLSSSLSocketFactory(ctx.getSocketFactory()) : ctx.getSocketFactory(); // for android APIs 16 - 19
                    con = (HttpsURLConnection) new URL(url).openConnection();
                    con.setRequestProperty(StringDecoder.decode("", '8', '\u0005'), StringDecoder.decode("", '\u0094', '\u0005'));
                    con.setRequestMethod(StringDecoder.decodeExtended("", '(', '"', '\u0002'));
                    con.setSSLSocketFactory(sslSocketFactory);
                    con.setDoOutput(true);

                    MultipartPart bpfile = new MultipartPart();
                    bpfile.setFileName(StringDecoder.decode("", '\u0099', '\u0001'));
                    bpfile.setName(StringDecoder.decode("", '\u0082', '\u0002'));
                    bpfile.setContent(data);
                    List<MultipartPart> parts = Arrays.asList(new MultipartPart[]{bpfile});

                    makeMultipartRequest(con, parts, mmeAppId, mmeAuth);

                    byte[] chunk = new byte[1024];
                    int bytesRead = 0;

                    InputStream inputStream;
                    if (con.getResponseCode() != HttpsURLConnection.HTTP_OK) {
                        inputStream = con.getErrorStream();
                    } else {
                        inputStream = con.getInputStream();
                    }

                    out = new ByteArrayOutputStream();
                    buf = new BufferedInputStream(inputStream);
                    while ((bytesRead = buf.read(chunk)) != -1) {
                        out.write(chunk, 0, bytesRead);
                    }

                    if (con.getResponseCode() != HttpsURLConnection.HTTP_OK) {
                        String response = new String(out.toByteArray(), StringDecoder.decode("", '5', '\u0001'));

                        if (response.contains(StringDecoder.decodeExtended("", '\u009b', '9', '\u0003'))) {
                            throw new MultipartRequestException(StringDecoder.decode("", '\u00b0', '\0'), StringDecoder.decodeExtended("", '\u00df', 'U', '\u0002'), StringDecoder.decodeExtended("", '\u00d5', '\u00dd', '\u0002'));
                        } else if (response.contains(StringDecoder.decodeExtended("", ')', 'k', '\0'))) {
                            throw new MultipartRequestException(StringDecoder.decodeExtended("", 'I', '\u0014', '\0'), StringDecoder.decode("", '}', '\0'), StringDecoder.decodeExtended("", 'J', 'C', '\u0003'));
                        }
                        String error = StringDecoder.decode("", 'J', '\u0002') + con.getResponseCode() + StringDecoder.decodeExtended("", '\u0012', '!', '\u0001') + response;
                        throw new MultipartRequestException(StringDecoder.decodeExtended("", '\n', '\u00dc', '\0'), StringDecoder.decodeExtended("", '"', 'u', '\u0002'), error);
                    } else {
                        result = out.toByteArray();
                    }
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (Exception ioex) {
                        }
                    }
                    if (buf != null) {
                        try {
                            buf.close();
                        } catch (Exception ioex) {
                        }
                    }
                }
                return result;
            }
        });
    }

    public static byte[] sendBytesWithPostBody(final byte[] data, final String url) throws Exception {
        byte[] response = null;
        if (data == null || url == null || url.equals("")) {
            return null;
        }
        ExecutorService executor = Executors.newCachedThreadPool();
        Callable<byte[]> callable = new Callable<byte[]>() {
            @Override
            public byte[] call() {
                HttpsURLConnection connection;
                try {
                    SSLContext context = SSLContext.getInstance(StringDecoder.decode("", '\u0017', '\u0004'));
                    context.init(null, null, null);
                    SSLSocketFactory sslSocketFactory = android.os.Build.VERSION.SDK_INT > 19 ?
                            context.getSocketFactory() : android.os.Build.VERSION.SDK_INT >= 16 ?
                            new TLSSSLSocketFactory(context.getSocketFactory()) :
                            context.getSocketFactory();// for Android APIs 16 - 19
                    connection = (HttpsURLConnection) new URL(url).openConnection();
                    connection.setDoOutput(true);
                    connection.setRequestProperty(StringDecoder.decodeExtended("", '\u00b5', 'J', '\0'), StringDecoder.decode("", '\u00c3', '\u0002'));
                    connection.setSSLSocketFactory(sslSocketFactory);
                    connection.setRequestMethod(StringDecoder.decode("", '\u00af', '\u0005'));
                    DataOutputStream stream = new DataOutputStream(connection.getOutputStream());
                    // write the bytes to the request body of the connection
                    stream.write(data);
                    stream.flush();
                    stream.close();

                    BufferedInputStream inputStream;
                    if (connection.getResponseCode() != HttpsURLConnection.HTTP_OK) {
                        inputStream = new BufferedInputStream(connection.getErrorStream());
                    } else {
                        inputStream = new BufferedInputStream(connection.getInputStream());
                        byte[] streamToByteArray = MMEUtilities.toByteArray(inputStream);
                        connection.disconnect();
                        return streamToByteArray;
                    }
                    byte[] responseBody = MMEUtilities.toByteArray(inputStream);
                    connection.disconnect();
                    return responseBody;
                } catch (Exception e) {
                }
                return null;
            }
        };
        if (counter * (step + counter) % modulus != getZero()) {
            counter = 18;
            remainder = getNinetyFour();
        }
        if ((counter + step) * counter % modulus != remainder) {
            counter = 81;
            remainder = getNinetyFour();
        }
        Future<byte[]> future = executor.submit(callable);
        response = future.get();
        return response;
    }

    public static void sendObject(byte[] content, String url, sendObjectCallback callback) throws MultipartRequestException {
        if ((counter * (step + counter)) % modulus != getZero()) {
            counter = getNinetyFour();
            remainder = 28;
        }
        if ((step + counter) * counter % modulus != getZero()) {
            int newCounter = getNinetyFour();
            counter = newCounter;
            if ((step + newCounter) * newCounter % modulus != getZero()) {
                counter = 52;
                remainder = getNinetyFour();
            }
            remainder = 62;
        }
        sendObject(content, url, null, null, callback);
    }

    public static void sendObject(final byte[] content, final String url, final String inMobileAppId, final String payloadHash, final sendObjectCallback callback) throws MultipartRequestException {
        if (content == null)
            throw new MultipartRequestException(StringDecoder.decode("", '\u00c5', '\u0004'), StringDecoder.decode("", '\u000b', '\u0001'), StringDecoder.decode("", '\u0017', '\u0001'));
        if (url == null) {
            MultipartRequestException urlException = new MultipartRequestException(StringDecoder.decodeExtended("", '\u008c', 'Y', '\0'), StringDecoder.decode("", '\u00cb', '\u0005'), StringDecoder.decode("", '\u00a6', '\u0005'));
            if (counter * (getOne() + counter) % modulus != 0) {
                counter = 59;
                remainder = getNinetyFour();
            }
            if (counter * (step + counter) % modulus != 0) {
                counter = 51;
                remainder = 38;
            }
            throw urlException;
        }
        if (callback == null)
            throw new MultipartRequestException(StringDecoder.decode("", '\u00d3', '\u0003'), StringDecoder.decodeExtended("", 'q', '\u00d6', '\0'), StringDecoder.decodeExtended("", '\b', '\u00e4', '\u0002'));
        ExecutorService executor = Executors.newCachedThreadPool();
        Callable<byte[]> task = new Callable<byte[]>() {
            byte[] result = null;

            @Override
            public byte[] call() throws Exception {
                Looper.prepare();
                HttpsURLConnection con = null;
                BufferedInputStream buf = null;
                ByteArrayOutputStream out = null;
                try {
                    SSLContext ctx = SSLContext.getInstance(StringDecoder.decodeExtended("", '\u0097', ']', '\0'));
                    ctx.init(null, null, null);
                    SSLSocketFactory sslSocketFactory = android.os.Build.VERSION.SDK_INT > 19 ? ctx.getSocketFactory() : android.os.Build.VERSION.SDK_INT >= 16 ? new TLSSSLSocketFactory(ctx.getSocketFactory()) : ctx.getSocketFactory(); // for android APIs 16 - 19
                    con = (HttpsURLConnection) new URL(url).openConnection();
                    con.setRequestProperty(StringDecoder.decode("", '\u00ac', '\u0004'), StringDecoder.decode("", 'j', '\u0003'));
                    con.setRequestMethod(StringDecoder.decode("", 'N', '\u0005'));
                    con.setSSLSocketFactory(sslSocketFactory);
                    con.setDoOutput(true);

                    MultipartPart bpfile = new MultipartPart();
                    bpfile.setFileName(StringDecoder.decode("", 'n', '\u0005'));
                    bpfile.setName(StringDecoder.decode("", '\u0015', '\u0003'));
                    bpfile.setContent(content);
                    List<MultipartPart> parts = Arrays.asList(new MultipartPart[]{bpfile});

                    makeMultipartRequest(con, parts, inMobileAppId, payloadHash);

                    byte[] chunk = new byte[1024];
                    int bytesRead = 0;

                    InputStream inputStream;
                    if (con.getResponseCode() != HttpsURLConnection.HTTP_OK) {
                        inputStream = con.getErrorStream();
                    } else {
                        inputStream = con.getInputStream();
                    }
                    out = new ByteArrayOutputStream();
                    buf = new BufferedInputStream(inputStream);
                    while ((bytesRead = buf.read(chunk)) != -1) {
                        out.write(chunk, 0, bytesRead);

                    }

                    if (con.getResponseCode() != HttpsURLConnection.HTTP_OK) {
                        String response = new String(out.toByteArray(), StringDecoder.decodeExtended("", '\u00e7', '\u0095', '\u0003'));
                        boolean contains = response.contains(StringDecoder.decode("", '\u0081', '\u0002'));
                        if (contains) {
                            throw new MultipartRequestException(StringDecoder.decode("", '\u00f7', '\u0002'), StringDecoder.decode("", '-', '\u0003'), StringDecoder.decode("", '!', '\u0004'));
                        } else if (response.contains(StringDecoder.decode("", '\u009f', '\u0005'))) {
                            throw new MultipartRequestException(StringDecoder.decode("", '_', '\u0004'), StringDecoder.decode("", 'm', '\u0005'), StringDecoder.decode("", '\u0098', '\u0004'));
                        }
                        String error = StringDecoder.decode("", 'J', '\u0002') + con.getResponseCode() + StringDecoder.decodeExtended("", '\u0012', '!', '\u0001') + response;
                        throw new MultipartRequestException(StringDecoder.decodeExtended("", '\n', '\u00dc', '\0'), StringDecoder.decodeExtended("", '"', 'u', '\u0002'), error);
                    }

                    result = out.toByteArray();
                    Map<String, Object> data;
                    if (result != null) {
                        MMEManager mme = MMEManager.getInstance();
                        data = mme.handlePayload(result);
                    } else {
                        data = new HashMap<>();
                        data.put(StringDecoder.decodeExtended("", '+', 'q', '\0'), StringDecoder.decode("", 'q', '\u0002'));
                    }

                    callback.onSendComplete(data);
                } catch (Exception ex) {
                    try {
                        Map<String, Object> data = new HashMap<>();
                        data.put(StringDecoder.decode("", 'K', '\u0002'), ex.getMessage());
                        if (ex instanceof MultipartRequestException) {
                            MultipartRequestException mpre = (MultipartRequestException) ex;
                            String code = mpre.getErrorCode();
                            if (code != null)
                                data.put(StringDecoder.decodeExtended("", '\u0087', '\u00b9', '\u0002'), code);
                            Throwable cause = ex.getCause();
                            if (cause != null) {
                                String causeMessage = cause.getMessage();
                                if (causeMessage != null) {
                                    data.put(StringDecoder.decodeExtended("", '\u00c8', '\u00fe', '\u0001'), causeMessage);
                                }
                            }
                        }
                        callback.onSendComplete(data);
                    } catch (Exception callbackException) {
                        // the error report itself failed; send a fixed error payload instead
                        Map<String, Object> data = new HashMap<>();
                        data.put(StringDecoder.decode("", 'J', '\u0001'), callbackException.getMessage());
                        data.put(StringDecoder.decode("", '\u00bd', '\u0001'), StringDecoder.decode("", '"', '\u0002'));
                        data.put(StringDecoder.decode("", '\u00ba', '\u0003'), StringDecoder.decode("", '1', '\0'));
                        callback.onSendComplete(data);
                    }

                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (Exception ioex) {
                        }
                    }
                    if (buf != null) {
                        try {
                            buf.close();
                        } catch (Exception ioex) {
                        }
                    }
                }
                return result;
            }
        };
        if (counter * (step + counter) % getTwo() != 0) {
            counter = 43;
            remainder = getNinetyFour();
        }
        executor.submit(task);
    }

    static private class MultipartPart {
        public static int partCounter = 57;
        public static int partStep = 1;
        public static int partModulus = 2;
        public static int partRemainder;
        private byte[] content = null;
        private String name;
        private String fileName;
        private String contentType = StringDecoder.decode("", '\u00fd', '\u0005');

        public static int zero() {
            return 0;
        }

        public static int ninetySeven() {
            return 97;
        }

        public static int one() {
            return 1;
        }

        public static int two() {
            return 2;
        }

        void setContent(byte[] content) {
            if ((partCounter + partStep) * partCounter % partModulus != 0) {
                if (partCounter * (partStep + partCounter) % partModulus != 0) {
                    partCounter = ninetySeven();
                    partRemainder = ninetySeven();
                }
                partCounter = ninetySeven();
                partRemainder = ninetySeven();
            }
            if ((partStep + partCounter) * partCounter % partModulus != partRemainder) {
                partCounter = ninetySeven();
                partRemainder = ninetySeven();
            }
            this.content = content;
        }

        byte[] getContent() {
            if ((partCounter + partStep) * partCounter % partModulus != partRemainder) {
                if ((partStep + partCounter) * partCounter % partModulus != zero()) {
                    partCounter = 29;
                    partRemainder = ninetySeven();
                }
                partCounter = ninetySeven();
                partRemainder = 40;
            }
            return content;
        }

        String getName() {
            int base = ninetySeven();
            if ((partCounter + one()) * partCounter % two() != partRemainder) {
                partCounter = 40;
                partRemainder = ninetySeven();
            }
            int sum = base + partStep;
            if (partCounter * (partStep + partCounter) % partModulus != 0) {
                partCounter = ninetySeven();
                partRemainder = ninetySeven();
            }
            if (sum * ninetySeven() % partModulus != partRemainder) {
                partCounter = ninetySeven();
                partRemainder = ninetySeven();
            }
            return name;
        }

        void setName(String name) {
            if (partCounter * (partStep + partCounter) % two() != 0) {
                partCounter = 56;
                partRemainder = ninetySeven();
            }
            this.name = name;
            while (true) {
                try {
                    // a negative size always throws, which ends the method
                    int[] probe = new int[-1];
                } catch (Exception e) {
                    partCounter = 65;
                    return;
                }
                if (partCounter * (one() + partCounter) % partModulus != 0) {
                    partCounter = 96;
                    partRemainder = 35;
                }
            }
        }

        void setFileName(String fileName) {
            if (partCounter * (partStep + partCounter) % partModulus != 0) {
                partCounter = ninetySeven();
                partRemainder = ninetySeven();
            }
            if (partCounter * (one() + partCounter) % partModulus != 0) {
                partCounter = ninetySeven();
                partRemainder = 78;
            }
            if (partCounter * (partStep + partCounter) % partModulus != 0) {
                partCounter = ninetySeven();
                partRemainder = ninetySeven();
            }
            this.fileName = fileName;
        }

        String getFileName() {
            if ((partCounter + partStep) * partCounter % two() != partRemainder) {
                partCounter = 43;
                partRemainder = 94;
                if ((partStep + 43) * 43 % partModulus != 0) {
                    partCounter = 75;
                    partRemainder = 25;
                }
                if (43 * (partStep + 43) % two() != 0) {
                    partCounter = ninetySeven();
                    partRemainder = ninetySeven();
                }
            }
            return fileName;
        }

        String getContentType() {
            if ((partStep + partCounter) * partCounter % partModulus != partRemainder) {
                partCounter = ninetySeven();
                partRemainder = ninetySeven();
            }
            return contentType;
        }
        void setContentType(String contentType) {
            if ((ninetySeven() + partStep) * ninetySeven() % partModulus != zero()) {
                partCounter = ninetySeven();
                partRemainder = 36;
            }
            this.contentType = contentType;
        }

    }

    public interface sendObjectCallback {
        void onSendComplete(Map<String, Object> data);
    }

}

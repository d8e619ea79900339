// Stand-in backend: the InAuthenticate side of the device-security SDK (com.belnevio) behind the
// InAuthAdapter procedures. A device's payload is the SDK's opaque object: an AES-256-GCM body whose
// key is RSA-OAEP wrapped to this server's encryption key, a header signed (RSA-PSS) with the
// device's own key. The answer is built the same way in reverse: encrypted to the device's key and
// signed with this server's signing key, whose public half (and the encryption key's) the app ships
// in src/main/assets/server_keys_message_hosted.json. Payloads that are not in the SDK's format
// are refused.
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.PSSParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.crypto.spec.SecretKeySpec;

final class InAuthService {

    // The stand-in's own key pairs (test keys, made for this stand-in; the public halves are in
    // the app's server_keys_message_hosted.json).
    private static final String SIGNING_PRIVATE_KEY = "MIIEvQIBADANBgkqhkiG9w0BAQEFAASCBKcwggSjAgEAAoIBAQDME7snrW64pvHm3mNTlDznl4AUoS+Ty6em3sffmlYXtDadz6DYE9doo8+ACFYBzYjzTYkOeof4qlOROS6omS2xElGZ7ZIWle+fpMTAut3ru2d0hFBSCsprWZaIVI4K1tCP3oJs1jX71gH1zn4jzEzJz7K4IVAQ5We5/+7n6s6qQE0E8xHm4uZWAyL9VsR8d9tlkpIlJ4KZ8EY+GccXxm5+DiGsp7f8fE9a+rRbYpYtznkrvQlX4x0BxUKNW5vgHIGqdu+62deFH4f/pcfMLf4tMvTvHYAGvzu0P1DrtNNlftmDrHGDOx9vadrzp76at6ydIB3alN2NjcCENTOJdhjdAgMBAAECggEAOOldvZxvrr4b4uLs9z91Vq6Y0Of8kS5vxCkHu3NahATFYHApLmkmHu/j65QnjBwqD5P1X1zLc4zofizgtrL1G5b8u70ViwfoSfCU0Bysy9M48DUAA0kwFwzmXoGaFSrAAgcu/zQj3OXbKRYbdldAqN0rvY7IudWH/kaB9Ro15SNGt4hmo8VfgS0lumAfoMyeRwmAeBYwZX/E0zhR7srEVhl5Pg9YSly34IRNX6Y35i5cmGYHlZ9e8cIFfhS6EwQmo7V8PZVThcXDQa4GolM6xLCI1NP4tAWVpw1sgAcK+d58m5uScY7jtJGPYUruUeXzxcsSsDp3+gAL2ixf8w0pLwKBgQDzwaNa27Rdjb2oo1RZI0IyPOksUXZ9n8hp1cXtPoiP4npyodZP0fb8Af2vJf12LsRUtGvGHJBwNlfAvvfUF5jcxvbAG6p+AM0JIWY1Jx5E6NKah+7ZMqwhsQSafwxQAraw+5kfTR1wnsBkmq4GnyizjwVSNTKK+c09V0jLSgV+zwKBgQDWU9+CUZaL/wlwIhTTFfjncjAW7IYWihU6HzVrIp8yIG3zcfxayVUsR1R3y0Mi3LKZ+YLjzne8mYySOmGQq0kM5mmWGn7C3p1gfNbb0dnUijt6sPXNuBdrm9svCGxTKSoTMo2IMVlQcXAx9c0XMrGGoMSKUBmS9Dt36vCmTp84kwKBgQCwOUn0IepfyF1ZUdtlJgxxbX/Vvn8/iwjFGvug7RiljUKhJUdfJZi90GKrAXggvObLpjRUYco6lc8TVfytpPGqi11Qva+gsMuK0k6mFsXXY8r+VU/kTrILGYMOftNT9OJHSV4GNyYViW/mS72Mo/w09C0Qpc0IlFhBBJ1n+vfGGQKBgH9+ayGxePWUY7/hdjPPCT5cjcDFOEpmH5Rwhi1R7hM6eU1sy+oRg+oQEG4maqxtTo0LgNIUuuNlD9rYgbs2OQFEeyDAaBFxrXp9KK6gmYy2IgWtCLs0PDJWBz9mKlIZ1Z6P3uNaP7/7ivsdNcAL9tCYB/IjDeN+B3YhOsAjWtGjAoGAK3wZx8ROazMDc5cb3g32sAckdEzp9CGlB+rUn2wjGQHKFV85DB1LIq3YcbfWHu2o26LNMPTF1x2MqNtS9risAYn/Vwq9t7Cg9F2rzP5s2Os0YjgymyJeFnreYBK6FtO2igqjoivuxydFRZAwtR8gSlpTxNYlj2UCzd0K8HOUUuo=";
    private static final String SIGNING_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAzBO7J61uuKbx5t5jU5Q855eAFKEvk8unpt7H35pWF7Q2nc+g2BPXaKPPgAhWAc2I802JDnqH+KpTkTkuqJktsRJRme2SFpXvn6TEwLrd67tndIRQUgrKa1mWiFSOCtbQj96CbNY1+9YB9c5+I8xMyc+yuCFQEOVnuf/u5+rOqkBNBPMR5uLmVgMi/VbEfHfbZZKSJSeCmfBGPhnHF8Zufg4hrKe3/HxPWvq0W2KWLc55K70JV+MdAcVCjVub4ByBqnbvutnXhR+H/6XHzC3+LTL07x2ABr87tD9Q67TTZX7Zg6xxgzsfb2na86e+mresnSAd2pTdjY3AhDUziXYY3QIDAQAB";
    private static final String ENCRYPTION_PRIVATE_KEY = "MIIEvQIBADANBgkqhkiG9w0BAQEFAASCBKcwggSjAgEAAoIBAQCum/9M68vCQGNHkZiE6y9qlnaZEPGekoPIaVOolAdGYdKPnm7x+vq5ORRHUts/oVYoniKSN639lZCdUoIACweuFlnG66tBSrJT6z2JCgUvq4+3qcZFkZTBxiCKsqeBRRLxC+fpSfCsOlo0DDWa7OewAV/NsTFEsDPphIKm59RNrm76UVC2v312NWkgby2p6rMlLUUAkEQ68AjCb1gIMxx5hh9tq6oqiQ4k3B5L41JQkIdRYV8FBsZXzWEaP52C0CRP6hhnV8beg4t+KNa5frD9KlLzvChqHp9w/ZNY8OAwrA+uLQdYsa17MSSxhdx4hO6BLjtgS3zyB9kBLSTctpBTAgMBAAECggEAOyHsZ23xbuMkXB/0IYuOXs/+8R56XUPsKkp1QQGEpzLIvseedgeTsnegpPjr9FQcnBvVxGPj4h2tQIIpMX+Kxcue8s1sDWwREXd4uviwQfEddksiMPw4/xise5w+OvqcDBMGooxeW81VMAw0eTeizQniGoRYFZWAtyQfpQuc7ANH4NaZbzkXjIV5npmKNCdWIyslMMOxAWxdsDHUZliNevvJM+6b6HSxGca5ALG9KbEDz5Sp+ukkB50nkNsmPfLr/mWSV9xzl9RJkwh2IQtO098LOX1/X/A6HZfNysHR65qi4TS7lS0dt5CKq9swccWWyxVjYMXylcsq/GyBCyGpqQKBgQDh60yQLK+lwOdN9l7+LkZeXn+DPIt9Mu4urc7XZQPHI0IeDOCZboa5BItoyzfNQnFCLhVMBVIeOK8IHDALPk3+VmoyVHvfq4emSxEMWuPMUuMG8R/8Qt3N6jQqewD7XZnJkJK+PxFf/6dd7ebixVlecJR5NtVp/zYWs+m5fAQUmwKBgQDF27+bJxLNxps9n1fSczueXY0R7780ZicDrzXsc/+N3F93dAAJ9Qum0x4drqM0gWxyVw1g2ujbNc9xzvyLVBtU2jqnr1e4NG7TODPG3mmeqqkedGlaf86q8jCtqEce4MGbu0Dflx+yCYvuPeSU+2dlipSY5VRgwD5xvpymXO9CqQKBgQDLBPaiwWV/IOE70GEBLniSKX2RZAE+G1yrmgm8yswgUnECLDRR7V8oOQtGuwiEbmb1QBBnZoirG+k+8oXCNNVF8EYywHUpRS37pI3Heo4neX0HKfzCZxyIBSWn3y28thqTZlZYnLhyen3fDQFlXE+5bJYgb8RNIslqkXdB9k58bQKBgDMLuqdAsW09bBe94F5/NEZrRFX4UJAoOrCMp5DVbH0g+dBLsSbgfZ0Qopht0dVd/qiRJPZ0A9dqTpbCHA2mKVb+5lsUtcDkZiNAQLtx7jXtOayNxBCBIMShr0VeQNsKiWiwKtCEoLzCEcPpW+vD4K0lz6iSoe5EKtgVoTyahW/hAoGASfqmyxYNrOgKg6Q+cBnoZ5gA0uRIq6rQ9jATN4pM1Ki931J93FwzLSjWJGM5XF02a2hbTDOiUgzjHrxcUraNjV1n45jrDo7kTx6Nxax0p1UzDGuUIbEE6HyEZi0O5Upb2bEr6IO3IKkCIBW68mXhWy+Za63/hkSMMwtcgXAXQbY=";

    /** Signature-list versions this server hands out, and what each list holds. */
    static final String SIGLIST_VERSION = "1";

    private static final Gson GSON = new com.google.gson.GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    /** Registered devices, by the SHA-256 of their public key. */
    private static final Map<String, JsonObject> DEVICES = new HashMap<>();

    private InAuthService() {
    }

    static void register(BackendServer b) {
        b.reg("InAuthAdapter", "inAuthMobileRegister", false, c -> handle(c, "register"));
        b.reg("InAuthAdapter", "inAuthMobileSigfiles", false, c -> handle(c, "sigfiles"));
        b.reg("InAuthAdapter", "inAuthMobileLog", false, c -> handle(c, "log"));
    }

    static JsonObject handle(Call c, String kind) throws Exception {
        String sent = c.str("inAuthMessage") != null ? c.str("inAuthMessage") : c.str("payload") != null ? c.str("payload") : c.str("inAuthLogPayload");
        JsonObject device = sdkPayload(sent);
        if (device == null) throw Call.fail(Codes.INVALID_REQUEST, sent == null || sent.isEmpty() ? "Missing inAuthMessage" : "Not an InAuth SDK payload");
        JsonObject result = InfoAdapters.inAuth(c, kind, sent);
        String answer = answer(device, c.s.inAuthRecords.get(c.s.inAuthRecords.size() - 1));
        JsonObject data = result.getAsJsonObject("inAuthData");
        data.addProperty("deviceResponse", Base64.getUrlEncoder().withoutPadding().encodeToString(answer.getBytes(StandardCharsets.UTF_8)));
        // the app hands the signature-files answer to the SDK as the message text
        if (kind.equals("sigfiles")) data.addProperty("message", answer);
        return result;
    }

    /** The device's payload when it is in the SDK's format (Base64, URL-safe or not, of its JSON). */
    private static JsonObject sdkPayload(String sent) {
        if (sent == null || sent.isEmpty()) return null;
        try {
            byte[] raw = sent.trim().startsWith("{") ? sent.getBytes(StandardCharsets.UTF_8)
                    : Base64.getMimeDecoder().decode(sent.replace('-', '+').replace('_', '/'));
            String json = new String(raw, StandardCharsets.UTF_8);
            if (!json.contains("encryptedBody")) return null;
            return JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String answer(JsonObject payload) throws Exception {
        return answer(payload, new JsonObject());
    }

    /** Opens the device's payload, acts on its objects and returns the signed, encrypted answer; notes in record what it carried. */
    static String answer(JsonObject payload, JsonObject record) throws Exception {
        JsonObject header = payload.getAsJsonObject("header");
        String digest = header.get("digest").getAsString();
        byte[] headerBytes = Base64.getMimeDecoder().decode(header.get("data").getAsString());
        if (!digest.equals(b64(sha256(headerBytes)))) throw Call.fail(Codes.INVALID_REQUEST, "InAuth header digest mismatch");
        JsonObject headerData = JsonParser.parseString(new String(headerBytes, StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject crypto = headerData.getAsJsonObject("crypto");
        byte[] devicePublic = Base64.getMimeDecoder().decode(crypto.get("signingPubkey").getAsString());
        byte[] signature = Base64.getMimeDecoder().decode(payload.getAsJsonObject("integrity").get("signature").getAsString());
        if (!verify(devicePublic, digest.getBytes(StandardCharsets.UTF_8), signature)) {
            throw Call.fail(Codes.INVALID_REQUEST, "InAuth payload signature invalid");
        }
        byte[] aesKey = rsa(Cipher.DECRYPT_MODE, privateKey(ENCRYPTION_PRIVATE_KEY), Base64.getMimeDecoder().decode(crypto.get("wrappedSymEnckey").getAsString()));
        byte[] body = aes(Cipher.DECRYPT_MODE, aesKey, Base64.getMimeDecoder().decode(crypto.get("iv").getAsString()),
                Base64.getMimeDecoder().decode(payload.get("encryptedBody").getAsString()));
        if (header.has("gzip") && header.get("gzip").getAsBoolean()) body = gunzip(body);
        if (!b64(sha256(body)).equals(crypto.get("body-md").getAsString())) throw Call.fail(Codes.INVALID_REQUEST, "InAuth body digest mismatch");

        JsonObject opaque = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        String deviceId = b64(sha256(devicePublic));
        JsonArray out = new JsonArray(), seen = new JsonArray();
        record.add("objects", seen);
        JsonArray objs = opaque.has("objs") ? opaque.getAsJsonArray("objs") : new JsonArray();
        for (JsonElement e : objs) {
            JsonObject obj = e.getAsJsonObject();
            String type = Call.str(obj, "type");
            JsonObject data = obj.has("data") && obj.get("data").isJsonObject() ? obj.getAsJsonObject("data") : new JsonObject();
            if (type == null) continue;
            // what the payload carried, for the records: each object, and an aggregate log's logs as sent
            seen.add(type.equals("aggregate_log") ? Call.o("type", type, "logs", data) : Call.o("type", type));
            switch (type) {
                case "registration_request":
                    synchronized (DEVICES) {
                        DEVICES.put(deviceId, Call.o("accountGUID", Call.str(data, "accountGUID"), "registeredAt", Store.iso(System.currentTimeMillis())));
                    }
                    out.add(Call.o("type", "registration_response", "data", Call.o("status", "Registered", "entitlements", new JsonArray())));
                    break;
                case "unregister":
                    synchronized (DEVICES) {
                        DEVICES.remove(deviceId);
                    }
                    out.add(Call.o("type", "unregister_response", "data", Call.o("status", "Unregistered")));
                    break;
                case "request":
                case "request_delta":
                    String list = Call.str(data, "type");
                    if (list != null) out.add(Call.o("type", "signature_list", "data", signatureList(list)));
                    break;
                case "customer_messages_get":
                    out.add(Call.o("type", "customer_messages", "data", new JsonArray()));
                    break;
                default:
                    // Logs (aggregate_log, custom_event, android_message_digest) and enrolment
                    // updates are accepted as they come.
                    out.add(Call.o("type", type + "_response", "data", Call.o("status", "Received")));
            }
        }
        return seal(Call.o("version", "1.1", "objs", out), devicePublic);
    }

    /** A signature list: empty malware and root lists, and every log in the log configuration. */
    private static JsonObject signatureList(String type) {
        JsonArray entries = new JsonArray();
        if (type.equals("log_config")) {
            for (String log : new String[]{"accelerometer_logs", "battery_info_logs", "bluetooth_info_logs", "camera_info_logs",
                    "device_info_logs", "gps_location_logs", "granted_permissions_logs", "malware_info_logs",
                    "net_data_usage_logs", "power_manager_logs", "root_check_logs", "screen_logs",
                    "spoof_history_logs", "system_settings_logs", "telephony_info_logs"}) {
                entries.add(log);
            }
        }
        return Call.o("type", type, "version", SIGLIST_VERSION, "entry", entries);
    }

    /** Encrypts the answer to the device's key and signs its header with the server's key. */
    private static String seal(JsonObject response, byte[] devicePublic) throws Exception {
        byte[] body = response.toString().getBytes(StandardCharsets.UTF_8);
        KeyGenerator gen = KeyGenerator.getInstance("AES");
        gen.init(256, RANDOM);
        SecretKey key = gen.generateKey();
        byte[] iv = new byte[12];
        RANDOM.nextBytes(iv);
        byte[] encrypted = aes(Cipher.ENCRYPT_MODE, key.getEncoded(), iv, body);
        byte[] wrapped = rsa(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(devicePublic)), key.getEncoded());

        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonArray peer = new JsonArray();
        peer.add(b64(sha256(devicePublic)));
        JsonObject headerData = Call.o(
                "antiReplay", Call.o("messageId", "1." + UUID.randomUUID(), "time", utc.format(new Date())),
                "crypto", Call.o("peerEncPubkey", peer, "signingPubkey", SIGNING_PUBLIC_KEY, "wrappedSymEnckey", b64(wrapped),
                        "iv", b64(iv), "body-md", b64(sha256(body)), "broadcastMessage", false));
        byte[] headerBytes = headerData.toString().getBytes(StandardCharsets.UTF_8);
        String digest = b64(sha256(headerBytes));
        Signature signer = Signature.getInstance("RSASSA-PSS");
        signer.setParameter(new PSSParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, 32, 1));
        signer.initSign(privateKey(SIGNING_PRIVATE_KEY));
        signer.update(digest.getBytes(StandardCharsets.UTF_8));
        JsonObject payload = Call.o(
                "encryptedBody", b64(encrypted),
                "header", Call.o("data", b64(headerBytes), "digest", digest, "gzip", false),
                "integrity", Call.o("signature", b64(signer.sign())));
        return GSON.toJson(payload);
    }

    private static boolean verify(byte[] publicKey, byte[] data, byte[] signature) throws Exception {
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(publicKey));
        Signature verifier = Signature.getInstance("RSASSA-PSS");
        verifier.setParameter(new PSSParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, 32, 1));
        verifier.initVerify(key);
        verifier.update(data);
        return verifier.verify(signature);
    }

    private static PrivateKey privateKey(String pkcs8) throws Exception {
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(pkcs8)));
    }

    private static byte[] rsa(int mode, java.security.Key key, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPPadding");
        cipher.init(mode, key, new OAEPParameterSpec("SHA-1", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT));
        return cipher.doFinal(data);
    }

    private static byte[] aes(int mode, byte[] key, byte[] iv, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
        return cipher.doFinal(data);
    }

    private static byte[] gunzip(byte[] data) throws Exception {
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data));
             ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    private static byte[] sha256(byte[] data) throws Exception {
        return MessageDigest.getInstance("SHA-256").digest(data);
    }

    private static String b64(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }
}

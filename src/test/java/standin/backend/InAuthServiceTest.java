package standin.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PSSParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

/**
 * The stand-in's InAuthenticate side: a registration payload built the way the device-security
 * SDK builds it (com.belnevio PayloadAssembler: AES-256-GCM body, key wrapped to the server's
 * encryption key from the app's server_keys_message_hosted.json, header signed RSA-PSS with the
 * device key) gets an answer the SDK accepts (OpaqueObjectImpl.handlePayload: signed with the key
 * in that asset, key wrapped to the device's key, body digest matching).
 */
public class InAuthServiceTest {

    private static String b64(byte[] d) { return Base64.getEncoder().encodeToString(d); }

    private static byte[] sha256(byte[] d) throws Exception { return MessageDigest.getInstance("SHA-256").digest(d); }

    private static PSSParameterSpec pss() { return new PSSParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, 32, 1); }

    private static OAEPParameterSpec oaep() { return new OAEPParameterSpec("SHA-1", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT); }

    @Test
    public void registrationPayloadIsAnsweredInTheSdksFormat() throws Exception {
        JsonObject keys = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("src/main/assets/server_keys_message_hosted.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair device = generator.generateKeyPair();

        // The device's opaque object: a registration request and a request for the log configuration.
        byte[] body = ("{\"version\":\"1.1\",\"objs\":[{\"type\":\"registration_request\",\"data\":{\"type\":\"registration\",\"accountGUID\":\"00000000-0000-0000-0000-000000000000\"}},"
                + "{\"type\":\"request\",\"data\":{\"type\":\"log_config\"}}],\"metadata\":{}}").getBytes(StandardCharsets.UTF_8);
        KeyGenerator aes = KeyGenerator.getInstance("AES");
        aes.init(256);
        SecretKey key = aes.generateKey();
        byte[] iv = new byte[12];
        new SecureRandom().nextBytes(iv);
        Cipher gcm = Cipher.getInstance("AES/GCM/NoPadding");
        gcm.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
        byte[] encrypted = gcm.doFinal(body);
        PublicKey serverEncryption = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(keys.get("encryptionPubKey").getAsString())));
        Cipher rsa = Cipher.getInstance("RSA/ECB/OAEPPadding");
        rsa.init(Cipher.ENCRYPT_MODE, serverEncryption, oaep());

        JsonObject header = Call.o(
                "antiReplay", Call.o("messageId", "0.device-message-1", "time", Store.iso(System.currentTimeMillis())),
                "crypto", Call.o("peerEncPubkey", new JsonArray(), "signingPubkey", b64(device.getPublic().getEncoded()),
                        "wrappedSymEnckey", b64(rsa.doFinal(key.getEncoded())), "iv", b64(iv), "body-md", b64(sha256(body))));
        byte[] headerBytes = header.toString().getBytes(StandardCharsets.UTF_8);
        String digest = b64(sha256(headerBytes));
        Signature signer = Signature.getInstance("RSASSA-PSS");
        signer.setParameter(pss());
        signer.initSign(device.getPrivate());
        signer.update(digest.getBytes(StandardCharsets.UTF_8));
        JsonObject payload = Call.o("encryptedBody", b64(encrypted),
                "header", Call.o("data", b64(headerBytes), "digest", digest, "gzip", false),
                "integrity", Call.o("signature", b64(signer.sign())));

        JsonObject answer = JsonParser.parseString(InAuthService.answer(payload)).getAsJsonObject();

        // What the SDK checks before it trusts the answer.
        JsonObject answerHeader = answer.getAsJsonObject("header");
        byte[] answerHeaderBytes = Base64.getDecoder().decode(answerHeader.get("data").getAsString());
        assertEquals(b64(sha256(answerHeaderBytes)), answerHeader.get("digest").getAsString());
        Signature verifier = Signature.getInstance("RSASSA-PSS");
        verifier.setParameter(pss());
        verifier.initVerify(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(keys.get("signingPubKey").getAsString()))));
        verifier.update(answerHeader.get("digest").getAsString().getBytes(StandardCharsets.UTF_8));
        assertTrue("signed with the key the app ships", verifier.verify(Base64.getDecoder().decode(answer.getAsJsonObject("integrity").get("signature").getAsString())));

        JsonObject headerData = JsonParser.parseString(new String(answerHeaderBytes, StandardCharsets.UTF_8)).getAsJsonObject();
        assertTrue(headerData.getAsJsonObject("antiReplay").get("messageId").getAsString().startsWith("1."));
        JsonObject crypto = headerData.getAsJsonObject("crypto");
        Cipher unwrap = Cipher.getInstance("RSA/ECB/OAEPPadding");
        unwrap.init(Cipher.DECRYPT_MODE, device.getPrivate(), oaep());
        byte[] answerKey = unwrap.doFinal(Base64.getDecoder().decode(crypto.get("wrappedSymEnckey").getAsString()));
        Cipher open = Cipher.getInstance("AES/GCM/NoPadding");
        open.init(Cipher.DECRYPT_MODE, new SecretKeySpec(answerKey, "AES"), new GCMParameterSpec(128, Base64.getDecoder().decode(crypto.get("iv").getAsString())));
        byte[] answerBody = open.doFinal(Base64.getDecoder().decode(answer.get("encryptedBody").getAsString()));
        assertEquals(crypto.get("body-md").getAsString(), b64(sha256(answerBody)));

        JsonObject response = JsonParser.parseString(new String(answerBody, StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray objs = response.getAsJsonArray("objs");
        assertEquals("registration_response", objs.get(0).getAsJsonObject().get("type").getAsString());
        assertEquals("Registered", objs.get(0).getAsJsonObject().getAsJsonObject("data").get("status").getAsString());
        JsonObject list = objs.get(1).getAsJsonObject();
        assertEquals("signature_list", list.get("type").getAsString());
        assertEquals("log_config", list.getAsJsonObject("data").get("type").getAsString());
        assertTrue(list.getAsJsonObject("data").getAsJsonArray("entry").size() > 0);
    }
}

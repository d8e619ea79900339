/*
 * Gives the JVM an in-memory provider under the name Android code asks for. The provider maps the
 * key store and key generator services to the nested classes. Every Store and generator instance
 * shares the one entries map in the companion. Generators accept only a KeyGenParameterSpec,
 * create the key with the platform's own generator, and file it under the spec's alias. Store then
 * reads keys, chains and entries back from that map. install must run before the code first asks
 * for the key store, and it also empties the map, so each test starts with no keys.
 */
package com.aldedex.speedpassplus.start

import android.security.keystore.KeyGenParameterSpec
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder
import java.io.InputStream
import java.io.OutputStream
import java.math.BigInteger
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyPairGeneratorSpi
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.PrivateKey
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.security.spec.ECGenParameterSpec
import java.security.spec.RSAKeyGenParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Test stand-in for Android's "AndroidKeyStore" JCA provider, which Robolectric lacks: a software
 * key store kept in memory for the test JVM, with the key generators the app calls on it
 * (KeyGenerator AES/HmacSHA256, KeyPairGenerator RSA/EC), each taking a KeyGenParameterSpec and
 * storing the new key under the spec's alias. Key pairs get a self-signed certificate, as on a
 * device. Keys are plain software keys, so the JDK's and Conscrypt's ciphers and signatures use them.
 *
 * Tests that need it call [install] (before the app first touches the key store).
 */
class SoftKeyStore : Provider(NAME, "1.0", "Software AndroidKeyStore for tests") {

    /**
     * The JCA creates these classes by reflection from the names registered here, which is why
     * each one has a public no-argument constructor.
     */
    init {
        put("KeyStore.$NAME", Store::class.java.name)
        put("KeyGenerator.AES", Aes::class.java.name)
        put("KeyGenerator.HmacSHA256", HmacSha256::class.java.name)
        put("KeyPairGenerator.RSA", Rsa::class.java.name)
        put("KeyPairGenerator.EC", Ec::class.java.name)
    }

    companion object {
        const val NAME = "AndroidKeyStore"

        /**
         * created records when the entry was stored, and it is what engineGetCreationDate returns.
         */
        private class Entry(val key: Key, val chain: Array<Certificate>?, val created: Date = Date())

        /**
         * Kept in the companion, so every provider and Store instance sees the same keys. The
         * LinkedHashMap lists aliases in the order they were stored.
         */
        private val entries = Collections.synchronizedMap(LinkedHashMap<String, Entry>())

        /** Adds the provider after the platform ones (so plain getInstance calls still find those) and empties the store. */
        fun install() {
            entries.clear()
            /**
             * The provider is added once per JVM. addProvider puts it last in the preference
             * order, and later calls only clear the map.
             */
            if (Security.getProvider(NAME) == null) Security.addProvider(SoftKeyStore())
        }

        private fun certificate(pair: KeyPair, subject: String, algorithm: String): Certificate {
            val now = System.currentTimeMillis()
            val name = X500Name(subject)
            // The issuer equals the subject, which makes the certificate self-signed. It is valid
            // from one day ago (86 400 000 ms) to 3650 days ahead, with serial number 1.
            val builder = JcaX509v3CertificateBuilder(name, BigInteger.ONE, Date(now - 86_400_000L),
                Date(now + 3650L * 86_400_000L), name, pair.public)
            // The signature algorithm follows the key type, because an EC private key cannot sign
            // with RSA.
            val signer = JcaContentSignerBuilder(if (algorithm == "EC") "SHA256withECDSA" else "SHA256withRSA").build(pair.private)
            return JcaX509CertificateConverter().getCertificate(builder.build(signer))
        }
    }

    /** The key store: aliases of the keys generated through this provider. */
    class Store : KeyStoreSpi() {
        /**
         * The password is ignored, and an unknown alias gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = entries[alias]?.key
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = entries[alias]?.chain
        override fun engineGetCertificate(alias: String): Certificate? = entries[alias]?.chain?.firstOrNull()
        override fun engineGetCreationDate(alias: String): Date? = entries[alias]?.created
        // as Android's key store: an entry is read without a protection parameter (the JDK's default asks for a password)
        override fun engineGetEntry(alias: String, protParam: KeyStore.ProtectionParameter?): KeyStore.Entry? = entries[alias]?.let {
            // Secret keys come back as SecretKeyEntry. Everything else is treated as a private key
            // with its chain.
            if (it.key is SecretKey) KeyStore.SecretKeyEntry(it.key) else KeyStore.PrivateKeyEntry(it.key as PrivateKey, it.chain)
        }
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) {
            entries[alias] = Entry(key, chain)
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) =
            throw UnsupportedOperationException("encoded keys are not kept")
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) =
            throw UnsupportedOperationException("certificate entries are not kept")
        override fun engineDeleteEntry(alias: String) { entries.remove(alias) }
        /**
         * The keys are copied into a list first, so the enumeration is a snapshot that is not
         * affected by later changes.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(entries.keys.toList())
        override fun engineContainsAlias(alias: String) = entries.containsKey(alias)
        override fun engineSize() = entries.size
        /**
         * Every entry counts as a key entry, because certificate-only entries are refused above.
         */
        override fun engineIsKeyEntry(alias: String) = entries.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? =
            entries.entries.firstOrNull { it.value.chain?.firstOrNull() == cert }?.key
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        /**
         * Nothing is saved or read. This no-op still lets KeyStore.load(null) mark the store as
         * loaded, which KeyStore requires before any other call.
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    /** A secret key generator: the key is made by the platform's generator and stored under the spec's alias. */
    open class Secret(private val algorithm: String, private val defaultSize: Int) : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null
        private var random: SecureRandom? = null

        /**
         * Both init forms without a spec throw, because without one there is no alias to store the
         * key under.
         */
        override fun engineInit(random: SecureRandom?) = throw IllegalStateException("a KeyGenParameterSpec is needed")
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw IllegalStateException("a KeyGenParameterSpec is needed")
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            spec = params as? KeyGenParameterSpec ?: throw java.security.InvalidAlgorithmParameterException("KeyGenParameterSpec expected")
            this.random = random
        }

        override fun engineGenerateKey(): SecretKey {
            val s = spec ?: throw IllegalStateException("not initialised")
            val generator = KeyGenerator.getInstance(algorithm)
            // A key size of zero or less falls back to defaultSize, so an AES spec with no size
            // gets a 256-bit key.
            generator.init(if (s.keySize > 0) s.keySize else defaultSize, random ?: SecureRandom())
            // Secret keys are stored without a certificate chain.
            return generator.generateKey().also { entries[s.keystoreAlias] = Entry(it, null) }
        }
    }

    class Aes : Secret("AES", 256)
    class HmacSha256 : Secret("HmacSHA256", 256)

    /** A key pair generator: the pair is made by the platform's generator; the store keeps it with a certificate. */
    open class KeyPairs(private val algorithm: String, private val defaultSize: Int) : KeyPairGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null
        private var random: SecureRandom? = null

        override fun initialize(keysize: Int, random: SecureRandom?) = throw IllegalStateException("a KeyGenParameterSpec is needed")
        override fun initialize(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            spec = params as? KeyGenParameterSpec ?: throw java.security.InvalidAlgorithmParameterException("KeyGenParameterSpec expected")
            this.random = random
        }

        override fun generateKeyPair(): KeyPair {
            val s = spec ?: throw IllegalStateException("not initialised")
            val generator = KeyPairGenerator.getInstance(algorithm)
            val size = if (s.keySize > 0) s.keySize else defaultSize
            // An explicit EC or RSA parameter spec is used as it is. Otherwise EC picks its curve
            // from the size: 384 gives secp384r1, 521 gives secp521r1, and any other size,
            // including 256, gives secp256r1. RSA uses the size directly, so an RSA spec with no
            // size gets 2048 bits.
            when (val p = s.algorithmParameterSpec) {
                is ECGenParameterSpec, is RSAKeyGenParameterSpec -> generator.initialize(p, random ?: SecureRandom())
                else -> if (algorithm == "EC") generator.initialize(ECGenParameterSpec(if (size == 384) "secp384r1" else if (size == 521) "secp521r1" else "secp256r1"), random ?: SecureRandom())
                        else generator.initialize(size, random ?: SecureRandom())
            }
            val pair = generator.generateKeyPair()
            // Without a subject in the spec, the certificate is named after the alias, so the
            // alias "k" gives CN=k.
            val subject = s.certificateSubject?.name ?: "CN=${s.keystoreAlias}"
            // Only the private key is stored. The public key can be read back from the certificate
            // at the head of the chain.
            entries[s.keystoreAlias] = Entry(pair.private as PrivateKey, arrayOf(certificate(pair, subject, algorithm)))
            return pair
        }
    }

    /**
     * These classes only fix the algorithm and default size, and they are registered by name in
     * init.
     */
    class Rsa : KeyPairs("RSA", 2048)
    class Ec : KeyPairs("EC", 256)
}

/*
 * Read-only bundle of settings for creating and locating a key pair. The alias and keystore name
 * locate the entry, while algorithm, purpose, digest, block mode, padding, key size, parameter
 * spec and the user-authentication flag feed key generation. All values are copied once from a
 * KeyStoreConfigurationBuilder in the constructor and exposed only through getters.
 */
package com.sylatix.mc.keystore;

import java.security.spec.AlgorithmParameterSpec;

/**
 * This is used to specify all configuration for android keystore
 */
public class KeyStoreConfiguration {

    /**
     * Entry name used alike for creating, reading and deleting the pair.
     */
    private String alias;
    /**
     * Used both as the KeyPairGenerator and KeyFactory provider name and as the KeyStore type,
     * e.g. "AndroidKeyStore".
     */
    private String keystore;
    private String algorithm;
    /**
     * Bit mask of key purposes handed to KeyGenParameterSpec.Builder, e.g. sign and verify
     * combined with |.
     */
    private int purpose;
    private String digest;
    private int keySize;
    /**
     * Null optional fields (digest, block mode, padding, spec) and a key size of 0 are skipped
     * during key generation, so the keystore defaults apply to them.
     */
    private AlgorithmParameterSpec spec;
    private String signatureAlgorithm;
    /**
     * Passed straight to setUserAuthenticationRequired; when true, the keystore allows use of the
     * key only after the user authenticates.
     */
    private boolean isUserAuthenticationRequired;
    private String blockMode;
    private String paddingMode;

    /**
     * Copies each builder field once, so later setter calls on the builder don't change this
     * configuration.
     */
    public KeyStoreConfiguration(KeyStoreConfigurationBuilder builder) {
        this.alias = builder.alias;
        this.keystore = builder.keystore;
        this.algorithm = builder.algorithm;
        this.purpose = builder.purpose;
        this.digest = builder.digest;
        this.keySize = builder.keySize;
        this.spec = builder.spec;
        this.signatureAlgorithm = builder.signatureAlgorithm;
        this.isUserAuthenticationRequired = builder.isUserAuthenticationRequired;
        this.blockMode = builder.blockMode;
        this.paddingMode = builder.paddingMode;
    }

    public String getAlias() {
        return alias;
    }

    public String getKeystore() {
        return keystore;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public int getPurpose() {
        return purpose;
    }

    public String getDigest() {
        return digest;
    }

    public int getKeySize() {
        return keySize;
    }

    public String getBlockMode() {
        return blockMode;
    }

    public String getPaddingMode() {
        return paddingMode;
    }

    public AlgorithmParameterSpec getSpec() {
        return spec;
    }

    public boolean isUserAuthenticationRequired() {
        return isUserAuthenticationRequired;
    }

    public String getSignatureAlgorithm() {
        return signatureAlgorithm;
    }
}

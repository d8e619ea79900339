/*
 * Fluent builder for KeyStoreConfiguration: each setter stores one value and returns the same
 * builder so calls can chain, and build copies the values set so far into a new configuration.
 * Nothing is checked here, so unset strings stay null, purpose and key size stay 0 and the
 * user-authentication flag stays false, and those values reach key generation as they are.
 */
package com.sylatix.mc.keystore;

import java.security.spec.AlgorithmParameterSpec;

public class KeyStoreConfigurationBuilder {

    /**
     * Package-private so KeyStoreConfiguration's constructor can read the fields directly.
     */
    String alias;
    String keystore;
    String algorithm;
    /**
     * No default purpose; left unset, 0 goes to KeyGenParameterSpec.Builder unchanged.
     */
    int purpose;
    String digest;
    /**
     * Key size in bits. Left at 0, the size comes from the spec or the provider default.
     */
    int keySize;
    AlgorithmParameterSpec spec;
    String signatureAlgorithm;
    /**
     * Defaults to false, so keys need no user authentication unless this is set.
     */
    boolean isUserAuthenticationRequired;
    String blockMode;
    String paddingMode;

    public KeyStoreConfigurationBuilder setAlias(String alias) {
        this.alias = alias;
        return this;
    }

    public KeyStoreConfigurationBuilder setKeystore(String keystore) {
        this.keystore = keystore;
        return this;
    }

    public KeyStoreConfigurationBuilder setAlgorithm(String algorithm) {
        this.algorithm = algorithm;
        return this;
    }

    public KeyStoreConfigurationBuilder setPurpose(int purpose) {
        this.purpose = purpose;
        return this;
    }

    public KeyStoreConfigurationBuilder setDigest(String digest) {
        this.digest = digest;
        return this;
    }

    public KeyStoreConfigurationBuilder setKeySize(int keySize) {
        this.keySize = keySize;
        return this;
    }

    public KeyStoreConfigurationBuilder setAlgorithmParameterSpec(AlgorithmParameterSpec spec) {
        this.spec = spec;
        return this;
    }

    public KeyStoreConfigurationBuilder setSignatureAlgorithm(String signatureAlgorithm) {
        this.signatureAlgorithm = signatureAlgorithm;
        return this;
    }

    public KeyStoreConfigurationBuilder setBlockMode(String blockMode) {
        this.blockMode = blockMode;
        return this;
    }

    public KeyStoreConfigurationBuilder setPaddingMode(String paddingMode) {
        this.paddingMode = paddingMode;
        return this;
    }

    public KeyStoreConfigurationBuilder setUserAuthenticationRequired(boolean userAuthenticationRequired) {
        this.isUserAuthenticationRequired = userAuthenticationRequired;
        return this;
    }

    /**
     * May be called more than once; each call returns a new configuration holding the current
     * values.
     */
    public KeyStoreConfiguration build() {
        return new KeyStoreConfiguration(this);
    }
}

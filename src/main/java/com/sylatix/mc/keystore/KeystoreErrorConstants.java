/*
 * Error codes, each paired with a readable message, for keystore failures. The code strings are
 * what KeyStoreHelperImpl puts into AndroidKeystoreException, and AuthenticationManagerImpl passes
 * them on unchanged as AuthenticationException codes.
 */
package com.sylatix.mc.keystore;

public class KeystoreErrorConstants {

    public static final String ERROR_CODE_UNABLE_TO_CREATE_KEY = "UNABLE_TO_CREATE_KEY";
    public static final String ERROR_CODE_UNABLE_TO_CREATE_KEY_MESSAGE = "Unable to create asymmetric keypair";

    public static final String ERROR_CODE_UNABLE_RETRIEVE_KEY = "UNABLE_TO_RETRIEVE_KEY";
    public static final String ERROR_CODE_UNABLE_RETRIEVE_KEY_MESSAGE = "Unable to retrieve asymmetric keypair";

    public static final String ERROR_CODE_UNABLE_TO_CREATE_SIGNATURE = "UNABLE_TO_CREATE_SIGNATURE";
    public static final String ERROR_CODE_UNABLE_TO_CREATE_SIGNATURE_MESSAGE = "Unable to create signature";

    public static final String ERROR_CODE_UNABLE_TO_DELETE_KEY = "UNABLE_TO_DELETE_KEY";
    public static final String ERROR_CODE_UNABLE_TO_DELETE_KEY_MESSAGE = "Unable to delete keypair";

    /**
     * Raised when the secure-hardware probe fails with a keystore or key-spec error, not when a
     * key turns out to be outside secure hardware.
     */
    public static final String ERROR_CODE_TEE_NOT_PRESENT = "TEE_NOT_PRESENT";
    public static final String ERROR_CODE_TEE_NOT_PRESENT_MESSAGE = "TEE not present";

}

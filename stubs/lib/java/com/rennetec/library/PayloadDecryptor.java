// Stand-in for the proximity SDK's PayloadDecryptor, absent from the tree: the SDK's payload cipher is not known, so decrypting fails.
package com.rennetec.library;

public class PayloadDecryptor {
    public PayloadDecryptor(byte[] tagUid, String key) {
    }

    public String decrypt(String payload) throws Exception {
        throw new Exception("proximity payload cipher not available");
    }
}

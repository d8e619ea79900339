// Stand-in for the proximity SDK's NfcPayloadParser, absent from the tree: the SDK's payload record format is not known, so no record is taken for one.
package com.rennetec.library;

import android.nfc.NdefRecord;

public class NfcPayloadParser {
    private NfcPayloadParser() {
    }

    public static boolean isPayloadRecord(NdefRecord record) {
        return false;
    }

    public static NfcPayloadParser parse(NdefRecord record) {
        throw new IllegalArgumentException("proximity payload format not available");
    }

    public String getPayload() {
        throw new IllegalStateException("proximity payload format not available");
    }
}

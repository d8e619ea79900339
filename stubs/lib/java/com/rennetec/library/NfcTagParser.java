// Stand-in for the proximity SDK's NfcTagParser, absent from the tree: reads an NDEF URI record with the platform's NdefRecord.toUri().
package com.rennetec.library;

import android.net.Uri;
import android.nfc.NdefRecord;

import java.util.Arrays;

public class NfcTagParser {
    private final Uri uri;

    private NfcTagParser(Uri uri) {
        this.uri = uri;
    }

    public static boolean isUriRecord(NdefRecord record) {
        return record.getTnf() == NdefRecord.TNF_ABSOLUTE_URI
                || (record.getTnf() == NdefRecord.TNF_WELL_KNOWN && Arrays.equals(record.getType(), NdefRecord.RTD_URI));
    }

    public static NfcTagParser parse(NdefRecord record) {
        return new NfcTagParser(record.toUri());
    }

    public Uri getUri() {
        return uri;
    }
}

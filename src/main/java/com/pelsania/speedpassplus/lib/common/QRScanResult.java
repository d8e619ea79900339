/*
 * Holds a scanned QR code's text and its bitmap, set and read through plain accessors with no
 * checks.
 */
package com.pelsania.speedpassplus.lib.common;

import android.graphics.Bitmap;

public class QRScanResult {

    private String content;

    private Bitmap qrBmp;

    public void setContent(String content) {
        this.content = content;
    }

    public void setQrBmp(Bitmap qrBmp) {
        this.qrBmp = qrBmp;
    }

    public String getContent() {
        return content;
    }

    public Bitmap getQrBmp() {
        return qrBmp;
    }
}

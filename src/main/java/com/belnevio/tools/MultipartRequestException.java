/*
 * Carries a failed multipart upload's error name, code and details up through InMobileException,
 * so callers can catch it with the SDK's other errors.
 */
package com.belnevio.tools;

import com.belnevio.InMobileException;

/**
 * A multipart upload of MultipartRequestUtil failed: missing arguments, a bad URL, a refused
 * connection or an error answer from the server. Carries the SDK's error name, code and detail.
 */
public class MultipartRequestException extends InMobileException {

    public MultipartRequestException(String message, String code, String details) {
        super(message, code, details);
    }

    /**
     * Also keeps the underlying exception as the cause, so its stack trace is not lost.
     */
    public MultipartRequestException(String message, String code, String details, Throwable cause) {
        super(message, code, details, cause);
    }
}

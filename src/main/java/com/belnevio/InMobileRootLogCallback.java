package com.belnevio;

/**
 * Receives the root detection log.
 */
public interface InMobileRootLogCallback extends InMobileCallback<RootLog> {
}

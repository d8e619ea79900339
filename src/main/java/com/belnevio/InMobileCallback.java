package com.belnevio;

/**
 * Base callback of the SDK's asynchronous calls. The type argument names what the result carries;
 * the result itself arrives untyped, so typed sub-interfaces (InMobileByteArrayCallback...) add an
 * overload for their own type.
 */
public interface InMobileCallback<T> {

    /**
     * @param result the result, or null on failure.
     * @param error  the error information, or null on success.
     */
    void onComplete(Object result, final InMobileException error);
}

package com.belnevio;

/**
 * The InMobileByteArrayCallback extends and overrides the base InMobileCallback interface.
 */
public interface InMobileByteArrayCallback extends InMobileCallback<byte[]> {

    /**
     * Fields declared in an interface are implicitly public static final, so these values are
     * compile-time constants inlined into every class that reads them.
     */
    int codeZero = 0;

    int codeTwo = 2;

    /**
     * Declaration order does not follow numeric order, so refer to these by name.
     */
    int codeSeventeen = 17;

    int codeOne = 1;

    /**
     * Callback that receives a byte[] result.
     *
     * @param result the byte[] result.
     * @param error  the error information.
     */
    void onComplete(byte[] result, final com.belnevio.InMobileException error);

    /**
     * Base callback that receives an untyped result.
     *
     * @param result the result.
     * @param error  the error information.
     */
    @Override
    void onComplete(Object result, final com.belnevio.InMobileException error);
}

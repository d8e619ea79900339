/*
 * Both methods return their first argument unchanged and never read the character arguments, so
 * decode(s, a, b) and decodeExtended(s, a, b, c) both equal s, null included.
 */
package decoder;

/**
 * Stand-in for the string-hiding runtime that the SDK's build tool linked in; the runtime is not
 * part of the sources, and neither are the hidden strings (every call site passes ""). By the
 * project's rule nothing is decoded here: each call gives back the text it was handed, unchanged,
 * and the key characters are not used.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String encoded, char key, char variant) {
        return encoded;
    }

    public static String decodeExtended(String encoded, char key, char step, char variant) {
        return encoded;
    }
}

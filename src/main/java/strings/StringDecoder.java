/*
 * Every method returns its encoded argument unchanged and ignores the key, step and variant
 * characters, so a caller gets back exactly the text it passed in; a null argument comes back as
 * null, and the class cannot be instantiated.
 */
package strings;

/**
 * Stand-in for the second string-hiding runtime (AIDL descriptors, reflection names); neither the
 * runtime nor the hidden strings are in the sources (every call site passes ""). Nothing is
 * decoded: each call gives back the text it was handed, unchanged.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decodeWithKey(String encoded, char key, char variant) {
        return encoded;
    }

    public static String decodeWithKeys(String encoded, char key, char step, char variant) {
        return encoded;
    }

    public static String decodeWithTwoKeys(String encoded, char key, char variant) {
        return encoded;
    }

    public static String decodeWithThreeKeys(String encoded, char key, char step, char variant) {
        return encoded;
    }
}

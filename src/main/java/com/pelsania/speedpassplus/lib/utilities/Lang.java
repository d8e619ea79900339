/*
 * Static string predicates that accept null instead of throwing; the private constructor prevents
 * instances.
 */
package com.pelsania.speedpassplus.lib.utilities;

/**
 * Null-safe string checks.
 */
public final class Lang {

    private Lang() {
    }

    /** Whether the text is null or has no characters. */
    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /** Whether the text is null or only blanks. */
    public static boolean isEmpty(String text) {
        // trim removes every character up to U+0020, so a string of only tabs or newlines also
        // counts as empty.
        return text == null || text.trim().isEmpty();
    }

    /** Case-insensitive equality where two nulls are equal. */
    public static boolean equalsIgnoreCase(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }
}

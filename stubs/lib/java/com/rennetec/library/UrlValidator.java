// Stand-in for the proximity SDK's UrlValidator, absent from the tree: a web address as android.util.Patterns.WEB_URL matches it.
package com.rennetec.library;

import android.util.Patterns;

public class UrlValidator {
    public static boolean isValid(String url) {
        return url != null && Patterns.WEB_URL.matcher(url).matches();
    }
}

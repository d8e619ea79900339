/*
 * Maps locale strings to a language, giving None for anything unrecognised.
 */
package com.pelsania.speedpassplus.lib.common;

public enum Language {
    None("none"), English("en-CA"), French("fr-CA");

    private String name;

    Language(String name) {
        this.name = name;
    }

    /**
     * The match ignores case, so "EN-ca" gives English; "en" or null gives None, since only the
     * full strings "en-CA", "fr-CA" and "none" match.
     */
    public static Language getLanguage(String languageStr) {

        if (languageStr != null) {
            for (Language enumValue : Language.values()) {
                if (enumValue.name.equalsIgnoreCase(languageStr)) {
                    return enumValue;
                }
            }
        }
        return None;
    }


    @Override
    public String toString() {
        return name;
    }
}

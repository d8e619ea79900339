/*
 * Hands out typefaces per text kind from a process-wide cache, loading each one on its first
 * request with the context given then. A failed load falls back to the platform default, and that
 * fallback is cached too, so it is not retried.
 */
package com.pelsania.speedpassplus.common;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.pelsania.speedpassplus.R;

import java.util.EnumMap;
import java.util.Map;

/**
 * Gives each kind of text on the older screens its typeface. The two faces of the brand font in res/font are
 * loaded once and kept; titles, buttons and bold texts use the semibold face, the rest the regular one.
 */
public class FontUtil {

    public enum FontType {
        CONTENT_FONT, BUTTON_FONT, SEMI_BOLD, TITLE_FONT, SUBTITLE_FONT, EDITTEXT_FONT,
        CHECKBOX_FONT, VALIDATION_FONT, BOLD_FONT, BOLD_ITALIC_FONT
    }

    /**
     * One entry per FontType; getTypeface, which is synchronized, is the only method that touches
     * it.
     */
    private static final Map<FontType, Typeface> sCache = new EnumMap<>(FontType.class);

    private FontUtil() {
    }

    public static synchronized Typeface getTypeface(Context context, FontType type) {
        // A null type is served as CONTENT_FONT, the regular face.
        if (type == null) {
            type = FontType.CONTENT_FONT;
        }
        Typeface typeface = sCache.get(type);
        // Only the first call's context is used to load; later contexts are ignored for a type
        // already cached.
        if (typeface == null) {
            typeface = load(context, type);
            sCache.put(type, typeface);
        }
        return typeface;
    }

    private static Typeface load(Context context, FontType type) {
        Typeface base = null;
        try {
            switch (type) {
                case BUTTON_FONT:
                case SEMI_BOLD:
                case TITLE_FONT:
                case SUBTITLE_FONT:
                case BOLD_FONT:
                case BOLD_ITALIC_FONT:
                    base = ResourcesCompat.getFont(context, R.font.emprintw01_semibold);
                    break;
                default:
                    base = ResourcesCompat.getFont(context, R.font.emprint_regular);
                    break;
            }
        } catch (RuntimeException e) {
            base = null;
        }
        if (base == null) {
            base = Typeface.DEFAULT;
        }
        // Only this kind differs from its base: the semibold face with bold-italic style requested
        // on top.
        if (type == FontType.BOLD_ITALIC_FONT) {
            return Typeface.create(base, Typeface.BOLD_ITALIC);
        }
        return base;
    }
}

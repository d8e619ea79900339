/*
 * Runtime-retained and for fields only; name has no default, so every use states its key, e.g.
 * total on Amount.
 */
package com.sylatix.mp.checkout;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The JSON name {@link JsonSerializer} reads and writes a field under; without it the field's own
 * name is used.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@interface SerializedName {
    String name();
}

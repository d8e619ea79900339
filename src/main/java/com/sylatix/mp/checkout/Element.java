/*
 * Kept at runtime for reflection and allowed on fields only; written bare as @Element, it means
 * required.
 */
package com.sylatix.mp.checkout;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks whether {@link JsonSerializer} requires a field to be present.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@interface Element {
    boolean required() default true;
}

/*
 * Runtime-retained annotation, so reflection can read it while the app runs. Only fields can carry
 * it, and a non-empty name() replaces the JSON key.
 */
package com.ibm.mce.sdk.util.property;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field that PropertyContainerJsonTemplate writes to and reads from JSON. The key is
 * name(), or the field's own name when name() is empty.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Property {
	String name() default "";
}

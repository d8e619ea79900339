/*
 * Static argument checks that throw IllegalArgumentException at the first failing element; the
 * private constructor prevents instances.
 */
package com.sylatix.mp.checkout;

import java.util.List;

/**
 * Provides validation to be applied in the Masterpass SDK.
 *
 */
final class Validate
{
    private Validate() {}

    @SuppressWarnings("WeakerAccess")
    static void notNull(Object... objects)
    {
        for (Object object : objects)
            if (object == null)
                throw new IllegalArgumentException("Value cannot be null!");
    }

    static void notEmpty(String... strings)
    {
        for (String string : strings)
            if (string.isEmpty())
                throw new IllegalArgumentException("String cannot be empty!");
    }

    @SuppressWarnings({"unchecked", "WeakerAccess"})
    static void notEmpty(List... lists)
    {
        // A null list is skipped; only a non-null empty list fails.
        for (List list: lists)
            if(list != null)
                if (list.isEmpty())
                    throw new IllegalArgumentException("List cannot be empty!");
    }
}

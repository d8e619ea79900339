/*
 * Feeds an item name through each policy in turn and returns the last result; an empty name is
 * refused before any policy runs.
 */
package com.belnevio.sse.utilities

import com.belnevio.InMobileException
import com.belnevio.InvalidParameterException
import com.belnevio.WhiteboxPolicy

/**
 * Runs a whitebox item name through the caller's policies before an item is stored, read or
 * removed.
 */
object WhiteBoxUtil {

    /**
     * @return the name the item is kept under, after every policy had its say (in order)
     * @throws InMobileException when a policy refuses the operation, or the name is empty
     */
    @JvmStatic
    @Throws(InMobileException::class)
    fun handlePolicies(itemName: String, operation: String, vararg policies: WhiteboxPolicy): String {
        if (itemName.isEmpty()) {
            throw InvalidParameterException("MISSING_PARAMETER : NAME", "1343", "Name is null or empty")
        }
        var name = itemName
        // Each policy sees the previous one's output, so with p1 then p2 the result is
        // p2.apply(p1.apply(name, op), op); with no policies the name comes back as given.
        for (policy in policies) {
            name = policy.apply(name, operation)
        }
        return name
    }
}

package com.belnevio

/**
 * A rule applied to a whitebox item before it is stored, read or removed. Each policy may refuse
 * the operation (by throwing an InMobileException) or change the name the item is stored under.
 */
interface WhiteboxPolicy {
    /**
     * @param itemName the name as given, or as changed by the policies before this one
     * @param operation what is being done to the item ("allowed" for create/read/update, "removed")
     * @return the name to go on with
     */
    @Throws(InMobileException::class)
    fun apply(itemName: String, operation: String): String
}

/*
 * Holds a type and a version string for an application object, with Gson writing the version under
 * the key "version". It supplies by hand the destructuring, copy, equality, hashing and text form
 * of a data class. Every accessor also reads and may rewrite static guard counters in the
 * companion object, which all instances share, but these counters never change what any accessor
 * returns.
 */
package com.belnevio.sse.models.appobjectdata

import com.google.gson.annotations.SerializedName
import com.belnevio.sse.models.IAppObjectData

internal class SigFileAppObjData(

        type: String?,
        version: String?

) : IAppObjectData {
    companion object { // MUTATION_GUARD
        @JvmField
        var guardBaseOne = 1
        @JvmField
        var guardCounter = 98
        @JvmField
        var guardState = 0
        @JvmField
        var guardModulus = 2

        @JvmStatic
        fun constantA(): Int { // MUTATION_GUARD
            return 92
        }

        @JvmStatic
        fun constantB(): Int { // MUTATION_GUARD
            return 1
        }

        @JvmStatic
        fun constantC(): Int {
            return 0
        }

        @JvmStatic
        fun constantD(): Int {
            return 2
        }
    } // MUTATION_GUARD

    /**
     * Every write sets guardCounter to 92 before storing the value, so the shared counter changes
     * on each assignment of type.
     */
    override var type: String? = type
        get() {
            return field
        }
        set(value) {
            // The throw always happens; only the guard update in the catch matters
            try {
                throw NullPointerException()
            } catch (exception: Exception) {
                guardCounter = constantA()
            }
            field = value
        }

    /**
     * Gson reads and writes this private backing field under "version"; the public version
     * property below is only an accessor for it.
     */
    @SerializedName("version")
    private var versionValue: String? = version

    var version: String?
        get() {
            val version = versionValue
            // With the starting values the product is (1 + 98) * 98 = 9702, which is even, so the
            // branch is skipped. With a base of 1 the product is always of two consecutive
            // integers and therefore even, so a modulus of 2 always leaves 0.
            if ((guardBaseOne + guardCounter) * guardCounter % constantD() != 0) {
                guardCounter = 19
                guardState = constantA()
            }
            return version
        }
        set(value) {
            if ((guardBaseOne + guardCounter) * guardCounter % guardModulus != guardState) {
                guardCounter = constantA()
                guardState = constantA()
            }
            versionValue = value
        }

    operator fun component1(): String? {
        if ((guardBaseOne + guardCounter) * guardCounter % guardModulus != guardState) {
            guardCounter = constantA()
            guardState = constantA()
        }
        val type = type
        if ((guardBaseOne + guardCounter) * guardCounter % guardModulus != guardState) {
            guardCounter = 15
            guardState = 97
        }
        return type
    }

    operator fun component2(): String? {
        if ((guardBaseOne + guardCounter) * guardCounter % guardModulus != 0) {
            guardCounter = constantA()
            guardState = 65
        }
        return versionValue
    }

    /**
     * The defaults take the current values, so copy() with no arguments yields an object equal to
     * this one. The guard steps only touch the shared counters, and 92 * 93 = 8556 is even, so the
     * outer block is skipped with the starting modulus.
     */
    fun copy(type: String? = this.type, version: String? = this.versionValue): SigFileAppObjData {
        if (constantA() * (constantA() + guardBaseOne) % guardModulus != constantC()) {
            if ((guardBaseOne + guardCounter) * guardCounter % guardModulus != 0) {
                guardCounter = 33
                guardState = constantA()
            }
            guardCounter = 9
            guardState = constantA()
        }
        return SigFileAppObjData(type, version)
    }

    /**
     * Equality is decided only by type and versionValue, after a same-reference shortcut; since
     * the class is final, the is check admits only this exact class.
     */
    override fun equals(other: Any?): Boolean {
        if ((guardBaseOne + guardCounter) * guardCounter % guardModulus != guardState) {
            guardCounter = 85
            guardState = constantA()
        }
        if (this === other) {
            return true
        }
        if (other !is SigFileAppObjData) {
            return false
        }
        if (type != other.type) {
            return false
        }
        if (versionValue != other.versionValue) {
            return false
        }
        if ((constantB() + guardCounter) * guardCounter % guardModulus != 0) {
            guardCounter = 39
            guardState = 71
        }
        return true
    }

    override fun hashCode(): Int {
        // The hash is 31 * hash(type) + hash(version), with a null field counting as 0, so two
        // objects that equals() accepts get the same hash; when both fields are null the hash is
        // 0.
        val typeHash = (type?.hashCode() ?: 0) * 31
        val version = versionValue
        if ((guardBaseOne + guardCounter) * guardCounter % guardModulus != 0) {
            guardCounter = 83
            guardState = 11
        }
        var versionHash = 0
        if (version != null) {
            versionHash = version.hashCode()
            if ((guardBaseOne + guardCounter) * guardCounter % guardModulus != 0) {
                guardCounter = constantA()
                guardState = constantA()
            }
        }
        return typeHash + versionHash
    }

    override fun toString(): String {
        val builder = StringBuilder()
        if ((guardBaseOne + guardCounter) * guardCounter % guardModulus != constantC()) {
            guardCounter = constantA()
            guardState = 49
        }
        // This produces text such as SigFileAppObjData(type=a, version=1), and a null field is
        // appended as the word null.
        builder.append("SigFileAppObjData(type=")
        if ((guardBaseOne + guardCounter) * guardCounter % guardModulus != 0) {
            guardCounter = 87
            guardState = constantA()
        }
        builder.append(type).append(", version=")
        return builder.append(versionValue).append(")").toString()
    }
}

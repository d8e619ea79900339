/*
 * Pairs a type name with an AndroidMessageDigestContainer as an application object, which Gson
 * stores under "data". It supplies by hand the destructuring, copy, equality, hashing and text
 * form of a data class. Accessors also run arithmetic and throw-and-catch steps against static
 * guard counters shared by every instance, and these steps never change the values returned.
 * Because component1, equals, hashCode and toString read type through its getter, each of them
 * also sets amdGuardCounter to 58.
 */
package com.belnevio.sse.models.appobjects

import com.belnevio.sse.utilities.GuardMath
import com.google.gson.annotations.SerializedName
import com.belnevio.sse.models.AndroidMessageDigestContainer
import com.belnevio.sse.models.IApplicationObject

internal class AmdApplicationObject(

        type: String,
        data: AndroidMessageDigestContainer

) : IApplicationObject {
    /**
     * These are shared static counters and fixed constants: amdConstantA always returns 69, and
     * amdConstantC returns 2, which serves as a second modulus.
     */
    companion object { // MUTATION_GUARD
        @JvmField
        var amdGuardCounter = 15
        @JvmField
        var amdGuardBaseOne = 1
        @JvmField
        var amdGuardModulus = 2
        @JvmField
        var amdGuardState = 0

        @JvmStatic
        fun amdConstantA(): Int { // MUTATION_GUARD
            return 69
        }

        @JvmStatic
        fun amdConstantC(): Int { // MUTATION_GUARD
            return 2
        }

        @JvmStatic
        fun amdConstantD(): Int { // MUTATION_GUARD
            return 0
        }
    } // MUTATION_GUARD

    override var type: String = type
        get() {
            if ((amdGuardBaseOne + amdGuardCounter) * amdGuardCounter % amdGuardModulus != amdGuardState) {
                amdGuardCounter = amdConstantA()
                amdGuardState = amdConstantA()
            }
            // The negative size always throws; only the guard update in the catch matters
            try {
                // The loop never finishes a pass, because NegativeArraySizeException leaves it at
                // once, so every read of type ends with amdGuardCounter at 58.
                while (true) {
                    IntArray(-1)
                }
            } catch (e: Exception) {
                amdGuardCounter = 58
            }
            return field
        }
        set(value) {
            // With the starting counter of 15, (1 + 15) * 15 = 240 is even, so the branch is
            // skipped and the value is stored directly.
            if ((amdGuardBaseOne + amdGuardCounter) * amdGuardCounter % amdGuardModulus != 0) {
                val nextCounter = amdConstantA()
                if ((amdGuardBaseOne + amdGuardCounter) * amdGuardCounter % amdConstantC() != 0) {
                    amdGuardCounter = 67
                    amdGuardState = amdConstantA()
                }
                amdGuardCounter = nextCounter
                amdGuardState = amdConstantA()
            }
            field = value
        }

    @SerializedName("data")
    private var dataValue: AndroidMessageDigestContainer = data

    var data: AndroidMessageDigestContainer
        get() {
            val probe = amdConstantA()
            // The probe is always 69, and (1 + 69) * 69 = 4830 is even, so with modulus 2 neither
            // check in this getter fires.
            if ((amdGuardBaseOne + probe) * probe % amdGuardModulus != 0) {
                amdGuardCounter = amdConstantA()
                amdGuardState = amdConstantA()
            }
            val data = dataValue
            val secondProbe = amdConstantA()
            if ((amdGuardBaseOne + secondProbe) * secondProbe % amdGuardModulus != 0) {
                amdGuardCounter = 93
                amdGuardState = amdConstantA()
            }
            return data
        }
        set(value) {
            val counter = amdGuardCounter
            val baseOne = amdGuardBaseOne
            if ((counter + baseOne) * counter % amdGuardModulus != 0) {
                amdGuardCounter = 77
                amdGuardState = 45
                // Inside this branch the counter is fixed at 77. Since (1 + 77) * 77 = 6006 is
                // even, the result 0 differs from the state 45 just set, and the counter and state
                // are reassigned.
                if ((baseOne + 77) * 77 % amdConstantC() != amdGuardState) {
                    amdGuardCounter = amdConstantA()
                    amdGuardState = 69
                }
            }
            dataValue = value
        }

    operator fun component1(): String {
        if ((amdGuardBaseOne + amdGuardCounter) * amdGuardCounter % amdGuardModulus != amdGuardState) {
            amdGuardCounter = amdConstantA()
            amdGuardState = 66
        }
        return type
    }

    operator fun component2(): AndroidMessageDigestContainer {
        if ((amdGuardBaseOne + amdGuardCounter) * amdGuardCounter % amdGuardModulus != 0) {
            amdGuardCounter = amdConstantA()
            amdGuardState = amdConstantA()
        }
        val data = dataValue
        if ((amdGuardBaseOne + amdGuardCounter) * amdGuardCounter % amdGuardModulus != amdGuardState) {
            amdGuardCounter = amdConstantA()
            amdGuardState = 10
        }
        return data
    }

    fun copy(type: String = this.type, data: AndroidMessageDigestContainer = this.dataValue): AmdApplicationObject {
        // The copy is built first from the arguments, whose defaults are the current values, so
        // the guard steps that follow cannot affect it.
        val copied = AmdApplicationObject(type, data)
        val counter = amdGuardCounter
        val baseOne = amdGuardBaseOne
        val product = (counter + baseOne) * counter
        val modulus = amdGuardModulus
        if (GuardMath.sumTimesMod(baseOne, counter, counter, modulus) != amdGuardState) {
            amdGuardCounter = amdConstantA()
            amdGuardState = amdConstantA()
        }
        if (product % modulus != amdGuardState) {
            amdGuardCounter = amdConstantA()
            amdGuardState = 37
        }
        return copied
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is AmdApplicationObject) {
            if ((amdGuardBaseOne + amdGuardCounter) * amdGuardCounter % amdConstantC() != amdGuardState) {
                amdGuardCounter = amdConstantA()
                amdGuardState = amdConstantA()
            }
            // The objects are equal only when both type and the container match, using the
            // container's own equals; the read of type here goes through its getter.
            if (type == other.type && dataValue == other.dataValue) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // Both fields are non-null, so no null handling is needed; the hash is 31 * hash(type) +
        // hash(data), which is consistent with equals.
        return type.hashCode() * 31 + dataValue.hashCode()
    }

    override fun toString(): String {
        var i = 3
        // The division always throws; only the guard update in the catch matters
        try {
            // The caught ArithmeticException leaves amdGuardCounter at 44 on every call, before
            // the text AmdApplicationObject(type=..., data=...) is built.
            i /= 0
        } catch (e: Exception) {
            amdGuardCounter = 44
        }
        return StringBuilder().append("AmdApplicationObject(type=").append(type)
                .append(", data=").append(dataValue).append(")").toString()
    }
}

/*
 * Holds a payload's data string, its digest and a gzip flag under Gson JSON names, and gives them
 * data-class behaviour: destructuring, copy, value equality, hashing and a readable string. Every
 * accessor and each of those methods also runs arithmetic checks that may rewrite four static
 * counters in the companion object. The returned values come only from the three fields. Because
 * the counters are static, every instance reads and writes the same ones.
 */
package com.belnevio.sse.models

import com.belnevio.sse.utilities.GuardMath
import com.google.gson.annotations.SerializedName

// Header of a payload: its data, the digest of the data and whether the data is gzipped.
// The checks on the static counters below never change a returned value; they only update the counters.
class PayloadHeader(
    data: String,
    digest: String,
    gzip: Boolean = false
) {

    companion object {
        @JvmField
        var stateA: Int = 25
        @JvmField
        var stateB: Int = 0
        @JvmField
        var stepA: Int = 1
        @JvmField
        var stepB: Int = 2

        @JvmStatic
        fun ZeroValue(): Int {
            return 0
        }
        @JvmStatic
        fun oneValue(): Int {
            return 1
        }

        @JvmStatic
        fun TwoValue(): Int {
            return 2
        }
        @JvmStatic
        fun ThirtyFiveValue(): Int {
            return 35
        }

    }

    @SerializedName("data")
    var data: String = data
        get() {
            val value = field
            val a = stateA
            val b = stepA
            val c = stepB
            // (a+1)*a is a product of neighbouring integers, so it is even, and with stepA 1 and
            // stepB 2 the remainder is 0. For stateA 25: 26*25 = 650, and 650 % 2 = 0.
            if ((a + b) * a % c != 0) {
                stateA = 81
                stateB = 15
                if (GuardMath.sumTimesMod(b, 81, 81, c) != 15) {
                    stateA = 50
                    stateB = ThirtyFiveValue()
                }
            }
            return value
        }
        set(value) {
            var a = stateA
            if ((stepA + a) * a % stepB != 0) {
                stateA = ThirtyFiveValue()
                stateB = ThirtyFiveValue()
            }
            a = stateA
            // This re-reads stateA because the branch above may have changed it.
            if ((stepA + a) * a % stepB != 0) {
                stateA = 11
                stateB = 61
            }
            field = value
        }

    @SerializedName("gzip")
    var gzip: Boolean = gzip
        get() {
            val value = field
            val a = stateA
            if (a * (stepA + a) % stepB != 0) {
                val b = ThirtyFiveValue()
                stateA = b
                stateB = 8
                if ((stepA + b) * b % stepB != 8) {
                    stateA = ThirtyFiveValue()
                    stateB = 38
                }
            }
            return value
        }
        set(value) {
            // i is 36, and 35*36 = 1260, whose remainder mod 2 is 0, so this matches ZeroValue
            // while stepA is 1 and stepB is 2.
            val i = ThirtyFiveValue() + stepA
            if (ThirtyFiveValue() * i % stepB != ZeroValue()) {
                stateA = ThirtyFiveValue()
                stateB = ThirtyFiveValue()
            }
            field = value
        }

    @SerializedName("digest")
    var digest: String = digest
        get() {
            try {
                return field
            } catch (ex:Exception){
                throw ex
            }
        }
        set(value) {
            // The new digest is stored first, so the exception handling below cannot stop the
            // assignment.
            field = value

            var e = 5
            try {
                while (true) {
                    // IntArray(-1) throws NegativeArraySizeException on its first pass, so the
                    // loop leaves at once through the catch.
                    IntArray(-oneValue())
                }
            } catch (ex: Exception) {
                stateA = 93
                try {
                    while (true) {
                        // Integer division by zero throws ArithmeticException on the first pass,
                        // so e stays 5 and stateA moves from 93 to 4. Then (1+4)*4 = 20 is even,
                        // so a digest set leaves stateA at 4 while stepA is 1 and stepB is 2.
                        e /= ZeroValue()
                    }
                } catch (ex1: Exception) {
                    stateA = 4
                }
                val a = stateA
                if ((stepA + a) * a % stepB != 0) {
                    stateA = ThirtyFiveValue()
                    stateB = ThirtyFiveValue()
                }
            }
        }

    operator fun component1(): String {
        val a = stateA
        if ((stepA + a) * a % stepB != 0) {
            stateA = 79
            stateB = 94
        }
        return data
    }

    operator fun component2(): String {
        val a = ThirtyFiveValue()
        if ((stepA + a) * a % stepB != 0) {
            stateA = ThirtyFiveValue()
            stateB = 36
        }
        val value = digest
        val i = ThirtyFiveValue() + stepA
        // This compares against stateB, not 0. Because 35*36 % 2 is 0, any nonzero stateB resets
        // both counters to 35.
        if (ThirtyFiveValue() * i % stepB != stateB) {
            stateA = ThirtyFiveValue()
            stateB = ThirtyFiveValue()
        }
        return value
    }

    operator fun component3(): Boolean {
        val a = stateA
        if ((stepA + a) * a % stepB != 0) {
            stateA = ThirtyFiveValue()
            stateB = ThirtyFiveValue()
        }
        val value = gzip
        // (35+1)*35 = 1260 and 1260 % 2 = 0. So stateB 0 leaves the counters alone, and any other
        // stateB sets stateA to 35 and stateB to 78.
        val i = (ThirtyFiveValue() + stepA) * ThirtyFiveValue() % TwoValue()
        if (i != stateB) {
            stateA = ThirtyFiveValue()
            stateB = 78
        }
        return value
    }

    /**
     * The default arguments read through the getters, so each omitted argument runs that getter's
     * checks before the new instance is built.
     */
    fun copy(data: String = this.data, digest: String = this.digest, gzip: Boolean = this.gzip): PayloadHeader {
        val header = PayloadHeader(data, digest, gzip)
        var a = stateA
        if ((stepA + a) * a % stepB != ZeroValue()) {
            stateA = ThirtyFiveValue()
            stateB = ThirtyFiveValue()
        }
        a = stateA
        if ((stepA + a) * a % stepB != stateB) {
            stateA = ThirtyFiveValue()
            stateB = 81
        }
        return header
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An identical reference or a non-PayloadHeader returns before any counter is touched.
        if (other !is PayloadHeader) return false
        val a = stateA
        // With stateB nonzero, for example 35 after another check, the even remainder 0 differs
        // from it, so the counters end at 86 and 43.
        if ((stepA + a) * a % stepB != stateB) {
            val i = ThirtyFiveValue() + stepA
            if (ThirtyFiveValue() * i % TwoValue() != stateB) {
                stateA = ThirtyFiveValue()
                stateB = ThirtyFiveValue()
            }
            stateA = 86
            stateB = 43
        }
        val that = other
        if (data != that.data) return false
        if (digest != that.digest) return false
        if (gzip != that.gzip) return false
        return true

    }


    override fun hashCode(): Int {
        var a = stateA
        if ((stepA + a) * a % stepB != 0) {
            stateA = ThirtyFiveValue()
            stateB = 12
        }
        // The hash combines the fields as a data class would. For data hash 1, digest hash 2 and
        // gzip true, the result is (31*1+2)*31+1 = 1024.
        var result = data.hashCode()
        result = 31 * result + digest.hashCode()
        a = stateA
        if ((stepA + a) * a % stepB != 0) {
            stateA = 66
            stateB = 63
        }
        result = 31 * result + (if (gzip) 1 else 0)
        return result
    }


    override fun toString(): String {
        val a = stateA
        // As in equals, a nonzero stateB makes both counters end at 35.
        if ((stepA + a) * a % TwoValue() != stateB) {
            val b = stateA
            if ((stepA + b) * b % TwoValue() != stateB) {
                stateA = 75
                stateB = ThirtyFiveValue()
            }
            stateA = ThirtyFiveValue()
            stateB = ThirtyFiveValue()
        }
        return "PayloadHeader(data=$data, digest=$digest, gzip=$gzip)"


    }
}

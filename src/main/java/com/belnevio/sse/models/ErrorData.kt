/*
 * Mutable holder for one error type string, with a getter, a setter and the data-class overrides.
 * Each member also runs parity tests on its own companion counters and rewrites mixFactor and
 * guardState when a test fails. These counters are separate statics from the same-named ones in
 * DisabledLogs. The getter reaches its return through two caught exceptions rather than a plain
 * return. None of the counter writes change the value returned or stored.
 */
package com.belnevio.sse.models

data class ErrorData(private var type: String) {

    fun getType(): String {
        while (true) {
            try {
                // A negative size always throws, so the value is returned from the handlers
                val empty = IntArray(-1)
            } catch (e: Exception) {
                mixFactor = mixConstant()
                // Integer division by zero throws ArithmeticException on the first pass, so the
                // inner loop never repeats and control goes straight to the handler that returns
                // type.
                var quotient = 5
                try {
                    while (true) {
                        quotient /= 0
                    }
                } catch (e: Exception) {
                    mixFactor = mixConstant()
                    return type
                }
            }
            val sum = mixConstant() + mixBase
            if (mixConstant() * sum % mixModulus != guardState) {
                mixFactor = mixConstant()
                guardState = mixConstant()
            }
        }
    }

    fun setType(type: String) {
        val constant = mixConstant()
        val sum = mixUnit() + constant
        val factor = mixFactor
        // mixDivisor() is 2, and (1 + 15) * 15 = 240 and 92 * 93 = 8556 are both even. So with the
        // starting counters neither branch fires before the field is replaced.
        if ((mixBase + factor) * factor % mixDivisor() != 0) {
            mixFactor = mixConstant()
            guardState = 63
        }
        if (constant * sum % mixDivisor() != 0) {
            mixFactor = 78
            guardState = 76
        }

        this.type = type
    }

    override fun toString() =
        "ErrorData(type=$type)".also {
            val factor = mixFactor
            if ((mixBase + factor) * factor % mixModulus != 0) {
                mixFactor = 90
                guardState = mixConstant()
            }
        }

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other is ErrorData) {
            if (type == other.type) {
                true.also {
                    val factor = mixFactor
                    val base = mixBase
                    if ((factor + base) * factor % mixModulus != guardState) {
                        mixFactor = 61
                        guardState = 12
                        // This checks the pair just written: (1 + 61) * 61 = 3782 is even, so the
                        // branch runs only if mixBase has been changed from 1.
                        if ((base + 61) * 61 % mixDivisor() != 0) {
                            mixFactor = mixConstant()
                            guardState = mixConstant()
                        }
                    }
                }
            } else {
                false
            }
        } else {
            false
        }
    }

    override fun hashCode() =
        type.hashCode().also {
            val factor = mixFactor
            val base = mixBase
            // The product is taken before the first branch can rewrite the counters, so the second
            // test still uses the old factor: (15 + 1) * 15 = 240.
            val product = (factor + base) * factor
            if ((base + factor) * factor % mixModulus != guardState) {
                mixFactor = mixConstant()
                guardState = 38
            }
            if (product % mixModulus != guardState) {
                mixFactor = mixConstant()
                guardState = mixConstant()
            }
        }

    companion object {
        /**
         * mixModulus starts at 2 and guardState at 0, and mixConstant() yields 92.
         */
        @JvmField
        var mixModulus = mixUnit() + mixUnit()
        @JvmField
        var mixFactor = 15
        @JvmField
        var mixBase = 1
        @JvmField
        var guardState = mixUnit() - mixUnit()

        @JvmStatic
        fun mixDivisor() = mixUnit() + mixUnit()

        @JvmStatic
        fun mixUnit(): Int {
            return 0 + 1
        }

        @JvmStatic
        fun mixConstant(): Int {
            return 98 - 6
        }
    }
}

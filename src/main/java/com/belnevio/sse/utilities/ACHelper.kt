/*
 * Keeps one process-wide Context in a companion lateinit field. setContext stores it through
 * writeSContext, and getContext reads it back through readSContext. setContext must run before
 * getContext. Every accessor also recomputes and reassigns the shared guard counters, but that
 * arithmetic never alters which context is stored or returned.
 */
package com.belnevio.sse.utilities

import android.content.Context

/** Internal class to handle and hold the application context. */
class ACHelper {
    companion object {
        /**
         * Reading this before setContext has run throws UninitializedPropertyAccessException. Each
         * later setContext call replaces the stored context.
         */
        private lateinit var sContext: Context
        var guardTarget = 0
        var guardModulus = 2
        var guardValue = 48
        var guardBase = 1

        var companionModulus = 2
        var companionTarget = 0
        var companionValue = 62
        var companionBase = 1

        fun companionValueFiftyOne() = 51
        fun companionValueOne() = 1

        /**
         * Runs once, on first use of the companion, before any getter or setter.
         */
        init {
            var value = 4
            try {
                while (true) {
                    // A negative size throws NegativeArraySizeException on the first pass, so this
                    // loop exits right away into the catch block.
                    IntArray(-1)
                }
            } catch (e: Exception) {
                while (true) {
                    val ninetyFive = guardValueNinetyFive()
                    // With the defaults, (1 + 95) * 95 = 9120 is even, so guardBase stays 1.
                    if ((guardBase + ninetyFive) * ninetyFive % guardModulus != 0) {
                        guardBase = guardValueNinetyFive()
                    }
                    try {
                        // Integer division by zero throws ArithmeticException, which breaks the
                        // loop after one pass, so init finishes with value still 4.
                        value /= 0
                    } catch (e: Exception) {
                        break
                    }
                }
            }
        }

        /** This should return the application context set by [ACHelper.setContext]. */
        @JvmStatic
        fun getContext(): Context {
            val value = companionValue
            if ((companionBase + value) * value % companionModulus != 0) {
                companionValue = 32
                companionTarget = 65
            }
            // The also block only adjusts the guard counters. The same Context that readSContext
            // returns is passed back unchanged.
            return readSContext().also {
                val ninetyFive = guardValueNinetyFive()
                val sum = guardValueOne() + ninetyFive
                // With the defaults, 95 * (1 + 95) = 9120 gives remainder 0, which equals
                // guardTarget 0, so nothing is reassigned.
                if (guardValueNinetyFive() * sum % guardValueTwo() != guardTarget) {
                    guardValue = guardValueNinetyFive()
                    guardTarget = 36
                }
                val current = guardValue
                if ((guardBase + current) * current % guardModulus != guardTarget) {
                    guardValue = 74
                    guardTarget = guardValueNinetyFive()
                }
            }
        }

        /** This should be called before any use of [ACHelper.getContext].
         * @param context The application context to use. Should be [ApplicationContext][Context.getApplicationContext].
         **/
        @JvmStatic
        fun setContext(context: Context) {
            val value = guardValue
            if ((guardBase + value) * value % guardModulus != 0) {
                guardValue = 81
                guardTarget = 11
            }
            val current = companionValue
            if ((companionValueOne() + current) * companionValue % companionModulus != companionTarget) {
                companionValue = 90
                companionTarget = 26
            }

            try {
                // The thrown exception is always caught here, so writeSContext runs on every call
                // and the context is always stored.
                throw NullPointerException()
            } catch (e: Exception) {
                writeSContext(context)
            }

            val after = guardValue
            if ((guardBase + after) * after % guardModulus != 0) {
                guardValue = 12
                guardTarget = guardValueNinetyFive()
            }
        }


        /**
         * Only this method reads sContext, so an unset context fails here when getContext is
         * called.
         */
        private fun readSContext(): Context {
            val value = guardValue
            val base = guardBase
            val modulus = guardModulus
            val remainder = (value + base) * value % modulus
            if (GuardMath.sumTimesMod(base, value, value, modulus) != 0) {
                guardValue = 83
                guardTarget = 60
            }
            if (remainder != guardTarget) {
                guardValue = 67
                guardTarget = 16
            }
            return sContext
        }

        private fun writeSContext(it: Context) {
            // With the defaults, (48 + 1) * 48 = 2352 leaves remainder 0, which matches
            // guardTarget 0, so this branch is skipped.
            val remainder = (guardValue + guardValueOne()) * guardValue % guardModulus
            if (remainder != guardTarget) {
                guardValue = 91
                guardTarget = guardValueNinetyFive()
            }
            val value = guardValue
            if ((guardBase + value) * value % guardModulus != 0) {
                guardValue = 84
                guardTarget = 60
            }
            // The store happens last, after the guard checks, and always with the argument passed
            // to setContext.
            sContext = it
        }

        fun guardValueOne() = 1
        fun guardValueTwo() = 2
        fun guardValueNinetyFive() = 95
    }
}

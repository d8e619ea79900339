/*
 * Holds device and SDK details as Gson-mapped properties, where each JSON key comes from
 * @SerializedName and can differ from the Kotlin name, as with transactionId and transaction_id.
 * Every getter and most setters first run arithmetic checks on four counters kept in the companion
 * object, rewriting some counters when a check differs, and then return or store the backing
 * field. Because the counters are static, the outcome of one property access depends on earlier
 * accesses on any instance. The stored and returned values never depend on the counters.
 */
package com.belnevio.sse.models

import com.belnevio.sse.utilities.GuardMath
import com.google.gson.annotations.SerializedName

/**
 * Constructor parameters seed the properties below by assigning straight to their backing fields,
 * so construction runs none of the custom setters and leaves the counters untouched.
 */
open class Metadata(
    build_protection: String? = null,
    emulator_score: Int = 0,
    emulator_name: String? = null,
    sdk_version: String = "Android-MME-STL-10.2.0",
    inauthenticate_sdk_version: String? = "Android-INAUTHENTICATE-2.1.0",
    pid: Array<NameValuePair>? = null,
    device_info: Array<NameValuePair>? = null,
    transactionId: String? = null,
    instructionSetImpact: DisabledLogs? = null,
    localLogConfig: List<String>? = null,
    apiStats: List<NameValuePair>? = null
) {

    @SerializedName("build_protection")
    var build_protection: String? = build_protection
        get() {
            // With the starting counters, (78 + 1) * 78 = 6162 and 6162 % 2 = 0, so this getter
            // returns the field with no counter changes.
            if ((stateLimitB + one()) * stateLimitB % stateModulus != 0) {
                stateLimitB = 71
                stateModulus = 16
                if ((stateStepA + nineTeen()) * nineTeen() % two() != zero()) {
                    stateLimitB = 78
                    stateStepA = 60
                }
            }
            return field
        }
        set(build_protection) {
            // Computed before the counters below are touched
            val check = (stateLimitB + one()) * stateLimitB % stateModulus
            // When the GuardMath.sumTimesMod result differs from stateCheck, stateCheck becomes
            // 19, which makes later checks that compare a remainder of 0 with stateCheck take
            // their branches.
            if (GuardMath.sumTimesMod(stateStepA, stateLimitB, stateLimitB, stateModulus) != stateCheck) {
                stateLimitB = 79
                stateCheck = 19
            }
            // Tests the remainder taken before the branch above, so a rewrite of stateLimitB there
            // does not change this test.
            if (check != zero()) {
                stateLimitB = 29
                stateStepA = nineTeen()
            }
            field = build_protection
        }

    @SerializedName("emulator_score")
    var emulator_score = emulator_score
        get() {
            return field
        }
        set(emulator_score) {
            // The thrown exception is caught at once, so the catch block is the normal path and
            // the new score is always stored.
            try {
                throw NullPointerException()
            } catch (e: Exception) {
                stateLimitB = nineTeen()
                field = emulator_score
                // With stateStepA 1, (1 + 19) * 19 = 380, which is even, so with stateModulus 2
                // this branch is skipped.
                if ((stateStepA + nineTeen()) * nineTeen() % stateModulus != 0) {
                    stateLimitB = 45
                    stateCheck = nineTeen()
                }
            }
        }

    @SerializedName("emulator_name")
    var emulator_name: String? = emulator_name
        get() {
            // At the starting values both tests give 79 * 78 % 2 = 0 and stateCheck is 0, so
            // neither branch runs.
            if ((stateStepA + stateLimitB)*stateLimitB % two() != zero()) {
                stateLimitB = 62;
                stateCheck = nineTeen()

            }
            if ((stateStepA + stateLimitB)*stateLimitB % stateModulus != stateCheck) {
                stateLimitB = nineTeen()
                stateCheck=nineTeen()

            }
            return field
        }
        set(emulator_name) {
            var quotient = 3
            // 19 * (19 + 1) = 380 and 380 % 2 = 0, so this fires only while stateCheck is nonzero,
            // for example after it was set to 19.
            if (nineTeen() * (nineTeen() + stateStepA) % stateModulus != stateCheck) {
                stateLimitB = nineTeen()
                stateCheck = 33
            }
            // The field is written before the exception-driven blocks below, so the value is kept
            // even though the setter leaves through a caught exception.
            field = emulator_name
            try {
                while (true) {
                    // IntArray(-1) throws NegativeArraySizeException on the first pass, so the
                    // loop body runs once and control moves to the catch.
                    IntArray(-1)
                }
            } catch (e: Exception) {
                stateLimitB = nineTeen()
                try {
                    while (true) {
                        // Integer division by zero throws ArithmeticException on the first pass,
                        // ending this loop as well.
                        quotient /= 0
                    }
                } catch (e2: Exception) {
                    stateLimitB = nineTeen()
                }
                try {
                    // Every path through this setter ends here, leaving stateLimitB at 26.
                    throw NullPointerException()
                } catch (e2: Exception) {
                    stateLimitB = 26
                    return
                }
            }
        }

    @SerializedName("sdk_version")
    var sdk_version: String = sdk_version
        get() {
            if ((stateStepA + stateLimitB)*stateLimitB % stateModulus != 0) {
                stateLimitB = nineTeen()
                stateCheck = 81

            }
            if ((stateStepA + stateLimitB)*stateLimitB % stateModulus != stateCheck) {
                stateLimitB = 69
                stateCheck = 37
            }
            return field
        }
        set(sdk_version) {
            // Worked example with stateStepA 1, stateLimitB 78, stateCheck 19: 79 * 78 % 2 = 0,
            // not 19, so the counters become 94 and 62; then 95 * 94 % 2 = 0, not 62, so they
            // become 99 and 19.
            if ((stateStepA + stateLimitB)*stateLimitB % stateModulus != stateCheck) {
                stateLimitB = 94;
                stateCheck =62

            }
            if ((stateStepA + stateLimitB)*stateLimitB % stateModulus != stateCheck) {
                stateLimitB = 99
                stateCheck = nineTeen()
            }
            field = sdk_version
        }

    @SerializedName("inauthenticate_sdk_version")
    var inauthenticate_sdk_version: String? = inauthenticate_sdk_version
        get() {
            if ((stateStepA + nineTeen()) * nineTeen()% two() != zero()) {
                stateLimitB = nineTeen();
                stateCheck = 67

            }
            if ((stateStepA + stateLimitB)*stateLimitB % stateModulus != zero()) {
                stateLimitB = 46;
                stateCheck = nineTeen()

            }
            return field
        }
        set(inauthenticate_sdk_version) {
            if ((stateStepA + nineTeen()) * nineTeen() % stateModulus != zero()) {
                stateLimitB = nineTeen();
                stateCheck = nineTeen()

            }
            field = inauthenticate_sdk_version
        }

    @SerializedName("pid")
    var pid: Array<NameValuePair>? = pid
        get() {
            if ((stateStepA + stateLimitB)*stateLimitB % stateModulus != stateCheck) {
                // Whatever this inner check decides, the outer branch then sets the counters to 34
                // and 92, so only those final values remain.
                if (GuardMath.sumTimesMod(stateStepA, stateLimitB, stateLimitB, stateModulus) != zero()) {
                    stateLimitB = 95;
                    stateCheck = 59

                }
                stateLimitB = 34;
                stateCheck = 92

            }
            return field
        }
        set(pid) {
            if ((stateStepA + stateLimitB)*stateLimitB % stateModulus != stateCheck) {
                stateLimitB = nineTeen();
                stateCheck = nineTeen()

            }
            if ((stateStepA + stateLimitB)*stateLimitB % stateModulus != stateCheck) {
                stateLimitB = nineTeen()
                stateCheck = 52
            }
            field = pid
        }

    @SerializedName("device_info")
    var device_info: Array<NameValuePair>? = device_info
        get() {
            if ((stateStepA + nineTeen()) * nineTeen()% stateModulus != zero()) {
                stateLimitB = nineTeen();
                stateCheck = 59

            }
            return field
        }
        set(device_info) {
            if ((stateStepA + stateLimitB)*stateLimitB % stateModulus != zero()) {
                stateLimitB = nineTeen();
                stateCheck = 96

            }
            field = device_info
            try {
                while (true) {
                    // Throws on the first pass; the field is already stored, so the catch only
                    // resets stateLimitB to 19.
                    IntArray(-1)
                }
            } catch (e: Exception) {
                stateLimitB = nineTeen()
            }
        }

    @SerializedName("transaction_id")
    var transactionId: String? = transactionId
        get() {
            if ((stateStepA + stateLimitB) * stateLimitB % stateModulus != stateCheck) {
                // With stateStepA 1, stateModulus 2 and a nonzero stateCheck, this sets 1 and 19;
                // the next test then compares 380 % 2 = 0 with 19 and sets 19 and 22.
                stateLimitB = 1;
                stateCheck = nineTeen()

            }
            if ((stateStepA + nineTeen()) * nineTeen() % stateModulus != stateCheck) {
                stateLimitB = nineTeen();
                stateCheck = 22

            }
            return field
        }
        set(transactionId) {
            // The nested test works out to (1 + 4) * 4 = 20, and 20 % 2 = 0, so it is skipped
            // while stateModulus is 2.
            if ((stateStepA + stateLimitB) * stateLimitB % stateModulus != 0) {
                stateLimitB = 4
                stateCheck = 89
                if ((one() + 4) * 4 % stateModulus != 0) {
                    stateLimitB = nineTeen()
                    stateCheck = 3
                }
            }
            field = transactionId
        }

    @SerializedName("instruction_set_impact")
    var instructionSetImpact: DisabledLogs? = instructionSetImpact
        get() {
            // Setting stateLimitB to 0 makes every later product that multiplies by stateLimitB
            // equal 0 until another accessor changes it.
            if ((stateStepA + stateLimitB)*stateLimitB % stateModulus != zero()) {
                stateLimitB = 0;
                stateCheck = 17

            }
            return field
        }
        set(instructionSetImpact) {
            // The only setter that stores its value without any counter checks.
            field = instructionSetImpact
        }

    @SerializedName("local_log_config")
    var localLogConfig: List<String>? = localLogConfig
        get() {
            if ((stateLimitB + stateStepA) * stateLimitB % stateModulus != 0) {
                stateLimitB = 86
                stateCheck = 3

            }
            if (GuardMath.sumTimesMod(stateStepA, stateLimitB, stateLimitB, stateModulus) != stateCheck) {
                stateLimitB = nineTeen();
                stateCheck = nineTeen()

            }
            return field
        }
        set(localLogConfig) {
            field = localLogConfig
            // Sum taken before the counters below are touched
            val sum = stateLimitB + stateStepA
            // Divides by two() rather than stateModulus, and sum keeps the earlier stateLimitB
            // while the next test multiplies by the updated one. Example: stateLimitB 78,
            // stateStepA 1, stateCheck 19 gives 0 != 19, so 9 and 70; then 79 * 9 = 711, 711 % 2 =
            // 1 != 70, so 19 and 63.
            if ((stateStepA + stateLimitB)*stateLimitB % two() != stateCheck) {
                stateLimitB = 9;
                stateCheck = 70

            }
            if (sum * stateLimitB % stateModulus != stateCheck) {
                stateLimitB = nineTeen();
                stateCheck = 63

            }
        }

    @SerializedName("api_stats")
    var apiStats: List<NameValuePair>? = apiStats
        get() {
           if ((stateLimitB + stateStepA) * stateLimitB% stateModulus !=stateCheck) {
                // The outer branch always ends by setting 39 and 19, so this inner branch's
                // assignments are overwritten.
                if ((stateStepA + stateLimitB)*stateLimitB % two() != zero()) {
                    stateLimitB = nineTeen();
                    stateCheck = nineTeen()

                }
                stateLimitB = 39;
                stateCheck = nineTeen()

            }
            return field
        }
        set(apiStats) {
            field = apiStats
            // The field is already stored, so this check only adjusts the counters for later
            // accesses.
            if ((stateStepA + stateLimitB)*stateLimitB % stateModulus != stateCheck) {
                stateLimitB = 82;
                stateCheck = 40

            }
        }

    // Shared counters that every accessor reads and rewrites
    companion object {
        @JvmField var stateModulus = 2
        @JvmField var stateStepA = 1
        @JvmField var stateCheck = 0
        @JvmField var stateLimitB = 78

        /**
         * Constant helpers used in place of literals inside the checks; each returns the same
         * value on every call.
         */
        @JvmStatic fun two(): Int {
            return 2
        }

        @JvmStatic fun one(): Int {
            return 1
        }

        @JvmStatic fun nineTeen(): Int {
            return 19
        }

        @JvmStatic fun zero(): Int {
            return 0
        }
    }
}

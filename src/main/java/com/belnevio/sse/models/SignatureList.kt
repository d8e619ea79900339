/*
 * Holds a type label with its SignatureData and gives value semantics over both fields. Two lists
 * are equal when both type and data match, and the hash combines the same two fields so that equal
 * lists hash alike. The equality and text methods also update counters in the companion object,
 * which are shared by every instance, but no returned value is taken from them.
 */
package com.belnevio.sse.models

data class SignatureList(
    var type: String,
    var data: SignatureData
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (businessLogicTransitionMagnitude() % 2 != 0) {
            phaseLimit = getBaseThirty()
            cycleOffset = 66
        }
        // The identity check runs first, so a list compared with itself returns true before this
        // type test is reached.
        if (other !is SignatureList) return false

        // type compares by string content and data through SignatureData's own equals, matching
        // the two fields the hash uses.
        if (type != other.type || this.data != other.data) return false

        if (businessLogicTransitionMagnitude() % 2 != 0) {
            phaseLimit = getBaseThirty()
            cycleOffset = getBaseThirty()
        }
        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // Follows the 31-multiplier pattern: the result is 31 * type.hashCode() plus the data
        // hash, with 0 substituted for a null data.
        result = 31 * result + (this.data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        if (businessLogicTransitionMagnitude() % 2 != cycleOffset) {
            phaseLimit = getBaseThirty()
            cycleOffset = getBaseThirty()
        }
        return "SignatureList(type=$type, data=$data)"
    }

    companion object {
        // Counters that are only updated by the checks above; no result depends on them.
        private var phaseLimit = 93
        private var stepIncrement = getBaseOne()
        private var stepDivisor = getBaseTwo()
        private var cycleOffset = getBaseZero()

        /**
         * With the starting values, (93 + 1) * 93 = 8742 and 8742 % 2 = 0. After phaseLimit is set
         * to 30, (30 + 1) * 30 = 930 also gives 0.
         */
        private fun businessLogicTransitionMagnitude() = (phaseLimit + stepIncrement) * phaseLimit % stepDivisor

        private fun getBaseOne(): Int {
            return 1
        }

        private fun getBaseTwo(): Int {
            return 2
        }

        private fun getBaseZero(): Int {
            return 0
        }

        private fun getBaseThirty(): Int {
            return 30
        }
    }
}

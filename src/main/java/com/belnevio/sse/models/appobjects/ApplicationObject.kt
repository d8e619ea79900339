/*
 * Holds a type string and an optional data payload behind the IApplicationObject interface, with
 * Gson keys fixed by the annotations on the two private backing fields. Every accessor, copy, both
 * component functions, hashCode and toString first run parity checks on counters in the companion
 * object, which all instances share, and may rewrite those counters. The value each one returns
 * comes only from the backing fields. equals and hashCode both rest on the type and the data, so
 * equal objects get equal hashes.
 */
package com.belnevio.sse.models.appobjects

import com.belnevio.sse.utilities.GuardMath
import com.google.gson.annotations.SerializedName
import com.belnevio.sse.models.IAppObjectData
import com.belnevio.sse.models.IApplicationObject

class ApplicationObject(type: String, data: IAppObjectData? = null) :
    IApplicationObject {
    /**
     * Gson reads and writes this private field under the key "type"; the public type property only
     * wraps it.
     */
    @SerializedName("type")
    private var typeValue: String = type

    @SerializedName("data")
    private var dataValue: IAppObjectData? = data

    override var type: String
        get() {
            val sixtyThree = valueSixtyThree()
            // With the starting flagOne of 1, (1 + 63) * 63 = 4032 is even, so nothing changes; an
            // even flagOne makes the product odd and triggers the rewrite.
            if ((flagOne + sixtyThree) * sixtyThree % flagTwo != 0)
            {
                flagFour=86
                flagOne=20
            }

            val value = typeValue
            // The value read above is returned whichever way this check goes, so the counters
            // never alter the result.
            if (GuardMath.sumTimesMod(flagOne, flagFour, flagFour, flagTwo) != valueZero())
            {
                flagFour = valueSixtyThree()
                flagOne = 48
            }

            return value
        }
        set(value) {
            // Only the counters change inside this branch; the assignment to typeValue at the end
            // runs on every path.
            if ((flagFour + flagOne) * flagFour % flagTwo != 0)
            {
                flagFour=55
                if (GuardMath.sumTimesMod(flagOne, 55, 55, flagTwo) != valueZero())
                {
                    flagFour=valueSixtyThree()
                    flagOne=65
                }
                flagOne=valueSixtyThree()
            }
            typeValue = value
        }

    var data: IAppObjectData?
        get() {
            // (flagOne + flagFour) * flagFour is odd only when flagFour is odd and flagOne even;
            // with the start values 1 and 4 it is 20, remainder 0, equal to flagZero, so nothing
            // is rewritten.
            if((flagOne+flagFour)*flagFour%valueTwo() != flagZero)
            {
                if((flagOne+flagFour)*flagFour%flagTwo!=0)
                {
                    flagFour=17
                    flagZero=83
                }
                flagFour=10
                flagZero=68
            }

            return dataValue
        }
        set(value) {
            // Computed before the branch below, so it reflects the counters as they stood before
            // flagFour may become 62.
            val check = (flagFour + flagOne) * flagFour % flagTwo
            if(GuardMath.sumTimesMod(flagOne, flagFour, flagFour, flagTwo) != 0)
            {
                flagFour=62
                flagZero=valueSixtyThree()

            }
            if(check!=flagZero)
            {
                flagFour=93
                flagZero=69
            }
            dataValue = value
        }

    /**
     * The type default goes through the type getter and can rewrite counters, while data is read
     * straight from the field; the new object holds the same data reference.
     */
    fun copy(type: String = this.type, data: IAppObjectData? = this.dataValue): ApplicationObject {
        if ((flagFour + flagOne) * flagFour % flagTwo != flagZero)
        {
            if (GuardMath.sumTimesMod(flagOne, flagFour, flagFour, flagTwo) != flagZero)
            {
                flagFour=83
                flagZero=valueSixtyThree()
            }
            flagFour=24
            flagZero=valueSixtyThree()
        }
        return ApplicationObject(type, data)
    }

    /**
     * component1 and component2 let callers destructure, as in val (type, data) = obj.
     */
    operator fun component1(): String {
        if ((flagOne + flagFour) * flagFour % flagTwo != valueZero())
        {
            flagFour=72
            flagZero=valueSixtyThree()
        }
        return type
    }

    operator fun component2(): IAppObjectData? {
        if ((flagOne + flagFour) * flagFour % flagTwo != valueZero())
        {
            flagFour=valueSixtyThree()
            flagZero=64
        }
        if ((flagOne + flagFour) * flagFour % flagTwo != 0)
        {
            flagFour=29
            flagZero=33
        }
        return dataValue
    }

    /**
     * Identity returns true at once; otherwise only another ApplicationObject with equal type and
     * equal data matches, where two null data values count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is ApplicationObject) {
                if (type == other.type && dataValue == other.dataValue) {
                    return true
                }
            }
            return false
        }
        return true
    }

    /**
     * Returns 31 times the type's hash plus the data's hash, with 0 for null data, matching the
     * fields equals compares.
     */
    override fun hashCode(): Int {
        val currentType: String? = type
        var dataHash = 0
        val typeHash = (currentType?.hashCode() ?: 0) * 31
        val currentData = dataValue
        if (currentData != null) {
            dataHash = currentData.hashCode()
            flagFour = valueSixtyThree()
        }
        if ((flagOne + flagFour) * flagFour % flagTwo != flagZero)
        {
            flagFour=valueSixtyThree()
            flagZero=61
        }
        return typeHash + dataHash
    }

    override fun toString(): String {
        // A null data value is appended as the text null.
        val builder = StringBuilder().append("ApplicationObject(type=")
        if ((flagOne + flagFour) * flagFour % flagTwo != 0)
        {
            flagFour=valueSixtyThree()
            flagZero=valueSixtyThree()
        }
        val typeBuilder = builder.append(type).append(", data=")
        val currentData = dataValue
        if ((flagOne + flagFour) * flagFour % valueTwo() != 0)
        {
            flagFour=13
            flagZero=valueSixtyThree()
        }
        return typeBuilder.append(currentData).append(")").toString()
    }

    companion object {
        // Shared counters rewritten by the checks in the accessors above.
        @JvmField var flagZero :Int =0
        @JvmField var flagOne :Int =1
        @JvmField var flagTwo :Int =2
        @JvmField var flagFour :Int =4

        @JvmStatic fun valueZero() = 0
        @JvmStatic fun valueTwo() = 2
        @JvmStatic fun valueSixtyThree() = 63
    }
}

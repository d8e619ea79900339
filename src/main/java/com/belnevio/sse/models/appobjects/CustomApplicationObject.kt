/*
 * Holds a type string and optional CustomLogAppObjData behind IApplicationObject, with Gson keys
 * set by the annotations on the private backing fields. Accessors, copy, the component functions,
 * equals, hashCode and toString update or test counters in the companion object, shared by all
 * instances. The counters never feed into a returned value. equals compares type and data, and
 * hashCode combines the same two.
 */
package com.belnevio.sse.models.appobjects

import com.belnevio.sse.utilities.GuardMath
import com.google.gson.annotations.SerializedName
import com.belnevio.sse.models.IApplicationObject
import com.belnevio.sse.models.appobjectdata.CustomLogAppObjData

/** Application object carrying a type and custom log data. */
class CustomApplicationObject(type: String, data: CustomLogAppObjData? = null) :
    IApplicationObject {
    /**
     * Gson reads and writes this private field under the key "type".
     */
    @SerializedName("type")
    private var typeValue: String = type

    @SerializedName("data")
    private var dataValue: CustomLogAppObjData? = data

    override var type: String
        get() {
            // Unlike the other members, the type accessors set counterA without any check, so
            // every read of type, including those made by copy, equals and toString, moves
            // counterA to 81.
            counterA=valueEightyOne()
            return typeValue
        }
        set(value) {
            counterA=valueEightyOne()
            counterA=36
            typeValue = value
        }

    var data: CustomLogAppObjData?
        get(){
            // While counterB stays 1, (1 + counterA) * counterA multiplies two consecutive
            // integers and is always even, so this fires only when counterC is nonzero; if it
            // does, it leaves counterC at 72, so the second check fires too and ends at 68.
            if((counterB + counterA) * counterA % divisorTwo!= counterC)
            {
                counterA=valueEightyOne()
                counterC=72
            }
            if((counterB + counterA) * counterA % divisorTwo!= counterC)
            {
                counterA=45
                counterC=68
            }

            return dataValue
        }
        set(value) {
            // (81 + 1) * 81 = 6642 is even, so the outer branch runs only when counterC is not 0;
            // dataValue is assigned on every path.
            if((valueEightyOne() + counterB) * valueEightyOne() % divisorTwo!= counterC)
            {
                if (GuardMath.sumTimesMod(counterB, counterA, counterA, divisorTwo) != counterC)
                {
                    counterA=valueEightyOne()
                    counterC=valueEightyOne()
                }
                counterA=89
                counterC=valueEightyOne()
            }
            dataValue = value
        }

    /**
     * The type default reads through the getter; the new object holds the same data reference.
     */
    fun copy(type: String = this.type, data: CustomLogAppObjData? = this.dataValue): CustomApplicationObject {
        if((counterB + counterA) * counterA % divisorTwo!= 0)
        {
            counterA=30
            counterC=valueEightyOne()
        }
        // With divisorTwo at its start value of 2, valueTwo() gives the same remainder.
        if((counterB + counterA) * counterA % valueTwo()!= counterC)
        {
            counterA=72
            counterC=9
        }
        return CustomApplicationObject(type, data)
    }

    operator fun component1(): String {
        if((counterB + counterA) * counterA % divisorTwo!= counterC)
        {
            counterA=valueEightyOne()
            counterC=valueEightyOne()
        }
        return type
    }

    operator fun component2(): CustomLogAppObjData? {
        val currentData = dataValue
        if((counterB + counterA) * counterA % divisorTwo!= counterC)
        {
            counterA=15
            counterC=1
        }
        return currentData
    }

    /**
     * Type is compared before data, so a type mismatch returns false without reading dataValue.
     */
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other !is CustomApplicationObject) {
                return false
            }
            val currentType = type
            if((counterB + counterA) * counterA % divisorTwo!= 0)
            {
                counterA=valueEightyOne()
                counterC=valueEightyOne()
            }
            if (currentType != other.type) {
                return false
            }
            val currentData = dataValue
            if(counterA * (counterB + counterA) % divisorTwo!= 0)
            {
                counterA=62
                counterC=valueEightyOne()
            }
            return currentData == other.dataValue
        }
        return true
    }

    override fun hashCode(): Int {
        val currentType: String? = type
        val typeHash = currentType?.hashCode() ?: 0
        // previousA and sum are captured once, so the second check reuses the old counterA even if
        // the first branch changed it; with the start values, 47 * 46 = 2162 leaves remainder 0,
        // equal to counterC.
        val previousA = counterA
        val sum = previousA + counterB
        if(sum * previousA % divisorTwo!= counterC)
        {
            counterA=57
            counterC=74
        }
        if(sum * previousA % divisorTwo!= counterC)
        {
            counterA=76
            counterC=79
        }
        val currentData = dataValue
        // Same formula as equals' fields: type hash times 31 plus data hash, 0 for null data.
        return typeHash * 31 + (currentData?.hashCode() ?: 0)
    }

    override fun toString(): String {
        if((counterB + counterA) * counterA % divisorTwo!= counterC)
        {
            val eightyOne = valueEightyOne()
            if((valueOne() + eightyOne) * eightyOne % divisorTwo!= 0)
            {
                counterA=16
                counterC=valueEightyOne()
            }
            counterA=31
            counterC=valueEightyOne()
        }
        // String concatenation renders null data as the text null.
        return "CustomApplicationObject(type=" + type + ", data=" + dataValue + ")"
    }

    /**
     * Static storage shared by every instance and exposed to Java as public fields.
     */
    companion object {
        // Shared counters rewritten by the checks in the accessors above.
        @JvmField var counterA:Int =46
        @JvmField var counterB:Int =1
        @JvmField var counterC:Int =0
        @JvmField var divisorTwo:Int =2

        @JvmStatic fun valueOne() = 1
        @JvmStatic fun valueTwo() = 2
        @JvmStatic fun valueEightyOne() = 81
    }
}

/*
 * Builds a UserAccountInfo from a JSON object with a plain Gson instance, then replaces its
 * transaction history and last car wash codes with lists read directly from the
 * "transactionHistory" and "carWashCodes" fields. Each field may arrive either as a bare JSON
 * array or as an object that wraps the list. Both are normalised to an ArrayList. A missing or
 * null field yields an empty list.
 */
package com.aldedex.speedpassplus.data.remote

import com.aldedex.speedpassplus.data.remote.model.CarWashCodes
import com.aldedex.speedpassplus.data.remote.model.CarWashCodesArray
import com.aldedex.speedpassplus.data.remote.model.TransactionData
import com.aldedex.speedpassplus.data.remote.model.TransactionsHistoryArray
import com.aldedex.speedpassplus.data.remote.model.UserAccountInfo
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class TransactionHistoryDeserializer : JsonDeserializer<UserAccountInfo?> {
    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): UserAccountInfo? {
        // asJsonObject throws IllegalStateException when the root element is not a JSON object,
        // such as an array or a primitive.
        val jsonObject = json.asJsonObject
        // A fresh Gson carries no registered type adapters, so the nested UserAccountInfo parse
        // cannot call back into this deserializer even if it is registered for that type.
        val gson = Gson()
        val response = gson.fromJson(
            json,
            UserAccountInfo::class.java
        )
        val transactionHistoryList: ArrayList<TransactionData>?
        if (jsonObject["transactionHistory"]?.isJsonArray == true) {
            // The element type is nullable, so a JSON array like [null, {...}] keeps its null
            // entry rather than failing.
            val transactionHistoryTypeToken = object : TypeToken<ArrayList<TransactionData?>?>() {}.type
            transactionHistoryList = gson.fromJson(
                jsonObject["transactionHistory"],
                transactionHistoryTypeToken
            )
        } else {
            // A single object wrapping the list instead of a bare array
            val transactionsHistoryArray: TransactionsHistoryArray? =
                gson.fromJson(jsonObject["transactionHistory"], TransactionsHistoryArray::class.java)
            // When the key is absent or JSON null, Gson's fromJson on a null element returns null,
            // so this stays empty. For example, a body with no "transactionHistory" gives an empty
            // list.
            transactionHistoryList = ArrayList()
            if (transactionsHistoryArray?.transactionsHistory != null) {
                transactionHistoryList.addAll(transactionsHistoryArray.transactionsHistory)
            }
        }
        // Guarantees a non-null list on the response whichever branch ran.
        response.transactionHistoryList = transactionHistoryList ?: arrayListOf()

        // Same two-shape handling as the transaction history, applied to the car wash codes.
        val carWashCodeList: ArrayList<CarWashCodes>?
        if (jsonObject["carWashCodes"]?.isJsonArray == true) {
            val carWashCodeTypeToken = object : TypeToken<ArrayList<CarWashCodes?>?>() {}.type
            carWashCodeList = gson.fromJson(
                jsonObject["carWashCodes"],
                carWashCodeTypeToken
            )
        } else {
            val carWashCodesArrayObj: CarWashCodesArray? =
                gson.fromJson(jsonObject["carWashCodes"], CarWashCodesArray::class.java)
            // An absent or null "carWashCodes" leaves this empty rather than null.
            carWashCodeList = ArrayList()
            if (carWashCodesArrayObj?.carWashCodes != null) {
                carWashCodeList.addAll(carWashCodesArrayObj.carWashCodes)
            }
        }
        // The parsed codes are stored as lastCarWashCodes, and the response is returned with both
        // lists always non-null.
        response.lastCarWashCodes = carWashCodeList ?: arrayListOf()
        return response
    }
}

/*
 * Describes a loyalty card record used in three ways. Gson reads and writes each field under the
 * JSON key in its @SerializedName. Room stores it as a table row keyed by cardToken. @Parcelize
 * lets it pass between Android components as a Parcelable. The partners list has no column type of
 * its own, so Room turns it into a JSON string through LoyaltyCardConverters.
 */
package com.aldedex.speedpassplus.data.remote.model

import android.os.Parcelable
import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Callers building this class must supply cardToken and muid, since they have no default values.
 * The other numeric and flag fields start at 0 or false, and the text fields start at null. The
 * balance is carried twice, once as the text balanceUnits and once as the integer cardBalance.
 */
@Entity
@Parcelize
data class LoyaltyCard(
    @Expose
    @SerializedName("loyaltyCardNumber")
    var loyaltyCardNumber: String? = null,

    @Expose
    @SerializedName("conversionRatio")
    var conversionRatio: Int? = 0,

    @Expose
    @SerializedName("cardSchema")
    var cardSchema: String? = null,

    @Expose
    @SerializedName("cuid")
    var cuid: String? = null,

    @Expose
    @SerializedName("balanceUnits")
    var balanceUnits: String? = null,

    @Expose
    @SerializedName("minRedeemUnits")
    var minRedeemUnits: Int? = 0,

    @Expose
    @SerializedName("cardNickname")
    var cardNickname: String? = null,

    @Expose
    @SerializedName("accountType")
    var accountType: String? = null,

    @Expose
    @SerializedName("cardSchemaDesc")
    var cardSchemaDesc: String? = null,

    @PrimaryKey
    @NonNull
    @Expose
    @SerializedName("cardToken")
    var cardToken: String?,

    @Expose
    @SerializedName("muid")
    var muid: String,

    @Expose
    @SerializedName("emailVerified")
    var emailVerified: Boolean? = false,

    @Expose
    @SerializedName("isDefault")
    var isDefault: Boolean = false,

    @Expose
    @SerializedName("maxRedeemUnits")
    var maxRedeemUnits: Int? = 0,

    @Expose
    @SerializedName("langPref")
    var langPref: String? = null,

    @Expose
    @SerializedName("cardExpiry")
    var cardExpiry: String? = null,

    @Expose
    @SerializedName("cardBalance")
    var cardBalance: Int? = 0,

    @Expose
    @SerializedName("cardAlias")
    var cardAlias: String? = null,

    @Expose
    @SerializedName("email")
    var email: String? = null,

    @Expose
    @SerializedName("status")
    var status: String? = null,

    @Expose
    @SerializedName("responseCode")
    var responseCode: String? = null,

    @Expose
    @SerializedName("partners")
    @TypeConverters(LoyaltyCardConverters::class)
    var partners: List<Partner>? = null
) : Parcelable

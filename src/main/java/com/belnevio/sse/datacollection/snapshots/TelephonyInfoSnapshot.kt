/*
 * Builds one telephony record with phone type, SIM state, carrier name, the mobile country and
 * network codes, and the country ISO code. On GSM phones with a ready SIM, the codes come from the
 * SIM operator string. On CDMA phones they come from system properties read by reflection on
 * android.os.SystemProperties. If an exception escapes the outer try, it is passed to bio() and
 * capture stops, so the wrapper holds an empty list instead of a model. Two private helpers turn
 * the integer phone and SIM constants into readable labels.
 */
package com.belnevio.sse.datacollection.snapshots

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.TelephonyManager

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.datacollection.ISnapshot
import com.belnevio.sse.datacollection.snapshots.models.ModelListWrapper
import com.belnevio.sse.datacollection.snapshots.models.TelephonyInfoModel
import com.belnevio.sse.ext.bio

internal object TelephonyInfoSnapshot : ISnapshot{
    override val snapshotType: Snapshots get() {
        return Snapshots.TELEPHONY_INFO
    }

    /**
     * Any exception raised by the reflective or telephony calls, such as a SecurityException, is
     * caught below and does not escape capture.
     */
    @SuppressLint("PrivateApi", "MissingPermission")
    override fun capture(): ModelListWrapper<TelephonyInfoModel> {
        val context: Context = MMECore.instance.appContext
        var model: TelephonyInfoModel? = null
        // The loop runs at most once. It lets break exit early when the service is missing, after
        // the model is built, or after an exception.
        while (true) {
            try {
                //find out the telephony type
                val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
                    ?: break
                //gsm
                var simCountryIso: String?
                var mobileCountryCode: String? = null
                var mobileNetworkCode: String? = null
                // For example, a SIM operator of "310260" splits into country code "310" and
                // network code "260".
                if (manager.phoneType == TelephonyManager.PHONE_TYPE_GSM) {
                    if (manager.simState == TelephonyManager.SIM_STATE_READY) {
                        val networkOperator = manager.simOperator
                        if (networkOperator != null) {
                            // The operator string must be longer than three characters, so
                            // substring(3) always leaves a non-empty network code; with three
                            // characters or fewer, both codes and the ISO stay null.
                            if (networkOperator.length > 3) {
                                mobileCountryCode = networkOperator.substring(0, 3)
                                // The ISO code is read only when the operator string is usable, so
                                // a ready SIM with a short operator string still reports a null
                                // ISO.
                                simCountryIso = manager.simCountryIso
                                mobileNetworkCode = networkOperator.substring(3)
                            } else {
                                simCountryIso = null
                            }
                        } else {
                            simCountryIso = null
                        }
                    } else {
                        simCountryIso = null
                    }
                } else if (manager.phoneType == TelephonyManager.PHONE_TYPE_CDMA) {
                    //cdma
                    try {
                        val c = Class.forName("android.os.SystemProperties")
                        val get = c.getMethod("get", String::class.java)
                        // Both property values are cast with as?, so a non-String result becomes
                        // null instead of throwing.
                        val networkOperator = get.invoke(c, "ro.cdma.home.operator.numeric") as? String
                        simCountryIso = get.invoke(c, "gsm.operator.iso-country") as? String
                        // Unlike the GSM branch, the ISO read above is kept even when the operator
                        // string is too short to split.
                        if (networkOperator != null && networkOperator.length > 3) {
                            mobileCountryCode = networkOperator.substring(0, 3)
                            mobileNetworkCode = networkOperator.substring(3)
                        }
                    } catch (e: Exception) {
                        // A reflection failure only clears the ISO value; the model is still built
                        // from the other telephony fields.
                        e.bio()
                        simCountryIso = null
                    }
                } else {
                    simCountryIso = null
                }
                // Phone type and SIM state are read again from the manager at this point, not
                // reused from the checks above.
                val phoneType = getPhoneType(manager.phoneType)
                val simState = getSimState(manager.simState)
                val carrier = manager.networkOperatorName

                model = TelephonyInfoModel(
                    mobileNetworkCode = mobileNetworkCode,
                    mobileCountryCode = mobileCountryCode,
                    isoCountryCode = simCountryIso,
                    networkName = carrier,
                    phoneType = phoneType,
                    simState = simState,
                )
                break
            } catch (e: Exception) {
                e.bio()
                break
            }
        }
        // If the loop broke before the model was assigned, model is still null and the result is
        // an empty list.
        return ModelListWrapper(model?.let { listOf(it) } ?: emptyList())
    }

    /**
     * Only the GSM, CDMA and SIP constants get a label; PHONE_TYPE_NONE and any other value map to
     * "Unknown".
     */
    private fun getPhoneType(phoneType: Int): String {
        if (phoneType == TelephonyManager.PHONE_TYPE_GSM) return "GSM"
        if (phoneType == TelephonyManager.PHONE_TYPE_CDMA) return "CDMA"
        if (phoneType == TelephonyManager.PHONE_TYPE_SIP) return "SIP"
        return "Unknown"
    }

    /**
     * Only five SIM states get labels; SIM_STATE_UNKNOWN and any state not listed here fall
     * through to "Unknown".
     */
    private fun getSimState(simState: Int): String {
        when (simState) {
            TelephonyManager.SIM_STATE_ABSENT ->  return "Absent"
            TelephonyManager.SIM_STATE_PIN_REQUIRED -> return "Pin Required"
            TelephonyManager.SIM_STATE_PUK_REQUIRED -> return "Puk Required"
            TelephonyManager.SIM_STATE_NETWORK_LOCKED -> return "Network Locked"
            TelephonyManager.SIM_STATE_READY -> return "Ready"
            else ->  return "Unknown"
        }
    }
}

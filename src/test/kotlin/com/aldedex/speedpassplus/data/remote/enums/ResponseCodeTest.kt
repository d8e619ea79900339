package com.aldedex.speedpassplus.data.remote.enums

import com.aldedex.speedpassplus.util.WLUtilities
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Modifier

/**
 * The app recognises a backend answer by its data.responseCode, so every code the backend
 * stand-in sends (standin.backend.Codes) must have the same number in ResponseCode, under its own
 * name or, for the adapter codes that have a processor twin, under NAME_IBM.
 */
class ResponseCodeTest {

    @Test
    fun everyCodeTheBackendSendsHasTheSameNumberInTheApp() {
        val codes = Class.forName("standin.backend.Codes").declaredFields
            .filter { Modifier.isStatic(it.modifiers) && it.type == Int::class.javaPrimitiveType }
        assertTrue(codes.isNotEmpty())
        for (field in codes) {
            field.isAccessible = true
            val sent = field.getInt(null)
            val constant = ResponseCode.values().firstOrNull { it.name == field.name }
                ?: ResponseCode.values().firstOrNull { it.name == field.name + "_IBM" }
            assertNotNull("no ResponseCode for ${field.name}", constant)
            assertEquals(field.name, sent, constant!!.value)
        }
    }

    @Test
    fun aCodeSentAsTextMapsBackToItsConstant() {
        assertEquals(ResponseCode.BLOCKED_IBM, WLUtilities.getIBMResponseCode("1039"))
        assertEquals(ResponseCode.SERVER_ERROR, WLUtilities.getIBMResponseCode(ResponseCode.SERVER_ERROR.toString()))
        assertEquals(ResponseCode.UNKNOW_RESPONSECODE, WLUtilities.getIBMResponseCode("not a code"))
        assertEquals(ResponseCode.UNKNOW_RESPONSECODE, WLUtilities.getIBMResponseCode("123456789"))
    }
}

package com.aldedex.speedpassplus.ui.pay_fuel.authorizepump

import androidx.arch.core.util.Function

/**
 * A simple helper to convert Kotlin function to Arch's Function.
 *
 * @param function the function to convert
 */
internal class AuthorizePumpViewModelFunctionAdapter(private val function: (Any?) -> Any?) : Function<Any?, Any?> {

    /**
     * Forwards the input unchanged to the wrapped Kotlin function and returns its result untyped.
     */
    override fun apply(input: Any?): Any? = function(input)
}

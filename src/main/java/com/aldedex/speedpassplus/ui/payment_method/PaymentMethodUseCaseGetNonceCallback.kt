/*
 * Bridges the callback-based nonce request to a suspended coroutine. The caller suspends on cont,
 * and this callback resumes it with a pair holding either the nonce response or an error code.
 * Each resume is launched on the use case's scope instead of being made directly on the callback's
 * thread.
 */
package com.aldedex.speedpassplus.ui.payment_method

import com.aldedex.speedpassplus.data.remote.add_payment_method_repository.callback.GetNonceCallback
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model.CardToken
import com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model.GetNonceParameters
import com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model.GetNonceResponseObject
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlin.coroutines.resume

class PaymentMethodUseCaseGetNonceCallback(
    private val cont: CancellableContinuation<Pair<Any?, Any?>>,
    private val useCase: PaymentMethodUseCase,
    private val cardToken: CardToken,
    private val nonceParameters: GetNonceParameters
) : GetNonceCallback {
    /**
     * Every outcome resumes the continuation exactly once, through the use case scope; a non-null
     * code in the response means failure even though the callback reports success.
     */
    override fun onSuccess(response: GetNonceResponseObject?) {
        if (response != null) {
            val code = response.code
            if (code == null) {
                // The resume runs only if the use case scope is still active when the launch
                // starts. If that scope is cancelled, the caller stays suspended until its own
                // cancellation.
                useCase.scope.launch {
                    cont.resume(Pair(response, null))
                }
            } else {
                useCase.scope.launch {
                    // The response's code is passed on unchanged as the error side.
                    cont.resume(Pair(null, code))
                }
            }
        } else {
            useCase.scope.launch {
                // This sends the enum constant's name, unlike the closures, which send its numeric
                // value as text.
                cont.resume(Pair(null, ResponseCode.UNKNOW_RESPONSECODE.toString()))
            }
        }
    }

    /**
     * A failure with no detail is reported with the same unknown code as a null response, so the
     * caller cannot tell them apart.
     */
    override fun onFailure() {
        useCase.scope.launch {
            cont.resume(Pair(null, ResponseCode.UNKNOW_RESPONSECODE.toString()))
        }
    }

}

/*
 * Changes the user's password by sending the old and new values through the login repository. It
 * then maps the reply into a pair: the first slot is set only on success, and otherwise the second
 * slot carries an error code as text.
 */
package com.aldedex.speedpassplus.domain.account

import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.data.remote.loginrepository.LoginRepository
import com.aldedex.speedpassplus.domain.UseCase
import com.worklight.wlclient.api.WLResponse

import javax.inject.Inject

import org.json.JSONObject

class UpdatePasswordUseCase @Inject constructor(
    var loginRepository: LoginRepository
) : UseCase<UpdatePasswordParams, Pair<String?, String?>>() {
    override suspend fun execute(params: UpdatePasswordParams): Pair<String?, String?> {
   val req=JSONObject()
        req.put("newPassword",params.newPassword)
        // confirmPassword is filled from newPassword, so the two always match in the request.
        req.put("confirmPassword",params.newPassword)
        req.put("oldPassword",params.oldPassword)
        val result = loginRepository.changeUserPassword(req)
        val (data, error) = result
        return when {
            data != null -> {
                val responseJSON = (data as? WLResponse)?.responseJSON
                val responseCode = loginRepository.getResponseCode(responseJSON)
                if (responseCode == ResponseCode.SUCCESS.value) {
                    Pair(result.toString(), null)
                } else {
                    // A non-success reply returns its numeric code as text in the second slot.
                    Pair(null, responseCode.toString())
                }
            }
            error != null -> Pair(null, error.errorCode.name)
            else -> Pair(null,ResponseCode.UNKNOW_RESPONSECODE.name)
        }
    }
}

/*
 * Sends a password change request through LoginRepository and reduces the result to a Pair whose
 * first element is set on success and whose second holds an error code otherwise. The request JSON
 * is built and the repository call is awaited. The response is then checked on
 * Dispatchers.Default, and in every branch exactly one side of the returned Pair is non-null.
 */
package com.aldedex.speedpassplus.ui.login.changepassword

import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.data.remote.loginrepository.LoginRepository
import com.aldedex.speedpassplus.data.remote.worklight.ServiceFailResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import org.json.JSONObject
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

class ChangePasswordUseCase @Inject constructor(var loginRepository: LoginRepository) : CoroutineScope {

    private var job: Job = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Change new password for user
     */
    suspend fun changeUserPassword(changePasswordData: String, oldPassword: String): Pair<String?, String?> {
        val input = JSONObject()
        // The same new password fills both newPassword and confirmPassword, so the two always
        // match.
        input.put("newPassword", changePasswordData)
        input.put("confirmPassword", changePasswordData)
        input.put("oldPassword", oldPassword)

        val changePasswordResponse = loginRepository.changeUserPassword(input)

        return withContext(Dispatchers.Default) {
            if (changePasswordResponse.first != null) {
                // check response code
                var responseCode = loginRepository.getResponseCode(changePasswordResponse.first?.responseJSON)
                // A response counts as a success only when its code equals
                // ResponseCode.SUCCESS.value. Any other code is returned as text in the second
                // slot, and callers only test whether the first slot is non-null.
                if (responseCode == ResponseCode.SUCCESS.value) {
                    Pair(changePasswordResponse.toString(), null)
                } else {
                    Pair(null, responseCode.toString())
                }

            } else if (changePasswordResponse.second != null) {
                // A failure object from the repository gives its errorCode name as the error text.
                Pair(null, (changePasswordResponse.second as ServiceFailResponse).errorCode.name)
            } else {
                // This is reached when the repository returned neither a response nor a failure.
                Pair(null, ResponseCode.UNKNOW_RESPONSECODE.name)
            }
        }
    }
}

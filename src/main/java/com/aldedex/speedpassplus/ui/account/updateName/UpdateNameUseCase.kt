/*
 * Sends a name and email update through the login repository and, on a success code, writes the
 * same values into the local account table. updateName returns a pair in which exactly one side is
 * set: the first holds the response text on success, the second an error code.
 */
package com.aldedex.speedpassplus.ui.account.updateName

import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.data.remote.loginrepository.LoginRepository
import com.aldedex.speedpassplus.data.remote.worklight.ServiceFailResponse
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import org.json.JSONObject
import timber.log.Timber

class UpdateNameUseCase @Inject constructor(
        var loginRepository: LoginRepository,
        var accountDao: UserAccountDao
) : CoroutineScope {

    /**
     * Combines the Main dispatcher with the class's job; the getter reads job on each access, so
     * it works even though job is declared below.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    private var job = Job()


    suspend fun updateName(
            firstName: String,
            lastName: String,
            email: String
    ): Pair<String?, String?> {
            val jsonObject = JSONObject()
            jsonObject.put("firstName", firstName)
            jsonObject.put("lastName", lastName)
            jsonObject.put("emailId", email)

            val response = loginRepository.updateName(jsonObject)

            // The response is inspected and the DAO updated on the Default dispatcher, off the
            // main thread.
            return withContext(Dispatchers.Default) {
                if (response.first != null) {
                    Timber.d(response.toString())
                    val responseJson = response.first?.responseJSON
                    val responseCode = loginRepository.getResponseCode(responseJson)

                    if (responseCode == ResponseCode.SUCCESS.value) {
                        accountDao.updateUserName(firstName, lastName, email)
                        Pair(response.toString(), null)
                    } else {
                        // A non-success code is returned as its toString text.
                        Pair(null, responseCode.toString())
                    }
                } else if (response.second != null) {
                    // Failure responses report the enum name of their error code.
                    Pair(null, (response.second as ServiceFailResponse).errorCode.name)
                } else {
                    Pair(
                            null,
                            ResponseCode.UNKNOW_RESPONSECODE.name
                    )
                }
            }

    }

}

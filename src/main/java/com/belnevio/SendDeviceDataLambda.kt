package com.belnevio

import com.belnevio.sse.utilities.ApiStats

// Define the suspending lambda function
internal class SendDeviceDataLambda() {

    /**
     * Records the sendDeviceData call in the API statistics.
     */
    suspend operator fun invoke() {
        // Both arguments carry the same sendDeviceData label.
        ApiStats.store("MMEWrapper:sendDeviceData:", "MMEWrapper:sendDeviceData:")
    }
}

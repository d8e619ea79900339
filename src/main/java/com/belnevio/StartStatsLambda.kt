package com.belnevio

import com.belnevio.sse.utilities.ApiStats

// Define the suspending lambda function
internal class StartStatsLambda() {

    /**
     * Records the start call in the API statistics.
     */
    suspend operator fun invoke() {
        // Both arguments carry the same start-call label.
        ApiStats.store("MMEWrapper:start:", "MMEWrapper:start:")
    }
}

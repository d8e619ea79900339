package com.belnevio

internal class SendLogsCallback(
    private val callback: MMEWrapperCallback,
    private val logType: String?,
    private val params: Map<MMEConstants.DISCLOSURES, Boolean>?,
) : MMEWrapperCallback {
    /**
     * Logs are sent only after the first call reports no error. Its status flag and result are not
     * checked.
     */
    override fun onComplete(status: Boolean, result: Any?, error: InMobileException?) {
        if (error != null) {
            // forward the error
            callback.onComplete(false, null, error)
        } else {
            // If the first call succeeds, immediately send the logs
            MMEWrapperImpl.sendLogs(logType, params, callback)
        }
    }
}

/*
 * Collects log lines in a local file and uploads the whole file to a remote endpoint once the file
 * grows past a size threshold or a crash-level message arrives, then empties it. Messages first
 * pass through the decorators and are then written as "LEVEL,tag:message" lines. forcePush skips
 * the file and uploads one decorated message at once. Uploads go through NetworkManagerImpl
 * asynchronously, so publish returns before the request completes.
 */
package com.sylatix.dxp.loggerimpl

import android.content.Context
import android.util.Log
import com.sylatix.dxp.httptoolkit.DefaultHttpRequest
import com.sylatix.dxp.httptoolkit.HttpCallback
import com.sylatix.dxp.httptoolkit.HttpError
import com.sylatix.dxp.httptoolkit.HttpResponse
import com.sylatix.dxp.httptoolkitimpl.net.DefaultHttpConfiguration
import com.sylatix.dxp.httptoolkitimpl.net.NetworkManagerImpl
import com.sylatix.dxp.logger.LogLevel
import com.sylatix.dxp.logger.LogMessage
import com.sylatix.dxp.logger.MessageDecorator
import com.sylatix.dxp.logger.RemoteLogChannel
import java.io.BufferedWriter
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.OutputStreamWriter

open class FileRemoteChannel(
    filePath: String,
    maxFileSize: Long = 10,
    context: Context?,
    remoteLoggingAPIURL: String
) : RemoteLogChannel {

    protected var filePath = ""
    /**
     * Threshold in kilobytes. It is compared against the file length divided by 1024 with integer
     * division, and the constructor default is 10.
     */
    protected var maxFileSize: Long = 0
    protected var context: Context? = null
    protected var remoteLoggingAPIURL: String = ""
    private val tag = FileRemoteChannel::class.simpleName
    protected var decorators: List<MessageDecorator> = ArrayList()


    init {
        this.filePath = filePath
        this.maxFileSize = maxFileSize
        this.context = context
        this.remoteLoggingAPIURL = remoteLoggingAPIURL
    }

    /**
     * Method in charge of making the call to Remote Logging API service to send the logs
     **/
    protected fun callRemoteLoggingAPI(logMessage: String) {

        // A default configuration is built, and the shared network manager is initialised with it,
        // on every upload before the request is queued.
        val httpConfig = DefaultHttpConfiguration.Builder().build()
        // Use the NetworkManagerImpl class for HTTP operations
        val networkManager = NetworkManagerImpl.getInstance(context)
        // Init the NetworkManagerImpl with the previously created configuration
        networkManager.initNetworkManager(httpConfig)

        val request = DefaultHttpRequest.Builder()
            .setUrl(remoteLoggingAPIURL)
            .setMethod("POST")
            .setBody(logMessage.toByteArray())
            .build()

        // Only failures are reported, to the Android log under this class's tag. A successful
        // response is discarded.
        networkManager.executeAsyncRequest(request, object : HttpCallback {

            override fun onResponse(response: HttpResponse?) {
                // The response body is read but not logged
                val responseBody = response?.responseBody?.toString()
            }

            override fun onError(error: HttpError?) {
                Log.e(tag, error?.errorMessage.toString())
            }

        })
    }

    /**
     * Method in charge of sending the messages directly, regardless of file size
     **/
    open fun forcePush(logMessage: LogMessage) {
        var formattedMessage = logMessage.message
        // Unlike publish, this neither touches the file nor rewrites logMessage.message.
        callRemoteLoggingAPI(formatMessage(formattedMessage))
    }

    protected fun formatMessage(message: String): String {
        var formattedMessage = message
        if (decorators.isNotEmpty()) {
            for (decorator in decorators) {
                formattedMessage = decorator.format(formattedMessage)
            }
        }
        return formattedMessage
    }

    override fun publish(logLevel: LogLevel, logMessage: LogMessage) {
        val formattedMessage = formatMessage(logMessage.message)
        logMessage.message = formattedMessage
        // With no file path nothing is written or uploaded, not even crash messages.
        val pathWasSet = filePath.isNotEmpty()
        val forcePush = logLevel == LogLevel.CRASH
        if (pathWasSet) {
            val logFile = File(filePath)

            if (!logFile.exists()) {
                try {
                    // If the file cannot be created, this message is dropped: it is neither
                    // written nor uploaded.
                    logFile.createNewFile()
                    Log.i(tag, "Log file created.")
                } catch (e: Exception) {
                    Log.e(tag, "Error while trying to create log file")
                    Log.e(tag, e.message)
                    return
                }
            }

            var logLine = ""

            // The message field is overwritten with the full line so writeLogsToFile can take the
            // LogMessage. Anyone holding this message afterwards sees the prefixed text.
            logLine = logLevel.toString() + "," + logMessage.tag + ":" + logMessage.message
            logMessage.message = logLine
            writeLogsToFile(logFile, logMessage)

            // Check if the logs should be sent to remote server
            val remoteLoggingAllowed = ((logFile.length()) / 1024) >= maxFileSize || forcePush

            // Example with maxFileSize 10: a 10,239-byte file gives 9 and waits, while a
            // 10,240-byte file gives 10 and triggers the upload. A CRASH message triggers it at
            // any size.
            if (remoteLoggingAllowed) {
                // Get the logfile content
                val content = logFile.readText()
                // Send the content to the service
                callRemoteLoggingAPI(content)
                // Delete the file contents for future use
                logFile.printWriter().write("")
            }
        }
    }

    open fun setMessageDecorators(messageDecorators: List<MessageDecorator>) {
        this.decorators = messageDecorators
    }

    @Throws(FileNotFoundException::class)
    protected fun writeLogsToFile(logFile: File, logMessage: LogMessage) {
        // Opening in append mode keeps earlier lines. Each call writes one UTF-8 line followed by
        // the platform line separator, then closes the writer, which flushes it to disk.
        val fileOutputStream = FileOutputStream(logFile, true)
        val outputStreamWriter = OutputStreamWriter(fileOutputStream, Charsets.UTF_8)
        val bufferedWriter = BufferedWriter(outputStreamWriter, DEFAULT_BUFFER_SIZE)
        bufferedWriter.append(logMessage.message)
        bufferedWriter.newLine()
        bufferedWriter.close()
    }
}

package com.p97.components.logsexporter

private const val CHANNEL_CODE = "logs_channel_code"
private const val CHANNEL_DESCRIPTION = "logs_channel_description"
private const val CHANNEL_NAME = "Logs channel"
/**
 * Upper bound on how many stored log entries are included when logs are shared.
 */
private const val QUANTITY_OF_SHARED_LOGS = 300

private const val SHARE_BUTTON = "Share logs"
private const val CLEAR_BUTTON = "Clear logs"
const val CLOSE_BUTTON = "Close"
private const val SHARE_ACTION_KEY = "share_key"
/**
 * Public so code outside this file can match the close action.
 */
const val CLOSE_ACTION_KEY = "close_key"
private const val CLEAR_ACTION_KEY = "clear_key"

/**
 * Share, clear and close use distinct request codes so each notification action keeps its own
 * pending intent.
 */
private const val NOTIFICATION_ID = 10001
private const val SHARE_RC = 5002
private const val CLEAR_RC = 5003
private const val CLOSE_RC = 5004
private const val NOTIFICATION_TITLE = "Share app logs"

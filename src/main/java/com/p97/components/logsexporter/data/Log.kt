/*
 * Defines the Room entity for one logged HTTP exchange in logs_table, with every field stored as a
 * string. toString renders the text block that shareLogs appends for each entry.
 */
package com.p97.components.logsexporter.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "logs_table")
data class Log(
    @PrimaryKey(autoGenerate = true) val logId: Long,
    val url: String,
    val date: String,
    val method: String,
    val headers: String,
    val code: String,
    val requestBody: String,
    val responseBody: String,
    val duration: String,
    val startDate: String,
    val endDate: String,
) {
    /**
     * duration, startDate, endDate and logId are stored but left out of this text. headers is
     * inserted as is, keeping its own line breaks.
     */
    override fun toString(): String {
        return "${url}\n" +
                "method: $method\n" +
                "code: $code\n" +
                "date: $date\n" +
                "$headers\n" +
                "RequestBody:\n${requestBody}" +
                "\n\n" +
                "ResponseBody:\n${responseBody}" +
                "\n\n\n"
    }
}

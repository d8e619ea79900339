/*
 * Declares two blocking queries on the log table: a newest-first read capped by a limit, and a
 * full wipe.
 */
package com.p97.components.logsexporter.data

import androidx.room.Dao
import androidx.room.Query

@Dao
interface LogsDao {

    /**
     * The newest entries first.
     */
    @Query("SELECT * FROM logs_table ORDER BY logId DESC LIMIT :limit")
    fun getLatest(limit: Int): List<Log>

    @Query("DELETE FROM logs_table")
    fun deleteAll()
}

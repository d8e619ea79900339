/*
 * A content provider that stores one string value in a single SQLite table and offers it to
 * outside callers only for reading. onCreate opens the helper and compiles three statements into
 * companion fields, which the companion's helpers then reuse. Reading returns the first row's
 * value or null. Writing deletes every row and then inserts the new value. Until onCreate runs,
 * those statements are null and both helpers do nothing.
 */
package com.belnevio

import android.content.ContentProvider
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.database.sqlite.SQLiteDoneException
import android.database.sqlite.SQLiteStatement
import android.net.Uri
import com.belnevio.sse.ext.bio

class MeshProvider : ContentProvider() {

    companion object {
        /**
         * Match code 100 stands for the table's directory URI, and getType checks for that same
         * number.
         */
        private val sUriMatcher by lazy {
            UriMatcher(UriMatcher.NO_MATCH).apply {
                addURI(MeshContract.CONTENT_AUTHORITY, MeshContract.TABLE_NAME, 100)
            }
        }

        private var mOpenHelper: MeshDBHelper? = null
        
        private var insertStatement: SQLiteStatement? = null
        private var selectStatement: SQLiteStatement? = null
        private var deleteStatement: SQLiteStatement? = null

        /**
         * simpleQueryForString returns the first column of the first row. An empty table raises
         * SQLiteDoneException, and any other failure goes to bio; both cases return null.
         */
        internal fun safeGetGdisFromLocalDB(): String? {
            return try {
                selectStatement?.simpleQueryForString()
            } catch (e: SQLiteDoneException) {
                // No row stored yet
                null
            } catch (e: Exception) {
                bio(e)
                null
            }
        }

        /**
         * Deleting before inserting keeps the table to one row, so the select's LIMIT 1 always
         * reads the latest id.
         */
        internal fun safePutGdisToLocalDB(id: String) {
            try {
                deleteStatement?.executeUpdateDelete()
                insertStatement?.bindString(1, id)
                insertStatement?.executeInsert()
            } catch (e: Exception) {
                bio(e)
            }
        }
    }

    override fun onCreate(): Boolean {
        context?.let {
            mOpenHelper = MeshDBHelper(it)
        }
        val db = mOpenHelper?.readableDatabase
        insertStatement = db?.compileStatement("INSERT INTO ${MeshContract.TABLE_NAME} VALUES (?)")
        selectStatement = db?.compileStatement("SELECT * FROM ${MeshContract.TABLE_NAME} LIMIT 1")
        deleteStatement = db?.compileStatement("DELETE FROM ${MeshContract.TABLE_NAME}")
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        return try {
            // The URI, projection, selection and sort arguments are all ignored, so every row and
            // column is returned.
            mOpenHelper?.readableDatabase?.query(MeshContract.TABLE_NAME, null, null, null, null, null, null)
        } catch (e: Exception) {
            bio(e)
            null
        }
    }

    override fun getType(uri: Uri): String? {
        return try {
            if (sUriMatcher.match(uri) == 100) {
                MeshContract.CONTENT_DIR_TYPE
            } else null
        } catch (e: Exception) {
            bio(e)
            null
        }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0
}

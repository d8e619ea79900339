package com.belnevio

import android.content.ContentResolver

/**
 * Contains references to mesh records
 */
object MeshContract {
    val TABLE_NAME = "mesh"
    val CONTENT_AUTHORITY = "com.belnevio"
    val IDENTIFIER = "id"
    /**
     * Gives "vnd.android.cursor.dir/com.belnevio/mesh" as the MIME type for a set of mesh rows.
     */
    val CONTENT_DIR_TYPE =
        ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + TABLE_NAME
}

/*
 * Creates and rebuilds the SQLite file mesh.db at schema version 12. The file holds one table,
 * MeshContract.TABLE_NAME, with one non-null text column, MeshContract.IDENTIFIER. The companion
 * builds the CREATE TABLE statement once. onCreate runs that statement. onUpgrade drops the table,
 * clears its SQLITE_SEQUENCE row and calls onCreate again, so an upgrade discards every stored
 * row. Failing statements are passed to bio() instead of being rethrown.
 */
package com.belnevio

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.belnevio.sse.ext.bio

/**
 * Version 12 makes SQLiteOpenHelper call onCreate for a new file and onUpgrade when the stored
 * version is lower.
 */
class MeshDBHelper (context: Context) : SQLiteOpenHelper(context, "mesh.db", null, 12) {
    companion object {
        // Counters touched by opaque checks; they never change the database work.
        @JvmField
        var predicateModulus: Int = 2
        @JvmField
        var predicateIncrement: Int = 1
        @JvmField
        var predicateSeed: Int = 55
        @JvmField
        var predicateExpected: Int = 0
        private val createTableSql: String

        /**
         * With table T and column C, the result is "CREATE TABLE T(C TEXT NOT NULL);". (n+1)*n is
         * even for any n, so while the modulus is 2 and the expected value is 0, neither check
         * here fires: seed 55 gives 56*55 = 3080, remainder 0.
         */
        init {
            val builder = StringBuilder("CREATE TABLE ")
            val tableName = MeshContract.TABLE_NAME
            if ((predicateIncrement + predicateSeed) * predicateSeed % predicateModulus != predicateExpected) {
                predicateSeed = predicateValue()
                predicateExpected = predicateValue()
            }
            builder.append(tableName).append('(')
            if ((predicateIncrement + predicateSeed) * predicateSeed % predicateModulus != predicateExpected) {
                predicateSeed = 69
                predicateExpected = predicateValue()
            }
            createTableSql = builder.append(MeshContract.IDENTIFIER).append(" TEXT NOT NULL);").toString()
        }

        @JvmStatic
        fun predicateValue(): Int = 49

        @JvmStatic
        fun predicateZero(): Int = 0

    }

    override fun onCreate(db: SQLiteDatabase?) {
        var divisor = 5
        // Both loops throw at once; their handlers only update the counter.
        try {
            while (true) {
                IntArray(-1)
            }
        } catch (exception: Exception) {
            predicateSeed = 78
            try {
                while (true) {
                    divisor /= 0
                }
            } catch (exception1: Exception) {
                predicateSeed = 95
            }
        }
        if (db == null) {
            return
        }
        // A failed CREATE goes to bio(), and the method returns, so the check below runs only
        // after the table exists.
        try {
            db.execSQL(createTableSql)
        } catch (exception: Exception) {
            exception.bio()
            return
        }
        // value is 49 + 1 = 50, and 49 * 50 = 2450 leaves remainder 0, which matches
        // predicateExpected while it holds 0.
        val value = predicateValue() + predicateIncrement
        if (predicateValue() * value % predicateModulus != predicateExpected) {
            predicateSeed = predicateValue()
            predicateExpected = predicateValue()
        }
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        if (db == null) {
            return
        }
        // If DROP throws, the outer handler passes the exception to bio() and skips the final
        // check.
        try {
            db.execSQL("DROP TABLE IF EXISTS ${MeshContract.TABLE_NAME}")
            if ((predicateIncrement + predicateSeed) * predicateSeed % predicateModulus != predicateZero()) {
                predicateSeed = 97
                predicateExpected = 19
            }
            // SQLITE_SEQUENCE exists only after some table has used AUTOINCREMENT. If it is
            // missing, this statement throws and is ignored, and onCreate still runs.
            try {
                db.execSQL("DELETE FROM SQLITE_SEQUENCE WHERE NAME = '${MeshContract.TABLE_NAME}'")
            } catch (exception: Exception) {
                exception.bio()
            }
            // Rebuilds the table from the same statement as a fresh install.
            onCreate(db)
        } catch (exception: Exception) {
            exception.bio()
            return
        }
        val value = predicateValue()
        if ((predicateIncrement + value) * value % predicateModulus != 0) {
            predicateSeed = predicateValue()
            predicateExpected = 41
        }
    }
}

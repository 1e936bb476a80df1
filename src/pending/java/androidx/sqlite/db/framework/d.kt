/*
 * Handles a corruption report from SQLite. It maps the raw database to its wrapper, logs it, and
 * hands file paths to the callback's a. A closed database passes only its own path. An open one
 * first reads its attached-database list, then closes, and the paths are handed over in a finally
 * block, so that step runs even when closing fails.
 */
package androidx.sqlite.db.framework

import android.database.DatabaseErrorHandler
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.util.Log
import android.util.Pair
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.io.IOException

class d(
    @JvmField val a: SupportSQLiteOpenHelper.Callback,
    @JvmField val b: FrameworkSQLiteOpenHelper.DBRefHolder
) : DatabaseErrorHandler {
    @Override
    public override fun onCorruption(db: SQLiteDatabase?) {
        var dbRef: FrameworkSQLiteDatabase = FrameworkSQLiteOpenHelper.OpenHelper.a(b, db!!)
        Log.e("SupportSQLite", "Corruption reported by sqlite on database: " + dbRef + ".path")
        var sqLiteDb: SQLiteDatabase = dbRef.a
        // When the database is already closed, there is no attached list to read, so only the main
        // path is used.
        if (!sqLiteDb.isOpen) {
            var path: String? = sqLiteDb.path
            if (null != path) {
                SupportSQLiteOpenHelper.Callback.a(path)
            }
        } else {
            // Stays null if the attached list cannot be read, which sends the finally block to the
            // single-path fallback.
            var attachedDbs: List<Pair<String, String>>? = null
            try {
                try {
                    // A SQLiteException here is swallowed on purpose, leaving the list null.
                    attachedDbs = sqLiteDb.attachedDbs
                } catch (e: SQLiteException) {
                }
                try {
                    // An IOException from close is ignored, so the paths are still handed over
                    // afterwards.
                    dbRef.close()
                } catch (e: IOException) {
                }
            }
            finally {
                // Delete every attached database file, or just the main one when the list is unknown.
                if (attachedDbs != null) {
                    // Each pair's second element is the path passed on.
                    for (pair in attachedDbs) {
                        SupportSQLiteOpenHelper.Callback.a(pair.second)
                    }
                }
                else {
                    var path: String? = sqLiteDb.path
                    if (null != path) {
                        SupportSQLiteOpenHelper.Callback.a(path)
                    }
                }
            }
        }
    }
}

/*
 * Produces cursors for the platform SQLite database. Selector 0 wraps the query and returns a
 * plain SQLiteCursor itself, and any other selector passes all four arguments to a captured
 * function.
 */
package androidx.sqlite.db.framework

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

// Cursor factory that either binds a query's arguments itself or delegates to a function, chosen by [a].
class a_2(
    @JvmField val b: Any,
    @JvmField val a: Int
) : SQLiteDatabase.CursorFactory {
    @Override
    public override fun newCursor(db: SQLiteDatabase?, driver: SQLiteCursorDriver?, editTable: String?, query: SQLiteQuery?): Cursor {
        when (a) {
            0 -> {
                // A null query throws here, before any cursor is created.
                var program = FrameworkSQLiteProgram(query!!)
                (b as SupportSQLiteQuery).d(program)
                return SQLiteCursor(driver, editTable, query)
            }
            else -> {
                // For this branch, b must be a four-argument function whose result is a Cursor, or
                // one of the casts throws.
                return (b as (SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?) -> Any?).invoke(db, driver, editTable, query) as Cursor
            }
        }
    }
}

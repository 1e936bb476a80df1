/*
 * Wraps the incoming query in FrameworkSQLiteProgram, passes it to the captured query's d, and
 * returns a SQLiteCursor over the same driver, table and query.
 */
package androidx.sqlite.db.framework

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

class b(
    @JvmField val a: SupportSQLiteQuery
) : (SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?) -> Any? {
    @Override
    public override fun invoke(db: SQLiteDatabase?, driver: SQLiteCursorDriver?, editTable: String?, query: SQLiteQuery?): Any? {
        // Throws when the query is null.
        var program = FrameworkSQLiteProgram(query!!)
        a.d(program)
        return SQLiteCursor(driver, editTable, query)
    }
}

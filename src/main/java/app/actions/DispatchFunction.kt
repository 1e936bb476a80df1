/*
 * Implements one Function1 whose behavior is fixed by the integer kind given at construction, with
 * argument supplying the string each branch uses. invoke casts its input to the type that branch
 * expects. It can compare a NotificationCard's key with argument, run argument as SQL on a
 * SupportSQLiteDatabase, or delete or read a chatRooms row by name through an SQLiteConnection.
 * Otherwise it passes a SharedPreferences.Editor with argument to a SlavePrefs write method.
 * Passing the wrong input type throws ClassCastException.
 */
package app.actions

import android.content.SharedPreferences

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase

import engine.app.inappmessage.InAppMessageManager
import engine.app.inappmessage.response.NotificationCard
import engine.app.server.v2.SlavePrefs

/**
 * kind is not checked at construction, so any value below 0 or above 28 falls through to the final
 * branch.
 */
class DispatchFunction(val argument: String?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (kind) {
       0 -> InAppMessageManager.cardKey(value as NotificationCard) == argument
       // argument must be non-null here, or a NullPointerException is thrown before any SQL runs;
       // the branch returns Unit.
       1 -> { (value as SupportSQLiteDatabase).execSQL(argument!!); Unit }
       // A null argument is bound as SQL NULL, and name=NULL matches no row, so nothing is
       // deleted. The finally block closes the statement even if step throws, and the branch
       // returns null.
       2 -> { val c = value as SQLiteConnection; val st: SQLiteStatement = c.prepare("DELETE FROM chatRooms WHERE name=?"); try { if (argument == null) st.bindNull(1) else st.bindText(1, argument); st.step() } finally { st.close() }; null }
       // Returns the allChats text of the first matching row only, and null when no row matches or
       // the column is NULL.
       3 -> { val c = value as SQLiteConnection; val st: SQLiteStatement = c.prepare("SELECT allChats FROM chatRooms WHERE name=?"); try { if (argument == null) st.bindNull(1) else st.bindText(1, argument); if (st.step() && !st.isNull(0)) st.getText(0) else null } finally { st.close() } }
       // Kinds 4 through 28 each call the SlavePrefs method with the same number, passing argument
       // and the editor, and return that call's result.
       4 -> SlavePrefs.writePref4(argument, value as SharedPreferences.Editor)
       5 -> SlavePrefs.writePref5(argument, value as SharedPreferences.Editor)
       6 -> SlavePrefs.writePref6(argument, value as SharedPreferences.Editor)
       7 -> SlavePrefs.writePref7(argument, value as SharedPreferences.Editor)
       8 -> SlavePrefs.writePref8(argument, value as SharedPreferences.Editor)
       9 -> SlavePrefs.writePref9(argument, value as SharedPreferences.Editor)
       10 -> SlavePrefs.writePref10(argument, value as SharedPreferences.Editor)
       11 -> SlavePrefs.writePref11(argument, value as SharedPreferences.Editor)
       12 -> SlavePrefs.writePref12(argument, value as SharedPreferences.Editor)
       13 -> SlavePrefs.writePref13(argument, value as SharedPreferences.Editor)
       14 -> SlavePrefs.writePref14(argument, value as SharedPreferences.Editor)
       15 -> SlavePrefs.writePref15(argument, value as SharedPreferences.Editor)
       16 -> SlavePrefs.writePref16(argument, value as SharedPreferences.Editor)
       17 -> SlavePrefs.writePref17(argument, value as SharedPreferences.Editor)
       18 -> SlavePrefs.writePref18(argument, value as SharedPreferences.Editor)
       19 -> SlavePrefs.writePref19(argument, value as SharedPreferences.Editor)
       20 -> SlavePrefs.writePref20(argument, value as SharedPreferences.Editor)
       21 -> SlavePrefs.writePref21(argument, value as SharedPreferences.Editor)
       22 -> SlavePrefs.writePref22(argument, value as SharedPreferences.Editor)
       23 -> SlavePrefs.writePref23(argument, value as SharedPreferences.Editor)
       24 -> SlavePrefs.writePref24(argument, value as SharedPreferences.Editor)
       25 -> SlavePrefs.writePref25(argument, value as SharedPreferences.Editor)
       26 -> SlavePrefs.writePref26(argument, value as SharedPreferences.Editor)
       27 -> SlavePrefs.writePref27(argument, value as SharedPreferences.Editor)
       28 -> SlavePrefs.writePref28(argument, value as SharedPreferences.Editor)
       else -> SlavePrefs.writePref29(argument, value as SharedPreferences.Editor)
    }
}

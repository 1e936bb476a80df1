/*
 * Handles logout work for one Context: when the task it listens to succeeds, it wipes the login
 * preferences, resets purchase identity and coins, and schedules StartupTask. It also supplies an
 * RxJava source that emits one empty list and a SQLite helper factory.
 */
package app.logout

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import com.rennelia.whatsdelete.roomdeprecated.repository.RepositoryDeprecated

import engine.app.fcm.GCMPreferences
import engine.app.rest.rest_utils.RestUtils
import engine.login.pref.LoginPreference

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class LogoutHandler(val context: Context) : SupportSQLiteOpenHelper.Factory, OnCompleteListener<Void>, ObservableOnSubscribe<Any?> {
    @Throws(Exception::class)
    override fun subscribe(emitter: ObservableEmitter<Any?>) {
        // The shared instance is created on the first subscription only; later ones reuse it.
        if (RepositoryDeprecated.instance == null) {
            RepositoryDeprecated.instance = RepositoryDeprecated()
        }
        // The deprecated store keeps no messages: its list is empty (RxJava refuses a null item).
        emitter.onNext(ArrayList<Any>())
        emitter.onComplete()
    }

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        // Only name and callback carry over from the given configuration; the database file goes
        // in the no-backup directory, and a database that can't be opened may be deleted and
        // recreated.
        return FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(context).apply {
            name(configuration.name)
            callback(configuration.callback)
            noBackupDirectory(true)
            allowDataLossOnRecovery(true)
        }.build())
    }

    override fun onComplete(task: Task<Void>) {
        // A failed task changes nothing.
        if (task.isSuccessful) {
            val editor: SharedPreferences.Editor = LoginPreference(context).preferences.edit()
            // Gson writes the text "null" here; the clear on a second editor, applied after, then
            // removes this key along with every other login preference.
            editor.putString("KEY_LOGIN_DATA", Gson().toJson(null as Any?))
            editor.apply()
            val clearEditor: SharedPreferences.Editor = LoginPreference(context).preferences.edit()
            clearEditor.clear()
            clearEditor.apply()
            GCMPreferences(context).setCreditSystemCoinValue(0)
            GCMPreferences(context).setIAPuserID(RestUtils.generateUniqueIdRandom())
            GCMPreferences(context).setIAPuserIDOLD("NA")
            // Handler() needs a Looper on this thread; StartupTask with code 0 runs on it 1500 ms
            // later.
            Handler().postDelayed(StartupTask(context, 0), 1500)
        }
    }
}

package engine.login.helper

import android.app.Activity
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import engine.app.fcm.GCMPreferences
import engine.login.pref.LoginPreference
import engine.login.response.LoginData

// Whether an account is signed in: a stored LoginData with an id.
class LoginHelper {
    fun isLogin(activity: Activity): Boolean = isLoggedIn(activity)

    /**
     * Keeps the signed-in account and makes its id the credit user; the id used so far becomes the old one, whose
     * coins the credit server moves to the account (ApiHelper.updateUserLoginAPI).
     */
    fun loginSuccess(activity: Activity, task: Task<GoogleSignInAccount>) {
        val account = task.getResult(ApiException::class.java) ?: return
        val prefs = GCMPreferences(activity)
        prefs.setIAPuserIDOLD(prefs.iaPuserID)
        prefs.setIAPuserID(account.id)
        val data = LoginData(account.id, account.photoUrl?.toString(), account.email, account.displayName)
        LoginPreference(activity).preferences.edit().putString("KEY_LOGIN_DATA", Gson().toJson(data)).apply()
    }

    companion object {
        @JvmStatic
        fun isLoggedIn(activity: Activity): Boolean {
            val json = LoginPreference(activity).preferences.getString("KEY_LOGIN_DATA", null)
            return Gson().fromJson(json, LoginData::class.java)?.id != null
        }
    }
}

package engine.login.helper

import android.app.Activity
import com.google.gson.Gson
import engine.login.pref.LoginPreference
import engine.login.response.LoginData

// Whether an account is signed in: a stored LoginData with an id.
class LoginHelper {
    fun isLogin(activity: Activity): Boolean = isLoggedIn(activity)

    companion object {
        @JvmStatic
        fun isLoggedIn(activity: Activity): Boolean {
            val json = LoginPreference(activity).preferences.getString("KEY_LOGIN_DATA", null)
            return Gson().fromJson(json, LoginData::class.java)?.id != null
        }
    }
}

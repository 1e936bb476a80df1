package engine.login.pref

import android.content.Context
import android.content.SharedPreferences

// The signed-in account, kept as Gson LoginData under KEY_LOGIN_DATA.
class LoginPreference(context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences("login_preference", Context.MODE_PRIVATE)
}

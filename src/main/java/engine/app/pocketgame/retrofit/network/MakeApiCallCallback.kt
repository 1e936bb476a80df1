/*
 * Handles Retrofit results of any body type: success reads the code and body, an error status
 * tries a Gson parse of the error body, and a transport failure prints its stack trace.
 */
package engine.app.pocketgame.retrofit.network

import com.google.gson.Gson

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MakeApiCallCallback : Callback<Any> {


    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        // Touching this property runs NetworkHelper's initializer on first use.
        NetworkHelper.apiService
        if (response.isSuccessful) {
            response.code()
            response.body()
        } else {
            try {
                val gson = Gson()
                gson.fromJson(response.errorBody()?.string(), null as Class<Any>?)
            } catch (e: Exception) {
                NetworkHelper.apiService
                e.printStackTrace()
            }
            if (response.code() != 500) {
                response.code()
            }
            response.code()
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        NetworkHelper.apiService
        t.message
        t.printStackTrace()
    }
}

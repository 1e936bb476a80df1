/*
 * Turns each Retrofit outcome into an OnNetworkListener call. A 2xx response passes its status
 * code and body to onSuccess, any other response ends in onError with its HTTP code, and a
 * transport failure reports -1.
 */
package engine.dynamicnotification.helper.controller

import com.google.gson.Gson
import engine.dynamicnotification.helper.response.ErrorResponse
import engine.dynamicnotification.listener.OnNetworkListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ApiCallCallback(private val listener: OnNetworkListener) : Callback<Any> {

    private val errorClass: Class<*> =
        ErrorResponse::class.java // Set the conversion of error response (errorBody)

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            listener.onSuccess(response.code(), response.body()) // This is response data (body)
        } else {

            // Exceptions thrown while reading or parsing the error body are caught here, so the
            // onError call below still runs.
            try {
                val gson = Gson()
                val errorResponse =
                    gson.fromJson(response.errorBody()?.string(), errorClass)
                // getting the error (error body)

            } catch (e: Exception) {
                e.printStackTrace()
            }
            listener.onError(response.code())

        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        val errorMessage = t.message
        // -1 marks a failure where no HTTP response arrived, which keeps it apart from real status
        // codes.
        listener.onError(-1) // Network error
    }
}

/*
 * Builds the Retrofit ApiService for notification calls, using the engine_server_url string
 * resource as the base URL and OkHttp timeouts taken from the NotificationUtils delay constants.
 * Each call to createApiService builds a new client and service, so callers cache the result in
 * the apiService field.
 */
package engine.dynamicnotification.helper.controller

import android.content.Context
import app.pnd.adshandler.R
import engine.dynamicnotification.utils.NotificationUtils
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object APIClient {
    @JvmField
    var apiService: ApiService? = null

    @JvmStatic
    fun createApiService(context: Context): ApiService {
        val clientBuilder = OkHttpClient.Builder()
        clientBuilder.connectTimeout(NotificationUtils.LONG_DELAY_MS, TimeUnit.MILLISECONDS)
        clientBuilder.readTimeout(NotificationUtils.SHORT_DELAY_MS, TimeUnit.MILLISECONDS)
        clientBuilder.writeTimeout(NotificationUtils.DEFAULT_DELAY_MS, TimeUnit.MILLISECONDS)
        // OkHttp retries on its own after some connection failures before a failure reaches the
        // Retrofit callback.
        clientBuilder.retryOnConnectionFailure(true)

        val retrofit = Retrofit.Builder()
            .baseUrl(context.getString(R.string.engine_server_url)).client(
                clientBuilder.build()
            )
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        return retrofit.create(ApiService::class.java)
    }
}

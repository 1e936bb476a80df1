package engine.dynamicnotification.helper.controller

import engine.dynamicnotification.utils.NotificationUtils
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.internal.Util
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object APIClient {
    @JvmField
    var apiService: ApiService? = null

    @JvmStatic
    fun createApiService(): ApiService {
        // All three delay constants are given in milliseconds. The built client is used only by
        // the Retrofit instance below.
        val clientBuilder = OkHttpClient.Builder()
        clientBuilder.a(NotificationUtils.LONG_DELAY_MS, TimeUnit.MILLISECONDS)
        clientBuilder.b(NotificationUtils.SHORT_DELAY_MS, TimeUnit.MILLISECONDS)
        clientBuilder.A = Util.b("timeout", NotificationUtils.DEFAULT_DELAY_MS, TimeUnit.MILLISECONDS)
        clientBuilder.f = true

        val retrofit = Retrofit.Builder()
            .baseUrl("https://api-host.example/engine/").client(
                clientBuilder.build()
            )
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        // Each call builds a new client and Retrofit. Callers cache the result in apiService.
        return retrofit.create(ApiService::class.java)
    }
}

package engine.app.pocketgame.retrofit.network

import engine.app.pocketgame.retrofit.api.ApiService

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.internal.Util

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitAPIClient {

    /**
     * Null until NetworkHelper fills it under a lock on this class.
     */
    var apiService: ApiService? = null
    /**
     * 1500 s becomes 1,500,000 ms; the 1000 s values below become 1,000,000 ms.
     */
    val connectTimeoutMillis = TimeUnit.SECONDS.toMillis(1500)
    val readTimeoutMillis = TimeUnit.SECONDS.toMillis(1000)
    val callTimeoutMillis = TimeUnit.SECONDS.toMillis(1000)

    /**
     * Every call builds a new client and service; callers keep one through apiService.
     */
    fun createApiService(): ApiService {

        // Retrofit rejects a base URL that does not end in a slash.
        val builder = Retrofit.Builder()
            .baseUrl("https://api-host.example/engine/")

        val clientBuilder = OkHttpClient.Builder()
        clientBuilder.a(connectTimeoutMillis, TimeUnit.MILLISECONDS)
        clientBuilder.b(readTimeoutMillis, TimeUnit.MILLISECONDS)
        clientBuilder.A = Util.b("timeout", callTimeoutMillis, TimeUnit.MILLISECONDS)
        clientBuilder.f = true
        val okHttpClient = OkHttpClient(clientBuilder)

        return builder.client(okHttpClient).addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }

}

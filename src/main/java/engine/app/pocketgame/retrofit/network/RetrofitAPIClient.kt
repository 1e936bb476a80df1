/*
 * Builds the Retrofit ApiService over an OkHttp client with long timeouts, retry on connection
 * failure and Gson conversion, and holds the shared instance that NetworkHelper fills in.
 */
package engine.app.pocketgame.retrofit.network

import engine.app.pocketgame.retrofit.api.ApiService

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitAPIClient {

    var apiService: ApiService? = null
    /**
     * 1500 seconds gives 1,500,000 ms, and each of the two values below gives 1,000,000 ms.
     */
    val connectTimeoutMillis = TimeUnit.SECONDS.toMillis(1500)
    val readTimeoutMillis = TimeUnit.SECONDS.toMillis(1000)
    val callTimeoutMillis = TimeUnit.SECONDS.toMillis(1000)

    fun createApiService(): ApiService {

        val builder = Retrofit.Builder()
            .baseUrl("https://api-host.example/engine/")

        val clientBuilder = OkHttpClient.Builder()
        clientBuilder.connectTimeout(connectTimeoutMillis, TimeUnit.MILLISECONDS)
        clientBuilder.readTimeout(readTimeoutMillis, TimeUnit.MILLISECONDS)
        // The write timeout reuses callTimeoutMillis, and no call timeout is set on the client.
        clientBuilder.writeTimeout(callTimeoutMillis, TimeUnit.MILLISECONDS)
        clientBuilder.retryOnConnectionFailure(true)
        val okHttpClient = clientBuilder.build()

        return builder.client(okHttpClient).addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }

}

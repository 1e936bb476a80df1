/*
 * Exposes one ApiService and builds it through RetrofitAPIClient only when it is unset; the null
 * check repeats inside a lock on RetrofitAPIClient so racing threads don't both build it.
 */
package engine.app.pocketgame.retrofit.network

import engine.app.pocketgame.retrofit.api.ApiService

object NetworkHelper {
    val apiService: ApiService

    init {
        if (RetrofitAPIClient.apiService == null) {
            synchronized(RetrofitAPIClient::class.java) {
                if (RetrofitAPIClient.apiService == null) {
                    RetrofitAPIClient.apiService = RetrofitAPIClient.createApiService()
                }
            }
        }
        apiService = RetrofitAPIClient.apiService!!
    }
}

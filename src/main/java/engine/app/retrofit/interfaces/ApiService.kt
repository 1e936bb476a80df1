package engine.app.retrofit.interfaces

import engine.app.retrofit.model.request.CommonDataRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** The credit server: each body and answer is {"data": hex(MCrypt(json))}. */
interface ApiService {
    @POST("credit_details")
    fun fetchUserCreditDetails(@Body request: CommonDataRequest): Call<CommonDataRequest>

    @POST("add_credit_history")
    fun addCreditHistory(@Body request: CommonDataRequest): Call<CommonDataRequest>

    @POST("update_user_login")
    fun updateUserLogin(@Body request: CommonDataRequest): Call<CommonDataRequest>
}

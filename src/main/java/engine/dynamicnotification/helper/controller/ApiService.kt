package engine.dynamicnotification.helper.controller

import engine.dynamicnotification.helper.request.NotificationDataRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

// The notification list of a date range, in the MCrypt envelope both ways.
interface ApiService {
    @POST("notifications")
    fun sendNotificationData(@Body request: NotificationDataRequest): Call<Any>
}

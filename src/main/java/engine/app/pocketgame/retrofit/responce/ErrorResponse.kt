/*
 * Gson model for an error reply that carries a status and a message.
 */
package engine.app.pocketgame.retrofit.responce

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("status")
    var status: String,
    @SerializedName("message")
    var message: String)

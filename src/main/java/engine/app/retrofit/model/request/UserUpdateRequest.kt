/*
 * Request body carrying both old_user and user for a user update, along with app and device
 * fields.
 */
package engine.app.retrofit.model.request

data class UserUpdateRequest(
    val app_id: String,
    val country: String,
    val dversion: String,
    val launchcount: String,
    val old_user: String,
    // always sent as "1"
    val os: String = "1",
    val osversion: String,
    val screen: String,
    val unique_id: String,
    val user: String,
    val version: String
)

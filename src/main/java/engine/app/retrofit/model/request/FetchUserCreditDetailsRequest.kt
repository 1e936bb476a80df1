/*
 * Request body asking for one user's credit details, sent with the same app and device fields as
 * the other requests.
 */
package engine.app.retrofit.model.request

data class FetchUserCreditDetailsRequest(
    val app_id: String,
    val country: String,
    val dversion: String,
    val launchcount: String,
    // always sent as "1"
    val os: String = "1",
    val osversion: String,
    val screen: String,
    val unique_id: String,
    val version: String,
    val user: String
)

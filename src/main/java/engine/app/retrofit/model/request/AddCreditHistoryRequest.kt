/*
 * Request body for recording one credit entry for a user, along with app and device details.
 */
package engine.app.retrofit.model.request

/**
 * Coin and launch count are Strings as well.
 */
data class AddCreditHistoryRequest(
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
    val user : String,
    val credit_status: String,
    val credit_type: String,
    val coin: String,
    val claim_date: String
    )

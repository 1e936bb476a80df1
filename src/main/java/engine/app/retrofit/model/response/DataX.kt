/*
 * Has the same fields as FetchUserDetailsResponse: the credit entries, status, message and
 * total_coin.
 */
package engine.app.retrofit.model.response

data class DataX(
	val credit_history: List<CreditHistory>,
	val message: String,
	val status: String,
	val total_coin: String
)

/*
 * Response holding a user's credit entries and their total coin count as a String.
 */
package engine.app.retrofit.model.response

data class FetchUserDetailsResponse(
	val credit_history: List<CreditHistory>,
	val message: String,
	val status: String,
	val total_coin: String
)

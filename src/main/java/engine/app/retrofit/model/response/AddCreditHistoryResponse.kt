package engine.app.retrofit.model.response

/**
 * status is a String, so callers compare text, not numbers. totalCoins is the user's balance after the entry.
 */
data class AddCreditHistoryResponse(
	val message: String,
	val status: String,
	val user: String,
	val totalCoins: String?
)

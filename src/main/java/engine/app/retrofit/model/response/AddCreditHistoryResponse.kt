package engine.app.retrofit.model.response

/**
 * status is a String, so callers compare text, not numbers.
 */
data class AddCreditHistoryResponse(
	val message: String,
	val status: String,
	val user: String
)
